/*
 * Consent screen that turns the two bracketed titles inside the agreement text into links, each
 * opening the web page activity routed at "/global/privacy" with a timestamped address. Agreeing
 * stores the consent flag, returns RESULT_OK to the caller, records the analytics setting and
 * starts UMeng before closing. Refusing finishes every activity tracked by AppActivityManager
 * without setting a result. Back is swallowed, so only these two buttons leave the screen.
 */
package com.torsaro.weibao.module_global.privacy;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.module_global.R;

import java.util.Locale;

@Route(path = "/global/user_and_privacy")
public class UserAndPrivacyAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_and_privacy_agreement);
        initDate();
        initView();
    }

    private void initView() {
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        TextView tvRefuse = findViewById(R.id.tv_refuse);
        TextView tvAgree = findViewById(R.id.tv_agree);
        tvRefuse.setOnClickListener(v -> onClickRefuse());

        tvAgree.setOnClickListener(v -> onClickAgree());

        String str = tvAgreement.getText().toString();

        // Both titles must appear in the layout text; each span covers its title with the
        // brackets, e.g. a title found at index 10 spans 10 to 16, since the bracketed title is
        // six characters.
        int privacyIdx = str.indexOf("《隐私政策》");
        int userAgreeIdx = str.indexOf("《用户协议》");

        SpannableString spannableString = new SpannableString(str);

        ClickableSpan clickableSpannable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClickPrivacy();
            }
        };
        spannableString.setSpan(clickableSpannable, privacyIdx, privacyIdx + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClickUserAgree();
            }
        };
        spannableString.setSpan(clickableSpan, userAgreeIdx, userAgreeIdx + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the text
        // shows but the links do not respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);
    }

    private void onClickUserAgree() {
        // The address is the base, then the page path, then "?t=" and the current milliseconds, so
        // each tap asks for a different address and a cached copy is not reused; Locale.CHINA
        // fixes how %d is formatted.
        String userAgreeUrl = String.format(Locale.CHINA, "%s%s?t=%d", getWeexUrl(), "/page/app/wbuserAgreement.html", System.currentTimeMillis());
        ARouter.getInstance().build("/global/privacy")
                .withString("title", "用户协议")
                .withString("url", userAgreeUrl)
                .navigation(getActivity());
    }


    private void onClickPrivacy() {
        String privacyUrl = String.format(Locale.CHINA, "%s%s?t=%d", getWeexUrl(), "/page/app/wbprivacy.html", System.currentTimeMillis());
        ARouter.getInstance().build("/global/privacy")
                .withString("title", "隐私政策")
                .withString("url", privacyUrl)
                .navigation(getActivity());
    }

    /**
     * Returns the configured web base address, or, when it is null or empty, the built-in address
     * with its "/APP/" suffix removed, so it ends at the host and the page paths, which start with
     * a slash, join to it without a doubled slash.
     */
    private String getWeexUrl() {
        String tempUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
        LogUtilKt.d("pre url:" + tempUrl);
        if (TextUtils.isEmpty(tempUrl)) {
            tempUrl = "https://www.elevator-service.example/APP/".replace("/APP/", "");
        }
        LogUtilKt.d("aft url:" + tempUrl);
        return tempUrl;
    }

    private void onClickAgree() {
        // The flag is saved before the result is set; GuideActivity continues on RESULT_OK now and
        // reads this flag on later launches to skip this screen.
        LocalCache.saveUserAndPrivacyAgreementAgreeFlag(true);
        setResult(RESULT_OK);
        // "umeng_set" is stored as "1" and UMeng is initialized only after that, so the analytics
        // SDK starts here only after consent.
        SharedPreferencesUtils.getInstance().saveString("umeng_set", "1");
        UMengModule.INSTANCE.init(getApplicationContext());
        finish();
    }

    private void onClickRefuse() {
        // No result is set; closing every tracked activity also closes the GuideActivity that
        // launched this screen.
        AppActivityManager.INSTANCE.finishAllActivity();
    }

    /**
     * Empty; it runs before initView in onCreate.
     */
    private void initDate() {

    }

    @Override
    public void onBackPressed() {
        // Back is ignored: the user has to agree or refuse.
    }
}
