/*
 * Lists the workers who should get the rescue task again, with the task id and a remark, all fixed
 * at construction.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.bull.response.ReWxbUser;

import java.util.List;

/**
 * Dispatches a rescue task again to the given workers.
 */
public class ReSendWorkerRequest {
    /**
     * Kept as the caller's list, not a copy.
     */
    private List<ReWxbUser> users;
    private String taskId;
    private String remark;

    public ReSendWorkerRequest(List<ReWxbUser> users, String taskId, String remark) {
        this.users = users;
        this.taskId = taskId;
        this.remark = remark;
    }
}
