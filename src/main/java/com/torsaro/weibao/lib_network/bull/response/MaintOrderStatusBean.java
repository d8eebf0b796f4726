/*
 * Read-only count of the orders under one status.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * The order count of one status tab. Status "0" with nearBy set is the nearby tab.
 */
public class MaintOrderStatusBean {
    /**
     * status is text, so compare it with "0" using equals, not ==.
     */
    private String status;
    private String statusName;
    /**
     * An int, so a missing count reads as 0.
     */
    private int num;
    private boolean nearBy;

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getNum() {
        return num;
    }

    public boolean isNearBy() {
        return nearBy;
    }
}
