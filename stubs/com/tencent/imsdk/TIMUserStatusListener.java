// Stand-in for Tencent IM SDK v4's TIMUserStatusListener.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
