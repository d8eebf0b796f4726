/*
 * Edits one attendance group's settings on a single screen and saves them to the server. Each row
 * opens a picker. Clock type, period and scope come from server dictionaries that are fetched
 * once, cached as index-matched bean lists and maps, and shown in DictionSelectActivity. Members,
 * auto-join departments and sites open other activities, and the on and off times use a time
 * picker dialog. Every result updates the current* fields and a change flag declared in the base
 * class, and checkSaveButtonEnable turns save on while any flag is set. Saving validates the
 * fields, asks the server how many chosen people sit in other groups, confirms if needed, then
 * posts the built ClockSetResponse and finishes with RESULT_OK.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.retrofit2.JsonElementFlatMapFunction;
import com.torsaro.weibao.lib_base.ui.activity.DictionSelectActivity;
import com.torsaro.weibao.lib_base.ui.bean.DictionSelectBean;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.DeleteClockSetRequest;
import com.torsaro.weibao.lib_network.user.request.GetAllChildrenDepartmentsRequest;
import com.torsaro.weibao.lib_network.user.response.CheckUsersRequest;
import com.torsaro.weibao.lib_network.user.response.ChildrenDepartmentDTO;
import com.torsaro.weibao.lib_network.user.response.ClockSetAddressDTO;
import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.PunchSiteAdapter;
import com.torsaro.weibao.module_task.bean.AGNewStaffAutoJoinAB;
import com.torsaro.weibao.module_task.bean.AGStaffDepartmentBean;
import com.torsaro.weibao.module_task.bean.AttendanceGroupAB;
import com.torsaro.weibao.module_task.bean.DepartmentSetItemBean;
import com.torsaro.weibao.module_task.bean.PunchSiteAB;
import com.torsaro.weibao.module_task.databinding.ActivityAttendanceGroupAddBinding;
import com.torsaro.weibao.module_task.fragment.PunchPeriodCustomDialogFragment;
import com.torsaro.weibao.module_task.fragment.PunchSiteRemarkDialogFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * description: 编辑考勤组
 */
public class AttendanceGroupAddActivity extends AttendanceGroupAddEditBaseActivity<ActivityAttendanceGroupAddBinding>
        implements PunchPeriodCustomDialogFragment.OnFragmentInteractionListener,
        PunchSiteRemarkDialogFragment.OnFragmentInteractionListener {

    /**
     * Intent extra keys a caller sets before starting this screen. initData reads the top
     * department id (default -1) and its name; both are passed to the member picker, and the id
     * also keeps a staff member's top department off the auto-join list.
     */
    public static final String KEY_TOP_DEPARTMENT_ID = "top_department_id";
    public static final String KEY_TOP_DEPARTMENT_NAME = "top_department_name";
    private static final String TAG = "AttendanceGroupAddActi";

    /**
     * Child departments of the directly chosen departments, as last returned by the server. They
     * add to the department count, to the saved department ids and to the rebuilt auto-join list,
     * but never to the member count.
     */
    private List<ChildrenDepartmentDTO> mChildrenDepartmentDTOS;
    private PunchSiteAdapter punchSiteAdapter;
    /**
     * Sites shown in the site list. The adapter is built on this same list object, so every add,
     * change or removal here must be followed by the matching adapter notify call. It is created
     * in initPunchSiteView, not initData.
     */
    private ArrayList<PunchSiteAB> punchSiteABS;
    /**
     * Hands out temp ids 0, 1, 2 and so on as sites are added. The edit screen returns the temp id
     * it was given, so the edited site is found by id rather than by list position.
     */
    private AtomicInteger punchSiteABTempIdGenerator;
    /**
     * Group state that edits are compared against when each change flag is computed. onCreate
     * assigns a fresh object and nothing here sets it back to null, so the handlers take their
     * non-null branches after onCreate; its id and unit id are copied into the saved object.
     */
    private ClockSetResponse mClockSetResponse;
    /**
     * Maps each dictionary's response position to its item. The key equals the bean index and the
     * "position" extra the select screen returns, which is how a pick is turned back into a code
     * and name.
     */
    private SparseArray<DictionaryItemV2> mPunchScopeDictMap;
    /**
     * Bean lists passed to DictionSelectActivity. A non-empty list means that dictionary was
     * fetched before, so a later click reopens the picker without a request; a failed or empty
     * fetch leaves it empty and the next click fetches again.
     */
    private ArrayList<DictionSelectBean> mPunchScopeDictBeans;
    private SparseArray<DictionaryItemV2> mPunchPeriodDictMap;
    private ArrayList<DictionSelectBean> mPunchPeriodDictBeans;
    /**
     * Weekday numbers picked for the custom period code "4", in the order the dialog returned
     * them. They are joined with commas when saving and compared as a set against the loaded
     * detail.
     */
    private ArrayList<Integer> punchPeriodCustomList;
    /**
     * Picked times as epoch millis, placed on the date of the pick, with the off time pushed to
     * the next day when it is not after the on time. Zero means not set: the pickers then start at
     * the current time and onClickSave rejects a required time that is still zero.
     */
    private long currentPunchOnMillSeconds;
    private long currentPunchOffMillSeconds;
    /**
     * Clock type from the type dictionary, 1 to 4; -1 until a type is picked, which makes
     * onClickSave stop with the type toast.
     */
    private int currentClockSetType = -1;

    /**
     * -1 when the intent carries no top department id.
     */
    private int mParamTopDepartmentId;
    private String mParamTopDepartmentName;
    /**
     * Departments and individual staff picked in the member screen. They drive the member count,
     * the checkUsers request, the saved ids, the child-department request and the auto-join
     * rebuild.
     */
    private ArrayList<AGStaffDepartmentBean> currentPunchDepartmentBeans;
    private ArrayList<AGStaffDepartmentBean> currentPunchStaffBeans;
    /**
     * One entry per department with its auto-join flag. updateAutoJoinDepartments rebuilds it
     * after member changes and the auto-join screen result replaces it; on save each flag is sent
     * as 1 or 0.
     */
    private ArrayList<AGNewStaffAutoJoinAB> agNewStaffAutoJoinABS;
    /**
     * Holds every request and the click throttle so onDestroy can stop them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Pending action from the last site add or edit result. It runs with the name typed in the
     * remark dialog, and a newer result replaces an older pending one.
     */
    private PunchSiteLocationNameCallback punchSiteLocationNameCallback;
    /**
     * Code and display name of the current pick in each dictionary. The code marks the selected
     * bean whenever that dictionary is rebuilt, and the code and name are what the save sends.
     */
    private String currentSelectedPunchPeriodDictCode;
    private String currentSelectedPunchPeriodDictName;
    private String currentSelectedPunchScopeDictCode;
    private String currentSelectedPunchScopeDictName;
    private String currentSelectedClockSetTypeDictCode;
    private String currentSelectedClockSetTypeDictName;
    private SparseArray<DictionaryItemV2> mClockSetTypeDictMap;
    private ArrayList<DictionSelectBean> mClockSetTypeDictBeans;
    /**
     * Plain id lists returned by the member picker beside the beans. onClickSave counts them as
     * members, and generateClockSetResponse merges them into the saved ids.
     */
    private ArrayList<Integer> currentClockSetDepartmentIds;
    private ArrayList<Integer> currentClockSetEmployeeIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView adds the click throttle to the
        // CompositeDisposable that initData creates and reads the lists it allocates.
        initData();
        initView();
        // 新建的考勤组：属于上级部门，其余配置由用户逐项填写
        mClockSetResponse = new ClockSetResponse();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every pending request and the click throttle, so no callback touches views after
        // destroy.
        compositeDisposable.dispose();
    }

    /**
     * Writes the fixed label for clock types 1 to 4 into the type field; any other value leaves
     * the text as it was. The Integer is unboxed by the switch, so a null argument throws
     * NullPointerException.
     */
    private void updateClockSetTypeText(Integer clockSetType) {
        switch (clockSetType) {
            case 1: {
                binding.tvClockSetTypeValue.setText("固定时间上下班");
                break;
            }
            case 2: {
                binding.tvClockSetTypeValue.setText("固定时间上班，下班不固定");
                break;
            }
            case 3: {
                binding.tvClockSetTypeValue.setText("固定时间下班，上班不固定");
                break;
            }
            case 4: {
                binding.tvClockSetTypeValue.setText("不固定时间上下班");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * The count adds each chosen department's employee number and each chosen staff member. Child
     * departments count toward the department total.
     */
    private void updateMemberText() {
        // Example: two departments with 5 and 3 employees plus 2 individual staff give "10人";
        // those 2 departments with 4 child departments give "6个部门" in the auto-add row.
        int memberCount = 0;
        for (AGStaffDepartmentBean agStaffDepartmentBean : currentPunchDepartmentBeans) {
            memberCount += agStaffDepartmentBean.getEmployeeNum();
        }
        memberCount += currentPunchStaffBeans.size();
        int departmentCount = 0;
        departmentCount += currentPunchDepartmentBeans.size();
        departmentCount += mChildrenDepartmentDTOS.size();
        // Locale.CHINA fixes the digit formatting regardless of the device locale.
        binding.tvGroupMemberValue.setText(String.format(Locale.CHINA, "%d人", memberCount));
        binding.tvAutoAddValue.setText(String.format(Locale.CHINA, "%d个部门", departmentCount));
    }

    @Override
    protected ActivityAttendanceGroupAddBinding initBinding(LayoutInflater inflater) {
        return ActivityAttendanceGroupAddBinding.inflate(inflater);
    }

    private void initData() {
        this.compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        // The group from the intent is required. requestClockSet and delete both read its id.
        this.mParamTopDepartmentId = intent.getIntExtra(KEY_TOP_DEPARTMENT_ID, -1);
        this.mParamTopDepartmentName = intent.getStringExtra(KEY_TOP_DEPARTMENT_NAME);
        this.mPunchScopeDictMap = new SparseArray<>();
        this.mPunchScopeDictBeans = new ArrayList<>();
        this.mPunchPeriodDictMap = new SparseArray<>();
        this.mClockSetTypeDictBeans = new ArrayList<>();
        this.mPunchPeriodDictBeans = new ArrayList<>();
        // Capacity 7 matches the seven weekdays a custom period can hold.
        this.punchPeriodCustomList = new ArrayList<>(7);
        // AtomicInteger starts at 0, so the first site added gets temp id 0.
        this.punchSiteABTempIdGenerator = new AtomicInteger();
        this.currentPunchDepartmentBeans = new ArrayList<>();
        this.currentPunchStaffBeans = new ArrayList<>();
        this.agNewStaffAutoJoinABS = new ArrayList<>();
        this.mChildrenDepartmentDTOS = new ArrayList<>();
        this.currentClockSetDepartmentIds = new ArrayList<>();
        // Every list is allocated once here and later cleared and refilled in place, so references
        // held elsewhere, such as the adapter's, stay valid.
        this.currentClockSetEmployeeIds = new ArrayList<>();
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        // The watcher recomputes the name flag after every edit from the whole current text, then
        // rechecks the save button, so a flag never lags behind a keystroke.
        binding.etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameText = s.toString().trim();
                if (mClockSetResponse != null) {
                    String clockSetName = mClockSetResponse.getClockSetName();
                    // Leading and trailing spaces are ignored, so restoring the original name
                    // clears the flag.
                    flagPunchGroupNameChanged = !TextUtils.equals(clockSetName, nameText);
                } else {
                    // Without a group to compare against, any name that is not blank after
                    // trimming counts as a change.
                    flagPunchGroupNameChanged = !TextUtils.isEmpty(nameText);
                }
                checkSaveButtonEnable();
            }
        });
        // Each row opens its own picker. Dictionary, member, auto-join and site results come back
        // through onActivityResult under that row's request code, while the two time rows answer
        // through dialog callbacks.
        binding.clGroupMember.setOnClickListener(v -> onClickGroupMember());
        binding.clAutoAdd.setOnClickListener(v -> onClickAutoJoin());
        binding.clPunchPeriod.setOnClickListener(v -> onClickPunchPeriod());
        binding.clClockSetType.setOnClickListener(v -> onClickClockSetType());
        binding.clPunchOnTime.setOnClickListener(v -> onClickPunchOnTime());
        binding.clPunchOffTime.setOnClickListener(v -> onClickPunchOffTime());
        binding.clPunchScope.setOnClickListener(v -> onClickPunchScope());
        // throttleFirst lets only one click through per second, so double taps do not open two
        // site pickers.
        Disposable disposable = RxView.clicks(binding.tvPunchSiteAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onClickPunchSiteAdd());
        compositeDisposable.add(disposable);
        // Must run before any site result can arrive, since it creates punchSiteABS and the
        // adapter that the site callbacks use.
        initPunchSiteView();
        // Save always validates first; the button itself is enabled or disabled only by
        // checkSaveButtonEnable and the save success path.
        binding.btnSave.setOnClickListener(v -> onClickSave());
    }

    /**
     * 点击选择打卡类型
     */
    private void onClickClockSetType() {
        if (mClockSetTypeDictBeans.size() > 0) {
            // This request returns through onActivityResultForClockSetType. The dictionary is
            // fetched only once and reused after that.
            DictionSelectActivity.startForResult(this,
                    REQUEST_CODE_CLOCK_SET_TYPE, "打卡类型", mClockSetTypeDictBeans);
        } else {
            String url = "auth-server/dictionary/getDictList";
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "您没有权限获取字典");
                Toast.makeText(getActivity(), "您没有权限获取字典", Toast.LENGTH_SHORT).show();
            } else {
                requestClockSetTypeItems(url);
            }
        }
    }

    /**
     * 请求打卡类型字典
     *
     * @param url 字典URL
     */
    private void requestClockSetTypeItems(@NonNull String url) {
        // Fetches the dictionary with code "DKLX". The request runs on the io scheduler and
        // results are observed on the main thread, where the subscriber touches views.
        // doOnSubscribe shows the UnableHelper overlay and doFinally hides it after success,
        // failure or disposal.
        Disposable disposable = ServerManagerV2.INS.getAntService().dictV2(url, "DKLX")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Disposable -> {
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(dictionaryV2Response -> {
                    int index;
                    // The map and beans are rebuilt together, so each bean index matches its
                    // dictionary entry.
                    mClockSetTypeDictMap = new SparseArray<>();
                    mClockSetTypeDictBeans.clear();
                    // A null item list leaves the beans empty, so no select screen opens and the
                    // next click fetches again.
                    List<DictionaryItemV2> dictionaries = dictionaryV2Response.getDictionaries();
                    if (dictionaries != null) {
                        for (index = 0; index < dictionaries.size(); index++) {
                            DictionaryItemV2 di = dictionaries.get(index);
                            // The item already chosen is marked as selected, so the select screen
                            // shows the current value.
                            boolean isSelect = currentSelectedClockSetTypeDictCode != null
                                    && TextUtils.equals(currentSelectedClockSetTypeDictCode, di.getDictItemCode());
                            // The loop index is both the bean index and the map key; for example
                            // the third item gets index 2, and a returned position of 2 finds it
                            // in the map.
                            DictionSelectBean dictionSelectBean = new DictionSelectBean(index, di.getDictItemName(), di.getDictItemCode(), isSelect);
                            mClockSetTypeDictBeans.add(dictionSelectBean);
                            mClockSetTypeDictMap.put(index, di);
                        }
                    }
                    // Opening the picker from the response means the first click both fetches and
                    // shows the list.
                    if (mClockSetTypeDictBeans.size() > 0) {
                        DictionSelectActivity.startForResult(this,
                                REQUEST_CODE_CLOCK_SET_TYPE,
                                "打卡时段", mClockSetTypeDictBeans);
                    }
                }, throwable -> {
                    // On failure the beans stay empty, so the next click retries the request.
                    Log.e(TAG, "获取打卡类型失败", throwable);
                    Toast.makeText(getActivity(), "获取打卡类型失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 点击设置新员工自动加入部门
     */
    private void onClickAutoJoin() {
        // The auto-join screen needs members first. An existing auto-join list also counts, so
        // groups loaded with one can be edited directly.
        if (currentPunchDepartmentBeans.size() == 0
                && currentPunchStaffBeans.size() == 0
                && agNewStaffAutoJoinABS.size() == 0) {
            // The toast shows only when all three lists are empty; any one of them is enough to
            // open the auto-join screen.
            Toast.makeText(getActivity(), "请先选择考勤组成员", Toast.LENGTH_SHORT).show();
            return;
        }
        // mClockSetResponse is used here without a null check. This screen relies on
        // requestClockSet having finished first.
        AGNewStaffAutoJoinActivity.startForResult(getActivity(),
                REQUEST_CODE_PUNCH_AUTO_JOIN,
                mClockSetResponse.getId(),
                currentPunchDepartmentBeans, currentPunchStaffBeans, agNewStaffAutoJoinABS, mChildrenDepartmentDTOS);
    }

    /**
     * 点击选择考勤组成员
     */
    private void onClickGroupMember() {
        // Both lists start empty, so a missing or unreadable server value still opens the picker
        // with the current beans and no preset ids.
        ArrayList<Integer> departmentIds = new ArrayList<>();
        ArrayList<Integer> memberIds = new ArrayList<>();
        // The member picker starts from the ids loaded from the server, not from the last
        // selection.
        String departmentIdsString = mClockSetResponse.getDepartmentIds();
        if (!TextUtils.isEmpty(departmentIdsString)) {
            try {
                // departmentIds is stored as a JSON array string; for example "[3,7]" becomes [3,
                // 7]. A parse error is only printed, and the picker opens without preset
                // department ids.
                List<Integer> departmentIdList = JsonUtil.fromJson(departmentIdsString, new TypeToken<List<Integer>>() {
                }.getType());
                if (departmentIdList != null) {
                    departmentIds.addAll(departmentIdList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null employee list counts as no preset members.
        List<Integer> employeeList = mClockSetResponse.getEmployeeList();
        if (employeeList != null) {
            memberIds.addAll(employeeList);
        }
        // The top department id and name, the current beans and the preset ids go to the picker;
        // its answer returns to onActivityResultForPunchMembers under REQUEST_CODE_PUNCH_MEMBERS.
        AGStaffsSelectActivity.startForResult(getActivity(),
                REQUEST_CODE_PUNCH_MEMBERS,
                mParamTopDepartmentId, mParamTopDepartmentName,
                currentPunchDepartmentBeans, currentPunchStaffBeans,
                departmentIds, memberIds);
    }

    /**
     * 点击保存
     */
    private void onClickSave() {
        // The checks run in screen order and stop at the first missing value, so the user sees one
        // toast at a time and no request is sent until all pass.
        BaseActivity activity = getActivity();
        // The name is checked untrimmed here, while the text watcher trims it when setting the
        // flag.
        if (TextUtils.isEmpty(binding.etGroupName.getText().toString())) {
            Toast.makeText(activity, "请填写考勤组名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any one of the four member sources is enough, so ids from the picker count even when no
        // beans were returned.
        if (currentPunchDepartmentBeans.size() == 0
                && currentPunchStaffBeans.size() == 0
                && currentClockSetDepartmentIds.size() == 0
                && currentClockSetEmployeeIds.size() == 0) {
            Toast.makeText(activity, "请选择至少一个考勤组成员", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(currentSelectedPunchPeriodDictCode)
                || TextUtils.isEmpty(currentSelectedPunchPeriodDictName)) {
            Toast.makeText(activity, "请选择打卡时段", Toast.LENGTH_SHORT).show();
            return;
        }
        // Types 1 to 4 match the labels in updateClockSetTypeText. The initial value -1 means no
        // type has been loaded or picked yet.
        if (currentClockSetType < 1 || currentClockSetType > 4) {
            Toast.makeText(activity, "请选择打卡类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dictionary code "4" is the custom period. It also requires at least one weekday in
        // punchPeriodCustomList.
        if ("4".equals(currentSelectedPunchPeriodDictCode)) {
            if (punchPeriodCustomList.size() == 0) {
                Toast.makeText(activity, "请选择自定义打卡时段", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Types 1 and 2 need an on time, and types 1 and 3 need an off time. A value of 0 means
        // the time was never set.
        if (currentClockSetType == 1 || currentClockSetType == 2) {
            if (currentPunchOnMillSeconds == 0) {
                Toast.makeText(activity, "请选择上班时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (currentClockSetType == 1 || currentClockSetType == 3) {
            if (currentPunchOffMillSeconds == 0) {
                Toast.makeText(activity, "请选择下班时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A scope must be picked; its code is later parsed as the clock distance.
        if (TextUtils.isEmpty(currentSelectedPunchScopeDictCode)
                || TextUtils.isEmpty(currentSelectedPunchScopeDictName)) {
            Toast.makeText(activity, "请选择允许打卡范围", Toast.LENGTH_SHORT).show();
            return;
        }
        // At least one site is required.
        if (punchSiteABS.size() == 0) {
            Toast.makeText(activity, "请添加考勤地点", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only type 1 has both ends fixed, so only type 1 compares them. An off time moved to the
        // next day is always larger here.
        if (currentClockSetType == 1) {
            // Example: on 09:00 and off 18:00 on the same day pass. The pickers already push an
            // off time at or before the on time to the next day, so this check sees the larger
            // value.
            if (currentPunchOffMillSeconds < currentPunchOnMillSeconds) {
                Toast.makeText(activity, "上班时间必须早于下班时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The object is built only after every check passes, so generateClockSetResponse can rely
        // on a scope code, a period and the required times.
        ClockSetResponse clockSetResponse = generateClockSetResponse();
        // The membership check then decides between a confirm dialog and a direct save.
        requestCheckUsers(activity, clockSetResponse);
    }

    /**
     * 请求判断部门或者是员工是否已经属于某个考勤组
     *
     * @param context            上下文
     * @param clockSetResponse   当前的考勤组对象
     */
    private void requestCheckUsers(@NonNull Context context, @NonNull ClockSetResponse clockSetResponse) {
        // Only ids from the beans go into the check; the plain id lists from the member picker are
        // not sent here.
        ArrayList<Integer> departmentIds = new ArrayList<>();
        ArrayList<Integer> employeeIds = new ArrayList<>();
        for (AGStaffDepartmentBean agStaffDepartmentBean
                : currentPunchDepartmentBeans) {
            departmentIds.add(agStaffDepartmentBean.getDepartmentId());
        }
        for (AGStaffDepartmentBean agStaffDepartmentBean
                : currentPunchStaffBeans) {
            employeeIds.add(agStaffDepartmentBean.getStaffId());
        }
        // This group's id is sent so that the check can leave out members already in this group.
        Integer clockSetId = mClockSetResponse.getId();
        CheckUsersRequest checkUsersRequest = new CheckUsersRequest(clockSetId, departmentIds, employeeIds);
        // The server answers with a count of chosen people already in another group.
        Disposable disposable = ServerManagerV2.INS.getUserService().checkClockUsers(checkUsersRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Disposable -> {
                    UnableHelper.Ins.show(context);
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(integer -> {
                    // A positive count means some chosen people already belong to another group.
                    // The user must confirm before the save moves them here.
                    if (integer != null && integer > 0) {
                        showSaveDialog(context, clockSetResponse, integer);
                    } else {
                        // A null or zero count saves at once without a dialog.
                        requestSaveClockSet(context, clockSetResponse);
                    }
                }, throwable -> {
                    // On failure nothing is saved and the screen keeps all edits, so tapping save
                    // again repeats the whole path.
                    Log.e(TAG, "判断人员是否已在其他考勤组失败", throwable);
                    Toast.makeText(getActivity(),
                            String.format("判断人员是否已在其他考勤组失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 显示让用户确认的弹框
     *
     * @param context            上下文
     * @param clockSetResponse   当前的考勤组对象
     * @param alreadyInSetCount  已经在考勤组的人员数量
     */
    private void showSaveDialog(@NonNull Context context,
                                @NonNull ClockSetResponse clockSetResponse, Integer alreadyInSetCount) {
        // Example for 3 people: the message begins "共3人已在其他考勤组". Locale.CHINA fixes the number
        // format.
        String message = String.format(Locale.CHINA, "共%d人已在其他考勤组，是否全部改到此考勤组中进行考勤？", alreadyInSetCount);
        // Only the confirm action saves. Null is passed for the other button, so declining leaves
        // the group unsaved and the screen open with its edits.
        DialogUtil.show(getActivity(), message, v -> {
            requestSaveClockSet(context, clockSetResponse);
        }, null);
    }

    /**
     * 真正地保存
     *
     * @param context            上下文
     * @param clockSetResponse   当前的考勤组对象
     */
    private void requestSaveClockSet(@NonNull Context context, @NonNull ClockSetResponse clockSetResponse) {
        // Posts the built object. On success it clears the change flags through the base class,
        // disables save, returns RESULT_OK and finishes. On failure the screen stays with every
        // edit, so the user can try again.
        Disposable disposable = ServerManagerV2.INS.getUserService().saveClockSet(clockSetResponse)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Disposable -> {
                    // The overlay uses the root view's context rather than the context passed in.
                    UnableHelper.Ins.show(binding.getRoot().getContext());
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(o -> {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    clearChangeFlags();
                    binding.btnSave.setEnabled(false);
                    // 返回上一级页面
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> {
                    Log.e(TAG, "保存考勤打卡配置失败", throwable);
                    Toast.makeText(getActivity(),
                            String.format("保存考勤打卡配置失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 根据已经选择好的打卡数据生成考勤组对象
     *
     * @return 考勤组对象
     */
    private ClockSetResponse generateClockSetResponse() {
        // Each site becomes an address DTO: the full address text goes first, the remark name
        // last, and latitude and longitude as decimal strings, for example 30.5 becomes "30.5".
        // The two middle fields are sent as null.
        List<ClockSetAddressDTO> addressList = new ArrayList<>(punchSiteABS.size());
        for (PunchSiteAB punchSiteAB : punchSiteABS) {
            addressList.add(new ClockSetAddressDTO(punchSiteAB.getAddress2(), null, null,
                    String.valueOf(punchSiteAB.getLatitude()), String.valueOf(punchSiteAB.getLongitude()),
                    punchSiteAB.getAddress1()));
        }
        // Department ids come from the chosen department beans, then the child departments;
        // employee ids come from the chosen staff beans.
        List<Integer> departmentIds = new ArrayList<>();
        List<Integer> memberIds = new ArrayList<>();
        for (AGStaffDepartmentBean agStaffDepartmentBean
                : currentPunchDepartmentBeans) {
            departmentIds.add(agStaffDepartmentBean.getDepartmentId());
        }
        // Child departments are sent as their own department ids, next to the departments chosen
        // directly.
        for (ChildrenDepartmentDTO departmentDTO : mChildrenDepartmentDTOS) {
            departmentIds.add(departmentDTO.getId());
        }
        for (AGStaffDepartmentBean agStaffDepartmentBean
                : currentPunchStaffBeans) {
            memberIds.add(agStaffDepartmentBean.getStaffId());
        }
        // The ids loaded from the server or returned by the member picker are merged without
        // duplicates. Ids already added from beans or child departments are not added twice.
        for (Integer departmentId : currentClockSetDepartmentIds) {
            if (!departmentIds.contains(departmentId)) {
                departmentIds.add(departmentId);
            }
        }
        for (Integer employeeId : currentClockSetEmployeeIds) {
            if (!memberIds.contains(employeeId)) {
                memberIds.add(employeeId);
            }
        }
        // Each auto-join entry keeps its department name and id, and its flag becomes 1 or 0. The
        // whole list is then sent as a JSON string in departmentSet.
        List<DepartmentSetItemBean> departmentSetItemBeanList = new ArrayList<>();
        for (AGNewStaffAutoJoinAB agNewStaffAutoJoinAB : agNewStaffAutoJoinABS) {
            DepartmentSetItemBean departmentSetItemBean = new DepartmentSetItemBean(agNewStaffAutoJoinAB.getDepartmentName(),
                    agNewStaffAutoJoinAB.getDepartmentId(), agNewStaffAutoJoinAB.isAutoJoin() ? 1 : 0);
            departmentSetItemBeanList.add(departmentSetItemBean);
        }
        ClockSetResponse clockSetResponse = new ClockSetResponse();
        // The name is saved exactly as typed, without trimming.
        clockSetResponse.setClockSetName(binding.etGroupName.getText().toString());
        // Department ids are sent as a JSON array string, for example [3,7,12], while employee ids
        // go as a plain list.
        clockSetResponse.setDepartmentIds(JsonUtil.toJson(departmentIds));
        clockSetResponse.setEmployeeList(memberIds);
        clockSetResponse.setDepartmentSet(JsonUtil.toJson(departmentSetItemBeanList));
        clockSetResponse.setAddressList(addressList);
        // Fixed app code sent with every save.
        clockSetResponse.setAppCode("WXBWB");
        // The scope code must be numeric. onClickSave checks only that it is not empty, so a code
        // that is not a number throws here.
        clockSetResponse.setClockDistance(Integer.parseInt(currentSelectedPunchScopeDictCode));
        clockSetResponse.setClockDistanceName(currentSelectedPunchScopeDictName);
        // loZero is midnight of the save day and serves as the base for both time offsets.
        LocalDate localDate = LocalDate.now();
        LocalDateTime loZero = new LocalDateTime(localDate.getYear(),
                localDate.getMonthOfYear(), localDate.getDayOfMonth(), 0, 0, 0, 0);
        // When a type does not use a time, its millis value can still be 0. The branches below
        // skip it, so no base time is sent for that side.
        LocalDateTime dateTimeOn = new LocalDateTime(currentPunchOnMillSeconds);
        LocalDateTime dateTimeOff = new LocalDateTime(currentPunchOffMillSeconds);
        // 固定时间上下班或者固定时间上班，下班不固定才会存入上班时间
        if (currentClockSetType == 1 || currentClockSetType == 2) {
            // This is the reverse of the load step: the distance in milliseconds from today's
            // midnight to the picked time. For example, 09:00 gives 32400000. A next-day off time
            // gives more than 86400000.
            Period onPeriod = new Period(loZero, dateTimeOn, PeriodType.millis());
            clockSetResponse.setClockInBaseTime(onPeriod.getMillis());
        }
        // 固定时间上下班或者固定时间下班，上班不固定才会存入下班时间
        if (currentClockSetType == 1 || currentClockSetType == 3) {
            // Example: an off time of 06:00 the next day gives 108000000, which is 30 hours in
            // milliseconds.
            Period offPeriod = new Period(loZero, dateTimeOff, PeriodType.millis());
            clockSetResponse.setClockOutBaseTime(offPeriod.getMillis());
        }
        clockSetResponse.setClockPeriod(currentSelectedPunchPeriodDictCode);
        clockSetResponse.setClockPeriodName(currentSelectedPunchPeriodDictName);
        // The period code and name and the clock type are copied as picked, with no mapping.
        clockSetResponse.setClockSetType(currentClockSetType);
        // Weekday numbers are sent comma-joined only for the custom period, for example "1,3,5".
        // Other periods send no detail.
        if ("4".equals(currentSelectedPunchPeriodDictCode)) {
            // TextUtils.join keeps the picker's order; for example [5, 1] gives "5,1".
            String clockPeriodDetail = TextUtils.join(",", punchPeriodCustomList);
            clockSetResponse.setClockPeriodDetail(clockPeriodDetail);
        }
        // The id and unit of the loaded group are copied, so the server updates this group instead
        // of creating a new one.
        if (mClockSetResponse != null) {
            clockSetResponse.setUnitId(mClockSetResponse.getUnitId());
            clockSetResponse.setId(mClockSetResponse.getId());
        }
        return clockSetResponse;
    }

    /**
     * 新增考勤地点
     */
    private void onClickPunchSiteAdd() {
        // Passes the current scope code, which is still null when no scope has been picked. The
        // result returns under REQUEST_CODE_PUNCH_SITE_ADD and then waits for the remark dialog.
        Intent intent = new Intent(binding.getRoot().getContext(), PunchSiteSelectActivity.class);
        intent.putExtra("extra_punch_scope", currentSelectedPunchScopeDictCode);
        startActivityForResult(intent, REQUEST_CODE_PUNCH_SITE_ADD);
    }

    /**
     * 请求打卡范围数据字典
     *
     * @param url 字典URL
     */
    private void requestPunchScopeItems(String url) {
        // Same pattern as the type dictionary, with code "YXDKFW". The picked item's code is later
        // parsed as the clock distance, so codes here are expected to be numbers.
        Disposable disposable = ServerManagerV2.INS.getAntService().dictV2(url, "YXDKFW")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Disposable -> {
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(dictionaryV2Response -> {
                    int index;
                    mPunchScopeDictMap = new SparseArray<>();
                    mPunchScopeDictBeans.clear();
                    List<DictionaryItemV2> dictionaries = dictionaryV2Response.getDictionaries();
                    if (dictionaries != null) {
                        for (index = 0; index < dictionaries.size(); index++) {
                            DictionaryItemV2 di = dictionaries.get(index);
                            // The current scope code preselects its bean, so reopening the list
                            // shows the earlier choice.
                            boolean isSelect = currentSelectedPunchScopeDictCode != null
                                    && TextUtils.equals(currentSelectedPunchScopeDictCode, di.getDictItemCode());
                            DictionSelectBean dictionSelectBean = new DictionSelectBean(index, di.getDictItemName(), di.getDictItemCode(), isSelect);
                            mPunchScopeDictBeans.add(dictionSelectBean);
                            mPunchScopeDictMap.put(index, di);
                        }
                    }
                    // Opens the picker straight from the response; an empty list opens nothing.
                    if (mPunchScopeDictBeans.size() > 0) {
                        DictionSelectActivity.startForResult(this,
                                REQUEST_CODE_PUNCH_SCOPE, "允许打卡范围", mPunchScopeDictBeans);
                    }
                }, throwable -> {
                    // The failure toast includes the error message, and the empty bean list makes
                    // the next click fetch again.
                    Log.e(TAG, "获取允许打卡范围失败", throwable);
                    Toast.makeText(getActivity(),
                            String.format("获取允许打卡范围失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 点击设置允许打卡范围
     */
    private void onClickPunchScope() {
        // Cached beans reopen the picker at once; otherwise the dictionary is fetched first.
        if (mPunchScopeDictBeans.size() > 0) {
            DictionSelectActivity.startForResult(this,
                    REQUEST_CODE_PUNCH_SCOPE, "允许打卡范围", mPunchScopeDictBeans);
        } else {
            String url = "auth-server/dictionary/getDictList";
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "您没有权限获取字典");
                Toast.makeText(getActivity(), "您没有权限获取字典", Toast.LENGTH_SHORT).show();
            } else {
                requestPunchScopeItems(url);
            }
        }
    }

    /**
     * 点击设置下班时间
     */
    private void onClickPunchOffTime() {
        // The wheel starts at the stored off time, or at the current time when none is set yet.
        long currentMillis = this.currentPunchOffMillSeconds;
        if (currentMillis == 0) {
            currentMillis = System.currentTimeMillis();
        }
        // Only hour and minute wheels are shown because of Type.HOURS_MINS; the callback receives
        // the picked moment as epoch millis.
        new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    LocalDate localDate = LocalDate.now();
                    // Only the hour, minute, second and milli of the pick are kept. They are moved
                    // onto today's date, so every stored time shares the same midnight base as
                    // loading and saving.
                    LocalDateTime rawPickDateTime = new LocalDateTime(millseconds);
                    LocalDateTime pickDateTime = new LocalDateTime(localDate.getYear(), localDate.getMonthOfYear(),
                            localDate.getDayOfMonth(), rawPickDateTime.getHourOfDay(), rawPickDateTime.getMinuteOfHour(),
                            rawPickDateTime.getSecondOfMinute(), rawPickDateTime.getMillisOfSecond());
                    // If the off time is not after the on time, it moves to the next day. For
                    // example, on 22:00 and off 06:00 are stored as 06:00 tomorrow, so the type-1
                    // check in onClickSave still passes.
                    if (pickDateTime.toDate().getTime() <= currentPunchOnMillSeconds) {
                        pickDateTime = pickDateTime.plusDays(1);
                    }
                    // The stored value is absolute millis on today's or tomorrow's date, which the
                    // save step turns back into an offset from midnight.
                    this.currentPunchOffMillSeconds = pickDateTime.toDate().getTime();
                    // getNextDayMark gives the label shown before the time, so the text reads as
                    // that label followed by a time such as "06:00".
                    String label = getNextDayMark(currentPunchOffMillSeconds);
                    binding.tvPunchOffTimeValue.setText(String.format(Locale.CHINA, "%s %02d:%02d", label,
                            pickDateTime.getHourOfDay(), pickDateTime.getMinuteOfHour()));
                    if (mClockSetResponse != null) {
                        Integer clockOutBaseTime = mClockSetResponse.getClockOutBaseTime();
                        // The loaded offset is placed on today's midnight for the comparison.
                        // Example: a loaded 64800000 becomes 18:00 today, and a pick of 18:00 with
                        // zero seconds and millis clears the flag.
                        LocalDateTime loZero = new LocalDateTime(localDate.getYear(), localDate.getMonthOfYear(),
                                localDate.getDayOfMonth(), 0, 0, 0, 0);
                        if (clockOutBaseTime != null) {
                            LocalDateTime punchOff = loZero.plusMillis(clockOutBaseTime);
                            // The flag is cleared when the pick matches the loaded time again.
                            // This lets the save button turn off once the user returns to the
                            // original value.
                            flagPunchOffChanged = punchOff.compareTo(pickDateTime) != 0;
                        } else {
                            // No loaded off time means any pick counts as a change.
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
                .setMaxMillseconds(System.currentTimeMillis() + 3153600000000L)
                .setCurrentMillseconds(currentMillis)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build()
                .show(getSupportFragmentManager(), "off_time");
    }

    /**
     * 点击设置上班时间
     */
    private void onClickPunchOnTime() {
        // The wheel starts at the stored on time, or at the current time when none is set yet.
        long currentMillis = this.currentPunchOnMillSeconds;
        if (currentMillis == 0) {
            currentMillis = System.currentTimeMillis();
        }
        new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    LocalDate localDate = LocalDate.now();
                    // As with the off time, the picked clock time is moved onto today's date. The
                    // on time is never shifted to the next day.
                    LocalDateTime rawPickDateTime = new LocalDateTime(millseconds);
                    LocalDateTime pickDateTime = new LocalDateTime(localDate.getYear(), localDate.getMonthOfYear(),
                            localDate.getDayOfMonth(), rawPickDateTime.getHourOfDay(), rawPickDateTime.getMinuteOfHour(),
                            rawPickDateTime.getSecondOfMinute(), rawPickDateTime.getMillisOfSecond());
                    // The new on time is stored first because the off time check below compares
                    // against it.
                    this.currentPunchOnMillSeconds = pickDateTime.toDate().getTime();
                    // An off time already set is moved back onto today's date and checked again
                    // against the new on time, so it moves to the next day only when needed.
                    if (currentPunchOffMillSeconds != 0) {
                        LocalDateTime rawOff = new LocalDateTime(currentPunchOffMillSeconds);
                        LocalDateTime offDateTime = new LocalDateTime(localDate.getYear(), localDate.getMonthOfYear(),
                                localDate.getDayOfMonth(), rawOff.getHourOfDay(), rawOff.getMinuteOfHour(),
                                rawOff.getSecondOfMinute(), rawOff.getMillisOfSecond());
                        // Example: a stored off time of 06:00 tomorrow with a new on time of 05:00
                        // returns to 06:00 today; with a new on time of 07:00 it stays at 06:00
                        // tomorrow.
                        if (offDateTime.toDate().getTime() <= currentPunchOnMillSeconds) {
                            offDateTime = offDateTime.plusDays(1);
                        }
                        this.currentPunchOffMillSeconds = offDateTime.toDate().getTime();
                        // The off label is redrawn here because the off time may have moved
                        // between today and tomorrow.
                        binding.tvPunchOffTimeValue.setText(String.format(Locale.CHINA, "%s %02d:%02d",
                                getNextDayMark(currentPunchOffMillSeconds),
                                offDateTime.getHourOfDay(), offDateTime.getMinuteOfHour()));
                    }
                    binding.tvPunchOnTimeValue.setText(String.format(Locale.CHINA, "%02d:%02d",
                            pickDateTime.getHourOfDay(), pickDateTime.getMinuteOfHour()));
                    if (mClockSetResponse != null) {
                        // Example: a loaded 32400000 becomes 09:00 today, and the pick is compared
                        // with that moment.
                        Integer clockInBaseTime = mClockSetResponse.getClockInBaseTime();
                        LocalDateTime loZero = new LocalDateTime(localDate.getYear(), localDate.getMonthOfYear(),
                                localDate.getDayOfMonth(), 0, 0, 0, 0);
                        if (clockInBaseTime != null) {
                            LocalDateTime punchOn = loZero.plusMillis(clockInBaseTime);
                            // The flag is set only when the pick differs from the loaded on time.
                            // Picking the original time again clears it.
                            flagPunchOnChanged = punchOn.compareTo(pickDateTime) != 0;
                        } else {
                            // No loaded on time means any pick counts as a change.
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
                .setMaxMillseconds(System.currentTimeMillis() + 3153600000000L)
                .setCurrentMillseconds(currentMillis)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build()
                .show(getSupportFragmentManager(), "on_time");
    }

    /**
     * 点击设置打卡时段
     */
    private void onClickPunchPeriod() {
        // Cached beans reopen the period picker at once; the result returns under
        // REQUEST_CODE_PUNCH_PERIOD.
        if (mPunchPeriodDictBeans.size() > 0) {
            DictionSelectActivity.startForResult(this,
                    REQUEST_CODE_PUNCH_PERIOD,
                    "允许打卡范围", mPunchPeriodDictBeans);
        } else {
            String url = "auth-server/dictionary/getDictList";
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "您没有权限获取字典");
                Toast.makeText(getActivity(), "您没有权限获取字典", Toast.LENGTH_SHORT).show();
            } else {
                requestPunchPeriodItems(url);
            }
        }
    }

    /**
     * 请求打卡时段的数据字典
     *
     * @param url 字典URL
     */
    private void requestPunchPeriodItems(@NonNull String url) {
        // Same pattern as the other dictionaries, with code "DKSD". Code "4" among its items
        // triggers the custom weekday dialog after a pick.
        Disposable disposable = ServerManagerV2.INS.getAntService().dictV2(url, "DKSD")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Disposable -> {
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(dictionaryV2Response -> {
                    int index;
                    mPunchPeriodDictMap = new SparseArray<>();
                    mPunchPeriodDictBeans.clear();
                    List<DictionaryItemV2> dictionaries = dictionaryV2Response.getDictionaries();
                    if (dictionaries != null) {
                        for (index = 0; index < dictionaries.size(); index++) {
                            DictionaryItemV2 di = dictionaries.get(index);
                            // The current period code preselects its bean, so reopening the list
                            // shows the earlier choice.
                            boolean isSelect = currentSelectedPunchPeriodDictCode != null
                                    && TextUtils.equals(currentSelectedPunchPeriodDictCode, di.getDictItemCode());
                            DictionSelectBean dictionSelectBean = new DictionSelectBean(index, di.getDictItemName(), di.getDictItemCode(), isSelect);
                            mPunchPeriodDictBeans.add(dictionSelectBean);
                            mPunchPeriodDictMap.put(index, di);
                        }
                    }
                    // Opens the picker straight from the response; an empty list opens nothing.
                    if (mPunchPeriodDictBeans.size() > 0) {
                        DictionSelectActivity.startForResult(this,
                                REQUEST_CODE_PUNCH_PERIOD, "打卡时段", mPunchPeriodDictBeans);
                    }
                }, throwable -> {
                    // On failure the beans stay empty, so the next click fetches again.
                    Log.e(TAG, "获取打卡时段失败", throwable);
                    Toast.makeText(getActivity(), "获取打卡时段失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 初始化 打卡地点列表视图
     */
    private void initPunchSiteView() {
        // Vertical list with a divider; when the drawable is not found, DividerItemDecoration
        // keeps its own default divider.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvSiteList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(),
                com.torsaro.weibao.lib_base.R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        binding.rvSiteList.addItemDecoration(dividerItemDecoration);
        // The list object is created once here and shared with the adapter, so it is never
        // reassigned afterwards.
        punchSiteABS = new ArrayList<>();
        punchSiteAdapter = new PunchSiteAdapter(punchSiteABS, new PunchSiteAdapter.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                // Positions are those of the adapter. The site is found by temp id when the editor
                // returns.
                PunchSiteAB punchSiteAB = punchSiteABS.get(position);
                if (punchSiteAB != null) {
                    // The edit screen gets the temp id, the current coordinates and the scope
                    // code; its answer returns under REQUEST_CODE_PUNCH_SITE_EDIT.
                    LatLng desLatLng = new LatLng(punchSiteAB.getLatitude(), punchSiteAB.getLongitude());
                    Intent intent = new Intent(binding.getRoot().getContext(), PunchSiteSelectActivity.class);
                    intent.putExtra("extra_temp_id", punchSiteAB.getTempId());
                    intent.putExtra("extra_site_latlng", desLatLng);
                    intent.putExtra("extra_punch_scope", currentSelectedPunchScopeDictCode);
                    startActivityForResult(intent, REQUEST_CODE_PUNCH_SITE_EDIT);
                }
            }

            @Override
            public void onClickDeleteItem(View view, int position) {
                // The save flag is set before the list changes. Entries after the removed one are
                // refreshed because their positions move up.
                DialogUtil.show(binding.getRoot().getContext(), "确定删除考勤点吗？", v -> {
                    flagPunchSiteChanged = true;
                    checkSaveButtonEnable();
                    // Example: with 5 sites, deleting position 1 leaves 4, so positions 1 to 3 are
                    // refreshed. Deleting the last site refreshes a range of zero.
                    punchSiteABS.remove(position);
                    punchSiteAdapter.notifyItemRemoved(position);
                    if (punchSiteABS.size() > 0) {
                        punchSiteAdapter.notifyItemRangeChanged(position, punchSiteABS.size() - position);
                    }
                }, null);
            }
        });
        // The adapter is attached last, after the layout manager and divider are in place.
        binding.rvSiteList.setAdapter(punchSiteAdapter);
    }

    private void checkSaveButtonEnable() {
        // Save is enabled while any field differs from the loaded group. After a successful save
        // the button is disabled and the flags are cleared.
        boolean mark = flagPunchPeriodChanged ||
                flagPunchOnChanged ||
                flagPunchOffChanged ||
                flagPunchScopeChanged ||
                flagPunchSiteChanged ||
                flagPunchMemberChanged ||
                flagPunchGroupNameChanged ||
                flagClockSetTypeChanged ||
                flagAutoJoinChanged;
        binding.btnSave.setEnabled(mark);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class also receives the result; request codes not listed
        // fall to default and are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PUNCH_PERIOD: {
                onActivityResultForPunchPeriod(resultCode, data);
                break;
            }
            case REQUEST_CODE_PUNCH_SCOPE: {
                onActivityResultForPunchScope(resultCode, data);
                break;
            }
            case REQUEST_CODE_PUNCH_SITE_ADD: {
                onActivityResultForPunchSiteAdd(resultCode, data);
                break;
            }
            case REQUEST_CODE_PUNCH_SITE_EDIT: {
                onActivityResultForPunchSiteEdit(resultCode, data);
                break;
            }
            case REQUEST_CODE_PUNCH_MEMBERS: {
                onActivityResultForPunchMembers(resultCode, data);
                break;
            }
            case REQUEST_CODE_PUNCH_AUTO_JOIN: {
                onActivityResultForPunchAutoJoin(resultCode, data);
                break;
            }
            case REQUEST_CODE_CLOCK_SET_TYPE: {
                onActivityResultForClockSetType(resultCode, data);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 处理打卡类型的选择结果
     */
    private void onActivityResultForClockSetType(int resultCode, Intent data) {
        // Cancel or missing data changes nothing, and a missing position extra reads as -1 and is
        // ignored.
        if (resultCode == RESULT_OK && data != null) {
            int selectedDictionItem = data.getIntExtra("position", -1);
            if (selectedDictionItem >= 0) {
                // The position is an index into the latest dictionary response. It is looked up in
                // the map rebuilt with that same list, so indexes stay in step with the beans.
                DictionaryItemV2 selectedDictionaryItem = mClockSetTypeDictMap.get(selectedDictionItem);
                for (DictionSelectBean dictionSelectBean : mClockSetTypeDictBeans) {
                    // Only the bean whose index equals the pick stays marked, so reopening the
                    // picker shows the new choice.
                    dictionSelectBean.setSelected(selectedDictionItem == dictionSelectBean.getIndex());
                }
                currentSelectedClockSetTypeDictCode = selectedDictionaryItem.getDictItemCode();
                // The dictionary code must be numeric for currentClockSetType. A code that does
                // not parse falls back to type 1, fixed on and off times.
                currentSelectedClockSetTypeDictName = selectedDictionaryItem.getDictItemName();
                try {
                    // Example: code "3" gives type 3, for which onClickSave then requires only the
                    // off time.
                    currentClockSetType = Integer.parseInt(currentSelectedClockSetTypeDictCode);
                } catch (NumberFormatException e) {
                    currentClockSetType = 1;
                }
                binding.tvClockSetTypeValue.setText(currentSelectedClockSetTypeDictName);
                // Any pick sets the flag, even picking the same type again.
                flagClockSetTypeChanged = true;
                checkSaveButtonEnable();
            }
        }
    }

    /**
     * 处理新员工自动加入部门的设置结果
     */
    private void onActivityResultForPunchAutoJoin(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // The old list is cleared even when the result list is missing. In that case the flag
            // stays unchanged.
            agNewStaffAutoJoinABS.clear();
            // The auto-join screen answers under the "result_list" key.
            ArrayList<AGNewStaffAutoJoinAB> ags = data.getParcelableArrayListExtra("result_list");
            if (ags != null) {
                agNewStaffAutoJoinABS.addAll(ags);
                flagAutoJoinChanged = true;
                checkSaveButtonEnable();
            }
        }
    }

    /**
     * 处理考勤组成员的选择结果
     */
    private void onActivityResultForPunchMembers(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // A member result always counts as a change, even if the selection is the same.
            flagPunchMemberChanged = true;
            currentPunchDepartmentBeans.clear();
            currentPunchStaffBeans.clear();
            // The member screen answers under four keys: department beans, staff beans, and the
            // plain department and employee id lists.
            ArrayList<AGStaffDepartmentBean> agStaffDepartmentBeans = data.getParcelableArrayListExtra("result_department_beans");
            ArrayList<AGStaffDepartmentBean> agStaffBeans = data.getParcelableArrayListExtra("result_staff_beans");
            ArrayList<Integer> departmentIdList = data.getIntegerArrayListExtra("clock_set_departments");
            ArrayList<Integer> employeeList = data.getIntegerArrayListExtra("clock_set_employees");
            if (agStaffDepartmentBeans != null) {
                // Missing bean lists leave the cleared lists empty.
                currentPunchDepartmentBeans.addAll(agStaffDepartmentBeans);
            }
            if (agStaffBeans != null) {
                currentPunchStaffBeans.addAll(agStaffBeans);
            }
            // The id lists are replaced, not merged. An empty or missing result clears them.
            currentClockSetDepartmentIds.clear();
            if (departmentIdList != null) {
                currentClockSetDepartmentIds.addAll(departmentIdList);
            }
            currentClockSetEmployeeIds.clear();
            if (employeeList != null) {
                currentClockSetEmployeeIds.addAll(employeeList);
            }
            checkSaveButtonEnable();
            // Child departments are fetched only after the lists are replaced, because the request
            // reads currentPunchDepartmentBeans. The member text and auto-join list refresh when
            // the request ends.
            getAllChildrenDepartments();
        }
    }

    /**
     * 重新构建员工自动加入部门列表
     */
    private void updateAutoJoinDepartments() {
        // The list is rebuilt in a fixed order: chosen departments, then departments of chosen
        // staff, then child departments. After that, earlier entries are kept or their flags
        // copied. Each department appears only once, checked through the sparse array.
        ArrayList<AGNewStaffAutoJoinAB> newAutoJoinABS = new ArrayList<>();
        // Example: departments 1 and 2 chosen, staff in departments 2, 5 and top department 9,
        // child department 3, and an earlier list of 2 off and 8 off. The result is 1, 2, 5, 3, 8,
        // with 2 and 8 off and the rest on.
        SparseArray<AGNewStaffAutoJoinAB> autoJoinABSparseArray = new SparseArray<>();
        for (AGStaffDepartmentBean agStaffDepartmentBean
                : currentPunchDepartmentBeans) {
            // Chosen departments are appended with no lookup and default to auto-join on.
            appendAutoJoinAB(newAutoJoinABS, autoJoinABSparseArray, true,
                    agStaffDepartmentBean.getDepartmentId(),
                    agStaffDepartmentBean.getDepartmentName());
        }
        for (AGStaffDepartmentBean agStaffDepartmentBean
                : currentPunchStaffBeans) {
            int departmentIdInt = agStaffDepartmentBean.getDepartmentId();
            String departmentNameString = agStaffDepartmentBean.getDepartmentName();
            if (autoJoinABSparseArray.get(departmentIdInt) == null) {
                // A staff member's department is not added when it is the top department. A single
                // person should not put the whole top department on the auto-join list.
                if (departmentIdInt != mParamTopDepartmentId) {
                    appendAutoJoinAB(newAutoJoinABS, autoJoinABSparseArray, true, departmentIdInt, departmentNameString);
                }
            }
        }
        for (ChildrenDepartmentDTO departmentDTO : mChildrenDepartmentDTOS) {
            int departmentIdInt = departmentDTO.getId();
            String departmentNameString = departmentDTO.getDepartmentName();
            if (autoJoinABSparseArray.get(departmentIdInt) == null) {
                // Child departments default to auto-join on unless already present.
                appendAutoJoinAB(newAutoJoinABS, autoJoinABSparseArray, true, departmentIdInt, departmentNameString);
            }
        }
        // Earlier auto-join choices take priority over the default of true. Departments no longer
        // in the member list still stay on it.
        for (AGNewStaffAutoJoinAB agNewStaffAutoJoinAB : agNewStaffAutoJoinABS) {
            int departmentIdInt = agNewStaffAutoJoinAB.getDepartmentId();
            String departmentNameString = agNewStaffAutoJoinAB.getDepartmentName();
            if (autoJoinABSparseArray.get(departmentIdInt) == null) {
                // 之前已经选择的部门（但是在目前的考勤组成员列表中被移除了），先加进来，用于显示
                appendAutoJoinAB(newAutoJoinABS, autoJoinABSparseArray, agNewStaffAutoJoinAB.isAutoJoin(), departmentIdInt, departmentNameString);
            } else {
                // 之前已经存在的值，就更新（设置）是否加入的状态就好了
                autoJoinABSparseArray.get(departmentIdInt).setAutoJoin(agNewStaffAutoJoinAB.isAutoJoin());
            }
        }
        // The field keeps the same list object; only its contents are replaced.
        agNewStaffAutoJoinABS.clear();
        agNewStaffAutoJoinABS.addAll(newAutoJoinABS);
    }

    /**
     * 向新员工自动加入部门列表拼接一项
     *
     * @param newAutoJoinABS         新的部门列表
     * @param autoJoinABSparseArray  用于判重的map
     * @param autoJoinFlag           是否自动加入
     * @param departmentIdInt        当前部门ID
     * @param departmentNameString   当前部门名称
     */
    private static void appendAutoJoinAB(@NonNull ArrayList<AGNewStaffAutoJoinAB> newAutoJoinABS,
                                         @NonNull SparseArray<AGNewStaffAutoJoinAB> autoJoinABSparseArray,
                                         boolean autoJoinFlag, int departmentIdInt,
                                         String departmentNameString) {
        // The entry goes into both containers. Later loops look it up in the sparse array, while
        // the list keeps the order that is shown and saved.
        AGNewStaffAutoJoinAB agNewStaffAutoJoinAB = new AGNewStaffAutoJoinAB();
        agNewStaffAutoJoinAB.setAutoJoin(autoJoinFlag);
        agNewStaffAutoJoinAB.setDepartmentId(departmentIdInt);
        agNewStaffAutoJoinAB.setDepartmentName(departmentNameString);
        newAutoJoinABS.add(agNewStaffAutoJoinAB);
        // append is used because ids are added to the sparse array as they come. append still
        // works for keys that are not in ascending order.
        autoJoinABSparseArray.append(departmentIdInt, agNewStaffAutoJoinAB);
    }

    /**
     * 获取某些部门下的所有子部门
     */
    private void getAllChildrenDepartments() {
        // Only directly chosen departments are sent; the departments of individually chosen staff
        // are not searched for children.
        List<Integer> departmentIds = new ArrayList<>();
        for (AGStaffDepartmentBean agStaffDepartmentBean
                : currentPunchDepartmentBeans) {
            departmentIds.add(agStaffDepartmentBean.getDepartmentId());
        }
        // With no departments chosen there are no children to fetch, so the text and auto-join
        // list are rebuilt at once.
        if (departmentIds.size() == 0) {
            // With nothing to fetch, the text and the auto-join list are refreshed synchronously.
            updateMemberText();
            updateAutoJoinDepartments();
        } else {
            requestAllChildrenDepartments(departmentIds);
        }
    }

    /**
     * 请求获取部门下的所有子部门
     *
     * @param departmentIds  当前部门ID集合
     */
    private void requestAllChildrenDepartments(List<Integer> departmentIds) {
        // Sends the chosen department ids and stores the returned child departments.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getAllChildrenDepartments(new GetAllChildrenDepartmentsRequest(departmentIds))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Disposable -> {
                    // Member and auto-join text are refreshed in doFinally. This way they update
                    // even when the child-department request fails, using the previous child list.
                    UnableHelper.Ins.show(this);
                })
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    updateMemberText();
                    updateAutoJoinDepartments();
                })
                .subscribe(allChildrenDepartmentsResponse -> {
                    // A null department list keeps the earlier children.
                    List<ChildrenDepartmentDTO> childrenDepartmentDTOS
                            = allChildrenDepartmentsResponse.getDepartments();
                    if (childrenDepartmentDTOS != null) {
                        // The children are replaced, not merged, so departments dropped from the
                        // selection lose their children.
                        mChildrenDepartmentDTOS.clear();
                        mChildrenDepartmentDTOS.addAll(childrenDepartmentDTOS);
                    }
                }, throwable -> {
                    // The toast shows the error message, and doFinally still refreshes the text
                    // and auto-join list.
                    Log.e(TAG, "获取所有子部门信息失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取所有子部门信息(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 处理编辑考勤地点的结果
     */
    private void onActivityResultForPunchSiteEdit(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // The site is applied only after the remark dialog returns a name. The callback holds
            // the result intent until onPunchSiteRemarkFragmentInteraction runs.
            punchSiteLocationNameCallback = locationName -> {
                // The site screen answers with a coordinate and five address parts. A missing
                // coordinate leaves latLng null, and reading its latitude then throws
                // NullPointerException.
                LatLng latLng = data.getParcelableExtra("coordinate");
                String street = data.getStringExtra("address");
                String subAddress = data.getStringExtra("addressDetail");
                String neighborhood = data.getStringExtra("neighborhood");
                String township = data.getStringExtra("township");
                String building = data.getStringExtra("plotName");
                // The temp id comes back from the edit screen, or -1 when the extra is missing.
                int tempId = data.getIntExtra("extra_temp_id", -1);
                // The address is the five parts joined with no separators, in the order street,
                // detail, neighborhood, township, plot name, each passed through
                // StringUtil.emptyOrValue.
                String address = String.format("%s%s%s%s%s",
                        StringUtil.emptyOrValue(street),
                        StringUtil.emptyOrValue(subAddress),
                        StringUtil.emptyOrValue(neighborhood),
                        StringUtil.emptyOrValue(township),
                        StringUtil.emptyOrValue(building));
                // This new object is never stored. Only the found entry is changed, so the site
                // keeps its temp id.
                PunchSiteAB newPunchSiteAB = new PunchSiteAB(punchSiteABTempIdGenerator.getAndIncrement(),
                        locationName, address, latLng.latitude, latLng.longitude);
                PunchSiteAB punchSiteABFinded = null;
                int foundIndex = 0;
                // If no site matches the returned temp id, for example when it is -1, nothing
                // changes.
                for (int i = 0; i < punchSiteABS.size(); i++) {
                    PunchSiteAB punchSiteAB = punchSiteABS.get(i);
                    if (punchSiteAB.getTempId() == tempId) {
                        punchSiteABFinded = punchSiteAB;
                        foundIndex = i;
                        break;
                    }
                }
                if (punchSiteABFinded != null) {
                    // The found entry is changed in place: its remark name, address and
                    // coordinates are replaced, then only that row is redrawn.
                    punchSiteABFinded.setAddress1(locationName);
                    punchSiteABFinded.setAddress2(address);
                    punchSiteABFinded.setLatitude(latLng.latitude);
                    punchSiteABFinded.setLongitude(latLng.longitude);
                    punchSiteAdapter.notifyItemChanged(foundIndex);
                }
            };
            // The dialog answers through onPunchSiteRemarkFragmentInteraction, which runs this
            // callback with the typed remark.
            PunchSiteRemarkDialogFragment.newInstance("a", "b")
                    .show(getSupportFragmentManager(), "punch_site_remark");
        }
    }

    /**
     * 处理新增考勤地点的结果
     */
    private void onActivityResultForPunchSiteAdd(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // Adding works the same way: the site is appended only after the remark dialog gives a
            // location name.
            punchSiteLocationNameCallback = locationName -> {
                LatLng latLng = data.getParcelableExtra("coordinate");
                String street = data.getStringExtra("address");
                String subAddress = data.getStringExtra("addressDetail");
                String neighborhood = data.getStringExtra("neighborhood");
                String township = data.getStringExtra("township");
                String building = data.getStringExtra("plotName");
                String address = String.format("%s%s%s%s%s",
                        StringUtil.emptyOrValue(street),
                        StringUtil.emptyOrValue(subAddress),
                        StringUtil.emptyOrValue(neighborhood),
                        StringUtil.emptyOrValue(township),
                        StringUtil.emptyOrValue(building));
                // A new site takes the next temp id, so the first one gets 0; the edit screen
                // later returns this id.
                PunchSiteAB punchSiteAB = new PunchSiteAB(punchSiteABTempIdGenerator.getAndIncrement(),
                        locationName, address, latLng.latitude, latLng.longitude);
                punchSiteABS.add(punchSiteAB);
                // The new site is always appended, so only the last position is inserted.
                punchSiteAdapter.notifyItemInserted(punchSiteABS.size() - 1);
            };
            // The site is appended only when the remark dialog answers.
            PunchSiteRemarkDialogFragment.newInstance("a", "b")
                    .show(getSupportFragmentManager(), "punch_site_remark");
        }
    }

    /**
     * 处理允许打卡范围的选择结果
     */
    private void onActivityResultForPunchScope(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // A missing position reads as -1 and leaves the scope unchanged.
            int selectedDictionItem = data.getIntExtra("position", -1);
            if (selectedDictionItem >= 0) {
                DictionaryItemV2 selectedDictionaryItem = mPunchScopeDictMap.get(selectedDictionItem);
                for (DictionSelectBean dictionSelectBean : mPunchScopeDictBeans) {
                    // Only the bean whose index equals the pick stays marked.
                    dictionSelectBean.setSelected(selectedDictionItem == dictionSelectBean.getIndex());
                }
                currentSelectedPunchScopeDictCode = selectedDictionaryItem.getDictItemCode();
                currentSelectedPunchScopeDictName = selectedDictionaryItem.getDictItemName();
                binding.tvPunchScopeValue.setText(currentSelectedPunchScopeDictName);
                if (mClockSetResponse != null) {
                    // Example: a loaded distance of 300 with a picked code "300" clears the flag,
                    // and code "500" sets it; a null loaded distance compares as null.
                    Integer clockSetResponseClockDistance = mClockSetResponse.getClockDistance();
                    String clockSetResponseClockDistanceStr = (clockSetResponseClockDistance == null)
                            ? null : String.valueOf(clockSetResponseClockDistance);
                    // Scope is compared as a string, because the server stores the distance as an
                    // Integer and the dictionary code is text.
                    flagPunchScopeChanged = !TextUtils.equals(currentSelectedPunchScopeDictCode,
                            clockSetResponseClockDistanceStr);
                } else {
                    flagPunchScopeChanged = true;
                }
                checkSaveButtonEnable();
            }
        }
    }

    /**
     * 处理打卡时段的选择结果
     */
    private void onActivityResultForPunchPeriod(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // A missing position reads as -1 and leaves the period unchanged.
            int selectedDictionItem = data.getIntExtra("position", -1);
            if (selectedDictionItem >= 0) {
                DictionaryItemV2 selectedDictionaryItem = mPunchPeriodDictMap.get(selectedDictionItem);
                for (DictionSelectBean dictionSelectBean : mPunchPeriodDictBeans) {
                    dictionSelectBean.setSelected(selectedDictionItem == dictionSelectBean.getIndex());
                }
                currentSelectedPunchPeriodDictCode = selectedDictionaryItem.getDictItemCode();
                currentSelectedPunchPeriodDictName = selectedDictionaryItem.getDictItemName();
                binding.tvPunchPeriodValue.setText(currentSelectedPunchPeriodDictName);
                if (mClockSetResponse != null) {
                    // The flag compares the picked code with the loaded period code.
                    flagPunchPeriodChanged = !TextUtils.equals(currentSelectedPunchPeriodDictCode,
                            mClockSetResponse.getClockPeriod());
                } else {
                    flagPunchPeriodChanged = true;
                }
                checkSaveButtonEnable();
                // Choosing the custom period opens the weekday dialog at once, starting from the
                // current list.
                if ("4".equals(currentSelectedPunchPeriodDictCode)) {
                    // The dialog starts from the current weekday list, and its answer arrives in
                    // onPunchPeriodCustomFragmentInteraction.
                    PunchPeriodCustomDialogFragment.newInstance(punchPeriodCustomList).show(getSupportFragmentManager(),
                            "punch_period_custom");
                }
            }
        }
    }

    @Override
    public void onPunchPeriodCustomFragmentInteraction(List<Integer> selectedIndexList) {
        // The dialog's list replaces the custom days before any comparison.
        punchPeriodCustomList.clear();
        punchPeriodCustomList.addAll(selectedIndexList);
        // If the period code differs from the loaded one, it counts as changed. If it is the same,
        // only a different weekday set counts. The order of the days does not matter.
        if (mClockSetResponse != null) {
            if (!TextUtils.equals(currentSelectedPunchPeriodDictCode, mClockSetResponse.getClockPeriod())) {
                flagPunchPeriodChanged = true;
                // The label reads "自定义(" then one weekday text per picked number from
                // appendWeekday, then ")".
                StringBuilder sb = new StringBuilder();
                sb.append("自定义(");
                for (Integer i : selectedIndexList) {
                    appendWeekday(sb, i);
                }
                sb.append(")");
                binding.tvPunchPeriodValue.setText(sb.toString());
            } else {
                String clockPeriodDetail = mClockSetResponse.getClockPeriodDetail();
                if (!TextUtils.isEmpty(clockPeriodDetail)) {
                    // Example: a loaded "1, 3,5" trims to "1", "3", "5", and a pick of [5, 3, 1]
                    // holds the same days, so the flag clears. Both containsAll checks ignore
                    // counts, so repeated days do not matter.
                    String[] weeks = clockPeriodDetail.split(",");
                    List<String> weekList = new ArrayList<>();
                    for (String w : weeks) {
                        weekList.add(w.trim());
                    }
                    List<String> selectedList = new ArrayList<>();
                    for (Integer i : selectedIndexList) {
                        selectedList.add(String.valueOf(i));
                    }
                    flagPunchPeriodChanged = !(selectedList.containsAll(weekList)
                            && weekList.containsAll(selectedList));
                    StringBuilder sb = new StringBuilder();
                    sb.append("自定义(");
                    for (Integer i : selectedIndexList) {
                        appendWeekday(sb, i);
                    }
                    sb.append(")");
                    binding.tvPunchPeriodValue.setText(sb.toString());
                } else {
                    // An empty loaded detail makes every pick a change, and the label is not
                    // rewritten on this path.
                    flagPunchPeriodChanged = true;
                }
            }
        } else {
            flagPunchPeriodChanged = true;
        }
        // The button state is rechecked after every custom-day answer, whichever branch set the
        // flag.
        checkSaveButtonEnable();
    }

    @Override
    public void onPunchSiteRemarkFragmentInteraction(String remark) {
        // If no site result is waiting, a remark alone does not count as a change.
        if (punchSiteLocationNameCallback != null) {
            // The remark becomes the site's location name when the pending add or edit runs.
            punchSiteLocationNameCallback.onGetLocationName(remark);
            flagPunchSiteChanged = true;
        } else {
            // Without a pending site result the site flag is set to false, which can turn save off
            // if no other flag is set.
            flagPunchSiteChanged = false;
        }
        checkSaveButtonEnable();
    }
}
