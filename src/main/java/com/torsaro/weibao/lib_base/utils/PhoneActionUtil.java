/*
 * Launches system screens for phone actions: placing or dialling a call, and opening the
 * notification settings for this app or one of its channels. An empty number or a missing channel
 * stops early with a toast instead of opening a screen.
 */
package com.torsaro.weibao.lib_base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torsaro.weibao.lib_base.utils.view.CustomToast;

/**
 * 电话、系统设置相关操作
 */
public class PhoneActionUtil {

    /**
     * 有拨号权限时直接呼叫，否则打开拨号盘
     */
    public static void callOrDial(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("电话号码为空");
            return;
        }
        // With CALL_PHONE granted, the call starts at once; without it, the dial pad opens with
        // the number filled in.
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开通知设置页（8.0及以上打开指定渠道）
     */
    public static void gotoNotificationSetting(Activity activity, String channelId) {
        String packageName = activity.getPackageName();
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // getNotificationChannel returns null for a channel this app has not created, and
            // there is no channel page to open for it.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                CustomToast.showToast("未收到过此类通知，暂时无法设置");
                return;
            }
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        } else {
            // Before Android 8.0 there are no channels, so the app's details page opens instead.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        }
        activity.startActivity(intent);
    }
}
