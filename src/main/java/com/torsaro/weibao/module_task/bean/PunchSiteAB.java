/*
 * Mutable holder for one punch site with coordinates, built only through its five-argument
 * constructor; tempId has no setter, so it is fixed once the site is made.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 打卡地点条目
 */
public class PunchSiteAB {
    /** 本地临时 id，用于列表中定位条目 */
    private int tempId;
    /** 地点名称 */
    private String address1;
    /** 详细地址 */
    private String address2;
    /**
     * Stored as given with no range check, so a value outside -90 to 90 is kept.
     */
    private double latitude;
    /**
     * Stored as given, with no range check, as for latitude.
     */
    private double longitude;

    public PunchSiteAB(int tempId, String address1, String address2, double latitude, double longitude) {
        this.tempId = tempId;
        this.address1 = address1;
        this.address2 = address2;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getTempId() {
        return tempId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
