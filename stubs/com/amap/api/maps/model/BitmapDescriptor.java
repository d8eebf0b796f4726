// Stand-in for the AMap SDK's BitmapDescriptor: names the drawable resource of an icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
