/*
 * Wraps a single clock set id, set at construction and changeable through its setter, with no
 * range check.
 */
package com.torsaro.weibao.lib_network.user.request;

public class DeleteClockSetRequest {
    private int clockSetId;

    public DeleteClockSetRequest(int clockSetId) {
        this.clockSetId = clockSetId;
    }

    public int getClockSetId() {
        return clockSetId;
    }

    public void setClockSetId(int clockSetId) {
        this.clockSetId = clockSetId;
    }
}
