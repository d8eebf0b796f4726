/*
 * Mutable holder for one row of the approval list: six display strings plus a selected flag. The
 * implicit constructor leaves every string null and selected false, so rows start unselected until
 * setSelected is called.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * A maintenance order waiting for approval (MaintenanceApproveAdapter), with its selection in multi-select mode.
 */
public class MtApproveAB {
    private String plotName;
    private String liftName;
    private String registerCode;
    private String submitTime;
    private String maintenanceTypeName;
    private String maintenanceStatusName;
    /**
     * The only field here that is not display data. Toggling it changes nothing else in this
     * object, so a count of selected rows has to be worked out by scanning the list.
     */
    private boolean selected;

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

    public String getMaintenanceStatusName() {
        return maintenanceStatusName;
    }

    public void setMaintenanceStatusName(String maintenanceStatusName) {
        this.maintenanceStatusName = maintenanceStatusName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
