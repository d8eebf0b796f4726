/*
 * Fills a lift and plan summary from an order carried in the intent, then starts the maintenance
 * on the server when the start button is tapped. start_mode picks the extra: 2 reads a
 * MaintenanceOrder directly, and any other value, including a missing one, converts a CommonOrder
 * through MaintRelativeEntityConvertHelp. On a 200 reply the local order is marked as in progress,
 * and the order page opens for its order_no in place of this one.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.request.StartMaintRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.module_task.databinding.ActivityIotMaintenanceStartBinding;
import com.torsaro.weibao.module_task.modules.maintenance.MaintRelativeEntityConvertHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 物联维保（维保类型 21）开始页：物联数据未就绪时从工单列表进入，显示电梯和计划信息，点击开始后进入物联维保单。
 * start_mode 1 带 "order"（CommonOrder），2 带 "maintenance_order"（MaintenanceOrder）。
 */
public class IotMaintenanceStartActivity extends BaseActivity {
    private ActivityIotMaintenanceStartBinding binding;
    /**
     * Set once in onCreate and read by startMaint for the order number; both start modes end in
     * this type.
     */
    private MaintenanceOrder order;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIotMaintenanceStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("物联维保");
        int startMode = getIntent().getIntExtra("start_mode", 1);
        if (startMode == 2) {
            order = (MaintenanceOrder) getIntent().getSerializableExtra("maintenance_order");
        } else {
            order = MaintRelativeEntityConvertHelp.convertCommonOrderToMaintOrder((CommonOrder) getIntent().getSerializableExtra("order"));
        }
        // Each value passes through emptyOrValue, so a missing field still leaves its label text
        // showing.
        binding.tvLiftName.setText(String.format("%s  %s", StringUtil.emptyOrValue(order.getPlotName()), StringUtil.emptyOrValue(order.getLiftName())));
        binding.tvLiftRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(order.getRegistCode())));
        binding.tvLiftEquipmentNo.setText(String.format("设备编号：%s", StringUtil.emptyOrValue(order.getOwnNumber())));
        binding.tvLiftLastMaintenanceTime.setText(String.format("上次维保：%s", StringUtil.emptyOrValue(order.getLastMaintTime())));
        binding.tvMaintenancePlanTime.setText(String.format("计划时间：%s", StringUtil.emptyOrValue(order.getPlanTime())));
        binding.tvNextMaintenanceTime.setText(String.format("下次年检：%s", StringUtil.emptyOrValue(order.getNextCheckDate())));
        binding.tvMaintenanceType.setText(StringUtil.emptyOrValue(order.getMaintTypeName()));
        // Set regardless of the order's contents, so this page always shows the not-ready hint and
        // hides the offline view.
        binding.tvInfoErrorHint.setText("物联数据尚未就绪");
        binding.tvInfoErrorHint.setVisibility(View.VISIBLE);
        binding.tvOffline.setVisibility(View.GONE);
        binding.tvStartHint.setText("开始维保");
        binding.btnStart.setOnClickListener(v -> startMaint());
    }

    private void startMaint() {
        // Each tap makes a new request, and the field keeps the most recent one for onDestroy. A
        // network error only toasts and leaves the page open, so the button can be tapped again.
        disposable = ServerManagerV2.INS.getBullService()
                .startMaint(new StartMaintRequest(order.getOrderNo(), 0, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // A reply other than 200 shows the server message in a dialog whose button
                    // closes this page.
                    if (baseResponse.getCode() != 200) {
                        DialogUtil.showSingle(getActivity(), baseResponse.getMessage(), "我知道了", true, v -> finish());
                        return;
                    }
                    // The status change stays in this object; only order_no is passed on, and the
                    // next page fetches the order again.
                    order.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
                    Intent intent = new Intent(this, IotMaintenanceOrderActivity.class);
                    intent.putExtra("order_no", order.getOrderNo());
                    startActivity(intent);
                    // Finishing takes the start page off the stack, so back skips it.
                    finish();
                }, e -> CustomToast.showToast(String.format("开始维保失败(%s)", e.getMessage())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
