/*
 * Holds one entry of a collect report list: id, title, the lift name and register code, a state
 * code with its display name, and a start time kept as text.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 采集列表条目
 */
public class CollectReportPageBean {
    private int id;
    private String title;
    private String liftName;
    private String liftRegisterCode;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int state;
    /**
     * Stored apart from state; nothing here derives one from the other.
     */
    private String stateName;
    /**
     * Kept as a String; nothing here parses it or checks its format.
     */
    private String startTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getLiftRegisterCode() {
        return liftRegisterCode;
    }

    public void setLiftRegisterCode(String liftRegisterCode) {
        this.liftRegisterCode = liftRegisterCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
