/*
 * Built empty and filled through write-only setters, one per field, before being sent; nothing in
 * the class reads the values back.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Feedback on an alarm. pics is a comma-joined URL list; troubleReason is the fault reason as JSON
 * text. needRepair and isAbnormal are 1 for yes and 0 for no.
 */
public class FeedbackRequest {
    private String errorNo;
    private String pics;
    /**
     * needRepair and isAbnormal are ints, so a setter left uncalled leaves 0, the value for no.
     */
    private int needRepair;
    private int isAbnormal;
    private String remark;
    /**
     * Holds JSON the caller has already turned into text; the setter stores it as is without
     * parsing.
     */
    private String troubleReason;

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setNeedRepair(int needRepair) {
        this.needRepair = needRepair;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTroubleReason(String troubleReason) {
        this.troubleReason = troubleReason;
    }
}
