/*
 * Holds the real-time monitoring details for one lift: identifiers, plot and project, status codes
 * with display names, and feature switches, as plain fields with getters and setters. All numeric
 * and boolean fields are primitives, so any value that was never set reads as 0 or false. It
 * implements neither Serializable nor Parcelable, unlike several sibling response classes.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class RealMonitorResponse {

    // 是否隐藏水印
    private boolean hiddenWatermark;
    private String liftName;
    private String liftNo;
    private String liftType;
    private int plotId;
    private String plotName;
    private int projectId;
    private String registerCode;
    /**
     * Primitive, so a missing value cannot be told apart from an explicit false.
     */
    private boolean speedAdjust;
    /**
     * The numeric status and statusName are stored independently. Nothing here keeps the name in
     * step with the code.
     */
    private int status;
    private String statusName;
    /**
     * An int state code. A value that was never set reads as 0, the same as an explicit 0.
     */
    private int videoState;
    private String unitName;
    private boolean voiceSwitch;
    /**
     * ytFlag as an int and ytStatus as a string are kept side by side with no conversion between
     * them.
     */
    private int ytFlag;
    private String ytStatus;

    /**
     * Boolean getters use the "is" prefix, following the JavaBeans rule for primitive boolean
     * properties.
     */
    public boolean isHiddenWatermark() {
        return hiddenWatermark;
    }

    public void setHiddenWatermark(boolean hiddenWatermark) {
        this.hiddenWatermark = hiddenWatermark;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getLiftNo() {
        return liftNo;
    }

    public void setLiftNo(String liftNo) {
        this.liftNo = liftNo;
    }

    public String getLiftType() {
        return liftType;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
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

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public boolean isSpeedAdjust() {
        return speedAdjust;
    }

    public void setSpeedAdjust(boolean speedAdjust) {
        this.speedAdjust = speedAdjust;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    /**
     * Returns false when the value was never set, since the field is a primitive boolean.
     */
    public boolean isVoiceSwitch() {
        return voiceSwitch;
    }

    public void setVoiceSwitch(boolean voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    public String getYtStatus() {
        return ytStatus;
    }

    public void setYtStatus(String ytStatus) {
        this.ytStatus = ytStatus;
    }

    /**
     * These accessors come last, while unitName is declared in the middle of the fields. Member
     * order has no effect on how the bean behaves.
     */
    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
