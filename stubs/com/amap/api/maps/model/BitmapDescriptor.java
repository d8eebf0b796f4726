// Stand-in for the AMap SDK's BitmapDescriptor: names the drawable resource (or holds the view) of an icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;
    private android.view.View view;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    BitmapDescriptor(android.view.View view) {
        this(0);
        this.view = view;
    }
}
