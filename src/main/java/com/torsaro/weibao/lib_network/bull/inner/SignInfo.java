/*
 * Plain holder of one signature record: the image path, the signer's user id, name, phone and role
 * code, the creation time, the signature type and the position as latitude and longitude text.
 */
package com.torsaro.weibao.lib_network.bull.inner;

/**
 * A signature on a maintenance order. signType "1" marks the use unit's signature; a worker's
 * leaves it null. lat and lon stay null until a location fix arrives.
 */
public class SignInfo {
    private String path;
    /**
     * Test with "1".equals(signType) so that the null held by a worker's signature does not throw.
     */
    private String signType;
    /**
     * Primitive int, so a missing user id reads as 0 instead of null.
     */
    private int userId;
    private String userName;
    private String phone;
    private String roleCode;
    private String createTime;
    /**
     * lat and lon are set separately, so treat the position as usable only when both are non-null,
     * and parse them before doing any arithmetic.
     */
    private String lat;
    private String lon;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
