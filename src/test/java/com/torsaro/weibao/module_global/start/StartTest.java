package com.torsaro.weibao.module_global.start;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.login.LoginV3Activity;
import com.torsaro.weibao.stubs.backend.BackendStandIn;
import com.torsaro.weibao.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J1 and J2: the app's start from its launcher, for a new user (to the login screen's phone check) and for a logged-in one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewUserAgreesSeesTheIntroAndReachesTheLoginScreen() throws Exception {
        BackendStandIn.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        Activity guide = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(GuideActivity.class, guide.getClass());

        ShadowActivity.IntentForResult consent = shadowOf(guide).getNextStartedActivityForResult();
        Activity agreement = launch(consent.intent);
        tap(agreement, "同意");
        shadowOf(guide).receiveResult(consent.intent, shadowOf(agreement).getResultCode(), null);
        idle(1);

        ViewPager intro = guide.findViewById(R.id.container);
        intro.setCurrentItem(intro.getAdapter().getCount() - 1);
        tap(guide, "体验");
        Activity splash = next();
        assertEquals(SplashActivity.class, splash.getClass());
        Activity login = next();
        assertEquals(LoginV3Activity.class, login.getClass());
        login.findViewById(R.id.tv_phone_code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoggedInUserGoesStraightToTheHomeTabs() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        assertEquals(MainActivity.class, home.getClass());
        for (String tab : new String[] {"工作台", "消息", "服务", "我的"}) {
            assertNotNull(tab, findText(home.getWindow().getDecorView(), tab));
        }
    }
}
