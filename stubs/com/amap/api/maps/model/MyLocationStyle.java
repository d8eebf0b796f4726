// Stand-in for the AMap SDK's MyLocationStyle: holds what is set.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 5;

    /**
     * This stub starts in LOCATION_TYPE_SHOW, unlike the AMap SDK's MyLocationStyle, which starts
     * in its continuous, centring, rotating mode (LOCATION_TYPE_LOCATION_ROTATE).
     */
    private int myLocationType = LOCATION_TYPE_SHOW;
    private long interval;
    private BitmapDescriptor myLocationIcon;
    private float anchorU;
    private float anchorV;
    private boolean showMyLocation = true;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
