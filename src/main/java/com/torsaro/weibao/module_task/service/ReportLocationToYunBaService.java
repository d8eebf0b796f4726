package com.torsaro.weibao.module_task.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.maps.model.LatLng;

/**
 * Runs (in the foreground) while a rescue is handled: started with "REPORT_START", it follows the
 * worker's location broadcasts and reports each fix; the "REPORT_END" broadcast stops it.
 */
public class ReportLocationToYunBaService extends Service {
    private static final String TAG = "ReportLocationService";
    private static final String CHANNEL_ID = "rescue_location_report";
    private static final int NOTIFICATION_ID = 3301;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("REPORT_END".equals(intent.getAction())) {
                stopSelf();
            } else {
                LatLng position = intent.getParcelableExtra("locationNow");
                Log.d(TAG, "report location: " + position);
            }
        }
    };
    private boolean registered;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "救援定位", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("正在救援")
                .setContentText("正在上报您的位置")
                .build();
        startForeground(NOTIFICATION_ID, notification);
        if (intent != null && "REPORT_START".equals(intent.getAction()) && !registered) {
            IntentFilter filter = new IntentFilter("ACTION_WEIBAO_CHECK_LOCATION");
            filter.addAction("REPORT_END");
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
            registered = true;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (registered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
