/*
 * One pure function: the point becomes a polar radius and angle, each nudged by a small sin or cos
 * term keyed on X_PI, then is turned back into x and y and shifted by fixed offsets.
 */
package com.torsaro.weibao.lib_base.utils.amap;

/**
 * Converts coordinates from GCJ-02 (the AMap system) to BD-09 (the system the server keeps).
 */
public class CoordinateTransformUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * @return {bd09 longitude, bd09 latitude}
     */
    public static double[] gcj02tobd09(double lng, double lat) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }
}
