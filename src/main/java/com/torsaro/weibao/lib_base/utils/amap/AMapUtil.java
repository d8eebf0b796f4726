/*
 * Every client is built the same way by newClient: an option with high-accuracy mode and address
 * lookup, the caller's listener, and the application context. getBaiduCoordinate layers a filter
 * and a coordinate conversion over the continuous 2000 ms client, so its consumer sees only BD-09
 * LatLng values from successful fixes.
 */
package com.torsaro.weibao.lib_base.utils.amap;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Location clients of the AMap SDK, set up the ways the app uses them; the caller starts and stops
 * the returned client.
 */
public class AMapUtil {
    private static final String TAG = "AMapUtil";

    /**
     * Locates continuously every 2 s and hands each successful fix over in BD-09.
     */
    public static AMapLocationClient getBaiduCoordinate(Context context, Consumer<LatLng> consumer) {
        return getAMapCoordinate(context, 2000, aMapLocation -> {
            // Null fixes and fixes with a non-zero error code are dropped silently.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                try {
                    // The AMap fix is GCJ-02 and is converted before it reaches the consumer.
                    consumer.accept(gcj02tobd09(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                } catch (Throwable throwable) {
                    Log.e(TAG, "location consumer failed", throwable);
                }
            }
        });
    }

    public static AMapLocationClient getAMapCoordinate(Context context, AMapLocationListener listener) {
        return getAMapCoordinate(context, 2000, listener);
    }

    public static AMapLocationClient getAMapCoordinate(Context context, int interval, AMapLocationListener listener) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // interval is the time in milliseconds between fixes.
        option.setInterval(interval);
        option.setNeedAddress(true);
        return newClient(context, option, listener);
    }

    /**
     * One fix only.
     */
    public static AMapLocationClient getAMapOnceCoordinate(Context context, AMapLocationListener listener) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Single-fix mode, so no interval is set.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        return newClient(context, option, listener);
    }

    public static LatLng gcj02tobd09(LatLng latLng) {
        // The converter is called with longitude first, and its result is read with index 1 as
        // latitude and index 0 as longitude.
        double[] bd09 = CoordinateTransformUtil.gcj02tobd09(latLng.longitude, latLng.latitude);
        return new LatLng(bd09[1], bd09[0]);
    }

    private static AMapLocationClient newClient(Context context, AMapLocationClientOption option, AMapLocationListener listener) {
        // Application context, so the client never holds on to an Activity.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(listener);
        return client;
    }
}
