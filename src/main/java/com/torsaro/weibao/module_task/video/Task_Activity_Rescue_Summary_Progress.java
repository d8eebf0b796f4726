package com.torsaro.weibao.module_task.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding4.view.RxView;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_BindingAdapter;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_ViewHolder;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event;
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.widget.NestedScrollParent_SlideHeader;
import com.torsaro.weibao.lib_network.bull.inner.RescueProgress;
import com.torsaro.weibao.lib_network.bull.request.MaintGangerRefuseRequest;
import com.torsaro.weibao.lib_network.bull.request.ReSendWorkerRequest;
import com.torsaro.weibao.lib_network.bull.request.ReceiverAlarmRequest;
import com.torsaro.weibao.lib_network.bull.response.DeliverRescuePersonResult;
import com.torsaro.weibao.lib_network.bull.response.LiftBaseInfoDTO;
import com.torsaro.weibao.lib_network.bull.response.LinkErrorInfo;
import com.torsaro.weibao.lib_network.bull.response.MsgInfo;
import com.torsaro.weibao.lib_network.bull.response.ReWxbUser;
import com.torsaro.weibao.lib_network.bull.response.RescueProgressResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.core.constants.RescueSubErrorType;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.pigeon.inner.Track;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.CloudLiftMonitorDetailActivity;
import com.torsaro.weibao.module_task.databinding.ActivityStepFollowBinding;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.modules.rescue.RescueRefuseActivity;
import com.torsaro.weibao.module_task.modules.rescue.RescueWXPageActivity;
import com.torsaro.weibao.module_task.modules.rescue.activity.RescueWorkersDetailActivity;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.contacts.RescueWorkersActivity;
import com.torsaro.weibao.module_task.modules.talk.imsdroid.MyImsdroidActivity;
import com.torsaro.weibao.module_task.service.model.Content;
import com.torsaro.weibao.module_task.service.model.Message;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Route(path = "/task/rescue_summary_progress")
public class Task_Activity_Rescue_Summary_Progress extends BaseEmptyActivity {
    public static final String RECEIVE_FLAG_RECEIVED = "1";
    public static final String REFUSE_FLAG_REFUSED = "2";
    public static final int REQUEST_CODE_REFUSE_RESCUE = 1234;

    private ActivityStepFollowBinding binding;
    private MapHelper mMapHelper;
    private String taskId;
    private RescueProgressResponse rescueProgress;
    private Disposable rescureProgressDisposble;
    private CompositeDisposable compositeDisposable;
    private Bundle mSavedInstanceState;
    private Disposable timeDisposable;
    private Disposable talkRequestDisposable;
    private BroadcastReceiver rescueProgressReceiver;

    private LatLng alarmLatLng;
    private Marker alarmMarker;
    private RescuePersonAdapter rescuePersonAdapter;
    private HashMap<Integer, RescuePersonAndLocationInfo> rescuePersonInfoMap;
    private HashMap<Integer, Integer> rescuePersonListPositionMap;
    private int mChannel;
    private boolean mHideVideo;
    private boolean mEditable;
    private Status_Fragment_VideoPlay_Event videoFragment;
    private final int REQUEST_CODE_DELIVER_PERSON = 10;
    private final String FRAGMENT_VIDEO_PLAY_TAG = "video_play";
    private final String TAG = Task_Activity_Rescue_Summary_Progress.class.getSimpleName();
    private int mActionState = 300;

    boolean isFirstLoad = true;
    boolean eventInfoSeted = false;
    boolean lastCompleteState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setTitlebarVisible(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            // The task id is required; without it the page shows a toast and closes before any
            // layout is inflated.
            taskId = intent.getStringExtra("bundle_data_key1");
            if (taskId == null) {
                CustomToast.showToast("参数缺失");
                finish();
                return;
            }
            compositeDisposable = new CompositeDisposable();
            mActionState = intent.getIntExtra("bundle_data_key2", 300);
            mChannel = intent.getIntExtra("bundle_channel", -1);
            mHideVideo = intent.getBooleanExtra("bundle_hide_video", false);
            mEditable = intent.getBooleanExtra("bundle_editable", false);

            // 记录被困人员处理渠道
            if (mChannel > 0) {
                // A positive channel is reported to the server for this task. The result is only
                // logged, and refresh reports it again.
                Disposable disposable = ServerManagerV2.INS.getBullService().rescueInputChannel(mChannel, taskId)
                        .flatMap(new FlatMapFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                ng -> {
                                    Log.i(TAG, "困人处理渠道记录成功");
                                },
                                e -> {
                                    Log.e(TAG, "困人处理渠道记录失败", e);
                                }
                        );

                compositeDisposable.add(disposable);
            }

        } else {
            CustomToast.showToast("参数缺失");
            finish();
            return;
        }
        binding = ActivityStepFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mSavedInstanceState = savedInstanceState;

        init(savedInstanceState);

        // 上一条/下一条关联工单区域按权限显示
        binding.clLinkOrder.setVisibility(UserPermissionUtil.hasPermission("WB_TASK_RESCUE_PROGRESSSHOWLASTNEXT")
                ? View.VISIBLE : View.GONE);

        binding.imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.ivMore.setOnClickListener(this::showSelectContacts);

        binding.tvRescuePersonsDetail.setOnClickListener(v -> {
            // This reads rescueProgress with no null check, so it depends on data having loaded.
            RescueWorkersDetailActivity.start(this, taskId, rescueProgress.getMsgInfo().getSubErrorType());
        });

        binding.eventInfo.llInfoArea.setOnClickListener(v -> {
            if (rescueProgress == null) {
                return;
            }
            MsgInfo msgInfo = rescueProgress.getMsgInfo();
            LiftBaseInfoDTO liftBaseInfoDTO = rescueProgress.getLiftBaseInfoDTO();
            RescueProgress rescueProgress1 = rescueProgress.getRescueProgress();

            if (liftBaseInfoDTO == null || msgInfo == null || rescueProgress1 == null) {
                return;
            }
            String plotName = liftBaseInfoDTO.getPlotName();
            String liftName = msgInfo.getLiftdesc();
            String liftCode = liftBaseInfoDTO.getLiftCode();
            String propertyPeople = liftBaseInfoDTO.getPropertyPhone();
            String maintMan = liftBaseInfoDTO.getMaintPhone();
            String addr = Utils.getQuLocDetail(liftBaseInfoDTO.getAlarmLoc());
            String description = liftBaseInfoDTO.getIncidentDescribe();

            String liftCtrlName = liftBaseInfoDTO.getExFactoryCode();
            String workNumber = msgInfo.getTaskid();
            String failureName = rescueProgress1.getErrorTypeName();
            String failureCauseName = rescueProgress1.getErrorSourceName();
            String alarmPerson = rescueProgress1.getAskForHelpPerson();
            String alarmPhone = rescueProgress1.getAskForHelpPhone();

            String rescueMan = rescueProgress1.getRescueTypeName();
            String rescueType = rescueProgress1.getPhoneTypeNames();
            String record = liftBaseInfoDTO.getRegiName();
            String registerCode = liftBaseInfoDTO.getRegisterCode();
            String manufacturerName = liftBaseInfoDTO.getMakeCompanyName();
            String itemName = liftBaseInfoDTO.getUsePlaceName();
            String propertyPerson = liftBaseInfoDTO.getUseUnitPerson();
            String propertyPhone = liftBaseInfoDTO.getUseUnitPersonPhone();


            RescueSummaryBaseInfoV2Activity.start(getActivity(),
                    plotName,
                    liftName,
                    liftCode,
                    propertyPeople,
                    maintMan,
                    addr,
                    description,
                    liftCtrlName,
                    workNumber,
                    failureName,
                    failureCauseName,
                    alarmPerson,
                    alarmPhone,
                    rescueMan,
                    rescueType,
                    record,
                    registerCode,
                    manufacturerName,
                    itemName,
                    propertyPerson,
                    propertyPhone);
        });
        // 底部操作区域
        binding.tvActionRefuse.setOnClickListener(v -> {
            refuse();
        });
        // 接警
        binding.tvActionAccept.setOnClickListener(v -> {

            requestReceiverAlarm();
        });
        // 自己出动
        binding.tvActionDispatchSelf.setOnClickListener(v -> {
            dispatchSelf();
        });
        // 派遣
        binding.tvActionDispatch.setOnClickListener(v -> {
            dispatch();
        });
        // 救援上报
        binding.tvActionReport.setOnClickListener(v -> {
            report();
        });

        // 【上一条，下一条】关联工单
        binding.llLastOrder.setOnClickListener(v -> {
            // Link rows are visible only when handleLinkOrder found a non-empty number, which
            // requires loaded progress.
            gotoLinkedOrder(rescueProgress.getLinkErrorInfo().getLastErrorNo());
        });
        binding.llNextOrder.setOnClickListener(v -> {
            gotoLinkedOrder(rescueProgress.getLinkErrorInfo().getNextErrorNo());
        });
    }

    private void init(Bundle savedInstanceState) {
        binding.mapView.onCreate(savedInstanceState);
        AMap aMap = binding.mapView.getMap();
        mMapHelper = new MapHelper(this);
        mMapHelper.initAMap(aMap);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        binding.mapContainer.setScrollView(binding.scrollView);

        // The root stays hidden until the first response with a status arrives.
        mRoot.setVisibility(View.GONE);
        // 获取救援进度信息
        requestRescueProgress();
    }

    /**
     * 隐藏进度条区域，轨迹区域和人员区域
     */
    private void hiddenResuceProgressLayout() {
        binding.layoutProgressInfo.getRoot().setVisibility(View.GONE);
        binding.layoutRescuePerson.setVisibility(View.GONE);
        binding.mapContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onRefreshView() {
        requestRescueProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.mapView.onDestroy();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if(talkRequestDisposable != null){
            talkRequestDisposable.dispose();
        }
        // 注销广播
        clearRescueProgress();
        if (mMapHelper != null) {
            mMapHelper.destroy();
        }
    }

    private void requestRescueProgress() {
        LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
        if (authResponse == null) {
            CustomToast.showToast("用户信息缺失");
            MyApp.getInstance().handleLogout(false, false);
            finish();
            return;
        }

        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETRESCUEPROCESS");
        if(TextUtils.isEmpty(url)){
            CustomToast.showToast("您没有权限获取救援进度信息");
            return;
        }
        // 同时获取轨迹历史点信息
        String urlTact = UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETTRACT");

        String userCodeAndTaskId = null;
        Observable<List<Track>> trackObs = null;
        // The track request runs only when the track permission URL and the user code are both
        // present. Its parameter is "userCode,taskId", and zipWith then waits for both responses
        // before anything is drawn.
        if(!TextUtils.isEmpty(urlTact) && (userCodeAndTaskId = authResponse.getUserCode()) != null){
            Observable<List<Track>> trackListObs = ServerManagerV2.INS.getPigeonService().getTrackMultiply(urlTact, userCodeAndTaskId + "," + taskId)
                    .flatMap(new FlatMapFunction<>());
            trackObs = trackListObs;
        }


        Observable<Pair<RescueProgressResponse, List<Track>>> observable;
        // When tracks cannot be requested, the progress is paired with an empty track list so the
        // subscriber always receives the same Pair shape.
        if(trackObs != null){
            observable = ServerManagerV2.INS.getBullService()
                    .queryRescueProgress(url ,taskId)
                    .flatMap(new FlatMapFunction<>())
                    .zipWith(trackObs, Pair::new);
        }else{
            observable = ServerManagerV2.INS.getBullService()
                    .queryRescueProgress(url, taskId)
                    .flatMap(new FlatMapFunction<>())
                    .map(rp -> new Pair<>(rp, new ArrayList<Track>()));
        }


        rescureProgressDisposble = observable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isFirstLoad) {
                        UnableHelper.Ins.show(this);
                        hideRefreshView();
                    }
                })
                .doFinally(() -> {
                    // The blocking loader is shown only until the first load that yields a rescue
                    // record; after that, refreshes run silently. A failed first load keeps
                    // isFirstLoad true, so the next try shows the loader again.
                    if (isFirstLoad) {
                        UnableHelper.Ins.hide();
                        if (rescueProgress != null) {
                            isFirstLoad = false;
                        }
                    }
                })
                .subscribe(
                        resAndTrackList -> {

                            RescueProgressResponse rescueProgress = resAndTrackList.first;
                            List<Track> trackList = resAndTrackList.second;
                            MsgInfo msgInfo = rescueProgress.getMsgInfo();
                            // A response with no message info or no status is treated as empty:
                            // the refresh view is shown and the stored progress is left unchanged.
                            if (msgInfo != null && msgInfo.getStatus() != null) {

                                if (mRoot.getVisibility() != View.VISIBLE) {
                                    mRoot.setVisibility(View.VISIBLE);
                                }

                                this.rescueProgress = rescueProgress;
                                // The order matters: handleRescueProgress rebuilds the person
                                // adapter and maps before handleTrackList looks up persons by user
                                // id and reads the selected position.
                                handleRescueProgress(msgInfo, rescueProgress.getRescueProgress());
                                handleTrackList(trackList);
                                handleLinkOrder(rescueProgress.getLinkErrorInfo());

                                // 【拒绝接警】按钮状态
                                setRefuseButtonState(TextUtils.equals(rescueProgress.getRescueProgress().getRefuseFlag(), REFUSE_FLAG_REFUSED));
                                // 【救援上报】按钮状态
                                setReportButtonText(this.rescueProgress.getRescueProgress().getHasReport());

                            } else {
                                showRefreshView();
                                CustomToast.showToast("救援信息为空");
                            }
                        },
                        e -> {
                            // The refresh view replaces the page only if nothing has been shown
                            // yet; a failure after content exists keeps the old data on screen.
                            if (mRoot.getVisibility() != View.VISIBLE) {
                                showRefreshView();
                            }

                            e.printStackTrace();
                        }
                );
    }

    private void setReportButtonText(int hasReport) {
        if (hasReport == 1) {
            binding.tvActionReport.setText("查看报告");
        } else if (hasReport == 2) {
            binding.tvActionReport.setText("提交报告");
        }
    }

    private void handleLinkOrder(LinkErrorInfo linkErrorInfo) {
        if (rescueProgress != null) {
            MsgInfo msgInfo = rescueProgress.getMsgInfo();
            if (msgInfo != null) {
                binding.tvCurrentOrderType.setText(msgInfo.getSubErrorTypeName());
            }

            if (linkErrorInfo != null) {
                String lastErrorNo = linkErrorInfo.getLastErrorNo();
                String nextErrorNo = linkErrorInfo.getNextErrorNo();
                if (TextUtils.isEmpty(lastErrorNo)) {
                    binding.llLastOrder.setVisibility(View.GONE);
                } else {
                    binding.llLastOrder.setVisibility(View.VISIBLE);
                    binding.tvLastOrderType.setText(linkErrorInfo.getLastErrorTypeName());
                }
                if (TextUtils.isEmpty(nextErrorNo)) {
                    binding.llNextOrder.setVisibility(View.GONE);
                } else {
                    binding.llNextOrder.setVisibility(View.VISIBLE);
                    binding.tvNextOrderType.setText(linkErrorInfo.getNextErrorTypeName());
                }
            }
        }
    }

    private void setRefuseButtonState(boolean isRefused) {
        if (isRefused) {
            binding.tvActionRefuse.setEnabled(false);
            binding.tvActionRefuse.setEnabled(false);
            binding.tvActionRefuse.setText("已拒警");
        } else {
            binding.tvActionRefuse.setEnabled(true);
            binding.tvActionRefuse.setEnabled(true);
            binding.tvActionRefuse.setText("拒绝接警");
        }
    }

    public void handleRescueProgress(MsgInfo msgInfo, RescueProgress rescueProgress) {

        showEventInfo(msgInfo);
        showProgressSateInfo(msgInfo);
        if (rescueProgress != null) {
            LiftRescueState state = LiftRescueState.convertFrom(msgInfo.getStatus());
            showProgressTimeInfo(rescueProgress, state);
            showResucePerson(rescueProgress.getRescuePersonList(), state);
            // If either coordinate fails to parse, the point stays at (0, 0) or only partly
            // parsed, and the map still centers on that point.
            double lat = 0, lon = 0;
            try {
                lat = Double.parseDouble(rescueProgress.getLat());
                lon = Double.parseDouble(rescueProgress.getLon());
            } catch (NumberFormatException e) {
                Log.e(TAG, String.format("救援单的经纬度有错误(lat, lon) = (%f, %f)", lat, lon), e);
            }
            // 高德地图上绘制点
            LatLng alarmLatLngBD = new LatLng(lat, lon);
            // Server coordinates are in the Baidu system and are converted to GCJ-02 for AMap.
            // Live points and track points below go through the same conversion.
            alarmLatLng = MapHelper.bdTogcj02(alarmLatLngBD);
            drawMapPath(null, alarmLatLng);

            // 显示来源类型 救援类型：1-社会救援，其它-维保调度
            if (rescueProgress.getRescueType() == 1) {
                binding.eventInfo.tvMarkerSocialRescue.setVisibility(View.VISIBLE);
                binding.eventInfo.tvMarkerMaintenanceDispatch.setVisibility(View.GONE);

                binding.eventInfo.tvMarkerSocialRescue.setText(rescueProgress.getRescueTypeName());
            } else {
                binding.eventInfo.tvMarkerSocialRescue.setVisibility(View.GONE);
                binding.eventInfo.tvMarkerMaintenanceDispatch.setVisibility(View.VISIBLE);

                binding.eventInfo.tvMarkerMaintenanceDispatch.setText(rescueProgress.getRescueTypeName());
            }
            // 显示渠道
            binding.eventInfo.tvFrom.setText(String.format("来自：%s", rescueProgress.getAlarmFrom()));

        } else {

            hiddenResuceProgressLayout();
        }
    }

    /**
     * 显示事件基本信息，标题，内容
     *
     * @param msgInfo 消息内容
     */
    private void showEventInfo(MsgInfo msgInfo) {
        // ===================标题
        // 救援单完成标志

        LiftRescueState state = LiftRescueState.convertFrom(msgInfo.getStatus());
        boolean isComplete;
        if (state == LiftRescueState.Completed || state == LiftRescueState.Canceled || state == LiftRescueState.Closed) {
            //已完成、已取消或已关闭
            isComplete = true;
        } else {
            //其它状态
            isComplete = false;
        }

        // Header, title texts and talk buttons are set only on the first successful load; later
        // refreshes leave them as they are and update only the video section.
        if (!eventInfoSeted) {
            boolean isYt = msgInfo.isYt();
            setScaleHeaderEffect(isYt);

            // ==================内容
            TextView liftNameView = findViewById(R.id.tv_lift_name);
            TextView eventTypeView = findViewById(R.id.tv_event_type_name);
            TextView plotNameView = findViewById(R.id.tv_plot_name);
            TextView happenTimeView = findViewById(R.id.tv_happen_time);

            liftNameView.setText(msgInfo.getLiftdesc());
            eventTypeView.setText(msgInfo.getTaskTypeName());
            plotNameView.setText(msgInfo.getCommunity());
            happenTimeView.setText(msgInfo.getCreateTime());

            boolean IsCall = UserPermissionUtil.hasPermission("WB_TASK_RESCUE_TALK");
            boolean IsRecord = UserPermissionUtil.hasPermission("WB_TASK_RESCUE_LOG_LIST");

            if (isYt) {

                if (IsCall && !isComplete && mEditable) {
                    binding.llCall.setVisibility(View.VISIBLE);

                    binding.tvAction.setOnClickListener(v -> {
                        if(talkRequestDisposable != null && !talkRequestDisposable.isDisposed()){
                            return;
                        }
                        LiftVideoAudioBean bean = new LiftVideoAudioBean();
                        bean.setPlotId(msgInfo.getCommunityId());
                        bean.setPlotName(msgInfo.getCommunity());
                        bean.setLiftName(msgInfo.getLiftdesc());
                        bean.setRegisterCode(msgInfo.getRegistercode());

                        talkRequestDisposable = MyImsdroidActivity.getLiftTalkInfoAndHandle(this, bean, talkInfo -> {
                            CloudLiftMonitorDetailActivity.start(getActivity(), bean, null, 0);
                        });
                    });

                } else {
                    binding.llCall.setVisibility(View.GONE);
                }
                if (IsRecord && isComplete && mEditable) {
                    binding.eventInfo.tvTalkRecord.setVisibility(View.VISIBLE);

                    binding.eventInfo.tvTalkRecord.setOnClickListener(v -> {
                        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_LOG_LIST");
                        if (TextUtils.isEmpty(url)) {
                            CustomToast.showToast("没有查看对讲记录的权限");
                            return;
                        }

                        Intent intent = new Intent(this, Task_Activity_Resuce_Talk_Record.class);
                        intent.putExtra("bundle_data_key1", taskId);
                        startActivity(intent);
                    });
                } else {
                    binding.eventInfo.tvTalkRecord.setVisibility(View.GONE);
                }

            } else {
                binding.llCall.setVisibility(View.GONE);
                binding.eventInfo.tvTalkRecord.setVisibility(View.GONE);
            }
        }

        // ====================视频
        // 来自于音讯电梯，才允许有视频
        if (mHideVideo) {
            hideVideoArea();
            binding.llCall.setVisibility(View.GONE);
        } else {
            if (msgInfo.isYt()) {
                // The video fragment is rebuilt only on the first bind or when the record moves
                // into or out of a completed state. A finished record switches to playback of its
                // error numbers, falling back to the task id when that list is empty; an open one
                // shows the live monitor.
                if (!eventInfoSeted || (isComplete != lastCompleteState)) {
                    // 加载视频
                    lastCompleteState = isComplete;
                    if (isComplete) {
                        videoFragment = Status_Fragment_VideoPlay_Event.newPlaybackInstance(msgInfo.getErrorNoList() == null || msgInfo.getErrorNoList().size() == 0
                                ? new ArrayList<>(Collections.singletonList(msgInfo.getTaskid())) : new ArrayList<>(msgInfo.getErrorNoList()));
                    } else {
                        videoFragment = Status_Fragment_VideoPlay_Event.newMonitorInstance(msgInfo.getRegistercode(), false);
                    }
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.layout_video_fragment, videoFragment, FRAGMENT_VIDEO_PLAY_TAG)
                            .commitAllowingStateLoss();
                    binding.tvAction.setText(isComplete ? R.string.task_talk_record : R.string.task_start_talk);
                }
            } else {
                hideVideoArea();
                binding.tvAction.setText(R.string.task_talk_record);
            }
        }

        eventInfoSeted = true;
    }

    @Override
    public void onClickRightImg(View view) {
        showSelectContacts(view);
    }

    private void showSelectContacts(View view) {

        if (rescueProgress != null) {
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(R.menu.menu_rescue);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.send_to_contact) {    //选择联系人
                    // 设置发送内容
                    MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.DIRECT);
                    MessageSendUtil.getInstance().setMessageType(NoticeConstants.ZDY002);
                    MessageSendUtil.getInstance().setYunBaNotice(getYunBaNotice());

                    // 跳转界面
                    ARouter.getInstance().build("/message/conversation_select_activity").navigation()
                    ;
                    return true;
                }
                return false;
            });
            popupMenu.show();
        }
    }

    private YunBaNotice getYunBaNotice() {
        LiftBaseInfoDTO liftBaseInfoDTO = rescueProgress.getLiftBaseInfoDTO();
        MsgInfo msgInfo = rescueProgress.getMsgInfo();
        RescueProgress rescueProgress = this.rescueProgress.getRescueProgress();

        YunBaNotice yunBaNotice = new YunBaNotice();

        String plotName = liftBaseInfoDTO.getPlotName();
        String liftName = liftBaseInfoDTO.getLiftName();

        RescueSubErrorType rescueSubErrorType = RescueSubErrorType.convertFrom(msgInfo.getSubErrorType());
        yunBaNotice.setTitle(rescueSubErrorType.toReadableString());
        yunBaNotice.setCreateTime(rescueProgress.getNoticeTime());
        yunBaNotice.setMsgType(NoticeConstants.ZDY002.getCode());
        yunBaNotice.setOverview(String.format("【%s】%s", rescueSubErrorType.toReadableString(), StringUtil.getLiftDescription(plotName, liftName)));
        Notice notice = new Notice();
        notice.setErrorNo(msgInfo.getTaskid());
        notice.setOrderNo(null);
        notice.setTaskId(null);
        notice.setRegisterCode(msgInfo.getRegistercode());
        notice.setStatus(msgInfo.getStatus());
        notice.setSummary(String.format("%s", StringUtil.getLiftDescription(plotName, liftName)));
        notice.setTime(rescueProgress.getNoticeTime());
        notice.setTimeLabel("发生时间");
        notice.setProcessName(null);
        yunBaNotice.setNotice(notice);
        return yunBaNotice;
    }

    private void hideVideoArea() {
        // The title bar is shown only once, when it is not yet visible, so the more-menu image,
        // title and hidden video area are set up just one time.
        if (titlebar.getVisibility() != View.VISIBLE) {
            setTitlebarVisible(View.VISIBLE);
            //设置右边更多按钮
            setRightImg(R.drawable.card_more_click);
            setTitle("救援进度");
            binding.layoutVideo.setVisibility(View.GONE);
        }
    }

    private void setScaleHeaderEffect(boolean isYt) {
        if (isYt) {
            NestedScrollParent_SlideHeader.HeaderScrollChangeListener effect = (scrollY, headerScrollHeight, headerOffset) -> {
                ViewGroup.LayoutParams videoPlaceHolderViewParams = binding.layoutVideoPlaceholder.getLayoutParams();
                if (videoPlaceHolderViewParams.height != scrollY) {
                    videoPlaceHolderViewParams.height = scrollY;
                    binding.layoutVideoPlaceholder.setLayoutParams(videoPlaceHolderViewParams);
                }

                // 修改Video调整高度
                if (videoFragment != null && videoFragment.isFragemntAttached()) {
                    videoFragment.changeVideoSize(scrollY - headerOffset);

                    // 设置相差
                    binding.imgBack.setTranslationY(headerOffset);
                }
            };
            binding.viewSlideHeader.setHeaderScrollChangeListener(effect);
        }
        binding.viewSlideHeader.setHeaderSlideEffect(isYt, 0.6f);
    }

    /**
     * 显示救援人员列表信息
     *
     * @param rescuePersonInfoList 所有救援人员信息，包含坐标信息
     * @param state                救援状态值
     */
    private void showResucePerson(List<RescueProgress.RescuePersonInfo> rescuePersonInfoList, LiftRescueState state) {
        if (rescuePersonInfoList == null || rescuePersonInfoList.size() == 0) {
            binding.layoutRescuePerson.setVisibility(View.GONE);
            return;
        }
        binding.layoutRescuePerson.setVisibility(View.VISIBLE);

        // Keep the id of the person currently selected so the same person stays selected after the
        // list is rebuilt; otherwise the first item is selected.
        int selectedPersonId = -1;
        if (rescuePersonInfoMap != null) {
            rescuePersonInfoMap.clear();
            rescuePersonListPositionMap.clear();
            RescuePersonAndLocationInfo selectedPerson = rescuePersonAdapter.getItemAtPosition(rescuePersonAdapter.getSelectedPosition());
            if (selectedPerson != null) {
                selectedPersonId = selectedPerson.personInfo.getRescuePerson();
            }
        }
        rescuePersonInfoMap = new HashMap<>();
        rescuePersonListPositionMap = new HashMap<>();
        List<RescuePersonAndLocationInfo> listData = new ArrayList<>(rescuePersonInfoList.size());
        int index = 0;
        int selectPosition = -1;
        for (RescueProgress.RescuePersonInfo rescuePersonInfo : rescuePersonInfoList) {

            int id = rescuePersonInfo.getRescuePerson();
            // Entries with a negative id are dropped, so list positions and the position map count
            // only the persons that were kept.
            if(id < 0){
                continue;
            }

            RescuePersonAndLocationInfo value = new RescuePersonAndLocationInfo(rescuePersonInfo);
            listData.add(value);
            if (selectedPersonId == rescuePersonInfo.getRescuePerson()) {
                selectPosition = index;
            }
            rescuePersonInfoMap.put(id, value);
            rescuePersonListPositionMap.put(id, index);
            index++;
        }

        // 已完成、已取消、已关闭或不可编辑时隐藏删除按钮
        int isRescueComplete = state == LiftRescueState.Completed || state == LiftRescueState.Canceled || state == LiftRescueState.Closed ? 1 : 0;
        rescuePersonAdapter = new RescuePersonAdapter(this, binding.rvRescue, listData,
                isRescueComplete == 1 || !mEditable, mActionState);
        binding.rvRescue.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvRescue.setAdapter(rescuePersonAdapter);
        rescuePersonAdapter.setSelectedPosition(selectPosition != -1 ? selectPosition : listData.size() == 0 ? -1 : 0);
        rescuePersonAdapter.setOnItemClickListener(new Base_RecyclerView_ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d(TAG, "onItemClick() called position = [" + position + "]");
                RescuePersonAndLocationInfo personInfo = rescuePersonAdapter.getItemAtPosition(position);
                if (personInfo != null) {
                    drawMapPath(personInfo.pathList, alarmLatLng);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rescuePersonAdapter.setOnDeleteListener((personInfo, position) -> {

            new CommonDialog(this, "确定撤销吗？", v->{

                String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_CANCEL");
                if (TextUtils.isEmpty(url)) {
                    Log.e(TAG, "您没有权限撤销派遣");
                    CustomToast.showToast("您没有权限撤销派遣");
                    return;
                }
                Disposable disposable = ServerManagerV2.INS.getBullService().cancelOrder(url, taskId, personInfo.getPhoneNo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(this))
                        .doFinally(UnableHelper.Ins::hide)
                        .subscribe(
                                baseMessage -> {
                                    int code = baseMessage.getCode();
                                    String message = baseMessage.getMessage();

                                    // 200 means the dispatch was withdrawn. 50008 means the order
                                    // is gone: after the dialog the list page is told to refresh
                                    // and this page closes. Login-state errors go to the global
                                    // handler.
                                    if (code == 200) {
                                        updateRescueListPage();
                                        rescuePersonAdapter.deletePerson(position);
                                    } else if (code == 50008) {
                                        DialogUtil.showSingle(getActivity(), message, "确定", true, (View view1) -> {
                                            updateRescueListPage();
                                            finish();
                                        });
                                    } else {

                                        if (Utils.isLoginStateError(code)) {
                                            ErrorHandlerUtil.handle(new MyException(baseMessage));
                                        } else {
                                            Toast.makeText(getActivity(), String.format(Locale.CHINA, "%s(%d)", message, code), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                e -> {
                                    // 撤销派遣失败
                                    if(e != null && e instanceof MyException){
                                        CustomToast.showToast(((MyException)e).getMyMessage());
                                    }else{
                                        CustomToast.showToast("撤销派遣失败!");
                                    }
                                }
                        );
                compositeDisposable.add(disposable);

            }, null).show();
        });
    }

    /**
     * 显示进度状态信息部分，告警内容，左下button等
     *
     * @param msgInfo 消息内容
     */
    private void showProgressSateInfo(MsgInfo msgInfo) {

        binding.layoutProgressInfo.tvAlarmType.setText(msgInfo.getTaskTypeName());
        String plotName = msgInfo.getCommunity();
        String liftName = msgInfo.getLiftdesc();
        binding.layoutProgressInfo.tvAlarmLiftName.setText(String.format("%s%s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));

        binding.layoutProgressInfo.tvRescueDate.setText(TextUtils.isEmpty(msgInfo.getCreateTime()) ? "" : msgInfo.getCreateTime().substring(0, 10));

        Log.e("tag21", TAG + " showProgressSateInfo");
        LiftRescueState state = LiftRescueState.convertFrom(msgInfo.getStatus());
        binding.layoutProgressInfo.tvRepair.setText("报告");
        binding.layoutProgressInfo.tvRescueStep.setText(state.toReadableString());

        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
        // 不允许编辑，按钮直接隐藏不显示
        if (!mEditable) {
            binding.layoutProgressInfo.tvAlarmRescueTime.setText("");
            showActionBar(false);
        } else if (state == LiftRescueState.Canceled || state == LiftRescueState.Completed || state == LiftRescueState.Closed) {
            // 已取消、已完成、已关闭：最多只保留报告按钮
            if (state == LiftRescueState.Canceled) {
                binding.layoutProgressInfo.tvAlarmRescueTime.setText(state == LiftRescueState.Canceled ? R.string.task_rescue_canceled : R.string.task_rescue_closed);
                showActionBar(false);
            } else {
                binding.layoutProgressInfo.tvAlarmRescueTime.setText(state == LiftRescueState.Completed ? R.string.task_rescue_completed : R.string.task_rescue_closed);
                // 有报告状态时显示报告按钮
                showActionBar(false, false, false, false, rescueProgress.getRescueProgress().getHasReport() != 0);
            }
        } else {
            // 根据权限设置和当前救援状态确定按钮权限
            LiftRescueState realState = LiftRescueState.convertFrom(state.getState());
            switch (realState) {
                case Notify:
                case WaitingHandle:
                case Handling:
                case OnTheWay:
                case Arrived:
                    boolean rejectPermission = UserPermissionUtil.hasPermission("WB_TASK_RESCUE_REFUSEBYFOREMAN");
                    boolean delegatePermission = UserPermissionUtil.hasPermission("WB_TASK_RESCUE_RESENDWORKER");
                    boolean SelfRescuePermission = UserPermissionUtil.hasPermission("WB_TASK_RESCUE_START");
                    boolean AcceptPermission = UserPermissionUtil.hasPermission("WB_TASK_RESCUE_ALARM");

                    // Every action button also requires action state 300, the default when the
                    // intent supplies none.
                    boolean isRejectVisible = rejectPermission && mActionState == 300;
                    boolean isDelegateVisible = delegatePermission && mActionState == 300;
                    boolean isSelfRescueVisible = SelfRescuePermission && mActionState == 300;
                    boolean isAcceptVisible = AcceptPermission && mActionState == 300;

                    if (!isRejectVisible && !isDelegateVisible && !isSelfRescueVisible && !isAcceptVisible) {    // 【拒绝接警】【派遣】【自己出动】【接警】 全部没有权限
                        showActionBar(false);
                    } else {
                        // 按救援状态显示按钮
                        if (RECEIVE_FLAG_RECEIVED.equals(rescueProgress.getRescueProgress().getReceiveFlag())) {
                            showActionBar(isRejectVisible, false, isSelfRescueVisible, isDelegateVisible, false);
                        } else {
                            boolean isShow;
                            if (isAcceptVisible) { // 权限允许显示才执行后续判断
                                isShow = true;
                            } else {
                                isShow = false;
                            }
                            if (isShow) {
                                showActionBar(isRejectVisible, true, false, false, false);
                            } else {
                                showActionBar(isRejectVisible, false, isSelfRescueVisible, isDelegateVisible, false);
                            }
                        }
                    }
                    break;

                default:
                    showActionBar(false);
                    break;
            }

            // If the server duration is missing or not an integer, the elapsed timer starts from
            // 3600 s (one hour).
            int timeInt = 3600;
            try {
                timeInt = Integer.parseInt(msgInfo.getDurationTime());
            } catch (Exception e) {
                e.printStackTrace();
                // 使用默认
            }
            binding.layoutProgressInfo.tvAlarmRescueTime.setText(Utils.getTimeStep(timeInt));
            registerResuceProgress(timeInt);
        }
    }

    private void registerResuceProgress(final long durationTimeSecond) {
        if (timeDisposable != null && !timeDisposable.isDisposed()) { //取消上一次的计时
            timeDisposable.dispose();
            timeDisposable = null;
        }
        // Under one day (86400 s) the elapsed time ticks every second starting from the server
        // duration. At one day or more it shows whole days only, e.g. 200000 s gives "2天", and
        // over 30 days gives "30天+".
        if (durationTimeSecond < 86400) {
            timeDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(second ->
                            binding.layoutProgressInfo.tvAlarmRescueTime.setText(Utils.getTimeStep((int) (durationTimeSecond + second)))
                    );
        } else {
            int day = (int) (durationTimeSecond / (24 * 3600));
            binding.layoutProgressInfo.tvAlarmRescueTime.setText(day <= 30 ? (day + "天") : "30天+");
        }


        // The receiver is registered once per activity, although the timer above restarts on every
        // refresh; clearRescueProgress unregisters it and resets the field.
        if (rescueProgressReceiver != null) {
            return;
        }
        rescueProgressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                String action = intent.getAction();
                if ("intent_update_rescue_progress".equals(action)) {
                    String mesDate = intent.getStringExtra("bundle_data_key1");

                    YunBaNotice yunBaNotice = JsonUtil.fromJson(mesDate, YunBaNotice.class);
                    Notice notice = yunBaNotice.getNotice();
                    // Only notices for this task reload the progress. A notice with a different
                    // task id is ignored.
                    if (TextUtils.equals(taskId, notice.getTaskId()) && taskId != null) {
                        requestRescueProgress();
                    }
                } else if ("intent_rescue_accept_by_manager".equals(action)) {
                    //业务负责人接警
                    String mesDate = intent.getStringExtra("bundle_data_key1");

                    YunBaNotice yunBaNotice = JsonUtil.fromJson(mesDate, YunBaNotice.class);
                    Notice notice = yunBaNotice.getNotice();
                    if (TextUtils.equals(taskId, notice.getTaskId()) && taskId != null) {
                        requestRescueProgress();
                    }
                } else if ("intent_rescue_close".equals(action)) {
                    // 业务主动关闭救援单（救援终止状态）
                    String mesDate = intent.getStringExtra("bundle_data_key1");

                    YunBaNotice yunBaNotice = JsonUtil.fromJson(mesDate, YunBaNotice.class);
                    Notice notice = yunBaNotice.getNotice();
                    if (TextUtils.equals(taskId, notice.getTaskId())) {
                        // 关闭当前页面
                        finish();
                    }
                } else if ("intent_trace_data".equals(action)) {
                    // 接收到实时位置数据
                    String str = intent.getStringExtra("trace_date");
                    Log.d(TAG, "rescueProgressReceiver trace receive called with:" + str);
                    if (str == null) {
                        return;
                    }
                    try {
                        Message message = Utils.gson().fromJson(str, Message.class);
                        Content content = message.getContent();
                        // A live point is used only when it carries a location and a non-negative
                        // user id. Points for users missing from the current person maps are
                        // logged and dropped.
                        if (content != null && content.getLatLon() != null && content.getUserId() >= 0) {
                            if (rescuePersonInfoMap == null) {
                                Log.d(TAG, ">>>>>rescueProgressReceiver rescuePersonInfoMap is null");
                                return;
                            }
                            // 根据救援人员id查询
                            RescuePersonAndLocationInfo info = rescuePersonInfoMap.get(content.getUserId());
                            Integer position = rescuePersonListPositionMap.get(content.getUserId());
                            if (info == null || position == null) {
                                Log.d(TAG, ">>>>>>>>>do not found correspond info or position");
                            } else {
                                LatLng latlng = content.getLatLon();
                                LatLng latLngAmap = MapHelper.bdTogcj02(new LatLng(latlng.latitude, latlng.longitude));

                                Log.d(TAG, ">>>>>>>>>find position:" + position + " user is show adapter selected position:" + rescuePersonAdapter.getSelectedPosition());

                                // 添加点
                                info.pathList.add(latLngAmap);
                                //实时点进入显示绘制
                                if (rescuePersonAdapter != null && rescuePersonAdapter.getSelectedPosition() == position) {
                                    drawMapPath(info.pathList, alarmLatLng);
                                }
                            }
                        } else {
                            Log.e(TAG, ">>>>>trace data is error str:" + str);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else if ("intent_rescue_address_change_by_96333".equals(action)) {
                    //96333更改救援地址
                    String noticeData = intent.getStringExtra("bundle_data_key1");
                    YunBaNotice yunBaNotice = JsonUtil.fromJson(noticeData, YunBaNotice.class);
                    Notice notice = yunBaNotice.getNotice();

                    // For the address change, the notice's error number, not its task id, is
                    // compared with this page's task id.
                    if (TextUtils.equals(taskId, notice.getErrorNo())) {
                        // 关闭当前页面
                        finish();
                    }
                } else if ("net_change_refresh".equals(action)) {
                    //刷新
                    refresh();
                } else if ("rescue_workers_50008".equals(action)) {
                    // 提示关闭派遣页面
                    updateRescueListPage();
                    finish();
                } else if ("rescue_workers_search_50008".equals(action)) {
                    // 救援派遣之后再次搜索人员列表发生50008错误
                    updateRescueListPage();
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // 救援进度更新
        filter.addAction("intent_update_rescue_progress");
        // 救援单关闭
        filter.addAction("intent_rescue_close");
        // trace数据
        filter.addAction("intent_trace_data");
        // 96333更改救援地址
        filter.addAction("intent_rescue_address_change_by_96333");
        // 业务负责人接警
        filter.addAction("intent_rescue_accept_by_manager");
        //网络恢复页面刷新
        filter.addAction("net_change_refresh");

        // 选择维保人员时，在人员列表时响应，收到广播之后提示【当前工单已被撤销，无权操作】并关闭当前页面
        filter.addAction("rescue_workers_50008");

        // 选择维保人员进行派遣时，在人员列表时响应，收到广播之后提示【当前工单已被撤销，无权操作】并关闭当前页面
        filter.addAction("rescue_workers_search_50008");

        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(rescueProgressReceiver, filter);
    }

    private void refresh() {
        if (mChannel > 0) {
            Disposable disposable = ServerManagerV2.INS.getBullService().rescueInputChannel(mChannel, taskId)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            ng -> {
                                Log.i(TAG, "困人处理渠道记录成功");
                            },
                            e -> {
                                Log.e(TAG, "困人处理渠道记录失败", e);
                            }
                    );

            compositeDisposable.add(disposable);
        }
        // 重新请求数据
        requestRescueProgress();
    }

    private void clearRescueProgress() {
        //注销进度条定时器
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }

        //取消救援进度请求
        if (rescureProgressDisposble != null) {
            rescureProgressDisposble.dispose();
            rescureProgressDisposble = null;
        }

        //注销救援通知广播
        if (rescueProgressReceiver != null) {
            LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(rescueProgressReceiver);
            rescueProgressReceiver = null;
            // 发送删除广播，返回时删除地图上轨迹
            sendDeleteTractBroad();
        }
    }

    private void sendDeleteTractBroad() {
        LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
        if(authResponse == null){
            return;
        }
        String jobNumber = authResponse.getUserCode();
        if(TextUtils.isEmpty(jobNumber)){
            return;
        }

        Intent intent = new Intent("del_tract_action");
        intent.putExtra("del_tract_param_account", jobNumber);
        intent.putExtra("del_tract_param_error_no", taskId);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void showProgressTimeInfo(RescueProgress rescueProgress, LiftRescueState state) {

        int step = rescueProgress.getHandleStep();
        binding.layoutProgressInfo.progressLeft.setMax(6);
        // 进度最大为6，步骤7按6显示
        binding.layoutProgressInfo.progressLeft.setProgress(step == 7 ? 6 : step);

        // The cases fall through on purpose: a later state also fills in every earlier step's
        // time, so Rescued sets rescue, arrive, depart and accept times. Notify and WaitingHandle
        // set none, and every state then sets the notice time below.
        switch (state) {
            case Notify:
            case WaitingHandle:
                break;
            default:
                // 维修
                String repairTime = Utils.getHHmmOfDate2(rescueProgress.getEndTime());

                binding.layoutProgressInfo.tvRepair.setSelected(!TextUtils.isEmpty(rescueProgress.getEndTime()));
                binding.layoutProgressInfo.tvRepairTime.setText(repairTime);

            // No break above: a state that reached the repair stage continues into the rescue,
            // arrive, depart and accept steps.
            case Rescued:
                // 救援
                String rescueTime = Utils.getHHmmOfDate2(rescueProgress.getRescueTime());

                binding.layoutProgressInfo.tvRescue.setSelected(!TextUtils.isEmpty(rescueProgress.getRescueTime()));
                binding.layoutProgressInfo.tvRescueTime.setText(rescueTime);
            case Arrived:
                // 到达
                String arriveTime = Utils.getHHmmOfDate2(rescueProgress.getArriveTime());

                binding.layoutProgressInfo.tvArrive.setSelected(!TextUtils.isEmpty(rescueProgress.getArriveTime()));
                binding.layoutProgressInfo.tvArriveTime.setText(arriveTime);
            case OnTheWay:
                // 出发
                String departTime = Utils.getHHmmOfDate2(rescueProgress.getGoTime());

                binding.layoutProgressInfo.tvDepart.setSelected(!TextUtils.isEmpty(rescueProgress.getGoTime()));
                binding.layoutProgressInfo.tvDepartTime.setText(departTime);
            case Handling:
                // 接警
                String acceptTime = Utils.getHHmmOfDate2(rescueProgress.getReceiveTime());

                binding.layoutProgressInfo.tvAccept.setSelected(!TextUtils.isEmpty(rescueProgress.getReceiveTime()));
                binding.layoutProgressInfo.tvAcceptTime.setText(acceptTime);
                break;
        }
        // 通知
        String noticeTime = Utils.getHHmmOfDate2(rescueProgress.getNoticeTime());

        binding.layoutProgressInfo.tvNotice.setSelected(!TextUtils.isEmpty(rescueProgress.getNoticeTime()));
        binding.layoutProgressInfo.tvNoticeTime.setText(noticeTime);
    }

    private void handleTrackList(List<Track> trackList) {
        if (trackList == null || trackList.size() == 0) {
            return;
        }
        // 设置救援人员轨迹点信息
        int currentPerson = rescuePersonAdapter.getSelectedPosition();
        for (Track track : trackList) {
            RescuePersonAndLocationInfo value = rescuePersonInfoMap.get(track.getUserId());
            // 只处理状态为1且在救援人员列表中的轨迹
            if (!"1".equals(track.getState())
                    || value == null) {
                continue;
            }

            List<LatLng> amapLatLngList = parserGeoAndConvertToAmap(track.getGeo());
            if (amapLatLngList == null || amapLatLngList.size() == 0) {
                Log.e(TAG, track.getUserName() + " path list is null!!!!");
                continue;
            }

            value.pathList.clear();
            value.pathList.addAll(amapLatLngList);
            // 设置轨迹
            Integer position = rescuePersonListPositionMap.get(track.getUserId());
            if (currentPerson != -1 && position != null && position == currentPerson) {
                drawMapPath(amapLatLngList, alarmLatLng);
            }
        }
    }

    /**
     * 轨迹数据转换到高德的经纬度
     *
     * @param geoList 轨迹geo数据，百度的坐标系
     * @return 绘图数据，高德的坐标系
     */
    private List<LatLng> parserGeoAndConvertToAmap(List<String> geoList) {
        if (geoList == null || geoList.size() == 0) {
            return null;
        }

        List<LatLng> resultList = new ArrayList<>();
        for (String geoStr : geoList) {
            try {
                String[] geo = geoStr.split(",");
                // Each geo string is "lon,lat", with longitude first. A malformed entry is logged
                // and skipped, not fatal.
                double lat = Double.parseDouble(geo[1]);
                double lon = Double.parseDouble(geo[0]);
                LatLng bdLatLng = new LatLng(lat, lon);
                LatLng amapLatLng = MapHelper.bdTogcj02(bdLatLng);
                resultList.add(amapLatLng);
            } catch (Exception e) {
                Logger.e(geoStr);
            }
        }

        return resultList;
    }

    /**
     * 绘制线路 起点和终点作为区分 坐标系同alarmLatLng
     *
     * @param latLngs       从起点到终点的点
     * @param alarmLatLng   当前要显示的点（高德的坐标系）
     */
    public void drawMapPath(List<LatLng> latLngs, LatLng alarmLatLng) {
        // Everything is cleared and the alarm marker is recreated on each call, so at most one
        // path is ever drawn. With no path, the camera centers on the alarm point; otherwise it
        // fits all path points.
        mMapHelper.clearAllData();
        if (alarmMarker != null) {
            alarmMarker.remove();
        }
        alarmMarker = mMapHelper.addCurrentMarker(alarmLatLng);
        if (latLngs == null || latLngs.size() == 0) {
            Log.d(TAG, "drawMapPath() called with: latLngs is empty, alarmLatLng = [" + alarmLatLng + "]");
            mMapHelper.changeCamera(alarmLatLng.latitude, alarmLatLng.longitude);
            return;
        }
        Log.d(TAG, "drawMapPath() called with: latLngs size = [" + latLngs.size() + "], alarmLatLng = [" + alarmLatLng + "]");
        LatLng startPoint = latLngs.get(0);
        LatLng endPoint = latLngs.get(latLngs.size() - 1);
        mMapHelper.addStartMarker(startPoint);
        mMapHelper.addEndMarker(endPoint);
        mMapHelper.addPolylinesByColor(latLngs, R.color.polyline_blue);
        // 缩放至包含所有点
        mMapHelper.changeCamera(latLngs);
    }

    private void gotoLinkedOrder(String orderNo) {
        Intent intent = new Intent(MyApp.getInstance(), Task_Activity_Rescue_Summary_Progress.class);
        intent.putExtra("bundle_data_key1", orderNo);
        intent.putExtra("bundle_channel", mChannel);

        // The linked order opens as a new instance of this page, keeping the channel but not the
        // action state, editable or hide-video extras; this instance then closes.
        startActivity(intent);
        finish();
    }

    private void report() {
        if (rescueProgress.getRescueProgress().getHasReport() == 1) {
            Intent intent = new Intent(getActivity(), WXPageActivity.class);
            intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/rescueReport/viewRescueReport.js?errorNo=" + rescueProgress.getMsgInfo().getTaskid()));
            startActivity(intent);
        } else if (rescueProgress.getRescueProgress().getHasReport() == 2) {
            Intent intent = new Intent(getActivity(), RescueWXPageActivity.class);
            intent.putExtra("key_task_id", rescueProgress.getMsgInfo().getTaskid());
            intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl()
                    + "/wb/page/rescueReport/submitRescueReport.js?errorNo="
                    + rescueProgress.getMsgInfo().getTaskid()
                    + "&orderNo=" + rescueProgress.getRescueProgress().getOrderNo()
                    // 选框默认状态根据救援单状态确定 isTrap
                    + "&isTrap=" + (rescueProgress.getMsgInfo().getStatus().equals(LiftRescueState.NoPerson) ?  0 : 1)));
            // The submit page is opened through the result launcher so this page reloads its
            // progress on return.
            resultLauncher.launch(intent);
        }
    }

    /**
     * 派遣
     */
    private void dispatch() {
        if(UserPermissionUtil.hasPermission("WB_TASK_RESCUE_RESENDWORKER")){
            RescueWorkersActivity.start(this, taskId, REQUEST_CODE_DELIVER_PERSON);
        }else{
            Toast.makeText(getActivity(), "您没有权限派遣人员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 接警
     */
    private void requestReceiverAlarm() {
        if (rescueProgress == null) {
            Toast.makeText(getActivity(), "还未获取到救援进度信息，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        String taskId = rescueProgress.getMsgInfo().getTaskid();
        ReceiverAlarmRequest request = new ReceiverAlarmRequest(taskId);
        Disposable disposable = ServerManagerV2.INS.getBullService().receiveAlarm(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(
                        baseMessage -> {
                            int code = baseMessage.getCode();
                            String message = baseMessage.getMessage();

                            if (code == 200) {
                                updateRescueListPage();
                                requestRescueProgress();

                            } else if (code == 50008) {
                                DialogUtil.showSingle(getActivity(), message, "确定", true, (View v) -> {
                                    updateRescueListPage();
                                    finish();
                                });
                            } else if (code == 5407) {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                requestRescueProgress();
                            } else {

                                if (Utils.isLoginStateError(code)) {
                                    ErrorHandlerUtil.handle(new MyException(baseMessage));
                                } else {
                                    Toast.makeText(getActivity(), String.format(Locale.CHINA, "%s(%d)", message, code), Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        e -> {
                            Log.e(TAG, "接警时发生异常", e);
                            Toast.makeText(getActivity(), "接警时发生异常", Toast.LENGTH_SHORT).show();
                        }
                );

        compositeDisposable.add(disposable);
    }


    /**
     * 拒绝接警
     */
    private void refuse() {
        if (rescueProgress == null) {
            return;
        }
        LiftRescueState state = LiftRescueState.convertFrom(rescueProgress.getMsgInfo().getStatus());
        switch (state) {
            case Completed:
                Toast.makeText(getActivity(), "救援单已完成，无需进行操作", Toast.LENGTH_SHORT).show();
                break;
            case Closed:
                Toast.makeText(getActivity(), "救援单已关闭，无需进行操作", Toast.LENGTH_SHORT).show();
                break;
            default:
                RescueRefuseActivity.startForResult(this, REQUEST_CODE_REFUSE_RESCUE, null,
                        rescueProgress.getRescueProgress() != null ? rescueProgress.getRescueProgress().getRescueType() == 1 : true);
                break;
        }
    }


    /**
     * 自己出动
     */
    private void dispatchSelf() {
        if(!LocalCache.isRole("1_JYRY")){
            // 无救援人角色，无法自己出动
            Toast.makeText(getActivity(), "无救援人角色，无法出动", Toast.LENGTH_SHORT).show();
            return;
        }
        if (rescueProgress == null) {
            return;
        }

        LiftRescueState state = LiftRescueState.convertFrom(rescueProgress.getMsgInfo().getStatus());
        switch (state) {
            case Completed:
                Toast.makeText(getActivity(), "救援单已完成，无需进行操作", Toast.LENGTH_SHORT).show();
                break;
            case Closed:
                Toast.makeText(getActivity(), "救援单已关闭，无需进行操作", Toast.LENGTH_SHORT).show();
                break;
            default:
                // 使用当前用户进行重新派遣
                LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                if (authResponse == null) {
                    return;
                }
                int userId = authResponse.getUserId();

                ReWxbUser user = new ReWxbUser(userId, authResponse.getUserCode(), authResponse.getUserName(), authResponse.getUserCode(), false);

                String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_START");
                if(TextUtils.isEmpty(url)){
                    Log.e(TAG, "您没有权限自己出动");
                    Toast.makeText(getActivity(), "您没有权限自己出动", Toast.LENGTH_SHORT).show();
                    return;
                }
                Disposable disposable = ServerManagerV2.INS.getBullService().reSendWorker(url, new ReSendWorkerRequest(Collections.singletonList(user), taskId, ""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                        .doFinally(UnableHelper.Ins::hide)
                        .subscribe(
                                baseListMessage -> {
                                    int code = baseListMessage.getCode();
                                    String message = baseListMessage.getMessage();
                                    if (code == 200) {
                                        List<DeliverRescuePersonResult> result = baseListMessage.getData();
                                        updateRescueListPage();
                                        requestRescueProgress();
                                        if (result == null || result.size() <= 0) {
                                            // The list page and progress are refreshed before this
                                            // check, so an empty result still refreshes the page;
                                            // the thrown exception then reaches the error callback
                                            // and is shown as a toast.
                                            throw new Exception("result is empty");
                                        }
                                        List<DeliverRescuePersonResult> list = result;
                                        for (int i = 0; i < list.size(); i++) {
                                            DeliverRescuePersonResult item = list.get(i);
                                            // The user's own new order is opened only when the
                                            // result contains the current user; this page then
                                            // closes.
                                            if (item.getRescuePerson() == userId) {
                                                Toast.makeText(getActivity(), "分配成功", Toast.LENGTH_SHORT).show();

                                                CommonOrderClickHelp.handleRescueItem(this, item.getOrderNo(), mChannel, false, true);
                                                finish();
                                                break;
                                            }
                                        }
                                    } else if (code == 50008) {
                                        DialogUtil.showSingle(getActivity(), message, "确定", true, (View v) -> {
                                            updateRescueListPage();
                                            finish();
                                        });
                                    } else {

                                        if (Utils.isLoginStateError(code)) {
                                            ErrorHandlerUtil.handle(new MyException(baseListMessage));
                                        } else {
                                            Toast.makeText(getActivity(), String.format(Locale.CHINA, "%s(%d)", message, code), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                e -> {
                                    Log.e(TAG, String.format("分配失败(%s)", e.getMessage()), e);
                                    Toast.makeText(getActivity(), String.format("%s", e.getMessage()), Toast.LENGTH_SHORT).show();
                                }
                        );
                compositeDisposable.add(disposable);
                break;
        }
    }

    private void updateRescueListPage() {
        Intent intent = new Intent();
        intent.setAction("update_main");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_REFUSE_RESCUE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String reasonCode = data.getStringExtra("extra_reason_code");
                    String reasonName = data.getStringExtra("extra_reason_name");
                    String remarks = data.getStringExtra("extra_reason_remark");

                    String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_REFUSEBYFOREMAN");
                    if(TextUtils.isEmpty(url)){
                        Log.e(TAG, "您没有权限上报执行进度");
                        Toast.makeText(getActivity(), "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                    if(authResponse == null){
                        return;
                    }
                    Disposable disposable = ServerManagerV2.INS.getBullService().maintGangerRefuse(url, new MaintGangerRefuseRequest(taskId, reasonCode, reasonName, remarks, authResponse.getUnitId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                            .doFinally(() -> {
                                DialogDisplayHelper.Ins.hide(getActivity());
                            })
                            .subscribe(
                                    baseMessage -> {
                                        int code = baseMessage.getCode();
                                        String message = baseMessage.getMessage();
                                        if (code == 200) {
                                            // 更新救援单列表状态
                                            updateRescueListPage();
                                            setRefuseButtonState(true);
                                            setResult(Activity.RESULT_OK);
                                            finish();

                                        } else if (code == 50008) {
                                            DialogUtil.showSingle(getActivity(), message, "确定", true, (View v) -> {
                                                updateRescueListPage();
                                                finish();
                                            });
                                        } else {
                                            if (Utils.isLoginStateError(code)) {
                                                ErrorHandlerUtil.handle(new MyException(baseMessage));
                                            } else {
                                                Toast.makeText(getActivity(), String.format(Locale.CHINA, "%s(%d)", message, code), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    },
                                    e -> {
                                        Log.e(TAG, "拒绝工单失败", e);
                                        Toast.makeText(getActivity(), String.format("%s", e.getMessage()), Toast.LENGTH_SHORT).show();
                                    }
                            );
                    compositeDisposable.add(disposable);
                }
                break;
            case REQUEST_CODE_DELIVER_PERSON:
                updateRescueListPage();
                requestRescueProgress();
                break;
        }
    }

    private void showActionBar(boolean isShow) {
        binding.clAction.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showActionBar(boolean isRefuse, boolean isAccept, boolean isSelfRescue, boolean isDelegate, boolean isReport) {
        if (!isRefuse && !isAccept && !isSelfRescue && !isDelegate && !isReport) {
            showActionBar(false);
        } else {
            showActionBar(true);
            binding.tvActionRefuse.setVisibility(isRefuse ? View.VISIBLE : View.GONE);
            binding.tvActionAccept.setVisibility(isAccept ? View.VISIBLE : View.GONE);
            binding.tvActionDispatchSelf.setVisibility(isSelfRescue ? View.VISIBLE : View.GONE);
            binding.tvActionDispatch.setVisibility(isDelegate ? View.VISIBLE : View.GONE);
            binding.tvActionReport.setVisibility(isReport ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 回到上层页面时刷新列表页

        updateRescueListPage();
    }

    /**
     * Registered at field initialization, which is required because launchers must be registered
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        onRefreshView();
    });

    /**
     * 救援人员
     */
    private static class RescuePersonAdapter extends Base_RecyclerView_BindingAdapter<RescuePersonAndLocationInfo, RescuePersonAdapter.Holder> {
        private OnDeleteListener onDeleteListener;
        private boolean isRescueComplete;
        private int actionState;

        public interface OnDeleteListener {
            void onDelete(RescueProgress.RescuePersonInfo info, int position);
        }

        public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
            this.onDeleteListener = onDeleteListener;
        }

        public RescuePersonAdapter(Context context, RecyclerView recyclerView, List<RescuePersonAndLocationInfo> listData, boolean isRescueComplete, int actionState) {
            super(context, listData);

            setViewHolderCreateHandler((holder, viewType) -> {
                // The flags are stored when a holder is created, not in the constructor, so before
                // the first holder exists onBindViewHolder reads their default values.
                this.isRescueComplete = isRescueComplete;
                this.actionState = actionState;
                Holder holder1 = new Holder();
                holder1.tvName = holder.itemView.findViewById(R.id.tv_name);
                holder1.ivPhone = holder.itemView.findViewById(R.id.img_phone);
                holder1.ivDelete = holder.itemView.findViewById(R.id.img_delete);

                holder1.ivPhone.setOnClickListener(v -> {
                    // The item is read at click time by its adapter position, so it stays correct
                    // after items are removed.
                    RescuePersonAndLocationInfo item = mListData.get(holder.getAdapterPosition());
                    PhoneActionUtil.callOrDial(mContext, item.personInfo.getPhoneNo());
                });
                //  删除按钮
                RxView.clicks(holder1.ivDelete)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                unit -> {
                                    if (onDeleteListener != null) {
                                        RescuePersonAndLocationInfo item = mListData.get(holder.getAdapterPosition());
                                        if (item != null) {
                                            onDeleteListener.onDelete(item.personInfo, holder.getAdapterPosition());
                                        }
                                    }
                                });

                return holder1;
            });
        }

        @Override
        public int getItemLayoutResource(int viewType) {
            return R.layout.status_item_rescue_person;
        }

        private class Holder {
            TextView tvName;
            ImageView ivPhone;
            ImageView ivDelete;
        }

        @Override
        protected void convert(View convertView, int viewType, ViewHolderBinding<Holder> extra) {
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            if (layoutParams != null) {
                // With more than one person, each item is screen width / 2.3 wide, e.g. 1080 px /
                // 2.3 gives 469 px; a single item keeps its layout width.
                if (mListData.size() > 1) { // 多于1个时按屏幕宽度/2.3设置条目宽度
                    float w = mContext.getResources().getDisplayMetrics().widthPixels / 2.3f;
                    layoutParams.width = (int) w;
                    convertView.setLayoutParams(layoutParams);
                }

            }
        }

        @Override
        public void onBindViewHolder(ViewHolderBinding<Holder> extra, int position) {
            super.onBindViewHolder(extra, position);
            RescuePersonAndLocationInfo info = mListData.get(position);
            extra.extra.tvName.setText(info.personInfo.getRescuePersonName());
            if (actionState == 100 || actionState == 200) {
                extra.extra.ivDelete.setVisibility(View.GONE);
            } else {
                extra.extra.ivDelete.setVisibility(isRescueComplete ? View.GONE : View.VISIBLE);
            }

        }

        public void deletePerson(int position) {
            removeItemAtPosition(position);
            // 如果是最后一个人,不会刷新 我们手动刷新
            if (getItemCount() == 1) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 用于管理救援人员位置和绘制轨迹信息
     */
    private static class RescuePersonAndLocationInfo {
        public RescueProgress.RescuePersonInfo personInfo;
        // 轨迹点，高德的坐标系
        public ArrayList<LatLng> pathList;

        public RescuePersonAndLocationInfo(RescueProgress.RescuePersonInfo info) {
            personInfo = info;
            pathList = new ArrayList<>();
        }


    }
}
