/*
 * Opens WXPageActivity on the basic info page for one register code. It appends a fixed path to
 * the configured Weex base, so base B and code 123 give
 * B/wb/page/basicInfo/basicInfo.js?registCode=123, and it adds FLAG_ACTIVITY_NEW_TASK.
 */
package com.torsaro.weibao.lib_base.weex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;

import java.util.Locale;

public class WeexUtil {

    public static void gotoLiftInfo(Context context, String registerCode) {
        Intent intent = new Intent(context, WXPageActivity.class);
        String weexBundleUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
        intent.setData(Uri.parse(String.format(Locale.CHINA, "%s/wb/page/basicInfo/basicInfo.js?registCode=%s",
                weexBundleUrl, registerCode)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
