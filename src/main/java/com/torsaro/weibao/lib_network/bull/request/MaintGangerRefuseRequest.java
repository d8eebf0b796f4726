/*
 * Carries a refusal whose five values are fixed by the constructor; the reason goes as both its
 * code and its display name.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * A maintenance team leader refusing a rescue task, with the reason picked and a remark.
 */
public class MaintGangerRefuseRequest {
    private String taskId;
    private String reasonCode;
    private String reasonName;
    private String remark;
    /**
     * Boxed Integer, so the caller may pass null when there is no unit.
     */
    private Integer unitId;

    public MaintGangerRefuseRequest(String taskId, String reasonCode, String reasonName, String remark, Integer unitId) {
        this.taskId = taskId;
        this.reasonCode = reasonCode;
        this.reasonName = reasonName;
        this.remark = remark;
        this.unitId = unitId;
    }
}
