/*
 * Read-only row for the worker picker, filled from the server; getters return the fields
 * unchanged.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * A worker who can be picked for a self-repair order; joinFlag marks one already on it.
 */
public class SelfRepairWorkerDTO {
    /**
     * Boxed, so it can be null when absent, whereas the primitive joinFlag falls back to false.
     */
    private Integer userId;
    private String userName;
    private String userPhone;
    private boolean joinFlag;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public boolean isJoinFlag() {
        return joinFlag;
    }
}
