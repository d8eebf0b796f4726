/*
 * A read-only reply with unitId, username, qrCode and expiredTime. The expiry stays a string, so
 * callers must parse it before comparing times.
 */
package com.torsaro.weibao.lib_network.user.response;

public class RegisterQrRsp {
    private Integer unitId;
    private String username;
    private String qrCode;
    private String expiredTime;

    public Integer getUnitId() {
        return unitId;
    }

    public String getUsername() {
        return username;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getExpiredTime() {
        return expiredTime;
    }
}
