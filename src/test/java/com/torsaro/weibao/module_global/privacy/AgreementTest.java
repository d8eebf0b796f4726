/*
 * Checks that each of the two links on the login screen's code page opens PrivacyActivity, titled
 * with the link's name, with its WebView loading the matching page path.
 */
package com.torsaro.weibao.module_global.privacy;

import com.torsaro.weibao.AppTestSupport;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.backendWith;
import static com.torsaro.weibao.AppTestSupport.openApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_global.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the login screen's links open the user agreement and the privacy policy pages. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Test
    public void theLoginScreenOpensTheUserAgreementAndThePrivacyPolicy() throws Exception {
        backendWith(null, null);
        Activity login = openApp();
        // Page 0 of rv_login is already laid out after openApp, so its view holder can be read
        // without scrolling.
        View codePage = ((RecyclerView) login.findViewById(R.id.rv_login)).findViewHolderForAdapterPosition(0).itemView;
        // links and ids are parallel arrays: entry i pairs a view id with the title and path that
        // its click must open.
        String[][] links = {{"用户协议", "/page/app/wbuserAgreement.html"}, {"隐私政策", "/page/app/wbprivacy.html"}};
        int[] ids = {R.id.tv_user_agree, R.id.tv_privacy};
        for (int i = 0; i < ids.length; i++) {
            codePage.findViewById(ids[i]).performClick();
            Activity page = awaitNext();
            assertEquals(PrivacyActivity.class, page.getClass());
            assertEquals(links[i][0], page.getTitle().toString());
            WebView web = page.findViewById(R.id.webview);
            // Only the path is matched, with contains, so the check does not depend on the scheme
            // and host in front of it.
            assertTrue(shadowOf(web).getLastLoadedUrl().contains(links[i][1]));
        }
    }
}
