/*
 * Posts goNext on a main-looper Handler after SPLASH_TIME_MS. The skip button cancels that post
 * and runs goNext at once, and onDestroy cancels it too, so goNext runs at most once. goNext
 * chooses home only when LocalCache has both a non-empty V2 token and user info. It then finishes,
 * so back never returns to the splash.
 */
package com.torsaro.weibao.module_global.start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_global.databinding.ActivitySplashBinding;

/**
 * The splash screen: shown for SPLASH_TIME_MS (tv_skip ends it early), then the home screen when
 * a user is logged in, else the login screen on the page given by extra_page_index. The extras it
 * was started with (a tapped notification's message) go on to the home screen.
 */
@Route(path = "/global/splash")
public class SplashActivity extends BaseActivity {
    public static final String EXTRA_PAGE_INDEX = "extra_page_index";
    private static final long SPLASH_TIME_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field because removeCallbacks matches the exact Runnable that was posted. A new
     * this::goNext at the call site would be a different object and would cancel nothing.
     */
    private final Runnable goNext = this::goNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSkip.setText("跳过");
        binding.tvSkip.setOnClickListener(v -> {
            // Removing the pending post first stops goNext from running a second time, and opening
            // a second screen, when the 1000 ms delay ends.
            handler.removeCallbacks(goNext);
            goNext();
        });
        handler.postDelayed(goNext, SPLASH_TIME_MS);
    }

    private void goNext() {
        if (!TextUtils.isEmpty(LocalCache.getUserTokenV2()) && LocalCache.getUserInfo() != null) {
            Bundle extras = getIntent().getExtras();
            ARouter.getInstance().build("/main/home").with(extras).navigation(this);
        } else {
            // Passes on the page index this screen was started with, or 0 when the extra is
            // absent.
            ARouter.getInstance().build("/global/login")
                    .withInt(EXTRA_PAGE_INDEX, getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0))
                    .navigation(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the delayed goNext, so backing out within the first 1000 ms does not open home
        // or login afterwards.
        handler.removeCallbacks(goNext);
        super.onDestroy();
    }
}
