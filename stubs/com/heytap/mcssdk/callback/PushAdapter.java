// Stand-in for OPPO/HeyTap push com.heytap.mcssdk.callback.PushAdapter: push callbacks that do nothing unless overridden.
package com.heytap.mcssdk.callback;

public abstract class PushAdapter {
    /** code 0: registered, with the push token. */
    public void onRegister(int code, String registerId) {
    }
}
