package com.torsaro.weibao.lib_base.weex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A Weex page opened as the app's callers open one (bundle URL as the intent's data) renders, and renders again on refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXPageActivityTest {

    @Test
    public void pageRendersFromItsUrlAndAgainOnRefresh() {
        String url = "http://127.0.0.1:8100/wb/page/serveDetail/checkDetail.js?isWXBWB=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class).setData(Uri.parse(url));
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, page.getUrl());
        ViewGroup container = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, container.getChildCount());
        page.refreshPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
    }
}
