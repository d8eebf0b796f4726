// Stand-in for the Weex SDK's WXSDKInstance: with no JS engine, a page renders as a blank FrameLayout.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IWXRenderListener renderListener;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        renderListener = listener;
    }

    /**
     * Ignores the url, options and data: no bundle is fetched or run, unlike Weex; a blank,
     * unmeasured page is reported, so width and height are 0.
     */
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        handler.post(() -> {
            if (destroyed || renderListener == null) {
                return;
            }
            FrameLayout page = new FrameLayout(context);
            renderListener.onViewCreated(this, page);
            renderListener.onRenderSuccess(this, page.getWidth(), page.getHeight());
        });
    }

    /** A blank page has no script to receive the event. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroyed = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
