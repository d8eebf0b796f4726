/*
 * Builds silent, low-importance foreground-service notifications and keeps one cached instance for
 * location and one for rescue. Each getter calls getServiceNotification only on first use. On
 * Android 8.0 and later, that method registers a channel whose id is the package name followed by
 * fp_name. It then builds a notification with the launcher icons and, when a Postcard is given, a
 * tap intent that opens the Postcard's destination.
 */
package com.torsaro.weibao.module_task.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.alibaba.android.arouter.facade.Postcard;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.module_task.R;

/**
 * Builds the foreground-service notifications. The location and rescue notifications are each
 * cached in their own instance.
 */
public class NotificationUtils {

    /**
     * Each getter caches its own notification, so the title and channel of one do not affect the
     * other.
     */
    private static Notification rescueNotification;
    private static Notification locationNotification;

    public static Notification getLocationNotification() {
        if (locationNotification == null) {
            // getServiceNotification prefixes the package name again, so for a package "a.b" the
            // channel id becomes "a.ba.b.channel_location".
            String fp_name = MyApp.getContext().getPackageName() + ".channel_location";
            locationNotification = getServiceNotification(MyApp.getContext(), null, "定位服务", "服务运行中", fp_name, "定位服务", "用于定位");
        }
        return locationNotification;
    }

    public static Notification getRescueServiceNotification(Context context, Postcard postcard, String fp_name, String name, String des) {
        // The arguments take effect only on the first call. Later calls return the cached
        // notification even when postcard, fp_name, name or des differ.
        if (rescueNotification == null) {
            rescueNotification = getServiceNotification(context, postcard, "救援服务", "服务运行中", fp_name, name, des);
        }
        return rescueNotification;
    }


    public static Notification getServiceNotification(Context context, Postcard postcard, String title, String msg, String fp_name, String name, String des) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = null;
        // Notification channels exist only from API 26. Below that, the builder is made without a
        // channel id and no importance is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = context.getPackageName() + fp_name;
            String name_ = name;
            String description = des;
            // createNotificationChannel for an id that is already registered keeps the existing
            // importance, so only the first registration decides it.
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel mChannel = new NotificationChannel(id, name_, importance);
            mChannel.setDescription(description);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
            builder = new Notification.Builder(context.getApplicationContext(), id);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        // Without a postcard, no content intent is set, so tapping the notification does nothing.
        if (postcard != null) {
            Intent nfIntent = new Intent(context, postcard.getDestination()); //点击通知之后要发生的事情
            // Request code 1 means every caller shares one PendingIntent slot. Android 12 and
            // later require FLAG_IMMUTABLE or FLAG_MUTABLE.
            builder.setContentIntent(PendingIntent.getActivity(context, 1, nfIntent, PendingIntent.FLAG_IMMUTABLE));
        }
        // A one-element vibration pattern of 0, no sound and defaults of 0 keep the notification
        // quiet on versions where the builder, not a channel, controls this.
        builder
                .setVibrate(new long[]{0l})
                .setSound(null)
                .setDefaults(0)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentText(msg);
        return builder.build(); // 获取构建好的Notification
    }
}
