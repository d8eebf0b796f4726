package com.torsaro.weibao.module_task.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoBean;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoUserBean;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.UrgentRepairState;
import com.torsaro.weibao.module_task.databinding.ActivityUrgentRepairViewBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 急修单详情：状态、电梯、停梯时间、是否困人、报修原因和描述、报修人、维修人员；处理后的结果、费用和各方签字。
 * 操作类型 1（处理）：待开始/已开始的单子可上报进度，已开始的可提交；操作类型 2（审核）：待维保单位签字的单子可通过或拒绝；
 * 待使用单位签字的单子可复制签字链接。暂存的单子打开派工页继续派工。
 */
@Route(path = "/task/urgent_repair_view")
public class UrgentRepairViewActivity extends BaseActivity {
    public static final String KEY_INFO_BEAN = "urgent_repair_info_bean";
    public static final String KEY_OPER_TYPE = "urgent_repair_oper_type";
    public static final String KEY_EDITABLE = "editable";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ActivityUrgentRepairViewBinding binding;
    private UrgentRepairInfoBean mInfoBean;

    public static void start(Context context, UrgentRepairInfoBean infoBean, int operType) {
        Intent intent = new Intent(context, UrgentRepairViewActivity.class);
        intent.putExtra(KEY_INFO_BEAN, infoBean);
        intent.putExtra(KEY_OPER_TYPE, operType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInfoBean = getIntent().getParcelableExtra(KEY_INFO_BEAN);
        if (mInfoBean == null) {
            finish();
            return;
        }
        UrgentRepairState state = UrgentRepairState.convertFrom(String.valueOf(mInfoBean.getStatus()));
        if (state == UrgentRepairState.STASH) {
            // 暂存的单子还没派工：到派工页补全后派工
            startActivity(new Intent(this, UrgentRepairDispatchActivity.class).putExtra("info_bean", mInfoBean));
            finish();
            return;
        }
        binding = ActivityUrgentRepairViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        int operType = getIntent().getIntExtra(KEY_OPER_TYPE, 1);
        boolean editable = getIntent().getBooleanExtra(KEY_EDITABLE, true);

        binding.tvStatus.setText(mInfoBean.getStatusName());
        binding.tvLiftContent.setText(String.format("%s %s", StringUtil.emptyOrValue(mInfoBean.getPlotName()), StringUtil.emptyOrValue(mInfoBean.getLiftName())));
        binding.tvLiftRegisterCodeContent.setText(mInfoBean.getRegistCode());
        binding.tvLiftOwnNumberContent.setText(mInfoBean.getOwnNumber());
        binding.tvLiftStopTimeContent.setText(mInfoBean.getStopTime());
        binding.tvWhetherBlockPersonContent.setText(TextUtils.equals("1", mInfoBean.getTrapFlag()) ? "是" : "否");
        binding.tvRepairReasonContent.setText(mInfoBean.getRepairReasonDes());
        binding.tvMalfunctionDetailContent.setText(mInfoBean.getDes());
        binding.tvRepairReportPerson.setText(mInfoBean.getReportPersonName());
        binding.tvRepairReportPersonPhone.setText(mInfoBean.getReportPersonPhone());
        List<String> userNames = new ArrayList<>();
        if (mInfoBean.getUsers() != null) {
            for (UrgentRepairInfoUserBean user : mInfoBean.getUsers()) {
                userNames.add(user.getUserName());
            }
        }
        binding.tvRepairPersonContent.setText(TextUtils.join(",", userNames));

        // 处理后才有的部分：没有内容的整块不显示
        binding.llMalfunctionType.setVisibility(show(mInfoBean.getMalfunctionType(), binding.tvMalfunctionTypeContent));
        binding.llSubmitInfo.setVisibility(show(mInfoBean.getFinishUserName(), binding.tvFinishRepairPersonContent));
        show(mInfoBean.getEndTime(), binding.tvEndTimeContent);
        sign(mInfoBean.getFinishUserSign(), binding.ivFinishRepairPersonSignContent);
        binding.llHandleResult.setVisibility(show(mInfoBean.getHandleResult(), binding.tvHandleResultContent));
        ImageView[] pics = {binding.ivHandleResult0, binding.ivHandleResult1, binding.ivHandleResult2};
        List<String> handlePics = mInfoBean.getHandlePics();
        for (int i = 0; i < pics.length; i++) {
            sign(handlePics != null && i < handlePics.size() ? handlePics.get(i) : null, pics[i]);
        }
        boolean fees = show(mInfoBean.getHumanFee(), binding.tvHumanFeeContent) == View.VISIBLE
                | show(mInfoBean.getPartsFee(), binding.tvPartsFeeContent) == View.VISIBLE
                | show(mInfoBean.getDebugFee(), binding.tvDebugFeeContent) == View.VISIBLE;
        binding.llFeeInfo.setVisibility(fees ? View.VISIBLE : View.GONE);
        binding.llWbSignInfo.setVisibility(show(mInfoBean.getWbUserName(), binding.tvWbPersonContent));
        show(mInfoBean.getWbSignTime(), binding.tvWbSignTimeContent);
        sign(mInfoBean.getWbSign(), binding.ivWbPersonSignContent);
        binding.llUseUnitSignInfo.setVisibility(show(mInfoBean.getUseUnitUserName(), binding.tvUseUnitPersonContent));
        show(mInfoBean.getUseUnitSignTime(), binding.tvUseUnitSignTimeContent);
        sign(mInfoBean.getUseUnitSign(), binding.ivUseUnitPersonSignContent);

        binding.ivLogEnter.setOnClickListener(v -> UrgentRepairProcessLogActivity.start(getActivity(), mInfoBean));
        binding.llStatus.setOnClickListener(v -> UrgentRepairProcessLogActivity.start(getActivity(), mInfoBean));

        boolean handling = operType == 1 && (state == UrgentRepairState.ALLOT || state == UrgentRepairState.START);
        boolean approving = operType == 2 && state == UrgentRepairState.WBSIGN;
        boolean copyLink = state == UrgentRepairState.WYSIGN && !TextUtils.isEmpty(mInfoBean.getSignUrl());
        binding.clAction.setVisibility(editable && (handling || approving || copyLink) ? View.VISIBLE : View.GONE);
        binding.btnProcessReport.setVisibility(handling ? View.VISIBLE : View.GONE);
        binding.btnSubmit.setVisibility(handling && state == UrgentRepairState.START ? View.VISIBLE : View.GONE);
        binding.btnWbPass.setVisibility(approving ? View.VISIBLE : View.GONE);
        binding.btnWbRefuse.setVisibility(approving ? View.VISIBLE : View.GONE);
        binding.btnUseUnitCopyLink.setVisibility(copyLink ? View.VISIBLE : View.GONE);

        binding.btnProcessReport.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UrgentRepairProcessReportActivity.class);
            intent.putExtra(UrgentRepairProcessReportActivity.KEY_ORDER_NO, mInfoBean.getOrderNo());
            startActivity(intent);
        });
        binding.btnSubmit.setOnClickListener(v -> confirm("确定提交吗？",
                ServerManagerV2.INS.getBullService().urgentRepairSubmit(mInfoBean.getOrderNo())));
        binding.btnWbPass.setOnClickListener(v -> confirm("确定审核通过吗？",
                ServerManagerV2.INS.getBullService().urgentRepairWbPass(mInfoBean.getOrderNo())));
        binding.btnWbRefuse.setOnClickListener(v -> confirm("确定拒绝并退回维修人员吗？",
                ServerManagerV2.INS.getBullService().urgentRepairWbRefuse(mInfoBean.getOrderNo())));
        binding.btnUseUnitCopyLink.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("sign_url", mInfoBean.getSignUrl()));
            Toast.makeText(getActivity(), "签字链接已复制，请发给使用单位签字", Toast.LENGTH_SHORT).show();
        });
    }

    /** The text in its view; GONE when there is none, so a section without any of its values is left out. */
    private static int show(String text, TextView view) {
        view.setText(text);
        return TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
    }

    private void sign(String url, ImageView view) {
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(view);
        }
    }

    /** After the user confirms, the order's step is sent; on success the lists are told and the screen closes. */
    private void confirm(String question, Observable<CodeMsg<Object>> step) {
        DialogUtil.show(getActivity(), question, v -> compositeDisposable.add(step
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(o -> {
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("urgent_repair_status_changed"));
                    finish();
                }, e -> Toast.makeText(getActivity(), String.format("操作失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show())), null);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
