/*
 * Sets up one outgoing SIP call, audio-only or audio-video, through the Engine singleton's
 * services, then exposes camera and preview controls for it. The constructor does all the work. It
 * reports the start and can open an IntercomOperatorHelp reporter. It rejects info whose status
 * code is set and not "1", or whose called account is empty. It then writes identity and network
 * settings, starts the engine, and registers and dials on an io thread. On success the main thread
 * wraps the stored avSession in the nested SipCallHelp, which listens for invite broadcasts and
 * forwards connect and terminate events to the ConnectCallback. clean() cancels pending call work
 * and tears down the stack, engine and helper; the public accessors return false, 0 or null until
 * the session or helper exists.
 */
package com.torsaro.weibao.module_task.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.module_task.modules.talk.imsdroid.Engine;
import com.torsaro.weibao.module_task.video.IntercomOperatorHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnInviteEventTypes;
import org.fenvavia.ngn.events.NgnMediaPluginEventArgs;
import org.fenvavia.ngn.media.NgnMediaType;
import org.fenvavia.ngn.services.INgnConfigurationService;
import org.fenvavia.ngn.services.INgnSipService;
import org.fenvavia.ngn.sip.NgnAVSession;
import org.fenvavia.ngn.sip.NgnInviteSession;
import org.fenvavia.ngn.sip.NgnSipSession;
import org.fenvavia.ngn.sip.NgnSipStack;
import org.fenvavia.ngn.utils.NgnConfigurationEntry;
import org.fenvavia.ngn.utils.NgnUriUtils;
import org.fenvavia.tinyWRAP.MediaSessionMgr;

/**
 * One instance handles one call attempt: initCall is private and runs only from the constructor,
 * so a new call needs a new instance.
 */
public class VideoCallConnectHelp {
    private static final String TAG = VideoCallConnectHelp.class.getSimpleName();
    private IntercomInfo intercomInfo;
    /**
     * Created only on the main thread after dialing succeeded; the preview, rotation and
     * video-flag accessors delegate to it.
     */
    private SipCallHelp videoConsumerHelp;
    private Application context;
    /**
     * True places the call as NgnMediaType.Audio, false as AudioVideo.
     */
    private boolean mUseVoiceCall = false;
    /**
     * Written on the io thread inside makeCall and read by main-thread accessors; volatile makes
     * that write visible across threads.
     */
    private volatile NgnAVSession avSession;
    /**
     * Fetched in initCall and set to null by release(); isVideoCallConnected() reports whether it
     * is still set.
     */
    private INgnSipService sipService;
    private ConnectCallback callback;
    private IntercomOperatorHelp operatorHelp;
    /**
     * A non-empty value enables the IntercomOperatorHelp that reports start, connected and close
     * states for this call.
     */
    private String errorNo;

    /**
     * intercomInfo must be non-null because initCall reads it at once. onStartCall and the
     * validation errors fire synchronously, before the constructor returns.
     */
    public VideoCallConnectHelp(IntercomInfo intercomInfo, boolean useVoiceCall, String errorNo, ConnectCallback callback) {
        this.intercomInfo = intercomInfo;
        mUseVoiceCall = useVoiceCall;
        context = MyApp.getInstance();
        this.errorNo = errorNo;
        this.callback = callback;
        initCall(this.intercomInfo);
    }


    private void initCall(IntercomInfo intercomInfo) {
        // onStartCall is reported before any validation, so callers see it even for info that is
        // rejected next.
        if (this.callback != null) {
            this.callback.onStartCall();
        }
        if (!TextUtils.isEmpty(errorNo)) {
            // The consumer shows the integer it receives in a short toast, formatted with
            // Locale.CHINA.
            operatorHelp = new IntercomOperatorHelp(errorNo, new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    Toast.makeText(context, String.format(Locale.CHINA, "恭喜！获得%d积分", integer), Toast.LENGTH_SHORT).show();
                }
            });
            operatorHelp.sendStartState();
        }

        // A null status code passes. Any other code except "1" ends setup with the status name as
        // the error, before the engine is touched.
        if (intercomInfo.getStatusCode() != null && !"1".equals(intercomInfo.getStatusCode())) {
            if (this.callback != null) {
                this.callback.onError(intercomInfo.getStatusName());
            }
            return;
        }
        // An empty called account stops setup before configuration is written or the engine
        // started.
        if (TextUtils.isEmpty(intercomInfo.getCalledAccount())) {
            if (this.callback != null) {
                this.callback.onError("账号为空");
            }
            return;
        }

        // Settings are committed before the engine is started and before the io-thread register
        // call uses the service.
        sipService = Engine.getInstance().getSipService();
        initConfiguration(intercomInfo);
        // The engine is started only if it is not running; release() stops it again.
        if (!Engine.getInstance().isStarted()) {
            Engine.getInstance().start();
        }


        // Observable.just(1) only triggers the work, and observeOn(Schedulers.io()) moves register
        // and makeCall off the calling thread. The Disposable is kept so clean() can cancel
        // delivery of the result.
        callDisposable = Observable.just(1).observeOn(Schedulers.io())
                .map(integer -> {
                    sipService.register(context);
                    // The stack's preferred identity becomes the default identity only when
                    // non-empty; otherwise the default is left as it was.
                    String defaultIdentity = sipService.getSipStack().getPreferredIdentity();
                    if (!TextUtils.isEmpty(defaultIdentity)) {
                        sipService.setDefaultIdentity(defaultIdentity);
                    }
                    if (sipService != null) {
                        // For example, with mUseVoiceCall true the call is dialed as Audio and the
                        // helper later reports isVideoCall false.
                        boolean isVideoCall = makeCall(intercomInfo.getCalledAccount(), mUseVoiceCall ? NgnMediaType.Audio : NgnMediaType.AudioVideo);
                        // On failure release() runs here on the io thread, so the stack, engine
                        // and any helper are already torn down when the false result reaches the
                        // main thread.
                        if (!isVideoCall)
                            release();
                        return isVideoCall;
                    } else {
                        return false;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // A failed makeCall reports "连接失败" even though release() has already nulled
                    // sipService. A SipCallHelp is only created while sipService is still set.
                    if (this.callback != null && (!aBoolean || isVideoCallConnected())) {
                        if (aBoolean) {
                            // The helper takes the session that makeCall stored and registers its
                            // broadcast receiver in its own constructor.
                            videoConsumerHelp = new SipCallHelp(context, avSession, operatorHelp, this.callback);
                        } else {
                            this.callback.onError("连接失败");
                        }
                    }
                }, throwable -> {
                    // Any exception from register or makeCall lands here on the main thread, and
                    // teardown follows as for a false result.
                    throwable.printStackTrace();
                    if (this.callback != null) {
                        callback.onError("连接失败");
                    }
                    release();
                });
    }

    /**
     * Each step checks null or started state first, so repeat calls do no further work.
     */
    private void release() {
        if (sipService != null) {
            // stopStack runs only while registration is CONNECTING or TERMINATING; other states
            // skip it.
            if (sipService.getRegistrationState() == NgnSipSession.ConnectionState.CONNECTING
                    || sipService.getRegistrationState() == NgnSipSession.ConnectionState.TERMINATING) {
                sipService.stopStack();
            }
            sipService = null;
        }
        if (Engine.getInstance().isStarted()) {
            Engine.getInstance().stop();
        }
        if (videoConsumerHelp != null) {
            // Cleaning the helper hangs up the session and unregisters its receiver.
            videoConsumerHelp.clean();
            videoConsumerHelp = null;
        }
    }

    /**
     * True from the fetch in initCall until release(); the main-thread subscriber uses it to skip
     * creating a helper after teardown.
     */
    private boolean isVideoCallConnected() {
        return sipService != null;
    }

    private Disposable callDisposable;

    public void clean() {
        Log.e(TAG, "####################clean() called");
        // Disposing first stops a pending result from reaching the subscriber and creating a
        // helper; release() then tears down the rest.
        if (callDisposable != null && !callDisposable.isDisposed()) {
            callDisposable.dispose();
            callDisposable = null;
        }
        release();


    }

    /**
     * Writes identity, display name and proxy settings for the intercom into the engine
     * configuration. The MediaSessionMgr defaults are applied only if commit() returns true.
     */
    private void initConfiguration(IntercomInfo intercomInfo) {

        INgnConfigurationService mConfigurationService = Engine.getInstance().getConfigurationService();
        mConfigurationService.putBoolean(NgnConfigurationEntry.GENERAL_AUTOSTART, true);
        mConfigurationService.putString(NgnConfigurationEntry.IDENTITY_IMPI, intercomInfo.getTalkAccount());
        mConfigurationService.putString(NgnConfigurationEntry.IDENTITY_PASSWORD,
                intercomInfo.getTalkPassword());
        mConfigurationService.putString(NgnConfigurationEntry.IDENTITY_IMPU, "sip:" + intercomInfo
                .getTalkAccount() + "@" + intercomInfo.getIp());
        UserInfo userInfo = LocalCache.getUserInfo();
        String yunti_property = "yunti property";
        // The display name falls back to the fixed string when no cached user or user name exists.
        if (userInfo != null && userInfo.getUserName() != null) {
            yunti_property = userInfo.getUserName();
        }
        mConfigurationService.putString(NgnConfigurationEntry.IDENTITY_DISPLAY_NAME, yunti_property);

        mConfigurationService.putString(NgnConfigurationEntry.NETWORK_REALM, intercomInfo.getIp()
        );
        mConfigurationService.putString(NgnConfigurationEntry.NETWORK_PCSCF_HOST, intercomInfo.getIp());
        // The proxy port defaults to 5060 when the intercom supplies none.
        mConfigurationService.putInt(NgnConfigurationEntry.NETWORK_PCSCF_PORT, intercomInfo.getPort() != null ? intercomInfo.getPort() : 5060);
        mConfigurationService.putBoolean(NgnConfigurationEntry.NETWORK_USE_3G, true);
        mConfigurationService.putBoolean(NgnConfigurationEntry.NETWORK_USE_WIFI, true);

        if (mConfigurationService.commit()) {
            // ICE, STUN and TURN are all switched off, while the STUN server and credentials are
            // still taken from the intercom info.
            MediaSessionMgr.defaultsSetIceEnabled(false);
            MediaSessionMgr.defaultsSetIceStunEnabled(false);
            MediaSessionMgr.defaultsSetIceTurnEnabled(false);
            MediaSessionMgr.defaultsSetStunEnabled(false);
            MediaSessionMgr.defaultsSetStunServer(intercomInfo.getStunIp(), intercomInfo.getStunPort());
            MediaSessionMgr.defaultsSetStunCred(intercomInfo.getStunUser(), intercomInfo.getStunKey());
        }
    }

    /**
     * Normalises the account to a SIP URI, resolves tel: URIs through ENUM where possible, creates
     * an outgoing session, holds any other active call and dials. Returns true only when dialing
     * succeeds and sipService is still set; only then is the session stored in the field.
     */
    private boolean makeCall(String remoteUri, NgnMediaType mediaType) {
        String validUri;
        // A null result means the account cannot form a URI, so no session is created.
        if ((validUri = NgnUriUtils.makeValidSipUri(remoteUri)) == null) {
            Log.e(TAG, "failed to normalize sip uri '" + remoteUri + "'");
            return false;
        }

        // A tel: URI is reduced to an E.164 number and looked up with service "E2U+SIP" under the
        // configured ENUM domain, default "e164.org". If there is no number or no lookup result,
        // the tel: URI is dialed as is.
        if (validUri.startsWith("tel:")) {
            final NgnSipStack sipStack = sipService.getSipStack();
            if (sipStack != null) {
                final String e164 = NgnUriUtils.getValidPhoneNumber(validUri);
                if (e164 != null) {
                    final String ENUM_DOMAIN = Engine.getInstance().getConfigurationService()
                            .getString(NgnConfigurationEntry.GENERAL_ENUM_DOMAIN,
                                    "e164.org");
                    final String sipUri = sipStack.dnsENUM("E2U+SIP", e164, ENUM_DOMAIN);
                    if (sipUri != null) {
                        validUri = sipUri;
                    }
                }
            }
        }

        // clean() can run on another thread while this one works on io and clear sipService; this
        // check, and the one after dialing, keep a session from being created or stored then.
        if (sipService == null) {
            return false; // The SIP service is not running ==> do nothing
        }


        final NgnAVSession avSession = NgnAVSession.createOutgoingSession(
                sipService.getSipStack(),
                mediaType);

        // The remote party is set before dialing so the session carries it from the start.
        avSession.setRemotePartyUri(validUri);

        // hold all other calls
        final NgnAVSession otherSession = NgnAVSession
                .getFirstActiveCallAndNot(avSession.getId());
        // Any other active call is put on hold so only the new session is live.
        if (otherSession != null) {
            otherSession.holdCall();
        }

        boolean result = avSession.makeCall(validUri);
        // The local variable shadows the field; the field changes only here, after both the dial
        // result and the service check pass.
        if (sipService != null && result) {
            this.avSession = avSession;
            return result;
        }
        return false;
    }


    /**
     * Owns one counted reference to the call session and a broadcast receiver on the application
     * context for invite and media plugin events. Invite events for its session drive
     * handleSipEvent and handleInCall, which refresh the video flag, report connection and
     * termination, and run a blank-packet timer. clean() undoes the registration, hangs up and
     * releases the reference.
     */
    private static class SipCallHelp {
        private final String TAG = SipCallHelp.class.getSimpleName();
        /**
         * -1 matches no Configuration orientation constant, so the first rotation with device info
         * enabled always sends an orientation.
         */
        private int mLastOrientation = -1;
        private boolean mIsVideoCall;
        /**
         * Session of a remote transfer in progress; it replaces mAVSession when the transfer
         * completes.
         */
        private NgnAVSession mAVTransfSession;
        private boolean mSendDeviceInfo;
        private boolean mSendingLocalPreview = true;
        /**
         * Set only on transfer failures, and passed to sendCloseState in clean().
         */
        private boolean hasError = false;
        private IntercomOperatorHelp operatorHelp;
        private Disposable blackPacketSendDisposable;
        private ConnectCallback callback;
        private Context context;


        public void setConnectCallback(ConnectCallback callback) {
            this.callback = callback;
        }

        /**
         * init() registers the receiver immediately, so clean() is needed to unregister it and
         * release the session.
         */
        public SipCallHelp(Context context, NgnAVSession avSession, IntercomOperatorHelp operatorHelp, ConnectCallback callback) {
            this.context = context;
            this.mAVSession = avSession;
            this.callback = callback;
            this.operatorHelp = operatorHelp;
            init();

        }


        private void init() {

            // incRef here pairs with decRef in clean().
            mAVSession.incRef();
            mAVSession.setContext(context);

            // Video or AudioVideo counts as a video call; Audio alone does not.
            mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo ||
                    mAVSession.getMediaType() == NgnMediaType.Video);

            mSendDeviceInfo = Engine.getInstance().getConfigurationService()
                    .getBoolean(NgnConfigurationEntry.GENERAL_SEND_DEVICE_INFO, false);

            mBroadCastRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Media plugin events are only logged; invite events drive the call state.
                    if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(intent.getAction())) {
                        handleSipEvent(intent);
                    } else if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(intent.getAction())) {
                        final NgnMediaPluginEventArgs mpargs = intent.getParcelableExtra(NgnMediaPluginEventArgs.EXTRA_EMBEDDED);
                        if (mpargs == null) {
                            Log.e(TAG, "Invalid event args");
                            return;
                        }
                        Log.d(TAG, "onReceive() called with event:" + mpargs.getEventType());

                    }

                }
            };
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(NgnInviteEventArgs.ACTION_INVITE_EVENT);
            intentFilter.addAction(NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT);
            context.registerReceiver(mBroadCastRecv, intentFilter);
        }

        public void clean() {

            // The field is nulled so a second clean() skips unregisterReceiver, which throws for a
            // receiver that is no longer registered.
            if (mBroadCastRecv != null) {
                this.context.unregisterReceiver(mBroadCastRecv);
                mBroadCastRecv = null;
            }
            if (blackPacketSendDisposable != null) {
                blackPacketSendDisposable.dispose();
            }
            // The session is hung up, detached from the context and released once; nulling it
            // makes later calls skip this block.
            if (mAVSession != null) {
                mAVSession.hangUpCall();
                mAVSession.setContext(null);
                mAVSession.decRef();
                mAVSession = null;
            }
            if (operatorHelp != null) {
                // Reports the close on every clean() call; the flag is true only after a local or
                // remote transfer failure.
                operatorHelp.sendCloseState(hasError);
            }
        }


        private void handleSipEvent(final Intent intent) {

            final NgnInviteEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
            if (args == null) {
                Log.e(TAG, "handleSipEvent() called with: args is null return ");
                return;
            }

            // Events for other sessions are ignored, except REMOTE_TRANSFER_INPROGESS, which
            // records that session so a later completion can switch to it.
            if (args.getSessionId() != mAVSession.getId()) {
                // track the session of a remote transfer in progress
                if (args.getEventType() == NgnInviteEventTypes.REMOTE_TRANSFER_INPROGESS) {
                    mAVTransfSession = NgnAVSession.getSession(args.getSessionId());
                }
                return;
            }

            // States other than TERMINATED and INCALL fall through the switch with no action.
            final NgnInviteSession.InviteState state = mAVSession.getState();
            Log.e(TAG, "handleSipEvent: state:" + state);
            // Events arriving while the session is INCALL are handled, and a TERMINATED session
            // reports the end of the call.
            switch (mAVSession.getState()) {
                case TERMINATED: {
                    if (callback != null)
                        callback.onTerminate();
                    break;
                }
                case INCALL: {
                    mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo ||
                            mAVSession.getMediaType() == NgnMediaType.Video);
                    // sipCode is 0 when the extra is missing, so the transfer resume check (300 or
                    // above) does not trigger then.
                    handleInCall(args.getEventType(), intent.getShortExtra("sipCode", (short) 0));
                    break;
                }
            }
        }

        private BroadcastReceiver mBroadCastRecv;
        private NgnAVSession mAVSession;

        /**
         * Runs for every invite event while INCALL. It stops the ring tone, turns on the speaker,
         * applies camera rotation and restarts the blank-packet timer before the per-type
         * handling.
         */
        private void handleInCall(final NgnInviteEventTypes type, int sipCode) {
            Log.e(TAG, "handleInCall() called with: type = [" + type + "]");
            // stop ringTone
            Engine.getInstance().getSoundService().stopRingTone();
            mAVSession.setSpeakerphoneOn(true);
            applyCamRotation(mAVSession.compensCamRotation(true));
            if (blackPacketSendDisposable != null) {
                blackPacketSendDisposable.dispose();
            }
            // push blank packets until local video is being sent
            blackPacketSendDisposable = Observable.interval(0, 250, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (mAVSession != null)
                            mAVSession.pushBlankPacket();
                    });
            switch (type) {
                case CONNECTED:
                    if (operatorHelp != null)
                        operatorHelp.sendConnectedState();
                    if (this.callback != null)
                        callback.onConnected();
                    break;
                case REMOTE_DEVICE_INFO_CHANGED:
                    Log.d(TAG, String.format("Remote device info changed: orientation: %s",
                            mAVSession.getRemoteDeviceInfo().getOrientation()));
                    break;

                case MEDIA_UPDATED:
                    mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo ||
                            mAVSession.getMediaType() == NgnMediaType.Video);
                    break;

                // Falls through to the resume check after setting hasError. For example, sipCode
                // 486 with the call locally held resumes it, while sipCode 200 leaves it held.
                case LOCAL_TRANSFER_FAILED:
                    hasError = true;
                case LOCAL_TRANSFER_TRYING:
                case LOCAL_TRANSFER_ACCEPTED:
                case LOCAL_TRANSFER_COMPLETED:
                case LOCAL_TRANSFER_NOTIFY:
                case REMOTE_TRANSFER_NOTIFY:
                    // resume the call (if paused) if the transfer failed
                    if (mAVSession != null && sipCode >= 300) {
                        if (mAVSession.isLocalHeld()) {
                            mAVSession.resumeCall(); // resume call
                        }
                    }
                    break;
                case REMOTE_TRANSFER_FAILED:
                    hasError = true;
                    mAVTransfSession = null;
                    break;
                // The transfer session takes the old session's context and becomes mAVSession, so
                // later events and clean() act on it.
                case REMOTE_TRANSFER_COMPLETED:
                    if (mAVTransfSession != null) {
                        mAVTransfSession.setContext(mAVSession.getContext());
                        mAVSession = mAVTransfSession;
                        mAVTransfSession = null;
                    }

                    break;


                // The event type can also report termination while the state is still INCALL.
                case TERMINATED:
                    if (callback != null)
                        callback.onTerminate();
                    break;
            }
        }


        /**
         * Returns null unless the call is video and a session exists. The view is detached from
         * any old parent so the caller can add it to a new container.
         */
        public View getRemotePreview() {
            Log.d(TAG, "getRemotePreview() called");
            View ret = null;
            if (mIsVideoCall && mAVSession != null) {
                ret = mAVSession.startVideoConsumerPreview();
                if (ret != null) {
                    final ViewParent parent = ret.getParent();
                    if (parent != null && (parent instanceof ViewGroup)) {
                        ((ViewGroup) parent).removeView(ret);
                    }
                }
            }
            return ret;
        }

        /**
         * 设置是否传输显示本地预览
         */
        public View setSendingLocalPreview(boolean sendingLocalVideo) {
            // True stops the blank-packet timer and returns the local producer preview; false only
            // stops sending video and returns null.
            Log.d(TAG, "setSendingLocalPreview() called with: sendingLocalVideo = [" + sendingLocalVideo + "]");
            mSendingLocalPreview = sendingLocalVideo;
            mAVSession.setSendingVideo(sendingLocalVideo);
            View ret = null;
            if (sendingLocalVideo) {

                if (blackPacketSendDisposable != null) {
                    blackPacketSendDisposable.dispose();
                }
                ret = mAVSession.startVideoProducerPreview();
                if (ret != null) {
                    final ViewParent parent = ret.getParent();
                    if (parent != null && (parent instanceof ViewGroup)) {
                        ((ViewGroup) parent).removeView(ret);
                    }
                    // Keeps the local preview surface above other views, such as the remote
                    // preview.
                    if (ret instanceof SurfaceView) {
                        // keep the local preview above other views
                        ((SurfaceView) ret).setZOrderOnTop(true);
                    }
                }
            }
            return ret;
        }


        public boolean getSendingLocalPreview() {
            return mSendingLocalPreview;
        }


        /**
         * Returns false only when no session exists. Device info is sent only when enabled in
         * configuration and the orientation changed; portrait and landscape send a line, while
         * other orientations are recorded and send nothing.
         */
        public boolean applyCamRotation(final int rot) {
            if (mAVSession != null) {
                mAVSession.setRotation(rot);
                if (mSendDeviceInfo) { // send device info if the orientation changed
                    Configuration config = context.getResources().getConfiguration();
                    if (config.orientation != mLastOrientation) {
                        mLastOrientation = config.orientation;
                        switch (config.orientation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                                mAVSession.sendInfo("orientation:portrait\r\nlang:fr-FR\r\n", "fenvavia/device-info");
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                mAVSession.sendInfo("orientation:landscape\r\nlang:fr-FR\r\n", "fenvavia/device-info");
                                break;
                        }
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // Does nothing until makeCall has stored a session.
        if (this.avSession != null) {
            this.avSession.toggleCamera();
        }
    }

    /**
     * 获取摄像头补偿旋转角度
     */
    public int getCompensCamRotation() {
        if (this.avSession != null) {
            // Returns 0 before a session exists.
            return avSession.compensCamRotation(true);
        }
        return 0;
    }

    /**
     * 是否是视频通话
     */
    public boolean isVideoCall() {
        // Reads the helper's flag, refreshed on INCALL and MEDIA_UPDATED; false before the helper
        // exists.
        if (videoConsumerHelp != null) {
            return videoConsumerHelp.mIsVideoCall;
        }
        return false;
    }

    /**
     * 设置摄像头旋转角度
     */
    public boolean applyCamRotation(final int rot) {
        // Delegates to the helper; false before it exists or when it has no session.
        if (videoConsumerHelp != null) {
            return videoConsumerHelp.applyCamRotation(rot);
        }
        return false;
    }

    /**
     * 显示视频预览
     */
    public View setSendingLocalPreview(boolean sendingLocalVideo) {
        if (videoConsumerHelp != null) {
            // Returns null before the helper exists.
            return videoConsumerHelp.setSendingLocalPreview(sendingLocalVideo);
        }
        return null;
    }

    /**
     * 是否发送本地视频预览
     */
    public boolean getSendingLocalPreview() {
        if (videoConsumerHelp != null) {
            // Returns the last value set, starting at true once the helper exists, and false
            // before then.
            return videoConsumerHelp.getSendingLocalPreview();
        }
        return false;
    }

    /**
     * 远端预览view
     */
    public View getRemotePreview() {
        if (videoConsumerHelp != null) {
            // Returns null before the helper exists or for an audio-only call.
            return videoConsumerHelp.getRemotePreview();
        }
        return null;
    }

    /**
     * 是否安全连接
     */
    public boolean isSecure() {
        if (avSession != null) {
            // Reads the session directly, so it answers once makeCall stores the session, even
            // before the helper exists.
            return avSession.isSecure();
        }
        return false;
    }

    public boolean isSendingLocalPreview() {
        if (avSession != null) {
            // Reflects the session's own sending state rather than the helper's last requested
            // value.
            return avSession.isSendingVideo();
        }
        return false;
    }


    /**
     * onStartCall fires once during construction, and onError carries the status name or a fixed
     * message. onConnected follows a CONNECTED event. onTerminate can fire once per terminating
     * event rather than once per call.
     */
    public interface ConnectCallback {
        void onError(String errorMsg);

        void onStartCall();

        void onTerminate();

        void onConnected();

    }
}
