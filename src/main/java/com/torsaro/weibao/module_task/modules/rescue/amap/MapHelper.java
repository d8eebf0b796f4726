/*
 * Wraps an AMap map and an AMap location client for the rescue screens. It runs continuous
 * location with fixed options and passes each fix to one OnLocationListener, draws lines and
 * markers, moves the camera, filters jumpy fixes and converts coordinates between systems.
 * isErrorPoint keeps its own baseline fix and counters, and the location callback also adds to one
 * of those counters. Most drawing and camera methods dereference mAMap, so initAMap must be called
 * before them; the marker adders return null instead. setOnLocationListener should be called
 * before startLocation, because the callback calls the listener without a null check. destroy
 * releases the client and clears all state; the static helpers use none of it.
 */
package com.torsaro.weibao.module_task.modules.rescue.amap;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.CoordinateTransformUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 高德地图帮助类
 *
 */
public class MapHelper {
    private static final String TAG = "MapHelper";
    /**
     * Baseline fix for isErrorPoint: each new fix is compared with it, and it is set back to null
     * when a fix is rejected as a jump, so the next fix seeds a fresh baseline.
     */
    private AMapLocation lastNaviLocation = null;
    /**
     * Counts location callbacks rather than milliseconds: the listener adds one per non-null fix,
     * and isErrorPoint compares the count with 3 and resets it.
     */
    private long totalNaviIntervalTime = 0;
    /**
     * Whole metres summed by isErrorPoint; the compound += truncates each float distance to an
     * int.
     */
    private int totalNaviDistance = 0;
    /**
     * Milliseconds between requested fixes; isErrorPoint reuses it as the assumed time step when
     * it derives acceleration.
     */
    private final static int intervalTime = 1500;
    private Context context;
    private AMapLocationClient locationClient = null;
    private MapHelper.OnLocationListener listener;
    private AMapLocationListener locationListener;
    private AMap mAMap;

    public interface OnLocationListener {
        void onLocation(AMapLocation loc);

        void onLocateFail(int errorCode);
    }

    public MapHelper(Context context) {
        this.context = context;
    }

    /**
     * 高德地图销毁动作
     */
    public void destroy() {
        Log.d(TAG, "destroy() called");
        listener = null;
        locationListener = null;
        lastNaviLocation = null;
        totalNaviIntervalTime = 0;
        totalNaviDistance = 0;
        if (locationClient != null) {
            // Background mode is switched off before stopping and destroying the client, which
            // reverses the order used in startLocation.
            locationClient.disableBackgroundLocation(true);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mAMap = null;
    }

    public void setOnLocationListener(MapHelper.OnLocationListener l) {
        Log.e(TAG, "setOnLocationListener() called with: l = [" + l + "]");
        this.listener = l;
    }

    public void initAMap(AMap mapView) {
        this.mAMap = mapView;
    }

    public void startLocation() {
        startLocation(getDefaultOption());
    }

    private void startLocation(AMapLocationClientOption option) {
        Log.d(TAG, "startLocation() called with: option = [" + option + "] locationClient:" + locationClient + " location:" + listener);
        // While a client exists the call does nothing, so repeated calls never create a second
        // client; isLocating relies on the same field.
        if (locationClient != null) {
            return;
        }
        try {
            locationClient = new AMapLocationClient(MyApp.getInstance());
            lastNaviLocation = null;
            // The client runs as a background location service tied to a notification built from
            // the given context and texts.
            locationClient.enableBackgroundLocation(100003, NotificationUtils.getServiceNotification(context, null,
                    "地图定位服务", "服务运行中", "map", "地图", "地图服务"));
            // Overrides the false set in getDefaultOption, so every client started here has
            // sensors enabled; it must come before setLocationOption to take effect.
            option.setSensorEnable(true);
            locationClient.setLocationOption(option);
            // The callback is built once and reused by later clients until destroy clears it.
            if (locationListener == null) {
                locationListener = location -> {
                    if (location != null) {
                        // Counts every non-null fix, successful or not, toward the frequency check
                        // in isErrorPoint.
                        totalNaviIntervalTime += 1;
                        if (location.getErrorCode() == 0) {
                            WXBLog.INSTANCE.d(TAG, "zwfloc 定位成功：" + location.getLongitude() + "-" + location.getLatitude());
                            // 给显示回调
                            listener.onLocation(location);
                        } else {
                            WXBLog.INSTANCE.d(TAG, "zwfloc 定位失败：" + location.getErrorCode());
                            listener.onLocateFail(location.getErrorCode());
                            // This call returns at once while locationClient is set, so it only
                            // creates a client after destroy has cleared the field.
                            startLocation();
                        }
                    } else {
                        WXBLog.INSTANCE.d(TAG, "zwfloc 定位重启loc null");
                        startLocation();
                    }

                };
            }
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
        } catch (Exception e) {
            Log.e(TAG, "定位失败", e);
        }
    }

    // 客户端配置
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy location that prefers GPS, every intervalTime milliseconds,
        // with address lookup, Wi-Fi scanning and cached fixes allowed.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 高精度模式，同时使用网络定位和GPS定位,优先返回最高精度的定位结果
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置优先返回的定位结果GPS
        mOption.setGpsFirst(true);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(20000);
        // 设置定位间隔
        mOption.setInterval(intervalTime);
        // 单次定位是否要求返回地址描述信息
        mOption.setNeedAddress(true);
        // 设置是否只定位一次
        mOption.setOnceLocation(false);
        // 设置是否只定位最新的一次
        mOption.setOnceLocationLatest(false);
        // 设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置是否需要使用传感器
        mOption.setSensorEnable(false);
        // 设置是否开启wifi扫描
        mOption.setWifiScan(true);
        // 设置是否使用缓存定位 true |->使用缓存定位，false |-> 不使用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    // 是否在循环定位
    public boolean isLocating() {
        // True from the first startLocation until destroy; a failed fix does not clear it.
        return locationClient != null;
    }

    /**
     * 添加折线
     */
    public void addPolylines(final List<LatLng> latLngs) {
        // Uses the gray text colour resource for the line.
        addPolylinesByColor(latLngs, R.color.grayText);
    }

    /**
     * 添加折线
     *
     * @param latLngs   折线上的点集合
     * @param colorInt 颜色资源id
     */
    public void addPolylinesByColor(final List<LatLng> latLngs, int colorInt) {
        // Null or empty input draws nothing.
        if (latLngs == null || latLngs.size() == 0) {
            return;
        }

        List<LatLng> temp = new ArrayList<>();
        long start = System.currentTimeMillis();
        for (int i = 0; i < latLngs.size(); i++) {
            if (i == 0) {
                temp.add(latLngs.get(i));
            } else {
                AMapUtils.calculateLineDistance(latLngs.get(i - 1), latLngs.get(i));
                temp.add(latLngs.get(i));
            }
        }
        long end = System.currentTimeMillis();
        Log.e(TAG, "addPolylines: time " + (end - start) + ", temp size:" + temp.size()
            + ", latLngs size: " + latLngs.size());

        // The line is 8 dp wide and geodesic, so long segments follow the Earth's curve. colorInt
        // is a resource id, resolved to a colour here.
        PolylineOptions options = new PolylineOptions();
        options.width(Utils.dip2px(8));
        options.addAll(latLngs);
        options.geodesic(true);
        options.visible(true);
        options.color(MyApp.getInstance().getResources().getColor(colorInt));
        // Dereferences mAMap, so initAMap must have been called first.
        mAMap.addPolyline(options);
    }

    /**
     * Draws a fixed four-point blue line, 30 px wide, on the given map and returns it so the
     * caller can remove it later.
     */
    public static Polyline addPolylinesByColor2(final AMap aMap) {
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(new LatLng(39.999391, 116.135972));
        latLngs.add(new LatLng(39.898323, 116.057694));
        latLngs.add(new LatLng(39.90043, 116.265061));
        latLngs.add(new LatLng(39.955192, 116.140092));

        return aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(30).color(0xFF0000FF));
    }

    /**
     * colorInt is not read; the line is always opaque blue (ARGB 0xFF0000FF). Only visibility
     * follows the isVisible argument.
     */
    public static Polyline addPolylinesByColor1(final AMap aMap, final List<LatLng> latLngs, int colorInt, boolean isVisible) {
        PolylineOptions options = new PolylineOptions();
        options.width(Utils.dip2px(8));
        options.addAll(latLngs);
        options.geodesic(true);
        options.visible(isVisible);
        options.color(0xFF0000FF);

        return aMap.addPolyline(options);
    }

    public void clearAllData() {
        // Removes every overlay on the map, including lines and markers added by other code.
        mAMap.clear();
    }

    /**
     * 移动摄像机到指定视角
     */
    public void changeCamera(final double lat, final double lon) {
        LatLng center = new LatLng(lat, lon);
        CameraPosition position = mAMap.getCameraPosition();
        // The zoom is never below 14 but keeps a closer current zoom. A current zoom of 17 stays
        // 17, and 10 becomes 14. Tilt and bearing are reset to 0.
        float zoomLevel = 14;
        if (position.zoom > zoomLevel) {
            zoomLevel = position.zoom;
        }
        //定义地图状态
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, zoomLevel, 0, 0));
        //改变地图状态
        if (mAMap != null)
            mAMap.moveCamera(cameraUpdate);
    }

    public void changeCamera(List<LatLng> points) {
        // A single point cannot form a useful bounds, so it is centred at the minimum zoom
        // instead.
        if (points.size() == 1) {
            changeCamera(points.get(0).latitude, points.get(0).longitude);
            return;
        }
        CameraUpdate cameraUpdate;
        // Fits all points with 20 dp of padding on each side.
        cameraUpdate = CameraUpdateFactory.newLatLngBounds(getLatLngBounds(points), Utils.dip2px(20));
        //改变地图状态
        if (mAMap != null) {
            mAMap.moveCamera(cameraUpdate);
        }
    }

    private LatLngBounds getLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            // A new LatLng is built for each point before it is added to the bounds.
            LatLng markerOption = new LatLng(points.get(i).latitude, points.get(i).longitude);
            builder.include(markerOption);
        }
        return builder.build();
    }

    /**
     * 添加开始Marker
     */
    public Marker addStartMarker(LatLng startPoint) {
        if (mAMap == null) {
            return null;
        }
        // Anchor (0.5, 0.5) centres the icon on the point.
        return mAMap.addMarker(new MarkerOptions().
                position(startPoint).
                icon(getStartBitmapDescriptor()).
                anchor(0.5f, 0.5f)
        );
    }

    /**
     * 添加终点Marker
     */
    public Marker addEndMarker(LatLng endPoint) {
        if (mAMap == null) {
            return null;
        }
        return mAMap.addMarker(new MarkerOptions().
                position(endPoint).
                anchor(0.5f, 0.5f).
                icon(getEndBitmapDescriptor()
                )
        );
    }

    public Marker addCurrentMarker(LatLng currPoint) {
        if (mAMap == null) {
            return null;
        }
        // Anchor (0.5, 1) puts the bottom centre of the icon on the point, so a pin's tip marks
        // the spot.
        return mAMap.addMarker(new MarkerOptions().
                position(currPoint).
                icon(getLocStartIcon()).anchor(0.5f, 1f)
        );
    }

    private BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_start_location);
    }

    private BitmapDescriptor getLocStartIcon() {
        return BitmapDescriptorFactory.
                fromResource(R.drawable.map_happen_location);
    }

    /**
     * 获取结束位置图标
     */
    private BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.
                fromResource(R.drawable.map_location);
    }

    /**
     * Returns true when a fix should be dropped and false when it may be used. A fix is rejected
     * if it is null, if it is the first since a reset, if it exceeds the speed, acceleration or
     * distance limits, or if too little has happened since the last accepted fix.
     */
    public boolean isErrorPoint(AMapLocation loc) {
        if (loc == null) {
            Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 location = null",
                    "【援】", TAG));
            return true;
        }
        // A seed fix is never accepted itself. It resets both counters, so the next fix is
        // measured from here.
        if (lastNaviLocation == null) {
            totalNaviIntervalTime = 0;
            totalNaviDistance = 0;
            lastNaviLocation = loc;
            Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 lastNaviLocation = null",
                    "【援】", TAG));
            return true;
        }
        float speed = loc.getSpeed();
        double speedKMPH = speed * 3.6;
        // Speed is in m/s, so 34 m/s × 3.6 = 122.4 km/h and the fix is rejected.
        if (speedKMPH > 120) {
            lastNaviLocation = null;
            Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 速度过大 speed = %fm/s %fkm/h",
                    "【援】", TAG, speed, speedKMPH));
            return true;
        }

        LatLng start = new LatLng(loc.getLatitude(), loc.getLongitude());
        LatLng end = new LatLng(lastNaviLocation.getLatitude(), lastNaviLocation.getLongitude());
        float distance = AMapUtils.calculateLineDistance(start, end);
        // The distance is added before the acceleration and distance checks, so a fix that those
        // checks reject still counts toward the total; a reject also nulls the baseline, and the
        // next seed zeroes the total.
        totalNaviDistance += distance;

        // This is signed current minus previous speed; the abs below makes braking and speeding up
        // count alike.
        float aSpeed = loc.getSpeed() - lastNaviLocation.getSpeed();
        // The divisor is intervalTime converted to seconds, so with 1500 ms a 1 m/s change gives
        // 1 / 1.5 ≈ 0.67; the 2.7777777 threshold (10 km/h per second) is compared against that
        // result.
        float acceleration = Math.abs(aSpeed / (intervalTime / 1000f));
        if (2.7777777f < acceleration) {
            lastNaviLocation = null;
            Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 加速度过大 acceleration = %fm/s²",
                    "【援】", TAG, acceleration));
            return true;
        }
        // The limit is the straight-line gap in metres from the baseline fix to this one.
        if (distance > 94.5) {
            lastNaviLocation = null;
            Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 距离过大 distance = %fm (time = %dms)",
                    "【援】", TAG, distance, intervalTime));
            return true;
        }
        // Only fixes that pass the jump checks become the new baseline.
        lastNaviLocation = loc;
        // Worked case with 4 m steps and the callback count at 3 or below: after the seed, totals
        // of 4 and 8 are rejected as too frequent. At 12 m the fix is accepted and both counters
        // reset.
        if (totalNaviIntervalTime > 3 || totalNaviDistance > 8) {
            totalNaviDistance = 0;
            totalNaviIntervalTime = 0;
            Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 通过 speed = %fm/s acceleration = %fm/s² " +
                    "distance = %fm (time = %dms)", "【援】", TAG, speed, acceleration, distance, intervalTime));
            return false;
        } else {
            Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 过于频繁" +
                            "(短距离8m或者短时间3次定位) times = %d, distance = %d",
                    "【援】", TAG, totalNaviIntervalTime, totalNaviDistance));
            return true;
        }
    }

    public static LatLng bdTogcj02(LatLng latLng) {
        // Uses AMap's converter to turn Baidu coordinates into the coordinates the AMap map uses.
        CoordinateConverter converter = new CoordinateConverter(MyApp.getInstance());
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(latLng);
        return converter.convert();
    }

    // 火星坐标转百度
    public static LatLng gcj02tobd09(LatLng latLng) {
        // The utility takes longitude first and returns [longitude, latitude], hence the swapped
        // indexes.
        double[] res = CoordinateTransformUtil.gcj02tobd09(latLng.longitude, latLng.latitude);
        return new LatLng(res[1], res[0]);
    }

    public static LatLng getLatLng(String latitude, String longitude) {
        // An empty or unparseable string leaves that part at 0.0; the error is logged and not
        // thrown.
        double lon = 0.0D, lat = 0.0D;
        if (!TextUtils.isEmpty(longitude)) {
            try {
                lon = Double.parseDouble(longitude);
            } catch (NumberFormatException e) {
                Log.e(TAG, String.format("经度转化失败 lon = %s", longitude), e);
            }
        }
        if (!TextUtils.isEmpty(latitude)) {
            try {
                lat = Double.parseDouble(latitude);
            } catch (NumberFormatException e) {
                Log.e(TAG, String.format("纬度转换失败 lat = %s", latitude), e);
            }
        }
        return new LatLng(lat, lon);
    }

    /**
     * 百度坐标转高德坐标
     *
     * @param latitude  维度
     * @param longitude 经度
     */
    public static LatLng bdTogcj02(String latitude, String longitude) {
        return bdTogcj02(getLatLng(latitude, longitude));
    }

    /**
     * 移动经纬度
     *
     * @param latLng    原经纬度
     * @param distance  移动距离（单位：M）
     * @param direction 移动方向（0：正北，90：正东，180：正南，270：正西）
     */
    public static LatLng moveLatLng(LatLng latLng, double distance, double direction) {
        double radiansLat = latLng.latitude * (Math.PI / 180);
        double radiansLng = latLng.longitude * (Math.PI / 180);
        // Converts metres to an angle in radians on a sphere of radius 6378137 m.
        double radiansD = distance / 6378137.0;
        double radiansBrng = direction * (Math.PI / 180);

        // The great-circle destination formula gives the point reached from the start along the
        // given bearing.
        double latitude = Math.asin(Math.sin(radiansLat) * Math.cos(radiansD) + Math.cos(radiansLat) * Math.sin(radiansD) * Math.cos(radiansBrng));
        double longitude = radiansLng + Math.atan2(Math.sin(radiansBrng) * Math.sin(radiansD) * Math.cos(radiansLat), Math.cos(radiansD) - Math.sin(radiansLat) * Math.sin(latitude));
        // Wraps longitude into [-π, π). For example, 3.3 rad becomes (3.3 + π) mod 2π − π ≈ −2.983
        // rad.
        longitude = (longitude + Math.PI) % (2 * Math.PI) - Math.PI;
        return new LatLng(latitude * (180 / Math.PI), longitude * (180 / Math.PI));
    }

    /**
     * 获取以中点为圆心、指定半径的圆的外接范围（由正北、正东、正南、正西四个点确定）
     *
     * @param latLng   中点
     * @param distance 半径 （单位：M）
     */
    public static LatLngBounds getCircleBounds(LatLng latLng, double distance) {
        // The four compass points give the extreme latitudes and longitudes of the circle, so
        // their bounds enclose it.
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        double direction = 0;
        LatLng north = moveLatLng(latLng, distance, direction);
        direction = 90;
        LatLng east = moveLatLng(latLng, distance, direction);
        direction = 180;
        LatLng south = moveLatLng(latLng, distance, direction);
        direction = 270;
        LatLng west = moveLatLng(latLng, distance, direction);
        boundsBuilder.include(north);
        boundsBuilder.include(east);
        boundsBuilder.include(south);
        boundsBuilder.include(west);
        return boundsBuilder.build();
    }

}
