/*
 * Lists maintenance orders waiting for sign-off review, in pages of 20, and opens an order's
 * review page when it is tapped. The list reloads from page 1 on every resume and on
 * pull-to-refresh, and load-more fetches the page after the last one that loaded. Each response is
 * kept twice, in index order: the raw CommonOrder list, used to open an order, and the MtApproveAB
 * display list that the adapter draws. Every subscription goes into one CompositeDisposable that
 * is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.MaintenanceApproveAdapter;
import com.torsaro.weibao.module_task.bean.MtApproveAB;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceApproveViewBinding;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 维保单审核（维保单位/使用单位签字审核）：列出待审核的维保单；点击、通过或拒绝都打开该单的审核页，在那里签字通过或填写拒绝原因。
 */
public class MaintenanceApproveActivity extends BaseViewBindingActivity<ActivityMaintenanceApproveViewBinding> {
    /**
     * Intent extra keys written by startForWb and read back in onCreate.
     */
    private static final String KEY_SOURCE_TYPE = "source_type";
    private static final String KEY_EXAM_TYPE = "exam_type";

    /**
     * Defaults that stay in place when the extras are missing; onCreate passes the same values as
     * the getIntExtra fallbacks.
     */
    private int mParamSourceType = 1;
    private int mParamExamType = 2;
    /**
     * Index-aligned with beans: each row position in the adapter maps to the same position here,
     * so both lists must always be cleared and filled together.
     */
    private final List<CommonOrder> orders = new ArrayList<>();
    private final List<MtApproveAB> beans = new ArrayList<>();
    private MaintenanceApproveAdapter adapter;
    /**
     * Last page that loaded successfully; load-more asks for currentIndex + 1.
     */
    private int currentIndex = 1;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * @param examType 2 待使用单位签字，1 待维保单位签字
     */
    public static void startForWb(Context context, int sourceType, int examType) {
        Intent intent = new Intent(context, MaintenanceApproveActivity.class);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        intent.putExtra(KEY_EXAM_TYPE, examType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParamSourceType = getIntent().getIntExtra(KEY_SOURCE_TYPE, 1);
        mParamExamType = getIntent().getIntExtra(KEY_EXAM_TYPE, 2);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        // Only examType 1 gets the maintenance-unit title; every other value shows the user-unit
        // title.
        setTitle(mParamExamType == 1 ? "维保单位审核" : "使用单位审核");
        // Select-all has nothing to do here, and tap, pass and refuse all go to the same openOrder
        // call.
        adapter = new MaintenanceApproveAdapter(beans, new MaintenanceApproveAdapter.Callback() {
            @Override
            public void afterSelectAllItem() {
            }

            @Override
            public void onClickItem(View itemView, int position) {
                openOrder(position);
            }

            @Override
            public void onClickItemPass(View v, int position) {
                openOrder(position);
            }

            @Override
            public void onClickItemRefuse(View v, int position) {
                openOrder(position);
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        // Refresh restarts at page 1, which clears both lists when the response arrives.
        binding.srlRefresh.setOnRefreshListener(layout -> requestList(1));
        binding.srlRefresh.setOnLoadMoreListener(layout -> requestList(currentIndex + 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means an order handled on its review page drops out of the
        // list when the user comes back.
        requestList(1);
    }

    private void openOrder(int position) {
        // The Disposable from the click helper is tracked so that any work it starts stops in
        // onDestroy.
        compositeDisposable.add(CommonOrderClickHelp.onClickWeibaoItem(getActivity(), orders.get(position), false));
    }

    private void requestList(int index) {
        // Requests page index with 20 rows, filtered by the exam and source types taken from the
        // intent.
        compositeDisposable.add(ServerManagerV2.INS.getBullService()
                .getPropertyExamOrderList(index, 20, mParamExamType, mParamSourceType)
                .flatMap(new FlatMapFunction<Pager<CommonOrder>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on both success and error, and stops whichever indicator is active, so
                    // a spinner never stays on after a failure.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    // currentIndex changes only on success, so a failed load-more retries the same
                    // page next time.
                    currentIndex = index;
                    // Page 1 replaces the list, and later pages append to it.
                    if (index == 1) {
                        orders.clear();
                        beans.clear();
                    }
                    // A null page list adds nothing, but the adapter is still refreshed and the
                    // empty view is still updated.
                    if (pager.getList() != null) {
                        for (CommonOrder order : pager.getList()) {
                            orders.add(order);
                            MtApproveAB bean = new MtApproveAB();
                            bean.setPlotName(order.getPlotName());
                            bean.setLiftName(order.getLiftName());
                            bean.setRegisterCode(order.getRegistCode());
                            bean.setSubmitTime(order.getSubTime());
                            bean.setMaintenanceTypeName(order.getMaintTypeName());
                            bean.setMaintenanceStatusName(order.getStatusName());
                            beans.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view follows the full accumulated list, not only this page.
                    binding.llEmpty.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> Toast.makeText(getActivity(), String.format("获取审批列表失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected ActivityMaintenanceApproveViewBinding initBinding(LayoutInflater inflater) {
        return ActivityMaintenanceApproveViewBinding.inflate(inflater);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight so its callback never touches views after destroy.
        compositeDisposable.dispose();
    }
}
