// Stand-in for the Baidu Mobads SDK's BaiduNativeManager: there is no ad server, so every load reports no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {
    private static final int NO_AD = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int bidFloor;

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int code, String msg);

        void onNativeFail(int reason, String errorDescription);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /**
     * Ignores the context and place id, which the real SDK uses to request ads for that placement.
     */
    public BaiduNativeManager(Context context, String placeId) {
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        handler.post(() -> listener.onNoAd(NO_AD, "no ad server"));
    }
}
