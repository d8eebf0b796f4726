// Part of the AMap search stand-in: delivers a search's listener call on the main thread, as the SDK's async searches do.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchCallbacks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SearchCallbacks() {
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
