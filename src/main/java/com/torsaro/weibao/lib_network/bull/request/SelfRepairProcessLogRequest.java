/*
 * Built empty and filled through three setters; nothing reads the values back, and any field left
 * unset stays null.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Request body for logging progress on a self-repair order, with the URLs of its images.
 */
public class SelfRepairProcessLogRequest {
    private String orderNo;
    private String processLog;
    private List<String> processLogImgs;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProcessLog(String processLog) {
        this.processLog = processLog;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it are seen here.
     */
    public void setProcessLogImgs(List<String> processLogImgs) {
        this.processLogImgs = processLogImgs;
    }
}
