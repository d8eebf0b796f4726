/*
 * Shows the monitoring detail screen for one lift, built from the lift bean, error number and
 * reverse state passed in the launch intent. onCreate runs initData, initView and showContent in
 * that order; the last two read liftModel, so the intent data must be loaded first. showContent
 * uses permission codes to hide or show each feature, embeds a WXPageFragment for lift data inside
 * a sliding panel, and embeds the live video fragment. A realtime call first checks runtime
 * permissions, then the overlay permission, then fetches intercom info. handleCall then starts
 * either a voice call, timed by an Rx ticker on this screen, or a video call managed through
 * VideoCallPanelHelp. cancelRequest stops the ticker and any pending request on refresh and on
 * destroy.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event;
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.browser.WeixiaobaoBrowserActivity_OriginalWebkit;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.weex.WXPageFragment;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityCloudLiftMonitorDetailBinding;
import com.torsaro.weibao.module_task.modules.talk.VoiceTalkFragment;
import com.torsaro.weibao.module_task.modules.talk.imsdroid.MyImsdroidActivity;
import com.torsaro.weibao.module_task.service.VideoCallFloatingWindowService;
import com.torsaro.weibao.module_task.utils.VideoCallConnectHelp;
import com.torsaro.weibao.module_task.utils.VideoCallPanelHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The ARouter path lets other modules open this screen by route; start() opens it directly with
 * the same extra keys.
 */
@Route(path = "/task/lift_monitor_detail")
public class CloudLiftMonitorDetailActivity extends BaseActivity implements VoiceTalkFragment.VoiceCallInterface {

    private static final String TAG = "CloudLiftMonitorDetailA";

    /**
     * The mask alpha is the slide fraction times this cap, so a half-open panel (f = 0.5) gives an
     * alpha of 0.3.
     */
    private final float MAX_MASK_ALPHA = 0.6f;
    /**
     * onActivityResult matches this code when the user returns from the overlay settings screen,
     * and the call flow then continues.
     */
    private final int REQUEST_CODE_OVERLAY = 1;
    /**
     * 电梯列表传递的数据
     */
    private LiftVideoAudioBean liftModel;
    private String errorNo;
    /**
     * Extra key4, which defaults to 0. A value of 1 makes playback open with the bean unchanged;
     * the value is also passed to the live video fragment.
     */
    private int videoReverseState;
    /**
     * 流程控制
     */
    private CompositeDisposable compositeDisposable;
    private ActivityCloudLiftMonitorDetailBinding binding;
    /**
     * Non-null only while a voice call panel is shown; onVoiceCallComplete removes it and clears
     * it.
     */
    private VoiceTalkFragment voiceTalkFragment;
    /**
     * Holds the intercom info request so cancelRequest can dispose it if the screen refreshes or
     * is destroyed.
     */
    private Disposable voiceTalkDisposable;
    /**
     * The one-second ticker behind the call duration label; handleCallTimer replaces it, and call
     * completion or cancelRequest disposes it.
     */
    private Disposable tvVoiceTalkTimeDisposable;
    /**
     * Created once in handleVideoCallProgress and reused by later refreshes; finish() clears its
     * calling info and nulls it, and the connect callback checks for that null.
     */
    private VideoCallPanelHelp videoCallHelp;
    private Disposable addToRecentDisposable;
    /**
     * The call panel view currently added to layoutPanel, or null when none is shown; it is kept
     * so the same view can be removed before a new one is added.
     */
    private View layoutVideoCallPanel;

    /**
     * Requested together before a realtime call; the rationale and never-ask messages list the
     * same four permissions by name.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//存储权限
            Manifest.permission.CAMERA,//相机权限
            Manifest.permission.RECORD_AUDIO,//录音权限
            Manifest.permission.READ_CONTACTS,//联系人权限
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding must be inflated before initView and showContent, because both of them
        // touch binding views.
        binding = ActivityCloudLiftMonitorDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        showContent();
    }

    @Override
    public void finish() {
        Log.d(TAG, "finish() called");
        // The calling info is cleared only after super.finish(). Nulling the helper makes any late
        // onConnected callback return early.
        super.finish();
        if(videoCallHelp != null) {
            videoCallHelp.cleanCallingInfo();
            videoCallHelp = null;
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy() called");
        super.onDestroy();
        // Disposing the ticker and the request here stops them from updating binding views after
        // the screen is gone.
        cancelRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_OVERLAY:
                // Settings.canDrawOverlays exists only from API 23. Below that no check is made,
                // and even a refusal only shows a toast before the call continues.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        Toast.makeText(this, "未取得悬浮框权限，退出页面时页面功能将无法使用", Toast.LENGTH_SHORT).show();
                    }
                }
                // Call info is requested whether or not the overlay permission was granted.
                requestCallInfoIfNeeded();
                break;
            default:
                break;
        }
    }

    private void showContent() {
        // Stops any running timer or pending request, so a refresh starts from a clean state.
        cancelRequest();
        binding.tvLiftName.setText(StringUtil.getLiftDescription(liftModel.getPlotName(), liftModel.getLiftName()));
        binding.tvLiftWb.setVisibility(liftModel.getWbFlag() == 1 ? View.VISIBLE : View.GONE);
        // The label row is shown if either label is visible. For example, with the status label
        // hidden and a wbFlag of 1 the row still shows.
        binding.layoutLiftLabel.setVisibility(binding.tvLiftStatus.getVisibility() == View.VISIBLE || binding.tvLiftWb.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        //可视对讲按钮
        binding.slideParent.showOrHiddenSlideLayout(false, 0);
        // Each permission code check below hides its entry or feature when the user lacks it;
        // these views are never re-shown here.
        if (!UserPermissionUtil.hasPermission("WB_SERVICE_LM_SC")) {
            binding.layoutRealtimeCall.setVisibility(View.GONE);
        }
        //录像回放按钮
        if (!UserPermissionUtil.hasPermission("WB_SERVICE_LM_PB")) {
            binding.layoutPlaybackVideocall.setVisibility(View.GONE);
        }
        //处理视频通话
        handleVideoCallProgress();
        //电梯资料
        if (!UserPermissionUtil.hasPermission("WB_SERVICE_LM_MI")) {
            // Without the lift data permission the panel toggle is hidden and sliding is turned
            // off, so the data panel cannot be opened.
            binding.layoutLiftData.setVisibility(View.GONE);
            binding.btnSlidelayoutShow.setVisibility(View.INVISIBLE);
            binding.slideParent.setEnableScroll(false);
        } else {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            //WEEX接口地址
            String weexUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
            // For a register code R1, the path becomes
            // /wb/page/elevatorDetail/elevatorDetailForWeex.js?registerCode=R1&hideTitle=1, which
            // is then appended to the base URL from the retrofit config.
            String tmpUrl = "%s?registerCode=%s&hideTitle=%s";
            String WXPageUrl = "/wb/page/elevatorDetail/elevatorDetailForWeex.js";
            String pageUrl = String.format(Locale.CHINA, tmpUrl, WXPageUrl, liftModel.getRegisterCode(), 1);
            ViewGroup.LayoutParams layoutParams = binding.flContainer.getLayoutParams();
            // The container is sized to the full real screen height, so the embedded page has room
            // to fill the expanded slide panel.
            layoutParams.height = getViewHeight();
            binding.flContainer.setLayoutParams(layoutParams);
            WXPageFragment wxPageFragment = WXPageFragment.newInstance(weexUrl + pageUrl, "elevatorDetailForWeex.js", WXPageFragment.PAGE_TYPE_LIFT_MONITOR);
            transaction.replace(R.id.fl_container, wxPageFragment);
            transaction.commit();
        }
        //直播模块
        if (!UserPermissionUtil.hasPermission("WB_SERVICE_LM_PL")) {
            // Without the play permission a hint is shown in place of the player, and no video
            // fragment is added.
            binding.clPlayerHint.setVisibility(View.VISIBLE);
        } else {
            // A null video state is passed as "1"; otherwise the number is passed as its decimal
            // string.
            String videoState = (liftModel.getVideoState() == null ? "1" : String.valueOf(liftModel.getVideoState()));
            Status_Fragment_VideoPlay_Event fragmentVideoplay = Status_Fragment_VideoPlay_Event
                .newMonitorInstance(liftModel.getRegisterCode(), false, videoReverseState, videoState);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_video, fragmentVideoplay).commit();
        }
    }

    /**
     * Returns the real display height in pixels, including system bars. If that lookup throws or
     * yields 0, it falls back to 1750dp converted to pixels.
     */
    private int getViewHeight() {
        int h = 0;
        try {
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(point);
            h = point.y;
            Log.d(TAG, "getViewHeight: w->" + point.x + ",h->" + point.y);
        } catch (Exception e) {
            Log.e(TAG, "showContent: " + e.getMessage(), e);
        }
        return h > 0 ? h : Utils.dip2px(1750);
    }

    private void handleVideoCallProgress() {
        if(videoCallHelp == null) {
            // The callbacks below handle the call lifecycle: connecting, errors and termination
            // all update layoutVideoCallPanel.
            videoCallHelp = new VideoCallPanelHelp(this, liftModel.getRegisterCode(), errorNo, new VideoCallConnectHelp.ConnectCallback() {
                @Override
                public void onStartCall() {
                }

                @Override
                public void onConnected() {
                    if(videoCallHelp == null) {
                        return;
                    }
                    // A voice call shows its duration on this screen. For a video call, if the
                    // overlay permission is still missing, the full call page opens; otherwise the
                    // service binder, when bound, moves the call into a floating window.
                    if(videoCallHelp.isVoiceCall()) {
                        handleCallTimer();
                    } else {
                        //视频通话，需要判断权限
                        if(VideoCallFloatingWindowService.needRequestFloatingOverlayPermission(getActivity())) {
                            //进入页面
                            videoCallHelp.goVideoCallDetailPage();
                        } else {
                            VideoCallFloatingWindowService.VideoCallBinder videoCallBinder = videoCallHelp.getVideoCallBinder();
                            if(videoCallBinder != null) {
                                videoCallBinder.switchToFloatingWindow();
                            }
                        }
                    }
                }

                @Override
                public void onError(String s) {
                    // On error the call panel is removed but the voice UI is left alone.
                    // onTerminate also resets the voice panel and timer.
                    binding.layoutPanel.removeView(layoutVideoCallPanel);
                    layoutVideoCallPanel = null;
                }

                @Override
                public void onTerminate() {
                    binding.layoutPanel.removeView(layoutVideoCallPanel);
                    layoutVideoCallPanel = null;
                    onVoiceCallComplete();
                }
            });
        }
        // Any old panel is removed first, so repeated calls never stack two panels in layoutPanel.
        if(layoutVideoCallPanel != null) {
            binding.layoutPanel.removeView(layoutVideoCallPanel);
            layoutVideoCallPanel = null;
        }
        // The helper decides whether a call is in progress; only then is its root view added as
        // the current panel.
        if(videoCallHelp.showCallingPanelIfNeeded()) {
            layoutVideoCallPanel = videoCallHelp.getRootView();
            binding.layoutPanel.addView(layoutVideoCallPanel);
        }
    }

    private void handleCallTimer() {
        // Disposes any earlier ticker, so only one ever writes to the duration label.
        if (tvVoiceTalkTimeDisposable != null && !tvVoiceTalkTimeDisposable.isDisposed()) {
            tvVoiceTalkTimeDisposable.dispose();
        }
        // interval(0, 1, SECONDS) emits 0 at once and then every second, so aLong is the number of
        // elapsed seconds.
        tvVoiceTalkTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                int hour;
                int m;
                int s;
                DecimalFormat decimalFormat = new DecimalFormat("00");

                @Override
                public void accept(Long aLong) throws Exception {
                    // Example: aLong = 3725 gives hour 1, t = 125, m 2, s 5, shown as 01:02:05.
                    // For aLong = 65 the hour is 0, so the text is 01:05 with no hour part.
                    hour = (int) (aLong / 3600L);
                    int t = (int) (aLong % 3600);
                    m = t / 60;
                    s = t % 60;
                    StringBuilder sb = new StringBuilder();
                    if (hour > 0) {
                        sb.append(decimalFormat.format(hour) + ":");
                    }
                    sb.append(decimalFormat.format(m) + ":").append(decimalFormat.format(s));
                    binding.tvVoiceTalkTime.setText(sb.toString());
                }
            });
        // The label is made visible once the ticker is subscribed; onVoiceCallComplete hides it
        // again.
        binding.layoutVoiceTalkTime.setVisibility(View.VISIBLE);
    }

    private void cancelRequest() {
        if (tvVoiceTalkTimeDisposable != null && !tvVoiceTalkTimeDisposable.isDisposed()) {
            tvVoiceTalkTimeDisposable.dispose();
            tvVoiceTalkTimeDisposable = null;
        }
        if (voiceTalkDisposable != null && !voiceTalkDisposable.isDisposed()) {
            voiceTalkDisposable.dispose();
            voiceTalkDisposable = null;
        }
        // Unlike the two above, this one is disposed without an isDisposed check. Each field is
        // nulled so a second call does nothing.
        if(addToRecentDisposable != null) {
            addToRecentDisposable.dispose();
            addToRecentDisposable = null;
        }
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        // The keys match those written by start(). liftModel is dereferenced without a null check
        // from here on, so callers must always supply it.
        liftModel = (LiftVideoAudioBean) intent.getSerializableExtra("bundle_data_key1");
        errorNo = intent.getStringExtra("bundle_data_key3");
        videoReverseState = intent.getIntExtra("bundle_data_key4", 0);
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        //实时通行
        binding.layoutRealtimeCall.setOnClickListener(view -> onClickRealtimeCall());

        //录像回放
        binding.layoutPlaybackVideocall.setOnClickListener(view -> onClickPlaybackVideoCall());

        //维保单位
        binding.layoutRepair.setOnClickListener(view -> onClickLiftPortrait());

        //电梯资料
        binding.layoutLiftData.setOnClickListener(view -> onClickLiftData());

        //遮罩层
        binding.layoutMask.setOnClickListener(view -> onClickMask());

        //展开面板
        binding.btnSlidelayoutShow.setOnClickListener(view -> onClickSlideShow());

        //关闭面板
        binding.btnSlidelayoutHidden.setOnClickListener(view -> onClickSlideHidden());

        // The slide fraction f runs from 0 (collapsed) to 1 (expanded). At 0 the mask is hidden
        // and the status bar color is reset; above 0 the mask fades in proportionally, and at 1
        // the status bar color is set again.
        binding.slideParent.setSlideListener(f -> {
            //更新遮罩层
            if(f == 0) {
                BaseEmptyActivity.handleStatusBar(this, getResources().getColor(R.color.default_title_bar_bg_color));
                binding.layoutMask.setVisibility(View.GONE);
            } else {
                binding.layoutMask.setVisibility(View.VISIBLE);
                binding.layoutMask.setAlpha(MAX_MASK_ALPHA * f);
            }
            //更新电梯信息界面
            if(f == 1) {
                BaseEmptyActivity.handleStatusBar(this, getResources().getColor(R.color.default_title_bar_bg_color));
            }
        });

        // The unit name is shown only when it is non-empty; otherwise the view keeps its layout
        // default visibility.
        if (!TextUtils.isEmpty(liftModel.getUnitName())) {
            binding.tvUnitName.setVisibility(View.VISIBLE);
            binding.tvUnitName.setText(liftModel.getUnitName());
        }

    }

    private void onClickSlideHidden() {
        // Passes -1 as the second argument, unlike the 0 used when showContent resets the panel.
        binding.slideParent.showOrHiddenSlideLayout(false, -1);
    }

    private void onClickSlideShow() {
        binding.slideParent.showOrHiddenSlideLayout(true, -1);
    }

    private void onClickMask() {
        // Tapping the mask collapses the panel, just like the hide button.
        binding.slideParent.showOrHiddenSlideLayout(false, -1);
    }

    private void onClickLiftData() {
        // The lift data entry opens the same panel as the show button.
        binding.slideParent.showOrHiddenSlideLayout(true, -1);
    }

    private void onClickLiftPortrait() {
        // getUrl returns the page address tied to the permission code; an empty result means no
        // access and shows a toast.
        String url = UserPermissionUtil.getUrl("WB_SERVICE_LM_EP");
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getActivity(), "您没有查看权限", Toast.LENGTH_SHORT).show();
        } else {
            // ytStatus defaults to "20" when empty. Each value is URL-encoded in UTF-8 except the
            // token, which is appended as stored.
            String ytStatus = TextUtils.isEmpty(liftModel.getYtStatus()) ? "20" : liftModel.getYtStatus();
            String params = "liftName=" + Utils.encodeString(Utils.getLiftDescription(liftModel.getPlotName(), liftModel.getLiftName()), "UTF-8") +
                "&ytStatus=" + Utils.encodeString(ytStatus, "UTF-8") +
                "&liftNo=" + Utils.encodeString(liftModel.getLiftNo(), "UTF-8") +
                "&liftType=" + Utils.encodeString(liftModel.getLiftType(), "UTF-8") +
                "&token=" + LocalCache.getUserTokenV2();

            Intent intent = new Intent(getActivity(), WeixiaobaoBrowserActivity_OriginalWebkit.class);
            intent.putExtra("browser_url", url + "?" + params);
            startActivity(intent);
        }
    }

    private void onClickPlaybackVideoCall() {
        // With reverse state 1 the bean is passed as is. Otherwise the shared liftModel is changed
        // in place, so the new video state, voice, watermark and speed settings stay on it
        // afterwards.
        if (videoReverseState == 1) {
            Intent intent = new Intent(getActivity(), VideoListPlaybackActivity.class);
            intent.putExtra("bundle_data_key1", liftModel);
            startActivity(intent);
        } else {
            String state = LocalCache.getVideoState();
            // A missing cached video state is kept as null instead of being parsed.
            liftModel.setVideoState(state == null ? null : Integer.parseInt(state));
            liftModel.setVoiceSwitch(true);
            boolean isWSY = UserPermissionUtil.hasPermission("WB_MINE_WSY");//切换无水印权限
            liftModel.setHiddenWatermark(isWSY);
            liftModel.setSpeedAdjust(true);
            Intent intent = new Intent(getActivity(), VideoListPlaybackActivity.class);
            intent.putExtra("bundle_data_key1", liftModel);
            startActivity(intent);
        }
    }

    private void onClickRealtimeCall() {
        // The joined permission names serve as the rationale text in the permission request.
        PermissionHelper.INSTANCE.checkAndRequestPermission(this, new IPermissionCb() {
            @Override
            public void onPermitted() {
                // Refuses to start if the floating window service already reports a connecting
                // lift, so only one intercom runs at a time.
                if(VideoCallFloatingWindowService.instance != null && VideoCallFloatingWindowService.instance.getConnectingLiftRegisterCode() != null) {
                    Toast.makeText(getActivity(), "正在对讲，请先关闭，再开始对讲", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When the overlay permission is needed, the flow resumes in onActivityResult
                // under REQUEST_CODE_OVERLAY; otherwise it goes straight on.
                if(VideoCallFloatingWindowService.needRequestFloatingOverlayPermission(getActivity())) {
                    VideoCallFloatingWindowService.requestFloatingOverPermission(getActivity(), REQUEST_CODE_OVERLAY);
                } else {
                    requestCallInfoIfNeeded();
                }
            }

            @Override
            public void onDenied() {
                Toast.makeText(getActivity(),"请先授予相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDialogDenied() {
                Toast.makeText(getActivity(),"请先授予相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNeverAsked() {
                // For permanently denied permissions this hands off to doNeverAskRetry with the
                // same four permission names.
                PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(),
                    String.format("%s、%s、%s、%s", getString(R.string.common_permission_camera),
                        getString(R.string.common_permission_storage), getString(R.string.common_permission_contacts),
                        getString(R.string.common_permission_record_audio)));
            }
        }, String.format("%s、%s、%s、%s", getString(R.string.common_permission_camera),
            getString(R.string.common_permission_storage), getString(R.string.common_permission_contacts),
            getString(R.string.common_permission_record_audio)), permissions);
    }

    private void requestCallInfoIfNeeded() {
        // The helper calls handleCall with the fetched info. The returned disposable is kept so
        // cancelRequest can stop the request.
        voiceTalkDisposable = MyImsdroidActivity.getLiftTalkInfoAndHandle(getActivity(), liftModel, this::handleCall);
    }

    private void handleCall(IntercomInfo callInfo) {
        Log.d(TAG, "handleCall() called with: callInfo = [" + callInfo + "]");
        // A null result ends the flow silently.
        if(callInfo == null) {
            return;
        }
        // A haveScreen of 2 goes straight to a voice call. Any other value offers a dialog where
        // position 0 starts a voice call and position 1 starts a video call.
        if (callInfo.getHaveScreen() == 2) {//判断是否有显示屏
            //无显示屏，那肯定就是语音通话
            startVoiceCall(callInfo);
        } else {
            //有显示屏，可以选择语音通话和可视对讲
            List<String> selectList = new ArrayList<>();
            selectList.add("语音对讲");
            selectList.add("可视对讲");
            SelectDialog<String> selectDialog = new SelectDialog<>(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {//语音通话
                        startVoiceCall(callInfo);
                    } else {//可视对讲
                        // startCall returns true when the video call begins; the panel is then
                        // rebuilt so the new calling panel appears.
                        if(videoCallHelp.startCall(callInfo, false)) {
                            handleVideoCallProgress();
                        }
                    }
                }
            }, selectList);
            selectDialog.show();
        }
    }

    private void startVoiceCall(IntercomInfo callInfo) {
        // A fresh fragment replaces whatever sits in layout_voice_panel. The duration timer starts
        // only when the fragment reports onVoiceCallStart.
        binding.layoutVoicePanel.setVisibility(View.VISIBLE);
        voiceTalkFragment = new VoiceTalkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data_key1", callInfo);
        voiceTalkFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_voice_panel, voiceTalkFragment).commit();
    }

    @Override
    public void onVoiceCallStart() {
        // Invoked by VoiceTalkFragment once the voice call is under way.
        handleCallTimer();
    }

    @Override
    public void onVoiceCallComplete() {
        // Also reached from the video call's onTerminate. It hides both panels and stops the
        // ticker.
        binding.layoutVoicePanel.setVisibility(View.GONE);
        binding.layoutVoiceTalkTime.setVisibility(View.GONE);
        if (voiceTalkFragment != null) {
            // commitAllowingStateLoss lets the removal go through even if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().remove(voiceTalkFragment).commitAllowingStateLoss();
            voiceTalkFragment = null;
        }
        if (tvVoiceTalkTimeDisposable != null && !tvVoiceTalkTimeDisposable.isDisposed()) {
            tvVoiceTalkTimeDisposable.dispose();
            tvVoiceTalkTimeDisposable = null;
        }
    }

    /**
     * Writes the extras under keys 1, 3 and 4, matching what initData reads.
     */
    public static void start(Context context, LiftVideoAudioBean liftBean, @Nullable String errorNo,
        int videoReverseState) {
        Intent intent = new Intent(context, CloudLiftMonitorDetailActivity.class);
        intent.putExtra("bundle_data_key1", liftBean);
        intent.putExtra("bundle_data_key3", errorNo);
        intent.putExtra("bundle_data_key4", videoReverseState);
        context.startActivity(intent);
    }
}
