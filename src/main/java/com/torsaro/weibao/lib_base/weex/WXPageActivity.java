/*
 * Hosts a Weex page full-screen: onCreate reads the bundle URL, registers WxRefreshReceiver and
 * calls refreshPage, which swaps in a fresh WXSDKInstance and renders it, and onViewCreated puts
 * the rendered view into the container. The current instance is shared by the lifecycle overrides,
 * the refresh receiver and the render callbacks. Every override checks it for null, because a
 * missing URL finishes the activity before any instance exists.
 */
package com.torsaro.weibao.lib_base.weex;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;

/**
 * Hosts one Weex page whose bundle URL is the intent's data, e.g.
 * ".../wb/page/serveDetail/checkDetail.js?isWXBWB=1"; the page draws its own title bar.
 * Lifecycle, permission and activity-result events go on to the Weex instance, and the
 * page-refresh broadcast reaches the page through WxRefreshReceiver.
 */
public class WXPageActivity extends BaseActivity implements IWXRenderListener {
    private static final String TAG = "WXPageActivity";

    private WXSDKInstance mWXSDKInstance;
    private FrameLayout mContainer;
    private String mUrl;
    private WxRefreshReceiver mRefreshReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new FrameLayout(this);
        setContentView(mContainer);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Uri uri = getIntent().getData();
        mUrl = uri == null ? null : uri.toString();
        // Without a URL nothing is registered or rendered; after finish() in onCreate the activity
        // goes straight to onDestroy, whose null checks cover this case.
        if (mUrl == null) {
            Log.e(TAG, "weex page url is missing");
            finish();
            return;
        }
        // The receiver must exist before refreshPage, which hands it the new instance and the URL.
        mRefreshReceiver = new WxRefreshReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRefreshReceiver,
                new IntentFilter(WxRefreshReceiver.BROADCAST_ACTION_WEEX_PAGE_REFRESH));
        refreshPage();
    }

    /**
     * The bundle URL this page was opened with.
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Renders the page again with a new Weex instance, e.g. when the page above it went back
     * with a refresh.
     */
    public void refreshPage() {
        // The old instance is destroyed first, so its page stops before the new one renders.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        // Re-pointed on every render, so the receiver holds the current instance and not the
        // destroyed one.
        mRefreshReceiver.setPageInfo(mWXSDKInstance, mUrl);
        // The page name is the URL's last path segment without the query, e.g. "checkDetail.js"
        // for the example URL; no options or init data are passed.
        mWXSDKInstance.renderByUrl(Uri.parse(mUrl).getLastPathSegment(), mUrl, null, null, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Clearing first makes a refreshed page replace the previous view instead of stacking on
        // top of it.
        mContainer.removeAllViews();
        mContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        Log.d(TAG, "onRenderSuccess: " + mUrl);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // Render errors are only logged; the container keeps whatever view it already had.
        Log.e(TAG, String.format("加载weex页面(%s)出错, (code, msg) = (%s, %s)", mUrl, errCode, msg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before the instance is destroyed; either may be null if
        // onCreate finished early.
        if (mRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRefreshReceiver);
        }
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }
    }
}
