/*
 * Both showToast overloads post Toast.makeText to the UI thread with the application as Context,
 * and null or empty text is dropped. showPointToast skips that check and uses the caller's Context
 * with a long duration.
 */
package com.torsaro.weibao.lib_base.utils.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.torsaro.weibao.lib_base.MyApp;

/**
 * Short toasts shown on the main thread from anywhere in the app.
 */
public class CustomToast {

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MyApp.getInstance().runOnUiThread(() -> Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(int messageRes) {
        // getString throws for an unknown resource id before anything is posted.
        showToast(MyApp.getInstance().getString(messageRes));
    }

    /**
     * A toast announcing points the user earned.
     */
    public static void showPointToast(Context context, String message) {
        MyApp.getInstance().runOnUiThread(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
