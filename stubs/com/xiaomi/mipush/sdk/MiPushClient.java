// Stand-in for Xiaomi MiPush com.xiaomi.mipush.sdk.MiPushClient: no push service here, so nothing registers.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
