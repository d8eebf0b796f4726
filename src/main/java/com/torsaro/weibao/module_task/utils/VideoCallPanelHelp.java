/*
 * Builds a small call-control panel with hang-up, camera on/off and camera-switch buttons for a
 * host activity, and links it to VideoCallFloatingWindowService, which holds the running intercom
 * call for one lift register code. The host either calls showCallingPanelIfNeeded to reattach to a
 * call the service already runs for this lift, or calls startCall to begin a new one. Both paths
 * go through bindVideoCall. The call starts in onServiceConnected once the binder arrives, or
 * directly if the binder is already there. Service events come back through videoConnectCallback,
 * which redraws the buttons and then forwards each event to the host's callback. The host must
 * call cleanCallingInfo when it exits, so that the panel unbinds.
 */
package com.torsaro.weibao.module_task.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.VideoCallActivity;
import com.torsaro.weibao.module_task.service.VideoCallFloatingWindowService;

@SuppressWarnings("ALL")
public class VideoCallPanelHelp {
    private final String TAG = "VideoCallPanelHelp";
    private TextView btnOpenCamera;
    private TextView btnHangup;
    private TextView btnSwitchCamera;

    /**
     * Set only by startCall. It stays null when the panel reattaches through
     * showCallingPanelIfNeeded, and goVideoCallDetailPage then does nothing.
     */
    private IntercomInfo mCallingInfo;//对讲信息对象

    /**
     * Set true right after bindService and before onServiceConnected runs, so mVideoLocalBinder
     * can still be null while this is true.
     */
    private boolean isVideoCallBinded = false;
    private VideoCallFloatingWindowService.VideoCallBinder mVideoLocalBinder;//本地视频 请求binder

    private boolean mUseVoiceCall = false;


    //activity本身
    private Activity hostActivity;
    private View rootView;
    //电梯注册码
    private String mLiftRegisterCode;
    //工单编号
    private String mAlarmNo;
    /**
     * The host's callback. It is reached only through videoConnectCallback, which updates the
     * buttons first.
     */
    private VideoCallConnectHelp.ConnectCallback videoCallCallback;

    public VideoCallPanelHelp(Activity activity, String registerCode, String alarmNo, VideoCallConnectHelp.ConnectCallback connectCallback) {
        this.hostActivity = activity;
        this.mLiftRegisterCode = registerCode;
        this.mAlarmNo = alarmNo;
        this.videoCallCallback = connectCallback;
        // Inflated without a parent, so the host must add getRootView() to its own layout for the
        // panel to appear.
        rootView = LayoutInflater.from(activity).inflate(R.layout.status_layout_video_call_panel, null, false);
        btnOpenCamera = rootView.findViewById(R.id.tv_camera_open);
        btnHangup = rootView.findViewById(R.id.tv_hangup);
        btnSwitchCamera = rootView.findViewById(R.id.tv_camera_switch);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 是否需要在详情页面显示对讲按钮
     */
    public boolean showCallingPanelIfNeeded() {
        if (isVideoCallBinded) {
            return true;
        } else {
            VideoCallFloatingWindowService service = VideoCallFloatingWindowService.instance;
            // Reattaches only when the service exists and its current call is for this same lift.
            // For example, if the service is busy with lift "A" and this page is for "B", the
            // method returns false and the host shows no panel.
            if (service != null && !TextUtils.isEmpty(mLiftRegisterCode) && mLiftRegisterCode.equals(service.getConnectingLiftRegisterCode())) {
                bindVideoCall();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 把宿主界面bind到VideoCallFloatingWindowService服务，并显示按钮
     */
    private void bindVideoCall() {
        Log.d(TAG, "bindVideoCall() called isVideoCallBinded:" + isVideoCallBinded);
        if (isVideoCallBinded) {
            return;
        }
        Intent intent = new Intent(hostActivity, VideoCallFloatingWindowService.class);
        // The binder arrives later and asynchronously in onServiceConnected, so every click
        // handler below checks mVideoLocalBinder for null.
        hostActivity.bindService(intent, videoServiceConnection, Context.BIND_AUTO_CREATE);
        isVideoCallBinded = true;
        showConnectingPanel();

        // Asks the service to end the call, then runs the internal onTerminate at once. That
        // resets the panel to the dialing look and tells the host, without waiting for the service
        // to report back.
        btnHangup.setOnClickListener(v -> {
            Log.e(TAG, "btnHangup() called");
            if (mVideoLocalBinder != null) {
                mVideoLocalBinder.hangupCall();
            }
            if (videoConnectCallback != null) {
                videoConnectCallback.onTerminate();
            }
        });

        btnOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoLocalBinder != null) {
                    VideoCallConnectHelp connectHelp = mVideoLocalBinder.getConnectHelp();
                    if (connectHelp != null) {
                        // Asks for the opposite of the current preview state, then labels the
                        // button with the action the next tap will perform.
                        boolean open = !connectHelp.getSendingLocalPreview();
                        mVideoLocalBinder.showLocalPreview(open);
                        btnOpenCamera.setText(open ? "关闭摄像头" : "打开摄像头");
                    }
                }
            }
        });

        btnSwitchCamera.setOnClickListener(v -> {
            if (mVideoLocalBinder != null) {
                VideoCallConnectHelp connectHelp = mVideoLocalBinder.getConnectHelp();
                if (connectHelp != null) {
                    connectHelp.switchCamera();
                }
            }
        });
    }

    public boolean isVoiceCall() {
        return mUseVoiceCall;
    }

    public boolean startCall(IntercomInfo intercomInfo, boolean isVoiceCall) {
        Log.d(TAG, "startCall() called with: intercomInfo = [" + intercomInfo + "]");
        VideoCallFloatingWindowService service = VideoCallFloatingWindowService.instance;
        // Only one call runs at a time. If the service is already on this lift, the call counts as
        // started and nothing is rebound. If it is on another lift, a toast asks the user to hang
        // up first and the method returns false.
        if (service != null && !TextUtils.isEmpty(service.getConnectingLiftRegisterCode())) {
            if (service.getConnectingLiftRegisterCode().equals(mLiftRegisterCode)) {
                return true;
            } else {
                Toast.makeText(service, "正在对讲，请先关闭，再开始对讲", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (intercomInfo == null) {
            Toast.makeText(hostActivity, "信息为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Stored before binding, because onServiceConnected reads these fields to start the call.
        this.mCallingInfo = intercomInfo; //设置对讲信息
        this.mUseVoiceCall = isVoiceCall;//设置是否语音对讲

        bindVideoCall();
        // If the binder already arrived from an earlier bind, onServiceConnected will not fire
        // again, so the call starts here. Otherwise it starts when the connection comes up.
        if (mVideoLocalBinder != null) {
            mVideoLocalBinder.startCallIfNeeded(mLiftRegisterCode, mCallingInfo, mUseVoiceCall, mAlarmNo, videoConnectCallback);
        }

        return true;
    }

    private ServiceConnection videoServiceConnection = new ServiceConnection() { //用于服务与activity的连接
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected() called with: name = [" + name + "], mUseVoiceCall:" + mUseVoiceCall + " service = [" + service + "]");
            mVideoLocalBinder = (VideoCallFloatingWindowService.VideoCallBinder) service;
            // Starts the call with whatever the fields hold. After a reattach through
            // showCallingPanelIfNeeded, mCallingInfo can be null and mUseVoiceCall false.
            mVideoLocalBinder.startCallIfNeeded(mLiftRegisterCode, mCallingInfo, mUseVoiceCall, mAlarmNo, videoConnectCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the binder cleared, the button handlers do nothing until the service
            // reconnects. isVideoCallBinded stays true.
            mVideoLocalBinder = null;
        }
    };

    private VideoCallConnectHelp.ConnectCallback videoConnectCallback = new VideoCallConnectHelp.ConnectCallback() {
        @Override
        public void onStartCall() {
            Log.d(TAG, "onStartCall() called");
            showConnectingPanel();
            if (videoCallCallback != null) {
                videoCallCallback.onStartCall();
            }
        }

        @Override
        public void onConnected() {
            Log.w(TAG, "onConnected() called");
            if (mVideoLocalBinder != null) {
                VideoCallConnectHelp connectHelp = mVideoLocalBinder.getConnectHelp();
                // The connected look is applied, and the host told, only when both the binder and
                // its connect helper exist. Otherwise this event changes nothing.
                if (connectHelp != null) {
                    showConnectedPanel(connectHelp);
                    if (videoCallCallback != null) {
                        videoCallCallback.onConnected();
                    }
                }
            }
        }

        @Override
        public void onError(String error) {
            Log.d(TAG, "onError() called with: error = [" + error + "]");
            // Errors and termination both return the panel to the dialing look, with only the
            // hang-up button visible.
            showConnectingPanel();
            Toast.makeText(hostActivity, error, Toast.LENGTH_SHORT).show();
            if (videoCallCallback != null) {
                videoCallCallback.onError(error);
            }
        }

        @Override
        public void onTerminate() {
            Log.d(TAG, "onTerminate() called");
            showConnectingPanel();
            if (videoCallCallback != null) {
                videoCallCallback.onTerminate();
            }
        }
    };


    private void showConnectingPanel() {
        btnOpenCamera.setVisibility(View.INVISIBLE);
        btnHangup.setVisibility(View.VISIBLE);
        btnSwitchCamera.setVisibility(View.INVISIBLE);

        btnHangup.setText("正在拨通...");
        btnSwitchCamera.setText("切换摄像头");
    }

    private void showConnectedPanel(VideoCallConnectHelp callHelp) {
        if (callHelp == null) {
            return;
        }

        btnHangup.setText("挂断");
        btnOpenCamera.setVisibility(View.VISIBLE);
        btnSwitchCamera.setVisibility(View.VISIBLE);

        // The camera label follows the helper's current preview state, so a panel reattached
        // mid-call shows the correct action.
        boolean open = callHelp.isSendingLocalPreview();

        btnOpenCamera.setText(open ? "关闭摄像头" : "打开摄像头");

    }

    //退出的时候
    public void cleanCallingInfo() {
        // Unbinds only if a bind was requested. It also removes the internal callback from the
        // binder, so the service stops calling into this panel.
        if (isVideoCallBinded) {
            hostActivity.unbindService(videoServiceConnection);
            if (mVideoLocalBinder != null) {
                mVideoLocalBinder.removeCallback(videoConnectCallback);
                mVideoLocalBinder = null;
            }
        }
        isVideoCallBinded = false;
    }

    public VideoCallFloatingWindowService.VideoCallBinder getVideoCallBinder() {
        return this.mVideoLocalBinder;
    }


    public void goVideoCallDetailPage() {
        // Nothing to open when no call info was stored, for example after a reattach.
        if (mCallingInfo == null) {
            return;
        }
        Intent intent = new Intent(hostActivity, VideoCallActivity.class);
        intent.putExtra("bundle_data_key1", mCallingInfo);
        intent.putExtra("bundle_data_key2", mLiftRegisterCode);
        intent.putExtra("bundle_data_key3", mAlarmNo);

        hostActivity.startActivity(intent);
    }


}
