/*
 * Lists the lifts the user can report for and returns the tapped one to the caller as the "lift"
 * extra. Every project in the response is flattened into one SelfRepairLiftAB row per lift.
 * Search, clearing the search and pull-to-refresh all go through requestLifts, which replaces the
 * whole list each time.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_network.bull.response.RepairProjectDTO;
import com.torsaro.weibao.lib_network.bull.response.RepairProjectLiftDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.SelfRepairLiftAdapter;
import com.torsaro.weibao.module_task.bean.SelfRepairLiftAB;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairLiftListBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 自行报修选电梯：按注册码搜索可报修的电梯，点选后以 "lift"（SelfRepairLiftAB）返回
 */
public class SelfRepairLiftListActivity extends BaseActivity {
    private static final String TAG = "SelfRepairLiftList";

    private ActivitySelfRepairLiftListBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private final List<SelfRepairLiftAB> beans = new ArrayList<>();
    private SelfRepairLiftAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelfRepairLiftListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        // The tapped position indexes beans, which the adapter shows one row per entry.
        adapter = new SelfRepairLiftAdapter(beans, (itemView, position) -> {
            Intent data = new Intent();
            data.putExtra("lift", beans.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);

        // The search text is sent as the register code; an empty box loads without one.
        binding.tvSearchButton.setOnClickListener(v -> requestLifts(binding.etSearch.getText().toString()));
        binding.ivClearSearchButton.setOnClickListener(v -> {
            binding.etSearch.setText("");
            // Clearing empties the box and reloads the unfiltered list.
            requestLifts(null);
        });
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestLifts(binding.etSearch.getText().toString()));

        requestLifts(null);
    }

    private void requestLifts(String registerCode) {
        compositeDisposable.add(ServerManagerV2.INS.getBullService()
                .getRepairLiftList(1, 100, TextUtils.isEmpty(registerCode) ? null : registerCode)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.srlRefresh.finishRefresh())
                .subscribe(pager -> {
                    beans.clear();
                    if (pager.getList() != null) {
                        for (RepairProjectDTO project : pager.getList()) {
                            // Projects with a null lift list add no rows.
                            if (project.getLiftInfoDTOList() == null) continue;
                            for (RepairProjectLiftDTO lift : project.getLiftInfoDTOList()) {
                                // Each row keeps the project id with the lift's plot name, lift
                                // name, register code and own number.
                                beans.add(new SelfRepairLiftAB(lift.getProjectId(), lift.getPlotName(), lift.getLiftName(),
                                        lift.getRegisterCode(), lift.getOwnNumber()));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view shows only after a successful response that gave no lifts.
                    binding.llEmpty.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    // On failure the previous rows stay in the list.
                    Log.e(TAG, "获取电梯列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取电梯列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
