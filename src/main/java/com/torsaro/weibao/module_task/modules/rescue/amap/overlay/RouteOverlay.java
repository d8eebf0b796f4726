package com.torsaro.weibao.module_task.modules.rescue.amap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws one searched route on the map: the line from the start to the target and, when shown, the
 * start and target markers.
 */
class RouteOverlay {
    protected final Context context;
    protected final AMap map;
    private final LatLng startPoint;
    private final LatLng targetPoint;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline routeLine;
    private boolean nodeIconVisible = true;

    RouteOverlay(Context context, AMap map, LatLonPoint start, LatLonPoint target) {
        this.context = context;
        this.map = map;
        this.startPoint = new LatLng(start.getLatitude(), start.getLongitude());
        this.targetPoint = new LatLng(target.getLatitude(), target.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    protected int getLineColor() {
        return Color.parseColor("#537EDC");
    }

    public void addToMap(boolean showStartIcon) {
        routeLine = map.addPolyline(new PolylineOptions().addAll(Arrays.asList(startPoint, targetPoint))
                .width(18).color(getLineColor()));
        if (showStartIcon || nodeIconVisible) {
            markers.add(map.addMarker(new MarkerOptions().position(startPoint).title("起点")));
        }
        markers.add(map.addMarker(new MarkerOptions().position(targetPoint).title("终点")));
    }

    public void removeFromMap() {
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
