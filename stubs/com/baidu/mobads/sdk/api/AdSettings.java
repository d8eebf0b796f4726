// Stand-in for the Baidu Mobads SDK's AdSettings.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    private static int notificationIcon;

    /** Names this stand-in, as there is no ad SDK. */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void setNotificationIcon(int resId) {
        notificationIcon = resId;
    }
}
