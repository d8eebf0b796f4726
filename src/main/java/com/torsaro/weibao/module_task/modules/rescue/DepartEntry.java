package com.torsaro.weibao.module_task.modules.rescue;

/**
 * The way a worker sets out to a rescue (2 = driving), as cached for one order.
 */
public class DepartEntry {
    private final String orderId;
    private final int departType;

    public DepartEntry(String orderId, int departType) {
        this.orderId = orderId;
        this.departType = departType;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getDepartType() {
        return departType;
    }
}
