/*
 * Read-only view of one alarm work order; with no constructor or setters, its fields can only be
 * filled from outside by reflection, such as a JSON mapper, and an object built with new holds all
 * nulls and plotId 0.
 */
package com.torsaro.weibao.lib_network.bull.inner;

/**
 * An alarm work order in the alarm lists. registCode is the lift's register code.
 */
public class WorkOrderDTO {
    private String errorNo;
    private String taskId;
    private String eventType;
    private String eventTypeName;
    private String dealType;
    private String happenTime;
    /**
     * Primitive, so an absent plot id reads as 0 and cannot be told apart from a real 0.
     */
    private int plotId;
    private String plotName;
    private String liftName;
    private String registCode;

    public String getErrorNo() {
        return errorNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getDealType() {
        return dealType;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public int getPlotId() {
        return plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getRegistCode() {
        return registCode;
    }
}
