/*
 * Pairs an order number with a worker id for a sign invitation. No accessors exist, so outside
 * this package the values are fixed at construction.
 */
package com.torsaro.weibao.lib_network.bull.request;

public class InviteWorkerSignReq {
    private String orderNo;
    private Integer workerId;

    public InviteWorkerSignReq(String orderNo, Integer workerId) {
        this.orderNo = orderNo;
        this.workerId = workerId;
    }
}
