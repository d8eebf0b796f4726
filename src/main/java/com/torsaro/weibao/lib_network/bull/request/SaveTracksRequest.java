/*
 * Wraps a list of TrackParam fixes for one upload; each TrackParam is built with all five values
 * and exposes only its time and location type.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Uploads the location fixes gathered for visual dispatch.
 */
public class SaveTracksRequest {
    private List<TrackParam> tracks;

    /**
     * Stores the caller's list itself, so changes made to it afterwards are seen here.
     */
    public SaveTracksRequest(List<TrackParam> tracks) {
        this.tracks = tracks;
    }

    /**
     * One fix: coordinates as text, reportTime as "yyyy-MM-dd HH:mm:ss", and the locating SDK's
     * location type.
     */
    public static class TrackParam {
        private String lat;
        private String lng;
        private String reportTime;
        private int locationType;
        private String address;

        /**
         * lat, lng and address are kept as text and have no getters, so once built they are only
         * reachable by reading the fields.
         */
        public TrackParam(String lat, String lng, String reportTime, int locationType, String address) {
            this.lat = lat;
            this.lng = lng;
            this.reportTime = reportTime;
            this.locationType = locationType;
            this.address = address;
        }

        /**
         * The time stays text in the stated pattern; nothing here parses or checks it.
         */
        public String getReportTime() {
            return reportTime;
        }

        public int getLocationType() {
            return locationType;
        }
    }
}
