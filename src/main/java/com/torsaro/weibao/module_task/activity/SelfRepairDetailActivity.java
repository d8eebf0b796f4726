/*
 * Shows one in-progress self-repair order fetched by order number, with buttons to view its
 * process, report progress and finish the repair. The order is fetched again on every onResume, so
 * returning from the report or process screens shows its current state. Opening with a no-touch
 * role of exactly 0 makes the screen read-only: the report button is hidden at creation, and the
 * finish button stays hidden once the order arrives.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairOrderDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 处理中的自行报修单（状态 100/200/300）：单子信息，进度上报、完成维修、处理过程；
 * 只读打开（repair_no_touch_role 为 0）时只能看，不能进度填报和完成维修
 */
@Route(path = "/task/SelfRepairDetail")
public class SelfRepairDetailActivity extends BaseActivity {
    private static final String TAG = "SelfRepairDetail";
    public static final String KEY_ORDER_NO = "order_no";
    public static final String KEY_NO_TOUCH_ROLE = "repair_no_touch_role";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String mOrderNo;
    private boolean mReadOnly;

    /**
     * Passing noTouchRole 0 opens the screen read-only; any other value allows editing.
     */
    public static void start(Context context, String orderNo, int noTouchRole) {
        Intent starter = new Intent(context, SelfRepairDetailActivity.class);
        starter.putExtra(KEY_ORDER_NO, orderNo);
        starter.putExtra(KEY_NO_TOUCH_ROLE, noTouchRole);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_repair_detail);
        setTitle("自行报修");
        setActionBarHomeBackStyle();
        mOrderNo = getIntent().getStringExtra(KEY_ORDER_NO);
        // A missing extra reads as -1, so only an explicit 0 makes the screen read-only.
        mReadOnly = getIntent().getIntExtra(KEY_NO_TOUCH_ROLE, -1) == 0;
        findViewById(R.id.tv_btn_report).setVisibility(mReadOnly ? View.GONE : View.VISIBLE);

        findViewById(R.id.tv_btn_process).setOnClickListener(v -> SelfRepairProcessActivity.start(getActivity(), mOrderNo));
        findViewById(R.id.tv_btn_report).setOnClickListener(v -> SelfRepairProcessReportActivity.start(getActivity(), mOrderNo));
        // Finishing opens the submit screen and closes this one, so going back from submit does
        // not return here.
        findViewById(R.id.tv_btn_finish).setOnClickListener(v -> {
            SelfRepairSubmitActivity.start(getActivity(), mOrderNo);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the order after every return from a
        // child screen, each time behind the blocking overlay.
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        compositeDisposable.add(ServerManagerV2.INS.getBullService()
                .getRepairOrderDetail(mOrderNo)
                .flatMap(new FlatMapFunction<SelfRepairOrderDTO>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(order -> {
                    ((TextView) findViewById(R.id.tv_status)).setText(String.format("状态: %s", StringUtil.emptyOrValue(order.getStatusName())));
                    ((TextView) findViewById(R.id.tv_order_no)).setText(order.getOrderNo());
                    ((TextView) findViewById(R.id.tv_lift)).setText(String.format("%s %s",
                            StringUtil.emptyOrValue(order.getPlotName()), StringUtil.emptyOrValue(order.getLiftName())));
                    ((TextView) findViewById(R.id.tv_problem)).setText(order.getProblemDescription());
                    ((TextView) findViewById(R.id.tv_create_user)).setText(String.format("%s %s",
                            StringUtil.emptyOrValue(order.getCreateUserName()), StringUtil.emptyOrValue(order.getCreateTime())));
                    // 完成维修只给报修人
                    findViewById(R.id.tv_btn_finish).setVisibility(order.isSelfCreate() && !mReadOnly ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    Log.e(TAG, "获取工单详情失败", throwable);
                    // On failure the fields keep whatever they last showed.
                    Toast.makeText(getActivity(), String.format("获取工单详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request before super.onDestroy stops a late response from touching
        // the closing views.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
