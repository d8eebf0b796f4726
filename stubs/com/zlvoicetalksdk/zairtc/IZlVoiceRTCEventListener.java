// Stand-in for the ZL voice-talk RTC SDK's event listener.
package com.zlvoicetalksdk.zairtc;

public interface IZlVoiceRTCEventListener {
    void onInitFailed(int ret, String reason);

    void onLoginSuccess();

    void onLoginError(int errCode);

    void onMakeCallError(int errCode, String msg);

    void onCallIncoming(String user);

    void onConnectedStart(int id);

    void onConnectTermanite(int id, String reason);
}
