/*
 * Covers the visitor entry. The login screen's visitor button opens the trial login; an SMS-code
 * login there sets the visitor flag and opens the guide; closing the guide leads to MainActivity.
 * The guide's pages are reached through the data binding of the content view and turned with their
 * next buttons. A second test shows the same guide layout as a GuidDialog over the home screen and
 * checks that closing it leaves the home screen open.
 */
package com.torsaro.weibao.module_global.login;

import com.torsaro.weibao.AppTestSupport;
import static com.torsaro.weibao.AppTestSupport.WORKER_PHONE;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.backendWith;
import static com.torsaro.weibao.AppTestSupport.click;
import static com.torsaro.weibao.AppTestSupport.openApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidBinding;
import com.torsaro.weibao.lib_base.guid.GuidDialog;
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
        // next() is the activity that the visitor button started.
        Activity trail = next();
        assertEquals(LoginTrailActivity.class, trail.getClass());
        assertNotNull(findText(trail.getWindow().getDecorView(), "游客体验，功能有限"));

        // Page 0 of the trial login is the phone-code page.
        View page = AppTestSupport.loginPage(trail, 0);
        ((EditText) page.findViewById(R.id.et_phone)).setText(WORKER_PHONE);
        page.findViewById(R.id.tv_phone_code).performClick();
        // The idle lets the code request reach the test backend before its code is read.
        idle(1);
        ((EditText) page.findViewById(R.id.et_code)).setText(AppTestSupport.backend.lastSmsCode(WORKER_PHONE));
        ((CheckBox) page.findViewById(R.id.cb_privacy)).setChecked(true);
        page.findViewById(R.id.btn_login).performClick();
        Activity guide = awaitNext();
        // The visitor flag is stored once the login succeeds.
        assertTrue(LocalCache.isVisitorLogin());
        assertEquals(VisitorGuidActivity.class, guide.getClass());
        // The guide's views are taken from the binding attached to the content view's first child.
        LayoutVisitorGuidBinding pages =
                DataBindingUtil.getBinding(((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0));
        // Each next button moves the guide on by one page; after the third, the service layer is
        // the one shown.
        pages.layGuidWhat.guid1Next.performClick();
        pages.layGuidWhat.zczyNext.performClick();
        pages.layGuidWhat.syzyNext.performClick();
        idle(1);
        assertEquals(View.VISIBLE, pages.layService.getRoot().getVisibility());
        pages.layService.guidClose.performClick();
        // Closing the guide finishes it and opens the home screen.
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class, awaitNext().getClass());

        click(trail, R.id.lay_visitors_login); // "用户登录"
        // Back on the trial screen, the same button id closes the trial screen.
        assertTrue(trail.isFinishing());
    }

    @Test
    public void theGuideAsADialogTurnsItsPagesAndCloses() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // nothing in the tree shows the guide as a dialog: shown over the home screen as a caller would
        GuidDialog guide = new GuidDialog(home, GuidUtil.GUID_FROM_OTHER, com.torsaro.weibao.lib_base.R.style.WeibaoDialog);
        guide.show();
        idle(1);
        LayoutVisitorGuidBinding pages =
                DataBindingUtil.getBinding(((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0));
        pages.layGuidWhat.guid1Next.performClick();
        idle(1);
        // The first next button hides layGkzy and shows layZczy.
        assertEquals(View.GONE, pages.layGuidWhat.layGkzy.getVisibility());
        assertEquals(View.VISIBLE, pages.layGuidWhat.layZczy.getVisibility());
        // Closing dismisses only the dialog; the home screen stays open.
        pages.layGuidWhat.guid1Close.performClick();
        assertFalse(guide.isShowing());
        assertFalse(home.isFinishing());
    }
}
