/*
 * startMonitor and removeMonitor must be called as a pair around one main-thread message. Start
 * posts a delayed stack dump to a background thread, and remove cancels it. If remove comes within
 * BLOCK_TIME_MS, nothing is logged. Otherwise the dump runs while the main thread is still busy.
 */
package com.torsaro.weibao.lib_base.utils.app_manage;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/**
 * Watches how long the main thread takes for one message: when a message runs longer than
 * BLOCK_TIME_MS, the main thread's stack is logged.
 */
public class LogMonitor {
    private static final String TAG = "LogMonitor";
    private static final long BLOCK_TIME_MS = 1000;
    private static final LogMonitor INSTANCE = new LogMonitor();

    private final Handler handler;
    /**
     * Reads the main thread's stack when the delay runs out, not when startMonitor was called.
     */
    private final Runnable logStack = () -> {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            sb.append(element).append('\n');
        }
        Log.w(TAG, "Main thread blocked:\n" + sb);
    };

    private LogMonitor() {
        HandlerThread thread = new HandlerThread("log_monitor");
        thread.start();
        // The handler runs on its own thread, so the dump still runs while the main thread is
        // blocked.
        handler = new Handler(thread.getLooper());
    }

    public static LogMonitor getInstance() {
        return INSTANCE;
    }

    public void startMonitor() {
        handler.postDelayed(logStack, BLOCK_TIME_MS);
    }

    public void removeMonitor() {
        handler.removeCallbacks(logStack);
    }
}
