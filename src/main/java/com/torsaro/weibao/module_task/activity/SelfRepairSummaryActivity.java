/*
 * Loads one self-repair work order by the order number handed in through the launch intent and
 * fills a summary screen from it. onCreate prepares state and views, then starts an RxJava request
 * whose result is stored in mOrder and spread over the binding by initOrder. mOrder stays null
 * until that request succeeds, so the phone taps and the share menu item do nothing before then.
 * Both network subscriptions live in compositeDisposable, which is created first and disposed in
 * onDestroy. The alarm button and the share menu reach other screens through ARouter.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.request.AlarmListRequest;
import com.torsaro.weibao.lib_network.bull.request.SelfRepairMediaDTO;
import com.torsaro.weibao.lib_network.bull.response.FaultTypeDTO;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairOrderDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairSummaryBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ARouter can open this screen by this path; such callers must put the order number under
 * KEY_ORDER_NO, as start does, or mOrderNo is null.
 */
@Route(path = "/task/SelfRepairSummary")
public class SelfRepairSummaryActivity extends BaseActivity {
    private static final String TAG = "SelfRepairSummaryActivi";

    /**
     * The same key is written by start and read back in initData.
     */
    public static final String KEY_ORDER_NO = "order_no";

    /**
     * Set in onCreate before any other method runs; every view access goes through it.
     */
    ActivitySelfRepairSummaryBinding binding;

    /**
     * Holds the detail and alarm subscriptions so onDestroy can cancel any request still in
     * flight.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Null until requestOrderDetail succeeds; click handlers and the share menu check it before
     * use.
     */
    private SelfRepairOrderDTO mOrder;
    /**
     * Null when the intent carries no extra; onClickStatusBar checks for that, but
     * requestOrderDetail passes it on as is.
     */
    private String mOrderNo;

    private ImageAddAdapter imageAddAdapter;
    /**
     * Backing list of the problem image grid; each bean's path is also put into currentImageList
     * in the same order.
     */
    private List<CollectTempImageBean> imageBeans;
    /**
     * Paths handed to the preview, so a grid position indexes the same picture here.
     */
    private ArrayList<String> currentImageList;
    // 处理结果
    private ImageAddAdapter resultImageAddAdapter;
    /**
     * Same pairing as imageBeans, for the result image grid.
     */
    private List<CollectTempImageBean> resultImageBeans;
    private ArrayList<String> resultCurrentImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelfRepairSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must come first because it creates compositeDisposable and reads mOrderNo,
        // which requestOrderDetail uses; initView must precede the request because initOrder fills
        // the adapters and lists created there.
        initData();

        initView();

        // 请求工单详情
        requestOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending detail or alarm request so its callbacks do not touch this
        // finished activity.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // The capacity of 3 is only the starting size; the list grows if more pictures arrive.
        currentImageList = new ArrayList<>(3);
        resultCurrentImageList = new ArrayList<>(3);
        mOrderNo = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        // Overflow icon for the menu built in onCreateOptionsMenu.
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.card_more_click));

        // 拨打电话
        binding.tvCreateUserPhoneContent.setOnClickListener(v -> {
            // mOrder is read when the tap happens, so taps before the details load, or with an
            // empty phone, are ignored.
            if (mOrder != null) {
                String phone = mOrder.getCreateUserPhone();
                if (!TextUtils.isEmpty(phone)) {
                    PhoneActionUtil.callOrDial(getActivity(), phone);
                }
            }
        });

        binding.tvRepairPersonPhoneContent.setOnClickListener(v -> {
            if (mOrder != null) {
                // Uses the finishing user's phone, the number initOrder shows in this view.
                String phone = mOrder.getFinishUserPhone();
                if (!TextUtils.isEmpty(phone)) {
                    PhoneActionUtil.callOrDial(getActivity(), phone);
                }
            }
        });

        // Hidden until initOrder picks the buttons for the order's status.
        binding.llAction.setVisibility(View.GONE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                3,
                GridLayoutManager.VERTICAL,
                false);
        binding.rvProblemImages.setLayoutManager(gridLayoutManager);
        imageBeans = new ArrayList<>(3);
        // The add and clear callbacks are empty, so the only tap that acts is preview, which opens
        // currentImageList at the tapped position.
        imageAddAdapter = new ImageAddAdapter(imageBeans, false, 3, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder addViewHolder, int pos) {
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder viewHolder, int pos) {
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder viewHolder, int pos) {
                PictureHelper.previewPicture(getActivity(), currentImageList, pos, false);
            }
        });
        binding.rvProblemImages.setAdapter(imageAddAdapter);
        binding.vProblemImagesDivider.setVisibility(View.GONE);
        // The section stays hidden until initOrder finds at least one picture.
        binding.clProblemImages.setVisibility(View.GONE);

        // 处理结果
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(),
                3,
                GridLayoutManager.VERTICAL,
                false);
        binding.rvHandleImages.setLayoutManager(gridLayoutManager2);
        resultImageBeans = new ArrayList<>(3);
        // Same setup as the problem grid, but previews come from resultCurrentImageList.
        resultImageAddAdapter = new ImageAddAdapter(resultImageBeans, false, 3, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder addViewHolder, int pos) {
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder viewHolder, int pos) {
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder viewHolder, int pos) {
                PictureHelper.previewPicture(getActivity(), resultCurrentImageList, pos, false);
            }
        });
        binding.rvHandleImages.setAdapter(resultImageAddAdapter);
        binding.vHandleImagesDivider.setVisibility(View.GONE);
        // Hidden until initOrder finds at least one result picture.
        binding.clHandleImages.setVisibility(View.GONE);

        binding.clStatus.setOnClickListener(v -> onClickStatusBar());
    }

    private void onClickStatusBar() {
        // Uses mOrderNo rather than mOrder, so this works even before the details have loaded.
        if (!TextUtils.isEmpty(mOrderNo)) {
            SelfRepairProcessActivity.start(getActivity(), mOrderNo);
        }
    }

    // 请求工单详情
    private void requestOrderDetail() {
        // Runs the call on the io scheduler and delivers on the main thread; show is called on
        // subscribe and hide in doFinally, which runs after success, error or disposal.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getRepairOrderDetail(mOrderNo)
                .flatMap(new FlatMapFunction<SelfRepairOrderDTO>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(selfWorkOrderResp -> {
                    // Stored before initOrder so the phone listeners and the share menu can see
                    // the order.
                    mOrder = selfWorkOrderResp;
                    initOrder(mOrder);
                }, throwable -> {
                    // On failure mOrder stays null and the views keep their initial state.
                    Log.e(TAG, "获取工单详情失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取工单详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Called once per successful fetch; each field of the DTO goes to its view.
     */
    private void initOrder(SelfRepairOrderDTO selfWorkOrderResp) {
        // 设置状态
        binding.tvStatus.setText(String.format("状态: %s",
                StringUtil.emptyOrValue(selfWorkOrderResp.getStatusName())));

        // Status 200 shows the action row with complete, and hides request help and accept; 100
        // shows request help and accept, and hides complete. In both, finish appears only for
        // self-created orders. Any other value, or null, uses the finish colors and hides the row.
        // Example: status 100 with isSelfCreate false leaves request help and accept visible.
        Integer status = selfWorkOrderResp.getStatus();
        if (status != null) {
            switch (status) {
                case 200:
                    // 待执行：已领取、执行中
                    initStatusUI(R.color.urgent_status_start_text, R.color.urgent_status_start_bg);
                    binding.llAction.setVisibility(View.VISIBLE);
                    binding.tvBtnRequestHelp.setVisibility(View.GONE);
                    binding.tvBtnFinish.setVisibility(selfWorkOrderResp.isSelfCreate() ? View.VISIBLE : View.GONE);
                    binding.tvBtnAccept.setVisibility(View.GONE);
                    binding.tvBtnComplete.setVisibility(View.VISIBLE);
                    break;
                case 100:
                    // 未分配：待接单、协助接单
                    initStatusUI(R.color.urgent_status_allot_text, R.color.urgent_status_allot_bg);
                    binding.llAction.setVisibility(View.VISIBLE);
                    binding.tvBtnRequestHelp.setVisibility(View.VISIBLE);
                    binding.tvBtnFinish.setVisibility(selfWorkOrderResp.isSelfCreate() ? View.VISIBLE : View.GONE);
                    binding.tvBtnAccept.setVisibility(View.VISIBLE);
                    binding.tvBtnComplete.setVisibility(View.GONE);
                    break;
                default:
                    initStatusUI(R.color.urgent_status_finish_text, R.color.urgent_status_finish_bg);
                    binding.llAction.setVisibility(View.GONE);
                    break;
            }
        } else {
            initStatusUI(R.color.urgent_status_finish_text, R.color.urgent_status_finish_bg);
            binding.llAction.setVisibility(View.GONE);
        }

        String plotName = selfWorkOrderResp.getPlotName();
        String liftName = selfWorkOrderResp.getLiftName();
        // Plot and lift names are joined with one space, e.g. plot "A" and lift "3" give "A 3".
        String liftDesc = String.format("%s %s", StringUtil.emptyOrValue(plotName),
                StringUtil.emptyOrValue(liftName));
        String issueSourceName = selfWorkOrderResp.getIssueSourceName();
        String issueSource = selfWorkOrderResp.getIssueSource();
        binding.tvLiftDescriptionContent.setText(liftDesc);
        binding.tvRegisterCodeContent.setText(selfWorkOrderResp.getRegisterCode());
        binding.tvLiftTypeContent.setText(selfWorkOrderResp.getLiftTypeName());
        binding.tvTaskSourceContent.setText(issueSourceName);
        binding.tvDeviceIdContent.setText(selfWorkOrderResp.getOwnNumber());
        // Calling equals on the literal means a null issueSource goes to the else branch without
        // throwing.
        if ("9999999".equals(issueSource)) {
            binding.clIsComplain.setVisibility(View.VISIBLE);
            binding.clIsTrap.setVisibility(View.VISIBLE);
        } else {
            binding.clIsComplain.setVisibility(View.GONE);
            binding.clIsTrap.setVisibility(View.GONE);
        }

        // 告警按钮
        ArrayList<String> errorNoList = selfWorkOrderResp.getErrorNoList();
        // The alarm button only appears when the order lists at least one alarm number.
        if (errorNoList != null && errorNoList.size() > 0) {
            // 显示告警按钮
            binding.tvTaskSourceAlarms.setVisibility(View.VISIBLE);
            binding.tvTaskSourceAlarms.setOnClickListener(v -> {
                // One number is looked up directly with requestAlarmList; more than one opens the
                // dedicated list screen.
                if (errorNoList.size() == 1) {
                    // 列表只有一个，则直接查询告警列表请求
                    requestAlarmList(errorNoList);
                } else {
                    // 带多个告警id的列表，跳到自主报修专用告警列表
                    SelfRepairAlarmListActivity.start(getActivity(), errorNoList);
                }
            });
        } else {
            // 隐藏告警按钮
            binding.tvTaskSourceAlarms.setVisibility(View.GONE);
        }

        binding.tvOrderNoContent.setText(selfWorkOrderResp.getOrderNo());
        binding.tvProblemDescriptionContent.setText(selfWorkOrderResp.getProblemDescription());
        binding.tvRepairReportTimeContent.setText(selfWorkOrderResp.getCreateTime());
        binding.tvCreateUserContent.setText(selfWorkOrderResp.getCreateUserName());
        binding.tvCreateUserPhoneContent.setText(selfWorkOrderResp.getCreateUserPhone());

        List<SelfRepairMediaDTO> problemDataList = selfWorkOrderResp.getProblemDataList();
        if (problemDataList != null) {
            imageBeans.clear();
            for (SelfRepairMediaDTO item : problemDataList) {
                // Only items with dataType 1 become grid images; all other media types are
                // skipped.
                if (item.getDataType() == 1) {
                    // 是图片
                    imageBeans.add(new CollectTempImageBean(null, item.getPath(), 1));
                    // Added in step with imageBeans so preview positions match grid positions.
                    currentImageList.add(item.getPath());
                }
            }
            // A non-null list with no pictures still hides the section.
            if (imageBeans.size() > 0) {
                binding.vProblemImagesDivider.setVisibility(View.VISIBLE);
                binding.clProblemImages.setVisibility(View.VISIBLE);
            } else {
                binding.vProblemImagesDivider.setVisibility(View.GONE);
                binding.clProblemImages.setVisibility(View.GONE);
            }
            // Redraws the grid after imageBeans was changed in place.
            imageAddAdapter.notifyDataSetChanged();
        } else {
            binding.vProblemImagesDivider.setVisibility(View.GONE);
            binding.clProblemImages.setVisibility(View.GONE);
        }

        /*
         问题类型
         例 n. troubleTypeName-FaultTypeDTO.errorReasonName;
         */
        List<FaultTypeDTO> faultTypeDTOList = selfWorkOrderResp.getFaultTypeDTOList();
        // Builds numbered lines, e.g. two entries give "1. A-B" and "2. C-D", each ended by %n, so
        // the text ends with a line break. Locale.CHINA fixes how %d is formatted. For a null or
        // empty list the view keeps its old text.
        if (faultTypeDTOList != null && faultTypeDTOList.size() > 0) {
            StringBuilder problemTypeBuilder = new StringBuilder();
            int index = 1;
            for (FaultTypeDTO faultTypeDTO : faultTypeDTOList) {
                problemTypeBuilder.append(String.format(Locale.CHINA,
                        "%d. %s-%s%n",
                        index, faultTypeDTO.getTroubleTypeName(), faultTypeDTO.getErrorReasonName()));
                ++index;
            }
            binding.tvProblemTypeContent.setText(problemTypeBuilder.toString());
        }

        binding.tvNeedRepairContent.setText(selfWorkOrderResp.getNeedRepairName());
        binding.tvHandleResultContent.setText(selfWorkOrderResp.getHandleResult());
        List<SelfRepairMediaDTO> resultDataList = selfWorkOrderResp.getResultDataList();
        // Same filtering and visibility rules as the problem images, feeding the result grid.
        if (resultDataList != null) {
            resultImageBeans.clear();
            for (SelfRepairMediaDTO item : resultDataList) {
                if (item.getDataType() == 1) {
                    // 是图片
                    resultImageBeans.add(new CollectTempImageBean(null, item.getPath(), 1));
                    resultCurrentImageList.add(item.getPath());
                }
            }
            if (resultImageBeans.size() > 0) {
                binding.vHandleImagesDivider.setVisibility(View.VISIBLE);
                binding.clHandleImages.setVisibility(View.VISIBLE);
            } else {
                binding.vHandleImagesDivider.setVisibility(View.GONE);
                binding.clHandleImages.setVisibility(View.GONE);
            }
            resultImageAddAdapter.notifyDataSetChanged();
        } else {
            binding.vHandleImagesDivider.setVisibility(View.GONE);
            binding.clHandleImages.setVisibility(View.GONE);
        }

        // Each fee is passed through StringUtil.emptyOrStringValue before display.
        binding.tvPartsFeeContent.setText(StringUtil.emptyOrStringValue(selfWorkOrderResp.getPartsFee()));
        binding.tvHumanFeeContent.setText(StringUtil.emptyOrStringValue(selfWorkOrderResp.getHumanFee()));
        binding.tvDebugFeeContent.setText(StringUtil.emptyOrStringValue(selfWorkOrderResp.getDebugFee()));
        binding.tvRepairPersonContent.setText(selfWorkOrderResp.getFinishUserName());
        binding.tvRepairPersonPhoneContent.setText(selfWorkOrderResp.getFinishUserPhone());

        // 加载签字图片
        Glide.with(getActivity()).load(selfWorkOrderResp.getSignUrl()).into(binding.ivRepairPersonSign);

        Integer complain = selfWorkOrderResp.getComplain();
        Integer trap = selfWorkOrderResp.getTrap();
        String isComplain = "";
        String isTrap = "";
        // Null leaves the text empty; 1 gives 是 and any other value, such as 0 or 2, gives 否.
        if (complain != null) {
            // 是否是投诉，0否 1是
            isComplain = (1 == complain) ? "是" : "否";
        }
        if (trap != null) {
            // 是否困人，0否 1是
            isTrap = (1 == trap) ? "是" : "否";
        }
        binding.tvIsComplainContent.setText(isComplain);
        binding.tvIsTrapContent.setText(isTrap);
    }

    /**
     * Needs a URL granted under WB_ALARM_LIST; without one it only logs and toasts, and sends no
     * request.
     */
    private void requestAlarmList(List<String> errorNoList) {
        String url = UserPermissionUtil.getUrl("WB_ALARM_LIST");
        if (!TextUtils.isEmpty(url)) {
            // Besides the two leading zeros, errorNoList is the only argument filled in.
            AlarmListRequest alarmListRequest = new AlarmListRequest(0, 0, null, null,
                    null, null, null, null,
                    null, null, null, errorNoList, null);
            Disposable disposable = ServerManagerV2.INS.getBullService()
                    .alarmList(url, alarmListRequest)
                    .flatMap(new FlatMapFunction<Pager<WorkOrderDTO>>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(workOrderDTOPager -> {
                        Integer index = workOrderDTOPager.getIndex();
                        Integer size = workOrderDTOPager.getSize();
                        Integer total = workOrderDTOPager.getTotal();
                        List<WorkOrderDTO> list = workOrderDTOPager.getList();
                        // An exception thrown here is routed by RxJava to the error consumer
                        // below, so a null pager field or an empty list ends as the toast
                        // "获取告警列表失败(列表为空)".
                        if (index == null || size == null || total == null || list == null) {
                            throw new Exception("列表为空");
                        }
                        if (list.size() <= 0) {
                            throw new Exception("列表为空");
                        }

                        // Only the first returned work order is handed on, even if the page holds
                        // several.
                        WorkOrderDTO workOrderDTO = list.get(0);
                        // 此处使用应用层接口吧
                        IAppMessageHandler appMessageHandler = ARouter.getInstance().navigation(IAppMessageHandler.class);
                        if (appMessageHandler != null) {
                            // Department admins get 300 as the last argument and everyone else
                            // 200; the label and 401 are the same in both calls.
                            if (LocalCache.isDepartmentAdmin()) {
                                // 部门管理员
                                appMessageHandler.handleMessage(workOrderDTO, "自行报修", 401, 300);
                            } else {
                                // 维修
                                appMessageHandler.handleMessage(workOrderDTO, "自行报修", 401, 200);
                            }
                        }
                    }, throwable -> {
                        Toast.makeText(getActivity(), String.format("获取告警列表失败(%s)",
                                throwable.getMessage()), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取告警列表失败", throwable);
                    });
            compositeDisposable.add(disposable);
        } else {
            Log.e(TAG, "您没有权限获取告警列表");
            Toast.makeText(getActivity(), "您没有权限获取告警列表", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Text color goes to both status lines and the status text; the background color only to the
     * status text.
     */
    private void initStatusUI(@ColorRes int colorTextId, @ColorRes int colorBgId) {
        int colorText = ContextCompat.getColor(getActivity(), colorTextId);
        int colorBg = ContextCompat.getColor(getActivity(), colorBgId);
        binding.vStatusLine1.setBackgroundColor(colorText);
        binding.vStatusLine2.setBackgroundColor(colorText);
        binding.tvStatus.setTextColor(colorText);
        binding.tvStatus.setBackgroundColor(colorBg);
    }

    /**
     * Puts the order number under KEY_ORDER_NO, where initData reads it back.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, SelfRepairSummaryActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_self_repair_summary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Sharing needs the loaded order; before the details arrive the tap falls through to the
        // superclass.
        if (item.getItemId() == R.id.send_to_contact) {
            if (mOrder != null) {
                // All three settings are placed on the shared MessageSendUtil instance before the
                // conversation picker opens.
                MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.DIRECT);
                MessageSendUtil.getInstance().setMessageType(NoticeConstants.ZDY004);
                MessageSendUtil.getInstance().setYunBaNotice(getYunBaNotice());
                ARouter.getInstance().build("/message/conversation_select_activity")
                        .navigation();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads mOrder without a null check, so it must only be called once the order has loaded, as
     * onOptionsItemSelected ensures.
     */
    private YunBaNotice getYunBaNotice() {
        YunBaNotice yunBaNotice = new YunBaNotice();
        String plotName = mOrder.getPlotName();
        String liftName = mOrder.getLiftName();
        yunBaNotice.setCreateTime(null);
        yunBaNotice.setMsgType(NoticeConstants.ZDY010.getCode());
        // The overview is the lift description from plotName and liftName with a fixed prefix.
        yunBaNotice.setOverview(String.format("【维修】%s",StringUtil.getLiftDescription(plotName, liftName)));
        yunBaNotice.setTitle("维修");
        Notice notice = new Notice();
        // The order number fills the error number, order number and task id alike.
        notice.setErrorNo(mOrder.getOrderNo());
        notice.setOrderNo(mOrder.getOrderNo());
        notice.setTaskId(mOrder.getOrderNo());
        notice.setRegisterCode(mOrder.getRegisterCode());
        // A status of 200 becomes "200"; a null status becomes the text "null".
        notice.setStatus(String.valueOf(mOrder.getStatus()));
        notice.setStatusName(mOrder.getStatusName());
        notice.setSummary(String.format("%s", StringUtil.getLiftDescription(plotName, liftName)));
        notice.setTime(mOrder.getCreateTime());
        notice.setTimeLabel("发生时间");
        notice.setProcessName(null);
        yunBaNotice.setNotice(notice);
        return yunBaNotice;
    }
}
