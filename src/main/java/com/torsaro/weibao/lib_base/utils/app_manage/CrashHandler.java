/*
 * init must run before a crash. It saves the current default handler and installs this object, so
 * that uncaughtException can log the throwable with the package and thread name and then pass it
 * on. If there was no earlier default handler, nothing more happens after logging.
 */
package com.torsaro.weibao.lib_base.utils.app_manage;

import android.content.Context;

import com.orhanobut.logger.Logger;

/**
 * Records an uncaught exception with Logger before the thread's previous handler ends the app.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Context context) {
        this.context = context;
    }

    public void init() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.e(throwable, "Crash in " + context.getPackageName() + " on thread " + thread.getName());
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
