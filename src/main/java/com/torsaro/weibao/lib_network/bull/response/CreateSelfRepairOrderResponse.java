/*
 * Read-only: the single order number has a getter and no setter.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * The number of the self-repair order just created.
 */
public class CreateSelfRepairOrderResponse {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
