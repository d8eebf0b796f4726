/*
 * Starting the service makes it foreground on Android O and later, creates a MapHelper and starts
 * continuous location. Each fix is sent as a local broadcast, and a failure is only logged.
 * stopLocationService stops the service; onDestroy then releases the MapHelper and leaves the
 * foreground state. The service can be started but not bound.
 */
package com.torsaro.weibao.module_task.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

/**
 * 救援定位服务：连续定位，每次定位成功都以 "ACTION_WEIBAO_CHECK_LOCATION" 广播
 * （extra "locationNow" 位置，"locationAddress" 地址）告诉救援服务和救援页面。
 */
public class LocationService extends Service {
    private static final String TAG = "LocationService";

    private MapHelper mapHelper;

    /**
     * 开始定位
     */
    public static void startCheckandReport() {
        // Uses the application context, so it can be called from anywhere without an activity.
        Utils.startForegroundService(MyApp.getInstance(), new Intent(MyApp.getInstance(), LocationService.class));
    }

    /**
     * 结束定位
     */
    public static void stopLocationService() {
        MyApp.getInstance().stopService(new Intent(MyApp.getInstance(), LocationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From O on, a service started as foreground must call startForeground soon, so this is
        // the first step of onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(100002, NotificationUtils.getLocationNotification());
        }
        mapHelper = new MapHelper(this);
        mapHelper.setOnLocationListener(new MapHelper.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation loc) {
                Intent intent = new Intent("ACTION_WEIBAO_CHECK_LOCATION");
                // LatLng is Parcelable, so it travels in the intent as it is, and receivers read
                // it with getParcelableExtra.
                intent.putExtra("locationNow", new LatLng(loc.getLatitude(), loc.getLongitude()));
                intent.putExtra("locationAddress", loc.getAddress());
                // A local broadcast reaches only receivers registered inside this app.
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
            }

            @Override
            public void onLocateFail(int errorCode) {
                Log.e(TAG, "定位失败 errorCode = " + errorCode);
            }
        });
        mapHelper.startLocation();
    }

    @Override
    public void onDestroy() {
        // Stops location updates before the service goes away, so no more broadcasts are sent
        // afterwards.
        mapHelper.destroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is controlled only by starting and stopping it.
        return null;
    }
}
