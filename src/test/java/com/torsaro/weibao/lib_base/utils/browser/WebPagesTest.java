/*
 * Robolectric test of three web entry points: the help page opened from the home screen, a
 * lift-knowledge page opened through CommonClick, and the original-webkit browser started with a
 * browser_url extra. For each page it reads the last URL the shadow WebView loaded and calls the
 * object registered as the "Android" JavaScript interface. It compares that object's token with
 * LocalCache's, or checks that its title call reaches the activity. It ends by checking that a
 * page from a foreign host gets no interface, and that a link to that host is taken away from the
 * WebView.
 */
package com.torsaro.weibao.lib_base.utils.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's buttons open the three web pages; each loads its address and answers its page's "Android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void buttonsOpenPagesWhoseBridgeAnswers() throws Exception {
        // "使用帮助" on the home screen's work tab
        Activity home = AppTestSupport.startLoggedIn();
        home.findViewById(com.torsaro.weibao.module_task.R.id.lay_use_help).performClick();
        // next() yields the activity the click started; the cast fails if the click opened another
        // screen.
        WebInMainProActivity helpPage = (WebInMainProActivity) AppTestSupport.next();
        WebView helpView = helpPage.findViewById(R.id.webview);
        assertTrue(shadowOf(helpView).getLastLoadedUrl().contains("/wxb-h5/#/useHelp?"));
        // The registered interface is the activity itself, so its getToken is what the page's
        // scripts would read.
        assertEquals(LocalCache.getUserTokenV2(), ((WebInMainProActivity) shadowOf(helpView).getJavascriptInterface("Android")).getToken());
        // A bare activity that serves only as the Context for the intents built by hand below.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // a lift-knowledge item: the X5 browser with JsInterface
        LiftKnowledgeInfo info = new LiftKnowledgeInfo();
        info.setId(7);
        CommonClick.goLiftKnowledgePage(info);
        // goLiftKnowledgePage starts its screen from the application, so the intent is taken from
        // the application's shadow and the activity is built with Robolectric by hand.
        Intent doc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WeixiaobaoBrowserActivity docPage = Robolectric.buildActivity(WeixiaobaoBrowserActivity.class, doc).setup().get();
        WebView docView = (WebView) docPage.webView.getView();
        // The item id 7 becomes the id query of the preview route.
        assertTrue(shadowOf(docView).getLastLoadedUrl().endsWith("/wxb-h5/#/elevatorDataPreview?id=7"));
        ((JsInterface) shadowOf(docView).getJavascriptInterface("Android")).setTitle("电梯资料");
        // Running the main looper's queued work lets the title set through the bridge show before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("电梯资料", docPage.getTitle().toString());

        // the original-webkit browser, as the lift-monitor and points-mall buttons open it
        Intent mall = new Intent(host, WeixiaobaoBrowserActivity_OriginalWebkit.class).putExtra("browser_url", "http://127.0.0.1/mall");
        WeixiaobaoBrowserActivity_OriginalWebkit mallPage = Robolectric.buildActivity(WeixiaobaoBrowserActivity_OriginalWebkit.class, mall).setup().get();
        WebView mallView = mallPage.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/mall", shadowOf(mallView).getLastLoadedUrl());
        assertEquals(LocalCache.getUserTokenV2(), ((WeixiaobaoBrowserActivity_OriginalWebkit) shadowOf(mallView).getJavascriptInterface("Android")).getToken());

        // a page of another server gets no bridge, and a link to one leaves the app's own page
        Intent other = new Intent(host, WeixiaobaoBrowserActivity_OriginalWebkit.class).putExtra("browser_url", "http://example.com/mall");
        WebView otherView = Robolectric.buildActivity(WeixiaobaoBrowserActivity_OriginalWebkit.class, other).setup().get().findViewById(R.id.webview);
        assertNull(shadowOf(otherView).getJavascriptInterface("Android"));
        // A return of true means the WebView does not load the link itself.
        assertTrue(shadowOf(mallView).getWebViewClient().shouldOverrideUrlLoading(mallView, "http://example.com/"));
    }
}
