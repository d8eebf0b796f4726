/*
 * Carries the result of a request to join a unit as a Serializable bean with getter and setter
 * pairs and no logic of its own.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;

/**
 * 加入部门
 */
public class Register2UnitRsp implements Serializable {

    private String applyTime;
    private String applyUnitName;
    private String approvalOrderNo;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0, whereas
     * unitId below can be null.
     */
    private int resultCode;
    private Integer unitId;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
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

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }
}
