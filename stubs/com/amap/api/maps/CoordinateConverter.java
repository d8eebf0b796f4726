// Stand-in for the AMap SDK's CoordinateConverter: converts Baidu (BD-09) coordinates to GCJ-02 with the published formula.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    private CoordType coordType;
    private LatLng source;

    public enum CoordType {
        BAIDU
    }

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        coordType = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() {
        // Any other source type comes back unconverted; the SDK's enum also has GPS and other
        // sources, which it shifts to GCJ-02.
        if (source == null || coordType != CoordType.BAIDU) {
            return source;
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = source.longitude - 0.0065;
        double y = source.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
