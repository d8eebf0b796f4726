/*
 * Immutable value for one state tab: every field is set once in the constructor and read back
 * through getters.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * One state tab of today's maintenance list: the state's name and code, how many orders stand in it, and whether
 * the tab counts only the orders near the user.
 */
public class TodayMaintenanceStateBean {
    private final String statusName;
    /**
     * The state's code as a string, kept apart from statusName, which is the text shown on the
     * tab.
     */
    private final String status;
    /**
     * A count fixed at construction; a changed count needs a new bean.
     */
    private final int num;
    private final boolean nearBy;

    public TodayMaintenanceStateBean(String statusName, String status, int num, boolean nearBy) {
        this.statusName = statusName;
        this.status = status;
        this.num = num;
        this.nearBy = nearBy;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }

    public boolean isNearBy() {
        return nearBy;
    }
}
