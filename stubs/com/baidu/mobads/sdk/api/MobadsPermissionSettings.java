// Stand-in for the Baidu Mobads SDK's MobadsPermissionSettings: holds the permissions granted to the ad SDK.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    /**
     * Only stored here; the real SDK obeys them when collecting data.
     */
    private static boolean readDeviceID;
    private static boolean appList;
    private static boolean location;
    private static boolean storage;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceID = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }

    public static void setPermissionLocation(boolean allowed) {
        location = allowed;
    }

    public static void setPermissionStorage(boolean allowed) {
        storage = allowed;
    }
}
