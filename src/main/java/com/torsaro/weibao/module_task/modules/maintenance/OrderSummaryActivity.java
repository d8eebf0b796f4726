/*
 * Shows a read-only header for one maintenance order passed in through the launching intent: its
 * state label, a state-dependent color, overdue days, plot and lift names, registration code and
 * task type. onCreate inflates the layout, then initData loads the order and initView binds it, so
 * the order must be read before any view is filled. Tapping the lift block opens the lift detail
 * page for the order's registration code.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.weex.util.WeexUtil;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.module_task.R;

import java.util.Locale;

@Route(path = "/task/order_summary")
public class OrderSummaryActivity extends BaseActivity {

    private MaintenanceOrder mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);

        initData();
        initView();
    }

    private void initData() {
        // If the extra is absent, mOrder stays null and initView leaves every view with its layout
        // defaults.
        mOrder = (MaintenanceOrder) getIntent().getSerializableExtra("mainTenanceRecord");
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();

        ConstraintLayout mClStatusBar = findViewById(R.id.cl_status_bar);
        ConstraintLayout mClLiftInfo = findViewById(R.id.cl_lift_info);
        TextView mTvStatusBar = findViewById(R.id.tv_status);
        TextView mTvOverdue = findViewById(R.id.tv_over_due);
        TextView mTvPlotAndLift = findViewById(R.id.tv_lift_name);
        TextView mTvRegistCode = findViewById(R.id.tv_lift_register_code);
        TextView mTvOrderTaskType = findViewById(R.id.tv_order_task_type);

        if (mOrder != null) {
            MaintOrderState orderState = MaintOrderState.convertFromInt(mOrder.getStatus());

            mTvStatusBar.setText(mOrder.getStatusName());
            int colorRes;
            // One color per state is shared by the status bar background and the overdue text;
            // Maint_TYPE_UNTAKE, Maint_TYPE_UNSTART, Maint_TYPE_DOING and any state not listed
            // fall back to the default blue.
            switch (orderState) {
                case Maint_TYPE_UNTAKE:
                case Maint_TYPE_UNSTART:
                case Maint_TYPE_DOING:
                    colorRes = R.color.default_blue_color;
                    break;
                case Maint_TYPE_WAITING_UNUPLOAD:
                    colorRes = R.color.submit_order_status_wait_upload;
                    break;
                case Maint_TYPE_VERIFY_WB:
                case Maint_TYPE_VERIFY_WY:
                    colorRes = R.color.submit_order_status_check;
                    break;
                case Maint_TYPE_COMPLETE:
                case Maint_TYPE_OBSOLETE:
                    colorRes = R.color.submit_order_status_done;
                    break;
                default:
                    colorRes = R.color.default_blue_color;
            }
            int color = ContextCompat.getColor(getActivity(), colorRes);

            // The overdue label is visible only for a positive count, but its text is set either
            // way, e.g. 3 shows "超期3天" and 0 hides the label.
            mTvOverdue.setVisibility(mOrder.getOverdue() > 0 ? View.VISIBLE : View.GONE);
            mTvOverdue.setText(String.format(Locale.CHINA, "超期%d天", mOrder.getOverdue()));
            mTvOverdue.setTextColor(color);
            mClStatusBar.setBackgroundColor(color);

            String plotName = mOrder.getPlotName();
            String liftName = mOrder.getLiftName();
            // Plot and lift names share one line, separated by two spaces.
            mTvPlotAndLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
            mTvRegistCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(mOrder.getRegistCode())));
            mTvOrderTaskType.setText(mOrder.getMaintTypeName());

            // The listener reads mOrder when tapped and is installed only when an order was
            // loaded, so otherwise the lift block does nothing.
            mClLiftInfo.setOnClickListener(view -> WeexUtil.gotoLiftInfo(getActivity(), mOrder.getRegistCode()));
        }
    }
}
