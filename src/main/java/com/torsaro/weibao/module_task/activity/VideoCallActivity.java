/*
 * Runs the screen of a video call whose connection lives in a bound service. The activity binds on
 * start, asks the binder to start the call, and reacts to its connect, error and end callbacks.
 * Once connected, the remote video goes into the main container and the local camera preview into
 * the small one. Buttons hang up, toggle or switch the camera, and shrink the call into a floating
 * window. A wake lock keeps the screen bright while resumed, and an orientation listener created
 * after connect keeps the camera rotation compensated as the device turns.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.service.VideoCallFloatingWindowService;
import com.torsaro.weibao.module_task.utils.VideoCallConnectHelp;

public class VideoCallActivity extends BaseEmptyActivity {
    private final static String TAG = VideoCallActivity.class.getSimpleName();

    private View layoutVideo;
    private ViewGroup layoutVideoMain;
    private ViewGroup layoutVideoSmall;
    private View mViewVideoShrink;
    private View layoutOperator;

    private TextView mViewHangup;
    private TextView mViewCameraOpen;
    private View mViewCameraSwitch;

    /**
     * Call parameters read from the launch intent; the intercom info and register code are
     * required, the fault number is optional.
     */
    private IntercomInfo intercomInfo = null;
    private String liftRegisterCode;
    private String errorNo;

    /**
     * Created once and shared by onResume and onPause, which pair acquire and release on it.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Binder of the bound service; null before the connection and again after disconnect or
     * destroy, so each handler checks it first.
     */
    private VideoCallFloatingWindowService.VideoCallBinder mLocalBinder;
    private OrientationEventListener mListener;
    /**
     * Static, so it is shared by every instance of this screen; the orientation handler compares
     * new compensation rotations against it.
     */
    private static int mLastRotation = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.w(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setTitlebarVisible(View.GONE);
        setStatusBarColor(this, Color.BLACK);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // The assignments inside the condition fill the fields while checking them. Any missing
        // required value ends the screen before a layout is set or the service is bound, which is
        // why later lifecycle methods check their views for null.
        if (intent == null
                || (intercomInfo = (IntercomInfo) intent.getSerializableExtra("bundle_data_key1")) == null
                || (liftRegisterCode = intent.getStringExtra("bundle_data_key2")) == null) {
            Toast.makeText(this, "参数缺失", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        errorNo = intent.getStringExtra("bundle_data_key3");
        setDataBindingContentView(R.layout.status_activity_video_call_activity);
        initiView();
        // The call itself starts only once the binder arrives in serviceConnection.
        bindService(new Intent(this, VideoCallFloatingWindowService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    private void initiView() {
        layoutVideo = findViewById(R.id.layout_video);
        layoutVideoMain = findViewById(R.id.layout_video_main);
        layoutVideoSmall = findViewById(R.id.layout_video_small);
        mViewVideoShrink = findViewById(R.id.btn_shrink);

        layoutOperator = findViewById(R.id.layout_operator);
        mViewHangup = findViewById(R.id.tv_hangup);
        mViewCameraOpen = findViewById(R.id.tv_camera_open);
        mViewCameraSwitch = findViewById(R.id.tv_camera_switch);

        mViewHangup.setText("正在拨通...");
        // Volume keys then change the voice-call stream instead of media volume.
        setVolumeControlStream( AudioManager.STREAM_VOICE_CALL);

        setListener();
    }

    private void setListener() {
        layoutVideo.setOnClickListener(new View.OnClickListener() {
            // Starts true, so the first tap hides the operator bar and the next shows it again.
            boolean showOperator = true;

            @Override
            public void onClick(View v) {
                showOperator = !showOperator;
                layoutOperator.setVisibility(showOperator ? View.VISIBLE : View.GONE);
            }
        });
        mViewCameraOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocalBinder == null) {
                    return;
                }
                VideoCallConnectHelp connectHelp = mLocalBinder.getConnectHelp();
                if (connectHelp == null) {
                    return;
                }
                // Flips the current sending state; the helper returns the local preview view to
                // show, and a null return leaves the small container empty.
                boolean openCamera = !connectHelp.getSendingLocalPreview();
                View preview = connectHelp.setSendingLocalPreview(openCamera);
                displayInSmallVideoView(preview);
                mViewCameraOpen.setText(openCamera ? "关闭摄像头" : "打开摄像头");
            }
        });
        mViewHangup.setOnClickListener(v -> {
            if (mLocalBinder != null) {
                // finish runs even when unbound, so this button always leaves the screen.
                mLocalBinder.hangupCall();
            }
            finish();
        });
        mViewCameraSwitch.setOnClickListener(v -> {
            if (mLocalBinder == null) {
                return;
            }
            VideoCallConnectHelp connectHelp = mLocalBinder.getConnectHelp();
            if (connectHelp == null) {
                return;
            }
            connectHelp.switchCamera();
        });
        mViewVideoShrink.setOnClickListener(v -> {
            // Without overlay permission the floating window cannot be shown, so the screen stays
            // open.
            boolean cannotDrawOverlays = VideoCallFloatingWindowService.needRequestFloatingOverlayPermission(VideoCallActivity.this);
            if (cannotDrawOverlays) {
                Toast.makeText(VideoCallActivity.this, "未取得悬浮框权限，退出页面时页面功能将无法使用", Toast.LENGTH_SHORT).show();
                return;
            }
            // The screen closes only when the service reports that the switch succeeded.
            if (mLocalBinder != null && mLocalBinder.switchToFloatingWindow()) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");

        PowerManager powerManager = MyApp.getPowerManager();
        // Created once, acquired on each resume and released in onPause; the flags wake the screen
        // and keep it bright during the call.
        if (powerManager != null && mWakeLock == null) {
            mWakeLock =
                    powerManager.newWakeLock(
                            PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                    | PowerManager.ON_AFTER_RELEASE, TAG);
        }
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }

        // mListener is null until the call connects; after that each resume enables it again.
        if (mListener != null && mListener.canDetectOrientation()) {
            mListener.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");

        if (mWakeLock != null && mWakeLock.isHeld()) {
            // Released whenever the screen leaves the foreground, so the bright lock is held only
            // while the call is visible.
            mWakeLock.release();
        }

        if (mListener != null && mListener.canDetectOrientation()) {
            // Sensor updates stop while paused; onResume enables them again.
            mListener.disable();
        }

    }

    /**
     * 呼叫成功，展示预览
     */
    private void showPreView() {
        Log.d(TAG, "showPreView() called");
        if (mLocalBinder == null) {
            return;
        }
        VideoCallConnectHelp connectHelp = mLocalBinder.getConnectHelp();
        if (connectHelp == null) {
            return;
        }
        // The button text changes from the dialing message to hang-up once connected.
        mViewHangup.setText("挂断");
        boolean sendingLocalPreview = connectHelp.isSendingLocalPreview();
        mViewCameraOpen.setText(sendingLocalPreview ? "关闭摄像头" : "打开摄像头");
        // Any floating window is removed, since the full screen now shows the video.
        mLocalBinder.removeFloatingWindow();

        mViewVideoShrink.setVisibility(View.VISIBLE);
        View remotePreview = connectHelp.getRemotePreview();
        displayInMainVideoView(remotePreview);
        // Reapplying the current sending state fetches the local preview view without changing
        // whether the camera is sent.
        displayInSmallVideoView(connectHelp.setSendingLocalPreview(connectHelp.isSendingLocalPreview() ));
        // The orientation listener exists only from this point on.
        registerOrientationListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mViewVideoShrink != null) {
            // Stopping acts like a tap on shrink: with overlay permission and a bound service it
            // moves the call to a floating window and finishes; without permission only the toast
            // appears.
            mViewVideoShrink.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        if (layoutVideoMain != null) {
            // The preview views come from the connection helper, and an Android view can have only
            // one parent, so they are detached here before this layout goes away.
            layoutVideoMain.removeAllViews();
            layoutVideoSmall.removeAllViews();
        }

        if (mLocalBinder != null) {
            // The callback is removed before unbinding so the service stops calling into a
            // finishing screen.
            mLocalBinder.removeCallback(connectCallback);
            // 退出service
            unbindService(serviceConnection);
            mLocalBinder = null;
        }

        if (mListener != null) {
            mListener.disable();
        }
        super.onDestroy();
    }

    /**
     * Created only after the call connects, enabled here and again from onResume.
     */
    private void registerOrientationListener() {
        mListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL)
        {
            @Override
            public void onOrientationChanged(int orientation)
            {
                if (mLocalBinder == null) {
                    return;
                }
                VideoCallConnectHelp connectHelp = mLocalBinder.getConnectHelp();
                if (connectHelp == null) {
                    return;
                }
                // Only react near the four right-angle orientations
                if ((orientation > 345) || (orientation < 15) ||
                        ((orientation > 75) && (orientation < 105)) ||
                        ((orientation > 165) && (orientation < 195)) ||
                        ((orientation > 255) && (orientation < 285)))
                {
                    try
                    {
                        // Orientation 80 falls in the 75–105 band and is handled, while 60 matches
                        // no band and is ignored; within a band, the helper's rotation is applied
                        // only when it differs from mLastRotation.
                        int rotation = connectHelp.getCompensCamRotation();
                        if (rotation != mLastRotation)
                        {
                            Log.d(TAG, "Received Screen Orientation Change setRotation[" + rotation  + "]");
                            connectHelp.applyCamRotation(rotation);
                        }
                    }
                    catch (Exception e)
                    {
                        // Failures while reading or applying the rotation are logged, so they
                        // don't end the screen.
                        Logger.e(e, e.getMessage());
                    }
                }
            }
        };
        // Without a usable orientation sensor the listener stays disabled and the camera rotation
        // is not adjusted.
        if (!mListener.canDetectOrientation())
        {
            Log.w(TAG, "canDetectOrientation() is equal to false");
        }
        else
        {
            mListener.enable();
        }
    }

    private void displayInMainVideoView(View preview) {
        Log.d(TAG, "displayInMainVideoView() called with: preview = [" + preview + "]");
        layoutVideo.setVisibility(View.VISIBLE);
        mViewCameraSwitch.setVisibility(View.VISIBLE);
        mViewCameraOpen.setVisibility(View.VISIBLE);
        // The main container holds at most the remote view; a null preview leaves it empty but
        // still shows the video layout and camera buttons.
        layoutVideoMain.removeAllViews();
        if (preview != null) {
            layoutVideoMain.addView(preview);
        }
    }

    private void displayInSmallVideoView(View preview) {
        // The small container is cleared first, so it holds at most one preview.
        layoutVideoSmall.removeAllViews();
        if (preview != null) {
            layoutVideoSmall.addView(preview);
            layoutVideoSmall.bringChildToFront(preview);
        }
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected() called with: name = [" + name + "], service = [" + service + "]");
            // The cast relies on the service returning its VideoCallBinder from onBind.
            mLocalBinder = (VideoCallFloatingWindowService.VideoCallBinder) service;
            // connectCallback receives the call's progress; the literal true and the fault number
            // are passed through to the service.
            mLocalBinder.startCallIfNeeded(liftRegisterCode, intercomInfo, true, errorNo,
                    connectCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the binder turns camera and shrink taps into no-ops after the service is
            // lost.
            mLocalBinder = null;
        }
    };

    private VideoCallConnectHelp.ConnectCallback connectCallback = new VideoCallConnectHelp.ConnectCallback() {

        @Override
        public void onStartCall() {
            Log.d(TAG, "onStartCall() called");
        }

        @Override
        public void onConnected() {
            Log.w(TAG, "onConnected() called");
            // Only here are the video views placed; until then the screen shows the dialing text.
            showPreView();
        }

        @Override
        public void onError(String message) {
            Log.d(TAG, "onError() called with: error = [" + message + "]");
            Toast.makeText(VideoCallActivity.this, message, Toast.LENGTH_SHORT).show();
            // An error shows its message and closes the screen.
            finish();
        }

        @Override
        public void onTerminate() {
            Log.d(TAG, "onTerminate() called");
            // A call ended from either side also closes the screen.
            finish();
        }
    };

    /**
     * Back does nothing here, so the screen is left through hang-up, shrink, or the call ending or
     * failing.
     */
    @Override
    public void onBackPressed() {
    }
}
