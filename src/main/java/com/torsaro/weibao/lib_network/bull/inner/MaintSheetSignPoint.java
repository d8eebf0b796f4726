/*
 * Serializable holder for one sign-in point, pairing the position code and point number with its
 * signed state, the signature image URL and the sign time.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.io.Serializable;

/**
 * A sign-in point of a maintenance position. state 1 means signed; the response may leave state
 * and pointNumber out, so both are boxed.
 */
public class MaintSheetSignPoint implements Serializable {
    private String positionCode;
    private Integer pointNumber;
    /**
     * Auto-unboxing a null here throws NullPointerException, so test it with
     * Integer.valueOf(1).equals(state) or check for null before comparing to 1.
     */
    private Integer state;
    private String signUrl;
    private String signTime;

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public Integer getPointNumber() {
        return pointNumber;
    }

    public void setPointNumber(Integer pointNumber) {
        this.pointNumber = pointNumber;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
