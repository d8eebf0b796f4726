/*
 * Holds one lift's identity (plot, name, type, register code) plus its monitoring settings: video
 * state and the voice, speed and watermark flags. It can be filled field by field, from five
 * location values, or from a RealMonitorResponse. It is Serializable, and LiftEventBeanInfo
 * extends it and reads the protected fields directly.
 */
package com.torsaro.weibao.lib_base.entity;

import com.torsaro.weibao.lib_network.bull.response.RealMonitorResponse;

import java.io.Serializable;

public class LiftVideoAudioBean implements Serializable {
    /**
     * Is -1 after the no-argument constructor until setPlotId is called; the other two
     * constructors take the supplied value.
     */
    protected int plotId;
    protected String plotName;
    protected String liftName;
    protected String liftType;
    protected String registerCode;
    /**
     * Package-private, so same-package classes can read and write these directly as well as
     * through the accessors.
     */
    String ytStatus;
    String liftNo;
    /**
     * Boxed types stay null unless the RealMonitorResponse constructor or a setter fills them, so
     * callers unboxing them must check for null first.
     */
    private Integer videoState;
    private Boolean voiceSwitch;
    private Boolean speedAdjust;
    private Boolean hiddenWatermark;
    /**
     * No constructor assigns this, so it starts at 0 and changes only through setWbFlag.
     */
    int wbFlag;
    private String unitName;

    public LiftVideoAudioBean() {
        this.plotId = -1;
    }

    public LiftVideoAudioBean(int plotId, String plotName, String liftName, String liftType, String registerCode) {
        // Leaves ytStatus, liftNo, the boxed flags and unitName null, and wbFlag 0.
        this.plotId = plotId;
        this.plotName = plotName;
        this.liftName = liftName;
        this.liftType = liftType;
        this.registerCode = registerCode;
    }

    public LiftVideoAudioBean(RealMonitorResponse response) {
        // Copies every field except wbFlag from the response; the is-prefixed getters fill the
        // Boolean flags.
        this.plotId = response.getPlotId();
        this.plotName = response.getPlotName();
        this.liftName = response.getLiftName();
        this.registerCode = response.getRegisterCode();
        this.liftType = response.getLiftType();
        this.ytStatus = response.getYtStatus();
        this.liftNo = response.getLiftNo();
        this.videoState = response.getVideoState();
        this.voiceSwitch = response.isVoiceSwitch();
        this.speedAdjust = response.isSpeedAdjust();
        this.hiddenWatermark = response.isHiddenWatermark();
        this.unitName = response.getUnitName();
    }

    public String getLiftNo() {
        return liftNo;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getLiftType() {
        return liftType;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getYtStatus() {
        return ytStatus;
    }

    public void setYtStatus(String ytStatus) {
        this.ytStatus = ytStatus;
    }

    public int getWbFlag() {
        return wbFlag;
    }

    public void setWbFlag(int wbFlag) {
        this.wbFlag = wbFlag;
    }

    public void setLiftNo(String liftNo) {
        this.liftNo = liftNo;
    }

    public Boolean getVoiceSwitch() {
        return voiceSwitch;
    }

    public void setVoiceSwitch(Boolean voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    public Boolean getSpeedAdjust() {
        return speedAdjust;
    }

    public void setSpeedAdjust(Boolean speedAdjust) {
        this.speedAdjust = speedAdjust;
    }

    public Boolean getHiddenWatermark() {
        return hiddenWatermark;
    }

    public void setHiddenWatermark(Boolean hiddenWatermark) {
        this.hiddenWatermark = hiddenWatermark;
    }

    public Integer getVideoState() {
        return videoState;
    }

    public void setVideoState(Integer videoState) {
        this.videoState = videoState;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
