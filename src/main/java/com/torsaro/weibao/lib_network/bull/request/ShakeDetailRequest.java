/*
 * Requires the lift's register code and the start time in the constructor, while the optional
 * floor and stage are set afterwards.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Asks for a lift's shake records from collectStartTime on (a timestamp in milliseconds); floor
 * and stage narrow it and are left out when null.
 */
public class ShakeDetailRequest {
    private String registerCode;
    /**
     * A primitive long, so unlike floor and stage it can never be null.
     */
    private long collectStartTime;
    private String floor;
    private String stage;

    public ShakeDetailRequest(String registerCode, long collectStartTime) {
        this.registerCode = registerCode;
        this.collectStartTime = collectStartTime;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
