/*
 * Read-only pair of the worker and the order number created for that worker.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * One worker a rescue task was dispatched to again, with the order created for that worker.
 */
public class DeliverRescuePersonResult {
    /**
     * An int, so a missing value reads as 0.
     */
    private int rescuePerson;
    private String orderNo;

    public int getRescuePerson() {
        return rescuePerson;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
