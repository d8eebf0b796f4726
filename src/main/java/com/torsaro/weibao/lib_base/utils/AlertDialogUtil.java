/*
 * Holds one guard that shows a dialog only while its Activity is still alive.
 */
package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.app.Dialog;

/**
 * 对话框显示工具
 */
public class AlertDialogUtil {

    /**
     * 页面仍在时才显示对话框
     */
    public static void show(Activity activity, Dialog dialog) {
        // Returns silently for a null, finishing or destroyed Activity; the dialog itself must be
        // non-null.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }
}
