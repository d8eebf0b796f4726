/*
 * Mutable holder for one lift in a tracked project. Ids and status use boxed Integer, so they stay
 * null until set and a missing value can be told apart from 0. cloudLift is a primitive and starts
 * false.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 位置追踪项目下的电梯条目
 */
public class PTProjectLiftAB {
    private String registerCode;
    private String name;
    /**
     * Boxed Integer; unboxing it into an int while it is still null throws NullPointerException.
     */
    private Integer plotId;
    private String plotName;
    private boolean cloudLift;
    /**
     * Kept next to authStatusName; the code and its text are set separately and nothing here keeps
     * them matching.
     */
    private Integer authStatus;
    private String authStatusName;
    private String deviceCode;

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

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
