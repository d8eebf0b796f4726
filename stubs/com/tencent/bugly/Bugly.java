// Stand-in for Tencent Bugly's com.tencent.bugly.Bugly (crash reporting and upgrade SDK entry): the served
// crashreport AAR lacks this class; here init only records the app id, nothing is reported.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }
}
