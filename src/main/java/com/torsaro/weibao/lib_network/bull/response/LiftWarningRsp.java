/*
 * Carries one lift alarm record as plain private fields with a getter and a setter each, and no
 * logic linking them. Implementing Serializable lets instances go through standard Java object
 * serialization. Alarm times stay as raw strings, and nothing here parses them. The two Integer
 * fields are boxed, so they stay null when never set, unlike a primitive int, which would read as
 * 0.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.io.Serializable;

public class LiftWarningRsp implements Serializable {
    private String alarmName;
    private String alarmNo;
    private String registerCode;
    /**
     * Boxed, so this can be null. Code that unboxes it into an int, for example in a switch,
     * throws NullPointerException when the status was never filled in.
     */
    private Integer alarmStatus;
    private String alarmTime;
    private String alarmEndTime;
    private String liftTypeName;
    private String brandName;
    private String liftEquipmentName;

    /**
     * An Integer, while the other time-like fields are strings. It is null until set, and the
     * getter returns it as it is.
     */
    private Integer alarmDate;

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmNo() {
        return alarmNo;
    }

    public void setAlarmNo(String alarmNo) {
        this.alarmNo = alarmNo;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public Integer getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(Integer alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLiftEquipmentName() {
        return liftEquipmentName;
    }

    public void setLiftEquipmentName(String liftEquipmentName) {
        this.liftEquipmentName = liftEquipmentName;
    }

    public Integer getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(Integer alarmDate) {
        this.alarmDate = alarmDate;
    }
}
