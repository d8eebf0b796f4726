/*
 * Fixes all three values at construction, the notice code and both order identifiers, with no
 * setters or getters.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Asks where a tapped message leads. msgType is the notice code (ZDY002, ...); a notice names its
 * order either by errorNo or by orderNo.
 */
public class TimJumpRequest {
    private String errorNo;
    private String msgType;
    private String orderNo;

    public TimJumpRequest(String errorNo, String msgType, String orderNo) {
        this.errorNo = errorNo;
        this.msgType = msgType;
        this.orderNo = orderNo;
    }
}
