/*
 * Read-only login result: the token, the user and unit identity, a nested UserInfo, and extra
 * strings such as msgId, timAccount, timSig, showMsg, downloadUrl and serviceTel. userId and
 * applyStatus are primitives and read 0 when absent, and initialLogin is false unless the payload
 * sets it.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.user.inner.UserInfo;

public class LoginUsingPOSTResponse {
    private String token;
    private String msgId;
    private int userId;
    private String userCode;
    private String userName;
    /**
     * Nullable, unlike userId, so a missing unit can be told apart from a unit numbered 0.
     */
    private Integer unitId;
    private String unitName;
    private UserInfo userInfo;
    private boolean initialLogin;
    private int applyStatus;
    private String timAccount;
    private String timSig;
    private String showMsg;
    private String downloadUrl;
    private String serviceTel;

    public String getToken() {
        return token;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isInitialLogin() {
        return initialLogin;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getTimAccount() {
        return timAccount;
    }

    public String getTimSig() {
        return timSig;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getServiceTel() {
        return serviceTel;
    }
}
