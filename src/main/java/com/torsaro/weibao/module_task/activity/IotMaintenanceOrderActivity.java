/*
 * Fetches one maintenance order by the order_no extra from a fixed bull-server path, with the
 * ORDER_TYPE_Maint state as its type, and renders it as an HTML table in a WebView. The request
 * runs on io and delivers on the main thread. Success goes to showOrder; a failure swaps the
 * WebView for the empty view, which shows the error message.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.CommonOrderType;
import com.torsaro.weibao.module_task.databinding.ActivityIotMaintenanceOrderBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 物联维保单（维保类型 21）：按 order_no 取工单，显示电梯、状态和物联检测结果；取不到时显示空页面。
 */
@Route(path = "/task/iot_submit_order")
public class IotMaintenanceOrderActivity extends BaseActivity {
    private ActivityIotMaintenanceOrderBinding binding;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIotMaintenanceOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("物联维保单");
        String orderNo = getIntent().getStringExtra("order_no");
        disposable = ServerManagerV2.INS.getBullService()
                .maintenanceOrder("bull-server/maint/order/app/worker/getWorkOrder", new OrderRequest(orderNo, CommonOrderType.ORDER_TYPE_Maint.getmState()))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOrder, e -> {
                    binding.wvOrder.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.tvEmpty.setText(String.format("获取维保单失败(%s)", e.getMessage()));
                });
    }

    /**
     * Sets visibility both ways, so the WebView and the empty view always end in opposite states.
     */
    private void showOrder(MaintenanceOrder order) {
        binding.llEmpty.setVisibility(View.GONE);
        binding.wvOrder.setVisibility(View.VISIBLE);
        StringBuilder html = new StringBuilder("<html><body><table>");
        // Plot and lift names are joined with a space, each passed through emptyOrValue, and the
        // joined text is escaped as one value.
        row(html, "电梯", StringUtil.emptyOrValue(order.getPlotName()) + " " + StringUtil.emptyOrValue(order.getLiftName()));
        row(html, "注册代码", order.getRegistCode());
        row(html, "维保类型", order.getMaintTypeName());
        row(html, "状态", order.getStatusName());
        row(html, "开始时间", order.getStartTime());
        row(html, "结束时间", order.getEndTime());
        row(html, "物联检测结果", order.getIotCheckResult());
        row(html, "物联发现问题", order.getIotProblem());
        row(html, "备注", order.getIotRemark());
        html.append("</table></body></html>");
        // A null base URL and explicit utf-8 let the Chinese labels render straight from the
        // string.
        binding.wvOrder.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }

    /**
     * Only the value is escaped with Html.escapeHtml, so server text such as "A<B" appears as
     * A&lt;B and shows as text rather than markup; the names are the fixed labels above.
     * Non-string values go through String.valueOf, and null reaches emptyOrValue as null.
     */
    private static void row(StringBuilder html, String name, Object value) {
        html.append("<tr><td>").append(name).append("</td><td>")
                .append(Html.escapeHtml(StringUtil.emptyOrValue(value == null ? null : String.valueOf(value))))
                .append("</td></tr>");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Drops a pending fetch so it cannot reach the views after destruction.
            disposable.dispose();
        }
    }
}
