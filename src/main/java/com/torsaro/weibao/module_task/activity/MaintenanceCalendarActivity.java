/*
 * Shows a month grid of day cells and, under it, the paged maintenance orders for the selected
 * day, with status tags and in-service/out-of-service filters. The selected Calendar is the single
 * shared state: selectDate copies a new day into it and redraws the grid, and requestList reads it
 * to build the query. Each list response also carries per-status counts, which rebuild the
 * horizontal status tags. A tag click, a filter toggle, a refresh or an action from the
 * more-actions popup all reload page 1, and a generation counter drops responses that arrive after
 * a newer request has started. Tapping an order opens it through CommonOrderClickHelp, and the
 * overflow button passes it to MaintenanceOrderMoreActions.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.response.MaintOrderStatusBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.TaskAdapterV4;
import com.torsaro.weibao.module_task.adapter.TodayMaintenanceStateAdapter;
import com.torsaro.weibao.module_task.bean.TodayMaintenanceStateBean;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceCalendarBinding;
import com.torsaro.weibao.module_task.databinding.ContentMaintenanceCalendarBinding;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.modules.maintenance.MaintenanceOrderMoreActions;
import com.torsaro.weibao.module_task.modules.maintenance.MaintRelativeEntityConvertHelp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 维保日历：按月显示日期，选中一天列出当天的维保单（分页），点击按状态进入处理页面；也可去待保养电梯。
 */
@Route(path = "/task/MaintenanceCalendarActivity")
public class MaintenanceCalendarActivity extends BaseActivity {
    /**
     * Rows per page for both refresh and load-more.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Parses the optional calendar_date extra and formats the request date. It is only used on the
     * main thread, because the request arguments are built before subscribeOn.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private ContentMaintenanceCalendarBinding content;
    /**
     * The selected day; DayAdapter reads it to lay out the grid and highlight a cell.
     */
    private final Calendar selected = Calendar.getInstance();
    private final List<CommonOrder> orders = new ArrayList<>();
    private TaskAdapterV4 adapter;
    private MaintenanceOrderMoreActions moreActions;
    private DayAdapter dayAdapter;
    private final List<TodayMaintenanceStateBean> stateBeans = new ArrayList<>();
    private TodayMaintenanceStateAdapter stateAdapter;
    /**
     * Last page applied, so load-more requests currentIndex + 1.
     */
    private int currentIndex = 1;
    /**
     * Increased for each request. A response applies only if its captured value still matches, so
     * after day 5 and then day 6 are tapped quickly, the late answer for day 5 (generation 1
     * against 2) is ignored.
     */
    private int requestGeneration;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMaintenanceCalendarBinding binding = ActivityMaintenanceCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("维保日历");
        // The list, filters and calendar sit in an included layout, which is bound separately from
        // the root binding.
        content = ContentMaintenanceCalendarBinding.bind(findViewById(R.id.lay_content));
        content.rvState.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 状态标签：来自列表应答的 statusStatistics，点击按该状态重新加载第一页（同今日维保）
        stateAdapter = new TodayMaintenanceStateAdapter(stateBeans, (view, position) -> requestList(1));
        content.rvState.setAdapter(stateAdapter);
        // The filter panel is shown while checkFilter is checked and hidden when it is unchecked.
        content.checkFilter.setOnClickListener(v -> {
            content.checkFilter.toggle();
            content.layFilter.getRoot().setVisibility(content.checkFilter.isChecked() ? View.VISIBLE : View.GONE);
        });
        // Each checkbox is toggled by hand before the reload, so requestList reads the new checked
        // state.
        content.layFilter.inState.setOnClickListener(v -> {
            content.layFilter.inState.toggle();
            requestList(1);
        });
        content.layFilter.outState.setOnClickListener(v -> {
            content.layFilter.outState.toggle();
            requestList(1);
        });
        // Seven columns, one for each weekday, with Sunday first to match DayAdapter.offset.
        content.rvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        dayAdapter = new DayAdapter();
        content.rvCalendar.setAdapter(dayAdapter);
        content.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAdapterV4(orders, new TaskAdapterV4.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                compositeDisposable.add(CommonOrderClickHelp.onClickWeibaoItem(getActivity(), orders.get(position), false));
            }

            @Override
            public void onClickItemMore(View view, int position) {
                // The popup actions come from the tapped order's own state, and the popup works on
                // the same orders list by position.
                moreActions.showMorePopupWindow(view, position, CommonOrderClickHelp.getWeibaoActions(orders.get(position), 0));
            }
        }, 0);
        content.rvList.setAdapter(adapter);
        // Shares the orders list and the disposable bag, and reloads page 1 after an action
        // completes so the list shows the server's new state.
        moreActions = new MaintenanceOrderMoreActions(this, orders, content.rvList, stateAdapter, compositeDisposable, v -> requestList(1));
        content.srlRefresh.setOnRefreshListener(layout -> requestList(1));
        content.srlRefresh.setOnLoadMoreListener(layout -> requestList(currentIndex + 1));
        content.ivBtnToday.setOnClickListener(v -> selectDate(Calendar.getInstance()));
        // DatePickerDialog months are zero-based, like Calendar.MONTH, so they pass straight
        // through, and the dialog opens on the currently selected date.
        content.clDateSelectArea.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            selectDate(c);
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)).show());
        content.clWaitMaintLift.setOnClickListener(v -> WaitMaintenanceLiftActivity.start(this, 2, 2));
        // 打开时显示的日期（"calendar_date"，yyyy-MM-dd），没有时为今天
        String calendarDate = getIntent().getStringExtra("calendar_date");
        if (calendarDate != null) {
            try {
                // If parsing fails, a toast is shown and selected stays at the current date.
                selected.setTime(dateFormat.parse(calendarDate));
            } catch (java.text.ParseException e) {
                CustomToast.showToast("日期格式错误:" + calendarDate);
            }
        }
        // Runs the same path as a user pick, so the header, grid and first page load from the
        // start date.
        selectDate(selected);
    }

    private void selectDate(Calendar c) {
        // Copies the time instead of keeping the caller's Calendar, so later changes to c never
        // shift the selection.
        selected.setTimeInMillis(c.getTimeInMillis());
        content.tvYear.setText(String.format(Locale.CHINA, "%d年", selected.get(Calendar.YEAR)));
        content.tvMonth.setText(String.format(Locale.CHINA, "%d月", selected.get(Calendar.MONTH) + 1));
        // The grid recomputes its leading blanks and day count, because the month may have
        // changed.
        dayAdapter.notifyDataSetChanged();
        // Clearing the tag makes the next request use the default status; its response then
        // selects the first tag again.
        stateAdapter.setCurrentSelectItemPosition(-1);
        requestList(1);
    }

    private void requestList(int page) {
        // 选中的状态标签（未选时为待处理 "0"），在保/脱保筛选同今日维保：都选或都不选为 0，只选在保 2，只选脱保 1
        int selectedState = stateAdapter.getCurrentSelectItemPosition();
        // The range check covers a position left over from an older tag list.
        TodayMaintenanceStateBean state = selectedState >= 0 && selectedState < stateBeans.size() ? stateBeans.get(selectedState) : null;
        boolean in = content.layFilter.inState.isChecked();
        boolean out = content.layFilter.outState.isChecked();
        int isOnLine = in == out ? 0 : in ? 2 : 1;
        final int generation = ++requestGeneration;
        compositeDisposable.add(ServerManagerV2.INS.getBullService()
                .getMaintOrderPageList(dateFormat.format(selected.getTime()), state == null ? "0" : state.getStatus(), page, PAGE_SIZE, null, null, null,
                        state != null && state.isNearBy(), 1, isOnLine)
                .flatMap(new FlatMapFunction<>())
                .map(response -> {
                    if (response.getList() != null) {
                        MaintRelativeEntityConvertHelp.combineLocalState(response.getList());
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    content.srlRefresh.finishRefresh();
                    content.srlRefresh.finishLoadMore();
                })
                .subscribe(response -> {
                    // A stale response is discarded, but doFinally has already stopped the
                    // indicators.
                    if (generation != requestGeneration) {
                        return;
                    }
                    currentIndex = page;
                    // Tags are rebuilt only when the response includes statistics; otherwise the
                    // old tags and counts stay.
                    if (response.getStatusStatistics() != null) {
                        stateBeans.clear();
                        for (MaintOrderStatusBean bean : response.getStatusStatistics()) {
                            stateBeans.add(new TodayMaintenanceStateBean(bean.getStatusName(), bean.getStatus(), bean.getNum(), bean.isNearBy()));
                        }
                        // With no tag selected, the first tag becomes current, so the next request
                        // sends that tag's status instead of the default.
                        if (stateAdapter.getCurrentSelectItemPosition() == -1 && !stateBeans.isEmpty()) {
                            stateAdapter.setCurrentSelectItemPosition(0);
                        }
                        stateAdapter.notifyDataSetChanged();
                    }
                    // Page 1 replaces the orders, and later pages append to them.
                    if (page == 1) {
                        orders.clear();
                    }
                    if (response.getList() != null) {
                        orders.addAll(response.getList());
                    }
                    adapter.notifyDataSetChanged();
                    content.llEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    // The empty text is set each time, so it is correct even if the layout text
                    // differs.
                    content.tvEmpty.setText("当天没有维保单");
                }, throwable -> CustomToast.showToast(String.format("获取维保单失败(%s)", throwable.getMessage()))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from pages opened by a popup action are passed to moreActions so it can finish
        // the action.
        moreActions.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * 所选月份的日期格子：月初前按星期补空格，选中的日期高亮，点击选中该日。
     */
    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Number of blank cells before day 1, with Sunday-first weeks: a month starting on
         * Wednesday gives DAY_OF_WEEK 4 minus SUNDAY 1 = 3, so positions 0 to 2 are blank and
         * position 3 is day 1.
         */
        private int offset() {
            Calendar first = (Calendar) selected.clone();
            first.set(Calendar.DAY_OF_MONTH, 1);
            return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Day cells are plain TextViews with no layout file, so the holder needs no view
            // lookups.
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 8, 0, 8);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            // Position 3 with offset 3 gives day 1; any position before the offset gives 0 or
            // less.
            int day = position - offset() + 1;
            if (day < 1) {
                // Recycled views may still hold an earlier day's text, listener and highlight, so
                // a blank cell has to reset all three.
                tv.setText("");
                tv.setOnClickListener(null);
                tv.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            tv.setText(String.valueOf(day));
            // Only the day number is compared, which is correct because the grid always shows the
            // selected month.
            boolean isSelected = day == selected.get(Calendar.DAY_OF_MONTH);
            tv.setBackgroundColor(isSelected ? 0xFF3C8CF0 : Color.TRANSPARENT);
            tv.setTextColor(isSelected ? Color.WHITE : 0xFF333333);
            tv.setOnClickListener(v -> {
                // Cloning keeps the year and month and changes only the day, and selectDate then
                // copies the clone into selected.
                Calendar c = (Calendar) selected.clone();
                c.set(Calendar.DAY_OF_MONTH, day);
                selectDate(c);
            });
        }

        @Override
        public int getItemCount() {
            // Blanks plus days in the month: offset 3 and 30 days gives 33 cells, so the last row
            // is partly filled.
            return offset() + selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }
}
