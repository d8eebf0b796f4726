/*
 * Holds the parsed fields of a track message's content; there are no setters, so the values come
 * only from parsing.
 */
package com.torsaro.weibao.module_task.service.model;

import com.amap.api.maps.model.LatLng;

/**
 * A rescue worker's position in a track message: who (userId), where (latLon) and for which
 * rescue (errorNo).
 */
public class Content {
    /**
     * Stays -1 unless parsing sets it.
     */
    private int userId = -1;
    private LatLng latLon;
    private String errorNo;

    public int getUserId() {
        return userId;
    }

    public LatLng getLatLon() {
        return latLon;
    }

    public String getErrorNo() {
        return errorNo;
    }
}
