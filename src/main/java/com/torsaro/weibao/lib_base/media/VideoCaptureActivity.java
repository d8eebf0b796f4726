/*
 * Opens the back camera, shows its preview under a countdown label and a start/stop label built in
 * code, and records one MP4 on tap. The camera is held from onCreate to onDestroy; each recording
 * unlocks it for a MediaRecorder, and releaseRecorder locks it back. recorder doubles as the
 * state, null meaning idle, so the one label both starts and stops. The ticker runs every second
 * on the main looper and, when count_down is positive, counts down and stops the recording at
 * zero.
 */
package com.torsaro.weibao.lib_base.media;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.CameraUtil;
import android.widget.Toast;
import com.torsaro.weibao.lib_base.widget.CameraPreview;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records one video with the back camera. Extras: "media_file_path" (where to write it; without
 * it a file in the app's cache is used), "media_tag" (who asks: "maint", "assessment") and
 * "count_down" (seconds after which recording stops by itself; 0 = until the user stops it).
 * A finished recording returns RESULT_OK with the file's path as "filePath".
 */
public class VideoCaptureActivity extends BaseActivity {
    private static final String TAG = "VideoCaptureActivity";

    /**
     * Bound to the main looper so tick and stopRecord run on the UI thread and may touch the
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;
    private int countDown;
    private int secondsLeft;
    private TextView tvAction;
    private TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("media_file_path");
        // Without a path the file name carries the current time to the millisecond: VID_, the
        // date, an underscore, then hours, minutes, seconds and milliseconds.
        videoFile = path != null ? new File(path)
                : new File(getCacheDir(), String.format("VID_%s.mp4",
                new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date())));
        // 0 or a negative value means no automatic stop, since tick counts down only while
        // countDown is above 0.
        countDown = getIntent().getIntExtra("count_down", 0);

        camera = CameraUtil.getCameraInstance(Camera.CameraInfo.CAMERA_FACING_BACK);
        // With no camera the activity ends at once and never builds its views, so tvAction and
        // tvTime stay null.
        if (camera == null) {
            Toast.makeText(this, "无法打开摄像头", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(new CameraPreview(this, camera, Camera.CameraInfo.CAMERA_FACING_BACK));
        tvTime = new TextView(this);
        root.addView(tvTime, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        tvAction = new TextView(this);
        tvAction.setText("开始录制");
        tvAction.setOnClickListener(v -> {
            // recorder is null when idle and again after a failed start or stop, so the label
            // always toggles to match.
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        root.addView(tvAction, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private void startRecord() {
        File dir = videoFile.getParentFile();
        // Creates any missing parent folders of the output path before the recorder opens it.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        recorder = new MediaRecorder();
        // The camera must be unlocked before setCamera, and the setters must keep this order,
        // sources, then output format, then encoders and output file, or MediaRecorder throws
        // IllegalStateException.
        camera.unlock();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(videoFile.getAbsolutePath());
        // prepare or start may throw; either way the recorder is released, the camera locked again
        // and recorder left null, so the activity is idle and the next tap tries again.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecord: ", e);
            releaseRecorder();
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
            return;
        }
        tvAction.setText("完成");
        // Example: count_down 10 shows 10s at once, then 9s, 8s and so on each second; at the tick
        // that shows 0s, about ten seconds in, the check 0 <= 0 stops the recording.
        secondsLeft = countDown;
        tick();
    }

    /**
     * Kept as one field so removeCallbacks can cancel exactly the runnable that tick posted.
     */
    private final Runnable ticker = this::tick;

    private void tick() {
        // With no countdown the ticker still reposts itself every second but shows nothing and
        // never stops the recording.
        if (countDown > 0) {
            tvTime.setText(secondsLeft + "s");
            // The post-decrement compares the value just shown, so 0s is displayed before the
            // stop.
            if (secondsLeft-- <= 0) {
                stopRecord();
                return;
            }
        }
        handler.postDelayed(ticker, 1000);
    }

    private void stopRecord() {
        // Cancels a pending tick first so it cannot call stopRecord again on a released recorder.
        handler.removeCallbacks(ticker);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was written: there is no video.
            Log.e(TAG, "stopRecord: ", e);
            releaseRecorder();
            // The partial file is deleted and the activity stays open and idle for another try.
            videoFile.delete();
            tvAction.setText("开始录制");
            return;
        }
        releaseRecorder();
        // The result always carries the absolute path, even when the caller's media_file_path was
        // relative.
        setResult(Activity.RESULT_OK, new Intent().putExtra("filePath", videoFile.getAbsolutePath()));
        finish();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            // reset then release frees the recorder; lock hands the camera back to this activity
            // for the preview and any later recording.
            recorder.reset();
            recorder.release();
            recorder = null;
            camera.lock();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is cancelled and the recorder released before the camera, since
        // releaseRecorder still needs the camera to lock it.
        handler.removeCallbacks(ticker);
        releaseRecorder();
        // camera is null when onCreate found none; it is nulled after release so nothing later
        // uses the released camera.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
