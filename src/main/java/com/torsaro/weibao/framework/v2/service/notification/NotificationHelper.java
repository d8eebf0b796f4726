/*
 * Builds and posts the app's notifications for server push notices and chat messages, plus a
 * persistent notification for a foreground service. Posting goes through one shared static
 * builder: initNotify calls setAndChooseChannel, which replaces mBuilder, then fills in title and
 * text, and the show methods then set a tap intent on it and post. On API 26 and above, sound and
 * vibration come from a notification channel, and below that from stored preferences. Each posted
 * notification takes the current notifyId, which then grows by one.
 */
package com.torsaro.weibao.framework.v2.service.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.mivanor.lib_im.PushLifeCallback;
import com.torsaro.weibao.R;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.app_manage.App_QueueActivity_TargetActivityMiss;
import com.torsaro.weibao.lib_base.utils.yunba.MessagePushEntity;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.message.activity.ChatActivity;
import com.torsaro.weibao.module_global.start.SplashActivity;
import com.torsaro.weibao.ui.main.MainActivity;

/**
 * Helper methods for building and showing notifications
 */
public class NotificationHelper {
    private static final String TAG = "NotificationHelper";
    /**
     * Resolved once, when the class loads, from the application instance, so MyApp must be set up
     * before first use.
     */
    private static final NotificationManager mNotificationManager = (NotificationManager) MyApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Replaced on every setAndChooseChannel call, so initNotify must run before a show method
     * reads it.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * Used both as the notification ID and as the PendingIntent request code, and it starts at
     * 100, above the codes 0 and 1 used elsewhere here.
     */
    private static int notifyId = 100;

    // 默认的intent
    public static PendingIntent getDefalutIntent(int flags) {
        // A placeholder intent with request code 1, which dealWithNotice and
        // showNoticeOfChatMessage replace before posting.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApp.getInstance(), 1, new Intent(), flags | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    public static void initNotify(String title, String text, int soundRes) {
        setAndChooseChannel(soundRes);
        mBuilder.setContentTitle(title)
                .setContentText(text)
                .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setTicker("通知")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setLights(Color.BLUE, 300, 1000);
    }

    public static void setAndChooseChannel(int soundRes) {
        // Android 8.0 (API 26) and above take sound and vibration from the channel and ignore the
        // builder's settings.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "com.torsaro.weibao.channelId_du1";
            NotificationChannel  channel = new NotificationChannel(CHANNEL_ID, "消息设置",
                    NotificationManager.IMPORTANCE_DEFAULT);//设置重要程度为普通

            //区别生成对应的发声通道

            if (soundRes == R.raw.warning_1) {
                // Only warning_1 goes to this second channel, and every other sound uses the du1
                // channel.
                CHANNEL_ID = "com.torsaro.weibao.channelId_ding1";
                channel = new NotificationChannel(CHANNEL_ID, "声音设置",//用户在app设置界面中 可设置的对象名称,上同
                        NotificationManager.IMPORTANCE_DEFAULT);
            }
            // The platform keeps a channel's sound once that ID exists, so this URI takes effect
            // only when the channel is first created.
            channel.setSound(Uri.parse("android.resource://"
                            + MyApp.getInstance().getPackageName() + "/"
                            + soundRes),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);//音频属性
            channel.enableVibration(true);// 设置是否应在通知到达时振动
            // Off 1000 ms, vibrate 500 ms, off 1000 ms.
            channel.setVibrationPattern(new long[]{1000, 500, 1000});

            mNotificationManager.createNotificationChannel(channel);
            mBuilder = new NotificationCompat.Builder(MyApp.getInstance(), CHANNEL_ID);
        } else {

            mBuilder = new NotificationCompat.Builder(MyApp.getInstance());
            // Each of these preferences defaults to true when it was never stored.
            boolean voiceOn = SharedPreferencesUtils.getInstance().getBoolean("Checked_open_voice", true);
            boolean vibrationOn = SharedPreferencesUtils.getInstance().getBoolean("Checked_open_vibration", true);
            boolean dingOn = SharedPreferencesUtils.getInstance().getBoolean("notification_push_voice_ding", true);
            if (vibrationOn) {
                mBuilder.setVibrate(new long[]{1000, 500, 1000});
            } else {
                // A pattern of {0} has no vibrate segment, which turns vibration off.
                mBuilder.setVibrate(new long[]{0});
            }
            // Example: voice on, ding off and warning_1 give silence, while the same settings with
            // R.raw.warning play the sound.
            if (voiceOn && (soundRes == R.raw.warning || dingOn)) {
                mBuilder.setSound(Uri.parse("android.resource://"
                        + MyApp.getInstance().getPackageName() + "/"
                        + soundRes));
            } else {
                mBuilder.setSound(null);
            }
            //不使用系统默认的声音、振动和灯光
            mBuilder.setDefaults(0);
        }
    }

    /**
     * Posts a notice notification, and its tap target depends on whether any activity is alive.
     */
    public static void dealWithNotice(String msgType, String title, Notice notice, String overview, int soundRes, String msg) {
        NotificationHelper.initNotify(title,
                overview,
                soundRes);
        Intent intent = new Intent();
        // If no activity is tracked, the app is opened through the splash screen with the raw
        // JSON. Otherwise MainActivity gets the parsed notice.
        if (AppActivityManager.INSTANCE.activitySize() ==0) {
            intent.setClass(MyApp.getInstance(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundle_push_msg_delivery", msg);
        } else {
            intent.setClass(MyApp.getInstance(), MainActivity.class);
            intent.setAction("msg_redirect");
            intent.putExtra("msg_type", msgType);
            intent.putExtra("msg_obj", notice);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //消息跳转标识
            intent.putExtra("direction", "noticeFragment");
        }
        // A distinct request code per notification stops FLAG_UPDATE_CURRENT from overwriting the
        // extras of earlier pending notifications.
        PendingIntent resultIntent = PendingIntent.getActivity(MyApp.getInstance(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(resultIntent);
        mNotificationManager.notify(notifyId, mBuilder.build());
        notifyId++;
    }
    /**
     * 服务器推送消息
     *
     * @param msg
     */
    public static void showNoticeFromYunba(String msg) {
        try {
            // Any failure from here on, such as bad JSON or a null msgType reaching equals, ends
            // in the catch block and nothing is shown.
            YunBaNotice yunBaNotice = JsonUtil.fromJson(msg, YunBaNotice.class);
            String title = yunBaNotice.getTitle();
            String overview = yunBaNotice.getOverview();
            String msgType = yunBaNotice.getMsgType();
            Notice notice = yunBaNotice.getNotice();
            // When offline push is supported, notices not marked online are dropped here.
            if (PushLifeCallback.supportOffLinePush() && !yunBaNotice.isOnline()) {
                //离线消息过滤
                Log.e("Tencent", "filter msg!");
                return;
            }
            // In the foreground a G1001 notice opens the alert page directly, or queues it,
            // instead of posting a notification.
            if (AppActivityManager.INSTANCE.isAppForeground() && msgType.equals(NoticeConstants.G1001.getCode())) {
                //处于前端，并且紧急情况消息，跳转页面
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_data_key1", notice);
                App_QueueActivity_TargetActivityMiss.INS()
                        .startActivityOrQueueByAroute("/main/home", "/global/alert", bundle);
                return;
            }
            NoticeConstants noticeConstants = NoticeConstants.get(msgType);
            // If NoticeConstants.get returns null, switching on it throws a NullPointerException,
            // which is caught below.
            switch (noticeConstants) {
                case G1001:
                case J1016:
                case J1004:
                case J1013:
                    // These four types use R.raw.warning and the du1 channel, and all other types
                    // use warning_1 and the ding channel.
                    dealWithNotice(msgType, title, notice, overview, R.raw.warning, msg);
                    break;
                default:
                    dealWithNotice(msgType, title, notice, overview, R.raw.warning_1, msg);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses its own local builder, so the shared mBuilder and notifyId are left untouched, and
     * tapping opens SplashActivity with request code 0.
     */
    public static Notification showCzNotify() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MyApp.getInstance());
        Intent intent = new Intent(MyApp.getInstance(), SplashActivity.class);
        PendingIntent pendIntent = PendingIntent.getActivity(MyApp.getInstance(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setTicker("维保救援")
                .setContentTitle("维保救援")
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(0)
                .setAutoCancel(false)
                .setContentText("维保救援正在运行中")
                .setContentIntent(pendIntent);
        Notification n = mBuilder.build();
        // These flags keep it from being swiped away or cleared, and mark it as ongoing service
        // work.
        n.flags |= Notification.FLAG_NO_CLEAR;
        n.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        n.flags |= Notification.FLAG_ONGOING_EVENT;
        return n;
    }

    public static void clearNotify() {
        // Cancels every notification this app has posted.
        mNotificationManager.cancelAll();
    }

    /**
     * 聊天消息
     *
     * @param msgInfoBean
     */
    public static void showNoticeOfChatMessage(MessagePushEntity msgInfoBean) {
        // initNotify runs before the check below, so an early return still leaves mBuilder
        // rebuilt, though nothing is posted and notifyId is unchanged.
        NotificationHelper.initNotify(msgInfoBean.getSender(),
                msgInfoBean.getContent(),
                R.raw.warning_1);
        Intent intent = new Intent();
        if (AppActivityManager.INSTANCE.activitySize() ==0) {
            intent.setClass(MyApp.getInstance(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundle_msg_info_splash_delivery", msgInfoBean);
        } else {
            // No notification is posted when the app is in front with MainActivity or ChatActivity
            // on top.
            if (AppActivityManager.INSTANCE.isAppForeground() && (AppActivityManager.INSTANCE.topActivity() instanceof MainActivity
                    || AppActivityManager.INSTANCE.topActivity() instanceof ChatActivity)) {
                //app顶部是聊天页 或者mainactivity
                return;
            }
            intent.setClass(MyApp.getInstance(), MainActivity.class);
            intent.setAction("action_msg_info_main_delivery");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundle_msg_info_main_delivery", msgInfoBean);
        }
        // Same scheme as dealWithNotice: notifyId serves as both request code and notification ID,
        // and it is then incremented.
        PendingIntent resultIntent = PendingIntent.getActivity(MyApp.getInstance(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(resultIntent);
        mNotificationManager.notify(notifyId, mBuilder.build());
        notifyId++;

    }

}
