// Stand-in for the Baidu Mobads SDK's ExpressResponse: the shape of a loaded ad (none is ever loaded here).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

public interface ExpressResponse {

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int errorCode);

        void onAdRenderSuccess(View view, float width, float height);
    }

    interface ExpressAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADFunctionClick();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeWindowClose();

        void onDislikeItemClick(String reason);
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    interface AdData {
        String getTitle();
    }

    int getStyleType();

    View getExpressAdView();

    AdData getAdData();

    void render();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdPrivacyListener(ExpressAdDownloadWindowListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void setAdCloseListener(ExpressCloseListener listener);
}
