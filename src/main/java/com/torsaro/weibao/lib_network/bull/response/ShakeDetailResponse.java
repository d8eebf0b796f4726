/*
 * Read-only record of one shake event, filled from the server.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * One shake of a lift: start and end as timestamps in milliseconds, and its extent.
 */
public class ShakeDetailResponse {
    private String alarmCode;
    private long happenTime;
    /**
     * The duration is endTime minus happenTime, e.g. 61500 - 60000 gives 1500 ms; as primitives,
     * missing values read as 0.
     */
    private long endTime;
    private double extent;

    public String getAlarmCode() {
        return alarmCode;
    }

    public long getHappenTime() {
        return happenTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getExtent() {
        return extent;
    }
}
