/*
 * Mutable holder of five display strings for one approval-record row; it has no selection or
 * status field, and the implicit constructor leaves every field null.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * A row of the maintenance approval record list (MtApproveRecordActivity); submitTime holds the order's end time.
 */
public class MtApproveRecordAB {
    private String plotName;
    private String liftName;
    private String registerCode;
    /**
     * Same field name as in MtApproveAB and MtApproveViewAB, though here it carries another time;
     * the setter stores any string unchanged, with no format checked.
     */
    private String submitTime;
    private String maintenanceTypeName;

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

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getMaintenanceTypeName() {
        return maintenanceTypeName;
    }

    public void setMaintenanceTypeName(String maintenanceTypeName) {
        this.maintenanceTypeName = maintenanceTypeName;
    }
}
