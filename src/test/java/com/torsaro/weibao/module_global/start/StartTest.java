/*
 * Runs the app's start paths. A first launch goes from the launcher intent through the consent
 * screen and intro pager to the login screen. Login is tried by password after typing mistakes,
 * and by SMS code after choosing a server. A logged-in start goes straight to the home tabs and
 * survives recreation. The consent screen is started for a result from GuideActivity, so the test
 * launches it from the recorded intent and hands its result code back by hand. Validation is
 * checked through the latest toast.
 */
package com.torsaro.weibao.module_global.start;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.storage.LocalCache;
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

/** J1 and J2: the app's start from its launcher, for a new user (to the login screen), the login by password and by SMS code, and a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewUserAgreesSeesTheIntroAndReachesTheLoginScreen() throws Exception {
        // Unlike the other tests here, the app starts from its real launcher intent, which opens
        // GuideActivity.
        BackendStandIn.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        Activity guide = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(GuideActivity.class, guide.getClass());

        ShadowActivity.IntentForResult consent = shadowOf(guide).getNextStartedActivityForResult();
        Activity agreement = launch(consent.intent);
        tap(agreement, "同意");
        // Robolectric does not pass results between activities by itself, so the agreement's
        // result code is delivered to the guide's pending request here.
        shadowOf(guide).receiveResult(consent.intent, shadowOf(agreement).getResultCode(), null);
        idle(1);

        ViewPager intro = guide.findViewById(R.id.container);
        // 体验 is tapped on the last intro page, reached by setting the ViewPager to its last index.
        intro.setCurrentItem(intro.getAdapter().getCount() - 1);
        tap(guide, "体验");
        // 体验 leads through SplashActivity, which then starts the login screen.
        Activity splash = next();
        assertEquals(SplashActivity.class, splash.getClass());
        Activity login = next();
        assertEquals(LoginV3Activity.class, login.getClass());
        // Asking for a code with the phone field empty fails at once with the empty-phone toast.
        login.findViewById(R.id.tv_phone_code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserLogsInByPasswordAfterMistypingHisNumberAndPassword() throws Exception {
        AppTestSupport.backendWith(null, null);
        Activity login = AppTestSupport.openApp();
        assertEquals(LoginV3Activity.class, login.getClass());
        // Page 1 is the password page; its password field uses the id et_code.
        View page = AppTestSupport.loginPage(login, 1);
        EditText phone = page.findViewById(R.id.et_phone);
        EditText password = page.findViewById(R.id.et_code);
        View button = page.findViewById(R.id.btn_login);
        ((CheckBox) page.findViewById(R.id.cb_privacy)).setChecked(true);
        phone.setText("1380000001"); // a digit short
        password.setText(AppTestSupport.WORKER_PASSWORD);
        // The button stays disabled with a ten-digit phone and is enabled once the phone has
        // eleven digits and a password is typed.
        assertFalse(button.isEnabled());
        phone.setText(AppTestSupport.WORKER_PHONE);
        password.setText("weibao2024");
        assertTrue(button.isEnabled());
        button.performClick();
        idle(1);
        // The wrong password is refused with this toast.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The refused login clears the password field.
        assertEquals("", password.getText().toString());

        password.setText(AppTestSupport.WORKER_PASSWORD);
        button.performClick();
        assertEquals(MainActivity.class, AppTestSupport.awaitNext().getClass());
        // A successful login stores the phone as the last login name.
        assertEquals(AppTestSupport.WORKER_PHONE, LocalCache.getLastLoginName());
    }

    @Test
    public void aUserChoosesTheServerAndLogsInByTheSmsCodeSentToHisPhone() throws Exception {
        AppTestSupport.backendWith(null, null);
        Activity login = AppTestSupport.openApp();
        // chooseServer picks the server whose name and code LocalCache then holds.
        AppTestSupport.chooseServer(login);
        assertEquals("本机服务", LocalCache.getServiceName());
        assertEquals("S1", LocalCache.getServerCode());

        View page = AppTestSupport.loginPage(login, 0);
        ((EditText) page.findViewById(R.id.et_phone)).setText("1380000000l"); // an l for the last 1
        page.findViewById(R.id.tv_phone_code).performClick();
        // The letter in the number is caught before any SMS is requested.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_phone)).setText(AppTestSupport.WORKER_PHONE);
        page.findViewById(R.id.tv_phone_code).performClick();
        // idle lets the code request finish before lastSmsCode reads the code back.
        idle(1);
        ((EditText) page.findViewById(R.id.et_code)).setText(AppTestSupport.backend.lastSmsCode(AppTestSupport.WORKER_PHONE));
        ((CheckBox) page.findViewById(R.id.cb_privacy)).setChecked(true);
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, AppTestSupport.awaitNext().getClass());
    }

    @Test
    public void aLoggedInUserGoesStraightToTheHomeTabs() throws Exception {
        // startLoggedIn begins with a stored session, so the first screen is MainActivity.
        Activity home = AppTestSupport.startLoggedIn();
        assertEquals(MainActivity.class, home.getClass());
        // All four tab labels must be found in the home screen's view tree; the tab name is passed
        // as the failure message.
        for (String tab : new String[] {"工作台", "消息", "服务", "我的"}) {
            assertNotNull(tab, findText(home.getWindow().getDecorView(), tab));
        }
        // turning the phone recreates the home screen from its saved state: the app does not start over at the splash screen
        home.recreate();
        idle(1);
        // A null from nextStarted proves that the recreation started no new activity.
        assertNull(AppTestSupport.nextStarted());
    }
}
