package com.torsaro.weibao.module_task.modules.rescue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.amap.api.services.route.Path;
import com.jakewharton.rxbinding4.view.RxView;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.core.constants.RescueSubErrorType;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.FragmentCommonInfoBinding;
import com.torsaro.weibao.module_task.modules.rescue.activity.RescueTaskCancelActivity;
import com.torsaro.weibao.module_task.modules.rescue.adapter.CommonInfoAdapter;
import com.torsaro.weibao.module_task.modules.rescue.bean.CommonInfoAdapterBean;
import com.torsaro.weibao.module_task.video.RescueSummaryBaseInfoV2Activity;
import com.torsaro.weibao.module_task.video.Task_Activity_Rescue_Summary_Progress;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 告警信息综合界面，包含处理告警信息的操作
 */
public class CommonInfoFragment extends Fragment {


    private final String TAG = "CommonInfoFragment";

    /** 告警处理拒绝原因 */
    public static final int REQUEST_CODE_REFUSE_RESCUE = 1234;
    /** 上报救援进度 */
    public static final int REQUEST_CODE_REFUSE_RESCUE_PROGRESS = 1235;

    private static final String ARG_PARAM1 = "param1";

    private CommonAlarm commonAlarm;

    /**
     * 信息页适配器使用的数据Bean
     */
    private CommonInfoAdapterBean commonInfoAdapterBean;

    private FragmentCommonInfoBinding binding;

    /**
     * 救援任务取消/关闭的Receiver
     */
    BroadcastReceiver cancelledReceiver;

    private RescueActivity activity;
    private LiftRescueState state;
    private CompositeDisposable compositeDisposable;
    private CommonInfoAdapter commonInfoAdapter;

    public CommonInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param commonAlarm Parameter 1.
     * @return A new instance of fragment CommonInfoFragment.
     */
    public static CommonInfoFragment newInstance(CommonAlarm commonAlarm) {
        CommonInfoFragment fragment = new CommonInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, commonAlarm);
        fragment.setArguments(args);
        return fragment;
    }

    public CommonAlarm getCommonAlarm() {
        return commonAlarm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCommonInfoBinding.inflate(getLayoutInflater(), container, false);

        if(getArguments() != null) {
            commonAlarm = (CommonAlarm)(getArguments().getSerializable(ARG_PARAM1));
            if(commonAlarm != null) {
                initView();
            } else {
                CustomToast.showToast("参数缺失");
            }
        }
        else {
            CustomToast.showToast("参数缺失");
        }

        return binding.getRoot();
    }

    private void initView() {
        compositeDisposable = new CompositeDisposable();
        binding.tvAlarmType.setText(RescueSubErrorType.convertFrom(commonAlarm.getSubErrorType()).toReadableString());
        binding.tvFrom.setText(String.format("来自：%s", commonAlarm.getAlarmFrom()));
        binding.tvAddress.setText(String.format("%s  %s", StringUtil.emptyOrValue(commonAlarm.getPlotName()), StringUtil.emptyOrValue(commonAlarm.getLiftName())));

        state = LiftRescueState.convertFrom(commonAlarm.getCurrentStatus());
        switch (state) {
            case WaitingHandle:
                binding.layoutAction.setVisibility(View.VISIBLE);
                binding.layoutRescueNotify.setVisibility(View.VISIBLE);
                binding.llRescueComplete.setVisibility(View.GONE);
                binding.llRescueViewReport.setVisibility(View.GONE);
                break;
            case Arrived:
                binding.layoutAction.setVisibility(View.VISIBLE);
                binding.layoutRescueNotify.setVisibility(View.GONE);
                binding.llRescueComplete.setVisibility(View.VISIBLE);
                binding.llRescueViewReport.setVisibility(View.GONE);
                break;
            case Rescued:
            case NoPerson:
                binding.layoutAction.setVisibility(View.VISIBLE);
                binding.layoutRescueNotify.setVisibility(View.GONE);
                binding.llRescueComplete.setVisibility(View.GONE);
                binding.llRescueViewReport.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }

        RescueSubErrorType subErrorType = RescueSubErrorType.convertFrom(commonAlarm.getSubErrorType());
        if (subErrorType == RescueSubErrorType.SHANGREN) {
            binding.btnRescueCompleteWithNoPerson.setText("未发现伤人");
        } else if (subErrorType == RescueSubErrorType.GUZHANG) {
            binding.btnRescueComplete.setText("维修完成");
            binding.btnRescueCompleteWithNoPerson.setVisibility(View.GONE);
        }

        if (commonAlarm.getReportSwitch() == 1) {
            binding.btnRescueViewReport.setVisibility(View.VISIBLE);
        } else {
            binding.btnRescueViewReport.setVisibility(View.GONE);
        }

        registerRescueCancellCloseReceiver();

        // 救援类型标记：社会救援 / 维保派单
        String rescueTypeName = commonAlarm.getRescueTypeName();
        if (TextUtils.isEmpty(rescueTypeName)) {
            binding.flMarker.setVisibility(View.GONE);
        } else {
            binding.flMarker.setVisibility(View.VISIBLE);
            if (commonAlarm.getRescueType() == 1) {
                binding.tvMarkerSocialRescue.setVisibility(View.VISIBLE);
                binding.tvMarkerMaintenanceDispatch.setVisibility(View.GONE);
                binding.tvMarkerSocialRescue.setText(rescueTypeName);
            } else {
                binding.tvMarkerSocialRescue.setVisibility(View.GONE);
                binding.tvMarkerMaintenanceDispatch.setVisibility(View.VISIBLE);
                binding.tvMarkerMaintenanceDispatch.setText(rescueTypeName);
            }
        }

        initInfoPageView();

        Disposable d;
        d = RxView.clicks(binding.btnRefuse)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    RescueRefuseActivity.startForResult(this, REQUEST_CODE_REFUSE_RESCUE, commonAlarm);
                });
        compositeDisposable.add(d);

        d = RxView.clicks(binding.btnAccept)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    accept();
                });
        compositeDisposable.add(d);

        d = RxView.clicks(binding.btnRescueComplete)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    activity.process(LiftRescueState.Rescued, null, null, null, o -> {

                        // 停止救援服务，停止声音告警
                        RescueService.stopResuceService();

                        checkCommonAlarm(1);
                    }, 1);
                });
        compositeDisposable.add(d);
        d = RxView.clicks(binding.btnRescueCompleteWithNoPerson)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    activity.process(LiftRescueState.NoPerson, null, null, null, o -> {

                        // 停止救援服务，停止声音告警
                        RescueService.stopResuceService();

                        checkCommonAlarm(0);
                    }, 1);
                });
        compositeDisposable.add(d);
        d = RxView.clicks(binding.btnRescueViewReport)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    switch (state) {
                        case NoPerson:
                            gotoSubmitRescueReport(0);
                            break;
                        default:
                            gotoSubmitRescueReport(1);
                            break;
                    }
                });
        compositeDisposable.add(d);

        // 查看电梯基本信息
        d = RxView.clicks(binding.llBaseInfo)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    RescueSummaryBaseInfoV2Activity.start(
                            getActivity(),
                            commonAlarm.getPlotName(), //小区
                            commonAlarm.getLiftName(), //楼栋
                            commonAlarm.getLiftCode(), //电梯
                            commonAlarm.getPropertyPhone(), // 物业电话
                            commonAlarm.getMaintPhone(), // 维保电话
                            Utils.getQuLocDetail(commonAlarm.getAlarmLoc()), //电梯位置
                            commonAlarm.getIncidentDescribe(), // 故障描述
                            commonAlarm.getExFactoryCode(), // 出厂编号
                            commonAlarm.getAlarmNo(), //报警编号
                            commonAlarm.getErrorTypeName(), // 故障类型
                            commonAlarm.getErrorSourceName(), // 报警来源
                            commonAlarm.getAskForHelpPerson(), //求救人
                            commonAlarm.getAskForHelpPhone(), //电话
                            commonAlarm.getRescueTypeName(), //救援类型
                            commonAlarm.getPhoneTypeNames(),
                            commonAlarm.getRegiName(),
                            commonAlarm.getRegisterCode(), //注册代码
                            commonAlarm.getMakeCompanyName(), //制造单位
                            commonAlarm.getUsePlaceName(), //使用场所
                            commonAlarm.getUseUnitPerson(), //单位联系人
                            commonAlarm.getUseUnitPersonPhone() //联系人电话
                    );
                });
        compositeDisposable.add(d);

        // 上报进度
        d = RxView.clicks(binding.tvRescueProcess)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    boolean isDepartmentAdmin = LocalCache.isDepartmentAdmin();
                    UMengModule.INSTANCE.reportEvent(this.getActivity(), "e_rescue_progress_query");
                    if (isDepartmentAdmin) {
                        Intent intent = new Intent(MyApp.getInstance(), Task_Activity_Rescue_Summary_Progress.class);
                        intent.putExtra("bundle_data_key1", commonAlarm.getAlarmNo());
                        intent.putExtra("bundle_data_key2", 300);
                        intent.putExtra("bundle_editable", true);
                        intent.putExtra("bundle_hide_video", false);
                        startActivityForResult(intent, REQUEST_CODE_REFUSE_RESCUE_PROGRESS);
                    } else {
                        Intent intent = new Intent(MyApp.getInstance(), Task_Activity_Rescue_Summary_Progress.class);
                        intent.putExtra("bundle_data_key1", commonAlarm.getAlarmNo());
                        intent.putExtra("bundle_data_key2", 100);
                        intent.putExtra("bundle_editable", false);
                        intent.putExtra("bundle_hide_video", false);
                        startActivityForResult(intent, REQUEST_CODE_REFUSE_RESCUE_PROGRESS);
                    }
                });
        compositeDisposable.add(d);
    }

    private void checkCommonAlarm(int trap) {
        try {
            if (commonAlarm != null) {
                // 开启了救援报告则跳转填写报告，否则直接关闭
                if (commonAlarm.getReportSwitch() == 1) {
                    gotoSubmitRescueReport(trap);
                } else {
                    activity.finish();
                }
            } else {
                // 查询工单状态，未完成则跳转填写救援报告
                String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
                if (TextUtils.isEmpty(url)) {
                    Log.e(TAG, "您没有权限获取工单");
                    Toast.makeText(activity, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
                    return;
                }
                Disposable d = ServerManagerV2.INS.getBullService()
                        .commonAlarm(url, new OrderRequest(commonAlarm.getOrderId(), 1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(msg -> {
                            if (msg.getCode() == 200 && msg.getData() != null) {
                                LiftRescueState currentState = LiftRescueState.convertFrom(msg.getData().getCurrentStatus());
                                if (currentState == LiftRescueState.Completed){
                                    activity.finish();
                                } else {
                                    gotoSubmitRescueReport(trap);
                                }
                            } else {
                                Toast.makeText(activity, "请求工单状态失败:" + msg.getCode() + "," + msg.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }, e -> {
                            Log.e(TAG, "请求工单状态异常:" + e.getMessage(), e);
                            Toast.makeText(activity, "请求工单状态异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
                compositeDisposable.add(d);
            }
        } catch (Exception e) {
            Log.e(TAG, "checkCommonAlarm err:" + e.getMessage());
            e.printStackTrace();
            Toast.makeText(activity, "请求工单状态异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void initInfoPageView() {

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.rvPage.setLayoutManager(llm);

        boolean endState = (state == LiftRescueState.Rescued || state == LiftRescueState.NoPerson);

        commonInfoAdapterBean = new CommonInfoAdapterBean();
        commonInfoAdapterBean.setNote(commonAlarm.getNote());
        commonInfoAdapterBean.setInfoBaseTime(commonAlarm.getHappenDateTime().getMillis());
        commonInfoAdapterBean.setInfoTimeModeEnable(true);
        commonInfoAdapterBean.setInfoDistanceEnable(!endState);
        commonInfoAdapterBean.setInfoEvaluateTimeEnable(!endState);

        String phoneProperty = commonAlarm.getPropertyPhone();
        commonInfoAdapterBean.setPhoneProperty(phoneProperty);
        commonInfoAdapterBean.setPhonePropertyEnable(!TextUtils.isEmpty(phoneProperty));

        String phoneHelpCenter = commonAlarm.getHelpPhone();
        commonInfoAdapterBean.setPhoneHelpCenter(phoneHelpCenter);
        commonInfoAdapterBean.setPhoneHelpCenterEnable(!TextUtils.isEmpty(phoneHelpCenter));

        String askForHelpPhone = commonAlarm.getAskForHelpPhone();
        String askForHelpPerson = commonAlarm.getAskForHelpPerson();
        String askForHelpSex = commonAlarm.getSex();
        commonInfoAdapterBean.setPhoneAskForHelp(askForHelpPhone);
        commonInfoAdapterBean.setPersonAskForHelp(askForHelpPerson);
        commonInfoAdapterBean.setSexAskForHelp(askForHelpSex);
        commonInfoAdapterBean.setPhoneAskForHelpEnable(!TextUtils.isEmpty(askForHelpPhone));

        commonInfoAdapter = new CommonInfoAdapter(commonInfoAdapterBean, (buttonView, position) -> {
            String note = commonInfoAdapterBean.getNote();
            if (TextUtils.isEmpty(note)) {
                Toast.makeText(activity, "暂无留言", Toast.LENGTH_SHORT).show();
            } else {
                DialogUtil.showSingle(activity, note, null);
            }
        });
        binding.rvPage.setAdapter(commonInfoAdapter);

        int listSize = 2;
        for (int i = 0; i < listSize; i++) {
            ImageView point = new ImageView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(8f), Utils.dip2px(8f));
            lp.setMargins(Utils.dip2px(4f), 0, Utils.dip2px(4f), 0);
            point.setLayoutParams(lp);
            point.setImageResource(R.drawable.task_selector_rescue_info_point);
            point.setSelected(i == 0);
            binding.llPagePoints.addView(point);
        }

        binding.rvPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = llm.findFirstVisibleItemPosition();
                    if(position >= 0) {
                        for (int i = 0; i < binding.llPagePoints.getChildCount(); i++) {
                            binding.llPagePoints.getChildAt(i).setSelected(position == i);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // 解决局部刷新数据出现闪烁问题
        RecyclerView.ItemAnimator itemAnimator = binding.rvPage.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvPage);
    }

    private void registerRescueCancellCloseReceiver() {
        cancelledReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, @NonNull Intent intent) {
                String errorNo = intent.getStringExtra("bundle_data_key1");
                Log.d(TAG, "Cancel/Close Receiver onReceive:" + errorNo);
                String bgErrorNo = RescueService.getNoticeTaskId(intent.getStringExtra("bundle_data_key1"));
                if (commonAlarm != null && commonAlarm.getAlarmNo() != null && commonAlarm.getAlarmNo().equals(bgErrorNo)) {
                    Log.d(TAG, "Cancel/Close Receiver errorNo:" + commonAlarm.getAlarmNo() + " is cancel or closed");
                    //处理结束
                    Intent errorNoIntent = new Intent(activity, RescueTaskCancelActivity.class);
                    errorNoIntent.putExtra("rescue_state", intent.getAction());
                    startActivity(errorNoIntent);
                    activity.finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_rescue_task_cancelled");
        intentFilter.addAction("intent_rescue_task_closed");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(cancelledReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (cancelledReceiver != null) {
            LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(cancelledReceiver);
        }
    }

    public void setPath(Path path) {
        if (path != null) {
            commonInfoAdapterBean.setInfoDistance(Utils.getDistance((int) path.getDistance()));

            int mode = LocalCache.getDepartType(commonAlarm.getOrderId());
            if (mode < 0) {
                mode = 2;
            }
            long dur = RescuePresenter.getExceptDuration(path, mode);
            commonInfoAdapterBean.setInfoEvaluateTime(Utils.getTime((int) dur));
            commonInfoAdapter.notifyInfoChange();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof RescueFragmentListener)) {
            throw new RuntimeException(context.toString()
                    + " must be RescueActivity");
        }
        activity = (RescueActivity) context;
    }

    // 跳转填写救援报告
    private void gotoSubmitRescueReport(int trap) {
        Intent intent = new Intent(activity, RescueWXPageActivity.class);
        String errorNo = commonAlarm.getAlarmNo();
        intent.putExtra("key_task_id", errorNo);
        intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/rescueReport/submitRescueReport.js?" + "errorNo=" + errorNo + "&orderNo=" + commonAlarm.getOrderId() + "&isTrap=" + trap));
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 告警拒绝原因的Activity关闭回调
            case REQUEST_CODE_REFUSE_RESCUE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String reasonCode = data.getStringExtra("extra_reason_code");
                    String reasonName = data.getStringExtra("extra_reason_name");
                    String remark = data.getStringExtra("extra_reason_remark");
                    activity.process(LiftRescueState.Refused, reasonCode, reasonName, remark, o -> {
                        activity.finish();
                        Intent intent = new Intent();
                        intent.setAction("update_main");
                        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
                    }, 1);
                }
                break;
            case REQUEST_CODE_REFUSE_RESCUE_PROGRESS:
                activity.finish();
                break;
            default:
                break;
        }
    }

    // 在救援信息主界面进行接单
    private void accept() {
        activity.process(LiftRescueState.Handling, null, null, null, o -> {
            binding.layoutAction.setVisibility(View.GONE);
            binding.layoutRescueNotify.setVisibility(View.GONE);

            // 执行救援页面的操作
            activity.onAccepted();
        }, 1);
    }

    // 到达现场后，更新信息页并显示完成救援的操作
    public void onArrived() {

        commonInfoAdapterBean.setInfoDistanceEnable(false);
        commonInfoAdapterBean.setInfoEvaluateTimeEnable(false);
        commonInfoAdapter.notifyInfoChange();

        binding.layoutAction.setVisibility(View.VISIBLE);
        binding.llRescueComplete.setVisibility(View.VISIBLE);

        RescueSubErrorType subErrorType = RescueSubErrorType.convertFrom(commonAlarm.getSubErrorType());
        if (subErrorType == RescueSubErrorType.SHANGREN) {
            binding.btnRescueCompleteWithNoPerson.setText("未发现伤人");
        } else if (subErrorType == RescueSubErrorType.GUZHANG) {
            binding.btnRescueComplete.setText("维修完成");
            binding.btnRescueCompleteWithNoPerson.setVisibility(View.GONE);
        }
    }
}
