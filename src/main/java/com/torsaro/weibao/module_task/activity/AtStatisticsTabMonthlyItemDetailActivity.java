/*
 * Shows a month's paged list of employees for one attendance state and type, using the title,
 * date, state, type and head count passed by start(). onCreate inflates the binding, reads the
 * extras, then initView sets the toolbar title, header text, refresh and load-more listeners, list
 * and empty view before the first request. Each page of ClockUserInfoDTO is converted to
 * PunchMemberAB rows, and tapping a row opens AtStatisticsUserInfoActivity with that member and
 * the date. currentIndex is shared: refresh and the empty-view tap reset it to 1, load-more
 * advances it, and a failed later page rolls it back.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.ClockUserInfoDTO;
import com.torsaro.weibao.module_task.adapter.PunchMemberAdapter;
import com.torsaro.weibao.module_task.bean.PunchMemberAB;
import com.torsaro.weibao.module_task.databinding.ActivityAtStatisticsTabMonthlyItemDetailBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AtStatisticsTabMonthlyItemDetailActivity extends BaseActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_DATE = "date";
    private static final String KEY_STATE = "state";
    private static final String KEY_TYPE = "type";
    private static final String KEY_NUMBER = "number";

    private static final String TAG = "AtStatisticsTabMonthlyI";

    private String mTitle;
    private String mDate;
    private String mState;
    private String mType;
    /**
     * Head count shown in the header; 0 when the extra is absent.
     */
    private int mNumber;

    private int currentIndex = 1;
    private CompositeDisposable compositeDisposable;

    private ArrayList<PunchMemberAB> punchMemberABS;
    private PunchMemberAdapter punchMemberAdapter;

    private ActivityAtStatisticsTabMonthlyItemDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initView and the response handlers, which read its
        // views.
        binding = ActivityAtStatisticsTabMonthlyItemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData creates the CompositeDisposable that requestListData adds to, and initView
        // creates the adapter the response handler notifies, so the request has to come last.
        initData();
        initView();
        requestListData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void requestListData() {
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getClockStatisticsByMonthUserInfo(mDate, mState, mType, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //刷新完成
                    binding.srlRefresh.finishRefresh();
                    // Runs after success, error or disposal, so the spinner of whichever gesture
                    // started the call is always ended.
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    //请求成功
                    Integer pIndex = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<ClockUserInfoDTO> list = pager.getList();

                    // A page missing any paging field or its list is rejected before the rows or
                    // adapter change.
                    if (pIndex == null || size == null || total == null || list == null) {
                        throw new NullPointerException("考勤实时统计列表为空");
                    }

                    if (pIndex == 1) punchMemberABS.clear();

                    // Example: total 20, size 20, page 1 gives 20 - 20 = 0, so load-more is
                    // switched off; total 21 gives 1 and leaves it on.
                    boolean hasNextPage = (total - pIndex * size) > 0;
                    binding.srlRefresh.setEnableLoadMore(hasNextPage);
                    // Each DTO becomes a PunchMemberAB with image, name, phone, employee id and
                    // department, in that constructor order; rows keep only these five values.
                    for (ClockUserInfoDTO clockUserInfoDTO : list) {
                        punchMemberABS.add(new PunchMemberAB(
                                clockUserInfoDTO.getImageUrl(),
                                clockUserInfoDTO.getUserName(),
                                clockUserInfoDTO.getUserPhone(),
                                clockUserInfoDTO.getEmployeeId(),
                                clockUserInfoDTO.getDepartmentName()));
                    }
                    // Judged on the whole accumulated list, so an empty later page does not bring
                    // back the empty view.
                    if (punchMemberABS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                    if (pIndex == 1) {
                        punchMemberAdapter.notifyDataSetChanged();
                    } else {
                        // Rows were appended, so the insert starts at the old size: 40 held after
                        // a page of 20 gives preSize 20.
                        int preSize = punchMemberABS.size() - list.size();
                        punchMemberAdapter.notifyItemRangeInserted(preSize, list.size());
                    }

                }, throwable -> {
                    //请求失败
                    Log.e(TAG, "获取考勤月度统计详细列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取考勤月度统计详细列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    // A failure on the first page clears everything shown; a later page keeps the
                    // shown rows and steps the index back so the same page is requested again.
                    if (currentIndex > 1) {
                        currentIndex--;
                    } else {
                        punchMemberABS.clear();
                        punchMemberAdapter.notifyDataSetChanged();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(KEY_TITLE);
        mDate = intent.getStringExtra(KEY_DATE);
        mState = intent.getStringExtra(KEY_STATE);
        mType = intent.getStringExtra(KEY_TYPE);
        mNumber = intent.getIntExtra(KEY_NUMBER, 0);

        compositeDisposable = new CompositeDisposable();
        punchMemberABS = new ArrayList<>();
    }

    private void initView() {

        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // getSupportActionBar can return null, so the title is set only when a bar exists.
            actionBar.setTitle(mTitle);
        }

        /* 设置标题日期信息 */
        binding.tvDateInfo.setText(String.format(Locale.CHINA, "%s %s%d人", mDate, mTitle, mNumber));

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

        /* 初始化列表 */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) dividerItemDecoration.setDrawable(drawable);

        binding.rvList.addItemDecoration(dividerItemDecoration);
        // Replaces the list made in initData; this instance is the one the adapter, click handler
        // and response handler share.
        punchMemberABS = new ArrayList<>();
        punchMemberAdapter = new PunchMemberAdapter(punchMemberABS, (view, position) -> {
            // position indexes punchMemberABS directly because the adapter was built over this
            // same list.
            PunchMemberAB punchMemberAB = punchMemberABS.get(position);
            AtStatisticsUserInfoActivity.start(getActivity(), punchMemberAB, mDate);
        });
        binding.rvList.setAdapter(punchMemberAdapter);

        binding.llEmpty.setOnClickListener(v -> {
            //点击空状态，手动刷新
            currentIndex = 1;
            requestListData();
        });

    }

    /**
     * Puts all five extras that initData reads, so none falls back to its default.
     */
    public static void start(Context context, String title, String date, String state, String type, int number) {
        Intent intent = new Intent(context, AtStatisticsTabMonthlyItemDetailActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DATE, date);
        intent.putExtra(KEY_STATE, state);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_NUMBER, number);
        context.startActivity(intent);
    }
}
