/*
 * Request for one track point, filled once through the constructor with no setters. Latitude and
 * longitude travel as text, so the caller formats them and chooses the precision; userId is boxed
 * and may be null.
 */
package com.torsaro.weibao.lib_network.pigeon.request;

/**
 * One position of the worker on a rescue (errorNo: the alarm number), BD-09 coordinates.
 */
public class ReportTrackRequest {
    private String errorNo;
    private Integer userId;
    private String lat;
    private String lon;

    public ReportTrackRequest(String errorNo, Integer userId, String lat, String lon) {
        this.errorNo = errorNo;
        this.userId = userId;
        this.lat = lat;
        this.lon = lon;
    }
}
