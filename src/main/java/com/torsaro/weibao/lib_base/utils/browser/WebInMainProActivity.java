/*
 * Shows a web page in a full-screen WebView, loading the URL passed in the "browser_url" extra.
 * Links to the starting host stay inside the view, other links are handed to outside apps, and a
 * set of native callbacks is exposed to page JavaScript under the name "Android". onCreate sets up
 * the window and WebView and then calls onRefreshView, which hides the content and shows a loading
 * dialog; the WebViewClient's page events then show either the content or the retry view. Static
 * helpers open an image preview and save an image into DCIM/Camera, then ask the media scanner to
 * index it. The image is either a local file or a download that is first re-encoded as JPEG.
 */
package com.torsaro.weibao.lib_base.utils.browser;

import android.Manifest;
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
import com.torsaro.weibao.lib_base.utils.compress.FileUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WebInMainProActivity extends BaseEmptyActivity {
    private static final String TAG = "WebInMainPro";
    /**
     * Storage read and write permissions that handleSaveImage requests before anything is written
     * to the shared DCIM folder.
     */
    private static final String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * The page to load. It starts as the intent extra and is replaced by each finished page URL in
     * onPageFinished, so reloads and needGoneTitleBar follow the last page, not the entry page.
     */
    private String requestUrl;
    WebView webView;
    private float webViewScale = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Read before super.onCreate because needGoneTitleBar depends on it and is checked just
        // below, before the base class is set up.
        requestUrl = getIntent().getStringExtra("browser_url");

        if(needGoneTitleBar()) {
            // 在 super.onCreate 之前设置沉浸式状态栏
            setTranslucentStatus(true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_webview_original);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.hide();

        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }

        // A missing or empty URL ends the screen with a toast, and the return skips all WebView
        // setup.
        if (getIntent() == null || TextUtils.isEmpty(requestUrl)) {
            CustomToast.showToast("參數缺失");
            this.finish();
            return;
        }

        Log.d(TAG, "onCreate() called with: requestUrl = [" + requestUrl + "] software");
        // For URLs containing the help-page fragment, the base title bar is hidden and the status
        // bar is drawn over. All other URLs keep the bar and get the page title in onPageFinished.
        if(needGoneTitleBar()) {
            setTitlebarVisible(View.GONE);
            setStatusBarTranslucent(this);
        }
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {

            // Outcome of the current navigation: set true in onPageStarted and cleared by a
            // main-frame error, so its value at onPageFinished decides what is shown. Example: a
            // failed host lookup fires start (true), then error (false), then finished, which
            // leaves the retry view visible.
            boolean mIsLoadSuccess = false;

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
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
                // Stores the finished URL so that a later onRefreshView or onResume reload returns
                // to this page rather than the entry page.
                requestUrl = url;
                super.onPageFinished(view, url);
                DialogDisplayHelper.Ins.hide(WebInMainProActivity.this);
                if(!needGoneTitleBar()) {
                    setTitle(view.getTitle());
                }
                showContentByLoadState();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                Log.d(TAG, "onReceivedError() called with: webView = [" + webView + "], i = [" + i + "], s = [" + s + "], s1 = [" + s1 + "]");
                super.onReceivedError(webView, i, s, s1);
                // On API 23 and later, the request-based overload below handles errors, so this
                // overload returns early there. It only acts on older versions, where it is the
                // sole error callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    return;
                mIsLoadSuccess = false;
                showContentByLoadState();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same-origin links return false so the WebView loads them itself. Anything else
                // is offered to the system through ACTION_VIEW, and true is returned so the
                // WebView never loads it, even when no app can handle it and the start fails.
                if (isSameOrigin(url))
                    return false;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.w(TAG, "open external url failed: " + url, e);
                }
                return true;
            }

            // Switches between the page content (mRoot from the base class) and the base class's
            // retry view, using the flag left by the latest start or error callback.
            private void showContentByLoadState() {
                Log.d(TAG, "showContentByLoadState() called mIsLoadSuccess:" + mIsLoadSuccess + " no redrawCharts");
                if (mIsLoadSuccess) {
                    hideRefreshView();
                    mRoot.setVisibility(View.VISIBLE);
                } else {
                    showRefreshView();
                    mRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                Log.d(TAG, "onReceivedError() called with: webView = [" + webView + "], webResourceRequest = [" + webResourceRequest + "], webResourceError = [" + webResourceError + "]");
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a failure of the page document itself marks the load as failed. Errors for
                // images, scripts or other subresources are logged and otherwise ignored.
                if (webResourceRequest.isForMainFrame()) {
                    mIsLoadSuccess = false;
                    showContentByLoadState();
                }
            }
        });
        WebSettings settings = webView.getSettings();
        // 打开js支持
        settings.setJavaScriptEnabled(true);

        // 设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);

        // 设置出现缩放工具
        settings.setBuiltInZoomControls(false);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        settings.setSupportZoom(false);
        // With caching off, every load fetches from the network, including the reload in onResume.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置自动加载图片
        settings.setLoadsImagesAutomatically(true);

        // APP 支持使用 file:///android_asset/index.html 直接加载 html 页面
        settings.setAllowFileAccess(true);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 禁用缩放
        settings.setDisplayZoomControls(false);

        // 禁用表单数据保存
        settings.setSaveFormData(false);

        // 初始缩放比例 200%
        webView.setInitialScale(200);

        // Exposes this activity's @JavascriptInterface methods to page script as window.Android,
        // for example Android.getToken(). Methods without that annotation cannot be reached from
        // JS.
        webView.addJavascriptInterface(this, "Android");

        // Starts the first load; from here, control passes to the WebViewClient callbacks above.
        onRefreshView();
    }

    private boolean needGoneTitleBar() {
        // True only for URLs containing the help-page fragment. Because requestUrl changes after
        // each finished page, later calls can return a different answer than the one used in
        // onCreate.
        return !TextUtils.isEmpty(requestUrl) && requestUrl.contains("wxb-h5/#/useHelp");
    }

    private boolean isSameOrigin(String url) {
        if (url == null)
            return false;
        // Compares against the original intent extra, not requestUrl, so the allowed host stays
        // fixed at the entry page even after navigation.
        Uri start = Uri.parse(getIntent().getStringExtra("browser_url"));
        Uri target = Uri.parse(url);
        String startHost = start.getHost();
        String host = target.getHost();
        boolean sameHost = startHost == null ? host == null : startHost.equalsIgnoreCase(host);
        String scheme = target.getScheme();
        return sameHost && scheme != null && (scheme.equalsIgnoreCase(start.getScheme()) || "https".equalsIgnoreCase(scheme));
    }

    public static void setStatusBarTranslucent(Activity activity) {
        // >= 5.0版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // On API 23 and later, the light status bar flag asks for dark status icons. Both
            // branches lay the content out behind the status bar before its colour is set from
            // html_status_bar.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            //状态栏
            window.setStatusBarColor(activity.getResources().getColor(R.color.html_status_bar));
        }
    }

    @Override
    protected void onRefreshView() {
        Log.d(TAG, ">>>>>>>>>onRefreshView() called");
        // Content stays hidden and the loading dialog stays up until onPageFinished hides the
        // dialog and calls showContentByLoadState. hideRefreshView clears the retry view so each
        // retry starts from the loading state.
        mRoot.setVisibility(View.GONE);
        DialogDisplayHelper.Ins.show(this);
        webView.loadUrl(requestUrl);
        hideRefreshView();
    }

    private boolean needRefreshWhenResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set by gotoRealAuth and cleared here, so only the first resume after that
        // call reloads the page.
        if (needRefreshWhenResume) {
            needRefreshWhenResume = false;
            webView.loadUrl(requestUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, ">>>>>>>>>>>>>>onDestroy() called kill self");
    }

    @Override
    public void onClickBack(View view) { onBackPressed(); }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; the activity only closes once there is no earlier
        // page.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    /**
     * 保存图片到相册
     * <p>
     * 注意：此处方法加上{@link JavascriptInterface}注解后，js端才可以调用此方法
     */
    @JavascriptInterface
    public void saveImageToAlbum(String imgUrl) {
        Log.d(TAG, "saveImageToAlbum() called with: imgUrl = [" + imgUrl + "]");
    }

    /**
     * 去实名认证，返回后刷新页面
     */
    @JavascriptInterface
    public void gotoRealAuth() {
        // Set before navigating so that the onResume which follows the return performs the reload.
        needRefreshWhenResume = true;
        ARouter.getInstance().build("/mine/point_center/auth").navigation();
    }

    @JavascriptInterface
    public String getToken() {
        // Hands the stored user token to page script on request; the value comes straight from
        // LocalCache.
        return LocalCache.getUserTokenV2();
    }

    @JavascriptInterface
    public void postPhoneNumber(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, so the user still places the
        // call. The string from JS is appended to "tel:" as given.
        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }

    @JavascriptInterface
    public void nativeFeedback() {
        ARouter.getInstance().build("/mine/feedback").navigation();
    }

    @JavascriptInterface
    public void onlineCustomer() {
        CommonClick.jumpOnlineKf(getActivity(), "使用帮助");
    }

    @JavascriptInterface
    public int getUnreadCount() {
        return QiyuKfModule.getUnreadCount();
    }

    @JavascriptInterface
    public void nativeBack() {
        finish();
    }

    /**
     * Preview item for GPreviewBuilder that carries a URL and a bounds rectangle; getVideoUrl
     * returns null for every item.
     */
    public static class WebPictureInfo implements IThumbViewInfo {
        String url;

        //磁贴区域大小，用于图片预览从小图慢慢放大至全屏的动画,需要的是绝对坐标
        Rect bounds;
        public WebPictureInfo(String url) {
            this.url = url;
            // bounds starts as an empty Rect, and nothing in this file fills it in.
            bounds = new Rect();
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
        public String getVideoUrl() {
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeToParcel and the Parcel constructor must stay in step: url is the only value
            // written and the only one read back.
            dest.writeString(this.url);
        }

        protected WebPictureInfo(Parcel in) {
            this.url = in.readString();
        }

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
    }

    //预览图片
    public static void saveImageToAlbum(FragmentActivity activity, List<String> imageUrl, int picIndex) {
        // A null or empty list returns without opening anything. Otherwise one WebPictureInfo is
        // built per URL, in list order, and the preview opens at picIndex on the UI thread;
        // picIndex is passed on unchecked.
        if(imageUrl == null || imageUrl.size() == 0)
            return;
        MyApp.getInstance().runOnUiThread(() -> {
            ArrayList<WebPictureInfo> datas = new ArrayList<>();
            for (String url : imageUrl) {
                WebPictureInfo smallImageViewInfo = new WebPictureInfo(url);
                datas.add(smallImageViewInfo);
            }
            GPreviewBuilder.from(activity)
                    .to(ImagePreViewActivity.class)//要跳转的activity
                    .setUserFragment(ImagePreviewFragment.class)//自定义的fragment
                    .setData(datas)//数据源
                    .setCurrentIndex(picIndex)//设置当前需要显示的图片
                    .setSingleFling(true)//是否在黑屏区域点击返回
                    .setDrag(true, 0.3F)//启用图片拖拽返回
                    .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                    .start();//启动
        });
    }

    public static void handleSaveImage(final FragmentActivity context, String imageUrl) {
        MyApp.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //检查权限
                PermissionHelper.INSTANCE.checkAndRequestPermission(context, new IPermissionCb() {
                    @Override
                    public void onPermitted() {
                        // The millisecond timestamp keeps names distinct across saves, giving
                        // names like wxb_web_<millis>.jpg in DCIM/Camera.
                        String fileName = "wxb_web_" + System.currentTimeMillis() + ".jpg";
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
                        // When the user chose never to be asked again, doNeverAskRetry is called
                        // with the storage permission text instead of showing a toast.
                        PermissionHelper.INSTANCE.doNeverAskRetry(context, context.getString(R.string.common_permission_storage));
                    }
                }, context.getString(R.string.common_permission_storage), permissions);
            }
        });
    }

    private static void handleDownload(Context context, String imageUrl, String fileName) {
        Log.d("Browser_OriginalWebkit", "saveImageToAlbum() called with: imageUrl = [" + imageUrl + "]  fileName:" + fileName);
        if(TextUtils.isEmpty(imageUrl))
            return;
        if(imageUrl.startsWith("file://")) {
            saveFileToAlbum(context, imageUrl.replace("file://", ""), fileName, null, false, new Consumer<Uri>() {
                @Override
                public void accept(Uri uri) throws Throwable {
                    CustomToast.showToast("保存成功");
                }
            });
            return;
        }
        try {
            // This first temp file receives the raw download; deleteOnExit only marks it for
            // removal when the VM exits.
            File tempFile = File.createTempFile("wxb_web", "");
            tempFile.deleteOnExit();
            Log.d("Browser_OriginalWebkit", "tempFile:" + tempFile.getAbsolutePath());
            Consumer<FileUtil.DownloadStateInfo> downloadCallback = new Consumer<FileUtil.DownloadStateInfo>() {
                @Override
                public void accept(FileUtil.DownloadStateInfo downloadStateInfo) throws Throwable {
                    // On success, the downloaded file is decoded and written again as JPEG at
                    // quality 100 into a second temp file, so the ".jpg" name matches the content
                    // whatever format was downloaded.
                    if(downloadStateInfo.result == FileUtil.DownloadStateInfo.DownloadResult.Success) {
                        //重新编码为 jpg
                        File tempFile = File.createTempFile("wxb_web", "");
                        tempFile.deleteOnExit();

                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(tempFile.getAbsoluteFile());
                            Bitmap bitmap = BitmapFactory.decodeFile(downloadStateInfo.localFilePath);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                            bitmap.recycle();
                        } catch (Exception e) {
                            if(fos !=null) {
                                try {
                                    fos.close();
                                } catch (IOException e1) {
                                }
                            }

                            // Any exception while decoding or writing ends the callback here, with
                            // no toast and no save. This includes a file BitmapFactory cannot
                            // decode, where bitmap is null.
                            return;
                        }finally {
                            if(fos !=null) {
                                try {
                                    fos.close();
                                } catch (IOException e1) {
                                }
                            }
                        }

                        // The save is posted to the UI thread with deleteItself true, so the
                        // re-encoded temp file is removed once it has been copied to the album.
                        MyApp.getInstance().runOnUiThread(() -> {
                            saveFileToAlbum(context, tempFile.getAbsolutePath(), fileName, null, true, new Consumer<Uri>() {
                                @Override
                                public void accept(Uri uri) throws Throwable {
                                    CustomToast.showToast("保存成功");
                                }
                            });
                        });
                    }else if(downloadStateInfo.result == FileUtil.DownloadStateInfo.DownloadResult.Failed) {
                        MyApp.getInstance().runOnUiThread(() -> {
                            CustomToast.showToast("保存失败");
                        });
                        Log.d("Browser_OriginalWebkit", "downloadCallback failed:" + this);
                    }
                }
            };
            // The callback gets a state object and acts only on Success and Failed; any other
            // result is ignored.
            FileUtil.downloadUrlToLocal(imageUrl, tempFile.getAbsolutePath(), downloadCallback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveFileToAlbum(Context context, String file, String picName, String mimetype, boolean deleteItself, Consumer<Uri> callback) {
        // The target is <external storage>/DCIM/Camera/<picName>, built from the caller's file
        // name without further checks.
        String toFile = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + picName;
        Log.d("Browser_OriginalWebkit", "saveFileToAlbum() called with: context = [" + context + "], sourceFilePath = [" + file + "], targetPath = [" + toFile + "]");
        Boolean success = FileUtil.copyFile(file, toFile, true);
        if(success) {
            try {
                String[] strings = null;
                // An empty mimetype passes null, which lets MediaScannerConnection infer the type
                // from the file extension.
                if(!TextUtils.isEmpty(mimetype)) {
                    strings = new String[] { mimetype };
                }
                // scanFile works asynchronously. The callback receives the content Uri when the
                // scan completes, and anything it throws is printed rather than passed on.
                MediaScannerConnection.scanFile(context, new String[]{toFile}, strings, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.e("weixiaobao", "saveFileToAlbum path:" + path + " uri1:" + uri);
                        if(callback != null) {
                            try {
                                callback.accept(uri);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
                MyApp.getInstance().runOnUiThread(() -> {
                    CustomToast.showToast("保存失败");
                });
            }
            // The source can be deleted right after the scan request, because the scanner indexes
            // the copy at toFile, not the source.
            if(deleteItself) {
                try {
                    new File(file).delete();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            MyApp.getInstance().runOnUiThread(() -> {
                CustomToast.showToast("保存失败");
            });
        }
    }

}
