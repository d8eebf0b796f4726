/*
 * Shows staff who belong to no clock set, loaded page by page from the user service. requestList
 * drives all loading: the first load, pull-to-refresh and a tap on the empty view ask for page 1,
 * while load-more asks for the page after currentIndex. Each response replaces or extends beans
 * before the adapter redraws. Every subscription is held in compositeDisposable, which onDestroy
 * disposes so no response reaches the views after the activity ends.
 */
package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.NoClockSetUserDTO;
import com.torsaro.weibao.module_task.adapter.AGNoGroupStaffAdapter;
import com.torsaro.weibao.module_task.bean.AGNoGroupStaffAB;
import com.torsaro.weibao.module_task.databinding.ActivityAGNoGroupStaffsBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 未加入任何考勤组的人员列表（分页）
 */
public class AGNoGroupStaffsActivity extends BaseViewBindingActivity<ActivityAGNoGroupStaffsBinding> {
    /**
     * Rows requested per page; together with the server total it decides when load-more switches
     * off.
     */
    private static final int PAGE_SIZE = 20;

    private final List<AGNoGroupStaffAB> beans = new ArrayList<>();
    private AGNoGroupStaffAdapter adapter;
    private CompositeDisposable compositeDisposable;
    /**
     * Last page the server confirmed. It changes only on success, so after a failed load-more that
     * showed the error toast, the next attempt asks for the same page again.
     */
    private int currentIndex = 1;

    @Override
    protected ActivityAGNoGroupStaffsBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityAGNoGroupStaffsBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();

        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("无考勤组人员");

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter = new AGNoGroupStaffAdapter(beans, (view, position) -> {
        }));
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestList(1));
        // Asks for the page after the last successful one, e.g. page 3 once pages 1 and 2 have
        // loaded.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestList(currentIndex + 1));
        binding.llEmpty.setOnClickListener(v -> requestList(1));

        requestList(1);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so no callback touches binding after the activity is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void requestList(int index) {
        // The request runs on the io scheduler and its results are observed on the main thread,
        // which is required because the callbacks change views.
        compositeDisposable.add(ServerManagerV2.INS.getUserService()
                .queryNoClockSetUsers(index, PAGE_SIZE)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success or error alike, so whichever indicator was spinning,
                    // refresh or load-more, is always stopped.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    // Falls back to the requested index when the server leaves the page index out.
                    currentIndex = pager.getIndex() == null ? index : pager.getIndex();
                    // Clearing waits until page 1 actually arrives, so the old rows stay visible
                    // during a refresh and remain if it fails.
                    if (currentIndex == 1) {
                        beans.clear();
                    }
                    if (pager.getList() != null) {
                        for (NoClockSetUserDTO dto : pager.getList()) {
                            AGNoGroupStaffAB ab = new AGNoGroupStaffAB();
                            ab.setAvatarUrl(dto.getHeadPic());
                            ab.setName(dto.getUserName());
                            ab.setDetail(dto.getDepartmentName());
                            beans.add(ab);
                        }
                    }
                    Integer total = pager.getTotal();
                    // Load-more stays on only while the server reports a total larger than what is
                    // loaded; a missing total turns it off. With PAGE_SIZE 20 and a total of 45,
                    // pages 1 and 2 leave 20 and 40 rows and keep it on, and page 3 brings 45 and
                    // turns it off.
                    binding.srlRefresh.setEnableLoadMore(total != null && beans.size() < total);
                    // Shows the server's total, or the loaded count when the total is missing.
                    binding.tvHint.setText(String.format("共%d人未加入考勤组", total == null ? beans.size() : total));
                    // The empty view, which also reloads page 1 when tapped, appears only when no
                    // rows remain.
                    binding.llEmpty.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                }, throwable -> Toast.makeText(getActivity(), ErrorHandlerUtil.getExceptionTip(throwable, false), Toast.LENGTH_SHORT).show()));
    }
}
