/*
 * Shows one month's attendance clock statistics as a list and lets the user pick another month.
 * onCreateView builds the list and sends the first request for the current month.
 * requestStatisticsDataByMonth then fetches that month's totals off the main thread and rebuilds
 * seven rows from them. The month is held in currentDate: the picker callback replaces it before
 * requesting again, and the row click handler reads it so the detail screens get the same month.
 * Every request is tracked in compositeDisposable, which is created for each view and disposed in
 * onDestroyView.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.activity.AtStatisticsTabMonthlyAvgHoursActivity;
import com.torsaro.weibao.module_task.activity.AtStatisticsTabMonthlyItemDetailActivity;
import com.torsaro.weibao.module_task.adapter.StatisticsMonthlyAdapter;
import com.torsaro.weibao.module_task.bean.StatisticsMonthlyAB;
import com.torsaro.weibao.module_task.databinding.FragmentAtStatisticsTabMonthlyBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.LocalDate;

public class AtStatisticsTabMonthlyFragment extends Fragment {

    private static final String TAG = "AtStatisticsTabMonthlyF";

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private FragmentAtStatisticsTabMonthlyBinding binding;
    /**
     * Holds every in-flight request subscription. It is replaced on each onCreateView through
     * initData and disposed in onDestroyView, which stops callbacks from reaching a destroyed
     * view's binding.
     */
    private CompositeDisposable compositeDisposable;

    private StatisticsMonthlyAdapter statisticsMonthlyAdapter;
    /**
     * Rows shown by the adapter. The fragment mutates this list in place and then notifies the
     * adapter, and the click handler indexes into it by adapter position.
     */
    private ArrayList<StatisticsMonthlyAB> statisticsMonthlyABS;

    /**
     * The month being shown and requested. Only its year and month are ever formatted. It holds
     * today on the first view and the first day of the chosen month after a pick.
     */
    private LocalDate currentDate;

    public AtStatisticsTabMonthlyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AtStatisticsTabMonthlyFragment.
     */
    public static AtStatisticsTabMonthlyFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle because the framework recreates fragments through the empty
        // constructor and restores only the arguments.
        AtStatisticsTabMonthlyFragment fragment = new AtStatisticsTabMonthlyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the constructor instead of
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAtStatisticsTabMonthlyBinding.inflate(inflater, container, false);
        // Must run before the requestStatisticsDataByMonth call at the end of this method, which
        // adds its subscription to the composite created here.
        initData();

        Context context = binding.getRoot().getContext();

        // Set before the first request and before the click handler can read it. The day is
        // ignored, and %02d pads the month, so month 3 prints as 03.
        currentDate = LocalDate.now();
        binding.tvDateSelect.setText(String.format(Locale.CHINA, "%d-%02d", currentDate.getYear(),
                currentDate.getMonthOfYear()));
        binding.llDateSelect.setOnClickListener(view -> onClickDateSelect());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The drawable comes from the base library's resources. If it is missing, the decoration
        // keeps its default divider.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);

        statisticsMonthlyABS = new ArrayList<>();
        // Routes by each row's type field rather than its position, so the row order chosen in the
        // request callback can change without breaking navigation. The month is formatted from
        // currentDate at click time, so it matches the month whose data is on screen after any
        // picker change.
        statisticsMonthlyAdapter = new StatisticsMonthlyAdapter(statisticsMonthlyABS, (view, position) -> {
            StatisticsMonthlyAB statisticsMonthlyAB = statisticsMonthlyABS.get(position);
            String currentMonth = String.format(Locale.CHINA, "%d-%02d", currentDate.getYear(),
                    currentDate.getMonthOfYear());
            switch (statisticsMonthlyAB.getType()) {
                case 0:
                    AtStatisticsTabMonthlyItemDetailActivity.start(context, statisticsMonthlyAB.getTitle(),
                            currentMonth, "3", null,
                            statisticsMonthlyAB.getNum());
                    break;
                case 1:
                    AtStatisticsTabMonthlyItemDetailActivity.start(context, statisticsMonthlyAB.getTitle(),
                            currentMonth, "4", null,
                            statisticsMonthlyAB.getNum());
                    break;
                case 2:
                    AtStatisticsTabMonthlyItemDetailActivity.start(context, statisticsMonthlyAB.getTitle(),
                            currentMonth, "2", null,
                            statisticsMonthlyAB.getNum());
                    break;
                case 3:
                    AtStatisticsTabMonthlyItemDetailActivity.start(context, statisticsMonthlyAB.getTitle(),
                            currentMonth, "6", null,
                            statisticsMonthlyAB.getNum());
                    break;
                // Type 4 is the only case that leaves the fourth argument null and passes its code
                // in the fifth.
                case 4:
                    AtStatisticsTabMonthlyItemDetailActivity.start(context, statisticsMonthlyAB.getTitle(),
                            currentMonth, null, "2",
                            statisticsMonthlyAB.getNum());
                    break;
                case 5:
                    AtStatisticsTabMonthlyItemDetailActivity.start(context, statisticsMonthlyAB.getTitle(),
                            currentMonth, "5", null,
                            statisticsMonthlyAB.getNum());
                    break;
                // The average-hours row opens its own screen and passes the hours value instead of
                // a number from getNum.
                case 6:
                    AtStatisticsTabMonthlyAvgHoursActivity.start(context,
                            statisticsMonthlyAB.getTitle(), currentMonth,
                            statisticsMonthlyAB.getAverageHours());
                    break;
                // Any type code not handled above only shows a not-supported toast.
                default:
                    Toast.makeText(context, "暂不支持此类型", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        binding.rvList.setAdapter(statisticsMonthlyAdapter);

        // Tapping the empty view retries the request for the month currently in currentDate.
        binding.llEmpty.setOnClickListener(v -> requestStatisticsDataByMonth());

        requestStatisticsDataByMonth();
        return binding.getRoot();
    }

    private void initData(){
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        // The composite is null only if onCreateView never ran. After dispose, RxJava disposes
        // anything later added to it, which is why initData builds a fresh one for each new view.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void requestStatisticsDataByMonth() {
        // The context comes from the current binding, so this method needs onCreateView to have
        // run first.
        Context context = binding.getRoot().getContext();

        String datePattern = "%d-%02d";
        String targetMonth = String.format(Locale.CHINA, datePattern,
                currentDate.getYear(), currentDate.getMonthOfYear());
        // subscribeOn moves the call to the IO pool, and observeOn returns the result to the main
        // thread, where both callbacks touch views. UnableHelper.Ins.show runs on subscribe and
        // hide runs in doFinally, which RxJava calls after success, error or disposal, so every
        // show gets a matching hide.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getClockStatisticsByMonth(targetMonth)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(context))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(clockStatisticsByMonthResponse -> {
                    // The list is cleared first so a retry or a new month replaces the rows
                    // instead of appending. The average row goes first, followed by types 0 to 5.
                    statisticsMonthlyABS.clear();
                    // Only this row uses the four-argument constructor to carry the average hours
                    // value. The other six pass the response's per-category number.
                    StatisticsMonthlyAB avgHours =
                            new StatisticsMonthlyAB(6, "平均工时", 0, clockStatisticsByMonthResponse.getAvgHours());
                    StatisticsMonthlyAB late =
                            new StatisticsMonthlyAB(0, "迟到", clockStatisticsByMonthResponse.getLateNum());
                    StatisticsMonthlyAB leave =
                            new StatisticsMonthlyAB(1, "早退", clockStatisticsByMonthResponse.getLeaveNum());
                    StatisticsMonthlyAB lack =
                            new StatisticsMonthlyAB(2, "缺卡", clockStatisticsByMonthResponse.getLackNum());
                    StatisticsMonthlyAB noclock =
                            new StatisticsMonthlyAB(3, "旷工", clockStatisticsByMonthResponse.getNoclockNum());
                    StatisticsMonthlyAB outside =
                            new StatisticsMonthlyAB(4, "外勤", clockStatisticsByMonthResponse.getOutsideNum());
                    StatisticsMonthlyAB ot =
                            new StatisticsMonthlyAB(5, "加班", clockStatisticsByMonthResponse.getOverworkNum());
                    statisticsMonthlyABS.add(avgHours);
                    statisticsMonthlyABS.add(late);
                    statisticsMonthlyABS.add(leave);
                    statisticsMonthlyABS.add(lack);
                    statisticsMonthlyABS.add(noclock);
                    statisticsMonthlyABS.add(outside);
                    statisticsMonthlyABS.add(ot);
                    // A full refresh is used because the whole list was rebuilt.
                    statisticsMonthlyAdapter.notifyDataSetChanged();
                    if (statisticsMonthlyABS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    // On failure the old month's rows are cleared so stale numbers never sit under
                    // a new month label. The empty view is then revealed so the user can tap to
                    // retry.
                    Log.e(TAG, "获取考勤月度统计列表异常", throwable);
                    String errorMsg = String.format("获取考勤月度统计列表异常(%s)",
                            throwable.getMessage());
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    statisticsMonthlyABS.clear();
                    statisticsMonthlyAdapter.notifyDataSetChanged();
                    binding.llEmpty.setVisibility(View.VISIBLE);
                });
        // Registered so onDestroyView can cancel a request that is still running.
        compositeDisposable.add(disposable);
    }

    private void onClickDateSelect() {
        // Presets the picker to the first day of the shown month, so the preset value depends only
        // on year and month.
        LocalDate localDateCurrent = new LocalDate(currentDate.getYear(),
                currentDate.getMonthOfYear(), 1);
        // The upper limit is now plus ten 365-day years. 365*24*60*60 = 31,536,000 still fits in
        // an int, and multiplying by 1000L switches to long arithmetic. That gives 31,536,000,000
        // ms per year and 315,360,000,000 ms for ten.
        TimePickerDialog.Builder dateBuilder = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> {
                    // Joda converts the chosen instant to a date in the default time zone, and the
                    // result is then normalised to day 1 before being stored.
                    LocalDate localDate = new LocalDate(millSeconds);
                    currentDate = new LocalDate(localDate.getYear(),
                            localDate.getMonthOfYear(), 1);
                    binding.tvDateSelect.setText(String.format(Locale.CHINA, "%d-%02d",
                            currentDate.getYear(), currentDate.getMonthOfYear()));
                    // currentDate and the label are updated before this call because the request
                    // reads currentDate to build its month string.
                    requestStatisticsDataByMonth();
                })
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + (365 * 24 * 60 * 60 * 1000L * 10L))
                .setCurrentMillseconds(localDateCurrent.toDate().getTime())
                .setThemeColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.default_blue_color))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12);
        TimePickerDialog timePickerDialog = dateBuilder.build();
        // Shown through the child fragment manager so the dialog is tied to this fragment. The tag
        // identifies the dialog instance in that manager.
        timePickerDialog.show(getChildFragmentManager(), "month_select");
    }
}
