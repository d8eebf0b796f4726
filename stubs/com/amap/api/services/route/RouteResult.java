// Stand-in for the AMap search SDK's RouteResult: a route's start and target points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RouteResult {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;

    public LatLonPoint getStartPos() {
        // Always null here.
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}
