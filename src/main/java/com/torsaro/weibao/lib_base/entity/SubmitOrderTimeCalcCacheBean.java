/*
 * Holds three moments of an order, start, end and submit, each twice: once as a string and once as
 * an elapsed-realtime count. Nothing here links the two forms or checks their order; each setter
 * stores its value alone.
 */
package com.torsaro.weibao.lib_base.entity;

/**
 * The times kept for one maintenance order while it is filled in: when the app started, ended
 * and submitted it, by the clock and by elapsed real time.
 */
public class SubmitOrderTimeCalcCacheBean {
    /**
     * The string fields stay null until set, and no format is imposed here.
     */
    private String appStartTime;
    private String appEndTime;
    private String appSubTime;
    /**
     * The long fields stay 0 until set; a difference such as end minus start gives a duration in
     * the same unit, e.g. 95000 minus 5000 gives 90000.
     */
    private long appStartElapsedRealtime;
    private long appEndElapsedRealtime;
    private long appSubElapsedRealtime;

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

    public long getAppStartElapsedRealtime() {
        return appStartElapsedRealtime;
    }

    public void setAppStartElapsedRealtime(long appStartElapsedRealtime) {
        this.appStartElapsedRealtime = appStartElapsedRealtime;
    }

    public long getAppEndElapsedRealtime() {
        return appEndElapsedRealtime;
    }

    public void setAppEndElapsedRealtime(long appEndElapsedRealtime) {
        this.appEndElapsedRealtime = appEndElapsedRealtime;
    }

    public long getAppSubElapsedRealtime() {
        return appSubElapsedRealtime;
    }

    public void setAppSubElapsedRealtime(long appSubElapsedRealtime) {
        this.appSubElapsedRealtime = appSubElapsedRealtime;
    }
}
