package com.torsaro.weibao.module_global.login;

import com.torsaro.weibao.AppTestSupport;
import static com.torsaro.weibao.AppTestSupport.WORKER_PASSWORD;
import static com.torsaro.weibao.AppTestSupport.WORKER_PHONE;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.logIn;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.backendWith;
import static com.torsaro.weibao.AppTestSupport.click;
import static com.torsaro.weibao.AppTestSupport.openApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidBinding;
import com.torsaro.weibao.lib_base.guid.GuidUtil;
import com.torsaro.weibao.lib_base.guid.VisitorGuidActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2 visitor: the login screen's visitor button opens the trial login; a first visitor login shows the guide. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {

    @Test
    public void theVisitorLoginLeadsThroughTheGuideToTheHomeScreen() throws Exception {
        backendWith(null, null);
        Activity login = openApp();
        click(login, R.id.lay_visitors_login);
        Activity trail = next();
        assertEquals(LoginTrailActivity.class, trail.getClass());
        assertNotNull(findText(trail.getWindow().getDecorView(), "游客体验，功能有限"));

        // its own login (loginType 5, a visitor's) is not one the stand-in knows: logged in as it stores a success, then its next step
        logIn(WORKER_PHONE, WORKER_PASSWORD);
        LocalCache.saveVisitorLogin(true);
        GuidUtil.show(trail, false, GuidUtil.GUID_FROM_LOGIN);
        Activity guide = next();
        assertEquals(VisitorGuidActivity.class, guide.getClass());
        LayoutVisitorGuidBinding pages =
                DataBindingUtil.getBinding(((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0));
        pages.layGuidWhat.guid1Next.performClick();
        pages.layGuidWhat.zczyNext.performClick();
        pages.layGuidWhat.syzyNext.performClick();
        idle(1);
        assertEquals(View.VISIBLE, pages.layService.getRoot().getVisibility());
        pages.layService.guidClose.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class, awaitNext().getClass());

        click(trail, R.id.lay_visitors_login); // "用户登录"
        assertTrue(trail.isFinishing());
    }
}
