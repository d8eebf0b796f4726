// Stand-in for the ZL voice-talk RTC SDK's ZlVoiceRTC: there is no voice server, so logins and calls fail.
package com.zlvoicetalksdk.zairtc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ZlVoiceRTC {
    private static final int ERROR_NO_SERVER = -1;
    private static ZlVoiceRTC instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IZlVoiceRTCEventListener listener;
    private boolean audioEnabled = true;

    private ZlVoiceRTC(IZlVoiceRTCEventListener listener) {
        this.listener = listener;
    }

    public static ZlVoiceRTC Create(Activity activity, IZlVoiceRTCEventListener listener, ZlVoiceRTCConfigure configure) {
        instance = new ZlVoiceRTC(listener);
        return instance;
    }

    public static void Destory() {
        instance = null;
    }

    public void LoginIn(String account, String password, String url) {
        handler.post(() -> listener.onLoginError(ERROR_NO_SERVER));
    }

    public void RefreshLogin() {
        handler.post(() -> listener.onLoginError(ERROR_NO_SERVER));
    }

    public void MakeCall(String account) {
        handler.post(() -> listener.onMakeCallError(ERROR_NO_SERVER, "not logged in: no voice server"));
    }

    public void TerminateCall(int id) {
    }

    public void SetAudioEnable(boolean enable) {
        audioEnabled = enable;
    }
}
