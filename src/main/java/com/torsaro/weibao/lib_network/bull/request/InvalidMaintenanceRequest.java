/*
 * Wraps only the number of the order to mark invalid, fixed at construction.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Marks a maintenance order invalid.
 */
public class InvalidMaintenanceRequest {
    private String orderNo;

    public InvalidMaintenanceRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
