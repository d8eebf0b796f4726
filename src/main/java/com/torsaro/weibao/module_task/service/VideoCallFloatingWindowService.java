/*
 * A screen binds and calls startCallIfNeeded. The first such call stores the lift, the intercom
 * info and the alarm number, starts the service, and creates a VideoCallConnectHelp with
 * dispatchCallback, which forwards each event to every registered callback. An error or
 * termination also removes the floating window and ends the call; endCall clears the call state
 * and stops the service, and onDestroy does the same. switchToFloatingWindow moves the remote
 * preview into an overlay, and tapping the overlay reopens VideoCallActivity with the stored
 * extras.
 */
package com.torsaro.weibao.module_task.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.module_task.activity.VideoCallActivity;
import com.torsaro.weibao.module_task.databinding.StatusWindowVideocallFloatBinding;
import com.torsaro.weibao.module_task.utils.VideoCallConnectHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one intercom call (VideoCallConnectHelp) alive while the screens that show it come and go;
 * screens bind to it and drive the call through VideoCallBinder. When the call screen is left the
 * remote video moves into a floating window over other apps (needs the overlay permission).
 */
public class VideoCallFloatingWindowService extends Service {
    private static final String TAG = VideoCallFloatingWindowService.class.getSimpleName();

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the service exists;
     * check it for null before use.
     */
    public static VideoCallFloatingWindowService instance;

    private final VideoCallBinder binder = new VideoCallBinder();
    /**
     * Screens are added through startCallIfNeeded and stay in the list until removeCallback is
     * called.
     */
    private final List<VideoCallConnectHelp.ConnectCallback> callbacks = new ArrayList<>();

    private VideoCallConnectHelp connectHelp;
    /**
     * Lift of the running call. It is kept together with callingInfo and alarmNo as the extras for
     * the floating window's tap, and all three are null when no call is running.
     */
    private String connectingLiftRegisterCode;
    private IntercomInfo callingInfo;
    private String alarmNo;

    private WindowManager windowManager;
    private StatusWindowVideocallFloatBinding floatBinding;

    public static boolean needRequestFloatingOverlayPermission(Context context) {
        // The overlay permission is checked at runtime only from Android M on, so earlier versions
        // always return false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context);
    }

    public static void requestFloatingOverPermission(Activity activity, int requestCode) {
        // Opens this app's overlay permission page in the system settings. The result arrives in
        // the activity's onActivityResult with requestCode, where
        // needRequestFloatingOverlayPermission can be checked again.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The window is removed first, so the remote preview is taken out of it before the call is
        // cleaned.
        removeFloatingWindowInner();
        endCall();
        instance = null;
        super.onDestroy();
    }

    public String getConnectingLiftRegisterCode() {
        return connectingLiftRegisterCode;
    }

    private void endCall() {
        if (connectHelp != null) {
            connectHelp.clean();
            connectHelp = null;
        }
        connectingLiftRegisterCode = null;
        callingInfo = null;
        alarmNo = null;
        // Ends the started state; the service is then destroyed once no screen is bound.
        stopSelf();
    }

    private final VideoCallConnectHelp.ConnectCallback dispatchCallback = new VideoCallConnectHelp.ConnectCallback() {
        @Override
        public void onError(String errorMsg) {
            // Loops over a copy, so a callback can call removeCallback during the loop without a
            // ConcurrentModificationException.
            for (VideoCallConnectHelp.ConnectCallback callback : new ArrayList<>(callbacks)) {
                callback.onError(errorMsg);
            }
            // The cleanup runs only after every callback has been told about the error.
            removeFloatingWindowInner();
            endCall();
        }

        @Override
        public void onStartCall() {
            for (VideoCallConnectHelp.ConnectCallback callback : new ArrayList<>(callbacks)) {
                callback.onStartCall();
            }
        }

        @Override
        public void onTerminate() {
            for (VideoCallConnectHelp.ConnectCallback callback : new ArrayList<>(callbacks)) {
                callback.onTerminate();
            }
            removeFloatingWindowInner();
            endCall();
        }

        @Override
        public void onConnected() {
            for (VideoCallConnectHelp.ConnectCallback callback : new ArrayList<>(callbacks)) {
                callback.onConnected();
            }
        }
    };

    private boolean showFloatingWindow() {
        // Returns false when no call is running or the overlay permission is missing, so the
        // caller can stay on the call screen or ask for the permission.
        if (connectHelp == null || needRequestFloatingOverlayPermission(this)) {
            return false;
        }
        // An existing window is kept, so calling this again never adds a second window.
        if (floatBinding != null) {
            return true;
        }
        floatBinding = StatusWindowVideocallFloatBinding.inflate(LayoutInflater.from(this));
        View remotePreview = connectHelp.getRemotePreview();
        if (remotePreview != null) {
            // A view can have only one parent, so the preview is detached from the call screen's
            // layout before it is added to the window; adding it while still attached would throw.
            ViewGroup parent = (ViewGroup) remotePreview.getParent();
            if (parent != null) {
                parent.removeView(remotePreview);
            }
            floatBinding.getRoot().addView(remotePreview);
        }
        floatBinding.getRoot().setOnClickListener(v -> {
            // Tapping the floating window goes back to the call screen.
            Intent intent = new Intent(this, VideoCallActivity.class);
            intent.putExtra("bundle_data_key1", callingInfo);
            intent.putExtra("bundle_data_key2", connectingLiftRegisterCode);
            intent.putExtra("bundle_data_key3", alarmNo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // TYPE_APPLICATION_OVERLAY is required from O on, and earlier versions use TYPE_PHONE.
        // FLAG_NOT_FOCUSABLE leaves key input to whatever app is underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Places the window in the top end corner of the screen.
        lp.gravity = Gravity.END | Gravity.TOP;
        windowManager.addView(floatBinding.getRoot(), lp);
        return true;
    }

    private void removeFloatingWindowInner() {
        if (floatBinding != null) {
            // Detaches the remote preview, so the call screen can add it back to its own layout.
            floatBinding.getRoot().removeAllViews();
            windowManager.removeView(floatBinding.getRoot());
            floatBinding = null;
        }
    }

    public class VideoCallBinder extends Binder {

        /**
         * Starts the call for this lift unless one is already running; the callback is added to
         * the ones told about the call either way.
         */
        public void startCallIfNeeded(String liftRegisterCode, IntercomInfo intercomInfo, boolean useVoiceCall,
                                      String errorNo, VideoCallConnectHelp.ConnectCallback callback) {
            // The same callback is never added twice, so a screen that binds again still receives
            // each event once.
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            // When a call is already running, the arguments are ignored and the new callback is
            // caught up: onStartCall always, and onConnected only when a remote preview exists.
            if (connectHelp != null) {
                if (callback != null) {
                    callback.onStartCall();
                    if (connectHelp.getRemotePreview() != null) {
                        callback.onConnected();
                    }
                }
                return;
            }
            // Without intercom info no call is started, but the callback stays registered.
            if (intercomInfo == null) {
                return;
            }
            Log.d(TAG, "startCall: " + liftRegisterCode);
            connectingLiftRegisterCode = liftRegisterCode;
            callingInfo = intercomInfo;
            alarmNo = errorNo;
            // Started as well as bound, so the call outlives the screens that bind to it.
            startService(new Intent(VideoCallFloatingWindowService.this, VideoCallFloatingWindowService.class));
            connectHelp = new VideoCallConnectHelp(intercomInfo, useVoiceCall, errorNo, dispatchCallback);
        }

        public VideoCallConnectHelp getConnectHelp() {
            return connectHelp;
        }

        public void hangupCall() {
            // Does the same cleanup as an error or a termination.
            removeFloatingWindowInner();
            endCall();
        }

        public void showLocalPreview(boolean open) {
            if (connectHelp != null) {
                connectHelp.setSendingLocalPreview(open);
            }
        }

        public void removeCallback(VideoCallConnectHelp.ConnectCallback callback) {
            callbacks.remove(callback);
        }

        public boolean switchToFloatingWindow() {
            return showFloatingWindow();
        }

        public void removeFloatingWindow() {
            removeFloatingWindowInner();
        }
    }
}
