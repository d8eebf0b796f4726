/*
 * Holds five String values with get/set pairs and no validation. Even the fields whose names read
 * as yes/no flags, isHavePeople and isMaintenance, and also shockFloor are Strings, so callers
 * must compare or parse the text themselves.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class AlarmCheckObject {
    private String alarmEvent;
    private String isHavePeople;
    private String isMaintenance;
    private String shockFloor;
    private String specialEvent;

    public String getAlarmEvent() {
        return alarmEvent;
    }

    public void setAlarmEvent(String alarmEvent) {
        this.alarmEvent = alarmEvent;
    }

    /**
     * Named getIsHavePeople rather than isHavePeople because the field is a String, not a boolean.
     */
    public String getIsHavePeople() {
        return isHavePeople;
    }

    public void setIsHavePeople(String isHavePeople) {
        this.isHavePeople = isHavePeople;
    }

    public String getIsMaintenance() {
        return isMaintenance;
    }

    public void setIsMaintenance(String isMaintenance) {
        this.isMaintenance = isMaintenance;
    }

    public String getShockFloor() {
        return shockFloor;
    }

    public void setShockFloor(String shockFloor) {
        this.shockFloor = shockFloor;
    }

    public String getSpecialEvent() {
        return specialEvent;
    }

    public void setSpecialEvent(String specialEvent) {
        this.specialEvent = specialEvent;
    }
}
