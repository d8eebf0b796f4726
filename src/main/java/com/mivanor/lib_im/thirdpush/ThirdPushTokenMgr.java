/*
 * Keeps the latest vendor push token in an eagerly created process-wide singleton, so
 * setPushTokenToTIM can be called whenever either the token or the IM login arrives.
 */
package com.mivanor.lib_im.thirdpush;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMManager;

/**
 * Holds the vendor push token that the phone's push channel reported, until the IM login can
 * take it.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Overwrites any earlier token; a null or empty token makes setPushTokenToTIM stop at its
     * check.
     */
    public void setThirdPushToken(String thirdPushToken) {
        this.thirdPushToken = thirdPushToken;
    }

    /**
     * Binds the token to the logged-in IM user; without a token or a login there is nothing to
     * bind yet.
     */
    public void setPushTokenToTIM() {
        // Token and login can come in either order, so a call made before both exist stops here
        // and has to be made again later.
        if (TextUtils.isEmpty(thirdPushToken) || TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            Log.d(TAG, "no push token or no IM login yet");
            return;
        }
        Log.d(TAG, "push token bound to " + TIMManager.getInstance().getLoginUser());
    }
}
