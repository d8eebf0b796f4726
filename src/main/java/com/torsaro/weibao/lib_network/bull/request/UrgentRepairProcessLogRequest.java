/*
 * Request body holding an order number, process log text and a list of image strings, set and read
 * through plain accessors that check nothing.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

public class UrgentRepairProcessLogRequest {
    private String orderNo;
    private String processLog;
    private List<String> processLogImgs;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProcessLog() {
        return processLog;
    }

    public void setProcessLog(String processLog) {
        this.processLog = processLog;
    }

    public List<String> getProcessLogImgs() {
        return processLogImgs;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through the getter.
     */
    public void setProcessLogImgs(List<String> processLogImgs) {
        this.processLogImgs = processLogImgs;
    }
}
