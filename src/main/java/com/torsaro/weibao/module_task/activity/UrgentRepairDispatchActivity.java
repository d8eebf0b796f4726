/*
 * Drives the screen that dispatches an urgent lift repair. It works either on a pending order
 * passed in the intent as "info_bean" or on a new order when that extra is absent. The user picks
 * a stop time, a lift, repair workers, a repair reason and whether people are trapped, and types a
 * fault description. Picks are kept in mUrgentRepairDispatchBean and mDepartLiftInfo, and in
 * pending-order mode any field not re-picked falls back to the order's own value. Dispatch
 * validates, asks for confirmation and posts an allot request; the cache button needs only a lift
 * and posts a stash request. Both build the same request type and, on success, close the screen
 * and send a local broadcast.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.ui.activity.DictionSelectActivity;
import com.torsaro.weibao.lib_base.ui.bean.DictionSelectBean;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.ant.response.WxsListResponse;
import com.torsaro.weibao.lib_network.bull.request.UrgentRepairAllotRequest;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoBean;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoUserBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.BaseInfo;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.user.response.UnitDepartProjectInfo;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.urgent.SelectDepartLiftActivity;
import com.torsaro.weibao.module_task.bean.UrgentRepairDispatchBean;
import com.torsaro.weibao.module_task.databinding.ActivityUrgentRepairDispatchBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 功能描述：急修派工界面
 */
@Route(path = "/task/urgent_repair_dispatch")
public class UrgentRepairDispatchActivity extends BaseActivity {
    /**
     * Log tag for the failure logs of dispatch, stash and dictionary requests.
     */
    private static final String TAG = "UrgentRepairDispatchA";
    /**
     * Request codes for startActivityForResult; onActivityResult routes each result by them, so
     * the four values must stay distinct.
     */
    private static final int REQUEST_CODE_SELECT_LIFT = 1001;
    private static final int REQUEST_CODE_WHETHER_BLOCK_PERSON = 1000;
    private static final int REQUEST_CODE_REPAIR_REASON = 1002;
    private static final int REQUEST_CODE_REPAIR_PERSON = 1005;

    /**
     * Collects the dispatch, stash and repair-reason requests started from this screen.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Parses a stored stop time back into milliseconds so the picker reopens on it. The pattern
     * must match the "yyyy-MM-dd HH:mm:ss" string the picker callback stores.
     */
    private SimpleDateFormat datetimeSelectDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    // 部分选中状态见UrgentRepairDispatchBean
    UrgentRepairDispatchBean mUrgentRepairDispatchBean;
    /**
     * Empty until the first "whether trapped" click, when initWhetherBlockPersonDictBeans adds its
     * two options; after that the same list, with its selected flags, is reused.
     */
    private ArrayList<DictionSelectBean> mWhetherBlockPersonDictBeans;
    /**
     * Empty means the repair-reason dictionary has not been fetched yet; onClickRepairReason uses
     * that to decide between fetching and reopening.
     */
    private ArrayList<DictionSelectBean> mRepairReasonDictBeans;
    /**
     * Pending own-number lookup; kept so a newer lift pick can dispose an older lookup before
     * starting its own.
     */
    private Disposable mOwnDisposable;

    /**
     * 传过来的待处理急修工单
     * 如果为null则是发起的急修
     */
    private UrgentRepairInfoBean mUrgentRepairInfoBean;

    /**
     * View references looked up in initView; assignUrgentRepairData and the result handlers write
     * into them.
     */
    private TextView tv_lift_stop_time_content;
    private TextView tv_lift_content;
    private TextView tv_lift_register_code_content;
    private TextView tv_lift_own_number_content;
    private TextView tv_repair_person_content;
    private TextView tv_repair_reason_content;
    private TextView tv_whether_block_person_content;
    private TextView tv_malfunction_detail_content;
    private EditText et_malfunction_detail;

    /**
     * Last worker list returned by UrgentRepairWorkersActivity; it is sent back on the next open
     * so earlier picks reappear.
     */
    private ArrayList<WxsListResponse.ListBean> urgentRepairPersons;
    /**
     * Chosen project with its lift list, of which only the first entry is read. While null, both
     * dispatch and stash stop with a prompt.
     */
    private UnitDepartProjectInfo mDepartLiftInfo;
    private ActivityUrgentRepairDispatchBinding mBinding;
    /**
     * Maps a "whether trapped" option index to the trap flag string sent to the server ("1" or
     * "0").
     */
    private SparseArray<String> mWhetherBlockPersonDictMap;
    /**
     * Maps a repair-reason list position to its dictionary item, so a position returned by the
     * selector resolves to a code and name.
     */
    private SparseArray<DictionaryItemV2> mRepairReasonDictMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding inflation must come before the lookups in initView; mBinding is also read
        // directly for the reporter fields and lift texts.
        super.onCreate(savedInstanceState);
        mBinding = ActivityUrgentRepairDispatchBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // initData must run first: initView reads mUrgentRepairInfoBean to decide whether to
        // prefill.
        initData();
        initView();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        mUrgentRepairDispatchBean = new UrgentRepairDispatchBean();
        mWhetherBlockPersonDictBeans = new ArrayList<>(2);
        mRepairReasonDictBeans = new ArrayList<>();
        // Null when the screen starts a new repair; every later branch between the two modes tests
        // this field.
        mUrgentRepairInfoBean = getIntent().getParcelableExtra("info_bean");
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();
        ConstraintLayout cl_lift_stop_time = findViewById(R.id.cl_lift_stop_time);
        ConstraintLayout cl_lift = findViewById(R.id.cl_lift);
        ConstraintLayout cl_repair_person = findViewById(R.id.cl_repair_person);
        ConstraintLayout cl_repair_reason = findViewById(R.id.cl_repair_reason);
        ConstraintLayout cl_whether_block_person = findViewById(R.id.cl_whether_block_person);
        cl_lift_stop_time.setOnClickListener(v -> onClickLiftStopTime());
        // Opens the lift picker filtered by the user's unit guid, turned into a string by
        // concatenation. When the cached user or its base info is missing, the filter extra is
        // null.
        cl_lift.setOnClickListener(v -> {
            String filter = null;
            UserInfo userInfo = LocalCache.getUserInfo();
            if (userInfo != null) {
                BaseInfo baseInfo = userInfo.getBaseInfo();
                filter = baseInfo != null ? baseInfo.getUnitGuid() + "" : null;
            }
            startActivityForResult(new Intent(getActivity(), SelectDepartLiftActivity.class)
                    .putExtra("bundle_data_key1", filter), REQUEST_CODE_SELECT_LIFT);
        });
        cl_repair_person.setOnClickListener(v -> onClickRepairPerson());
        cl_repair_reason.setOnClickListener(v -> onClickRepairReason());
        cl_whether_block_person.setOnClickListener(v -> onClickWhetherBlockPerson());
        tv_lift_stop_time_content = findViewById(R.id.tv_lift_stop_time_content);
        tv_lift_content = findViewById(R.id.tv_lift_content);
        tv_lift_register_code_content = findViewById(R.id.tv_lift_register_code_content);
        tv_lift_own_number_content = findViewById(R.id.tv_lift_own_number_content);
        tv_repair_person_content = findViewById(R.id.tv_repair_person_content);
        tv_repair_reason_content = findViewById(R.id.tv_repair_reason_content);
        tv_whether_block_person_content = findViewById(R.id.tv_whether_block_person_content);
        tv_malfunction_detail_content = findViewById(R.id.tv_malfunction_detail_content);
        et_malfunction_detail = findViewById(R.id.et_malfunction_detail);

        // Prefilling runs before the text watcher is attached, so setText on the description does
        // not fire it; assignUrgentRepairData sets the counter itself.
        if (mUrgentRepairInfoBean != null) {
            assignUrgentRepairData();
        }
        et_malfunction_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows the trimmed length against 200, e.g. "  abc " gives "(3/200)".
                // Only the display uses 200 here; nothing in this code truncates the text.
                String trim = et_malfunction_detail.getText().toString().trim();
                tv_malfunction_detail_content.setText(String.format(Locale.CHINA, "(%d/%d)",
                        trim.length(), 200));
            }
        });
        // Cache stashes a partly filled order; dispatch validates and sends it to the workers.
        TextView tv_cache_btn = findViewById(R.id.tv_cache_btn);
        TextView tv_dispatch_btn = findViewById(R.id.tv_dispatch_btn);
        tv_cache_btn.setOnClickListener(v -> onClickCacheBtn());
        tv_dispatch_btn.setOnClickListener(v -> onClickDispatchBtn());
    }

    /**
     * 如果是从待处理急修页发起的派工，则进行初始化
     */
    private void assignUrgentRepairData() {
        // Copies the pending order into the views and seeds some selection state, so dispatching
        // can work without re-picking anything.
        String liftName = mUrgentRepairInfoBean.getLiftName();
        String registCode = mUrgentRepairInfoBean.getRegistCode();
        String ownNumber = mUrgentRepairInfoBean.getOwnNumber();
        String repairReasonDes = mUrgentRepairInfoBean.getRepairReasonDes();
        String trapFlag = mUrgentRepairInfoBean.getTrapFlag();
        tv_lift_stop_time_content.setText(mUrgentRepairInfoBean.getStopTime());
        // Project name and lift name are joined with no separator.
        tv_lift_content.setText(mUrgentRepairInfoBean.getProjectName() + liftName);
        tv_lift_register_code_content.setText(registCode);
        tv_lift_own_number_content.setText(ownNumber);
        mBinding.edtRepairReportPerson.setText(mUrgentRepairInfoBean.getReportPersonName());
        mBinding.edtRepairReportPersonPhone.setText(mUrgentRepairInfoBean.getReportPersonPhone());


        // Names from the order are joined with commas, e.g. ["A","B"] shows "A,B". They are shown
        // only; the request builders read them back from getUsers when no new workers are picked.
        List<UrgentRepairInfoUserBean> users = mUrgentRepairInfoBean.getUsers();
        if (users != null) {
            List<String> userNames = new ArrayList<>();
            for (UrgentRepairInfoUserBean urgentRepairInfoUserBean : users) {
                userNames.add(urgentRepairInfoUserBean.getUserName());
            }
            String join = TextUtils.join(",", userNames);
            tv_repair_person_content.setText(join);
        }
        tv_repair_reason_content.setText(repairReasonDes);
        // Only "1" reads as 是; any other non-empty flag reads as 否. An empty flag leaves the text
        // unset.
        String blockPersonDes = "1".equals(trapFlag) ? "是" : "否";
        if (!TextUtils.isEmpty(trapFlag)) {
            tv_whether_block_person_content.setText(blockPersonDes);
        }

        String malfunctionDetail = mUrgentRepairInfoBean.getDes();
        if (!TextUtils.isEmpty(malfunctionDetail)) {
            // The watcher is not attached yet, so the counter is set here, from the untrimmed
            // length.
            tv_malfunction_detail_content.setText(String.format(Locale.CHINA, "(%d/%d)",
                    malfunctionDetail.length(), 200));
            et_malfunction_detail.setText(malfunctionDetail);
            // Puts the cursor at the end of the prefilled text.
            et_malfunction_detail.setSelection(malfunctionDetail.length());
        }
        // Builds a one-lift UnitDepartProjectInfo from the order so the lift check and
        // setProjectLiftInfo pass without the lift picker. Both a project id and a register code
        // are required; otherwise mDepartLiftInfo stays null and a lift must be picked.
        Integer projectId = mUrgentRepairInfoBean.getProjectId();
        if (projectId != null && !TextUtils.isEmpty(registCode)) {
            UnitDepartProjectInfo departProjectInfo = new UnitDepartProjectInfo();
            UnitDepartProjectInfo.ProjectLiftInfo projectLiftInfo = new UnitDepartProjectInfo.ProjectLiftInfo();
            departProjectInfo.setProjectId(projectId);
            departProjectInfo.setProjectName(mUrgentRepairInfoBean.getProjectName());
            List<UnitDepartProjectInfo.ProjectLiftInfo> liftInfoList = new ArrayList<>();
            liftInfoList.add(projectLiftInfo);
            departProjectInfo.setProjectLift(liftInfoList);
            projectLiftInfo.setProjectId(projectId);
            projectLiftInfo.setPlotName(mUrgentRepairInfoBean.getPlotName());
            projectLiftInfo.setLiftName(mUrgentRepairInfoBean.getLiftName());
            projectLiftInfo.setRegisterCode(mUrgentRepairInfoBean.getRegistCode());

            mDepartLiftInfo = departProjectInfo;
        }
        // 部分选中状态见UrgentRepairDispatchBean
        String repairReasonCode = mUrgentRepairInfoBean.getRepairReasonCode();
        // Seeding the reason lets onRequestRepairReasonSuccess pre-mark it by code once the
        // dictionary arrives.
        if (!TextUtils.isEmpty(repairReasonCode)) {
            DictionaryItemV2 dictionaryItemBean = new DictionaryItemV2();
            dictionaryItemBean.setDictItemCode(repairReasonCode);
            dictionaryItemBean.setDictItemName(repairReasonDes);
            mUrgentRepairDispatchBean.setRepairReason(dictionaryItemBean);
        }
        // Seeding the trap flag lets initWhetherBlockPersonDictBeans pre-mark 是 or 否 on first
        // open.
        if (!TextUtils.isEmpty(trapFlag)) {
            Pair<String, String> trapFlagPair = new Pair<>(trapFlag, blockPersonDes);
            mUrgentRepairDispatchBean.setWhetherBlockPerson(trapFlagPair);
        }
    }

    private void onClickDispatchBtn() {
        tryDispatch();
    }

    private void tryDispatch() {
        // Stores the raw description before any check, so the stash and request builders read the
        // same text; it is not trimmed, so whitespace alone passes isEmpty.
        String malfunctionDetail = et_malfunction_detail.getText().toString();
        mUrgentRepairDispatchBean.setMalfunctionDetail(malfunctionDetail);
        // A lift is required in both modes.
        if (mDepartLiftInfo == null) {
            Toast.makeText(getActivity(), "请选择电梯", Toast.LENGTH_SHORT).show();
            return;
        }
        // For a pending order, each field passes if it was picked here or is already set on the
        // order; the checks run in screen order and stop at the first missing one.
        if (mUrgentRepairInfoBean != null) {
            if ((mUrgentRepairDispatchBean.getRepairPerson() == null || mUrgentRepairDispatchBean.getRepairPerson().size() == 0)
                    && (mUrgentRepairInfoBean.getUsers() == null || mUrgentRepairInfoBean.getUsers().size() == 0)) {
                Toast.makeText(getActivity(), "请选择急修员工", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mUrgentRepairDispatchBean.getRepairReason() == null &&
                    TextUtils.isEmpty(mUrgentRepairInfoBean.getRepairReasonCode())) {
                Toast.makeText(getActivity(), "请选择急修原因", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mUrgentRepairDispatchBean.getWhetherBlockPerson() == null
                    && TextUtils.isEmpty(mUrgentRepairInfoBean.getTrapFlag())) {
                Toast.makeText(getActivity(), "请选择是否关人", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(malfunctionDetail) && TextUtils.isEmpty(mUrgentRepairInfoBean.getDes())) {
                Toast.makeText(getActivity(), "请输入故障描述", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // For a new order, workers, reason, trap flag and description must all come from this
            // screen; the stop time is optional.
            if (mUrgentRepairDispatchBean.getRepairPerson() == null || mUrgentRepairDispatchBean.getRepairPerson().size() == 0) {
                Toast.makeText(getActivity(), "请选择急修员工", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mUrgentRepairDispatchBean.getRepairReason() == null) {
                Toast.makeText(getActivity(), "请选择急修原因", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mUrgentRepairDispatchBean.getWhetherBlockPerson() == null) {
                Toast.makeText(getActivity(), "请选择是否关人", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(malfunctionDetail)) {
                Toast.makeText(getActivity(), "请输入故障描述", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached only when every check passed; the request is sent only after confirmation.
        showDispatchDialog();
    }

    private void showDispatchDialog() {
        // Only the positive button sends the request; the null listener leaves the negative button
        // doing nothing beyond closing.
        DialogUtil.show(getActivity(), "您确定要派工吗？", v -> requestDispatchPerson(), null);
    }

    private void requestDispatchPerson() {
        // Mode-specific fields first, then reporter name and phone taken raw from their edit
        // fields, which may be empty.
        UrgentRepairAllotRequest allotRequest = initUrgentRepairAllotRequest();

        String str_repair_report_person = mBinding.edtRepairReportPerson.getText().toString();
        String str_repair_report_person_phone = mBinding.edtRepairReportPersonPhone.getText().toString();

        allotRequest.setReportPersonName(str_repair_report_person);
        allotRequest.setReportPersonPhone(str_repair_report_person_phone);
        // FlatMapFunction is applied to the response before subscribe. The call runs on the io
        // scheduler and results are delivered on the main thread. The blocking overlay shows on
        // subscribe and doFinally hides it after either success or error.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .urgentRepairAllot(allotRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(result -> {
                    // finish comes first; the broadcast goes through the application context, so
                    // it still goes out after this activity has finished.
                    Toast.makeText(getActivity(), "派工成功", Toast.LENGTH_SHORT).show();
                    finish();
                    refreshUrgentRepairList();
                }, throwable -> {
                    Log.e(TAG, "派工失败", throwable);
                    // On failure the screen stays open with all picks intact, so the user can
                    // retry.
                    Toast.makeText(getActivity(), String.format("派工失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        // Tracked so the request belongs to this screen's disposable set.
        compositeDisposable.add(disposable);
    }

    /**
     * Mode-specific fields first; setProjectLiftInfo then writes the project and lift fields from
     * mDepartLiftInfo.
     */
    private UrgentRepairAllotRequest initUrgentRepairAllotRequest() {
        UrgentRepairAllotRequest allotRequest = new UrgentRepairAllotRequest();
        if (mUrgentRepairInfoBean != null) {
            initUrgentRepairAllotRequestWithInfoBean(allotRequest);
        } else {
            initUrgentRepairAllotRequestWithoutInfoBean(allotRequest);
        }
        setProjectLiftInfo(allotRequest);
        return allotRequest;
    }

    /**
     * Relies on tryDispatch having run: the trap flag pair, reason and worker list are
     * dereferenced without null checks, which hold only because validation required them.
     */
    private void initUrgentRepairAllotRequestWithoutInfoBean(UrgentRepairAllotRequest allotRequest) {
        String liftStopTime = mUrgentRepairDispatchBean.getLiftStopTime();
        String trapFlag = mUrgentRepairDispatchBean.getWhetherBlockPerson().first;
        DictionaryItemV2 dictionaryItemBean = mUrgentRepairDispatchBean.getRepairReason();
        String repairReasonCode = dictionaryItemBean.getDictItemCode();
        String repairReasonDes = dictionaryItemBean.getDictItemName();
        String malfunctionDetail = mUrgentRepairDispatchBean.getMalfunctionDetail();
        List<WxsListResponse.ListBean> repairPerson = mUrgentRepairDispatchBean.getRepairPerson();
        // An empty stop time is sent as null, so the request never carries "". A null stop time
        // stays null.
        if ("".equals(liftStopTime)) {
            liftStopTime = null;
        }

        allotRequest.setStopTime(liftStopTime);
        allotRequest.setTrapFlag(trapFlag);
        allotRequest.setRepairReasonCode(repairReasonCode);
        allotRequest.setRepairReasonDes(repairReasonDes);
        allotRequest.setDes(malfunctionDetail);

        // Worker ids keep the order of the selection list.
        List<Integer> userIdList = new ArrayList<>();
        for (WxsListResponse.ListBean listBean : repairPerson) {
            userIdList.add(listBean.getUserId());
        }
        allotRequest.setUsers(userIdList);
    }

    /**
     * For every field, a value picked here wins and otherwise the pending order's value is sent.
     * Both dispatch and stash use this in pending-order mode.
     */
    private void initUrgentRepairAllotRequestWithInfoBean(UrgentRepairAllotRequest allotRequest) {
        if (mUrgentRepairInfoBean != null) {
            // The order number tells the server which pending order to update.
            allotRequest.setOrderNo(mUrgentRepairInfoBean.getOrderNo());
        }
        String liftStopTime = mUrgentRepairDispatchBean.getLiftStopTime();
        // Example: nothing picked and the order's stop time is "" → copied as "", then nulled just
        // below.
        if (TextUtils.isEmpty(liftStopTime)) {
            allotRequest.setStopTime(mUrgentRepairInfoBean.getStopTime());
        } else {
            allotRequest.setStopTime(liftStopTime);
        }
        if ("".equals(allotRequest.getStopTime())) {
            allotRequest.setStopTime(null);
        }
        Pair<String, String> whetherBlockPersonPair = mUrgentRepairDispatchBean.getWhetherBlockPerson();
        // Null pair means the flag was never picked or seeded; the order's own flag is sent.
        if (whetherBlockPersonPair == null) {
            allotRequest.setTrapFlag(mUrgentRepairInfoBean.getTrapFlag());
        } else {
            allotRequest.setTrapFlag(whetherBlockPersonPair.first);
        }
        DictionaryItemV2 dictionaryItemBean = mUrgentRepairDispatchBean.getRepairReason();
        // Null means no reason was picked or seeded; code and description both come from the order
        // so they stay paired.
        if (dictionaryItemBean == null) {
            allotRequest.setRepairReasonCode(mUrgentRepairInfoBean.getRepairReasonCode());
            allotRequest.setRepairReasonDes(mUrgentRepairInfoBean.getRepairReasonDes());
        } else {
            String dictItemCode = dictionaryItemBean.getDictItemCode();
            String dictItemName = dictionaryItemBean.getDictItemName();
            allotRequest.setRepairReasonCode(dictItemCode);
            allotRequest.setRepairReasonDes(dictItemName);
        }
        String malfunctionDetail = mUrgentRepairDispatchBean.getMalfunctionDetail();
        // An empty edit box falls back to the order's saved description.
        if (TextUtils.isEmpty(malfunctionDetail)) {
            allotRequest.setDes(mUrgentRepairInfoBean.getDes());
        } else {
            allotRequest.setDes(malfunctionDetail);
        }
        List<WxsListResponse.ListBean> repairPerson = mUrgentRepairDispatchBean.getRepairPerson();
        // Order users give their ids through getId, while picked workers give getUserId. When both
        // sources are empty, the users field is left unset.
        if (repairPerson == null || repairPerson.size() == 0) {
            List<UrgentRepairInfoUserBean> users = mUrgentRepairInfoBean.getUsers();
            if (users != null) {
                List<Integer> userIdList = new ArrayList<>();
                for (UrgentRepairInfoUserBean userBean : users) {
                    userIdList.add(userBean.getId());
                }
                allotRequest.setUsers(userIdList);
            }
        } else {
            if (repairPerson != null) {
                List<Integer> userIdList = new ArrayList<>();
                for (WxsListResponse.ListBean listBean : repairPerson) {
                    userIdList.add(listBean.getUserId());
                }
                allotRequest.setUsers(userIdList);
            }
        }
    }

    /**
     * Only the first lift in the list is sent. With no lift the project and lift fields stay
     * unset, though both callers already stop earlier in that case.
     */
    private void setProjectLiftInfo(UrgentRepairAllotRequest allotRequest) {
        if (mDepartLiftInfo == null) return;
        allotRequest.setProjectId(mDepartLiftInfo.getProjectId());
        allotRequest.setProjectName(mDepartLiftInfo.getProjectName());
        UnitDepartProjectInfo.ProjectLiftInfo liftInfo = mDepartLiftInfo.getProjectLift().get(0);
        allotRequest.setRegistCode(liftInfo.getRegisterCode());
        allotRequest.setLiftName(liftInfo.getLiftName());
    }

    /**
     * Stashing needs only a lift and skips the confirmation dialog.
     */
    private void onClickCacheBtn() {
        String malfunctionDetail = et_malfunction_detail.getText().toString();
        mUrgentRepairDispatchBean.setMalfunctionDetail(malfunctionDetail);
        if (mDepartLiftInfo == null) {
            Toast.makeText(getActivity(), "请选择电梯", Toast.LENGTH_SHORT).show();
            return;
        }
        requestStashOrder();
    }

    private void requestStashOrder() {
        // Same pipeline as dispatch, but posted to urgentRepairStash with its own messages.
        UrgentRepairAllotRequest allotRequest = initUrgentRepairStashRequest();
        String str_repair_report_person = mBinding.edtRepairReportPerson.getText().toString();
        String str_repair_report_person_phone = mBinding.edtRepairReportPersonPhone.getText().toString();
        allotRequest.setReportPersonName(str_repair_report_person);
        allotRequest.setReportPersonPhone(str_repair_report_person_phone);

        Disposable stashDisposable = ServerManagerV2.INS.getBullService()
                .urgentRepairStash(allotRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(result -> {
                    Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();
                    finish();
                    refreshUrgentRepairList();
                }, throwable -> {
                    Log.e(TAG, "暂存失败", throwable);
                    Toast.makeText(getActivity(), String.format("暂存失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(stashDisposable);
    }

    /**
     * Differs from the dispatch builder only for new orders, where nothing but the lift is
     * required.
     */
    private UrgentRepairAllotRequest initUrgentRepairStashRequest() {
        UrgentRepairAllotRequest allotRequest = new UrgentRepairAllotRequest();
        if (mUrgentRepairInfoBean != null) {
            initUrgentRepairAllotRequestWithInfoBean(allotRequest);
        } else {
            initUrgentRepairStashRequestWithoutInfoBean(allotRequest);
        }
        setProjectLiftInfo(allotRequest);
        return allotRequest;
    }

    /**
     * Every field is optional: each is set only when present, and the stop time is passed as is,
     * with no "" to null conversion here.
     */
    private void initUrgentRepairStashRequestWithoutInfoBean(UrgentRepairAllotRequest allotRequest) {
        String liftStopTime = mUrgentRepairDispatchBean.getLiftStopTime();
        allotRequest.setStopTime(liftStopTime);
        Pair<String, String> whetherBlockPersonPair = mUrgentRepairDispatchBean.getWhetherBlockPerson();
        if (whetherBlockPersonPair != null) {
            allotRequest.setTrapFlag(whetherBlockPersonPair.first);
        }
        DictionaryItemV2 dictionaryItemBean = mUrgentRepairDispatchBean.getRepairReason();
        if (dictionaryItemBean != null) {
            String dictItemCode = dictionaryItemBean.getDictItemCode();
            String dictItemName = dictionaryItemBean.getDictItemName();
            allotRequest.setRepairReasonCode(dictItemCode);
            allotRequest.setRepairReasonDes(dictItemName);
        }
        String malfunctionDetail = mUrgentRepairDispatchBean.getMalfunctionDetail();
        // An empty description leaves des unset.
        if (!TextUtils.isEmpty(malfunctionDetail)) {
            allotRequest.setDes(malfunctionDetail);
        }

        List<WxsListResponse.ListBean> repairPerson = mUrgentRepairDispatchBean.getRepairPerson();
        // A returned but empty worker list still sends an empty id list.
        if (repairPerson != null) {
            List<Integer> userIdList = new ArrayList<>();
            for (WxsListResponse.ListBean listBean : repairPerson) {
                userIdList.add(listBean.getUserId());
            }
            allotRequest.setUsers(userIdList);
        }
    }

    private void onClickWhetherBlockPerson() {
        // The options are built once and then reused, so later opens keep the last selection
        // state.
        if (mWhetherBlockPersonDictBeans.size() > 0) {
            DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_WHETHER_BLOCK_PERSON, "是否关人", mWhetherBlockPersonDictBeans);
        } else {
            initWhetherBlockPersonDictBeans();
            DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_WHETHER_BLOCK_PERSON, "是否关人", mWhetherBlockPersonDictBeans);
        }
    }

    private void initWhetherBlockPersonDictBeans() {
        // Index 0 is 是 and maps to "1", index 1 is 否 and maps to "0". onResultWhetherBlockPerson
        // uses the index as a list position, so it must equal the position in the list.
        DictionSelectBean dictionSelectBean1 = new DictionSelectBean(0, "是", false);
        DictionSelectBean dictionSelectBean2 = new DictionSelectBean(1, "否", false);
        mWhetherBlockPersonDictBeans.add(dictionSelectBean1);
        mWhetherBlockPersonDictBeans.add(dictionSelectBean2);

        // Pre-marks a flag picked earlier or seeded from the pending order; any value other than
        // "1" or "0" leaves both unmarked.
        Pair<String, String> whetherBlockPersonPair = mUrgentRepairDispatchBean.getWhetherBlockPerson();
        if (whetherBlockPersonPair != null) {
            String trapFlag = whetherBlockPersonPair.first;
            if (TextUtils.equals("1", trapFlag)) {
                dictionSelectBean1.setSelected(true);
            } else if (TextUtils.equals("0", trapFlag)) {
                dictionSelectBean2.setSelected(true);
            }
        }
        // Built here, together with the options, so it exists before any result from this selector
        // arrives.
        mWhetherBlockPersonDictMap = new SparseArray<>(2);
        mWhetherBlockPersonDictMap.put(dictionSelectBean1.getIndex(), "1");
        mWhetherBlockPersonDictMap.put(dictionSelectBean2.getIndex(), "0");
    }

    private void onClickRepairReason() {
        // The dictionary is fetched only while the cached list is empty; later clicks open the
        // cached list without a request.
        if (mRepairReasonDictBeans.size() > 0) {
            DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_REPAIR_REASON, "急修原因", mRepairReasonDictBeans);
        } else {
            String api = "auth-server/dictionary/getDictList";
            final String pDictKey = "JXYY";
            if (TextUtils.isEmpty(api)) {
                Log.e(TAG, "您没有权限获取筛选时间");
                Toast.makeText(getActivity(), "您没有权限获取筛选时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // Fetches the dictionary for key "JXYY" through the ant service; on success the
            // selector opens with the loaded list.
            Disposable disposable = ServerManagerV2.INS.getAntService().dictV2(api, pDictKey)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(this::onRequestRepairReasonSuccess, this::onRequestRepairReasonFail);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Failure only logs and toasts; the list stays empty, so the next click fetches again.
     */
    private void onRequestRepairReasonFail(Throwable throwable) {
        Log.e(TAG, "请求急修原因字典失败", throwable);
        Toast.makeText(getActivity(), String.format("请求急修原因字典失败(%s)", throwable.getMessage()),
                Toast.LENGTH_SHORT).show();
    }

    private void onRequestRepairReasonSuccess(DictionaryV2Response dictionaryBeanResponse) {
        // Rebuilt from scratch on each response. Position i is both the DictionSelectBean index
        // and the map key, so the position the selector returns finds its item.
        mRepairReasonDictMap = new SparseArray<>();
        mRepairReasonDictBeans.clear();
        List<DictionaryItemV2> dictionaries = dictionaryBeanResponse.getDictionaries();
        if (dictionaries != null) {
            for (int i = 0; i < dictionaries.size(); i++) {
                DictionaryItemV2 dictionaryBean = dictionaries.get(i);
                DictionaryItemV2 repairReason = mUrgentRepairDispatchBean.getRepairReason();
                // Marks the item whose code equals the current reason, e.g. a code seeded from the
                // pending order.
                boolean selected = repairReason != null
                    && TextUtils.equals(dictionaryBean.getDictItemCode(), repairReason.getDictItemCode());
                DictionSelectBean dictionSelectBean = new DictionSelectBean(i, dictionaryBean.getDictItemName(),
                        selected);
                mRepairReasonDictBeans.add(dictionSelectBean);
                mRepairReasonDictMap.put(i, dictionaryBean);
            }
        }
        // An empty or missing list opens nothing, and the next click tries the fetch again.
        if (mRepairReasonDictBeans.size() > 0) {
            DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_REPAIR_REASON, "急修原因", mRepairReasonDictBeans);
        }
    }

    private void onClickRepairPerson() {
        // Previous picks are passed only after a first selection; pending-order users are not
        // passed in.
        Intent intent = new Intent(getActivity(), UrgentRepairWorkersActivity.class);
        if (urgentRepairPersons != null) {
            intent.putExtra("bundle_data_key1", urgentRepairPersons);
        }
        startActivityForResult(intent, REQUEST_CODE_REPAIR_PERSON);
    }

    private void onClickLiftStopTime() {
        // The picker opens on the last time picked on this screen, or on now. A parse failure is
        // only printed and falls back to now. Prefilled order times are not stored in the bean, so
        // they do not set the start.
        long millseconds = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mUrgentRepairDispatchBean.getLiftStopTime())) {
            try {
                millseconds = datetimeSelectDateFormat.parse(mUrgentRepairDispatchBean.getLiftStopTime()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds1) -> {
                    String date = Utils.convertDate(millseconds1, "yyyy-MM-dd HH:mm:ss");
                    tv_lift_stop_time_content.setText(date);
                    mUrgentRepairDispatchBean.setLiftStopTime(date);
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
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(millseconds)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build();

        mDialogYearMonthDay.show(getSupportFragmentManager(), "time_picker");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so earlier picks survive backing out of a selector.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_LIFT) {
                onResultSelectLift(data);
            } else if (requestCode == REQUEST_CODE_WHETHER_BLOCK_PERSON) {
                onResultWhetherBlockPerson(resultCode, data);
            } else if (requestCode == REQUEST_CODE_REPAIR_REASON) {
                onResultRepairReason(resultCode, data);
            } else if (requestCode == REQUEST_CODE_REPAIR_PERSON) {
                onResultRepairPerson(resultCode, data);
            }
        }
    }

    /**
     * Ignores a result with no data, no project or an empty lift list; otherwise it replaces the
     * lift and fetches its own number.
     */
    private void onResultSelectLift(Intent data) {
        if (data == null) return;
        UnitDepartProjectInfo departProjectInfo = (UnitDepartProjectInfo) data.getSerializableExtra("bundle_data_key1");
        if (departProjectInfo == null) return;
        List<UnitDepartProjectInfo.ProjectLiftInfo> projectLift = departProjectInfo.getProjectLift();
        if (projectLift == null || projectLift.size() == 0) return;
        mDepartLiftInfo = departProjectInfo;
        UnitDepartProjectInfo.ProjectLiftInfo liftInfo = projectLift.get(0);
        mBinding.tvLiftContent.setText(departProjectInfo.getProjectName() + liftInfo.getLiftName());
        mBinding.tvLiftRegisterCodeContent.setText(liftInfo.getRegisterCode());
        // The register code of the first lift keys the own-number lookup.
        requestLiftOwnNumber(liftInfo.getRegisterCode());
    }

    private void requestLiftOwnNumber(String str) {
        // Disposing the earlier lookup keeps a late reply for a previously chosen lift from
        // overwriting the number.
        if (mOwnDisposable != null)
            mOwnDisposable.dispose();
        mOwnDisposable = ServerManagerV2.INS.getBullService().getLiftOwnNumberInfo(str)
                .flatMap(new FlatMapFunction<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liftOwnNumberInfo -> {
                    tv_lift_own_number_content.setText(liftOwnNumberInfo.getOwnNumber());
                }, Throwable::printStackTrace);

    }

    /**
     * Replaces the whole worker selection: kept both for reopening the picker and in the bean for
     * validation and the request.
     */
    private void onResultRepairPerson(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<WxsListResponse.ListBean> repairPersons =
                        data.getParcelableArrayListExtra("bundle_data_key1");
                urgentRepairPersons = repairPersons;
                List<String> mans = new ArrayList<>();
                for (WxsListResponse.ListBean listBean : repairPersons) {
                    mans.add(listBean.getUserName());
                }
                String name = TextUtils.join(",", mans);
                tv_repair_person_content.setText(name);
                mUrgentRepairDispatchBean.setRepairPerson(repairPersons);
            }
        }
    }

    private void onResultRepairReason(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // A missing position comes back as -1 and is ignored.
                int selectedPosition = data.getIntExtra("position", -1);
                if (selectedPosition >= 0) {
                    for (DictionSelectBean dictionSelectBean : mRepairReasonDictBeans) {
                        // Resets the flags so only the returned position is marked for the next
                        // open.
                        dictionSelectBean.setSelected(selectedPosition == dictionSelectBean.getIndex());
                    }
                    // The position indexes both the list and the map, relying on index equals
                    // position from onRequestRepairReasonSuccess.
                    DictionSelectBean dictionSelectBean = mRepairReasonDictBeans.get(selectedPosition);
                    tv_repair_reason_content.setText(dictionSelectBean.getName());
                    DictionaryItemV2 dictionaryBean = mRepairReasonDictMap.get(selectedPosition);
                    mUrgentRepairDispatchBean.setRepairReason(dictionaryBean);
                }
            }
        }
    }

    private void onResultWhetherBlockPerson(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                int selectedPosition = data.getIntExtra("position", -1);
                // Same single-choice update as the repair reason, with the position looked up in
                // the flag map.
                if (selectedPosition >= 0) {
                    for (DictionSelectBean dictionSelectBean : mWhetherBlockPersonDictBeans) {
                        dictionSelectBean.setSelected(selectedPosition == dictionSelectBean.getIndex());
                    }
                    DictionSelectBean dictionSelectBean = mWhetherBlockPersonDictBeans.get(selectedPosition);
                    tv_whether_block_person_content.setText(dictionSelectBean.getName());
                    String trapFlag = mWhetherBlockPersonDictMap.get(selectedPosition);
                    String blockPersonDes = "1".equals(trapFlag) ? "是" : "否";
                    // A "1" flag turns the text red; "0" uses the normal color.
                    @ColorRes int colorResId = "1".equals(trapFlag) ? R.color.main_text_color_red : R.color.main_text_color;
                    tv_whether_block_person_content.setTextColor(getResources().getColor(colorResId));
                    // Stores flag and label together; the request builders send only the flag.
                    mUrgentRepairDispatchBean.setWhetherBlockPerson(new Pair<>(trapFlag, blockPersonDes));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only after confirmation, so unsaved picks aren't lost by a single
        // press.
        DialogUtil.show(getActivity(), "尚未保存或派工，确定退出？", v -> {
            super.onBackPressed();
        }, null);
    }

    private void refreshUrgentRepairList() {
        // Notifies listeners registered for this action in the same process that an order changed;
        // sent after both a successful dispatch and a successful stash.
        Intent intent = new Intent("urgent_repair_status_changed");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }
}
