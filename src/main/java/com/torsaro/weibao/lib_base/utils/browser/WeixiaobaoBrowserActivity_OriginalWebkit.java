package com.torsaro.weibao.lib_base.utils.browser;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.activity_fragment.ImagePreViewActivity;
import com.torsaro.weibao.lib_base.activity_fragment.ImagePreviewFragment;
import com.torsaro.weibao.lib_base.qiyukf.QiyuKfModule;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.compress.FileUtil.DownloadStateInfo;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 原始webkit内核实现的浏览器，页面销毁时直接结束进程
 */
public class WeixiaobaoBrowserActivity_OriginalWebkit extends BaseEmptyActivity {
    private static final String TAG = "WeixiaobaoBrowserA_O";
    WebView webView;
    private String requestUrl;
    /**
     * Request code passed to PictureHelper by selectImages. onActivityResult acts only on results
     * carrying this code, so both places must use the same value.
     */
    private final int REQUEST_CODE_TAKE_PICTURE = 20010;
    /**
     * Gives cache copies names of the form yyyyMMdd_HHmmssSSS plus ".jpg". For example, a pick at
     * 09:05:03.042 yields a name ending in "_090503042.jpg", so two picks in the same millisecond
     * would share a file.
     */
    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity is started. selectImages hands it to PictureHelper for the album branch.
     */
    private final ActivityResultLauncher<String> getContentARL;
    /**
     * Set by the camera file supplier in selectImages and read back in onActivityResult. It stays
     * null until a camera shot has been prepared.
     */
    private File currentImageFile;
    /**
     * Collects the background copy subscriptions so onDestroy can dispose any copy still running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private float webViewScale = 1.0f;
    private String mTitle = "";
    /**
     * Set by gotoRealAuth so that coming back from the auth screen reloads the current page once.
     * onResume clears it before reloading.
     */
    private boolean needRefreshWhenResume = false;

    public WeixiaobaoBrowserActivity_OriginalWebkit() {
        // Handles the album pick result. A null uri means the user backed out and nothing happens.
        // Otherwise the content is copied into the cache directory on an io thread, and the
        // resulting path is toasted on the main thread. Any copy exception is logged and reported
        // with a toast instead.
        getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(),
                (uri) -> {
                    if (uri != null) {
                        Disposable disposable = Observable.just(uri)
                                .map((srcUri) -> {
                                    File cacheDir = getCacheDir();
                                    Date curDate = new Date();
                                    String fileName = String.format("%s.jpg", pathSimpleDateFormat.format(curDate));
                                    File destFile = new File(cacheDir, fileName);
                                    // Copies through a content Uri rather than a file path, so
                                    // picks from any document provider end up as a plain file in
                                    // the cache directory.
                                    FileUtil.copy(getActivity(), srcUri, destFile);
                                    return destFile.getAbsolutePath();
                                })
                                .map((absolutePath) -> {
                                    return absolutePath;
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((absolutePath) -> {
                                    Toast.makeText(WeixiaobaoBrowserActivity_OriginalWebkit.this, "待接口上传：" + absolutePath, Toast.LENGTH_SHORT).show();
                                }, (throwable -> {
                                    // 复制图片出现异常
                                    Log.e(TAG, "复制图片异常", throwable);
                                    Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
                                }));
                        // Tracked so that a copy still in flight when the page closes is disposed
                        // in onDestroy.
                        compositeDisposable.add(disposable);
                    }
                });
    }

    /**
     * Reads the extras before super.onCreate so that needGoneTitleBar can already test requestUrl
     * when it chooses the translucent status setup. The window feature is requested first because
     * window features must be set before any content is added.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 去掉系统标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Only the starting value. onPageFinished overwrites it with every finished URL, and
        // refreshes and resume reloads load that newer value.
        requestUrl = getIntent().getStringExtra("browser_url");
        mTitle = getIntent().getStringExtra("browser_title");
        if (needGoneTitleBar()) {
            // 需要自行做状态栏
            setTranslucentStatus(true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_webview_original);

        // The screen uses the base activity's own title bar, so the support action bar is hidden
        // whenever one exists.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // 绘制整个页面内容，而非仅可见区域
            WebView.enableSlowWholeDocumentDraw();
        }

        // An empty URL toasts and finishes. The return matters, because without it the WebView
        // setup would continue with nothing to load.
        if (getIntent() == null || TextUtils.isEmpty(requestUrl)) {
            CustomToast.showToast("參數缺失");
            finish();
            return;
        }
        Log.d(TAG, "onCreate() called with: requestUrl = [" + requestUrl + "]"  + " software");
        // Pages on the useHelp route draw their own header, so the native title bar is removed and
        // the status bar is made translucent. Every other page keeps the title bar, preset to the
        // "browser_title" extra when that is non-empty.
        if (needGoneTitleBar()) {
            // 隐藏自定义的title，完全使用h5
            setTitlebarVisible(View.GONE);
            setStatusBarTranslucent(this);
            Log.d(TAG, "setTitlebarVisible: gone");
        } else {
            Log.d(TAG, "setTitlebarVisible: visible->"+mTitle);
            setTitlebarVisible(View.VISIBLE);
            if (!TextUtils.isEmpty(mTitle)) {
                setTitle(mTitle);
            }
        }

        webView = findViewById(R.id.webview);
        // 只有本服务器的页面可以使用 Android 接口
        final boolean ownPage = isOwnPage(requestUrl);

        webView.setWebViewClient(new WebViewClient() {
            // Set true on every page start and set false by a main-frame error. onPageFinished and
            // the error callbacks read it through showContentByLoadState, so an error that arrives
            // after the finish still switches to the refresh view.
            boolean mIsLoadSuccess = false;

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                // Keeps the page's current zoom factor in sync with the WebView.
                webViewScale = newScale;
            }
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                Log.d(TAG, "onPageStarted() called with: webView = [" + webView + "], s = [" + s + "], bitmap = [" + bitmap + "]");
                super.onPageStarted(webView, s, bitmap);
                mIsLoadSuccess = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "onPageFinished() called with: title = [" + view.getTitle() + "], url = [" + url + "] mIsLoadSuccess:" + mIsLoadSuccess);
                // Updating requestUrl here makes the refresh view and onResume reload the last
                // finished page. It also makes needGoneTitleBar and needH5Title test the current
                // page rather than the start page.
                requestUrl = url;
                super.onPageFinished(view, url);
                // Closes the dialog that onRefreshView opened before the load.
                DialogDisplayHelper.Ins.hide(WeixiaobaoBrowserActivity_OriginalWebkit.this);

                // Copies the page title into the native bar unless the page manages its own title.
                // For example, a useHelp URL with a non-empty title extra leaves the title
                // untouched, and so do the liftAddProject and liftAddLift pages. An ordinary page,
                // or a useHelp page with no title extra, takes view.getTitle().
                if ((!needGoneTitleBar() || TextUtils.isEmpty(mTitle)) && !needH5Title()) {
                    Log.d(TAG, "onPageFinished: settitle");
                    setTitle(view.getTitle());
                }

                showContentByLoadState();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                Log.d(TAG, "onReceivedError() called with: webView = [" + webView + "], i = [" + i + "], s = [" + s + "], s1 = [" + s1 + "]");
                super.onReceivedError(webView, i, s, s1);
                // The older callback reports only main-frame failures. On releases below 6.0 it
                // therefore marks the whole load as failed by itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 6.0及以上由带 WebResourceRequest 的回调处理
                    return;
                }

                mIsLoadSuccess = false;
                showContentByLoadState();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                Log.d(TAG, "onReceivedError() called with: webView = [" + webView + "], webResourceRequest = [" + webResourceRequest + "], webResourceError = [" + webResourceError + "]");
                super.onReceivedError(webView, webResourceRequest, webResourceError);

                // 子请求的失败不作为整体失败的条件，只看主页面
                if (webResourceRequest.isForMainFrame()) {
                    mIsLoadSuccess = false;
                    showContentByLoadState();
                }
            }

            // Toggles between the page root and the base class refresh view, so exactly one of
            // them is visible after each load outcome.
            private void showContentByLoadState() {
                Log.d(TAG, "showContentByLoadState() called mIsLoadSuccess:" + mIsLoadSuccess + " no redrawCharts");
                if (mIsLoadSuccess){
                    hideRefreshView();
                    mRoot.setVisibility(View.VISIBLE);
                }else{
                    showRefreshView();
                    mRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 带 Android 接口的页面不在本页打开其它服务器的地址
                if (!ownPage || isOwnPage(url)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.w(TAG, "open external url failed: " + url, e);
                }
                return true;
            }

        });

        WebSettings webSetting = webView.getSettings();
        // 使用js
        webSetting.setJavaScriptEnabled(true);

        // 设置默认编码
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true);

        // 不使用内置缩放控件
        webSetting.setBuiltInZoomControls(false);
        // 使用宽视口并按概览模式加载
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setSupportZoom(false);

        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets scripts call window.open without a user gesture.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setAllowFileAccess(true);
        // 使用localStorage则必须打开
        webSetting.setDomStorageEnabled(true);
        // Turns on the Web SQL database API for pages that use it alongside localStorage.
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(false);

        // 禁止 file URL 跨域访问
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // 单列布局
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 移除 加减按钮
        webSetting.setDisplayZoomControls(false);

        // The WebView does not remember form entries.
        webSetting.setSaveFormData(false);

        // Starts pages at 200 percent. With user zoom and both zoom controls disabled, pages
        // cannot change this by pinching.
        webView.setInitialScale(200);

        // Every @JavascriptInterface method of this activity becomes callable from scripts as
        // window.Android, and only for start pages on the service host.
        if (ownPage) {
            webView.addJavascriptInterface(this, "Android");
        }

        // Performs the first load through the same path that the refresh view uses.
        onRefreshView();
    }

    /**
     * Tests the current requestUrl by substring, so its answer can change once onPageFinished
     * stores a new URL.
     */
    private boolean needGoneTitleBar() {
        return !TextUtils.isEmpty(requestUrl) && requestUrl.contains("wxb-h5/#/useHelp");
    }
    private boolean isOwnPage(String url) {
        String serviceUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
        String host = Uri.parse(url).getHost();
        return serviceUrl != null && host != null && host.equalsIgnoreCase(Uri.parse(serviceUrl).getHost());
    }

    /**
     * A plain substring test on the current URL. A query string or fragment containing either
     * route therefore also counts.
     */
    private boolean needH5Title() {
        if (!TextUtils.isEmpty(requestUrl) && (requestUrl.contains("/wxb-h5/#/liftAddProject") || requestUrl.contains("/wxb-h5/#/liftAddLift"))) {
            Log.d(TAG, "needH5Title: true");
            return true;
        }
        Log.d(TAG, "needH5Title: false");
        return false;
    }

    /**
     * Does nothing below API 21. On 21 and 22 it lays content out behind the status bar. From 23
     * on it also asks for dark status icons, but drops the LAYOUT_STABLE flag. Both branches then
     * set the status bar color from the html_status_bar resource.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT < 23) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            window.setStatusBarColor(activity.getResources().getColor(R.color.html_status_bar));
        }
    }

    /**
     * Hides the page root and shows the loading dialog. They stay that way until onPageFinished
     * hides the dialog and showContentByLoadState picks which view to show.
     */
    @Override
    protected void onRefreshView() {
        Log.d(TAG, ">>>>>>>>>onRefreshView() called");
        mRoot.setVisibility(View.GONE);
        DialogDisplayHelper.Ins.show(this);
        webView.loadUrl(requestUrl);
        hideRefreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads at most once per gotoRealAuth call, because the flag is cleared before the load.
        if (needRefreshWhenResume) {
            needRefreshWhenResume = false;
            webView.loadUrl(requestUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes pending copies before the process is ended below. Work queued after this point
        // never runs.
        super.onDestroy();
        Log.d(TAG, ">>>>>>>>>>>>>>onDestroy() called kill self");
        compositeDisposable.dispose();
        // 关闭页面时结束整个进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Sends the title bar back button through onBackPressed, so it also walks the WebView history
     * before leaving.
     */
    @Override
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first. The activity finishes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @JavascriptInterface
    public void saveImageToAlbum(String imgUrl) {
        Log.d(TAG, "saveImageToAlbum() called with: imgUrl = [" + imgUrl + "]");
    }

    /**
     * Sets the reload flag before navigating, so that onResume refreshes the page after the auth
     * screen returns. Scripts call this on the WebView's bridge thread, not the UI thread.
     */
    @JavascriptInterface
    public void gotoRealAuth() {
        needRefreshWhenResume = true;
        ARouter.getInstance().build("/mine/point_center/auth").navigation();
    }

    /**
     * Bridge calls arrive off the UI thread, so the base setTitle is posted to the UI thread. A
     * native call made on the UI thread runs immediately.
     */
    @Override
    @JavascriptInterface
    public void setTitle(String title) {
        Log.d(TAG, "setTitle: " + title);
        runOnUiThread(()->{
            super.setTitle(title);
        });
    }

    /**
     * Hands the stored user token to page scripts. It is reachable only from service-host start
     * pages.
     */
    @JavascriptInterface
    public String getToken() {
        return LocalCache.getUserTokenV2();
    }
    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed. The number is
     * appended to "tel:" without encoding.
     */
    @JavascriptInterface
    public void postPhoneNumber(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        startActivity(intent);
    }

    /**
     * Opens the native feedback screen through the ARouter path.
     */
    @JavascriptInterface
    public void nativeFeedback() {
        ARouter.getInstance().build("/mine/feedback").navigation();
    }

    /**
     * Opens the customer chat, passing the source labels the chat module expects.
     */
    @JavascriptInterface
    public void onlineCustomer() {
        QiyuKfModule.openChat(getActivity().context(), "维小保-Android", "使用帮助", "维小保-Android-在线客服");
    }

    /**
     * Returns the chat module's unread message count straight to the calling script.
     */
    @JavascriptInterface
    public int getUnreadCount() {
        return QiyuKfModule.getUnreadCount();
    }

    /**
     * Closes the screen, which in turn runs onDestroy and its process teardown.
     */
    @JavascriptInterface
    public void nativeBack() {
        finish();
    }

    /**
     * 拍照或从相册选取图片， count >= 1
     * @param count 最多多少张
     */
    @JavascriptInterface
    public void selectImages(int count) {
        // Clamps the count, so 0 or a negative value becomes 1.
        if (count < 1) {
            count = 1;
        }
        try {
            PictureHelper.takeOrSelectPicture(getActivity(),
                    REQUEST_CODE_TAKE_PICTURE, getContentARL, null, count,() -> {
                        // The camera branch calls this supplier. It creates the target file and
                        // records it so that onActivityResult can find the photo. Any exception
                        // while creating it lands in the catch below.
                        currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
                        return currentImageFile;
                    }
            );
        } catch (Exception e) {
            Log.d(TAG, "selectImages err：" + e.getMessage());
            e.printStackTrace();
            Toast.makeText(WeixiaobaoBrowserActivity_OriginalWebkit.this, "创建临时文件路径失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps a bare image URL in the form the preview library expects. The bounds start as an empty
     * Rect. Only the URL is written to a Parcel, so a copy rebuilt from a Parcel has null bounds.
     */
    public static class WebPictureInfo implements IThumbViewInfo {
        String url;
        Rect bounds;

        public WebPictureInfo(String url) {
            this.url = url;
            this.bounds = new Rect();
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Rect getBounds() {
            return bounds;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected WebPictureInfo(Parcel in) {
            this.url = in.readString();
        }

        /**
         * Rebuilds instances through the Parcel constructor, which reads back only the URL.
         */
        public static final Parcelable.Creator<WebPictureInfo> CREATOR = new Parcelable.Creator<WebPictureInfo>() {
            @Override
            public WebPictureInfo createFromParcel(Parcel source) {
                return new WebPictureInfo(source);
            }

            @Override
            public WebPictureInfo[] newArray(int size) {
                return new WebPictureInfo[size];
            }
        };

        /**
         * Images only, so there is never a video URL.
         */
        @Override
        public String getVideoUrl() {
            return null;
        }
    }

    /**
     * 预览图片列表
     *
     * @param imageUrls 图片路径列表
     * @param picIndex 位于第几张
     */
    public static void saveImageToAlbum(FragmentActivity activity, List<String> imageUrls, int picIndex) {
        // A null or empty list returns at once, without opening the preview.
        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }

        // Builds the list and starts the preview on the UI thread. That lets callers, including
        // bridge threads, invoke this method from any thread.
        MyApp.getInstance().runOnUiThread(() -> {
            List<IThumbViewInfo> list = new ArrayList();
            for(String url : imageUrls) {
                WebPictureInfo info = new WebPictureInfo(url);
                list.add(info);
            }
            // Opens the app's own preview activity and fragment at picIndex, with single-fling and
            // drag enabled and a numeric page indicator.
            GPreviewBuilder.from(activity)
                    .to(ImagePreViewActivity.class)
                    .setUserFragment(ImagePreviewFragment.class)
                    .setData(list)
                    .setCurrentIndex(picIndex)
                    .setSingleFling(true)
                    .setDrag(true,0.3f)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();


        });
    }

    /**
     * Both storage permissions are requested together by handleSaveImage before any file is
     * written.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Requests permission on the UI thread, and starts the download only once it is granted. Each
     * save gets a fresh name of the form "wxb_web_<millis>.jpg", so repeated saves do not
     * overwrite each other.
     */
    public static void handleSaveImage(FragmentActivity context, String imageUrl) {
        // 在主线程申请存储权限
        MyApp.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.INSTANCE.checkAndRequestPermission(context, new IPermissionCb() {
                            @Override
                            public void onPermitted() {
                                String fileName = "wxb_web_"+System.currentTimeMillis()+".jpg";
                                handleDownload(context, imageUrl, fileName);
                            }

                            @Override
                            public void onDenied() {
                                CustomToast.showToast("请开通相关权限，否则功能无法使用");
                            }

                            @Override
                            public void onDialogDenied() {
                                CustomToast.showToast("请开通相关权限，否则功能无法使用");
                            }

                            @Override
                            public void onNeverAsked() {
                                // When the user has chosen never to be asked again, this leaves
                                // the retry prompt to PermissionHelper, using the storage
                                // permission text.
                                PermissionHelper.INSTANCE.doNeverAskRetry(context, context.getString(R.string.common_permission_storage));
                            }
                        }, context.getString(R.string.common_permission_storage),
                        WeixiaobaoBrowserActivity_OriginalWebkit.permissions);
            }
        });

    }

    /**
     * 把图片保存到相册：file:// 开头的本地文件直接拷贝，其它地址先下载再转存
     */
    private static void handleDownload(Context context, String imageUrl, String fileName) {
        Log.d("Browser_OriginalWebkit", "saveImageToAlbum() called with: imageUrl = [" + imageUrl + "] " + " fileName:" + fileName);

        // An empty URL returns quietly, without any toast.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        if (imageUrl.startsWith("file://")) {
            saveFileToAlbum(context, imageUrl.replace("file://", ""), fileName, null, false,
                    new Consumer<Uri>() {
                        @Override
                        public void accept(Uri uri) throws Exception {
                            CustomToast.showToast("保存成功");
                        }
                    });
            return;
        }

        File tempFile = null;
        try {
            // Creates the download target in the default temp directory with no suffix. If it
            // cannot be created, the save is abandoned without a toast.
            tempFile = File.createTempFile("wxb_web", "");
            tempFile.deleteOnExit();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Log.d("Browser_OriginalWebkit", "tempFile:" + tempFile.getAbsolutePath());
        Consumer<DownloadStateInfo> downloadCallback = new Consumer<DownloadStateInfo>() {
            @Override
            public void accept(DownloadStateInfo downloadStateInfo) throws Exception {
                // 下载成功后重新编码为jpg，再拷贝到共享相册目录
                if (downloadStateInfo.result == DownloadStateInfo.DownloadResult.Success) {
                    File tempFile2 = File.createTempFile("wxb_web", "");
                    tempFile2.deleteOnExit();
                    FileOutputStream outPutStream = null;
                    try {
                        outPutStream = new FileOutputStream(tempFile2.getAbsoluteFile());
                        Bitmap bitmap = BitmapFactory.decodeFile(downloadStateInfo.localFilePath);
                        // Re-encodes at full quality, so whatever format was downloaded, the album
                        // copy is a JPEG that matches its ".jpg" name.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPutStream);
                        outPutStream.flush();
                        outPutStream.close();
                        bitmap.recycle();
                    } catch (Exception e) {
                        try {
                            if (outPutStream != null) {
                                outPutStream.close();
                            }
                        } catch (IOException ioException) {
                        }
                        // 图片解码或写入失败
                        return;
                    } finally {
                        try {
                            if (outPutStream != null) {
                                outPutStream.close();
                            }
                        } catch (IOException ioException) {
                        }
                    }

                    // Runs the copy and media scan on the UI thread. deleteOriginal is true, so
                    // the re-encoded temp file is removed afterwards.
                    File finalTempFile = tempFile2;
                    MyApp.getInstance().runOnUiThread(() -> {
                        saveFileToAlbum(context, finalTempFile.getAbsolutePath(), fileName, null, true,
                                new Consumer<Uri>() {
                                    @Override
                                    public void accept(Uri uri) throws Exception {
                                        CustomToast.showToast("保存成功");
                                    }
                                });
                    });

                } else if (downloadStateInfo.result == DownloadStateInfo.DownloadResult.Failed) {
                    // A failed download is reported on the UI thread, because this callback may
                    // arrive on another thread.
                    MyApp.getInstance().runOnUiThread(() -> {
                        CustomToast.showToast("保存失败");
                    });
                    Log.d("Browser_OriginalWebkit", "downloadCallback failed:" + this);
                }
            }
        };
        // Starts the download into the temp file. All further work happens in downloadCallback.
        com.torsaro.weibao.lib_base.utils.compress.FileUtil.downloadUrlToLocal(imageUrl, tempFile.getAbsolutePath(), downloadCallback);
    }

    /**
     * 把文件拷贝到相册目录并通知媒体库扫描
     *
     * @param mimetype       null， 则自动判定
     */
    public static void saveFileToAlbum(Context context, String sourceFilePath, String picName,
                                       String mimetype, boolean deleteOriginal, Consumer<Uri> albumCallback) {
        // The target is the DCIM/Camera folder under external storage plus picName. A target with
        // the same name is handed to copyFile as is.
        String picDir = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        String targetPath = picDir + picName;

        Log.d("Browser_OriginalWebkit", "saveFileToAlbum() called with: context = [" + context + "], sourceFilePath = [" + sourceFilePath + "], targetPath = [" + targetPath + "]");
        boolean isCopySuccess = false;
        isCopySuccess = com.torsaro.weibao.lib_base.utils.compress.FileUtil.copyFile(sourceFilePath, targetPath, true);

        // A failed copy toasts "save failed" and leaves the source file in place, whatever
        // deleteOriginal says.
        if (isCopySuccess) {
            try {
                // mimetype 为空时由系统自动判断
                if (TextUtils.isEmpty(mimetype)) {
                    mimetype = null;
                }

                MediaScannerConnection.scanFile(context,
                        new String[]{targetPath},
                        !TextUtils.isEmpty(mimetype) ? new String[]{mimetype} : null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.e("weixiaobao", "saveFileToAlbum path:" + path + " uri1:" + uri);
                                if (albumCallback != null) {
                                    try {
                                        albumCallback.accept(uri);
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                MyApp.getInstance().runOnUiThread(() -> {
                    CustomToast.showToast("保存失败");
                });
            } finally {
                // Runs after the scan has only been requested. That is harmless, because the scan
                // reads the copied target, not the source.
                if (deleteOriginal) {
                    try {
                        new File(sourceFilePath).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            MyApp.getInstance().runOnUiThread(() -> {
                CustomToast.showToast("保存失败");
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the camera branch. Album picks come back through getContentARL instead. The
        // photo is first added to the gallery when TakePictureUtil decides it needs to be, and
        // then its path is toasted.
        if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == RESULT_OK && currentImageFile != null) {
            TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
            String absolutePath = currentImageFile.getAbsolutePath();
            if (absolutePath != null) {
                Toast.makeText(this, "待接口上传：" + absolutePath, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
