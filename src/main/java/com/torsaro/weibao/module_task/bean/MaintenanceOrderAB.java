/*
 * Mutable holder for nine display fields of one maintenance order row, with only the implicit
 * constructor, so strings start null and the two counts start at 0. Nothing is computed here;
 * values are set from outside and read back unchanged.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * A maintenance order row (MaintenanceOrderAdapter): lift, time, overdue days, error count and type.
 */
public class MaintenanceOrderAB {
    private String plotName;
    private String liftName;
    private String registerCode;
    /**
     * A label string stored beside happenTime; the two are set separately and nothing here ties
     * one to the other.
     */
    private String timeLabel;
    private String happenTime;
    /**
     * Days overdue per the class comment; it starts at 0, and the setter accepts any int,
     * negatives included.
     */
    private int overdue;
    /**
     * Starts at 0 and, like overdue, is never checked.
     */
    private int errorCount;
    private String maintenanceTypeName;
    private String useUnitName;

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

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getMaintenanceTypeName() {
        return maintenanceTypeName;
    }

    public void setMaintenanceTypeName(String maintenanceTypeName) {
        this.maintenanceTypeName = maintenanceTypeName;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }
}
