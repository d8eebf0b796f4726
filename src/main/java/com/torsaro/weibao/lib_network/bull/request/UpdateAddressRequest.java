/*
 * Carries a new address and its coordinates for one alarm, all as text fixed at construction.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Corrects the location of a rescue alarm.
 */
public class UpdateAddressRequest {
    private String address;
    private String alarmNo;
    /**
     * lat and lon are Strings, so their format is whatever the caller writes.
     */
    private String lat;
    private String lon;

    public UpdateAddressRequest(String address, String alarmNo, String lat, String lon) {
        this.address = address;
        this.alarmNo = alarmNo;
        this.lat = lat;
        this.lon = lon;
    }
}
