/*
 * Holds the alarm playback detail as the server sends it: the alarm's number, type code and type
 * name, start time, and where it happened (plot, location, lift, register code, unit). Only
 * getters exist, so values are set by deserialization and read as they are.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * Playback detail of an alarm. plotId comes as text and may be null.
 */
public class PlayBackVideoResponse {
    private String alarmNo;
    private String alarmType;
    private String alarmTypeName;
    private String alarmStartTime;
    /**
     * Kept as text, so a caller that needs a number has to parse it and handle null first.
     */
    private String plotId;
    private String locationName;
    private String liftName;
    private String registerCode;
    private String unitName;

    public String getAlarmNo() {
        return alarmNo;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public String getPlotId() {
        return plotId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getUnitName() {
        return unitName;
    }
}
