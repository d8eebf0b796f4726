/*
 * Hosts the screen for handling one rescue alarm. It reads a CommonAlarm from the launching Intent
 * and builds a RescuePresenter that owns the map fragment. Child fragment callbacks such as
 * navigation, arrival, acceptance and state processing pass through this activity to that
 * presenter. One screen area switches between the presenter's map and a monitoring video fragment,
 * with the current choice kept in isShowMapNow. Network calls run on the io scheduler, deliver
 * results on the main thread, and are collected in a CompositeDisposable that onDestroy disposes,
 * along with unregistering the local broadcast receiver that closes the screen for this alarm.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.PoiItem;
import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event;
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.FragmentUtil;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.request.UpdateAddressRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.core.constants.RescueSubErrorType;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.CloudLiftMonitorDetailActivity;
import com.torsaro.weibao.module_task.databinding.ActivityRescueBinding;
import com.torsaro.weibao.module_task.modules.talk.imsdroid.MyImsdroidActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements RescueFragmentListener so child fragments reach the presenter through this activity;
 * navi and arrived delegate directly, while showOutSiteDialog first checks a platform switch on
 * the alarm.
 */
public class RescueActivity extends BaseActivity implements RescueFragmentListener {
    private static final String TAG = "RescueActivity";

    private ActivityRescueBinding binding;
    /**
     * Created only when the Intent carries an alarm; it stays null when onCreate takes a
     * missing-parameter branch, and locationRequstAft rebuilds it if it is null.
     */
    private RescuePresenter presenter;

    /**
     * Holds the subscriptions started here (channel record, talk lookup, address update) so
     * onDestroy can cancel them all at once.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The alarm this screen handles, read from the extra bundle_data_key1; its alarm number is
     * used to filter incoming broadcasts and to build server requests.
     */
    private CommonAlarm commonAlarm;

    /**
     * Assigned only on the success path of onCreate, so onDestroy checks it for null before
     * unregistering.
     */
    private BroadcastReceiver rescueProgressReceiver;

    /**
     * The latest talk-info request; while it is still undisposed, further taps on the call icon
     * are ignored, which prevents duplicate lookups.
     */
    private Disposable talkRequestDisposable;

    /**
     * 当前显示的是地图还是视频
     */
    private boolean isShowMapNow = true;

    // ButterKnife 绑定（RescueActivity_ViewBinding）的视图
    ImageView videoMapSwitcher;
    View videoCallIcon;
    View layoutMapConatiner;
    View layoutNaviMapConatiner;
    View layoutVideoConatiner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRescueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Logger.d(String.format("%s【%s】救援页面 onCreate.", "【援】", TAG));

        // Created before any parameter check so onDestroy can always dispose it, even when the
        // activity finishes early for missing parameters.
        compositeDisposable = new CompositeDisposable();

        Intent data = getIntent();
        if (null != data) {
            // A null alarm sends the flow to the toast-and-finish branch below, and the presenter
            // and receiver are never created.
            commonAlarm = (CommonAlarm) data.getSerializableExtra("bundle_data_key1");
            if(commonAlarm != null) {
                // 记录困人处理渠道
                int channel = data.getIntExtra("bundle_channel", -1);
                // Only positive channels are reported, so the default of -1 used when the extra is
                // absent skips the request.
                if(channel > 0) {
                    // FlatMapFunction unwraps the server response before subscribe; both outcomes
                    // are only logged, so the screen does not wait on or react to this call.
                    Disposable d = ServerManagerV2.INS.getBullService()
                            .rescueInputChannel(channel, commonAlarm.getAlarmNo())
                            .flatMap(new FlatMapFunction<>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(v -> {
                                Log.i(TAG, "困人处理渠道记录成功");
                            }, e -> {
                                Log.e(TAG, "困人处理渠道记录失败", e);
                            });
                    compositeDisposable.add(d);
                }

                // The layout supplies its own back and more buttons through binding, so the action
                // bar is not needed.
                if (null != getSupportActionBar()) getSupportActionBar().hide();

                // The presenter must exist before its currentMap fragment can be placed in
                // map_container; this matches the initial isShowMapNow value of true.
                presenter = new RescuePresenter(this, getSupportFragmentManager(), commonAlarm);

                FragmentUtil.startFragment(getSupportFragmentManager(), presenter.currentMap, R.id.map_container);

                // Location permission is requested up front; only the never-ask-again case reacts,
                // by offering a retry, while grant and denial change nothing here.
                PermissionHelper.INSTANCE.checkAndRequestPermission(getActivity(), new IPermissionCb() {
                    @Override
                    public void onNeverAsked() {
                        PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(), getString(R.string.common_permission_location));
                    }

                    @Override
                    public void onPermitted() {
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onDialogDenied() {

                    }

                }, getString(R.string.common_permission_location), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});

                // 非 Yt 电梯不支持视频，隐藏切换按钮
                if(!commonAlarm.isYt()) {
                    binding.videoMapSwitcher.setVisibility(View.GONE);
                }

                binding.ivBack.setOnClickListener(v -> {
                    onBackPressed();
                });

                binding.ivMore.setOnClickListener(v -> {
                    PopupMenu m = new PopupMenu(v.getContext(), v);
                    m.inflate(R.menu.menu_rescue);
                    m.setOnMenuItemClickListener(item -> {
                       // The send type, message type and notice are stored on the shared
                       // MessageSendUtil instance before navigating, so they are set by the time
                       // the conversation picker opens.
                       if(item.getItemId() == R.id.send_to_contact) {
                           MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.DIRECT);
                           MessageSendUtil.getInstance().setMessageType(NoticeConstants.ZDY002);
                           MessageSendUtil.getInstance().setYunBaNotice(getYunBaNotice());
                           ARouter.getInstance().build("/message/conversation_select_activity").navigation();
                           return true;
                       }
                       // Any other menu item is reported as unhandled.
                       return false;
                    });
                    m.show();
                });

                binding.videoCallIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A request that is still running blocks new taps; a finished or disposed
                        // one lets the user call again.
                        if (talkRequestDisposable != null && !talkRequestDisposable.isDisposed()) {
                            return;
                        }

                        LiftVideoAudioBean data = new LiftVideoAudioBean();
                        // Plot id is fixed at -1, while plot name, lift name and register code
                        // come from the alarm.
                        data.setPlotId(-1);
                        data.setPlotName(commonAlarm.getPlotName());
                        data.setLiftName(commonAlarm.getLiftName());
                        data.setRegisterCode(commonAlarm.getRegisterCode());
                        // On a successful intercom lookup the monitor detail screen opens with the
                        // same bean; the disposable also goes into the composite so a pending
                        // lookup is cancelled on destroy.
                        talkRequestDisposable = MyImsdroidActivity.getLiftTalkInfoAndHandle(RescueActivity.this, data, new Consumer<IntercomInfo>() {
                            @Override
                            public void accept(IntercomInfo intercomInfo) throws Throwable {
                                CloudLiftMonitorDetailActivity.start(getActivity(), data, null, 0);
                            }
                        });
                        compositeDisposable.add(talkRequestDisposable);
                        UMengModule.INSTANCE.reportEvent(RescueActivity.this, "e_rescue_call");
                    }
                });

                binding.videoMapSwitcher.setOnClickListener(v -> toggleVideoMapArea());

                rescueProgressReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The close and address-change broadcasts both carry a JSON YunBaNotice in
                        // bundle_data_key1. Close matches its taskId against this alarm's number,
                        // while address change matches its errorNo, so broadcasts for other alarms
                        // are ignored.
                        if (intent != null && intent.getAction() != null) {
                            String action = intent.getAction();
                            if ("intent_rescue_close".equals(action)) {//主动关闭
                                String dataKey1 = intent.getStringExtra("bundle_data_key1");
                                YunBaNotice notice = JsonUtil.fromJson(dataKey1, YunBaNotice.class);
                                Notice notice1 = notice.getNotice();
                                if (TextUtils.equals(commonAlarm.getAlarmNo(), notice1.getTaskId())) {
                                    Logger.d(String.format("%s【%s】救援页面 接收到广播 救援关闭.", "【援】", TAG));
                                    // Stops RescueService and then finishes the screen for this
                                    // alarm.
                                    RescueService.stopResuceService();
                                    finish();
                                }
                            }  else if ("intent_rescue_address_change_by_96333".equals(action)) {
                                String dataKey1 = intent.getStringExtra("bundle_data_key1");
                                YunBaNotice notice = JsonUtil.fromJson(dataKey1, YunBaNotice.class);
                                Notice notice1 = notice.getNotice();
                                if (TextUtils.equals(commonAlarm.getAlarmNo(), notice1.getErrorNo())) {
                                    Logger.d(String.format("%s【%s】救援页面 接收到广播 救援地址被96333改变.", "【援】", TAG));
                                    RescueService.stopResuceService();
                                    finish();
                                }
                            } else if ("net_change_refresh".equals(action)) {
                                refresh();
                            }
                        }
                    }
                };
                // Visible at start for isYt alarms even though the map is showing; after any
                // toggle, the toggle code sets it to hidden whenever the map is shown.
                binding.videoCallIcon.setVisibility(commonAlarm.isYt() ? View.VISIBLE : View.GONE);

                IntentFilter inf = new IntentFilter();
                inf.addAction("intent_rescue_close");
                inf.addAction("intent_rescue_address_change_by_96333");
                inf.addAction("net_change_refresh");
                // Registered through LocalBroadcastManager on the application instance, so only
                // in-process broadcasts arrive; onDestroy unregisters the same receiver.
                LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(rescueProgressReceiver, inf);
            } else {
                // Both missing-parameter branches show a toast and finish without creating the
                // presenter or the receiver.
                CustomToast.showToast("参数缺失");
                finish();
            }
        } else {
            CustomToast.showToast("参数缺失");
            finish();
        }
    }

    /**
     * Routes a click by view id: the switcher and back act directly, while the call and more
     * buttons replay the listeners set in onCreate via performClick.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.videoMapSwitcher) {
            toggleVideoMapArea();
        } else if (id == R.id.videoCallIcon) {
            binding.videoCallIcon.performClick();
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_more) {
            binding.ivMore.performClick();
        }
    }

    private void refresh() {
    }

    @Override
    public void navi(boolean mute) {
        presenter.navi(mute);
    }

    @Override
    public void arrived(boolean arriveChecked) {
        presenter.arrived(arriveChecked);
    }

    public void onAccepted(){
        // Called by fragments without going through the listener interface; it relies on presenter
        // having been created.
        presenter.onAccepted();
    }

    @Override
    protected void onDestroy() {
        Logger.d(String.format("%s【%s】救援页面 onDestroy.", "【援】", TAG));
        super.onDestroy();
        // presenter is null when onCreate finished early, hence the check; the composite always
        // exists because it is created before any check.
        if(presenter != null) presenter.detach();
        compositeDisposable.dispose();
        if (rescueProgressReceiver != null) {
            LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(rescueProgressReceiver);
            rescueProgressReceiver = null;
        }
    }

    /**
     * 获取 云巴Notice
     */
    private YunBaNotice getYunBaNotice() {
        // Builds the notice shared with a contact. Title and overview come from the readable
        // sub-error type, for example an overview of the bracketed type name followed by the lift
        // description built from plot and lift names.
        YunBaNotice yunBaNotice = new YunBaNotice();
        String plotName = commonAlarm.getPlotName() ;
        String liftName = commonAlarm.getLiftName() ;
        RescueSubErrorType subErrorType = RescueSubErrorType.convertFrom(commonAlarm.getSubErrorType());
        yunBaNotice.setTitle(subErrorType.toReadableString());
        yunBaNotice.setCreateTime(commonAlarm.getHappenTime());
        yunBaNotice.setMsgType(NoticeConstants.ZDY002.getCode());
        yunBaNotice.setOverview(String.format("【%s】%s", subErrorType.toReadableString(), StringUtil.getLiftDescription(plotName, liftName)));

        Notice notice = new Notice();
        notice.setErrorNo(commonAlarm.getAlarmNo());
        notice.setOrderNo(commonAlarm.getOrderId());
        // orderNo and taskId both take the alarm's order id, while errorNo carries the alarm
        // number.
        notice.setTaskId(commonAlarm.getOrderId());
        notice.setRegisterCode(commonAlarm.getRegisterCode());
        notice.setStatus(commonAlarm.getCurrentStatus());
        notice.setSummary(String.format("%s", StringUtil.getLiftDescription(plotName, liftName)));
        notice.setTime(commonAlarm.getHappenTime());
        notice.setTimeLabel("发生时间");
        notice.setProcessName(null);
        yunBaNotice.setNotice(notice);
        return yunBaNotice;
    }

    public void changeVideoMapArea(boolean isShowMapAreaNow) {
        // Toggles only when the requested state differs, so passing true while the map is showing
        // does nothing.
        if(isShowMapAreaNow != this.isShowMapNow) {
            this.toggleVideoMapArea();
        }
    }

    /**
     * 切换地图视频
     */
    private void toggleVideoMapArea() {
        // The video path switches at once; the map path waits for the permission result, and every
        // outcome ends in locationRequstAft, so the switch back happens even when permission is
        // refused.
        if (isShowMapNow) {
            //切换成视频
            String registerCode = this.commonAlarm.getRegisterCode();
            Status_Fragment_VideoPlay_Event videoFragment = Status_Fragment_VideoPlay_Event.newMonitorInstance(registerCode, false);
            // commitAllowingStateLoss lets the swap go through after state is saved; the tag
            // video_play lets locationRequstAft find and remove this fragment later.
            getSupportFragmentManager().beginTransaction().replace(R.id.video_container, videoFragment, "video_play").commitAllowingStateLoss();

            binding.videoContainer.setVisibility(View.VISIBLE);
            binding.mapContainer.setVisibility(View.GONE);
            // Turns false here, so the switcher shows the map image, offering a way back.
            isShowMapNow = !isShowMapNow;
            binding.videoMapSwitcher.setImageResource(isShowMapNow ? R.drawable.video_video_click : R.drawable.video_map_click);

            if(commonAlarm.isYt()) {
                // 仅 Yt 电梯显示通话入口
                binding.videoCallIcon.setVisibility(isShowMapNow ? View.GONE : View.VISIBLE);
            }
        } else {
            //切换成地图
            PermissionHelper.INSTANCE.checkAndRequestPermission(getActivity(), new IPermissionCb() {
                @Override
                public void onPermitted() {
                    // Grant, denial, dialog denial and never-ask all continue the same way; only
                    // never-ask also logs.
                    locationRequstAft();
                }

                @Override
                public void onDenied() {
                    locationRequstAft();
                }

                @Override
                public void onDialogDenied() {
                    locationRequstAft();
                }

                @Override
                public void onNeverAsked() {
                    LogUtilKt.d("RescueActivity map:onNeverAsked");
                    locationRequstAft();
                }

            }, getString(R.string.common_permission_location), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    private void locationRequstAft() { //地图权限申请结束后回调
        // Rebuilds the presenter and its map fragment if none exists; after a successful onCreate
        // it already exists and only visibility changes.
        if(presenter == null){
            presenter = new RescuePresenter(this, getSupportFragmentManager(), commonAlarm);
            FragmentUtil.startFragment(getSupportFragmentManager(), presenter.currentMap, R.id.map_container);
        }

        // The video fragment found by its tag is removed rather than hidden, so switching to video
        // again creates a new instance.
        Fragment videoFragment = getSupportFragmentManager().findFragmentByTag("video_play");
        if (videoFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(videoFragment).commitAllowingStateLoss();
        }
        binding.videoContainer.setVisibility(View.GONE);
        binding.mapContainer.setVisibility(View.VISIBLE);
        // This flip assumes the call comes from the video state, turning isShowMapNow back to
        // true.
        isShowMapNow = !isShowMapNow;
        binding.videoMapSwitcher.setImageResource(isShowMapNow ? R.drawable.video_video_click : R.drawable.video_map_click);
        if(commonAlarm.isYt()) {
            // 仅 Yt 电梯显示通话入口
            binding.videoCallIcon.setVisibility(isShowMapNow ? View.GONE : View.VISIBLE);
        }
    }

    public void process(LiftRescueState rescueState, String rescueResultCode, String rescueResultName, String rescuePhrase, Consumer<Object> consumer, int rescueAlarmIndex) {
        // Passes the rescue state, result code and name, phrase, completion consumer and alarm
        // index straight to the presenter.
        presenter.process(rescueState, rescueResultCode, rescueResultName, rescuePhrase, consumer, rescueAlarmIndex);
    }

    @Override
    public void showOutSiteDialog() {
        // Out-of-site arrival needs getParriveSwitch() to equal 1; any other value shows a toast
        // instead of the dialog.
        if(commonAlarm.getParriveSwitch() == 1){
            presenter.showOutSiteDialog();
        } else {
            Toast.makeText(getActivity(), "异地到达已被平台禁用，请前往限定范围内点击到达", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK and non-null data is handled; other results go
        // only to the base class.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            double latitude = data.getDoubleExtra("Latitude", 0.0);
            double longitude = data.getDoubleExtra("Longitude", 0.0);
            PoiItem poiItem = data.getParcelableExtra("poi");
            // A latitude or longitude of exactly 0.0, the default when the extra is absent, or a
            // missing poi skips the update.
            if(latitude != 0.0 && longitude != 0.0 && poiItem != null){
                // The poi snippet becomes the address text, and the coordinates are sent as
                // strings.
                UpdateAddressRequest request = new UpdateAddressRequest(poiItem.getSnippet(), commonAlarm.getAlarmNo(), String.valueOf(latitude), String.valueOf(longitude));
                Disposable d = ServerManagerV2.INS.getBullService().updateAddress(request)
                        .flatMap(new FlatMapFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            Toast.makeText(getActivity(), "修改地址成功", Toast.LENGTH_SHORT).show();
                            // The presenter updates the address on the map only after the server
                            // accepts the change; on failure the error message is shown and
                            // nothing changes locally.
                            presenter.changeAddress(latitude, longitude);
                        }, e -> {
                            Toast.makeText(getActivity(), String.format("修改地址失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                            Log.e(TAG, "修改地址失败", e);
                        });
                compositeDisposable.add(d);

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The base call runs first, then the presenter refreshes the rescue list.
        super.onBackPressed();
        presenter.updateRescueListPage();
    }
}
