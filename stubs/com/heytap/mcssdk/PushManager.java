// Stand-in for OPPO/HeyTap push com.heytap.mcssdk.PushManager: no push service here, so nothing registers and the
// callback is never called.
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushAdapter;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, PushAdapter callback) {
    }
}
