/*
 * Names the task to delete by both its order number and task id, both fixed at construction.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Deletes a maintenance task.
 */
public class DelMaintWorkRequest {
    private String orderNo;
    private String taskId;

    public DelMaintWorkRequest(String orderNo, String taskId) {
        this.orderNo = orderNo;
        this.taskId = taskId;
    }
}
