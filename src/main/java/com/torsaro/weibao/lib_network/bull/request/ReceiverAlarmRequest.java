/*
 * Wraps only the id of the task being accepted, fixed at construction.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Accepts a rescue task.
 */
public class ReceiverAlarmRequest {
    private String taskId;

    public ReceiverAlarmRequest(String taskId) {
        this.taskId = taskId;
    }
}
