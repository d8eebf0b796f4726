/*
 * Runs as a foreground service that collects AMap location fixes, turns them into readable
 * addresses by reverse geocoding, uploads them as one track and then stops itself. onCreate builds
 * the location client, its listener and its options, and onStartCommand resets the fix counter and
 * starts locating. Each successful fix is appended to coordinates and trackParams together, so
 * index i in both lists describes the same fix. When the counter reaches LOCATION_LIMIT, the
 * listener builds one Rx chain that geocodes every stored coordinate and posts the result. When
 * that chain ends, stopSelf leads to onDestroy, which tears everything down.
 */
package com.torsaro.weibao.ui.main.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.road.Crossroad;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.amap.ConvertResultBean;
import com.torsaro.weibao.lib_base.utils.amap.CoordinateTransformUtil;
import com.torsaro.weibao.lib_network.bull.request.SaveTracksRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 可视化派遣定位服务
 */

public class VisualDispatchLocationService extends Service {
    private static final String TAG = "vdlservice";
    /**
     * Parallel to trackParams: entry i holds that fix's longitude as x and latitude as y.
     */
    private List<ConvertResultBean.Coordinate> coordinates;
    private List<SaveTracksRequest.TrackParam> trackParams;
    /**
     * Counts successful fixes since the last onStartCommand; the upload starts when it equals
     * LOCATION_LIMIT.
     */
    private int mLocationLimit;
    /**
     * With 1, the first successful fix after a start triggers the upload.
     */
    private static final int LOCATION_LIMIT = 1;

    /**
     * The upload subscription, disposed in onDestroy.
     */
    private Disposable mDisposable;

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: the service is only started, and a bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification1 = NotificationUtils.getServiceNotification(this, null,
                "可视化派遣",
                "可视化派遣服务",
                "VisualDispatch",
                "可视化派遣",
                "可视化派遣服务");
        // The notification is built on every version but is only used to go foreground on O and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(100006, notification1);
        }
        coordinates = new ArrayList<>();
        trackParams = new ArrayList<>();
        try {
            mlocationClient = new AMapLocationClient(this);
            Notification notification2 = NotificationUtils.getServiceNotification(this, null,
                    "可视化定位派遣",
                    "可视化派遣定位服务",
                    "VisualDispatchLocation",
                    "可视化派遣定位",
                    "可视化派遣定位服务");
            // Lets the client keep locating in the background under its own notification.
            mlocationClient.enableBackgroundLocation(100008, notification2);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation != null) {
                    // Error code 0 means success; other codes and a null location are only logged
                    // and add nothing to the lists.
                    if (aMapLocation.getErrorCode() == 0) {
                        double lat, lng;
                        float acc;
                        String address;
                        lat = aMapLocation.getLatitude();//获取纬度
                        lng = aMapLocation.getLongitude();//获取经度
                        acc = aMapLocation.getAccuracy();//获取精度信息
                        address = aMapLocation.getAddress();//地址
                        int locType = aMapLocation.getLocationType();//定位类型
                        // The fix time is formatted as yyyy-MM-dd HH:mm:ss, and this string is
                        // later reused unchanged as the uploaded report time.
                        SimpleDateFormat formatSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        String formatDate = formatSdf.format(new Date(aMapLocation.getTime()));
                        Log.i(TAG, String.format("onLocationChanged: 定位成功(locationType, lat, long, accuracy, time, address) = (%d, %f, %f, %f, %s, %s)", locType, lat, lng, acc, formatDate, address));
                        ConvertResultBean.Coordinate coordinate = new ConvertResultBean.Coordinate();
                        coordinate.x = lng;
                        coordinate.y = lat;
                        // Both lists grow together here, and the geocoding step relies on this
                        // when it reads trackParams.get(i) for coordinate i.
                        coordinates.add(coordinate);
                        SaveTracksRequest.TrackParam trackParam = new SaveTracksRequest.TrackParam(String.valueOf(lat), String.valueOf(lng), formatDate, locType, address);
                        trackParams.add(trackParam);
                        mLocationLimit++;

                        try {
                            // Created on each fix; if the constructor throws AMapException, the
                            // catch below logs it and no upload starts for this fix.
                            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
                            // The test is equality, not >=, so later fixes in the same start keep
                            // raising the counter without starting a second upload. For example,
                            // after a start, fix 1 uploads, while fixes 2 and 3, arriving about 3
                            // s apart, are only stored.
                            if (mLocationLimit == LOCATION_LIMIT) {
                                // The list itself is emitted, so the map step reads whatever the
                                // list holds when it runs on the IO thread.
                                Observable<List<SaveTracksRequest.TrackParam>> geoObservable =
                                        Observable.just(coordinates)
                                                .map(coords -> {
                                                    List<SaveTracksRequest.TrackParam> newTrackParams = new ArrayList<>(coords.size());
                                                    for (int i = 0; i < coords.size(); i++) {
                                                        ConvertResultBean.Coordinate coord = coords.get(i);
                                                        // The point comes from coord, so every list entry is
                                                        // geocoded at its own position. The 200 is the query
                                                        // radius in meters.
                                                        LatLonPoint latLonPoint = new LatLonPoint(coord.y, coord.x);
                                                        // 请求地理反编码
                                                        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                                                        // getFromLocation is a blocking network query, which
                                                        // is why the chain subscribes on Schedulers.io(); an
                                                        // exception or a null result fails the chain and
                                                        // reaches the error handler.
                                                        RegeocodeAddress regeocodeAddress = geocodeSearch.getFromLocation(regeocodeQuery);
                                                        if (regeocodeAddress == null) {
                                                            throw new Exception("坐标编码失败");
                                                        }
                                                        // 省
                                                        String province = regeocodeAddress.getProvince();
                                                        // 城
                                                        String city = regeocodeAddress.getCity();
                                                        // 区
                                                        String district = regeocodeAddress.getDistrict();
                                                        // 街道
                                                        String township = regeocodeAddress.getTownship();
                                                        // 交叉路口
                                                        List<Crossroad> crossroads = regeocodeAddress.getCrossroads();
                                                        // 门牌
                                                        StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
                                                        // descList collects province, city and district, and
                                                        // streetList collects crossroad names plus street
                                                        // and number; empty parts are skipped.
                                                        List<String> descList = new ArrayList<>();
                                                        List<String> streetList = new ArrayList<>();
                                                        if (!TextUtils.isEmpty(province))
                                                            descList.add(province);
                                                        if (!TextUtils.isEmpty(city))
                                                            descList.add(city);
                                                        if (!TextUtils.isEmpty(district))
                                                            descList.add(district);
                                                        if (crossroads != null) {
                                                            for (int j = 0; j < crossroads.size(); j++) {
                                                                String street = crossroads.get(j).getName();
                                                                if (!TextUtils.isEmpty(street)) {
                                                                    streetList.add(street);
                                                                }
                                                            }
                                                        }
                                                        if (streetNumber != null) {
                                                            streetList.add(String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber()));
                                                        }
                                                        String addressStr = TextUtils.join("", descList);
                                                        String checkPointAddress = TextUtils.join("", descList);
                                                        Log.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));
                                                        String addressDetailStr = TextUtils.join("-", streetList);
                                                        Log.d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr));
                                                        SaveTracksRequest.TrackParam oldTrackParam = trackParams.get(i);
                                                        // The point is converted to BD-09 with longitude
                                                        // passed first. bd09[1] then becomes latitude and
                                                        // bd09[0] becomes longitude, matching the lat, lng
                                                        // argument order used when the fix was stored.
                                                        double[] bd09 = CoordinateTransformUtil.gcj02tobd09(coord.x, coord.y);
                                                        // Example: province P, city C, district D, township
                                                        // T, crossroads R1 and R2, and street S with number
                                                        // N give addressStr PCD, addressDetailStr R1-R2-SN
                                                        // and a detail of PCDTR1-R2-SN, with addressStr and
                                                        // township first passed through
                                                        // StringUtil.emptyOrValue.
                                                        String checkPointAddressDetail = String.format("%s%s%s",
                                                                StringUtil.emptyOrValue(addressStr),
                                                                StringUtil.emptyOrValue(township),
                                                                addressDetailStr);
                                                        // The rebuilt entry keeps the original report time
                                                        // and location type, but it replaces the coordinates
                                                        // and the SDK address with the converted point and
                                                        // the geocoded detail.
                                                        SaveTracksRequest.TrackParam newTrackParam = new SaveTracksRequest.TrackParam(
                                                                String.valueOf(bd09[1]),
                                                                String.valueOf(bd09[0]),
                                                                oldTrackParam.getReportTime(),
                                                                oldTrackParam.getLocationType(),
                                                                checkPointAddressDetail);
                                                        newTrackParams.add(newTrackParam);
                                                    }
                                                    return newTrackParams;
                                                });
                                mDisposable = geoObservable
                                        .flatMap(tracks -> {
                                            // All rebuilt entries are sent together in one
                                            // saveTracks request.
                                            SaveTracksRequest request = new SaveTracksRequest(tracks);
                                            return ServerManagerV2.INS.getBullService().saveTracks(request);
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doFinally(this::stopSelf)
                                        .subscribe(codeMsg -> {
                                                    Log.i(TAG, String.format("accept: 可视化派遣定位上报成功"));

                                                }, e -> Log.e(TAG, "accept: 可视化派遣定位上报失败", e));
                            }

                        } catch (AMapException e) {
                            Log.e(TAG, "地理编码失败", e);
                        }
                    } else {
                        Log.e(TAG, String.format("onLocationChanged: 定位失败 error code = %d", aMapLocation.getErrorCode()));
                    }
                } else {
                    Log.e(TAG, "onLocationChanged: 定位失败 aMapLocation is null");
                }
            });
            // Options: high-accuracy mode preferring GPS, a 20 s HTTP timeout, a fix every 3 s
            // with continuous rather than single-shot locating, addresses requested, Wi-Fi
            // scanning and the location cache on, and sensors off.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setGpsFirst(true);
            mLocationOption.setHttpTimeOut(20000);
            mLocationOption.setInterval(3000);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setOnceLocationLatest(false);
            // setLocationProtocol is static, so it sets the protocol for every AMapLocationClient
            // in the process, not only for this option object.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            mLocationOption.setSensorEnable(false);
            mLocationOption.setWifiScan(true);
            mLocationOption.setLocationCacheEnable(true);
        } catch (Exception e) {
            Log.e(TAG, "可视化派遣定位服务失败", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Resets the count so that the next successful fix in this start triggers the upload.
        mLocationLimit = 0;
        if (mlocationClient != null) {
            // The options are applied right before startLocation so that this run uses them.
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Teardown order: leave the foreground, cancel any pending upload so its callbacks do not
        // run, then stop background and regular locating and release the client.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mlocationClient != null) {
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
