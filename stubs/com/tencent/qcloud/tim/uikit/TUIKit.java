// Stand-in for TUIKit's TUIKit: keeps the application context and the configs.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;
    private static TUIKitConfigs configs = new TUIKitConfigs();

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        // sdkAppId is ignored here, whereas TUIKit's init also initializes the IM SDK with it.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TUIKit.configs = configs;
    }

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
