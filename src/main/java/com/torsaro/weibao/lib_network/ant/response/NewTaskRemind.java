/*
 * Carries only a task id; a missing id reads as 0.
 */
package com.torsaro.weibao.lib_network.ant.response;

public class NewTaskRemind {
    private int taskId;

    public int getTaskId() {
        return taskId;
    }
}
