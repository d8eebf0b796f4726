/*
 * Holds a registering user's details together with the unit application that goes with them. guid
 * and phone can only be written, while the other fields can be both read and written. unitId is an
 * Integer, so it can stay null when no unit is set, whereas status and guid default to 0.
 */
package com.torsaro.weibao.lib_network.user.inner;

public class RegisterUserInfo {
    private int guid;
    private String name;
    private String phone;
    private int status;
    private Integer unitId;
    private String applyUnitName;
    private String approvalOrderNo;

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public String getApplyUnitName() {
        return applyUnitName;
    }

    public void setApplyUnitName(String applyUnitName) {
        this.applyUnitName = applyUnitName;
    }

    public String getApprovalOrderNo() {
        return approvalOrderNo;
    }

    public void setApprovalOrderNo(String approvalOrderNo) {
        this.approvalOrderNo = approvalOrderNo;
    }
}
