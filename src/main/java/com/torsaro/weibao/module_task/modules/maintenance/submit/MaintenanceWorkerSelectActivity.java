package com.torsaro.weibao.module_task.modules.maintenance.submit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.module_task.adapter.MaintenanceWorkerSelectAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceWorkerSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one maintenance worker from a paged, searchable list and returns the choice
 * to the caller as an activity result. initData reads the lift registration code and the
 * preselected user id from the intent and builds the adapter over a shared list; initView wires
 * the toolbar, pull-to-refresh, list and search; requestListData then loads page 1. Refresh,
 * search and clear reset currentIndex to 1, load-more increments it, and each response either
 * replaces or appends to maintWorkerDTOS, which the adapter reads directly.
 */
public class MaintenanceWorkerSelectActivity extends BaseViewBindingActivity<ActivityMaintenanceWorkerSelectBinding> {
    private static final String TAG = "MaintenanceWorkerSelect";

    public static final String KEY_SELECTED_USER_ID = "selected_user_id";
    public static final String KEY_RESULT_WORKER = "result_worker";

    private CompositeDisposable compositeDisposable;
    private MaintenanceWorkerSelectAdapter maintenanceWorkerSelectAdapter;
    private List<MaintWorkerDTO> maintWorkerDTOS;
    private String mRegisterCode;
    private int mParamSelectedUserId;
    /**
     * One-based page number sent with each request; the response handler decides between replacing
     * and appending from the page index the server echoes back, not from this field.
     */
    private int currentIndex = 1;


    @Override
    protected ActivityMaintenanceWorkerSelectBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityMaintenanceWorkerSelectBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView attaches the adapter created in initData, and requestListData
        // needs the disposable container, the list and the views from both.
        initData();
        initView();
        requestListData();
    }

    private void requestListData() {
        String condition = binding.etSearch.getText().toString().trim();


        // Fetches one page of 20 workers matching the trimmed search text for mRegisterCode on the
        // IO scheduler, and handles the result on the main thread.
        Disposable disposal = ServerManagerV2.INS.getUserService()
                .getWbUsers(condition, currentIndex, 20, mRegisterCode)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success and after error alike, so whichever spinner started the
                    // request is stopped.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pageResult -> {

                    Integer curIndex = pageResult.getIndex();
                    Integer pageSize = pageResult.getSize();
                    Integer recordCount = pageResult.getTotal();
                    List<MaintWorkerDTO> maintWorkerDTOList = pageResult.getList();

                    // Throwing inside the success consumer makes RxJava pass the exception to the
                    // error consumer below, so an incomplete page is reported like a network
                    // failure and, on a later page, rolls the page number back.
                    if (curIndex == null || pageSize == null ||
                            recordCount == null || maintWorkerDTOList == null) {
                        throw new NullPointerException("考勤实时统计列表为空");
                    }

                    if (curIndex == 1) {
                        maintWorkerDTOS.clear();
                    }

                    // Records left after this page, e.g. total 45 with size 20: page 2 leaves 5 so
                    // load-more stays on, page 3 leaves -15 and turns it off.
                    int leftCount = recordCount - (curIndex * pageSize);
                    binding.srlRefresh.setEnableLoadMore(leftCount > 0);


                    maintWorkerDTOS.addAll(maintWorkerDTOList);

                    // Checked after appending, so the empty view reflects the whole accumulated
                    // list rather than just this page.
                    if (maintWorkerDTOS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }


                    if (curIndex == 1) {
                        maintenanceWorkerSelectAdapter.notifyDataSetChanged();
                    } else {
                        // New rows start where the old list ended: with 20 rows shown and 20
                        // arriving, the list holds 40 and insertion begins at position 20 with
                        // count 20.
                        maintenanceWorkerSelectAdapter
                                .notifyItemRangeInserted(maintWorkerDTOS.size() - maintWorkerDTOList.size(), maintWorkerDTOList.size());

                    }

                }, e -> {
                    Log.e(TAG, "获取考勤月度统计平均工时列表失败", e);
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; the page number is never taken below 1.
                    if (currentIndex > 1) {
                        currentIndex--;
                    }
                    Toast.makeText(getActivity(), String.format("获取考勤月度统计平均工时列表失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposal);
    }

    private void initData() {
        Intent intent = getIntent();
        mRegisterCode = intent.getStringExtra("bundle_data_key1");
        // Defaults to -1 when the caller passes no preselection; the value is only handed to the
        // adapter through setSelectedUserId.
        mParamSelectedUserId = intent.getIntExtra(KEY_SELECTED_USER_ID, -1);

        compositeDisposable = new CompositeDisposable();
        maintWorkerDTOS = new ArrayList<>();
        // The adapter holds the same list instance that requestListData clears and refills, so
        // only notify calls are needed to update rows; the click callback hands back the row
        // position.
        maintenanceWorkerSelectAdapter = new MaintenanceWorkerSelectAdapter(maintWorkerDTOS, (v, p) -> {
            onClickItem(p);
        });

        maintenanceWorkerSelectAdapter.setSelectedUserId(mParamSelectedUserId);

    }

    private void onClickItem(int pos) {
        // The worker is returned under KEY_RESULT_WORKER with RESULT_OK and the screen closes; pos
        // indexes maintWorkerDTOS, so it must match what the adapter shows.
        MaintWorkerDTO maintWorkerDTO = maintWorkerDTOS.get(pos);

        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT_WORKER, maintWorkerDTO);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        initRefreshView();
        initListView();
        initSearchView();
    }

    private void initSearchView() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changes only toggle the clear button; a search is started only through the
                // search button.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClearSearchButton.setVisibility(View.GONE);
                } else {
                    binding.ivClearSearchButton.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.ivClearSearchButton.setVisibility(View.GONE);
        binding.ivClearSearchButton.setOnClickListener(v -> {
            // Clearing then presses the search button, so the list reloads from page 1 with no
            // filter.
            binding.etSearch.setText("");
            binding.tvSearchButton.performClick();
        });

        binding.tvSearchButton.setOnClickListener(v -> {
            // A new search always starts at page 1 so its response replaces the list instead of
            // appending.
            currentIndex = 1;
            requestListData();
            Utils.softInputFromWindow(getActivity(), false);
        });
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);
        binding.rvList.setAdapter(maintenanceWorkerSelectAdapter);

    }

    private void initRefreshView() {
        // 下拉刷新
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;

            requestListData();
        });
        // 设置支持自动加载更多
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; the error handler decrements it again if this page
            // fails.
            currentIndex++;

            requestListData();
        });
    }
}
