/*
 * Sets up the application. Before the base class initializes, it copies the IM and push
 * identifiers from BuildConfig into PrivateConstants. It then runs a timer that starts
 * VisualDispatchLocationService as a foreground service whenever a token and user info are stored.
 * It also releases Glide's in-memory images when the system reports memory pressure.
 */
package com.torsaro.weibao;

import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.mivanor.lib_im.thirdpush.PrivateConstants;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.ui.main.service.VisualDispatchLocationService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class App extends MyApp {

    @Override
    public void onCreate() {
        // Runs before super.onCreate so the PrivateConstants values are already set when
        // MyApp.onCreate executes.
        initPush();
        super.onCreate();
        // The first tick comes after 1 minute, then one every 3 minutes (1, 4, 7 … minutes); the
        // login check runs on the main thread.
        Observable.interval(1, 3, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if(!TextUtils.isEmpty(LocalCache.getUserTokenV2()) && LocalCache.getUserInfo() != null) {
                        Utils.startForegroundService(App.this, new Intent(App.this, VisualDispatchLocationService.class));
                    }
                });
    }

    private void initPush() {
        PrivateConstants.TIM_SDK_APP_ID = BuildConfig.TIM_SDK_APP_ID;
        PrivateConstants.HW_PUSH_BUZID = BuildConfig.HW_PUSH_BUZID;
        PrivateConstants.XM_PUSH_BUZID = BuildConfig.XM_PUSH_BUZID;
        PrivateConstants.MZ_PUSH_BUZID = BuildConfig.MZ_PUSH_BUZID;
        PrivateConstants.VIVO_PUSH_BUZID = BuildConfig.VIVO_PUSH_BUZID;
        PrivateConstants.OPPO_PUSH_BUZID = BuildConfig.OPPO_PUSH_BUZID;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // With the UI hidden the whole memory cache is dropped, and the level is still passed to
        // Glide below.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }
}
