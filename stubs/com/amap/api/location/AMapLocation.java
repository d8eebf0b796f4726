// Stand-in for the AMap SDK's AMapLocation: an Android Location plus error code, error text, address and source type.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    private static final int LOCATION_TYPE_GPS = 1;
    private static final int LOCATION_TYPE_NETWORK = 6;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;

    AMapLocation(Location location) {
        super(location);
        // The type comes from the provider alone: anything but GPS, the passive provider included,
        // gets the network value, whereas the SDK reports its own positioning source.
        locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_NETWORK;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** No address lookup without the map service: always empty. */
    public String getAddress() {
        return "";
    }

    public int getLocationType() {
        return locationType;
    }
}
