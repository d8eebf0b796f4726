/*
 * Holds the audit of one maintenance order; the constructor fixes all five values, and with no
 * getters or setters nothing can change them afterwards.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Manager or property audit of a submitted maintenance order, with the auditor's signature URL.
 */
public class ConfirmOrderRequest {
    private String orderNo;
    private String signPath;
    /**
     * A primitive int, so unlike the String fields it can never be null.
     */
    private int state;
    private String remark;
    private String taskId;

    public ConfirmOrderRequest(String orderNo, String signPath, int state, String remark, String taskId) {
        this.orderNo = orderNo;
        this.signPath = signPath;
        this.state = state;
        this.remark = remark;
        this.taskId = taskId;
    }
}
