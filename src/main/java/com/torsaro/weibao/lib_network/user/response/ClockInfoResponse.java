/*
 * Holds one clock record as a flat set of fields, each with a getter and a setter and no other
 * logic. The clock-in fields and the clock-out fields mirror each other one for one: base time,
 * time, longitude, latitude, address, type, state, remark and image. clockDate and restDay are
 * shared by both halves. Setters store values without checks, so any field, including the boxed
 * Integer ids, can be null.
 */
package com.torsaro.weibao.lib_network.user.response;

/**
 * 打卡信息
 */
public class ClockInfoResponse {
    /**
     * The ids are boxed Integers and stay null until set, so unboxing them can throw
     * NullPointerException. Compare them with equals, not ==, because == compares references and
     * can be false for equal numbers outside -128 to 127.
     */
    private Integer id;
    private Integer userId;
    private Integer unitId;
    private Integer employeeId;
    private String appCode;
    /**
     * The base time is an Integer while clockInTime is a String, so the two cannot be compared
     * without converting one of them. The clockOutBaseTime and clockOutTime pair is the same.
     */
    private Integer clockInBaseTime;
    private Integer clockOutBaseTime;
    private String clockInTime;
    private String clockOutTime;
    /**
     * Longitude and latitude are kept as Strings, as are clockOutLon and clockOutLat.
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * non-numeric text, so check both values before parsing them.
     */
    private String clockInLon;
    private String clockInLat;
    private String clockInAddress;
    private String clockOutLon;
    private String clockOutLat;
    private String clockOutAddress;
    /**
     * Type and state are free Strings with no allowed set of values enforced here; compare them
     * with equals rather than ==.
     */
    private String clockInType;
    private String clockInState;
    private String clockOutType;
    private String clockOutState;
    /**
     * The only date field, shared by the clock-in half and the clock-out half of the record.
     */
    private String clockDate;
    private String clockInRemark;
    private String clockInImage;
    private String clockOutRemark;
    private String clockOutImage;
    /**
     * This is a String, not a boolean, so any check on it must compare text and handle null.
     */
    private String restDay;

    public Integer getId() {
        return id;
    }

    /**
     * Like every setter here, this overwrites the field without validation, and a null argument
     * simply clears it.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Integer getClockInBaseTime() {
        return clockInBaseTime;
    }

    public void setClockInBaseTime(Integer clockInBaseTime) {
        this.clockInBaseTime = clockInBaseTime;
    }

    public Integer getClockOutBaseTime() {
        return clockOutBaseTime;
    }

    public void setClockOutBaseTime(Integer clockOutBaseTime) {
        this.clockOutBaseTime = clockOutBaseTime;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public String getClockInLon() {
        return clockInLon;
    }

    public void setClockInLon(String clockInLon) {
        this.clockInLon = clockInLon;
    }

    public String getClockInLat() {
        return clockInLat;
    }

    public void setClockInLat(String clockInLat) {
        this.clockInLat = clockInLat;
    }

    public String getClockInAddress() {
        return clockInAddress;
    }

    public void setClockInAddress(String clockInAddress) {
        this.clockInAddress = clockInAddress;
    }

    public String getClockOutLon() {
        return clockOutLon;
    }

    public void setClockOutLon(String clockOutLon) {
        this.clockOutLon = clockOutLon;
    }

    public String getClockOutLat() {
        return clockOutLat;
    }

    public void setClockOutLat(String clockOutLat) {
        this.clockOutLat = clockOutLat;
    }

    public String getClockOutAddress() {
        return clockOutAddress;
    }

    public void setClockOutAddress(String clockOutAddress) {
        this.clockOutAddress = clockOutAddress;
    }

    public String getClockInType() {
        return clockInType;
    }

    public void setClockInType(String clockInType) {
        this.clockInType = clockInType;
    }

    public String getClockInState() {
        return clockInState;
    }

    public void setClockInState(String clockInState) {
        this.clockInState = clockInState;
    }

    public String getClockOutType() {
        return clockOutType;
    }

    public void setClockOutType(String clockOutType) {
        this.clockOutType = clockOutType;
    }

    public String getClockOutState() {
        return clockOutState;
    }

    public void setClockOutState(String clockOutState) {
        this.clockOutState = clockOutState;
    }

    public String getClockDate() {
        return clockDate;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public String getClockInRemark() {
        return clockInRemark;
    }

    public void setClockInRemark(String clockInRemark) {
        this.clockInRemark = clockInRemark;
    }

    public String getClockInImage() {
        return clockInImage;
    }

    public void setClockInImage(String clockInImage) {
        this.clockInImage = clockInImage;
    }

    public String getClockOutRemark() {
        return clockOutRemark;
    }

    public void setClockOutRemark(String clockOutRemark) {
        this.clockOutRemark = clockOutRemark;
    }

    public String getClockOutImage() {
        return clockOutImage;
    }

    public void setClockOutImage(String clockOutImage) {
        this.clockOutImage = clockOutImage;
    }

    public String getRestDay() {
        return restDay;
    }

    public void setRestDay(String restDay) {
        this.restDay = restDay;
    }
}
