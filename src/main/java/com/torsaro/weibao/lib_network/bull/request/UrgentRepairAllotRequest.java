/*
 * Built empty and filled field by field through setters before being sent; only stopTime can be
 * read back, so the caller can check the stop time it has set.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Dispatch (or stash) of an urgent repair order. users holds the chosen workers' user ids; a null
 * field is left out of the body.
 */
public class UrgentRepairAllotRequest {
    private String orderNo;
    /**
     * Boxed, so an unset project stays null instead of becoming 0.
     */
    private Integer projectId;
    private String projectName;
    private String registCode;
    private String liftName;
    private String stopTime;
    /**
     * trapFlag is text, not a boolean; its values are whatever codes the caller sets.
     */
    private String trapFlag;
    private String repairReasonCode;
    private String repairReasonDes;
    private String des;
    /**
     * Holds the user ids as passed; the list itself is stored, not a copy.
     */
    private List<Integer> users;
    private String reportPersonName;
    private String reportPersonPhone;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRegistCode(String registCode) {
        this.registCode = registCode;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    /**
     * The only getter; every other field is write-only here.
     */
    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTrapFlag(String trapFlag) {
        this.trapFlag = trapFlag;
    }

    public void setRepairReasonCode(String repairReasonCode) {
        this.repairReasonCode = repairReasonCode;
    }

    public void setRepairReasonDes(String repairReasonDes) {
        this.repairReasonDes = repairReasonDes;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Replaces the whole list; there is no way here to add one user at a time.
     */
    public void setUsers(List<Integer> users) {
        this.users = users;
    }

    public void setReportPersonName(String reportPersonName) {
        this.reportPersonName = reportPersonName;
    }

    public void setReportPersonPhone(String reportPersonPhone) {
        this.reportPersonPhone = reportPersonPhone;
    }
}
