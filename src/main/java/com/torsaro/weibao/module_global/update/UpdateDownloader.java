/*
 * onStartCommand puts the service in the foreground with a low-importance notification, reads the
 * URL and version extras, and runs download on a new thread. The service stops itself when that
 * thread ends. download streams the URL into an APK under the app's external Downloads directory
 * and reports progress through sendProgress. On success it opens the system package installer; on
 * failure it broadcasts the failure and opens nothing.
 */
package com.torsaro.weibao.module_global.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version that UpgradeActivity starts it with (update_url, update_version) in the
 * background, tells UpgradeActivity how far it got by the "actionUpdate" broadcast (updatePro,
 * updateComplete, updateFail), then hands the downloaded APK to the installer.
 */
public class UpdateDownloader extends Service {
    private static final String CHANNEL_ID = "update_downloader";
    private static final int NOTIFICATION_ID = 100007;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android O a notification must name an existing channel, so the channel is created
        // before the notification is built. Creating the same channel on later starts is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("版本更新")
                .setContentText("下载中...")
                .build();
        // The foreground notification is shown before the work thread starts and stays until that
        // thread calls stopForeground.
        startForeground(NOTIFICATION_ID, notification);
        String url = intent == null ? null : intent.getStringExtra("com.torsaro.sxkq.update_url");
        String version = intent == null ? null : intent.getStringExtra("com.torsaro.sxkq.update_version");
        // Network I/O on the main thread throws NetworkOnMainThreadException, and onStartCommand
        // runs there, so the download gets its own thread.
        new Thread(() -> {
            download(url, version);
            stopForeground(true);
            // stopSelf(startId) stops the service only if no newer start command has arrived
            // since, so a download started later keeps it running.
            stopSelf(startId);
        }).start();
        // If the system kills the service it is not restarted, so an interrupted download is not
        // resumed.
        return START_NOT_STICKY;
    }

    private void download(String url, String version) {
        // The first broadcast reports 0, so a listener starts from zero before any bytes arrive.
        sendProgress(0, false, false);
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "weibao_" + version + ".apk");
        try {
            // A null url makes new URL throw MalformedURLException, which the catch below turns
            // into an updateFail broadcast.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length; the percentage then stays 0 throughout
            // and only the final 100 is broadcast.
            long total = connection.getContentLengthLong();
            long read = 0;
            int lastPro = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    // The long arithmetic keeps read * 100 from overflowing on large files. For
                    // example, with total 20,000,000 and read 1,200,000, the value is 120,000,000
                    // / 20,000,000 = 6.
                    int pro = total > 0 ? (int) (read * 100 / total) : 0;
                    // Broadcasts only when the whole percent rises, which gives at most about 100
                    // progress broadcasts instead of one per 8192-byte buffer.
                    if (pro > lastPro) {
                        lastPro = pro;
                        sendProgress(pro, false, false);
                    }
                }
            } finally {
                // Runs whether the copy succeeds or throws, and before the catch below reports
                // failure.
                connection.disconnect();
            }
        } catch (Exception e) {
            sendProgress(0, false, true);
            return;
        }
        // Sent only after the stream reached its end without an exception; the install step
        // follows.
        sendProgress(100, true, false);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.torsaro.weibao.wx.assessment.photoprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // A Service has no task of its own, so NEW_TASK is needed to start an activity. The read
        // grant lets the installer open the content URI.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(installIntent);
    }

    private void sendProgress(int updatePro, boolean updateComplete, boolean updateFail) {
        Intent intent = new Intent("actionUpdate");
        // setPackage limits delivery of the "actionUpdate" broadcast to this app's own receivers.
        intent.setPackage(getPackageName());
        intent.putExtra("updatePro", updatePro);
        intent.putExtra("updateComplete", updateComplete);
        intent.putExtra("updateFail", updateFail);
        sendBroadcast(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
