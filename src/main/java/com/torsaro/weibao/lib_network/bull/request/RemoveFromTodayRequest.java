/*
 * Wraps only the number of the order to take off, fixed at construction.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Takes a maintenance order off today's list.
 */
public class RemoveFromTodayRequest {
    private String orderNo;

    public RemoveFromTodayRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
