/*
 * Static helpers that build, show and set up the module's two dialog types with a shared theme.
 * Each returns the shown dialog, or null when the context is null.
 */
package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.view.Window;

public class MyDialogUtil {

    /**
     * Returns null for a null context, so callers must check the result before using it.
     */
    public static MyDialog showMyDialog(boolean cancelable, boolean canceledOnTouchOutside,
                                        Context context, String title, String content, String leftStr, String rightStr,
                                        MyDialog.MyDialogClickListener myDialogClickListener) {
        MyDialog dialog = null;
        if (context != null){
            dialog = new MyDialog(context, R.style.theme_my_dialog, title, content, leftStr, rightStr);
            // Must come before show, because show runs onCreate and setContentView, after which a
            // window feature can no longer be requested.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.setUpdateDialogClickListener(myDialogClickListener);
        }
        return dialog;
    }

    /**
     * Unlike showMyDialog, this always allows cancelling with back; only cancelling on a touch
     * outside is configurable.
     */
    public static MyRedPacketDialog showRedPacketDialog(boolean canceledOnTouchOutside,
                                                        Context context, String money,
                                        MyRedPacketDialog.MyDialogClickListener myDialogClickListener) {
        MyRedPacketDialog dialog = null;
        if (context != null){
            dialog = new MyRedPacketDialog(context, R.style.theme_my_dialog, money);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(true);
            dialog.setDialogClickListener(myDialogClickListener);
        }
        return dialog;
    }

}
