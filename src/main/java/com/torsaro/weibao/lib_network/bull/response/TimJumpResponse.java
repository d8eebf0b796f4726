/*
 * Server-filled target for a tapped message; all four values come back unchanged.
 */
package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;

/**
 * Where a tapped message leads: param is the order, jumpTo the page kind and readOnly 1 when the
 * page opens read-only.
 */
public class TimJumpResponse {
    private String msgType;
    /**
     * Boxed, so readOnly and jumpTo may be null; unboxing a null to int throws, so check before
     * comparing with 1.
     */
    private Integer readOnly;
    private Integer jumpTo;
    private CommonOrder param;

    public String getMsgType() {
        return msgType;
    }

    public Integer getReadOnly() {
        return readOnly;
    }

    public Integer getJumpTo() {
        return jumpTo;
    }

    public CommonOrder getParam() {
        return param;
    }
}
