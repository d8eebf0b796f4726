/*
 * Holds three time strings and two durations, all set and read through plain accessors with no
 * checks tying them together.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Start, end and submit times of a maintenance order, with the measured durations in
 * milliseconds. A duration left null was not measured and is not sent.
 */
public class SubmitOrderTimeCalcBean {
    /**
     * The three times stay text as given; nothing here derives startTend or endTsub from them, so
     * the caller sets each duration itself, for example 90000 for an order ended a minute and a
     * half after it started.
     */
    private String appStartTime;
    private String appEndTime;
    private String appSubTime;
    /** 开始到结束耗时 */
    private Long startTend;
    /** 结束到提交耗时 */
    private Long endTsub;

    public String getAppStartTime() {
        return appStartTime;
    }

    public void setAppStartTime(String appStartTime) {
        this.appStartTime = appStartTime;
    }

    public String getAppEndTime() {
        return appEndTime;
    }

    public void setAppEndTime(String appEndTime) {
        this.appEndTime = appEndTime;
    }

    public String getAppSubTime() {
        return appSubTime;
    }

    public void setAppSubTime(String appSubTime) {
        this.appSubTime = appSubTime;
    }

    /**
     * Returns a boxed Long, so unboxing a null result into a long throws NullPointerException; the
     * same holds for getEndTsub.
     */
    public Long getStartTend() {
        return startTend;
    }

    public void setStartTend(Long startTend) {
        this.startTend = startTend;
    }

    public Long getEndTsub() {
        return endTsub;
    }

    public void setEndTsub(Long endTsub) {
        this.endTsub = endTsub;
    }
}
