/*
 * Holds one historical alarm entry: alarm, repair and feedback numbers, the register code, a
 * realType flag, remarks, the user and unit master, creation time and a fault reason code with its
 * name and free-text other reason. Every field has a plain getter and setter with no checks.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class LiftHistoryWarnRsp {
    private String alarmNo;
    private String registerCode;
    /**
     * Primitive boolean, so it reads false when never set; both getRealType and isRealType return
     * this same value.
     */
    private boolean realType;
    private String remarks;
    private String userName;
    /**
     * Integer ids stay null when unset; unboxing them into int throws NullPointerException.
     */
    private Integer userId;
    private Integer unitMasterId;
    private String repairNo;
    private String createTime;
    private String feedbackNo;

    /**
     * faultReason, faultReasonName and faultOtherReason are set independently; the class never
     * fills the name from the code or checks the other reason against it.
     */
    private Integer faultReason;
    private String faultReasonName;
    private String faultOtherReason;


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

    public boolean getRealType() {
        return realType;
    }

    public void setRealType(boolean realType) {
        this.realType = realType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUserName() {
        return userName;

    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUnitMasterId() {
        return unitMasterId;
    }

    public void setUnitMasterId(Integer unitMasterId) {
        this.unitMasterId = unitMasterId;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFeedbackNo() {
        return feedbackNo;
    }

    public void setFeedbackNo(String feedbackNo) {
        this.feedbackNo = feedbackNo;
    }

    /**
     * Second getter for realType, identical to getRealType; tools that follow JavaBeans naming for
     * booleans look for this is-form.
     */
    public boolean isRealType() {
        return realType;
    }

    public Integer getFaultReason() {
        return faultReason;
    }

    public void setFaultReason(Integer faultReason) {
        this.faultReason = faultReason;
    }

    public String getFaultReasonName() {
        return faultReasonName;
    }

    public void setFaultReasonName(String faultReasonName) {
        this.faultReasonName = faultReasonName;
    }

    public String getFaultOtherReason() {
        return faultOtherReason;
    }

    public void setFaultOtherReason(String faultOtherReason) {
        this.faultOtherReason = faultOtherReason;
    }
}
