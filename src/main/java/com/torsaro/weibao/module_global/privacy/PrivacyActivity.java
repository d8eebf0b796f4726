/*
 * Shows a titled web page in an embedded WebView, taking the title and address from the launching
 * intent's "title" and "url" extras. The address is loaded directly after the WebView settings are
 * applied. When a Sonic session is held, page-finish events and resource requests go through its
 * session client; otherwise the WebView loads everything itself. The session is destroyed and
 * cleared when the activity is destroyed.
 */
package com.torsaro.weibao.module_global.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.sonic.sdk.SonicSession;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_global.databinding.ActivityPrivacyBinding;

@Route(path = "/global/privacy")
public class PrivacyActivity extends BaseActivity {

    private ActivityPrivacyBinding binding;
    private String mTitle;
    private String mUrl;
    /**
     * Optional Sonic session; every use checks for null first, and onDestroy releases it.
     */
    private SonicSession sonicSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // UserAndPrivacyAgreementActivity routes here with both extras set; a missing extra gives
        // null.
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");

        setTitle(mTitle);
        setActionBarHomeBackStyle();

        // Scripts and DOM/database storage are enabled for the page, zoom is off and form data is
        // not saved; wide viewport plus overview mode fit the page width to the screen.
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 做出这个操作回调时候表明，影响当前网页的所有操作已经完成，开发者可以回调前端执行一些操作
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (sonicSession != null) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(mUrl);
                }
                return null;
            }
        });
        // A scale of 200 means the page opens at 200 percent.
        binding.webview.setInitialScale(200);
        binding.webview.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed before super.onDestroy and then nulled, so callbacks that
        // arrive later see null and skip it.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }
}
