package com.torsaro.weibao.module_task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.ui.activity.DictionSelectActivity;
import com.torsaro.weibao.lib_base.ui.bean.DictionSelectBean;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.ClockSetAddressDTO;
import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.module_task.activity.PunchSiteSelectActivity;
import com.torsaro.weibao.module_task.adapter.PunchSiteAdapter;
import com.torsaro.weibao.module_task.bean.PunchSiteAB;
import com.torsaro.weibao.module_task.databinding.FragmentAttendanceTabSettingBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Uses the base class for getClockSetResponse(), mListener and setViewCreated.
 * getClockSetResponse() may be null, and every comparison below then treats the edit as a change.
 */
public class AttendanceTabSettingFragment extends AttendanceTabBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "AttendanceTabSettingF";
    // 允许打卡时段的index
    private static final int REQUEST_CODE_PUNCH_PERIOD = 2000;
    // 允许打卡范围的index
    private static final int REQUEST_CODE_PUNCH_SCOPE = 1000;
    // 添加考勤点index
    private static final int REQUEST_CODE_PUNCH_SITE_ADD = 3000;
    /**
     * Request code for editing an existing site. onActivityResult routes it to
     * onActivityResultForPunchSiteEdit, next to the three codes above.
     */
    private static final int REQUEST_CODE_PUNCH_SITE_EDIT = 4000;

    /**
     * Each flag records whether one group of fields differs from the loaded response or was
     * edited. checkSaveButtonEnable ORs all five, and clearChangeFlags resets them after a
     * successful save.
     */
    private boolean flagPunchPeriodChanged;
    private boolean flagPunchOnChanged;
    private boolean flagPunchOffChanged;
    private boolean flagPunchScopeChanged;
    private boolean flagPunchSiteChanged;

    /**
     * Epoch milliseconds of the chosen times placed on a calendar day, where 0 means not chosen
     * yet and onClickSave rejects it. Clock-out is moved a day later when it would not be after
     * clock-in, e.g. in 22:00 and out 02:00 gives 02:00 tomorrow.
     */
    private long currentPunchOnMillSeconds;
    private long currentPunchOffMillSeconds;

    /**
     * The scope code is the decimal text of the server's integer clock distance, and
     * generateClockSetResponse parses it back with Integer.parseInt.
     */
    private String currentSelectedPunchScopeDictCode;
    private String currentSelectedPunchScopeDictName;

    /**
     * Maps each dictionary row index to its item. The same index is stored in the matching
     * DictionSelectBean and comes back from the selector as the "position" extra.
     */
    private SparseArray<DictionaryItemV2> mPunchScopeDictMap;
    /**
     * Cached selector rows. Once non-empty, a click opens the selector without fetching again.
     */
    private ArrayList<DictionSelectBean> mPunchScopeDictBeans;

    private String currentSelectedPunchPeriodDictCode;
    private String currentSelectedPunchPeriodDictName;

    private SparseArray<DictionaryItemV2> mPunchPeriodDictMap;
    private ArrayList<DictionSelectBean> mPunchPeriodDictBeans;
    /**
     * Custom weekdays for period code "4", stored as 1 to 7 with 1 labelled as Sunday. It is
     * filled from the server's comma list in onCreateView and replaced by
     * updatePunchPeriodCustomList.
     */
    private ArrayList<Integer> punchPeriodCustomList;
    /**
     * Backing list shared with punchSiteAdapter, so each insert, remove or in-place change here is
     * followed by the matching notify call.
     */
    private ArrayList<PunchSiteAB> punchSiteABS;
    private PunchSiteAdapter punchSiteAdapter;
    /**
     * Set by the site add and edit results and run later by updatePunchSiteAddress, once a
     * location name is available. The field keeps the last callback after it runs.
     */
    private PunchSiteLocationNameCallback punchSiteLocationNameCallback;

    /**
     * Holds every request subscription so onDestroy can dispose them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Hands out ids for sites in this view, starting at 0. The edit flow sends an id to
     * PunchSiteSelectActivity and matches the returned one against the list, because positions can
     * shift after a delete.
     */
    private AtomicInteger punchSiteABTempIdGenerator;

    private FragmentAttendanceTabSettingBinding binding;

    private String mParam1;
    private String mParam2;

    public AttendanceTabSettingFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AttendanceTabSettingFragment.
     */
    public static AttendanceTabSettingFragment newInstance(String param1, String param2) {
        AttendanceTabSettingFragment fragment = new AttendanceTabSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentAttendanceTabSettingBinding.inflate(inflater, container, false);
        // initData must run first, since it creates the collections and the id generator that the
        // code below fills.
        initData();
        Context context = binding.getRoot().getContext();

        // With a loaded configuration, its codes and names are copied into the current selection.
        // The later comparisons then start equal, so the save button stays disabled until
        // something is edited.
        if(getClockSetResponse() != null) {
            String punchPeriodName = getClockSetResponse().getClockPeriodName();
            Integer punchOnTimeBase = getClockSetResponse().getClockInBaseTime();
            Integer punchOffTimeBase = getClockSetResponse().getClockOutBaseTime();
            String punchScopeName = getClockSetResponse().getClockDistanceName();
            String punchPeriodDetail = getClockSetResponse().getClockPeriodDetail();
            String punchPeriodTypeValue = getClockSetResponse().getClockPeriod();
            Integer punchScopeValue = getClockSetResponse().getClockDistance();

            currentSelectedPunchPeriodDictCode = punchPeriodTypeValue;
            // The server's integer distance is kept as text so it can be matched against
            // dictionary item codes with TextUtils.equals.
            currentSelectedPunchScopeDictCode = punchScopeValue == null ? null : String.valueOf(punchScopeValue);

            currentSelectedPunchPeriodDictName = punchPeriodName;
            currentSelectedPunchScopeDictName = punchScopeName;

            LocalDate nowLocalDate = LocalDate.now();
            // Midnight of today, from which the server base times are millisecond offsets. For
            // example, a clock-in base of 32400000 gives 09:00 today.
            LocalDateTime nowLocalDateDayStart = new LocalDateTime(nowLocalDate.getYear(), nowLocalDate.getMonthOfYear(), nowLocalDate.getDayOfMonth(), 0, 0, 0, 0);
            if(punchOnTimeBase != null) {
                LocalDateTime punchOnLocalDateTime = nowLocalDateDayStart.plusMillis(punchOnTimeBase);
                currentPunchOnMillSeconds = punchOnLocalDateTime.toDate().getTime();
                binding.tvPunchOnTimeValue.setText(String.format(Locale.CHINA
                        , "%02d:%02d"
                        , punchOnLocalDateTime.getHourOfDay()
                        , punchOnLocalDateTime.getMinuteOfHour()));
            }
            // A clock-out base of 86400000 or more lands on tomorrow. For example, 93600000 gives
            // 02:00 tomorrow, and getNextDayMark then prefixes 次日.
            if(punchOffTimeBase != null) {
                LocalDateTime punchOffLocalDateTime = nowLocalDateDayStart.plusMillis(punchOffTimeBase);
                currentPunchOffMillSeconds = punchOffLocalDateTime.toDate().getTime();

                String nextDayDesc = getNextDayMark();
                binding.tvPunchOffTimeValue.setText(String.format(Locale.CHINA
                        , "%s %02d:%02d"
                        , nextDayDesc
                        , punchOffLocalDateTime.getHourOfDay()
                        , punchOffLocalDateTime.getMinuteOfHour()));
            }

            // The period name is shown first, and the custom block below replaces it only when
            // every detail value parses.
            binding.tvPunchPeriodValue.setText(punchPeriodName);
            binding.tvPunchScopeValue.setText(punchScopeName);
            // 处理自定义打卡时段
            try {
                // The detail is parsed whenever it is non-empty, whatever the period code. A
                // detail of "2, 4,6" gives weekdays [2,4,6] and the label 自定义(一 三 五 ). If a value
                // is not a number, the loop stops there: weekdays parsed so far stay in
                // punchPeriodCustomList and the label keeps the period name.
                if(!TextUtils.isEmpty(punchPeriodDetail)) {
                    StringBuilder customPeriodDesc = new StringBuilder();
                    customPeriodDesc.append("自定义(");
                    String[] customValues = punchPeriodDetail.split(",");
                    for (String customValue : customValues) {
                        int weekday = Integer.parseInt(customValue.trim());
                        punchPeriodCustomList.add(weekday);
                        // 拼接段落描述
                        appenWeekday(customPeriodDesc, weekday);
                    }
                    customPeriodDesc.append(")");
                    binding.tvPunchPeriodValue.setText(customPeriodDesc.toString());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        binding.clPunchPeriod.setOnClickListener((v)-> onClickPunchPeriod());
        binding.clPunchOnTime.setOnClickListener(v -> onClickPunchOnTime());
        binding.clPunchOffTime.setOnClickListener(v -> onClickPunchOffTime());
        binding.clPunchScope.setOnClickListener(v -> onClickPunchScope());
        binding.tvPunchSiteAdd.setOnClickListener(v -> onClickPunchSiteAdd());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.rvSiteList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable lineDrawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if(lineDrawable != null) {
            dividerItemDecoration.setDrawable(lineDrawable);
        }
        binding.rvSiteList.addItemDecoration(dividerItemDecoration);
        // Rebuilt from the response on each view creation, so sites get temp ids in list order
        // starting from the generator's current value.
        punchSiteABS = new ArrayList<>();
        if(getClockSetResponse() != null) {
            List<ClockSetAddressDTO> clockSetAddressDTOList = getClockSetResponse().getAddressList();
            if(clockSetAddressDTOList != null) {
                for (ClockSetAddressDTO clockSetAddressDTO : clockSetAddressDTOList) {
                    String lat = clockSetAddressDTO.getLat();
                    String lon = clockSetAddressDTO.getLon();
                    double latValue = 0d;
                    double lonValue = 0d;
                    // An empty or unparsable coordinate stays 0.0, and the site is still listed
                    // with that value.
                    if(!TextUtils.isEmpty(lon)) {
                        try {
                            lonValue = Double.parseDouble(lon);
                        } catch (NumberFormatException e) {
                            Log.e(TAG, String.format("经度转化失败 lon = %s", lon), e);
                        }
                    }
                    if(!TextUtils.isEmpty(lat)) {
                        try {
                            latValue = Double.parseDouble(lat);
                        } catch (NumberFormatException e) {
                            Log.e(TAG, String.format("纬度转换失败 lat = %s", lat), e);
                        }
                    }

                    punchSiteABS.add(new PunchSiteAB(punchSiteABTempIdGenerator.getAndIncrement()
                            , clockSetAddressDTO.getLocationName()
                            , clockSetAddressDTO.getAddress()
                            , latValue
                            , lonValue));
                }
            }
        }
        // The adapter reports taps by position, and both handlers index punchSiteABS with it.
        punchSiteAdapter = new PunchSiteAdapter(punchSiteABS, new PunchSiteAdapter.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                PunchSiteAB punchSiteAB;
                // The edit request carries the site's temp id rather than the position, because
                // the list can change before the result returns.
                punchSiteAB = punchSiteABS.get(position);
                if(punchSiteAB != null) {
                    double itemLatitude = punchSiteAB.getLatitude();
                    double itemLongitude = punchSiteAB.getLongitude();

                    LatLng latLng = new LatLng(itemLatitude, itemLongitude);
                    Intent intent = new Intent(binding.getRoot().getContext(), PunchSiteSelectActivity.class);
                    intent.putExtra("extra_temp_id", punchSiteAB.getTempId());
                    intent.putExtra("extra_site_latlng", latLng);
                    // Sends the current scope code, which is null when no range has been chosen
                    // yet.
                    intent.putExtra("extra_punch_scope", currentSelectedPunchScopeDictCode);
                    startActivityForResult(intent, REQUEST_CODE_PUNCH_SITE_EDIT);
                }
            }

            @Override
            public void onClickDeleteItem(View view, int position) {
                // Removal happens only after the user confirms in the dialog; dismissing it leaves
                // the list and flags untouched.
                DialogUtil.show(binding.getRoot().getContext(), "确定删除考勤点吗？", v -> {
                    // A confirmed delete marks the sites as changed without comparing the
                    // remaining list with the server's.
                    flagPunchSiteChanged = true;
                    checkSaveButtonEnable();
                    punchSiteABS.remove(position);
                    punchSiteAdapter.notifyItemRemoved(position);
                    if(punchSiteABS.size() > 0) {
                        // Rebinds the rows after the removed one, since each moved up one
                        // position. For example, removing position 1 of 4 leaves 3 rows and
                        // rebinds positions 1 and 2.
                        punchSiteAdapter.notifyItemRangeChanged(position, punchSiteABS.size() - position);
                    }
                }, null);
            }
        });
        binding.rvSiteList.setAdapter(punchSiteAdapter);

        // The empty view and a successful save both report 2 to the listener.
        binding.llEmpty.setOnClickListener(v -> {
            if(mListener != null) {
                mListener.onAttendanceTabFragmentEmptyViewClick(2);
            }
        });

        binding.btnSave.setOnClickListener(v -> onClickSave());
        // The view is marked as created only after the binding and all listeners are set, and
        // onDestroyView clears the mark.
        setViewCreated(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setViewCreated(false);
    }

    /**
     * Checks the fields in screen order and returns at the first gap with a toast, so one message
     * shows per tap and nothing is sent.
     */
    private void onClickSave() {
        Context context = binding.getRoot().getContext();
        if(TextUtils.isEmpty(currentSelectedPunchPeriodDictCode) || TextUtils.isEmpty(currentSelectedPunchPeriodDictName)) {
            Toast.makeText(context, "请选择打卡时段", Toast.LENGTH_SHORT).show();
            return;
        }
        // Code "4" is the custom period, which needs at least one weekday chosen.
        if("4".equals(currentSelectedPunchPeriodDictCode)) {
            if(punchPeriodCustomList.size() == 0) {
                Toast.makeText(context, "请选择自定义打卡时段", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if(currentPunchOnMillSeconds == 0) {
            Toast.makeText(context, "请选择上班时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if(currentPunchOffMillSeconds == 0) {
            Toast.makeText(context, "请选择下班时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(currentSelectedPunchScopeDictCode) || TextUtils.isEmpty(currentSelectedPunchScopeDictName)) {
            Toast.makeText(context, "请选择允许打卡范围", Toast.LENGTH_SHORT).show();
            return;
        }
        if(punchSiteABS.size() == 0) {
            Toast.makeText(context, "请添加考勤地点", Toast.LENGTH_SHORT).show();
            return;
        }

        // Clock-out is moved past clock-in when it is picked, so this catches a clock-in changed
        // afterwards. For example, out 18:00 today and then in set to 19:00 today fails here.
        if(currentPunchOffMillSeconds < currentPunchOnMillSeconds) {
            Toast.makeText(context, "上班时间必须早于下班时间", Toast.LENGTH_SHORT).show();
            return;
        }
        ClockSetResponse clockSetResponse = generateClockSetResponse();
        requestSaveClockSet(context, clockSetResponse);
    }

    /**
     * Builds the save request from the current fields. The checks in onClickSave are its
     * preconditions: non-empty codes, a numeric scope code and non-zero times.
     */
    private ClockSetResponse generateClockSetResponse() {
        List<ClockSetAddressDTO> addressList = new ArrayList<>(punchSiteABS.size());
        for (PunchSiteAB punchSiteAB : punchSiteABS) {
            // Each site's two address strings go to the first and last constructor slots, the
            // coordinates as decimal text from String.valueOf, and the two middle slots stay null.
            addressList.add(new ClockSetAddressDTO(punchSiteAB.getAddress2()
                    , null
                    , null
                    , String.valueOf(punchSiteAB.getLatitude())
                    , String.valueOf(punchSiteAB.getLongitude())
                    , punchSiteAB.getAddress1()));
        }
        ClockSetResponse saveRequest = new ClockSetResponse();
        saveRequest.setAddressList(addressList);
        saveRequest.setAppCode("WXBWB");
        // Integer.parseInt needs the scope code to be a decimal integer string; any other code
        // throws NumberFormatException here.
        saveRequest.setClockDistance(Integer.parseInt(currentSelectedPunchScopeDictCode));
        saveRequest.setClockDistanceName(currentSelectedPunchScopeDictName);
        LocalDate nowLocalDate = LocalDate.now();
        LocalDateTime nowLocalDateDayStart = new LocalDateTime(nowLocalDate.getYear(), nowLocalDate.getMonthOfYear(), nowLocalDate.getDayOfMonth(), 0, 0, 0, 0);
        // Base times are the milliseconds from today's midnight to each stored instant. For
        // example, in at 09:00 today gives 32400000 and out at 02:00 tomorrow gives 93600000.
        LocalDateTime punchOnLocalDateTime = new LocalDateTime(currentPunchOnMillSeconds);
        LocalDateTime punchOffLocalDateTime = new LocalDateTime(currentPunchOffMillSeconds);
        Period punchOnPeriod = new Period(nowLocalDateDayStart, punchOnLocalDateTime, PeriodType.millis());
        Period punchOffPeriod = new Period(nowLocalDateDayStart, punchOffLocalDateTime, PeriodType.millis());
        saveRequest.setClockInBaseTime(punchOnPeriod.getMillis());
        saveRequest.setClockOutBaseTime(punchOffPeriod.getMillis());
        saveRequest.setClockPeriod(currentSelectedPunchPeriodDictCode);
        saveRequest.setClockPeriodName(currentSelectedPunchPeriodDictName);

        // The detail is sent only for the custom code, joined with commas, so [2,4,6] becomes
        // "2,4,6". Other codes leave it unset.
        if("4".equals(currentSelectedPunchPeriodDictCode)) {
            saveRequest.setClockPeriodDetail(TextUtils.join(",", punchPeriodCustomList));
        }

        // Carries the unit id and id over from the loaded configuration. Without one, both are
        // left unset.
        if(getClockSetResponse() != null) {
            saveRequest.setUnitId(getClockSetResponse().getUnitId());
            saveRequest.setId(getClockSetResponse().getId());
        }
        return saveRequest;
    }

    /**
     * Runs the call on the io scheduler and handles the result on the main thread. UnableHelper is
     * shown on subscribe and hidden in doFinally, which runs after success, after error and on
     * dispose.
     */
    private void requestSaveClockSet(Context context, ClockSetResponse saveRequest) {
        Disposable disposable = ServerManagerV2.INS.getUserService().saveClockSet(saveRequest)
                .flatMap(new FlatMapFunction<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(result -> {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    // Clearing the flags before disabling the button means the next edit starts
                    // from no pending changes.
                    clearChangeFlags();
                    binding.btnSave.setEnabled(false);
                    if(mListener != null) {
                        mListener.onAttendanceTabFragmentEmptyViewClick(2);
                    }
                }, e -> {
                    Log.e(TAG, "保存考勤打卡配置失败", e);
                    Toast.makeText(getActivity(), String.format("保存考勤打卡配置失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        // Adding the subscription lets onDestroy cancel a save that is still running.
        compositeDisposable.add(disposable);
    }

    @Override
    public void updateClockSetResponse(ClockSetResponse clockSetResponse) {

    }

    /**
     * Called from onCreateView, so a recreated view gets new collections and site ids restart at
     * 0.
     */
    private void initData() {
        compositeDisposable = new CompositeDisposable();
        mPunchScopeDictMap = new SparseArray<>();
        mPunchScopeDictBeans = new ArrayList<>();

        mPunchPeriodDictMap = new SparseArray<>();
        mPunchPeriodDictBeans = new ArrayList<>();
        punchPeriodCustomList = new ArrayList<>(7);
        punchSiteABTempIdGenerator = new AtomicInteger();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight, so their callbacks do not run against this
        // fragment after destroy.
        compositeDisposable.dispose();
    }

    /**
     * Opens the site picker for a new site with the current scope code. The result returns under
     * REQUEST_CODE_PUNCH_SITE_ADD.
     */
    private void onClickPunchSiteAdd() {
        Intent intent = new Intent(binding.getRoot().getContext(), PunchSiteSelectActivity.class);
        intent.putExtra("extra_punch_scope", currentSelectedPunchScopeDictCode);
        startActivityForResult(intent, REQUEST_CODE_PUNCH_SITE_ADD);
    }

    /**
     * Opens the selector at once when the rows are cached. Otherwise the first click fetches the
     * YXDKFW dictionary, and requestPunchScopeItems opens the selector when the rows arrive.
     */
    private void onClickPunchScope() {
        if(mPunchScopeDictBeans.size() > 0) {
            DictionSelectActivity.startForResult(this, REQUEST_CODE_PUNCH_SCOPE
                    , "允许打卡范围"
                    , mPunchScopeDictBeans);
        } else {
            String url = "auth-server/dictionary/getDictList";
            if(TextUtils.isEmpty(url)) {
                Log.e(TAG, "您没有权限获取评定结果");
                Toast.makeText(getActivity(), "您没有权限获取评定结果", Toast.LENGTH_SHORT).show();
            } else {
                requestPunchScopeItems(url);
            }
        }
    }

    private void onClickPunchOffTime() {
        // Starts the wheel at the stored clock-out time, or at now when none is set.
        long current = currentPunchOffMillSeconds == 0 ? System.currentTimeMillis() : currentPunchOffMillSeconds;
        new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    LocalDate nowLocalDate = LocalDate.now();
                    LocalDateTime localDateTime = new LocalDateTime(millseconds);
                    // Only the picked hour, minute, second and millisecond are kept and placed on
                    // today's date, so the wheel's own date plays no part.
                    LocalDateTime currentLocalDate = new LocalDateTime(nowLocalDate.getYear(), nowLocalDate.getMonthOfYear(), nowLocalDate.getDayOfMonth(), localDateTime.getHourOfDay(), localDateTime.getMinuteOfHour(), localDateTime.getSecondOfMinute(), localDateTime.getMillisOfSecond());
                    long currentPunchTime = currentLocalDate.toDate().getTime();
                    // A time that is not after clock-in moves to tomorrow, even when the two are
                    // equal: in 09:00 and out 09:00 becomes 09:00 tomorrow. With clock-in unset
                    // (0), any time today is later, so nothing moves.
                    if(currentPunchTime <= currentPunchOnMillSeconds) {
                        currentLocalDate = currentLocalDate.plusDays(1);
                    }
                    currentPunchOffMillSeconds = currentLocalDate.toDate().getTime();
                    String nextDayDesc = getNextDayMark();
                    // When the time is not on the next day the mark is empty, so the label starts
                    // with a space, e.g. " 18:00".
                    binding.tvPunchOffTimeValue.setText(String.format(Locale.CHINA, "%s %02d:%02d", nextDayDesc, currentLocalDate.getHourOfDay(), currentLocalDate.getMinuteOfHour()));
                    // Compares with the server time rebuilt on today's date. compareTo is exact to
                    // the millisecond, so a base of 64800000 matches only a pick of 18:00:00.000
                    // and clears the flag. Any other pick sets it.
                    if(getClockSetResponse() != null) {
                        Integer punchOffTimeBase = getClockSetResponse().getClockOutBaseTime();
                        LocalDateTime nowLocalDateDayStart = new LocalDateTime(nowLocalDate.getYear(), nowLocalDate.getMonthOfYear(), nowLocalDate.getDayOfMonth(), 0, 0, 0, 0);
                        if(punchOffTimeBase != null) {
                            LocalDateTime serverDateTime = nowLocalDateDayStart.plusMillis(punchOffTimeBase);
                            flagPunchOffChanged = serverDateTime.compareTo(currentLocalDate) != 0;
                        } else {
                            flagPunchOffChanged = true;
                        }
                    } else {
                        flagPunchOffChanged = true;
                    }
                    checkSaveButtonEnable();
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
                .setMaxMillseconds(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 365 * 100))
                .setCurrentMillseconds(current)
                .setThemeColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.default_blue_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build()
                .show(getChildFragmentManager(), "off_time");
    }

    /**
     * Returns 次日 only when the stored clock-out date is exactly tomorrow. Today, or any other
     * date, gives an empty string.
     */
    private String getNextDayMark() {
        String nextDayDesc;
        LocalDate nowLocalDate = LocalDate.now();
        LocalDate punchLocalDate = new LocalDate(currentPunchOffMillSeconds);
        if(nowLocalDate.plusDays(1).equals(punchLocalDate)) {
            nextDayDesc = "次日";
        } else {
            nextDayDesc = "";
        }
        return nextDayDesc;
    }

    private void onClickPunchOnTime() {
        // Same flow as clock-out, but the day never moves. Clock-out is not rechecked here, so an
        // order conflict is left to onClickSave.
        long current = currentPunchOnMillSeconds == 0 ? System.currentTimeMillis() : currentPunchOnMillSeconds;
        new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    LocalDate nowLocalDate = LocalDate.now();
                    LocalDateTime localDateTime = new LocalDateTime(millseconds);
                    LocalDateTime currentLocalDate = new LocalDateTime(nowLocalDate.getYear(), nowLocalDate.getMonthOfYear(), nowLocalDate.getDayOfMonth(), localDateTime.getHourOfDay(), localDateTime.getMinuteOfHour(), localDateTime.getSecondOfMinute(), localDateTime.getMillisOfSecond());
                    currentPunchOnMillSeconds = currentLocalDate.toDate().getTime();
                    binding.tvPunchOnTimeValue.setText(String.format(Locale.CHINA, "%02d:%02d", currentLocalDate.getHourOfDay(), currentLocalDate.getMinuteOfHour()));
                    if(getClockSetResponse() != null) {
                        Integer punchOnTimeBase = getClockSetResponse().getClockInBaseTime();
                        LocalDateTime nowLocalDateDayStart = new LocalDateTime(nowLocalDate.getYear(), nowLocalDate.getMonthOfYear(), nowLocalDate.getDayOfMonth(), 0, 0, 0, 0);
                        if(punchOnTimeBase != null) {
                            LocalDateTime serverDateTime = nowLocalDateDayStart.plusMillis(punchOnTimeBase);
                            // Flag stays false only when the pick equals the server base on
                            // today's date, e.g. base 32400000 and a pick of 09:00:00.000.
                            flagPunchOnChanged = serverDateTime.compareTo(currentLocalDate) != 0;
                        } else {
                            flagPunchOnChanged = true;
                        }
                    } else {
                        flagPunchOnChanged = true;
                    }
                    checkSaveButtonEnable();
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
                .setMaxMillseconds(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 365 * 100))
                .setCurrentMillseconds(current)
                .setThemeColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.default_blue_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(com.torsaro.weibao.module_task.R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build()
                .show(getChildFragmentManager(), "on_time");
    }

    /**
     * Same lazy pattern as onClickPunchScope, using the DKSD dictionary and the period cache.
     */
    private void onClickPunchPeriod() {
        if(mPunchPeriodDictBeans.size() > 0) {
            DictionSelectActivity.startForResult(this, REQUEST_CODE_PUNCH_PERIOD
                    , "允许打卡范围"
                    , mPunchPeriodDictBeans);
        } else {
            String url = "auth-server/dictionary/getDictList";
            if(TextUtils.isEmpty(url)) {
                Log.e(TAG, "您没有权限获取评定结果");
                Toast.makeText(getActivity(), "您没有权限获取评定结果", Toast.LENGTH_SHORT).show();
            } else {
                requestPunchPeriodItems(url);
            }
        }
    }

    private void requestPunchScopeItems(String url) {
        Disposable disposable = ServerManagerV2.INS.getAntService().dictV2(url, "YXDKFW")
                .flatMap(new FlatMapFunction<DictionaryV2Response>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(response -> {
                    // The map is rebuilt and the beans cleared on every response, so a refetch
                    // replaces the rows instead of appending to them.
                    mPunchScopeDictMap = new SparseArray<>();
                    mPunchScopeDictBeans.clear();
                    List<DictionaryItemV2> dictionaries = response.getDictionaries();
                    if(dictionaries != null) {
                        for (int i = 0; i < dictionaries.size(); i++) {
                            DictionaryItemV2 item = dictionaries.get(i);
                            boolean selected;
                            // The row whose code equals the current selection is marked, so the
                            // selector opens with it checked. With no selection, no row is marked.
                            if(currentSelectedPunchScopeDictCode != null) {
                                selected = TextUtils.equals(currentSelectedPunchScopeDictCode, item.getDictItemCode());
                            } else {
                                selected = false;
                            }
                            DictionSelectBean dictionSelectBean = new DictionSelectBean(i, item.getDictItemName(), item.getDictItemCode(), selected);
                            mPunchScopeDictBeans.add(dictionSelectBean);
                            mPunchScopeDictMap.put(i, item);
                        }
                    }
                    // An empty dictionary opens nothing and shows no message.
                    if(mPunchScopeDictBeans.size() > 0) {
                        DictionSelectActivity.startForResult(AttendanceTabSettingFragment.this, REQUEST_CODE_PUNCH_SCOPE
                                , "允许打卡范围"
                                , mPunchScopeDictBeans);
                    }
                }, e -> {
                    // A failed fetch leaves the cache empty, so the next click fetches again.
                    Log.e(TAG, "获取允许打卡范围失败", e);
                    Toast.makeText(getActivity(), String.format("获取允许打卡范围失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void requestPunchPeriodItems(String url) {
        Disposable disposable = ServerManagerV2.INS.getAntService().dictV2(url, "DKSD")
                .flatMap(new FlatMapFunction<DictionaryV2Response>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(response -> {
                    // Rebuilds the period map and rows, marking the current period code as
                    // checked, just as the scope fetch does.
                    mPunchPeriodDictMap = new SparseArray<>();
                    mPunchPeriodDictBeans.clear();
                    List<DictionaryItemV2> dictionaries = response.getDictionaries();
                    if(dictionaries != null) {
                        for (int i = 0; i < dictionaries.size(); i++) {
                            DictionaryItemV2 item = dictionaries.get(i);
                            boolean selected;
                            if(currentSelectedPunchPeriodDictCode != null) {
                                selected = TextUtils.equals(currentSelectedPunchPeriodDictCode, item.getDictItemCode());
                            } else {
                                selected = false;
                            }
                            DictionSelectBean dictionSelectBean = new DictionSelectBean(i, item.getDictItemName(), item.getDictItemCode(), selected);
                            mPunchPeriodDictBeans.add(dictionSelectBean);
                            mPunchPeriodDictMap.put(i, item);
                        }
                    }
                    // Opens the selector only when at least one row came back.
                    if(mPunchPeriodDictBeans.size() > 0) {
                        DictionSelectActivity.startForResult(AttendanceTabSettingFragment.this, REQUEST_CODE_PUNCH_PERIOD
                                , "打卡时段"
                                , mPunchPeriodDictBeans);
                    }
                }, e -> {
                    // On failure the cache stays empty and the next click fetches again.
                    Log.e(TAG, "获取打卡时段失败", e);
                    Toast.makeText(getActivity(), "获取打卡时段失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by request code; any other code is ignored. Each handler checks RESULT_OK itself.
        switch (requestCode) {
            case REQUEST_CODE_PUNCH_PERIOD:
                onActivityResultForPunchPeriod(resultCode, data);
                break;
            case REQUEST_CODE_PUNCH_SCOPE:
                onActivityResultForPunchScope(resultCode, data);
                break;
            case REQUEST_CODE_PUNCH_SITE_ADD:
                onActivityResultForPunchSiteAdd(resultCode, data);
                break;
            case REQUEST_CODE_PUNCH_SITE_EDIT:
                onActivityResultForPunchSiteEdit(resultCode, data);
                break;
        }
    }

    /**
     * Continuation for a site result, run by updatePunchSiteAddress with the location name once it
     * is known.
     */
    interface PunchSiteLocationNameCallback {
        void onGetLocationName(String locationName);
    }


    /**
     * Defers the edit: the callback captures the result Intent, the remark dialog is shown, and
     * updatePunchSiteAddress later runs the callback with the name.
     */
    private void onActivityResultForPunchSiteEdit(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            if(data != null) {
                punchSiteLocationNameCallback = new PunchSiteLocationNameCallback() {
                    @Override
                    public void onGetLocationName(String address) {
                        // Reads the extras only when the callback runs, from the Intent captured
                        // when this result arrived.
                        LatLng itemLatLng = data.getParcelableExtra("coordinate");
                        String latName = data.getStringExtra("address");

                        String latAddress = data.getStringExtra("addressDetail");
                        String neighborhood = data.getStringExtra("neighborhood");
                        String township = data.getStringExtra("township");
                        String plotName = data.getStringExtra("plotName");
                        // The default is -1, which matches no site because ids start at 0, so a
                        // missing id leaves the list unchanged.
                        int tempId = data.getIntExtra("extra_temp_id", -1);
                        // address2 joins the five place fields, each passed through
                        // StringUtil.emptyOrValue, with no separator between them.
                        String address2 = String.format("%s%s%s%s%s"
                                , StringUtil.emptyOrValue(latName)
                                , StringUtil.emptyOrValue(latAddress)
                                , StringUtil.emptyOrValue(neighborhood)
                                , StringUtil.emptyOrValue(township)
                                , StringUtil.emptyOrValue(plotName));
                        PunchSiteAB itemNew = new PunchSiteAB(punchSiteABTempIdGenerator.getAndIncrement()
                                , address
                                , address2
                                , itemLatLng.latitude
                                , itemLatLng.longitude);

                        int position = 0;
                        PunchSiteAB oldItem = null;
                        // Finds the site by temp id, not by position, and stops at the first
                        // match.
                        for (int i = 0; i < punchSiteABS.size(); i++) {
                            PunchSiteAB item = punchSiteABS.get(i);
                            if(item.getTempId() == tempId) {
                                position = i;
                                oldItem = item;
                                break;
                            }
                        }

                        // Updates the existing object in place, keeping its temp id, and refreshes
                        // only its row.
                        if(oldItem != null) {
                            oldItem.setAddress1(address);
                            oldItem.setAddress2(address2);
                            oldItem.setLatitude(itemLatLng.latitude);
                            oldItem.setLongitude(itemLatLng.longitude);
                            punchSiteAdapter.notifyItemChanged(position);
                        }
                    }
                };
                // The dialog is shown after the callback is stored, so a name passed to
                // updatePunchSiteAddress reaches this result.
                PunchSiteRemarkDialogFragment punchSiteRemarkDialogFragment = PunchSiteRemarkDialogFragment.newInstance("a", "b");
                punchSiteRemarkDialogFragment.show(getChildFragmentManager(), "punch_site_remark");
            }
        }
    }

    private void onActivityResultForPunchSiteAdd(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            if(data != null) {
                // Same deferral as the edit path: the site is built only when the location name
                // comes back.
                punchSiteLocationNameCallback = new PunchSiteLocationNameCallback() {
                    @Override
                    public void onGetLocationName(String address) {
                        LatLng itemLatLng = data.getParcelableExtra("coordinate");
                        String latName = data.getStringExtra("address");

                        String latAddress = data.getStringExtra("addressDetail");
                        String neighborhood = data.getStringExtra("neighborhood");
                        String township = data.getStringExtra("township");
                        String plotName = data.getStringExtra("plotName");
                        // Built from the same five place fields as in the edit path, in the same
                        // order.
                        String address2 = String.format("%s%s%s%s%s"
                                , StringUtil.emptyOrValue(latName)
                                , StringUtil.emptyOrValue(latAddress)
                                , StringUtil.emptyOrValue(neighborhood)
                                , StringUtil.emptyOrValue(township)
                                , StringUtil.emptyOrValue(plotName));
                        // The new site takes the next temp id and goes to the end of the list. The
                        // site flag is set by updatePunchSiteAddress, not here.
                        PunchSiteAB item = new PunchSiteAB(punchSiteABTempIdGenerator.getAndIncrement()
                                , address
                                , address2
                                , itemLatLng.latitude
                                , itemLatLng.longitude);
                        punchSiteABS.add(item);
                        punchSiteAdapter.notifyItemInserted(punchSiteABS.size() - 1);
                    }
                };
                PunchSiteRemarkDialogFragment punchSiteRemarkDialogFragment = PunchSiteRemarkDialogFragment.newInstance("a", "b");
                punchSiteRemarkDialogFragment.show(getChildFragmentManager(), "punch_site_remark");
            }
        }
    }

    private void onActivityResultForPunchScope(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            // -1 covers a missing Intent or a missing extra, and both are ignored.
            int selectIndex = data == null ? -1 : data.getIntExtra("position", -1);
            if(selectIndex >= 0) {
                // The index is looked up in the map built with the beans, so the selector's
                // position must come from the same fetch.
                DictionaryItemV2 dictionaryItemSelected = mPunchScopeDictMap.get(selectIndex);
                for (DictionSelectBean punchScopeDictBean : mPunchScopeDictBeans) {
                    // Keeps the cached rows' checked state in step with the choice for the next
                    // time the selector opens.
                    punchScopeDictBean.setSelected(selectIndex == punchScopeDictBean.getIndex());
                }
                currentSelectedPunchScopeDictCode = dictionaryItemSelected.getDictItemCode();
                currentSelectedPunchScopeDictName = dictionaryItemSelected.getDictItemName();
                binding.tvPunchScopeValue.setText(currentSelectedPunchScopeDictName);
                if(getClockSetResponse() != null) {
                    Integer punchServiceScopeCode = getClockSetResponse().getClockDistance();
                    // The server's integer distance is turned into text so it compares with the
                    // dictionary code, e.g. 300 and "300" count as equal.
                    String punchServiceScopeCodeString = punchServiceScopeCode == null ? null : String.valueOf(punchServiceScopeCode);
                    flagPunchScopeChanged = !TextUtils.equals(currentSelectedPunchScopeDictCode, punchServiceScopeCodeString);
                } else {
                    flagPunchScopeChanged = true;
                }
                checkSaveButtonEnable();
            }
        }
    }

    private void onActivityResultForPunchPeriod(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            int selectIndex = data == null ? -1 : data.getIntExtra("position", -1);
            if(selectIndex >= 0) {
                // Same lookup and checked-state update as in the scope result, using the period
                // map and rows.
                DictionaryItemV2 dictionaryItemSelected = mPunchPeriodDictMap.get(selectIndex);
                for (DictionSelectBean punchPeriodDictBean : mPunchPeriodDictBeans) {
                    punchPeriodDictBean.setSelected(selectIndex == punchPeriodDictBean.getIndex());
                }
                currentSelectedPunchPeriodDictCode = dictionaryItemSelected.getDictItemCode();
                currentSelectedPunchPeriodDictName = dictionaryItemSelected.getDictItemName();
                binding.tvPunchPeriodValue.setText(currentSelectedPunchPeriodDictName);
                if(getClockSetResponse() != null) {
                    String punchServiceScopeCode = getClockSetResponse().getClockPeriod();
                    // A code different from the loaded period code is a change; the custom
                    // weekdays are compared separately in updatePunchPeriodCustomList.
                    flagPunchPeriodChanged = !TextUtils.equals(currentSelectedPunchPeriodDictCode, punchServiceScopeCode);
                } else {
                    flagPunchPeriodChanged = true;
                }
                checkSaveButtonEnable();
                // 自定义
                if("4".equals(currentSelectedPunchPeriodDictCode)) {
                    // Choosing the custom code opens the weekday dialog with the current list. The
                    // choice comes back through updatePunchPeriodCustomList.
                    PunchPeriodCustomDialogFragment fragment = PunchPeriodCustomDialogFragment.newInstance(punchPeriodCustomList);
                    fragment.show(getChildFragmentManager(), "punch_period_custom");
                }
            }
        }
    }

    private void checkSaveButtonEnable() {
        binding.btnSave.setEnabled(flagPunchPeriodChanged
                || flagPunchOnChanged
                || flagPunchOffChanged
                || flagPunchScopeChanged
                || flagPunchSiteChanged);
    }

    private void clearChangeFlags() {
        flagPunchPeriodChanged = false;
        flagPunchOnChanged = false;
        flagPunchOffChanged = false;
        flagPunchScopeChanged = false;
        flagPunchSiteChanged = false;
    }

    /**
     * Replaces the custom weekdays and recomputes the period flag against the loaded response.
     */
    public void updatePunchPeriodCustomList(List<Integer> selectWeekdayList) {
        punchPeriodCustomList.clear();
        punchPeriodCustomList.addAll(selectWeekdayList);

        if(getClockSetResponse() != null) {
            // A code equal to the server's period code means the server already uses this period.
            // A different code always counts as a change.
            boolean isSelectCustom = TextUtils.equals(currentSelectedPunchPeriodDictCode, getClockSetResponse().getClockPeriod());
            if(!isSelectCustom) {
                flagPunchPeriodChanged = true;
                StringBuilder customPeriodDesc = new StringBuilder();
                customPeriodDesc.append("自定义(");
                for (Integer weekday : selectWeekdayList) {
                    // 拼接段落描述
                    appenWeekday(customPeriodDesc, weekday);
                }
                customPeriodDesc.append(")");
                binding.tvPunchPeriodValue.setText(customPeriodDesc.toString());
            } else {
                String punchPeriodDetail = getClockSetResponse().getClockPeriodDetail();
                if(!TextUtils.isEmpty(punchPeriodDetail)) {
                    String[] customValues = punchPeriodDetail.split(",");
                    List<String> serverSelectedWeekdayList = new ArrayList<>();
                    for (String customValue : customValues) {
                        serverSelectedWeekdayList.add(customValue.trim());
                    }
                    // 以字符串形式与服务端的选择比较
                    List<String> selectWeekdayStringList = new ArrayList<>();
                    for (Integer weekday : selectWeekdayList) {
                        selectWeekdayStringList.add(String.valueOf(weekday));
                    }

                    // Compared as sets of strings, so order and duplicates are ignored. Server
                    // "2,4" with picks [4,2] leaves the flag false, while picks [2] set it.
                    flagPunchPeriodChanged = !(selectWeekdayStringList.containsAll(serverSelectedWeekdayList)
                            && serverSelectedWeekdayList.containsAll(selectWeekdayStringList));
                    StringBuilder customPeriodDesc = new StringBuilder();
                    customPeriodDesc.append("自定义(");
                    for (Integer weekday : selectWeekdayList) {
                        // 拼接段落描述
                        appenWeekday(customPeriodDesc, weekday);

                    }
                    customPeriodDesc.append(")");
                    binding.tvPunchPeriodValue.setText(customPeriodDesc.toString());
                } else {
                    // With no server detail the flag is set and the label is left as it was.
                    flagPunchPeriodChanged = true;
                }
            }
        } else {
            // Without a loaded response the flag is set and the label is also left unchanged.
            flagPunchPeriodChanged = true;

        }
        checkSaveButtonEnable();
    }



    /**
     * Appends one weekday character and a space, 1 for Sunday through 7 for Saturday. Any other
     * value appends nothing.
     */
    private void appenWeekday(StringBuilder sb, int weekday) {
        switch (weekday) {
            case 1:
                sb.append("日 ");
                break;
            case 2:
                sb.append("一 ");
                break;
            case 3:
                sb.append("二 ");
                break;
            case 4:
                sb.append("三 ");
                break;
            case 5:
                sb.append("四 ");
                break;
            case 6:
                sb.append("五 ");
                break;
            case 7:
                sb.append("六 ");
                break;
        }
    }

    public void updatePunchSiteAddress(String address) {
        // Reads the field into a local, then runs it with the chosen name.
        PunchSiteLocationNameCallback punchSiteLocationNameCallback = this.punchSiteLocationNameCallback;
        if(punchSiteLocationNameCallback != null) {
            punchSiteLocationNameCallback.onGetLocationName(address);
            // A delivered name marks the sites as changed. With no callback pending, the site flag
            // is set to false before the button is rechecked.
            this.flagPunchSiteChanged = true;
        } else {
            this.flagPunchSiteChanged = false;
        }
        checkSaveButtonEnable();
    }
}
