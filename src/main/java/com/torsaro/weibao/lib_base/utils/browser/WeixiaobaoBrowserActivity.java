/*
 * Shows a web page in a WebView, for the URL passed in the "browser_url" intent extra. onCreate
 * checks the URL and calls init. init builds the WebView through getCustomLayout, sets it up,
 * registers a JsInterface under the JavaScript name "Android" and starts the load. The
 * WebViewClient sends its events to the callback returned by jsInterface.initWebViewConfig, and
 * that callback reaches back into the view through the WebViewConfig built here. Back presses go
 * to jsInterface first. Full-screen media is shown by swapping a custom view into mViewParent in
 * place of the WebView.
 */
package com.torsaro.weibao.lib_base.utils.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.utils.aroute.service.LiftVideoRouterImpl;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;

/**
 * 用于打开一个 url，加载网页展示内容的页面
 */
public class WeixiaobaoBrowserActivity extends BaseEmptyActivity {

    /**
     * Assigned only in getCustomLayout and set to null in onDestroy, so code that can run after
     * teardown must check it for null.
     */
    protected WebView webView;
    private String mTitleStr = "",rightBtText = "";
    /**
     * Only the value 1 has an effect: it makes the right button open the real-time monitor.
     */
    private int rightAction = 0;
    /**
     * mCallback and mCustomView are both set while a full-screen custom view is showing, and
     * mCustomView goes back to null when it is hidden.
     */
    private IX5WebChromeClient.CustomViewCallback mCallback;
    private View mCustomView;
    protected FrameLayout mViewParent;

    /**
     * Stays null when onCreate finishes early, which is why onRefreshView and onBackPressed check
     * it before use.
     */
    private JsInterface jsInterface;
    private String registerCode;
    /**
     * Assigned inside the condition in onCreate, so it holds the extra even when that extra is
     * empty.
     */
    private String requestUrl;

    private boolean supportZoom = false;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so this call has to come
        // before super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // With no intent or an empty URL the activity shows a toast and finishes, init never runs,
        // and webView and jsInterface stay null.
        if (getIntent() == null || TextUtils.isEmpty(requestUrl = getIntent().getStringExtra("browser_url"))) {
            CustomToast.showToast("參數缺失");
            finish();
            return;
        }

        Log.d(TAG, "onCreate() called with: requestUrl = [" + requestUrl + "] software");

        init();
    }

    /**
     * Order matters here: the title and right button are read from extras, then getCustomLayout
     * creates webView, which every settings call below dereferences.
     */
    private void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        Intent intent = getIntent();
        mTitleStr = intent.getStringExtra("browser_title");
        rightBtText = intent.getStringExtra("extra_key_right_text");
        rightAction = intent.getIntExtra("extra_key_right_id",0);
        registerCode = intent.getStringExtra("bundle_data_key1");
        supportZoom = intent.getBooleanExtra("browser_support_zoom",false);
        // The title is replaced only by a non-empty extra, so the default title stays otherwise.
        if (!TextUtils.isEmpty(mTitleStr)) {
            super.setTitle(mTitleStr);
        }
        // The right button gets text and the blue colour only when "extra_key_right_text" is
        // given.
        if (!TextUtils.isEmpty(rightBtText)) {
            setRightBtnContent(rightBtText);
            setRightBtnTextColor(getResources().getColor(R.color.default_blue_color));
        }

        mViewParent = (FrameLayout) findViewById(R.id.mViewParent);

        // getCustomLayout assigns webView as a side effect, so an override that does not set it
        // makes the next getSettings call fail.
        View viewLayout = getCustomLayout();
        if (viewLayout != null) {
            mViewParent.addView(viewLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setDefaultTextEncodingName("UTF-8");

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        Log.d(TAG, "init: supportZoom："+supportZoom);
        // With zoom on, pinch zoom works and the on-screen zoom buttons stay hidden. With zoom
        // off, all zooming is disabled.
        if (supportZoom) {
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setDisplayZoomControls(false);
            webSetting.setUseWideViewPort(true);
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else {
            webSetting.setSupportZoom(false);
            webSetting.setBuiltInZoomControls(false);
            webSetting.setDisplayZoomControls(false);
        }
        // 使用宽视口
        webSetting.setUseWideViewPort(true);
        // 不允许webview启用多窗口模式工作
        webSetting.setSupportMultipleWindows(false);
        // 缩放至屏幕的大小
        webSetting.setLoadWithOverviewMode(true);
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许JS自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        // 关闭应用缓存
        webSetting.setAppCacheEnabled(false);
        // 设置数据库缓存
        webSetting.setDatabaseEnabled(true);
        // 设置DOM存储
        webSetting.setDomStorageEnabled(true);
        // 支持JS
        webSetting.setJavaScriptEnabled(true);
        //是否允许通过file url加载的Javascript读取本地文件，默认值false
        webSetting.setAllowFileAccessFromFileURLs(false);
        //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值false
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // 允许使用JS访问地理位置信息
        webSetting.setGeolocationEnabled(true);
        // 设置是否需要用户手势来播放媒体，默认true 需要用户手势。
        webSetting.setMediaPlaybackRequiresUserGesture(false);

        // 禁用保存表单数据
        webSetting.setSaveFormData(false);
        //应用缓存大小
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        //设置布局算法
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //设置缓存保存的路径
        webSetting.setAppCachePath(getDir("appcache", 0).getPath());
        //设置数据库存放路径
        webSetting.setDatabasePath(getDir("databases", 0).getPath());
        //设置地理位置提供的数据库存放路径
        webSetting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());

        //设置插件模式，启用或禁用插件功能
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The value is a percentage, so the page starts at 200 percent.
        webView.setInitialScale(200);

        // jsInterface keeps requestUrl, and onRefreshView reloads from jsInterface.requestUrl
        // rather than from this field.
        jsInterface = new JsInterface(this, requestUrl);
        // Page scripts reach the bridge as the global object named Android.
        webView.addJavascriptInterface(jsInterface, "Android");

        // Gives JsInterface narrow access to this WebView (navigation, script calls and snapshots)
        // without handing it the view itself.
        JsInterface.WebViewConfig webConfig = new JsInterface.WebViewConfig() {

            @Override
            public boolean canGoBack() {
                return webView.canGoBack();
            }

            @Override
            public void goBack() {
                webView.goBack();
            }

            @Override
            public void stopLoading() {
                webView.stopLoading();
            }

            @Override
            public void callJsMethod(final String callback) {
                // Script callbacks may arrive after onDestroy has set webView to null, so they are
                // dropped then.
                if (webView == null) {
                    return;
                }
                // Below API level 18 the script is run through a javascript: URL. Otherwise
                // evaluateJavascript runs it and the returned value is ignored.
                if (Build.VERSION.SDK_INT < 18) {
                    webView.loadUrl("javascript:" + callback);
                } else {
                    webView.evaluateJavascript("javascript:" + callback, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // ignored
                        }
                    });
                }
            }

            @Override
            public Bitmap getWebViewBitmap(float webViewScale) {
                int width = webView.getWidth();
                //根据webViewScale计算实际截图的高度
                int height = (int) (webView.getContentHeight() * webViewScale);
                Log.d(TAG, "captureWebView() called with: " + "webView " +
                        " width:" + width +
                        " height:" + height +
                        " webViewScale:" + webViewScale +
                        " getContent:" + webView.getContentHeight());

                // RGB_565 uses 2 bytes per pixel, so a 1080 by 2500 snapshot takes about 5.4 MB.
                Bitmap webViewSnapshot = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas bitmapCanvas = new Canvas(webViewSnapshot);
                webView.draw(bitmapCanvas);
                return webViewSnapshot;
            }
        };

        // Every WebViewClient event below goes to this one callback object.
        JsInterface.WebClientCallback clientCallback = jsInterface.initWebViewConfig(webConfig);

        webView.setWebViewClient(new WebViewClient() {
            //覆盖这个方法，当页面加载完了会回调这个方法
            @Override
            public void onPageFinished(WebView webView, String url) {
                // The callback receives the URL and the page title before the base class runs, and
                // then the onPageLoadFinish hook lets subclasses react.
                clientCallback.onPageFinished(url, webView.getTitle());

                super.onPageFinished(webView, url);
                onPageLoadFinish();
            }

            @Override
            public void onScaleChanged(WebView webView, float oldScale, float newScale) {
                super.onScaleChanged(webView, oldScale, newScale);
                clientCallback.onScaleChanged(oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // webConfig is passed along so the callback can act on the view, for example by
                // going back or stopping, when it decides on a URL.
                return clientCallback.shouldOverrideUrlLoading(webConfig, url);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // The older error callback forwards the error code, the description and the
                // failing URL unchanged.
                clientCallback.onReceivedError(i, s, s1);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                Log.d(TAG, "onReceivedError() called with: " + ", webResourceError = [" + webResourceError + "]");
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // The newer error callback forwards only whether the failed request was for the
                // main frame.
                clientCallback.onReceivedError(webResourceRequest.isForMainFrame());
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The base class runs only when the callback returns true.
                if (clientCallback.onPageStarted(s, bitmap))

                    super.onPageStarted(webView, s, bitmap);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // A second show request while a custom view is already up only asks the page to
                // hide the current one and ignores the new view.
                if (mCustomView != null && mCallback != null) {
                    // Hide a custom view.
                    mCallback.onCustomViewHidden();
                    return;
                }
                if (null == view) {
                    return;
                }

                // The title bar and the WebView are hidden, and the custom view is added full size
                // on top inside mViewParent.
                setTitlebarVisible(View.GONE);
                mCustomView = view;
                Log.d(TAG, "onShowCustomView: w:" + view.getWidth() + ",h:" + view.getHeight());
                mCallback = customViewCallback;
                webView.setVisibility(View.GONE);
                mViewParent.addView(mCustomView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mCustomView.bringToFront();

                super.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                // Undoes onShowCustomView: it removes the custom view, clears mCustomView and
                // shows the WebView and title bar again.
                mCustomView.setVisibility(View.GONE);
                mViewParent.removeView(mCustomView);
                mCustomView = null;
                webView.setVisibility(View.VISIBLE);
                setTitlebarVisible(View.VISIBLE);
                // Any exception thrown while notifying the page that the view is hidden is
                // swallowed, so the base call still runs.
                try {
                    mCallback.onCustomViewHidden();
                } catch (Exception ignored) {

                }
                super.onHideCustomView();
            }
        });

        // The loading dialog is shown before the first load starts.
        DialogDisplayHelper.Ins.show(this);
        webView.loadUrl(requestUrl);
        // The cookie manager instance is created and synced after the load has begun.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * A factory hook that subclasses can override. It builds the WebView on the application
     * context, and an override must still assign webView.
     */
    protected View getCustomLayout() {
        webView = new WebView(getApplicationContext(), null);
        return webView;
    }

    @Override
    protected void onRefreshView() {
        Log.d(TAG, ">>>>>>>>>onRefreshView() called");

        // Refreshing before init has run does nothing.
        if (jsInterface == null) {
            return;
        }

        // mRoot is hidden and the loading dialog shown, then the URL kept by jsInterface is
        // reloaded and the refresh view hidden.
        mRoot.setVisibility(View.GONE);
        DialogDisplayHelper.Ins.show(getActivity());
        webView.loadUrl(jsInterface.requestUrl);
        hideRefreshView();
    }

    @Override
    public void onClickBack(View view) {
        // The back arrow goes through onBackPressed, so JsInterface also gets the first chance to
        // handle it.
        onBackPressed();
    }

    @Override
    public void onClickRightBtn(View view) {
        super.onClickRightBtn(view);

        // The base handler always runs, and only rightAction 1 adds the monitor navigation.
        if(rightAction == 1){
            gotoRealMonitor(getActivity(),registerCode);
        }
    }

    private void gotoRealMonitor(Context context, String registerCode) {
        // Without a register code the tap does nothing.
        if (TextUtils.isEmpty(registerCode)) {
            return;
        }
        // The router is called with null as its second argument and the register code from the
        // intent.
        new LiftVideoRouterImpl().gotoRealMonitor(context, null, registerCode);
    }

    @Override
    protected void onDestroy() {
        // The views are detached first. The WebView is then stopped, its JavaScript disabled, its
        // history and cache cleared, about:blank loaded, the view paused and the reference
        // dropped.
        super.onDestroy();

        if (mViewParent != null) {
            mViewParent.removeAllViews();
        }

        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.onPause();
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When JsInterface reports that it handled the back event, the press is consumed.
        // Otherwise the normal back behaviour runs.
        if (jsInterface == null || !jsInterface.handleBackEvent()) {
            super.onBackPressed();
            Log.e(TAG, "#########onBackPressed()");
        }
    }

    /**
     * Passes configuration changes straight to the base class with no extra handling.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * 接口方法，页面加载完成后执行
     */
    protected void onPageLoadFinish() {
    }
}
