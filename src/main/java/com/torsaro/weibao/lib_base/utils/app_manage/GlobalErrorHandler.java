/*
 * Every Throwable passed to accept is written to logcat at error level with its stack trace under
 * this tag, and nothing is rethrown.
 */
package com.torsaro.weibao.lib_base.utils.app_manage;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * RxJava's last-resort error handler: errors that reach no subscriber are logged instead of
 * crashing the app.
 */
public class GlobalErrorHandler implements Consumer<Throwable> {
    private static final String TAG = "GlobalErrorHandler";

    @Override
    public void accept(Throwable throwable) {
        Log.e(TAG, "Undeliverable Rx error", throwable);
    }
}
