/*
 * Holds clock address, date, image, latitude, longitude, remark, status and type values as a
 * mutable holder with no validation, built either empty or from all eight values at once.
 */
package com.torsaro.weibao.lib_network.user.request;

public class DoClockRequest {
    private String clockAddress;
    private String clockDate;
    private String clockImage;
    /**
     * Latitude, longitude and the date are Strings, so nothing here parses or range-checks them
     * and the caller's formatting is kept as is.
     */
    private String clockLat;
    private String clockLon;
    private String clockRemark;
    /**
     * Status and type are raw ints with no range check or named constants limiting them.
     */
    private int clockStatus;
    private int clockType;

    /**
     * Leaves the strings null and clockStatus and clockType at 0, to be filled through setters.
     */
    public DoClockRequest() {
    }

    /**
     * Takes all eight fields positionally; clockLat and clockLon are adjacent Strings, so swapping
     * them still compiles without warning.
     */
    public DoClockRequest(String clockAddress, String clockDate, String clockImage, String clockLat, String clockLon, String clockRemark, int clockStatus, int clockType) {
        this.clockAddress = clockAddress;
        this.clockDate = clockDate;
        this.clockImage = clockImage;
        this.clockLat = clockLat;
        this.clockLon = clockLon;
        this.clockRemark = clockRemark;
        this.clockStatus = clockStatus;
        this.clockType = clockType;
    }

    public String getClockAddress() {
        return clockAddress;
    }

    public void setClockAddress(String clockAddress) {
        this.clockAddress = clockAddress;
    }

    public String getClockDate() {
        return clockDate;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public String getClockImage() {
        return clockImage;
    }

    public void setClockImage(String clockImage) {
        this.clockImage = clockImage;
    }

    public String getClockLat() {
        return clockLat;
    }

    public void setClockLat(String clockLat) {
        this.clockLat = clockLat;
    }

    public String getClockLon() {
        return clockLon;
    }

    public void setClockLon(String clockLon) {
        this.clockLon = clockLon;
    }

    public String getClockRemark() {
        return clockRemark;
    }

    public void setClockRemark(String clockRemark) {
        this.clockRemark = clockRemark;
    }

    public int getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(int clockStatus) {
        this.clockStatus = clockStatus;
    }

    public int getClockType() {
        return clockType;
    }

    public void setClockType(int clockType) {
        this.clockType = clockType;
    }
}
