/*
 * Runs a voice intercom call screen. When the view is created, it reads an IntercomInfo from the
 * arguments and builds a VoiceCallHelp, which drives the ZlVoiceRTC SDK through login, the
 * outgoing call and teardown. VoiceCallHelp takes SDK events in an inner listener, records a call
 * state, tears the call down on failure or termination, and reposts each event through a Handler
 * to the fragment's callback. That callback shows or hides the microphone and speaker controls and
 * tells the host activity through VoiceCallInterface when the call starts or ends. A connectivity
 * receiver, registered while the view exists, asks the SDK to refresh its login whenever a network
 * is connected.
 */
package com.torsaro.weibao.module_task.modules.talk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.module_task.R;
import com.zlvoicetalksdk.zairtc.IZlVoiceRTCEventListener;
import com.zlvoicetalksdk.zairtc.ZlVoiceRTC;
import com.zlvoicetalksdk.zairtc.ZlVoiceRTCConfigure;

/**
 * The host activity must implement VoiceCallInterface, because every end path (hangup, error,
 * missing arguments, onStop) reports to it through mVoiceCallInterface.
 */
public class VoiceTalkFragment extends Fragment {
    private static final String TAG = "VoiceTalkFragment";

    private View rootView;

    private View layoutMicrophone;
    private View btnMicrophoneMute;
    private View layoutHangup;
    private View btnHangup;
    private TextView tvCloseTip;
    private View layoutSpeaker;
    private View btnSpeaker;
    /**
     * UI-side switches that start true. They are passed to VoiceCallHelp at construction so the
     * initial audio routing matches them, and the click handlers flip them afterwards.
     */
    private boolean isMicrophoneOn = true;
    private boolean isSpeakerOn = true;
    private AudioManager audioManager;

    /**
     * Stays null when the arguments carry no IntercomInfo, which is why hangup and onStop check it
     * before stopping.
     */
    private VoiceCallHelp voiceCallHelp;
    private VoiceCallInterface mVoiceCallInterface;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 1.判断当前context（Activity）是否实现接口 VoiceCallInterface
        if (context instanceof VoiceCallInterface) {
            mVoiceCallInterface = (VoiceCallInterface) context;
        } else {
            // 3.不实现时提示必须实现接口
            throw new RuntimeException(context.toString() + " must implement VoiceCallInterface");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init() runs here, before the view is returned, so the call starts as soon as the view is
        // built; initView() needs rootView to be assigned first.
        rootView =  inflater.inflate(R.layout.status_fragment_lift_voice_call, container, false);
        init();
        return rootView;
    }
    /**
     * Views are wired before the call starts, so SDK callbacks arriving later always find the
     * controls bound.
     */
    private void init(){
        initView();
        if (getArguments() != null) {
            // The IntercomInfo is expected under the argument key "bundle_data_key1"; any other
            // key or a non-Serializable value ends the screen below.
            IntercomInfo intercomInfo = (IntercomInfo) getArguments().getSerializable("bundle_data_key1");
            if (intercomInfo != null) {
                // AudioManager is fetched from the Application context and shared with
                // VoiceCallHelp, so routing changes made by the buttons and by the helper act on
                // the same service.
                audioManager = (AudioManager) getActivity().getApplication().getSystemService(Context.AUDIO_SERVICE);
                // VoiceCallHelp creates its Handler in its constructor, and that constructor runs
                // here on the UI thread, so every callback in this anonymous listener is delivered
                // on the UI thread and may touch views directly.
                voiceCallHelp = new VoiceCallHelp(audioManager, getActivity(), intercomInfo, new VoiceCallHelp.OnVoiceTalkStateChangeListener() {
                    @Override
                    public void onInitFailed(int ret, String reason) {
                        CustomToast.showToast("对讲初始化失败" + (reason == null ? "" : "," + reason));
                        mVoiceCallInterface.onVoiceCallComplete();

                    }

                    @Override
                    public void onLoginSuccess() {

                    }

                    @Override
                    public void onLoginFailed(int errCode) {
                        CustomToast.showToast("登录失败，无法开启对讲");
                        mVoiceCallInterface.onVoiceCallComplete();
                    }

                    @Override
                    public void onMakeCallError(int errCode, String msg) {
                        Log.i(TAG, "onMakeCallError: "+errCode+"->"+msg);
                        String err = "";
                        switch (errCode) {
                            case 1:
                                err = "对方拒绝了此次通话";
                                break;
                            case 2:
                                err = "对方不在线";
                                break;
                            case 3:
                                err = "对方正在通话中";
                                break;
                            case 4:
                                err = "未知错误";
                                break;
                            case 5:
                                err = "无效的信令";
                                break;
                        }
                        if (TextUtils.isEmpty(err)) {
                            CustomToast.showToast("对讲开启失败" + (TextUtils.isEmpty(msg) ? "" : "," + msg));
                        } else {
                            CustomToast.showToast(err);
                        }
                        mVoiceCallInterface.onVoiceCallComplete();
                    }

                    @Override
                    public void onIncomingCall(String account) {
                    }

                    @Override
                    public void onConnectedStart() {
                        tvCloseTip.setText("挂断");
                        layoutMicrophone.setVisibility(View.VISIBLE);
                        layoutSpeaker.setVisibility(View.VISIBLE);
                        btnMicrophoneMute.setSelected(!isMicrophoneOn);
                        btnSpeaker.setSelected(isSpeakerOn);
                        mVoiceCallInterface.onVoiceCallStart();
                    }

                    @Override
                    public void onConnectTermanite(String reason) {
                        Log.e(TAG, "onConnectTermanite() called with: reason = [" + reason + "]");
                        layoutMicrophone.setVisibility(View.GONE);
                        layoutSpeaker.setVisibility(View.GONE);
                        mVoiceCallInterface.onVoiceCallComplete();
                    }
                },isMicrophoneOn,isSpeakerOn);
                // The return value is ignored. Validation failures inside startVoiceCall call
                // onInitFailed synchronously, which ends the screen through onVoiceCallComplete
                // before this line returns.
                voiceCallHelp.startVoiceCall();
                return;
            }
        }
        // Reached only when the arguments or the IntercomInfo are absent; the early return above
        // skips it on the success path.
        CustomToast.showToast("参数缺失");
        mVoiceCallInterface.onVoiceCallComplete();
    }

    private void initView(){
        layoutMicrophone = rootView.findViewById(R.id.layout_microphone);
        btnMicrophoneMute = rootView.findViewById(R.id.img_microphone_mute);//麦克风
        layoutHangup = rootView.findViewById(R.id.layout_hangup);
        btnHangup = rootView.findViewById(R.id.img_close);
        tvCloseTip = rootView.findViewById(R.id.tv_close_tip);
        layoutSpeaker = rootView.findViewById(R.id.layout_speaker);
        btnSpeaker = rootView.findViewById(R.id.img_speaker);//扬声器

        layoutMicrophone.setVisibility(View.GONE);
        layoutSpeaker.setVisibility(View.GONE);

        btnMicrophoneMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips even when no SDK instance exists. The SDK and the button state
                // change only when zlRTC is live, so the flag may disagree with the button until
                // onConnectedStart re-syncs it. For example, on: click → false,
                // SetAudioEnable(false), button selected.
                isMicrophoneOn = !isMicrophoneOn;
                Log.e(TAG, "onClick: >>>>>>>>>>>microphoneEnable:"+isMicrophoneOn);

                // This reads the helper's private zlRTC directly, which the nesting allows; zlRTC
                // becomes null after stopVoiceCall.
                if (voiceCallHelp.zlRTC != null) {
                    voiceCallHelp.zlRTC.SetAudioEnable(isMicrophoneOn);
                    btnMicrophoneMute.setSelected(!isMicrophoneOn);
                }
            }
        });
        btnSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSpeakerOn = !isSpeakerOn;
                Log.e(TAG, "onClick: >>>>>>>>>>>SpeakerOn:"+isSpeakerOn);
                // Turning the speaker off also switches the route to the earpiece and the mode to
                // MODE_IN_CALL, as setSpeakerphoneOn does below.
                setSpeakerphoneOn(audioManager,getActivity(),isSpeakerOn);
                btnSpeaker.setSelected(isSpeakerOn);
            }
        });
        // The host may receive onVoiceCallComplete more than once, for example from a hangup here
        // followed later by onStop.
        btnHangup.setOnClickListener(view1 -> {
                    if (voiceCallHelp != null) {
                        voiceCallHelp.stopVoiceCall();
                    }
                    mVoiceCallInterface.onVoiceCallComplete();
                }
        );
        // Registered on the activity with the fragment's NetworkStateReceiver; onDestroyView
        // unregisters it, so each creation of the view pairs with one destruction.
        IntentFilter filter= new IntentFilter();
        filter.addAction (ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetworkStateReceiver(getActivity());
        getActivity().registerReceiver(netReceiver,filter);
    }



    /**
     * The host activity's contract: onVoiceCallStart fires on connection, and onVoiceCallComplete
     * fires on every end path.
     */
    public static interface VoiceCallInterface {
        //回调函数
        void onVoiceCallStart();
        void onVoiceCallComplete();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop() called");
        if (voiceCallHelp != null) {
            voiceCallHelp.stopVoiceCall();
        }
        mVoiceCallInterface.onVoiceCallComplete();
    }

    @Override
    public void onDestroyView() {
        // Resets the routing to earpiece through setSpeakerphoneOn, then puts the mode back to
        // MODE_NORMAL, as stopVoiceCall already did in onStop.
        if (audioManager != null) {
            setSpeakerphoneOn(audioManager,getActivity(),false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        if(netReceiver!=null){
            getActivity().unregisterReceiver(netReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Owns the SDK instance and the audio mode for one call. startVoiceCall creates the SDK
     * session, and stopVoiceCall destroys it and restores normal audio.
     */
    public static  class VoiceCallHelp {
        private AudioManager  audioManager;
        private Activity host;
        private IntercomInfo infoResponse;
        private OnVoiceTalkStateChangeListener voiceTalkStateChangeListener;
        private Handler mHandler;
        private  ZlVoiceRTC  zlRTC = null;
        private ZlVoiceRTCEventListener mVoiceEventListener;
        /**
         * Written by the SDK event callbacks and read by startVoiceCall. The volatile modifier
         * makes those writes visible across threads. Only INIT allows a new start, and the failure
         * and termination events reset the state to INIT.
         */
        private volatile VoiceState mTalkingState = VoiceState.INIT;
        private String voiceCallUrl;

        public enum VoiceState {
            INIT,
            LOGINING,
            LOGIN_SUCESSED,
            CALLING_INCOMING,
            MAKE_CALLING,
            CONNECTED,
        }
        public interface OnVoiceTalkStateChangeListener {
            void onInitFailed(int ret, String reason);
            void onLoginSuccess();
            void onLoginFailed(int errCode);
            void onMakeCallError(int errCode, String msg);
            void onIncomingCall(String account);
            void onConnectedStart();
            void onConnectTermanite(String reason);
        }

        /**
         * The URL is derived here, before initVoiceCall switches the audio mode. A missing URL is
         * reported only later, by startVoiceCall.
         */
        public VoiceCallHelp(AudioManager audioManager, Activity host, IntercomInfo infoResponse,OnVoiceTalkStateChangeListener listener,boolean microphoneEnable,boolean speakerEnable) {
            this.audioManager = audioManager;
            this.host = host;
            this.infoResponse = infoResponse;
            this.voiceTalkStateChangeListener = listener;
            voiceCallUrl = infoResponse.getWsUrl();
            if(TextUtils.isEmpty(voiceCallUrl) && !TextUtils.isEmpty(infoResponse.getIp())){
                voiceCallUrl = "ws://"+infoResponse.getIp()+":8181/rtc";
            }
            // A Handler created without a Looper binds to the constructing thread's looper, and
            // callbacks posted to it run on that thread.
            mHandler = new Handler();
            initVoiceCall(microphoneEnable,speakerEnable);
        }

        private void initVoiceCall(boolean microphoneEnable,boolean speakerEnable){
            mVoiceEventListener = new ZlVoiceRTCEventListener();
            // The hardware volume keys control the voice-call stream while this activity is shown.
            // Speaker routing and communication mode are applied before any SDK session exists,
            // and failures are only printed.
            host.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            try {
                audioManager.setSpeakerphoneOn(speakerEnable);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        /**
         * Every handler first drops the event when zlRTC is null, which is the case after
         * stopVoiceCall, so late events from a destroyed session never reach the fragment.
         */
        private class ZlVoiceRTCEventListener implements IZlVoiceRTCEventListener {
            @Override
            public void onInitFailed(int ret, String reason) {
                Log.d(TAG, "onInitFailed() called with: ret = [" + ret + "], reason = [" + reason + "]");
                if (zlRTC == null) {
                    return;
                }
                // Teardown runs on the SDK's callback thread before the listener is notified on
                // the Handler thread. As a result, audio is already back to normal when the
                // fragment reacts.
                mTalkingState = VoiceState.INIT;
                stopVoiceCall();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onInitFailed(ret, reason);
                        }
                    }
                });
            }

            @Override
            public void onLoginSuccess() {
                Log.d(TAG, "onLoginSuccess() called");
                if (zlRTC == null) {
                    return;
                }
                mTalkingState = VoiceState.LOGIN_SUCESSED;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onLoginSuccess();
                        }
                    }
                });
            }

            @Override
            public void onLoginError(final int errCode) {
                Log.d(TAG, "onLoginError() called with: errCode = [" + errCode + "]");
                if (zlRTC == null) {
                    return;
                }
                mTalkingState = VoiceState.INIT;
                stopVoiceCall();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onLoginFailed(errCode);
                        }
                    }
                });
            }

            @Override
            public void onMakeCallError(final int errCode, final String msg) {
                Log.d(TAG, "onMakeCallError() called with: errCode = [" + errCode + "], msg = [" + msg + "]");
                if (zlRTC == null) {
                    return;
                }
                mTalkingState = VoiceState.INIT;
                stopVoiceCall();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onMakeCallError(errCode, msg);
                        }
                    }
                });
            }

            @Override
            public void onCallIncoming(final String user) {
                Log.d(TAG, "onCallIncoming() called with: user = [" + user + "]");
                if (zlRTC == null) {
                    return;
                }
                // An incoming call also marks the state CONNECTED, which blocks startVoiceCall
                // until a termination resets the state to INIT.
                mTalkingState = VoiceState.CONNECTED;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onIncomingCall(user);
                        }
                    }
                });
            }

            @Override
            public void onConnectedStart(int id) {
                Log.d(TAG, "onConnectedStart() called with: id = [" + id + "]");
                if (zlRTC == null) {
                    return;
                }
                mTalkingState = VoiceState.CONNECTED;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onConnectedStart();
                        }
                    }
                });
            }

            @Override
            public void onConnectTermanite(int id, final String reason) {
                Log.d(TAG, "onConnectTermanite() called with: id = [" + id + "], reason = [" + reason + "]");
                if (zlRTC == null) {
                    return;
                }
                mTalkingState = VoiceState.INIT;
                stopVoiceCall();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onConnectTermanite(reason);
                        }
                    }
                });
            }
        }

        public boolean startVoiceCall() {
            // A second start while any session is active is refused with false and without a
            // callback.
            if (mTalkingState != VoiceState.INIT) {
                return false;
            }
            if(TextUtils.isEmpty(voiceCallUrl)){
                // These checks call the listener directly, not through mHandler, so the callback
                // runs on the caller's thread. The code -1 marks a local validation failure.
                voiceTalkStateChangeListener.onInitFailed(-1, "地址为空");
                return false;
            }
            if(TextUtils.isEmpty(infoResponse.getTalkAccount())){
                voiceTalkStateChangeListener.onInitFailed(-1, "主叫账号为空");
                return false;
            }
            if(TextUtils.isEmpty(infoResponse.getCalledAccount())){
                voiceTalkStateChangeListener.onInitFailed(-1, "被叫账号为空");
                return false;
            }
            Log.d(TAG, ">>>>>>>startVoiceCall() called url:"+voiceCallUrl);

            ZlVoiceRTCConfigure configure = new ZlVoiceRTCConfigure();
            // Login and MakeCall are issued back to back without waiting for onLoginSuccess. The
            // state steps through LOGINING to MAKE_CALLING synchronously, and the outcome arrives
            // later through the event listener.
            zlRTC = ZlVoiceRTC.Create(host, mVoiceEventListener, configure);
            zlRTC.LoginIn(infoResponse.getTalkAccount(), "", voiceCallUrl);
            mTalkingState = VoiceState.LOGINING;
            zlRTC.MakeCall(infoResponse.getCalledAccount());
            mTalkingState = VoiceState.MAKE_CALLING;
            return true;
        }

        /**
         * Called by the network receiver. It does nothing when no session exists, and it catches
         * any Throwable from RefreshLogin so a broadcast cannot crash the app.
         */
        public void reLogin() {
            if (zlRTC != null) {
                try {
                    //防止空信号，加保护
                    zlRTC.RefreshLogin();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Safe to call repeatedly: after the first call, zlRTC is null and only the audio reset
         * runs again. This method is called from hangup, onStop and the event handlers.
         */
        public void stopVoiceCall() {
            Log.d(TAG, ">>>>>>>>>stopVoiceCall() called");
            try {
                // TerminateCall, the static Destory and the nulling happen in that order, inside a
                // catch for Throwable, so an SDK failure still lets the audio reset below run.
                if (zlRTC != null) {
                    Log.d(TAG, "zlRTC terminate....");
                    zlRTC.TerminateCall(0);
                    ZlVoiceRTC.Destory();
                    zlRTC = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }

    }

    /**
     * 设置是否免提
     */
    private static void setSpeakerphoneOn(AudioManager audioManager,Activity host, boolean on) {
        // Turning the speaker on only enables the speakerphone. Turning it off also forces
        // earpiece routing, the voice-call volume stream and MODE_IN_CALL.
        if (on) {
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setSpeakerphoneOn(false); // 关闭扬声器
            // 把声音设定成Earpiece（听筒）出来，设定为正在通话中
            audioManager.setRouting(AudioManager.MODE_NORMAL,AudioManager.ROUTE_EARPIECE , -1);
            host.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
    }
    /**
     * Assigned in initView and unregistered in onDestroyView when non-null.
     */
    NetworkStateReceiver netReceiver;
    /**
     * An inner class rather than a static one, because it reaches the fragment's voiceCallHelp.
     */
    public class NetworkStateReceiver extends BroadcastReceiver {

        Context context;
        public NetworkStateReceiver(Context context) {
            this.context = context;
        }
        @Override
        public void onReceive(Context context, Intent arg1) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable()) {
                if(voiceCallHelp!=null){
                    voiceCallHelp.reLogin();
                }
            }
        }
    }
}
