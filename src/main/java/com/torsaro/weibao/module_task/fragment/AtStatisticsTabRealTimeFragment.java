/*
 * Shows one day's attendance summary (a progress ring, clocked/total text and four per-status
 * counts) and a paged member list filtered by the selected status tab. onCreateView sets the date
 * to today, wires the listeners and the list, then fires the summary request and selects the
 * llPunchStatusNone tab, which loads list page 1. Tab clicks change the state/type filter and
 * reset the page to 1, pull-to-refresh reloads page 1, load-more asks for the next page, and
 * picking a date reloads both the summary and page 1. Every subscription goes into
 * compositeDisposable, which initData creates before any request and onDestroyView disposes.
 */
package com.torsaro.weibao.module_task.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.ClockUserInfoDTO;
import com.torsaro.weibao.module_task.activity.AtStatisticsUserInfoActivity;
import com.torsaro.weibao.module_task.adapter.PunchMemberAdapter;
import com.torsaro.weibao.module_task.bean.PunchMemberAB;
import com.torsaro.weibao.module_task.databinding.FragmentAtStatisticsTabRealTimeBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AtStatisticsTabRealTimeFragment extends Fragment {
    private static final String TAG = "AtStatisticsTabRealTime";

    /**
     * Bundle keys written by newInstance and read back in onCreate, so the values survive fragment
     * recreation.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Assigned in onCreateView; every request callback and click handler reads views through it.
     */
    private FragmentAtStatisticsTabRealTimeBinding binding;

    /**
     * The day both requests query, sent as zero-padded year-month-day; starts as today, is
     * replaced by the date picker, and is also passed as yyyy-MM to the member detail screen.
     */
    private LocalDate currentDate;

    /**
     * Holds the summary request, its ring animation and every list request, so disposing it in
     * onDestroyView stops them all.
     */
    private CompositeDisposable compositeDisposable;

    private PunchMemberAdapter punchMemberAdapter;
    /**
     * The same list is handed to the adapter and is then changed in place, each change followed by
     * a notify call; the item click also reads from it by position.
     */
    private ArrayList<PunchMemberAB> punchMemberABS;

    public AtStatisticsTabRealTimeFragment() {
        // Required empty public constructor
    }

    public static AtStatisticsTabRealTimeFragment newInstance(String param1, String param2) {
        AtStatisticsTabRealTimeFragment fragment = new AtStatisticsTabRealTimeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAtStatisticsTabRealTimeBinding.inflate(inflater, container, false);
        // Must run before requestRealTimeData and onClickPunchStatusNone below, because both add
        // to compositeDisposable.
        initData();

        final Context context = binding.getRoot().getContext();

        this.currentDate = LocalDate.now();
        // Month and day are padded to two digits, the same format the requests send to the server.
        binding.tvDateSelect.setText(String.format(Locale.CHINA, "%d-%02d-%02d",
                currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth()));

        binding.llDateSelect.setOnClickListener(v -> onClickDateSelect());

        binding.llPunchStatusNone.setOnClickListener(v -> onClickPunchStatusNone());
        binding.llPunchStatusLate.setOnClickListener(v -> onClickPunchStatusLate());
        binding.llPunchStatusNormal.setOnClickListener(v -> onClickPunchStatusNormal());
        binding.llPunchStatusFieldwork.setOnClickListener(v -> onClickPunchStatusFieldwork());

        // Refresh and load-more only move the page index; the current tab's state/type filter is
        // kept.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentRealTimeUserInfoDataIndex = 1;
            requestRealTimeUserInfoData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            currentRealTimeUserInfoDataIndex += 1;
            requestRealTimeUserInfoData();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvList.setLayoutManager(layoutManager);
        // 添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        Drawable lineDrawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (lineDrawable != null) {
            dividerItemDecoration.setDrawable(lineDrawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);
        punchMemberABS = new ArrayList<>();
        // A tapped row opens the detail screen with that member and the month of currentDate, not
        // the full day.
        punchMemberAdapter = new PunchMemberAdapter(punchMemberABS, (view, position) -> {
            // 跳转到人员详情
            DateTimeFormatter yearMonthFormatter = DateTimeFormat.forPattern("yyyy-MM");
            AtStatisticsUserInfoActivity.start(context, punchMemberABS.get(position),
                    currentDate.toString(yearMonthFormatter));
        });
        binding.rvList.setAdapter(punchMemberAdapter);

        // Summary and list are independent requests; the tab call below highlights the default tab
        // and loads list page 1.
        requestRealTimeData();
        onClickPunchStatusNone();

        return binding.getRoot();
    }

    /**
     * Clears all four tabs so that exactly one stays highlighted after each click handler selects
     * its own.
     */
    private void clearPunchStatusTabSelect() {
        binding.llPunchStatusNone.setSelected(false);
        binding.llPunchStatusLate.setSelected(false);
        binding.llPunchStatusNormal.setSelected(false);
        binding.llPunchStatusFieldwork.setSelected(false);
    }

    private void onClickPunchStatusFieldwork() {
        // 点击外勤
        clearPunchStatusTabSelect();
        binding.llPunchStatusFieldwork.setSelected(true);

        // Filter pairs per tab (state/type): fieldwork null/"2", normal "1"/"1", late "3"/null,
        // none "2"/null; resetting the index to 1 makes the response replace the list instead of
        // appending.
        currentRealTimeUserInfoDataIndex = 1;
        currentRealTimeUserInfoDataState = null;
        currentRealTimeUserInfoDataType = "2";
        requestRealTimeUserInfoData();
    }

    private void onClickPunchStatusNormal() {
        // 点击正常
        clearPunchStatusTabSelect();
        binding.llPunchStatusNormal.setSelected(true);

        currentRealTimeUserInfoDataIndex = 1;
        currentRealTimeUserInfoDataState = "1";
        currentRealTimeUserInfoDataType = "1";
        requestRealTimeUserInfoData();
    }

    private void onClickPunchStatusLate() {
        // 点击迟到
        clearPunchStatusTabSelect();
        binding.llPunchStatusLate.setSelected(true);

        currentRealTimeUserInfoDataIndex = 1;
        currentRealTimeUserInfoDataState = "3";
        currentRealTimeUserInfoDataType = null;
        requestRealTimeUserInfoData();
    }

    // 获取考勤实时统计列表
    private @Nullable String currentRealTimeUserInfoDataState;
    private @Nullable String currentRealTimeUserInfoDataType;
    private int currentRealTimeUserInfoDataIndex = 1;

    private void onClickPunchStatusNone() {
        // 点击未考勤
        clearPunchStatusTabSelect();
        binding.llPunchStatusNone.setSelected(true);

        currentRealTimeUserInfoDataIndex = 1;
        currentRealTimeUserInfoDataState = "2";
        currentRealTimeUserInfoDataType = null;
        requestRealTimeUserInfoData();
    }

    /**
     * Requests one 20-row page for currentDate with the current filters, passing the response
     * through FlatMapFunction before the subscriber builds PunchMemberAB rows from it.
     */
    private void requestRealTimeUserInfoData() {
        final Context context = binding.getRoot().getContext();

        String strDate = String.format(Locale.CHINA, "%d-%02d-%02d",
                currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth());

        Disposable disposable2 = ServerManagerV2.INS.getUserService().getClockStatisticsRealtimeUserInfo(strDate,
                        currentRealTimeUserInfoDataState, currentRealTimeUserInfoDataType,
                        currentRealTimeUserInfoDataIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Both indicators are finished whichever one started the request, on success
                    // or error.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                }).subscribe(pager -> {
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<ClockUserInfoDTO> list = pager.getList();
                    // Throwing inside the success consumer sends RxJava to the error consumer
                    // below, so a page with a missing field shows the error toast and clears the
                    // list.
                    if (index == null || size == null || total == null || list == null) {
                        throw new NullPointerException("考勤实时统计列表为空");
                    }

                    // Page 1 replaces the accumulated rows; later pages are appended.
                    if (index == 1) {
                        punchMemberABS.clear();
                    }
                    // Example: total 45, size 20: index 2 gives 45 - 40 = 5, so load-more stays
                    // on; index 3 gives 45 - 60 = -15, so it is turned off.
                    boolean hasMore = total - index * size > 0;
                    binding.srlRefresh.setEnableLoadMore(hasMore);
                    for (ClockUserInfoDTO item : list) {
                        punchMemberABS.add(new PunchMemberAB(item.getImageUrl(), item.getUserName(),
                                item.getUserPhone(), item.getEmployeeId(), item.getDepartmentName()));
                    }
                    // The empty view follows the accumulated list, so an empty later page keeps
                    // earlier rows visible.
                    if (punchMemberABS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                    if (index == 1) {
                        punchMemberAdapter.notifyDataSetChanged();
                    } else {
                        // New rows start at the old size, e.g. 20 existing plus 20 new inserts
                        // range start 20, count 20.
                        punchMemberAdapter.notifyItemRangeInserted(punchMemberABS.size()-list.size(), list.size());
                    }
                }, err -> {
                    Log.e(TAG, "获取考勤实时统计列表异常", err);
                    Toast.makeText(context, String.format("获取考勤实时统计列表异常(%s)", err.getMessage()),
                            Toast.LENGTH_SHORT).show();

                    // 获取失败，清空列表
                    punchMemberABS.clear();
                    punchMemberAdapter.notifyDataSetChanged();
                });
        compositeDisposable.add(disposable2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once disposed, the composite also disposes anything added later; a recreated view gets a
        // new one through initData.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Loads the day's summary behind the UnableHelper overlay, shown on subscribe and hidden in
     * doFinally on success or error.
     */
    private void requestRealTimeData() {

        Context context = binding.getRoot().getContext();

        String strDate = String.format(Locale.CHINA, "%d-%02d-%02d",
                currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth());

        Disposable disposable = ServerManagerV2.INS.getUserService().getClockStatisticsRealtime(strDate)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(context))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(response -> {
                    // Converts clocked/total into degrees with integer math, e.g. 30 of 40 gives
                    // 30 * 360 / 40 = 270; a zero total yields 0 instead of dividing by zero.
                    int progress = response.getTotalNum() > 0
                            ? response.getClockNum() * 360 / response.getTotalNum() : 0;
                    if (progress > 0) {
                        // Animates the ring: the first tick comes after 50 ms, then one every 5
                        // ms, and take(progress) emits 0 to progress - 1, so 270 ends at 269 after
                        // about 1.4 s.
                        Disposable subscribe = Observable.interval(50, 5, TimeUnit.MILLISECONDS)
                                .take(progress)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(l -> binding.rpvProgress.updateProgress(l));
                        // Added to the composite so destroying the view stops the animation
                        // mid-way.
                        compositeDisposable.add(subscribe);
                    } else {
                        binding.rpvProgress.updateProgress(0);
                    }

                    binding.tvProgress.setText(String.format(Locale.CHINA, "%d/%d", response.getClockNum(), response.getTotalNum()));
                    binding.tvPunchStatusNoneCount.setText(String.valueOf(response.getUnclockNum()));
                    binding.tvPunchStatusLateCount.setText(String.valueOf(response.getLateNum()));
                    binding.tvPunchStatusNormalCount.setText(String.valueOf(response.getNormalNum()));
                    binding.tvPunchStatusFieldworkCount.setText(String.valueOf(response.getOutsideNum()));
                }, err -> {
                    Log.e(TAG, "获取考勤实时统计异常", err);
                    Toast.makeText(context, String.format("获取考勤实时统计异常(%s)", err.getMessage()),
                            Toast.LENGTH_SHORT).show();

                    // On failure the ring, ratio text and all four counts are reset so no figures
                    // from an earlier date stay on screen.
                    binding.rpvProgress.updateProgress(0);
                    binding.tvProgress.setText("-/-");
                    binding.tvPunchStatusNoneCount.setText("0");
                    binding.tvPunchStatusLateCount.setText("0");
                    binding.tvPunchStatusNormalCount.setText("0");
                    binding.tvPunchStatusFieldworkCount.setText("0");
                });
        compositeDisposable.add(disposable);
    }


    /**
     * DatePickerDialog months are 0-based while Joda's are 1-based, hence the -1 here and the +1
     * when building the new LocalDate.
     */
    private void onClickDateSelect() {
        final Context context = binding.getRoot().getContext();
        int selectYear = this.currentDate.getYear();
        int selectMonth = this.currentDate.getMonthOfYear() - 1;
        int selectDay = this.currentDate.getDayOfMonth();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, year, month, day) -> {
                    currentDate = new LocalDate(year, month+1, day);
                    binding.tvDateSelect.setText(String.format(Locale.CHINA, "%d-%02d-%02d",
                            currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth()));
                    // 请求考勤实时统计
                    requestRealTimeData();
                    // 请求考勤实时统计列表
                    currentRealTimeUserInfoDataIndex = 1;
                    requestRealTimeUserInfoData();
                },
                selectYear, selectMonth, selectDay);
        // The buttons are read in the show listener, once the dialog has created them, then
        // recolored.
        datePickerDialog.setOnShowListener(dialog -> {
            int blueColor = ContextCompat.getColor(context, com.torsaro.weibao.module_task.R.color.default_blue_color);
            int borderColor = ContextCompat.getColor(context, com.torsaro.weibao.module_task.R.color.font_hint);
            Button confirmButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE);
            Button cancelButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);
            confirmButton.setTextColor(blueColor);
            cancelButton.setTextColor(borderColor);
        });
        datePickerDialog.show();
    }
}
