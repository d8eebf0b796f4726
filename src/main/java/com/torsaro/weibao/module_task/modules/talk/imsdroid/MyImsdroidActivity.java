/*
 * Places an outgoing audio/video SIP call to an intercom and also provides static helpers that
 * fetch intercom details from the server before anything is shown. The static
 * getLiftTalkInfoAndHandle overloads request an IntercomInfo, then either start this activity or
 * pass the info to a caller-supplied consumer. Inside the activity, onCreate reads the extras,
 * asks for permissions, and on success handleCall writes the SIP identity into the Engine's
 * configuration service, starts the engine and registers and calls on a new thread. makeCall opens
 * CallActivity for result, and that result finishes this screen. onDestroy stops the engine and
 * puts the audio mode back. The sipService and configurationService fields are only assigned in
 * handleCall, so makeCall and cancel depend on it having run first.
 */
package com.torsaro.weibao.module_task.modules.talk.imsdroid;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityTestImsdroidBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.fenvavia.ngn.media.NgnMediaType;
import org.fenvavia.ngn.services.INgnConfigurationService;
import org.fenvavia.ngn.services.INgnSipService;
import org.fenvavia.ngn.sip.NgnAVSession;
import org.fenvavia.ngn.sip.NgnSipSession;
import org.fenvavia.ngn.sip.NgnSipStack;
import org.fenvavia.ngn.utils.NgnConfigurationEntry;
import org.fenvavia.ngn.utils.NgnStringUtils;
import org.fenvavia.ngn.utils.NgnUriUtils;
import org.fenvavia.tinyWRAP.MediaSessionMgr;

public class MyImsdroidActivity extends BaseActivity {
    private ActivityTestImsdroidBinding binding;

    private INgnSipService sipService;
    private INgnConfigurationService configurationService;
    /**
     * Read from the extra "bundle_data_key1" written by the static five-argument handleCall; when
     * it is null, onCreate finishes before any permission or SIP work.
     */
    private IntercomInfo intercomInfo;
    /**
     * Shown in tvLiftDesc and forwarded to CallActivity as "liftInfo"; it is the plot name and
     * lift name concatenated by the static launcher.
     */
    private String liftName;
    /**
     * Passed through untouched and forwarded to CallActivity under "bundle_data_key1", not under
     * its own key.
     */
    private String errorNo;

    String[] permissions= new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS,
    };

    /**
     * The visibility state lives in frameLayout2's tag. Before the first toggle the tag is unset,
     * so unboxing it throws and the swallowed exception leaves the default true, meaning the
     * overlay counts as shown.
     */
    private boolean getFrameLayoutShow(){
        boolean isShow=true;
        try {
            isShow = (boolean) binding.frameLayout2.getTag();
        } catch (Exception e) {
        }
        return isShow;
    }

    /**
     * Inverts the overlay state. On the first tap isShow is true, so frameLayout2 and callCancel
     * become GONE and the tag becomes false; the next tap shows both again and stores true.
     */
    public void clickContent(){
        boolean isShow = getFrameLayoutShow();
        binding.frameLayout2.setVisibility(isShow? View.GONE: View.VISIBLE);
        binding.callCancel.setVisibility(isShow? View.GONE: View.VISIBLE);
        binding.frameLayout2.setTag(!isShow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestImsdroidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle("可视对讲");
        setActionBarHomeBackStyle();
        // These keys must match the ones put by the static handleCall that launches this activity.
        intercomInfo = (IntercomInfo) getIntent().getSerializableExtra("bundle_data_key1");
        liftName = getIntent().getStringExtra("bundle_data_key2");
        errorNo = getIntent().getStringExtra("bundle_data_key3");
        binding.tvLiftDesc.setText(liftName);
        if (intercomInfo == null) {
            CustomToast.showToast("参数缺失");
            finish();
            return;
        }

        // The call is placed only from onPermitted. All three refusal callbacks toast and finish,
        // which leaves sipService null so that cancel returns early in onDestroy.
        PermissionHelper.INSTANCE.checkAndRequestPermission(
                getActivity(),
                new IPermissionCb() {
                    @Override
                    public void onPermitted() {
                        handleCall(intercomInfo);
                    }

                    @Override
                    public void onDenied() {
                        CustomToast.showToast(R.string.permission_refuse);
                        finish();
                    }

                    @Override
                    public void onDialogDenied() {
                        CustomToast.showToast(R.string.permission_refuse);
                        finish();
                    }

                    @Override
                    public void onNeverAsked() {
                        CustomToast.showToast(R.string.permission_refuse);
                        finish();
                    }
                },
                String.format("%s、%s、%s、%s",
                        getString(R.string.common_permission_camera),
                        getString(R.string.common_permission_storage),
                        getString(R.string.common_permission_contacts),
                        getString(R.string.common_permission_record_audio)
                )
        );

        // Switched to communication mode whatever the permission outcome; onDestroy resets it to
        // MODE_NORMAL.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }

        binding.callCancel.setOnClickListener(v -> onBackPressed());
        binding.myContentView.setOnClickListener(v -> clickContent());
        binding.frameLayout2.setOnClickListener(v -> clickContent());
    }

    /**
     * Checks the status code again (null passes, anything other than "1" toasts statusName and
     * finishes). The configuration is committed before the engine is started, and the engine is
     * started only if it is not already running.
     */
    private void handleCall(IntercomInfo intercomInfo) {
        if (intercomInfo.getStatusCode() != null &&
                "1".equals(intercomInfo.getStatusCode()) == false) {
            CustomToast.showToast(intercomInfo.getStatusName());
            finish();
            return;
        }
        System.err.println(">>>>>>>>>startForResult engine startForResult and set identity");
        sipService = Engine.getInstance().getSipService();
        configurationService = Engine.getInstance().getConfigurationService();
        initConfiguration(intercomInfo);
        if (!Engine.getInstance().isStarted()) {
            Engine.getInstance().start();
        }
        new Thread(() -> {
            System.err.println(">>>>>>>>>startForResult call ");
            // Registration, setting the default identity and the call all run on this worker
            // thread in sequence, so call only begins after register returns.
            sipService.register(MyImsdroidActivity.this);
            String strIdentity = sipService.getSipStack().getPreferredIdentity();
            if (!TextUtils.isEmpty(strIdentity)) {
                sipService.setDefaultIdentity(strIdentity);
            }
            // Skips the call if the user left the screen while registration was running, so no
            // session or CallActivity is created for a destroyed activity.
            if (this.isDestroyed()) return;
            call(intercomInfo);
            System.err.println(">>>>>>>>>end call ");
        }).start();
    }

    private void initConfiguration(IntercomInfo intercomInfo) {
        configurationService.putBoolean(NgnConfigurationEntry.GENERAL_AUTOSTART, true);
        configurationService.putString(NgnConfigurationEntry.IDENTITY_IMPI, intercomInfo.getTalkAccount());
        configurationService.putString(NgnConfigurationEntry.IDENTITY_PASSWORD, intercomInfo.getTalkPassword());
        configurationService.putString(NgnConfigurationEntry.IDENTITY_IMPU, "sip:" + intercomInfo.getTalkAccount() + "@" + intercomInfo.getIp());

        UserInfo userInfo = LocalCache.getUserInfo();
        String deviceName = userInfo.getUserName() != null ? userInfo.getUserName() : "yunti property";
        configurationService.putString(NgnConfigurationEntry.IDENTITY_DISPLAY_NAME, deviceName);

        configurationService.putString(NgnConfigurationEntry.NETWORK_REALM, intercomInfo.getIp());
        configurationService.putString(NgnConfigurationEntry.NETWORK_PCSCF_HOST, intercomInfo.getIp());
        configurationService.putInt(NgnConfigurationEntry.NETWORK_PCSCF_PORT, intercomInfo.getPort() != null ? intercomInfo.getPort() : 5060);

        //允许使用 2G/3G 和 WiFi
        configurationService.putBoolean(NgnConfigurationEntry.NETWORK_USE_3G, true);
        configurationService.putBoolean(NgnConfigurationEntry.NETWORK_USE_WIFI, true);

        // When commit fails, the method returns before any MediaSessionMgr defaults below are
        // applied.
        if (!configurationService.commit()) {
            return; // Failed to commit()
        }

        // ICE / STUN 均关闭
        MediaSessionMgr.defaultsSetIceEnabled(false);
        MediaSessionMgr.defaultsSetIceStunEnabled(false);
        MediaSessionMgr.defaultsSetIceTurnEnabled(false);
        MediaSessionMgr.defaultsSetStunEnabled(false);
        // set STUN server ip:port
        MediaSessionMgr.defaultsSetStunServer(intercomInfo.getStunIp(), intercomInfo.getStunPort());
        // STUN credentials
        MediaSessionMgr.defaultsSetStunCred(intercomInfo.getStunUser(), intercomInfo.getStunKey());
    }


    //呼叫
    public void call(IntercomInfo intercomInfo) {
        try {
            if (!NgnStringUtils.isNullOrEmpty(intercomInfo.getCalledAccount())) {
                if (!makeCall(intercomInfo.getCalledAccount(), NgnMediaType.AudioVideo)) {
                    finish();
                    CustomToast.showToast("连接失败");
                }
            }
        } catch (Exception e) {
            Log.e("ims", "e "+e.toString());
        }
    }

    /**
     * A no-op when handleCall never ran. Otherwise the stack is stopped only while registration is
     * CONNECTING or TERMINATING, and any other state leaves it as it is.
     */
    public void cancel() {
        if (sipService == null) {
            return;
        }
        //挂断逻辑：仅在 CONNECTING／TERMINATING 时停止协议栈
        if (sipService.getRegistrationState() == NgnSipSession.ConnectionState.CONNECTING || sipService.getRegistrationState() == NgnSipSession.ConnectionState.TERMINATING) {
            sipService.stopStack();
        }
    }

    /**
     * Order matters here: cancel uses sipService before the engine is stopped. Audio is then
     * unmuted, the speaker is switched off and the mode returns to normal, undoing the change made
     * in onCreate.
     */
    @Override
    protected void onDestroy() {
        cancel();
        // 结束
        if (Engine.getInstance().isStarted()) {
            Engine.getInstance().stop();
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if(audioManager != null){
            audioManager.setMicrophoneMute(false);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        super.onDestroy();
    }

    /**
     * Returns false only when the number cannot be normalized to a SIP URI. Otherwise the result
     * is whatever the session's makeCall returns.
     */
    private boolean makeCall(String phoneNumber, final NgnMediaType mediaType) {
        // 0. validate phone number
        final String validUri = NgnUriUtils.makeValidSipUri(phoneNumber);
        if (validUri == null) {
            Log.e("ims","failed to normalize sip uri '" + phoneNumber + "'");
            return false;
        }
        // 1. Perform ENUM request if the request is a telephone number
        String sUriToCall = validUri; // the real sip uri
        // Only for tel: URIs is an ENUM lookup run, with service "E2U+SIP" and the configured ENUM
        // domain (default "e164.org"). If the stack, the sanitized number or the lookup result is
        // null, the normalized URI is kept.
        if (validUri.startsWith("tel:")) { // do we have a valid phone-number ?
            final NgnSipStack stack = this.sipService.getSipStack();
            if (stack != null) {
                final String sanPhoneNumber = NgnUriUtils.getValidPhoneNumber(validUri);
                if (sanPhoneNumber != null) {
                    String sEnumService = "E2U+SIP";
                    String sE164Domain = this.configurationService.getString(
                            NgnConfigurationEntry.GENERAL_ENUM_DOMAIN,
                            "e164.org");
                    String sUriENUM = stack.dnsENUM(sEnumService, sanPhoneNumber, sE164Domain);
                    if (sUriENUM != null) {
                        sUriToCall = sUriENUM;
                    }
                }
            }
        }
        // 2. Create audio/video session
        NgnAVSession mSession = NgnAVSession.createOutgoingSession(sipService.getSipStack(), mediaType);
        mSession.setRemotePartyUri(sUriToCall);

        Intent intent = new Intent(this, CallActivity.class);
        intent.putExtra("id", Long.toString(mSession.getId()));
        intent.putExtra("liftInfo", liftName);
        intent.putExtra("bundle_data_key1", errorNo);
        // CallActivity is opened before the call is actually placed, using request code 1000,
        // which onActivityResult watches for.
        startActivityForResult(intent, 1000);
        // hold any other active call
        NgnAVSession otherSession = NgnAVSession.getFirstActiveCallAndNot(mSession.getId());
        if (otherSession != null) {
            otherSession.holdCall();
        }

        // 3. Make the call
        return mSession.makeCall(sUriToCall);
    }

    /**
     * Any result for request 1000, whatever its resultCode, finishes this activity, so closing
     * CallActivity also runs the onDestroy cleanup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1000){
            finish();
        }
    }

    void showMyDialog(){
        DialogUtil.show(this, "在移动网络环境下会影响视频通话质量，并产生手机流量，确定继续？", v -> {

        }, null);
    }


    /**
     * Returns null without a request when the activity, the bean or its register code is null.
     * Otherwise the intercom request runs on the io scheduler and results arrive on the main
     * thread. UnableHelper is shown on subscribe and hidden in doFinally, on both success and
     * error. The caller can dispose the returned Disposable to drop the result.
     */
    public static Disposable getLiftTalkInfoAndHandle(final Activity activity, final LiftVideoAudioBean bean,
                                                      final Consumer<IntercomInfo> voiceTalkConsumer, final String errorNo){
        if(activity==null || bean==null || bean.getRegisterCode()==null) return null;
        return ServerManagerV2.INS.getAntService()
                .intercom(bean.getRegisterCode())
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(response -> {
                    // A response that arrives after the activity is destroyed is dropped, so
                    // nothing is launched or toasted.
                    if(!activity.isDestroyed()){
                        handleCall(activity, bean, response.getIntercomInfo(), voiceTalkConsumer, errorNo);
                    }
                }, throwable -> {
                    // Only MyException carries a message that the user sees; every error is also
                    // printed.
                    if(throwable instanceof MyException){
                        CustomToast.showToast(((MyException) throwable).getMyMessage());
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Same request pipeline without errorNo. It routes to the four-argument handleCall, which
     * never opens this activity and only hands the info to the consumer.
     */
    public static Disposable getLiftTalkInfoAndHandle(final Activity activity, final LiftVideoAudioBean bean,
                                                      final Consumer<IntercomInfo> voiceTalkConsumer){
        if(activity==null || bean==null || bean.getRegisterCode()==null) return null;
        return ServerManagerV2.INS.getAntService()
                .intercom(bean.getRegisterCode())
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(response -> {
                    if(!activity.isDestroyed()){
                        handleCall(activity, bean, response.getIntercomInfo(), voiceTalkConsumer);
                    }
                }, throwable -> {
                    if(throwable instanceof MyException){
                        CustomToast.showToast(((MyException) throwable).getMyMessage());
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * haveScreen 2 goes straight to the consumer. Any other value continues, including unknown
     * ones. For example, haveScreen 1 with statusCode "1" or null starts this activity, while
     * statusCode "0" only shows statusName.
     */
    private static void handleCall(Activity activity, LiftVideoAudioBean bean, IntercomInfo intercomInfo, Consumer<IntercomInfo> voiceTalkConsumer, String errorNo){
        if(intercomInfo==null){
            CustomToast.showToast("对讲信息为空");
            return;
        }
        //无屏设备立即回调交给业务处理，有屏设备继续走sip逻辑
        if(intercomInfo.getHaveScreen()== 2){
            if(voiceTalkConsumer != null){
                try {
                    // Exceptions thrown by the consumer are caught and printed, so they never
                    // reach the Rx subscriber.
                    voiceTalkConsumer.accept(intercomInfo);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        String statusCode = intercomInfo.getStatusCode();
        //statusCode =1 为可以呼叫
        if(statusCode != null && !"1".equals(statusCode)){
            CustomToast.showToast(intercomInfo.getStatusName());
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, MyImsdroidActivity.class);
        intent.putExtra("bundle_data_key1", intercomInfo);
        // Plot and lift names are joined with no separator; this becomes the liftName text in
        // onCreate.
        intent.putExtra("bundle_data_key2", bean.getPlotName() + bean.getLiftName());
        intent.putExtra("bundle_data_key3", errorNo);
        activity.startActivity(intent);
    }

    /**
     * Accepts only haveScreen 1 or 2 and rejects every other value with a toast. The status check
     * applies only to 1, and each accepted case ends by passing the info to the consumer, which
     * may be null and is then skipped.
     */
    private static void handleCall(Activity activity, LiftVideoAudioBean bean, IntercomInfo intercomInfo, Consumer<IntercomInfo> voiceTalkConsumer){
        if(intercomInfo==null){
            CustomToast.showToast("信息为空");
            return;
        }
        int haveScreen = intercomInfo.getHaveScreen();
        if(haveScreen != 1 && haveScreen != 2){
            CustomToast.showToast("未知设备，无法对讲");
            return;
        }
        //有屏，有些逻辑处理，无屏则不需要
        if(haveScreen == 1){
            String statusCode = intercomInfo.getStatusCode();
            //statusCode =1 为可以呼叫
            if(statusCode != null && !"1".equals(statusCode)){
                CustomToast.showToast(intercomInfo.getStatusName());
                return;
            }
        }

        if(voiceTalkConsumer != null){
            try {
                voiceTalkConsumer.accept(intercomInfo);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
