/*
 * Shows one month's paged list of employees with their average working hours, starting from the
 * date and average passed in by start(). onCreate reads the extras, builds the list and adapter,
 * wires pull-to-refresh, load-more and the empty view to requestListData, and sends the first
 * request. All three triggers share currentIndex: refresh and the empty-view tap reset it to 1,
 * load-more advances it, and the response handlers clear, append or roll it back. Tapping a row
 * copies that employee into a PunchMemberAB and opens AtStatisticsUserInfoActivity for the same
 * date.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.AvgHourDTO;
import com.torsaro.weibao.module_task.adapter.AvgHourAdapter;
import com.torsaro.weibao.module_task.bean.PunchMemberAB;
import com.torsaro.weibao.module_task.databinding.ActivityAtStatisticsTabMonthlyAvgHoursBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AtStatisticsTabMonthlyAvgHoursActivity extends BaseViewBindingActivity<ActivityAtStatisticsTabMonthlyAvgHoursBinding> {
    private static final String KEY_TITLE = "title";
    private static final String KEY_DATE = "date";
    private static final String KEY_STATE = "state";
    private static final String KEY_TYPE = "type";
    private static final String KEY_NUMBER = "number";
    /**
     * Keys shared by start() and initData(); an extra that start() does not put reads back as null
     * for strings and 0 for numbers.
     */
    private static final String KEY_AVG_HOUR = "avg_hour";

    private static final String TAG = "AtStatisticsTabMonthlyA";

    private String mTitle;
    private String mDate;
    private String mState;
    private String mType;
    private int mNumber;
    private float mAvgHour;

    /**
     * One-based number of the page to request next, shared by refresh, load-more and the
     * empty-view tap.
     */
    private int currentIndex = 1;
    private CompositeDisposable compositeDisposable;

    /**
     * Owned by this activity and handed to the adapter, so it is changed in place and followed by
     * a notify call rather than replaced.
     */
    private ArrayList<AvgHourDTO> avgHourDTOS;
    private AvgHourAdapter avgHourAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first: initView attaches the adapter it creates, and requestListData
        // adds to the CompositeDisposable it creates.
        initData();
        initView();
        requestListData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a request still in flight so its callbacks are not delivered after the
        // activity is gone.
        compositeDisposable.dispose();
    }

    private void initData() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(KEY_TITLE);
        mDate = intent.getStringExtra(KEY_DATE);
        mState = intent.getStringExtra(KEY_STATE);
        mType = intent.getStringExtra(KEY_TYPE);
        mNumber = intent.getIntExtra(KEY_NUMBER, 0);
        // A missing avg_hour reads as 0f, which the header then shows as 0.00.
        mAvgHour = intent.getFloatExtra(KEY_AVG_HOUR, 0);
        compositeDisposable = new CompositeDisposable();

        avgHourDTOS = new ArrayList<>();
        avgHourAdapter = new AvgHourAdapter(avgHourDTOS, (view, position) -> {
            // position indexes avgHourDTOS directly because the adapter was built over this same
            // list.
            AvgHourDTO avgHourDTO = avgHourDTOS.get(position);
            PunchMemberAB punchMemberAB = new PunchMemberAB();
            punchMemberAB.setEmployeeId(avgHourDTO.getEmployeeId());
            punchMemberAB.setPhone(avgHourDTO.getUserPhone());
            punchMemberAB.setName(avgHourDTO.getUserName());
            punchMemberAB.setDepartment(avgHourDTO.getDepartmentName());
            punchMemberAB.setAvatarUrl(avgHourDTO.getImageUrl());
            AtStatisticsUserInfoActivity.start(getActivity(), punchMemberAB, mDate);
        });

    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        /* 设置标题日期信息 */
        binding.tvDateInfo.setText(String.format(Locale.CHINA, "%s 以下人员平均工时%.2f小时", mDate, mAvgHour));

        initRefreshView();
        initListView();

        binding.llEmpty.setOnClickListener(v -> {
            //点击空状态，手动刷新
            currentIndex = 1;
            requestListData();
        });

    }

    private void initRefreshView() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            //上拉加载更多
            currentIndex++;
            requestListData();
        });
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) dividerItemDecoration.setDrawable(drawable);
        binding.rvList.addItemDecoration(dividerItemDecoration);

        binding.rvList.setAdapter(avgHourAdapter);
    }

    private void requestListData() {
        // Asks for page currentIndex with 20 rows; the call runs on the io scheduler and results
        // come back on the main thread so the handlers can touch views.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getClockStatisticsByMonthAvgHours(mDate, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //刷新完成
                    binding.srlRefresh.finishRefresh();
                    // doFinally stops both the refresh and load-more indicators after success,
                    // error or disposal, so whichever gesture started the call has its spinner
                    // ended.
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    //请求成功
                    Integer pIndex = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<AvgHourDTO> list = pager.getList();

                    // A page missing any paging field or its list is rejected here, before the
                    // list or adapter is touched.
                    if (pIndex == null || size == null || total == null || list == null) {
                        throw new NullPointerException("考勤实时统计列表为空");
                    }

                    // Clearing follows the page number the server reports, so a first page
                    // replaces everything shown.
                    if (pIndex == 1) avgHourDTOS.clear();

                    // Example: total 45, size 20: page 2 gives 45 - 40 = 5 > 0, so load-more stays
                    // on; page 3 gives 45 - 60 < 0 and it is switched off; total 40 on page 2
                    // gives 0, also off.
                    boolean hasNextPage = (total - pIndex * size) > 0;
                    binding.srlRefresh.setEnableLoadMore(hasNextPage);
                    avgHourDTOS.addAll(list);

                    // The empty view depends on the whole accumulated list, so an empty later page
                    // does not show it while earlier rows remain.
                    if (avgHourDTOS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }

                    if (pIndex == 1) {
                        avgHourAdapter.notifyDataSetChanged();
                    } else {
                        // New rows were appended at the end, so the insert starts at the old size:
                        // 20 rows held plus a page of 20 gives 40 - 20 = 20.
                        int preSize = avgHourDTOS.size() - list.size();
                        avgHourAdapter.notifyItemRangeInserted(preSize, list.size());
                    }

                }, throwable -> {
                    //请求失败
                    Log.e(TAG, "获取考勤月度统计平均工时列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取考勤月度统计平均工时列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    // A failed later page keeps the loaded rows and steps the page index back so the
                    // next load-more asks for it again; a failed first page empties the whole list. The
                    // empty view is not shown here, only after the next successful response.
                    if (currentIndex > 1) {
                        currentIndex--;
                        return;
                    }
                    avgHourDTOS.clear();
                    avgHourAdapter.notifyDataSetChanged();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected ActivityAtStatisticsTabMonthlyAvgHoursBinding initBinding(LayoutInflater layoutInflater) {
        // Supplies BaseViewBindingActivity with the view binding inflated from this screen's
        // layout.
        return ActivityAtStatisticsTabMonthlyAvgHoursBinding.inflate(layoutInflater);
    }

    /**
     * Puts only the title, date and average hours; the date is reused for the request and for the
     * per-user screen.
     */
    public static void start(Context context, String title, String date, float avgHour) {
        Intent starter = new Intent(context, AtStatisticsTabMonthlyAvgHoursActivity.class);
        starter.putExtra(KEY_TITLE, title);
        starter.putExtra(KEY_DATE, date);
        starter.putExtra(KEY_AVG_HOUR, avgHour);
        context.startActivity(starter);
    }
}
