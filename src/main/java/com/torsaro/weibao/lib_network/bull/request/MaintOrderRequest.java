/*
 * Wraps the single order number, fixed at construction, whose content is asked for.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Asks for the content of a maintenance order.
 */
public class MaintOrderRequest {
    private String orderNo;

    public MaintOrderRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
