/*
 * Wraps only the number of the order to withdraw, fixed at construction.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Withdraws a submitted maintenance order.
 */
public class WithdrawMaintenanceRequest {
    private String orderNo;

    public WithdrawMaintenanceRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
