/*
 * Immutable log entry for an urgent repair: the constructor sets every field once, and the getters
 * return them unchanged, including the picture list by reference.
 */
package com.torsaro.weibao.module_task.bean;

import java.util.List;

/**
 * One entry of an urgent repair's process log: its status, when, what was done and its photos.
 */
public class UrgentRepairProcessLog {
    /**
     * Numeric status code, with statusName as its display text; the bean does not check that the
     * two agree.
     */
    private final int status;
    private final String statusName;
    private final String time;
    private final String log;
    /**
     * The caller's list as passed, which may be null or empty.
     */
    private final List<String> logPics;

    public UrgentRepairProcessLog(int status, String statusName, String time, String log, List<String> logPics) {
        this.status = status;
        this.statusName = statusName;
        this.time = time;
        this.log = log;
        this.logPics = logPics;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTime() {
        return time;
    }

    public String getLog() {
        return log;
    }

    public List<String> getLogPics() {
        return logPics;
    }
}
