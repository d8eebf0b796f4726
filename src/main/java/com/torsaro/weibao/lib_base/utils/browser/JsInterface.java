/*
 * Connects a WebView page to its host BaseEmptyActivity in both directions. The page calls the
 * @JavascriptInterface methods to set the title, close or go back, save an image, play back alarm
 * video or pick up a maintenance order. The WebClientCallback built in initWebViewConfig receives
 * page-load events and switches the host between its content view and its refresh view.
 * WebViewConfig is the only route back into the WebView, so callJsMethod, handleBackEvent and
 * captureWebView do nothing until initWebViewConfig has stored it. The constructor's lifecycle
 * listener tells the page when the host pauses or resumes, and on destroy it cleans up and can end
 * the process.
 */
package com.torsaro.weibao.lib_base.utils.browser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.app_manage.ActivityLifecycleCallbacksSimpleImpl;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.aroute.service.ICommonOrderClickHelp;
import com.torsaro.weibao.lib_base.utils.aroute.service.LiftVideoRouterImpl;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class JsInterface {

    /**
     * Shared by several methods: set by the constructor, overwritten by onPageFinished and
     * shouldOverrideUrlLoading, compared in onPageStarted and trimmed by getUrlWithoutParam.
     */
    public String requestUrl;

    /**
     * Holds the video playback subscription from gotoPlayBackVideo and is disposed when the host
     * is destroyed; anything added after that is disposed immediately by RxJava.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private WebViewConfig webViewConfig;
    /**
     * Last zoom reported by onScaleChanged, starting at 1.0; captureWebView passes it to
     * getWebViewBitmap.
     */
    private float webViewScale = 1.0f;
    private final String TAG = JsInterface.class.getSimpleName();

    private BaseEmptyActivity hostActivity;
    private BroadcastReceiver broadcastReceiver;

    public JsInterface(BaseEmptyActivity activity, String requestUrl) {
        hostActivity = activity;
        this.requestUrl = requestUrl;
        // AppActivityManager reports events for every activity, so each callback acts only when
        // the event is for hostActivity.
        ActivityLifecycleCallbacksSimpleImpl listener = new ActivityLifecycleCallbacksSimpleImpl() {

            @Override
            public void onActivityResumed(Activity act) {
                super.onActivityResumed(act);
                if(act == hostActivity){
                    // 调用js方法
                    callJsMethod("didEndBackGround(0)");
                }
            }

            @Override
            public void onActivityPaused(Activity act) {
                super.onActivityPaused(act);
                if(act == hostActivity){
                    // 调用js方法
                    callJsMethod("didEndBackGround(1)");
                }
            }

            @Override
            public void onActivityDestroyed(Activity act) {
                super.onActivityDestroyed(act);
                if(act == hostActivity){
                    // The listener unregisters itself so the manager stops holding it and, through
                    // it, the destroyed activity.
                    AppActivityManager.INSTANCE.removeActivityStateChangedListener(this);
                    if(broadcastReceiver != null){
                        hostActivity.unregisterReceiver(broadcastReceiver);
                    }
                    if(compositeDisposable != null){
                        compositeDisposable.dispose();
                    }
                    // When the manager reports no activities left at this point, the process is
                    // killed and exits instead of staying alive.
                    if(AppActivityManager.INSTANCE.getAllActivity().size() == 0){
                        Log.d(TAG, ">>>>>>>>>>>>>>onDestroy() called kill self");
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }
            }
        };
        AppActivityManager.INSTANCE.addActivityStateChangedListener(listener);
    }

    public String getUrlWithoutParam(){
        String url = this.requestUrl;
        if(url != null) {
            int startIndex = 0, endIndex = url.length();
            try {
                if (url.indexOf("portal.example/") > 0) {
                    startIndex = url.indexOf("portal.example/") + "portal.example/".length();
                }
                endIndex = url.indexOf("?") > 0 ? url.indexOf("?") : endIndex;
                url = url.substring(startIndex, endIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * 把原生和js做通信的回调在这里实现
     */
    public WebClientCallback initWebViewConfig(WebViewConfig webViewConfig) {
        WebClientCallback callback = new WebClientCallback() {
            // Load state for this callback only: set at page start, cleared by main-frame errors,
            // and read by showContentByLoadState.
            boolean mIsLoadSuccess = false;

            @Override
            public void onScaleChanged(float oldScale, float newScale) {
                webViewScale = newScale;
            }

            @Override
            public boolean onPageStarted(String url, Bitmap favicon) {
                Log.d(TAG, "onPageStarted() called url = [" + url+"]"+", requestUrl = ["+requestUrl+"]");
                if(url == null) {
                    return false;
                }
                // Returns false for a null URL, or when a load has already succeeded and the
                // starting URL equals requestUrl; otherwise it marks the load successful and
                // returns true.
                if(mIsLoadSuccess && url.equals(requestUrl)){
                    Log.d(TAG, "onPageStarted() url same just return");
                    return false;
                }
                // Set optimistically; only the onReceivedError overloads can clear it before
                // onPageFinished reads it.
                mIsLoadSuccess = true;
                return true;
            }

            @Override
            public void onPageFinished(String url, String title){
                Log.d(TAG, "onPageFinished() called with: title = [" + title + "], url = [" + url+"] mIsLoadSuccess:"+mIsLoadSuccess);
                // Storing the finished URL makes a later start of the same page count as a repeat
                // in onPageStarted.
                requestUrl = url;
                // 隐藏 loadingDialog
                DialogDisplayHelper.Ins.hide(getActivity());
                // 标题赋值
                hostActivity.setTitle(title);
                // Runs after the title is set, so a page that reported an error still ends on the
                // refresh view.
                showContentByLoadState();
            }

            /**
             * 在网页上所有的加载都经过这个方法
             * @return true 不使用 WebView加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebViewConfig webView, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading() called url = [" + url+"]");
                // Updated before the payment check, so an intercepted payment URL also becomes
                // requestUrl.
                requestUrl = url;
                // Returning false still lets the WebView handle the URL. For a payment scheme,
                // true is returned instead so the WebView does not load it.
                if(handleH5Pay(url))
                    return true;
                return false;
            }


            @Override
            public void onReceivedError(boolean isFromMainFrame) {
                // 只管页面
                if(isFromMainFrame) {
                    mIsLoadSuccess = false;
                    // 显示刷新页面
                    showContentByLoadState();
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                // On API 23 and above this overload leaves the state untouched; only the
                // isFromMainFrame overload resets it there.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Android 6.0 及以上不在此处理
                    return;
                }
                mIsLoadSuccess = false;
                // 显示刷新页面
                showContentByLoadState();
            }

            // Exactly one of the refresh view and the content view is shown, chosen by
            // mIsLoadSuccess.
            private void showContentByLoadState(){
                Log.d(TAG, "showContentByLoadState() called mIsLoadSuccess:"+mIsLoadSuccess+" no redrawCharts");
                // 切换页面显示
                if(mIsLoadSuccess){
                    hostActivity.hideRefreshView();
                    hostActivity.showContentView();

                } else{
                    hostActivity.showRefreshView();
                    hostActivity.hideContentView();
                }
            }
        };
        // Stored only after the callback is built; the callback reads the JsInterface fields, not
        // this parameter.
        this.webViewConfig = webViewConfig;
        return callback;
    }


    private BaseEmptyActivity getActivity() {
        return hostActivity;
    }

    /**
     * Set once a WeChat pay URL has been handed to another app. While it is set, further WeChat
     * pay URLs are not intercepted, and the next handled back press clears it.
     */
    boolean isWeixinpayLoad = false;

    /**
     * Returns true when the WebView took the back press and false so the host can apply its
     * default. After a payment hand-off it steps back one extra history entry, without checking
     * canGoBack a second time.
     */
    public boolean handleBackEvent() {
        Log.e(TAG, "#########onBackPressed() called isWeixinpayLoad:"+isWeixinpayLoad);

        if (webViewConfig != null && webViewConfig.canGoBack()) {
            webViewConfig.goBack();
            if(isWeixinpayLoad){
                webViewConfig.goBack();
                isWeixinpayLoad = false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens WeChat or Alipay scheme URLs with an ACTION_VIEW intent and returns true so the
     * WebView does not load them. If startActivity throws, for example when no app handles the
     * scheme, the exception is swallowed and false is returned. In the WeChat branch the flag is
     * set only after a successful start.
     */
    private boolean handleH5Pay(String url) {
        Log.e(TAG, "#####handleH5Pay() called with: url = [" + url + "]");
        try {
            if((url != null) && !isWeixinpayLoad && url.startsWith("weixin://wap/pay?")) { //判断是微信支付
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getActivity().startActivity(intent);
                isWeixinpayLoad = true;
                return true;
            } else if(url != null && (url.startsWith("alipays:") || url.startsWith("alipay"))){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getActivity().startActivity(intent);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    /**********js暴露的方法--begin**********/

    /**
     * 设置标题
     */
    @JavascriptInterface
    public void setTitle(String title) {
        // 需要在UI线程中执行Activity的方法

        MyApp.getInstance().runOnUiThread((Runnable) () -> {
            hostActivity.setTitle(title);
        });
    }

    @JavascriptInterface
    public void setTitleVisible(boolean visible) {
        // 需要在UI线程中执行控制view的显示隐藏
        Log.d(TAG, "setTitleVisible() called with: visible = [" + visible + "]");
        // true maps to View.VISIBLE and false to View.GONE; the change is posted to the UI thread.
        MyApp.getInstance().runOnUiThread((Runnable) () -> hostActivity.setTitlebarVisible(visible ? View.VISIBLE : View.GONE));
    }

    /**
     * 获取手机品牌
     */
    @JavascriptInterface
    public String getPhoneBrand() {
        // Only reads static Build fields, so no hop to the UI thread is needed.
        return android.os.Build.BRAND;
    }

    /**
     * 获取手机型号
     */
    @JavascriptInterface
    public String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    @JavascriptInterface
    public void forceClosePage() {
        Log.d(TAG, "forceClosePage: ");
        // Posted to the UI thread, like goBack.
        MyApp.getInstance().runOnUiThread((Runnable) () -> hostActivity.finish());
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void goBack() {
        // 需要在UI线程中执行Activity的方法
        MyApp.getInstance().runOnUiThread((Runnable) () -> hostActivity.onBackPressed());
    }
    @JavascriptInterface
    public void nativeBack() {
        // Unlike forceClosePage, finish() is called directly on the thread that invoked the
        // bridge.
        hostActivity.finish();
    }

    /**
     * Does nothing for an empty script or before initWebViewConfig; otherwise it hands the
     * evaluation to MyApp.runOnUiThread together with the argument 100.
     */
    private void callJsMethod(String callback) {
        Log.e(TAG, "#########callJsMethod() called with: callback = [" + callback + "]");
        if(TextUtils.isEmpty(callback) || (webViewConfig == null)) return;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (webViewConfig != null) {
                    webViewConfig.callJsMethod(callback);
                }
            }
        };
        MyApp.getInstance().runOnUiThread(runnable, 100);
    }

    @JavascriptInterface
    public void saveImageToAlbum(String base64Data){
        // Passes the page's base64 payload and the host activity straight to the browser
        // activity's static save helper.
        WeixiaobaoBrowserActivity_OriginalWebkit.handleSaveImage(getActivity(), base64Data);
    }

    @JavascriptInterface
    public void goPage(int targetPage, String valueJson) {
        Log.d(TAG, "goPage: " + targetPage + "value:" + valueJson);
        try {
            // Only this target code is handled; any other targetPage value does nothing.
            if(targetPage == 606004) {
                // 调用视频回放
                if(TextUtils.isEmpty(valueJson)) return;
                Map<String, Object> paramsMap = null;

                String no = null;
                String recordeTime = null;
                // A parse failure, a null map or a non-string value is caught here. For example, a
                // numeric alarmNo becomes a Double and the cast throws. Either number then stays
                // null, so the toast below is shown.
                try {
                    paramsMap = new Gson().fromJson(valueJson, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    no = (String) paramsMap.get("alarmNo");
                    recordeTime = (String) paramsMap.get("alarmTime");
                } catch (Exception exception){
                    Log.e(TAG, "goPage1: "+exception.getMessage());
                }
                if (TextUtils.isEmpty(no) || TextUtils.isEmpty(recordeTime)) {
                    Toast.makeText(getActivity(), "告警单号和开始时间不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With {"alarmNo":"A1","alarmTime":"t"}, both checks pass and playback opens for
                // A1 at t.
                gotoPlayBackVideo(getActivity(), no, recordeTime);
            }
        } catch (Exception e) {
            Log.e(TAG, "goPage err: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void gotoPlayBackVideo(Context context, String alarmNo, String recordeTime) {
        // Uses the shared compositeDisposable so the playback request is disposed together with
        // the host.
        new LiftVideoRouterImpl().gotoPlayBackVideo(context, compositeDisposable, alarmNo, recordeTime);
    }


    @JavascriptInterface
    public void goToMaint(String registerCode) {
        Log.d(TAG, "goToMaint["+registerCode+"]");
        // An empty or null register code only shows a toast; nothing is requested.
        if(TextUtils.isEmpty(registerCode)){
            Toast.makeText(getActivity(), "电梯注册码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 接单触发
        MaintenanceUtil.requestAddTask(getActivity(), registerCode, null, 0, false, msg ->
                ARouter.getInstance().navigation(ICommonOrderClickHelp.class).onClickWeibaoItem(getActivity(), msg.getData(), false));
    }


    /**********js暴露的方法--end**********/




    private Bitmap captureWebView() {
        // Returns null without a config or a snapshot. Otherwise it halves each side of the
        // snapshot, so 1080x1920 becomes 540x960.
        if (webViewConfig == null) {
            return null;
        }
        final Bitmap bitmap = webViewConfig.getWebViewBitmap(webViewScale);
        if(bitmap == null){
            return null;
        }
        Bitmap newBitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // extractThumbnail without options leaves its source alone, so the full-size snapshot is
        // recycled here once the smaller copy exists.
        bitmap.recycle();
        return newBitmap;
    }


    /**
     * Implemented by the host's WebView holder; JsInterface reaches the WebView only through these
     * five calls.
     */
    public interface WebViewConfig{
        boolean canGoBack();
        void goBack();
        void callJsMethod(String script);
        void stopLoading();
        Bitmap getWebViewBitmap(float scale);
    }

    /**
     * 覆写WebViewClient的方法，对页面成功、失败的逻辑进行处理
     */
    public interface WebClientCallback{

        //开始加载页面
        boolean onPageStarted(String url, Bitmap favicon);

        //加载页面完成
        void onPageFinished(String url, String title);

        //加载页面
        boolean shouldOverrideUrlLoading(final WebViewConfig view, String url);

        //页面访问失败
        void onReceivedError(int errorCode, String description, String failingUrl);

        //页面访问失败
        void onReceivedError(boolean isFromMainFrame);

        //缩放改变通知
        void onScaleChanged(float oldScale, float newScale);
    }
}
