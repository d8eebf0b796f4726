/*
 * Names one order by number and kind; both values are fixed at construction and have no getters.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Asks for one order. orderType is a CommonOrderType state; 1 is a rescue alarm.
 */
public class OrderRequest {
    private String orderNo;
    private int orderType;

    public OrderRequest(String orderNo, int orderType) {
        this.orderNo = orderNo;
        this.orderType = orderType;
    }
}
