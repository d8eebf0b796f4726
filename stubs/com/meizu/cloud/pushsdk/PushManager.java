// Stand-in for Meizu push com.meizu.cloud.pushsdk.PushManager: no push service here, so nothing registers.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    /**
     * Empty here; the Meizu SDK registers the device for push.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
