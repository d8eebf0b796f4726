/*
 * Holds one lift's listing data: register code, name, plot, project, status code and name, lift
 * number and type, the ytFlag/ytStatus pair, a video state and three Boolean switches. Every field
 * is a wrapper type or String with a plain getter and setter, so any of them may be null when
 * unset.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class CLAALiftDTO {
    private String registerCode;
    private String liftName;
    private Integer plotId;
    private String plotName;
    /**
     * status and statusName are stored separately; setting one never updates the other.
     */
    private Integer status;
    private String statusName;
    private Integer projectId;
    /**
     * ytFlag is an Integer while ytStatus is a String; the class keeps no link between them.
     */
    private Integer ytFlag;
    private String ytStatus;
    private String liftNo;
    private String liftType;
    /**
     * Integer video state; the class assigns no meaning to particular values.
     */
    private Integer videoState;
    /**
     * Boolean wrappers, so null is possible alongside true and false; unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean voiceSwitch;
    private Boolean speedAdjust;
    private Boolean hiddenWatermark;

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public Integer getPlotId() {
        return plotId;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getYtFlag() {
        return ytFlag;
    }

    public void setYtFlag(Integer ytFlag) {
        this.ytFlag = ytFlag;
    }

    public String getYtStatus() {
        return ytStatus;
    }

    public void setYtStatus(String ytStatus) {
        this.ytStatus = ytStatus;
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

    public Integer getVideoState() {
        return videoState;
    }

    public void setVideoState(Integer videoState) {
        this.videoState = videoState;
    }

    /**
     * Named getVoiceSwitch rather than isVoiceSwitch because the type is Boolean, not boolean; the
     * same holds for the other two switch getters.
     */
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
}
