package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoBean;
import com.torsaro.weibao.module_task.databinding.ActivityUrgentRepairViewBinding;

/**
 * 急修单详情：电梯、停梯时间、是否困人、报修原因和描述、报修人；进入处理日志，处理中的单子可以上报进度
 */
@Route(path = "/task/urgent_repair_view")
public class UrgentRepairViewActivity extends BaseActivity {
    public static final String KEY_INFO_BEAN = "urgent_repair_info_bean";
    public static final String KEY_OPER_TYPE = "urgent_repair_oper_type";
    public static final String KEY_EDITABLE = "editable";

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
        binding = ActivityUrgentRepairViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        mInfoBean = getIntent().getParcelableExtra(KEY_INFO_BEAN);
        boolean editable = getIntent().getBooleanExtra(KEY_EDITABLE, true);
        if (mInfoBean == null) {
            finish();
            return;
        }

        binding.tvLiftContent.setText(String.format("%s %s", StringUtil.emptyOrValue(mInfoBean.getPlotName()), StringUtil.emptyOrValue(mInfoBean.getLiftName())));
        binding.tvLiftRegisterCodeContent.setText(mInfoBean.getRegistCode());
        binding.tvLiftOwnNumberContent.setText(mInfoBean.getOwnNumber());
        binding.tvLiftStopTimeContent.setText(mInfoBean.getStopTime());
        binding.tvWhetherBlockPersonContent.setText(TextUtils.equals("1", mInfoBean.getTrapFlag()) ? "是" : "否");
        binding.tvRepairReasonContent.setText(mInfoBean.getRepairReasonDes());
        binding.tvMalfunctionDetailContent.setText(mInfoBean.getDes());
        binding.tvRepairReportPerson.setText(mInfoBean.getReportPersonName());
        binding.tvRepairReportPersonPhone.setText(mInfoBean.getReportPersonPhone());

        binding.ivLogEnter.setOnClickListener(v -> UrgentRepairProcessLogActivity.start(getActivity(), mInfoBean));
        binding.llStatus.setOnClickListener(v -> UrgentRepairProcessLogActivity.start(getActivity(), mInfoBean));

        binding.clAction.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.btnProcessReport.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UrgentRepairProcessReportActivity.class);
            intent.putExtra(UrgentRepairProcessReportActivity.KEY_ORDER_NO, mInfoBean.getOrderNo());
            startActivity(intent);
        });
        binding.btnSubmit.setVisibility(View.GONE);
        binding.btnWbPass.setVisibility(View.GONE);
        binding.btnWbRefuse.setVisibility(View.GONE);
        binding.btnUseUnitCopyLink.setVisibility(View.GONE);
    }
}
