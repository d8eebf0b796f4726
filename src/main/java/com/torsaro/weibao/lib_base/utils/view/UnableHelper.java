/*
 * Shows and hides a single blocking full-screen dialog, held by the enum's one instance Ins so
 * that any caller can dismiss a dialog another caller showed. show and showWithStatus build the
 * dialog only for a live Activity and reuse one that is already showing. hide dismisses it and
 * clears the reference, so the next show builds a fresh dialog.
 */
package com.torsaro.weibao.lib_base.utils.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Window;

import com.torsaro.weibao.lib_base.R;

public enum UnableHelper {
    Ins;
    Dialog dialog;

    public Dialog show(Context context){
        if(!isValid(context)){
            return null;
        }
        // A second call while a dialog is showing returns the existing one, even if it belongs to
        // another Activity, so only one overlay exists at a time.
        if(dialog!=null && dialog.isShowing()) return dialog;
        dialog = new Dialog(context, R.style.almost_full_screen_dialog);
        dialog.setContentView(R.layout.unable_view);
        dialog.show();
        return dialog;
    }

    public Dialog showWithStatus(Context context){
        if(!isValid(context)){
            return null;
        }
        if(dialog!=null && dialog.isShowing()) return dialog;
        dialog = new Dialog(context, R.style.almost_full_screen_dialog);
        dialog.setContentView(R.layout.unable_view);
        setStatusBarTranslucent(dialog);
        dialog.show();
        return dialog;
    }

    public void hide(){
        if(dialog!=null){
            if(dialog!=null){
                try{
                    dialog.dismiss();
                }catch (Exception e){
                    Log.e("UnableHelper", "maybe call hide in not main thread", e);
                }
            }
            // The reference is cleared even when dismiss throws, so the helper does not keep a
            // dialog it failed to close.
            dialog = null;
        }
    }

    private boolean isValid(Context context){
        if(context==null) return false;
        // An Application or service context cannot host this dialog, so null is returned instead.
        if(!(context instanceof Activity)) return false;
        return !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();

    }


    public static void setStatusBarTranslucent(Dialog dialog){
        try {
            // API 21 is the first level that has setStatusBarColor; below it this method does
            // nothing.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = dialog.getWindow();
                if (Build.VERSION.SDK_INT >= 23) {
                    // fullscreen layout with light status bar icons
                    window.getDecorView().setSystemUiVisibility(9216);
                } else {
                    window.getDecorView().setSystemUiVisibility(1280);
                }
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("UnableHelper", "setStatusBarTranslucent err: " + e.getMessage());
        }
    }
}
