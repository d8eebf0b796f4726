/*
 * Carries a username, phone and qrStr, and is Serializable for Java serialization. Only qrStr is
 * writable, so a caller can replace it after parsing.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;

public class NumberInfo4Qr implements Serializable {
    private String username;
    private String mobilePhone;
    private String qrStr;

    public String getUsername() {
        return username;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getQrStr() {
        return qrStr;
    }

    public void setQrStr(String qrStr) {
        this.qrStr = qrStr;
    }
}
