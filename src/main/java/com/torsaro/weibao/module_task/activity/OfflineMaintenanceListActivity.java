/*
 * Lists offline maintenance orders saved in the local Room database and reopens them for further
 * work. Each resume reads the orders on an io thread, keeps only those whose number starts with
 * "fmoi_", and rebuilds both the raw order list and the display beans. The subscription is
 * disposed in onPause, so reading starts again each time the screen comes back.
 */
package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.module_task.adapter.MaintenanceOrderAdapter;
import com.torsaro.weibao.module_task.bean.MaintenanceOrderAB;
import com.torsaro.weibao.module_task.databinding.ActivityOfflineMaintenanceListBinding;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 离线维保单：本机保存、尚未提交的离线维保单（单号以 fmoi_ 开头），点击继续处理。
 */
public class OfflineMaintenanceListActivity extends BaseActivity {
    private ActivityOfflineMaintenanceListBinding binding;
    /**
     * Index-aligned with beans, so an adapter position selects the matching order when it is
     * clicked.
     */
    private final List<MaintenanceOrder> orders = new ArrayList<>();
    private final List<MaintenanceOrderAB> beans = new ArrayList<>();
    private MaintenanceOrderAdapter adapter;
    /**
     * Holds only the latest database read; each onResume replaces it, and it is disposed in
     * onPause.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOfflineMaintenanceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("离线维保");
        adapter = new MaintenanceOrderAdapter(beans, 0, new MaintenanceOrderAdapter.Callback() {
            @Override
            public void onClickItem(View v, int position, MaintenanceOrderAB bean) {
                // Tapping the row and tapping its start button both open the order the same way.
                CommonOrderClickHelp.onClickWeibaoItem(getActivity(), orders.get(position), false);
            }

            @Override
            public void onClickItemStart(View v, int position, MaintenanceOrderAB bean) {
                CommonOrderClickHelp.onClickWeibaoItem(getActivity(), orders.get(position), false);
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading again on every resume means orders finished or submitted elsewhere leave the
        // list when the user returns.
        disposable = Observable.fromCallable(() -> MaintDaoAccess.getInstance().getDb().maintDao().loadOrderLikeNo("fmoi_"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOrders, Throwable::printStackTrace);
    }

    private void showOrders(List<MaintenanceOrder> list) {
        // Both lists are cleared and filled together so their positions stay matched.
        orders.clear();
        beans.clear();
        for (MaintenanceOrder order : list) {
            // The prefix is checked again in memory, so only orders whose number starts with
            // "fmoi_" are shown, whatever the query returns.
            if (!order.getOrderNo().startsWith("fmoi_")) {
                continue;
            }
            orders.add(order);
            MaintenanceOrderAB bean = new MaintenanceOrderAB();
            bean.setPlotName(order.getPlotName());
            bean.setLiftName(order.getLiftName());
            bean.setRegisterCode(order.getRegistCode());
            // Offline orders show their start time, under a matching label.
            bean.setTimeLabel("开始时间：");
            bean.setHappenTime(order.getStartTime());
            bean.setErrorCount(order.getErrorCount());
            bean.setMaintenanceTypeName(order.getMaintTypeName());
            bean.setUseUnitName(order.getUseUnitName());
            beans.add(bean);
        }
        adapter.notifyDataSetChanged();
        // The empty view appears when no order passes the prefix filter.
        binding.llEmpty.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setText("暂无离线维保单");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A read still running when the screen pauses is dropped, and its result is never shown.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
