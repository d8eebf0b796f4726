/*
 * The single enum constant keeps one dialog per Context in a WeakHashMap with weakly held values,
 * so the map keeps neither a closed activity nor its dialog alive. show ignores non-Activity
 * contexts and finishing activities, reuses a live dialog and shows it only if it is hidden. hide
 * removes the entry and dismisses the dialog, so the next show builds a new one.
 */
package com.torsaro.weibao.lib_base.utils.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 加载中对话框：每个页面一个，show/hide 成对调用
 */
public enum DialogDisplayHelper {
    Ins;

    private final Map<Context, WeakReference<ProgressDialog>> mDialogs = new WeakHashMap<>();

    public void show(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        WeakReference<ProgressDialog> ref = mDialogs.get(context);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
            mDialogs.put(context, new WeakReference<>(dialog));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide(Context context) {
        WeakReference<ProgressDialog> ref = mDialogs.remove(context);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
