/*
 * Shows one member's monthly attendance summary: a header with avatar, name and department, a
 * month selector, and a list of statistic sections, each holding per-day entries. The month comes
 * from the yyyy-MM argument or the current date. Creating the view, picking a new month, or
 * tapping the empty view each calls requestPersonalData. That method fetches the month off the
 * main thread and refills, in place, the list the adapter draws from. Tapping an entry that
 * carries an image or remark opens a remark dialog, and every request is tracked in a
 * CompositeDisposable that is disposed when the view is destroyed.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.AvgHourItemDTO;
import com.torsaro.weibao.lib_network.user.response.ClockStatisticsPersonalResponse;
import com.torsaro.weibao.lib_network.user.response.OutSideDTO;
import com.torsaro.weibao.module_task.adapter.StatisticsMineAdapter;
import com.torsaro.weibao.module_task.bean.PunchMemberAB;
import com.torsaro.weibao.module_task.bean.StatisticsMineAB;
import com.torsaro.weibao.module_task.bean.StatisticsMineDateAB;
import com.torsaro.weibao.module_task.databinding.FragmentAtStatisticsTabMineBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 考勤统计TAB我的界面
 */
public class AtStatisticsTabMineFragment extends Fragment {

    private static final String TAG = "AtStatisticsTabMineFrag";
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two places must use the
     * same keys.
     */
    private static final String ARG_PARAM_PUNCH_MEMBER = "param_punch_member";
    private static final String ARG_PARAM_SELF = "param_self";
    private static final String ARG_PARAM_DATE = "param_date";

    private PunchMemberAB mParamPunchMember;
    /**
     * When true, the request is sent without an employee id and the call and chat icons are
     * hidden.
     */
    private boolean mParamSelf;
    /**
     * Month to open on, expected as yyyy-MM; an empty or unparsable value falls back to the
     * current month.
     */
    private String mParamDate;

    private FragmentAtStatisticsTabMineBinding binding;
    /**
     * Created through initData at the start of onCreateView and disposed in onDestroyView, so each
     * new view gets a fresh set.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The adapter and its click listener hold this same instance, so it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<StatisticsMineAB> statisticsMineABS;
    private StatisticsMineAdapter statisticsMineAdapter;
    /**
     * Only year and month are read from it; the picker stores day 1, while the fallback keeps
     * today's day, which affects neither the label nor the request.
     */
    private LocalDate currentDate;

    /**
     * Packs the member, the self flag and the yyyy-MM month into arguments so they survive
     * fragment re-creation; onCreateView needs the member to be present.
     */
    public static AtStatisticsTabMineFragment newInstance(PunchMemberAB punchMemberAB, boolean isSelf, String date) {
        AtStatisticsTabMineFragment fragment = new AtStatisticsTabMineFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_PUNCH_MEMBER, punchMemberAB);
        args.putBoolean(ARG_PARAM_SELF, isSelf);
        args.putString(ARG_PARAM_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields keep their defaults of null, false and null.
        if (getArguments() != null) {
            mParamPunchMember = getArguments().getParcelable(ARG_PARAM_PUNCH_MEMBER);
            mParamSelf = getArguments().getBoolean(ARG_PARAM_SELF);
            mParamDate = getArguments().getString(ARG_PARAM_DATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAtStatisticsTabMineBinding.inflate(inflater, container, false);
        // The disposable set must exist before requestPersonalData runs at the end of this method.
        initData();
        Context context = binding.getRoot().getContext();

        if (TextUtils.isEmpty(mParamDate)) {
            currentDate = LocalDate.now();
        } else {
            try {
                // The whole string must match yyyy-MM; the parsed date lands on day 1 of that
                // month. Extra text, such as a full date with a day, throws and drops to the
                // current date.
                DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM");
                currentDate = pattern.parseLocalDate(mParamDate);
            } catch (Exception e) {
                e.printStackTrace();
                currentDate = LocalDate.now();
            }
        }
        // %02d pads the month, so month 3 is shown as the year followed by -03, the same form the
        // request sends.
        binding.tvDateSelect.setText(String.format(Locale.CHINA, "%d-%02d",
                currentDate.getYear(), currentDate.getMonthOfYear()));
        binding.llDateSelect.setOnClickListener(view -> onClickDateSelect());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // If the lib_base divider drawable cannot be resolved, the decoration keeps its default
        // divider.
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);
        statisticsMineABS = new ArrayList<>();
        // The listener receives the section position and the entry position inside it. The guards
        // return quietly on a null section, an entry index past the end, or a null entry.
        statisticsMineAdapter = new StatisticsMineAdapter(statisticsMineABS, (view, position, childPosition) -> {
            StatisticsMineAB statisticsMineAB = statisticsMineABS.get(position);
            if (statisticsMineAB == null) {
                return;
            }
            List<StatisticsMineDateAB> dateABList = statisticsMineAB.getDateABList();
            // An index equal to the size is already out of range, hence <=.
            if (dateABList.size() <= childPosition) {
                return;
            }
            StatisticsMineDateAB statisticsMineDateAB = dateABList.get(childPosition);
            if (statisticsMineDateAB == null) {
                return;
            }
            String outSiteImageUrl = statisticsMineDateAB.getOutSiteImageUrl();
            String outSiteRemark = statisticsMineDateAB.getOutSiteRemark();
            // In this class only outside entries are built with image and remark values; entries
            // made from a date string alone reach this check from the other sections.
            if (TextUtils.isEmpty(outSiteImageUrl) && TextUtils.isEmpty(outSiteRemark)) {
                return;
            }
            PunchRemarkDialogFragment instance = PunchRemarkDialogFragment.newInstance(outSiteRemark, outSiteImageUrl);
            // Shown through the child manager so the dialog belongs to this fragment.
            instance.show(getChildFragmentManager(), "outside_remark");

        });
        binding.rvList.setAdapter(statisticsMineAdapter);

        // Tapping the empty view retries the request for the month currently selected.
        binding.llEmpty.setOnClickListener(view -> requestPersonalData());

        // 用户信息部门
        String avatarPath = mParamPunchMember.getAvatarUrl();
        // The avatar is circle-cropped; one default head image serves as placeholder, as error
        // image and for the no-URL case.
        if (!TextUtils.isEmpty(avatarPath)) {
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .placeholder(com.torsaro.weibao.module_task.R.drawable.mine_head_click)
                    .error(com.torsaro.weibao.module_task.R.drawable.mine_head_click)
                    .priority(Priority.LOW);
            Glide.with(context)
                    .load(avatarPath)
                    .apply(requestOptions)
                    .into(binding.ivAvatar);
        } else {
            binding.ivAvatar.setImageResource(com.torsaro.weibao.module_task.R.drawable.mine_head_click);
        }

        binding.tvName.setText(mParamPunchMember.getName());
        binding.tvUnitName.setText(mParamPunchMember.getDepartment());

        // 进入聊天页面
        binding.ivMessage.setOnClickListener(view -> {
            String companyId = LocalCache.getServerCode();
            // 会话ID由服务编码、固定标识和手机号拼接
            String userId = mParamPunchMember.getPhone();
            // The phone number doubles as the user id. Without it no chat id can be built, so a
            // toast is shown instead of navigating.
            if (TextUtils.isEmpty(userId)) {
                Toast.makeText(context, "用户id为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // With server code S and phone P this yields S_WXBWB_P.
            String chatId = String.format("%s_%s_%s", companyId, "WXBWB", userId);
            // Opens the chat screen by ARouter path, passing type 1, the built id and the member's
            // name as title.
            ARouter.getInstance().build("/message/chat_activity")
                    .withInt("chat_info_type", 1)
                    .withString("chat_info_id", chatId)
                    .withString("chat_info_title", mParamPunchMember.getName())
                    .navigation();
        });

        // 进入拨打功能
        binding.ivPhone.setOnClickListener(view -> {
            String phone = mParamPunchMember.getPhone();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(context, "用户号码为空", Toast.LENGTH_SHORT).show();
                return;
            }
            PhoneActionUtil.callOrDial(context, phone);
        });

        // When viewing oneself the contact icons are hidden; their listeners stay attached but a
        // GONE view cannot be tapped.
        if (mParamSelf) {
            binding.ivPhone.setVisibility(View.GONE);
            binding.ivMessage.setVisibility(View.GONE);
        }

        // Initial load for the month resolved above.
        requestPersonalData();
        return binding.getRoot();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels pending requests so their callbacks no longer touch this view's
        // binding.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * 请求考勤统计个人数据
     */
    private void requestPersonalData() {
        // Context comes from the current binding, so this must only run while the view exists.
        Context context = binding.getRoot().getContext();
        String yearMonth = String.format(Locale.CHINA, "%d-%02d",
                currentDate.getYear(), currentDate.getMonthOfYear());

        // Passes a null employee id when viewing oneself, otherwise the member's id. The call runs
        // on the io scheduler and results arrive on the main thread. UnableHelper's indicator is
        // shown on subscribe and hidden in doFinally, which runs after success, error or disposal.
        Observable<ClockStatisticsPersonalResponse> observable = ServerManagerV2.INS.getUserService()
                .getClockStatisticsPersonal(
                        mParamSelf ? null : mParamPunchMember.getEmployeeId(),
                        yearMonth
                )
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(context))
                .doFinally(UnableHelper.Ins::hide);
        Disposable disposable = observable.subscribe(personalResponse -> {
            // The previous month's sections are dropped first, so each result replaces the list
            // rather than appending to it.
            statisticsMineABS.clear();
            float avgHours = personalResponse.getAvgHours(); // 平均时长
            List<AvgHourItemDTO> avgHoursList = personalResponse.getAvgHoursList();
            List<String> normalList = personalResponse.getNormalList();
            List<String> restList = personalResponse.getRestList();// 休息天数
            List<String> lateList = personalResponse.getLateList();// 迟到次数
            List<String> leaveList = personalResponse.getLeaveList();// 早退次数
            List<String> lackList = personalResponse.getLackList();// 缺卡次数
            List<String> noclockList = personalResponse.getNoclockList(); // 旷工次数
            List<OutSideDTO> outsideList = personalResponse.getOutsideList();// 外勤次数
            List<String> overworkList = personalResponse.getOverworkList();

            // Each non-null list becomes one section, always in this fixed order, with codes 1 to
            // 9 set both on the section and on each of its entries. A null list is skipped
            // entirely, while an empty list still yields a section with no entries.
            if (avgHoursList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                for (AvgHourItemDTO avgHourItemDTO : avgHoursList) {
                    // Average hours is the only section whose entries carry an hours value, and
                    // the only section given the overall average as its last argument.
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(avgHourItemDTO.getDateNum());
                    statisticsMineDateAB.setHours(avgHourItemDTO.getHours());
                    statisticsMineDateAB.setType(1);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        1,
                        "平均工时",
                        "小时",
                        false,
                        mineDateABS,
                        avgHours
                ));
            }
            if (normalList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                for (String dateNum : normalList) {
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(dateNum);
                    statisticsMineDateAB.setType(2);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        2,
                        "正常天数",
                        "天",
                        false,
                        mineDateABS
                ));
            }
            if (restList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                for (String dateNum : restList) {
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(dateNum);
                    statisticsMineDateAB.setType(3);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        3,
                        "休息天数",
                        "天",
                        false,
                        mineDateABS
                ));
            }
            if (lateList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                for (String dateNum : lateList) {
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(dateNum);
                    statisticsMineDateAB.setType(4);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        4,
                        "迟到",
                        "次",
                        false,
                        mineDateABS
                ));
            }
            if (leaveList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                for (String dateNum : leaveList) {
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(dateNum);
                    statisticsMineDateAB.setType(5);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        5,
                        "早退",
                        "次",
                        false,
                        mineDateABS
                ));
            }
            if (lackList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                for (String dateNum : lackList) {
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(dateNum);
                    statisticsMineDateAB.setType(6);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        6,
                        "缺卡",
                        "次",
                        false,
                        mineDateABS
                ));
            }
            if (noclockList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                for (String dateNum : noclockList) {
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(dateNum);
                    statisticsMineDateAB.setType(7);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        7,
                        "旷工",
                        "次",
                        false,
                        mineDateABS
                ));
            }
            if (outsideList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                // Outside entries use the four-value constructor with image, address, remark and
                // time, which is what lets the click listener open the remark dialog for them.
                for (OutSideDTO outSideDTO : outsideList) {
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(
                            outSideDTO.getImage(),
                            outSideDTO.getAddress(),
                            outSideDTO.getRemark(),
                            outSideDTO.getTime()
                    );
                    statisticsMineDateAB.setType(8);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        8,
                        "外勤",
                        "次",
                        false,
                        mineDateABS
                ));
            }
            if (overworkList != null) {
                ArrayList<StatisticsMineDateAB> mineDateABS = new ArrayList<>();
                for (String dateNum : overworkList) {
                    StatisticsMineDateAB statisticsMineDateAB = new StatisticsMineDateAB(dateNum);
                    statisticsMineDateAB.setType(9);
                    mineDateABS.add(statisticsMineDateAB);
                }
                statisticsMineABS.add(new StatisticsMineAB(
                        9,
                        "加班",
                        "次",
                        false,
                        mineDateABS
                ));
            }


            // The empty view appears only when all nine lists came back null; otherwise it is
            // hidden.
            statisticsMineAdapter.notifyDataSetChanged();
            if (statisticsMineABS.size() == 0) {
                binding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.llEmpty.setVisibility(View.GONE);
            }
        }, e -> {
            Log.e(TAG, "获取考勤月度统计列表异常", e);
            String errorTip = String.format("获取考勤月度统计列表异常(%s)", e.getMessage());
            Toast.makeText(context, errorTip, Toast.LENGTH_SHORT).show();
            statisticsMineABS.clear();
            statisticsMineAdapter.notifyDataSetChanged();
            binding.llEmpty.setVisibility(View.VISIBLE);
        });

        // Tracking the subscription lets onDestroyView cancel it.
        compositeDisposable.add(disposable);
    }

    /**
     * 点击日期选择
     */
    private void onClickDateSelect() {
        // The picker opens on day 1 of the currently selected month.
        LocalDate localDate = new LocalDate(currentDate.getYear(), currentDate.getMonthOfYear(), 1);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> {
                    // The picked milliseconds are read in the device time zone and reset to day 1
                    // before being stored.
                    LocalDate selectLocalDate = new LocalDate(millSeconds);
                    currentDate = new LocalDate(selectLocalDate.getYear(), selectLocalDate.getMonthOfYear(), 1);
                    // The label changes before the request completes; if the request fails, the
                    // error path clears the list for the new month.
                    binding.tvDateSelect.setText(String.format(Locale.CHINA, "%d-%02d",
                            currentDate.getYear(), currentDate.getMonthOfYear()));
                    requestPersonalData();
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
                .setMaxMillseconds(System.currentTimeMillis() + 365 * 24 * 60 * 60 * 10000L)
                .setCurrentMillseconds(localDate.toDate().getTime())
                .setThemeColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.default_blue_color))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build();
        // Shown through the child manager under its own tag, like the remark dialog.
        mDialogAll.show(getChildFragmentManager(), "month_select");
    }
}
