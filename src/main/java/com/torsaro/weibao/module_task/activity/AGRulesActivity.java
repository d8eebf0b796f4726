/*
 * Shows one attendance clock rule, which the caller passes as a ClockSetResponse parcelable under
 * KEY_CLOCK_SET. onCreate must read the extra in initData before initView fills the labels,
 * because initView dereferences it throughout. initView turns the clock-in and clock-out offsets
 * into wall-clock times counted from today's midnight. It turns a comma list of weekday numbers
 * into a custom period label, and parses the address list into PunchSiteAB rows that back a
 * RecyclerView. Tapping a row opens PunchSiteViewActivity with that site's coordinates and the
 * clock distance, which the click listener reads from the clockDistance field that initView sets.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_network.user.response.ClockSetAddressDTO;
import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.module_task.adapter.PunchSiteViewAdapter;
import com.torsaro.weibao.module_task.bean.PunchSiteAB;
import com.torsaro.weibao.module_task.databinding.ActivityAGRulesBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class AGRulesActivity extends BaseViewBindingActivity<ActivityAGRulesBinding> {

    /**
     * Intent extra key under which the starting screen must put the ClockSetResponse parcelable;
     * initData reads only this key.
     */
    public static final String KEY_CLOCK_SET = "clock_set";

    private static final String TAG = "AGRulesActivity";

    private CompositeDisposable compositeDisposable;

    /********************** data *********************/

    // 打卡规则
    private ClockSetResponse mParamClockSetResponse;

    /**
     * Copied from the rule in initView so the site click listener can send it later as the punch
     * scope; it stays null when the rule has none.
     */
    private Integer clockDistance;

    /******************** view *********************/

    private PunchSiteViewAdapter punchSiteAdapter;
    /**
     * This is the same list instance the adapter was built with, so rows appended here appear
     * after notifyDataSetChanged; it is null until initPunchSiteView runs.
     */
    private ArrayList<PunchSiteAB> punchSiteABS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent paramIntent = getIntent();
        mParamClockSetResponse = paramIntent.getParcelableExtra(KEY_CLOCK_SET);
    }

    private void initView() {
        // toolbar
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        // setting data
        String clockSetName = mParamClockSetResponse.getClockSetName();
        String clockPeriodName = mParamClockSetResponse.getClockPeriodName();
        // Both base times are millisecond offsets from midnight, added to today's midnight below.
        Integer clockInBaseTime = mParamClockSetResponse.getClockInBaseTime();
        Integer clockOutBaseTime = mParamClockSetResponse.getClockOutBaseTime();
        clockDistance = mParamClockSetResponse.getClockDistance();
        String clockDistanceName = mParamClockSetResponse.getClockDistanceName();
        String clockPeriodDetail = mParamClockSetResponse.getClockPeriodDetail();
        binding.tvGroupName.setText(clockSetName);

        // 考勤类型
        Integer clockSetType = mParamClockSetResponse.getClockSetType();
        if (clockSetType != null) {
            updateClockSetTypeText(clockSetType);
        }

        // Midnight of today is the base for both offsets; for example, clockInBaseTime 30600000 is
        // 8.5 hours and shows 08:30.
        LocalDate localDate = LocalDate.now();
        LocalDateTime localDateTime = new LocalDateTime(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth(), 0, 0, 0, 0);
        if (clockInBaseTime != null) {
            LocalDateTime clockIn = localDateTime.plusMillis(clockInBaseTime);
            binding.tvPunchOnTimeValue.setText(String.format(Locale.CHINA, "%02d:%02d", clockIn.getHourOfDay(), clockIn.getMinuteOfHour()));
        }
        if (clockOutBaseTime != null) {
            LocalDateTime clockOut = localDateTime.plusMillis(clockOutBaseTime);
            // An offset past 24 hours lands on tomorrow: 97200000 ms is 27 hours, giving 次日 03:00.
            // Under 24 hours the mark is empty and the text starts with a space.
            String nextDayMark = getNextDayMark(clockOut.toDate().getTime());
            binding.tvPunchOffTimeValue.setText(String.format(Locale.CHINA, "%s %02d:%02d", nextDayMark, clockOut.getHourOfDay(), clockOut.getMinuteOfHour()));
        }

        // Set before the custom-period block so this name stays when clockPeriodDetail is empty or
        // holds a non-number.
        binding.tvPunchPeriodValue.setText(clockPeriodName);
        binding.tvPunchScopeValue.setText(clockDistanceName);

        // 自定义： 工作日（一，二，日...）
        try {
            if (!TextUtils.isEmpty(clockPeriodDetail)) {
                StringBuilder builder = new StringBuilder();
                builder.append("自定义(");

                // Each item is a weekday number 1 to 7, with 1 meaning Sunday, so "2,3,4" shows
                // 自定义(一 二 三 ). Spaces around items are trimmed and unknown numbers are skipped.
                String[] periods = clockPeriodDetail.split(",");
                for (String periodItem : periods) {
                    int weekInt = Integer.parseInt(periodItem.trim());
                    appendWeekday(builder, weekInt);
                }

                builder.append(")");
                binding.tvPunchPeriodValue.setText(builder.toString());
            }
        } catch (NumberFormatException e) {
            // A non-numeric item abandons the whole custom label, leaving the period name set
            // above.
            e.printStackTrace();
        }

        // 地址列表
        initPunchSiteView();
        List<ClockSetAddressDTO> addressList = mParamClockSetResponse.getAddressList();
        if (addressList != null) {
            for (ClockSetAddressDTO site : addressList) {
                String lat = site.getLat();
                String lon = site.getLon();

                // Coordinates stay 0 when the string is empty or fails to parse, so the row is
                // still added and the failure is only logged.
                double latitude = 0;
                double longitude = 0;

                if (!TextUtils.isEmpty(lon)) {
                    try {
                        longitude = Double.parseDouble(lon);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, String.format("经度转化失败 lon = %s", lon), e);
                    }
                }

                if (!TextUtils.isEmpty(lat)) {
                    try {
                        latitude = Double.parseDouble(lat);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, String.format("纬度转换失败 lat = %s", lat), e);
                    }
                }

                punchSiteABS.add(new PunchSiteAB(0, site.getLocationName(), site.getAddress(), latitude, longitude));
            }

            // Runs only when the rule carries an address list; otherwise the list stays empty.
            punchSiteAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Must run before any row is added, since it creates the backing list and the adapter that
     * wraps it.
     */
    private void initPunchSiteView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvSiteList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // When this resource is missing, the decoration keeps its default divider drawable.
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        binding.rvSiteList.addItemDecoration(itemDecoration);
        punchSiteABS = new ArrayList<>();
        punchSiteAdapter = new PunchSiteViewAdapter(punchSiteABS, (view, position) -> {
            // The position indexes the same list the adapter shows, so the tapped row's
            // coordinates are read from it.
            PunchSiteAB punchSiteAB = punchSiteABS.get(position);
            if (punchSiteAB == null) {
                return;
            }

            LatLng latLng = new LatLng(punchSiteAB.getLatitude(), punchSiteAB.getLongitude());
            // The distance travels as a string extra and is null when the rule has no distance.
            String punchScope = clockDistance == null ? null : String.valueOf(clockDistance);
            Intent intent = new Intent(binding.getRoot().getContext(), PunchSiteViewActivity.class);
            intent.putExtra("extra_site_latlng", latLng);
            intent.putExtra("extra_punch_scope", punchScope);
            startActivity(intent);
        });

        binding.rvSiteList.setAdapter(punchSiteAdapter);
    }

    /**
     * Returns 次日 only when the instant falls on exactly the day after today in the default time
     * zone; an instant two or more days ahead also gets an empty mark.
     */
    private String getNextDayMark(long millSeconds) {
        LocalDate originDay = LocalDate.now();
        LocalDate needCheckDay = new LocalDate(millSeconds);

        return originDay.plusDays(1).equals(needCheckDay) ? "次日" : "";
    }

    /**
     * Maps type codes 1 to 4 to their labels; any other code leaves the label as the layout set
     * it.
     */
    private void updateClockSetTypeText(@NonNull Integer clockSetType) {
        switch (clockSetType) {
            case 1: // 固定时间上下班
                binding.tvClockSetTypeValue.setText("固定时间上下班");
                break;
            case 2:  // 固定时间上班，下班不固定
                binding.tvClockSetTypeValue.setText("固定时间上班，下班不固定");
                break;
            case 3: // 固定时间下班，上班不固定
                binding.tvClockSetTypeValue.setText("固定时间下班，上班不固定");
                break;
            case 4: // 不固定时间上下班
                binding.tvClockSetTypeValue.setText("不固定时间上下班");
                break;
            default:
                break;
        }
    }

    /**
     * Appends the one-character weekday plus a trailing space, so the last item leaves a space
     * before the closing bracket; numbers outside 1 to 7 add nothing.
     */
    private void appendWeekday(@NonNull StringBuilder buffer, int weekday) {
        switch (weekday) {
            case 1:
                buffer.append("日 ");
                break;
            case 2:
                buffer.append("一 ");
                break;
            case 3:
                buffer.append("二 ");
                break;
            case 4:
                buffer.append("三 ");
                break;
            case 5:
                buffer.append("四 ");
                break;
            case 6:
                buffer.append("五 ");
                break;
            case 7:
                buffer.append("六 ");
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the view binding whose views the rest of this class reaches through binding.
     */
    @Override
    protected ActivityAGRulesBinding initBinding(LayoutInflater inflater) {
        return ActivityAGRulesBinding.inflate(inflater);
    }
}
