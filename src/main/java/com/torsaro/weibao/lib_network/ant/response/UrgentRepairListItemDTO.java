/*
 * Read-only row of the list that urgentRepairServerList returns, holding order, lift, place,
 * project, people, reason, status and fee data. Every number is boxed, so any value the server
 * leaves out stays null instead of 0. Callers must check for null before unboxing ids or doing
 * arithmetic on the fees. Times, statuses and flags stay strings exactly as received and are not
 * parsed here.
 */
package com.torsaro.weibao.lib_network.ant.response;

public class UrgentRepairListItemDTO {
    /**
     * Time strings are kept in whatever format the server sends; nothing here parses or checks
     * them.
     */
    private String createTime;
    private Integer createUser;
    private String createUserName;
    private String createUserPhone;
    /**
     * Fees may be null independently of one another; summing debugFee, humanFee and partsFee needs
     * each one checked, because adding a null Double to 2.0 unboxes it and throws
     * NullPointerException.
     */
    private Double debugFee;
    private Integer dept;
    private String deptName;
    private String des;
    private String endTime;
    private String handleResult;
    private Double humanFee;
    /**
     * Boxed order id; null when the reply omits it.
     */
    private Integer id;
    private String liftName;
    private String orderNo;
    private String ownNumber;
    private Double partsFee;
    private Integer plotId;
    private String plotName;
    private Integer projectId;
    private String projectName;
    private String registCode;
    /**
     * Person id as a boxed Integer, with the name and phone in separate strings that may each be
     * null.
     */
    private Integer repairPerson;
    private String repairPersonName;
    private String repairPersonPhone;
    private String repairReasonCode;
    private String repairReasonDes;
    private String reportPersonName;
    private String reportPersonPhone;
    private String startTime;
    /**
     * A String here, unlike the Integer status of LiftDetailResponse, so compare it with equals
     * against string values.
     */
    private String status;
    private String statusName;
    private String stopTime;
    /**
     * trap, trapFlag and trapName are three independent strings; nothing here keeps them
     * consistent with one another.
     */
    private String trap;
    private String trapFlag;
    private String trapName;
    /**
     * Boxed, so it is null when absent.
     */
    private Integer unitMasterId;
    private String userStr;

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCreateUser() {
        return createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    /**
     * Returns the boxed value as it is, so a null fee reaches the caller unchanged.
     */
    public Double getDebugFee() {
        return debugFee;
    }

    public Integer getDept() {
        return dept;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDes() {
        return des;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public Double getHumanFee() {
        return humanFee;
    }

    /**
     * Null when absent, so it cannot be unboxed without a check.
     */
    public Integer getId() {
        return id;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public Double getPartsFee() {
        return partsFee;
    }

    public Integer getPlotId() {
        return plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRegistCode() {
        return registCode;
    }

    public Integer getRepairPerson() {
        return repairPerson;
    }

    public String getRepairPersonName() {
        return repairPersonName;
    }

    public String getRepairPersonPhone() {
        return repairPersonPhone;
    }

    public String getRepairReasonCode() {
        return repairReasonCode;
    }

    public String getRepairReasonDes() {
        return repairReasonDes;
    }

    public String getReportPersonName() {
        return reportPersonName;
    }

    public String getReportPersonPhone() {
        return reportPersonPhone;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * statusName is kept apart from status, so showing it needs no lookup of the status code.
     */
    public String getStatusName() {
        return statusName;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTrap() {
        return trap;
    }

    public String getTrapFlag() {
        return trapFlag;
    }

    public String getTrapName() {
        return trapName;
    }

    public Integer getUnitMasterId() {
        return unitMasterId;
    }

    public String getUserStr() {
        return userStr;
    }
}
