/*
 * Describes one lift in the cloud lift authorisation request list. It holds the register code, the
 * name, the plot it belongs to, whether it is a cloud lift, the auth status as a code plus display
 * name, and a selected flag for the list. All fields are plain mutable values with no checks.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 云梯授权申请中的电梯条目
 */
public class CloudLiftAuthApplyLiftAB {
    private String registerCode;
    private String name;
    /**
     * Boxed, so it stays null until set, unlike the boolean fields, which start false.
     */
    private Integer plotId;
    private String plotName;
    private boolean cloudLift;
    /**
     * The code and authStatusName are stored separately; nothing here keeps them consistent.
     */
    private Integer authStatus;
    private String authStatusName;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPlotId() {
        return plotId;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public boolean isCloudLift() {
        return cloudLift;
    }

    public void setCloudLift(boolean cloudLift) {
        this.cloudLift = cloudLift;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthStatusName() {
        return authStatusName;
    }

    public void setAuthStatusName(String authStatusName) {
        this.authStatusName = authStatusName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
