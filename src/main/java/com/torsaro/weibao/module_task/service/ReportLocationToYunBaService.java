/*
 * onStartCommand first puts the service in the foreground and then passes the intent to handle.
 * The local broadcast receiver calls handle too, so a command behaves the same whether it arrives
 * as a start action or as a broadcast. Fixes are stored in lastPosition and clear reported, and
 * the timer's REPORT_LOCATION ticks call report, which sends at most one request per new fix. All
 * state is kept in instance fields and is lost when the service stops.
 */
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
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.request.ReportTrackRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs (in the foreground) while a rescue is handled. Its commands (ConstantsNew.ReportLocation),
 * as start actions or local broadcasts: REPORT_START with the rescue ("commonAlarm") follows the
 * worker's location broadcasts; REPORT_LOCATION, every REPORT_INTERVAL seconds, sends the latest
 * new fix to the rescue's track (PigeonService.reportTrack); REPORT_END sends it, then stops;
 * REPORT_END_FROM_YUNBA (the rescue ended on the server) only stops.
 */
public class ReportLocationToYunBaService extends Service {
    private static final String TAG = "ReportLocationService";
    private static final String CHANNEL_ID = "rescue_location_report";
    private static final int NOTIFICATION_ID = 3301;

    /**
     * In seconds; it is both the first delay and the period of the timer started in handle.
     */
    private static final long REPORT_INTERVAL = 10;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handle(intent);
        }
    };
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keeps a repeated REPORT_START from registering the receiver and the timer a second time;
     * onDestroy unregisters only when it is set.
     */
    private boolean registered;
    private CommonAlarm commonAlarm;
    private LatLng lastPosition;
    /**
     * Starts true so nothing is sent before the first fix. A fix sets it false and report sets it
     * true again, so each fix is sent at most once. Example: fixes arrive at 3 s and 7 s and the
     * tick comes at 10 s, so only the 7 s fix is sent; the tick at 20 s sends nothing if no new
     * fix came.
     */
    private boolean reported = true;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // From O on, the channel must exist before a notification can be posted on it;
            // creating it again on later commands keeps the existing channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "救援定位", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("正在救援")
                .setContentText("正在上报您的位置")
                .build();
        // Runs on every start command, before the command is handled.
        startForeground(NOTIFICATION_ID, notification);
        // A null intent is skipped, but the service still stays in the foreground.
        if (intent != null) {
            handle(intent);
        }
        return START_NOT_STICKY;
    }

    private void handle(Intent intent) {
        String action = intent.getAction();
        if ("REPORT_START".equals(action)) {
            // A repeated REPORT_START replaces the rescue being reported and keeps the receiver
            // and timer that are already set up.
            commonAlarm = (CommonAlarm) intent.getSerializableExtra("commonAlarm");
            if (!registered) {
                IntentFilter filter = new IntentFilter("ACTION_WEIBAO_CHECK_LOCATION");
                filter.addAction("REPORT_LOCATION");
                filter.addAction("REPORT_END");
                filter.addAction("REPORT_END_FROM_YUNBA");
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
                registered = true;
                // The timer does not call report directly. It broadcasts REPORT_LOCATION, and
                // LocalBroadcastManager delivers that on the main thread, so report always runs on
                // the same thread as the other commands.
                disposables.add(Observable.interval(REPORT_INTERVAL, REPORT_INTERVAL, TimeUnit.SECONDS)
                        .subscribe(tick -> LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("REPORT_LOCATION"))));
            }
        } else if ("ACTION_WEIBAO_CHECK_LOCATION".equals(action)) {
            LatLng position = intent.getParcelableExtra("locationNow");
            // A broadcast without a position leaves both the last fix and the reported flag
            // unchanged.
            if (position != null) {
                lastPosition = position;
                reported = false;
            }
        } else if ("REPORT_LOCATION".equals(action)) {
            report();
        } else if ("REPORT_END".equals(action)) {
            // Sends the last unsent fix before stopping; if that fix was already sent, nothing
            // goes out.
            report();
            stopSelf();
        } else if ("REPORT_END_FROM_YUNBA".equals(action)) {
            stopSelf();
        }
    }

    /** The latest fix, once, in BD-09 as the rescue's tracks are kept. */
    private void report() {
        LoginUsingPOSTResponse auth = LocalCache.getAuthResponse();
        // Returns without sending when the fix was already sent, no rescue is set, no fix has come
        // yet, or no user is logged in. reported is left unchanged, so a later call can still send
        // the fix.
        if (reported || commonAlarm == null || lastPosition == null || auth == null) {
            return;
        }
        reported = true;
        // The fix is converted with MapHelper.gcj02tobd09 before the latitude and longitude are
        // sent as strings.
        LatLng bd = MapHelper.gcj02tobd09(lastPosition);
        // Sent on its own: the answer is not waited for when the service stops.
        ServerManagerV2.INS.getPigeonService()
                .reportTrack(new ReportTrackRequest(commonAlarm.getAlarmNo(), auth.getUserId(), String.valueOf(bd.latitude), String.valueOf(bd.longitude)))
                .subscribeOn(Schedulers.io())
                .subscribe(msg -> Log.d(TAG, "report location: " + msg.getCode()), e -> Log.e(TAG, "report location failed", e));
    }

    @Override
    public void onDestroy() {
        // Stops the timer, so no REPORT_LOCATION broadcasts follow once the service is gone.
        disposables.dispose();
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
