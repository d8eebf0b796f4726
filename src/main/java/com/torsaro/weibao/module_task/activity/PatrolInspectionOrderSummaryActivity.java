/*
 * Shows one patrol inspection order and, for an order still in progress, lets the inspector edit
 * it and submit it. In online mode the order is fetched from the server and shown read-only. In
 * offline mode it is read from the local Room table and can be edited: reward or penalty amount,
 * remark, inspection result and signature. All loading, editing and submitting work on one shared
 * entity, mOrder, so any handler that uses it depends on a load having succeeded first. Submitting
 * uploads local images, posts the order, deletes the local row and then reloads the order from the
 * server in online mode. In offline mode, Back saves the edits to the database before leaving.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.ui.activity.DictionSelectActivity;
import com.torsaro.weibao.lib_base.ui.bean.DictionSelectBean;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.InspectFileUtil;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_base.utils.room.util.PatrolInspectOrderConvertUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.util.WeexUtil;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectOrderDataBean;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectPositionBean;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectPositionItemBean;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SignatureActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Opened through this router path or through start(); either way the intent must carry the order
 * bean and the online flag under KEY_ORDER and KEY_ONLINE.
 */
@Route(path = "/task/patrol_inspect_order_summary")
public class PatrolInspectionOrderSummaryActivity extends BaseActivity {

    //********************** begin field area ***************************************************************************

    private static final String TAG = "PatrolInspectOrderSuA";

    /**
     * Request codes that onActivityResult uses to tell apart the result picker, the first
     * signature and a re-signature.
     */
    private static final int REQUEST_CODE_INSPECT_RESULT = 1000;
    private static final int REQUEST_CODE_INSPECT_PERSON_SIGN = 1010;
    private static final int REQUEST_CODE_INSPECT_PERSON_RESIGN = 1020;

    /**
     * Holds the sign and submit buttons; assignOrderValue hides the whole area in online mode.
     */
    private FrameLayout fl_button_area;

    private Button btn_inspect_person_sign;
    private Button btn_submit;

    private TextView tv_inspect_status;

    private ConstraintLayout cl_lift_info;
    private TextView tv_lift_name;
    private TextView tv_lift_register_code;

    private ConstraintLayout cl_inspect_items;
    private TextView tv_score_total_content;
    private TextView tv_score_compatible_content;
    private TextView tv_score_incompatible_content;
    private TextView tv_start_time_content;
    private TextView tv_end_time_content;

    private ConstraintLayout cl_inspect_result;
    private TextView tv_inspect_result_content;

    private EditText et_reward_penalty_amount_content;
    private EditText et_inspect_remark_content;

    private ConstraintLayout cl_inspect_person_sign_area;
    private TextView tv_inspect_person_sign_resign;
    private ImageView iv_inspect_person_sign;

    private CompositeDisposable compositeDisposable;

    /**
     * Formats the start and end times for display, and also forms the timestamp part of the upload
     * key for the arrival photo.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Millisecond resolution gives each compressed arrival photo a distinct file name, even when
     * two are made within the same second.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    //********************** end field area *****************************************************************************

    //********************** begin global data area *********************************************************************

    private PatrolInspectOrderDataBean mParamOrder;
    /**
     * Extra keys written by start() and read back in initData.
     */
    private static final String KEY_ORDER = "order";

    /**
     * True shows a finished order from the server, read-only. False shows the editable local copy.
     * After a successful submit it is switched to true.
     */
    private boolean mParamOnline;
    private static final String KEY_ONLINE = "online";

    // 数据库中查询出来的巡检单
    private PatrolInspectOrderTable mOrder;

    // 巡检结果字典项
    private SparseArray<DictionaryItemV2> mInspectResultDictMap;
    /**
     * Options passed to the selection screen; the bean at index i matches key i in
     * mInspectResultDictMap. While it is non-empty, a click reuses it instead of requesting again.
     */
    private ArrayList<DictionSelectBean> mInspectResultDictBeans;

    //********************** end global data area ***********************************************************************

    //********************** begin override method area *****************************************************************


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because initView looks up its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_inspection_order_summary);
        setSupportActionBar(findViewById(R.id.toolbar));
        // initData runs before the load, because both loaders read mParamOrder and add to
        // compositeDisposable. initView also runs first, because assignOrderValue writes to the
        // views it binds.
        initData();
        initView();
        if (mParamOnline) {
            requestOrderFromNet();
        } else {
            requestOrderFromDb();
        }
    }

    /**
     * Loads the server copy by order number and converts it to the table entity, so that online
     * and offline modes share the same rendering and editing code. It is also called after a
     * submit, to refresh the screen.
     */
    private void requestOrderFromNet() {
        Disposable temp = ServerManagerV2.INS.getBullService().getInspectOrderDetail(mParamOrder.getOrderNo())
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(patrolInspectOrderDataBean -> {
                    // The server bean is converted to the table entity, which is the only type
                    // assignOrderValue and the click handlers work with.
                    mOrder = PatrolInspectOrderConvertUtil.orderBeanToEntity(patrolInspectOrderDataBean);
                    assignOrderValue();
                }, throwable -> {
                    Log.e(TAG, "获取巡检单详情失败", throwable);
                    String msg = String.format("获取巡检单详情失败(%s)", throwable.getMessage());
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    // Without an order the screen has nothing to show, so any load failure closes
                    // it.
                    finish();
                });
        compositeDisposable.add(temp);
    }

    /**
     * Finds the local order by the current user id together with the order's register code and
     * unit master id.
     */
    private void requestOrderFromDb() {
        int userId = LocalCache.getUserGuid();
        // The lookup runs on the io scheduler, and the result is delivered on the main thread
        // because assignOrderValue touches views.
        Disposable temp = MaintDaoAccess.getInstance().getDb().inspectDao()
                .getOrderByKeys(userId, mParamOrder.getRegisterCode(), mParamOrder.getUnitMasterId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(orderTable -> {
                    mOrder = orderTable;
                    assignOrderValue();
                }, throwable -> {
                    Log.e(TAG, "获取巡检单失败", throwable);
                    String msg = String.format("获取巡检单失败(%s)", throwable.getMessage());
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    finish();
                });
        compositeDisposable.add(temp);
    }

    /**
     * Disposing cancels any pending load, upload or database call, so its callbacks do not run
     * against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    //********************** end override method area *******************************************************************

    //************************ begin init view area *********************************************************************

    private void initData() {
        Intent intent = getIntent();
        mParamOrder = intent.getParcelableExtra(KEY_ORDER);
        // A missing flag defaults to false, which means offline and editable.
        mParamOnline = intent.getBooleanExtra(KEY_ONLINE, false);
        compositeDisposable = new CompositeDisposable();
        // The capacity of 3 is only an initial size hint; the result lists are rebuilt with
        // whatever the dictionary returns.
        mInspectResultDictMap = new SparseArray<>(3);
        mInspectResultDictBeans = new ArrayList<>(3);
    }

    private void initView() {
        setActionBarHomeBackStyle();

        fl_button_area = findViewById(R.id.fl_button_area);

        btn_inspect_person_sign = findViewById(R.id.btn_inspect_person_sign);
        btn_submit = findViewById(R.id.btn_submit);

        tv_inspect_status = findViewById(R.id.tv_inspect_status);

        cl_lift_info = findViewById(R.id.cl_lift_info);
        tv_lift_name = findViewById(R.id.tv_lift_name);
        tv_lift_register_code = findViewById(R.id.tv_lift_register_code);

        cl_inspect_items = findViewById(R.id.cl_inspect_items);
        tv_score_total_content = findViewById(R.id.tv_score_total_content);
        tv_score_compatible_content = findViewById(R.id.tv_score_compatible_content);
        tv_score_incompatible_content = findViewById(R.id.tv_score_incompatible_content);
        tv_start_time_content = findViewById(R.id.tv_start_time_content);
        tv_end_time_content = findViewById(R.id.tv_end_time_content);

        cl_inspect_result = findViewById(R.id.cl_inspect_result);
        tv_inspect_result_content = findViewById(R.id.tv_inspect_result_content);

        et_reward_penalty_amount_content = findViewById(R.id.et_reward_penalty_amount_content);
        et_inspect_remark_content = findViewById(R.id.et_inspect_remark_content);

        cl_inspect_person_sign_area = findViewById(R.id.cl_inspect_person_sign_area);
        tv_inspect_person_sign_resign = findViewById(R.id.tv_inspect_person_sign_resign);
        iv_inspect_person_sign = findViewById(R.id.iv_inspect_person_sign);

        // Listeners are attached before any order exists, and every handler they call reads
        // mOrder.
        btn_inspect_person_sign.setOnClickListener(view -> onClickInspectPersonSign());
        btn_submit.setOnClickListener(view -> onClickSubmit());
        tv_inspect_person_sign_resign.setOnClickListener(view -> onClickInspectPersonResign());
        cl_lift_info.setOnClickListener(view -> onClickLiftInfoArea());
        cl_inspect_items.setOnClickListener(view -> onClickInspectItems());
        cl_inspect_result.setOnClickListener(view -> onClickInspectResult());
    }

    /**
     * 将 mOrder 赋值给 UI
     */
    private void assignOrderValue() {
        // The hints are cleared in online mode because the fields are disabled and show only
        // stored values.
        if (mParamOnline) {
            et_reward_penalty_amount_content.setHint("");
            et_inspect_remark_content.setHint("");
        }
        // Edit fields and the result picker are enabled only for the offline, in-progress order.
        et_reward_penalty_amount_content.setEnabled(!mParamOnline);
        et_inspect_remark_content.setEnabled(!mParamOnline);
        cl_inspect_result.setEnabled(!mParamOnline);

        tv_inspect_person_sign_resign.setVisibility(mParamOnline ? View.GONE : View.VISIBLE);
        fl_button_area.setVisibility(mParamOnline ? View.GONE : View.VISIBLE);

        String plotName = mOrder.getPlotName();
        String liftName = mOrder.getLiftName();
        String liftRegCode = mOrder.getRegisterCode();

        // The status text is chosen by mode alone, not read from the order.
        tv_inspect_status.setText(mParamOnline ? "状态：已完成" : "状态：巡检中");
        tv_lift_name.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        tv_lift_register_code.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(liftRegCode)));

        // A null amount shows as empty text. prepareOrder later turns empty text back into 0.
        et_reward_penalty_amount_content.setText(mOrder.getMoney() != null ? String.valueOf(mOrder.getMoney()) : "");
        et_inspect_remark_content.setText(mOrder.getRemark());

        // Besides filling the score views, this writes the computed score into mOrder, so it runs
        // each time a loaded order replaces mOrder.
        initScoreViews(tv_score_total_content, tv_score_compatible_content, tv_score_incompatible_content);

        // 如果开始时间或者结束时间为空，则界面显示也什么都不显示
        long start = mOrder.getStartTime();
        long end = mOrder.getEndTime();

        // A time of 0 counts as unset and leaves the view empty; for example, an order not yet
        // finished shows a start time and a blank end.
        String startText = start != 0 ? simpleDateFormat.format(new Date(start)) : null;
        String endText = end != 0 ? simpleDateFormat.format(new Date(end)) : null;

        tv_start_time_content.setText(startText);
        tv_end_time_content.setText(endText);

        // A null result is defaulted to code 100 ("通过") before the text and color read it, so a
        // new order shows as passed in the pass color.
        initInspectResultWithDefault(mOrder.getAuditResult());
        tv_inspect_result_content.setText(mOrder.getAuditResultName());
        initInspectResultTextColor(mOrder.getAuditResult());

        // Online, signUrl is a remote address handed straight to Glide. Offline, it is a local
        // file path. If that file is gone, the screen falls back to the unsigned state, so the
        // inspector must sign again before Submit appears.
        String signUrl = mOrder.getSignUrl();
        if (mParamOnline) {
            if (!TextUtils.isEmpty(signUrl)) {
                Glide.with(this).load(signUrl).into(iv_inspect_person_sign);
                cl_inspect_person_sign_area.setVisibility(View.VISIBLE);
            } else {
                cl_inspect_person_sign_area.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(signUrl)) {
                File signFile = new File(signUrl);
                if (signFile.isFile() && signFile.exists()) {
                    Glide.with(this).load(signFile).into(iv_inspect_person_sign);
                    showOfflineSignedViews();
                } else {
                    showOfflineUnsignedViews();
                }
            } else {
                showOfflineUnsignedViews();
            }
        }
    }

    /**
     * While no signature exists, the sign button is shown and Submit is hidden; this is how the
     * screen requires a signature before submitting.
     */
    private void showOfflineUnsignedViews() {
        cl_inspect_person_sign_area.setVisibility(View.GONE);
        btn_inspect_person_sign.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.GONE);
    }

    private void showOfflineSignedViews() {
        cl_inspect_person_sign_area.setVisibility(View.VISIBLE);
        btn_inspect_person_sign.setVisibility(View.GONE);
        btn_submit.setVisibility(View.VISIBLE);
    }

    /**
     * Codes 100, 200 and 300 get the pass, problem and fail colors. Null or any other code gets
     * the title color. These are the same integer codes parsed from the dictionary item codes.
     */
    private void initInspectResultTextColor(Integer result) {
        if (result == null) {
            tv_inspect_result_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_title));
        } else if (result == 100) {
            tv_inspect_result_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.patrol_inspect_result_pass));
        } else if (result == 200) {
            tv_inspect_result_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.patrol_inspect_result_something_wrong));
        } else if (result == 300) {
            tv_inspect_result_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.patrol_inspect_result_fail));
        } else {
            tv_inspect_result_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_title));
        }
    }

    /**
     * mOrder 必须设置正确，否则计算结果错误
     */
    private void initScoreViews(TextView tv_score_total_content, TextView tv_score_compatible_content, TextView tv_score_incompatible_content) {
        // Totals over every position, plus the additional items when enabled. Deduction points are
        // added to 100 exactly as stored, so stored deductions of -5 and -3 give a score of 92.
        int scoreIncompatibleAll = 0;
        int itemCountAll = 0;
        int itemComIncomAll = 0;

        // A null position list contributes nothing, and the additional items are still counted.
        List<PatrolInspectPositionBean> bigList = mOrder.getPositionDTOList();

        if (bigList != null) {
            for (PatrolInspectPositionBean position : bigList) {
                int scoreIncompatible = getPositionScoreIncompatible(position);
                Pair<Integer, Integer> itemCountAndIncompatible = getPositionItemsCount(position);

                scoreIncompatibleAll += scoreIncompatible;
                itemCountAll += itemCountAndIncompatible.first;
                itemComIncomAll += itemCountAndIncompatible.second;
            }
        }

        List<PatrolInspectPositionItemBean> itemsAdditional = null;
        // Additional items count only when the switch is 1. Otherwise the list stays null, and
        // both helpers return zero for it.
        if (mOrder.getInspectAdditionitemSwitch() == 1) {
            itemsAdditional = mOrder.getAdditionalItemDTOList();
        }
        int additionalItemScoreIncompatible = getPositionItemsScoreIncompatible(itemsAdditional);
        Pair<Integer, Integer> additionalItemCountAndIncompatible = getPositionItemsCount(itemsAdditional);

        itemCountAll += additionalItemCountAndIncompatible.first;
        itemComIncomAll += additionalItemCountAndIncompatible.second;
        scoreIncompatibleAll += additionalItemScoreIncompatible;

        // Compatible is total minus incompatible, so items with a null state count as compatible.
        // For example, 5 items with states 1, 1, 2, null, null give 1 incompatible and 4
        // compatible.
        int score = 100 + scoreIncompatibleAll;
        int compatible = itemCountAll - itemComIncomAll;
        int incompatible = itemComIncomAll;

        tv_score_compatible_content.setText(String.valueOf(compatible));
        tv_score_incompatible_content.setText(String.valueOf(incompatible));
        tv_score_total_content.setText(String.valueOf(score));

        // The incompatible count turns red as soon as one item is incompatible.
        if (incompatible > 0) {
            tv_score_incompatible_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_red));
        } else {
            tv_score_incompatible_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_title));
        }

        // The stored score is what gets saved on Back and sent on submit.
        mOrder.setScore(score);
    }

    /**
     * Fills in the default only when no result is set; a result chosen earlier or loaded from the
     * server is kept.
     */
    private void initInspectResultWithDefault(Integer auditResult) {
        if (auditResult == null) {
            mOrder.setAuditResult(100);
            mOrder.setAuditResultName("通过");
        }
    }

    private int getPositionScoreIncompatible(PatrolInspectPositionBean position) {
        List<PatrolInspectPositionItemBean> items = position.getInspectItemInfoDTOList();
        return getPositionItemsScoreIncompatible(items);
    }

    /**
     * Only items with a non-null state other than 1 add their deduction points, and a null
     * deduction adds 0. For example, a state 2 item with deduction -4 adds -4, while a state 1
     * item with -4 adds nothing.
     */
    private int getPositionItemsScoreIncompatible(List<PatrolInspectPositionItemBean> items) {
        int scoreIncompatible = 0;
        if (items != null) {
            for (PatrolInspectPositionItemBean item : items) {
                Integer result = item.getState();
                if (result != null) {
                    scoreIncompatible += result == 1 || item.getDeductionPoints() == null ? 0 : item.getDeductionPoints();
                }
            }
        }
        return scoreIncompatible;
    }

    /**
     * Reads the position's item list and delegates to the list overload below.
     */
    private Pair<Integer, Integer> getPositionItemsCount(PatrolInspectPositionBean position) {
        List<PatrolInspectPositionItemBean> items = position.getInspectItemInfoDTOList();
        return getPositionItemsCount(items);
    }

    /**
     * Returns (total items, items with a non-null state other than 1). A null list returns (0, 0).
     */
    private Pair<Integer, Integer> getPositionItemsCount(List<PatrolInspectPositionItemBean> items) {
        int itemsCount = 0;
        int comIncom = 0;
        if (items != null) {
            for (PatrolInspectPositionItemBean item : items) {
                itemsCount++;
                Integer result = item.getState();
                if (result != null) {
                    comIncom += result == 1 ? 0 : 1;
                }
            }
        }
        return new Pair<>(itemsCount, comIncom);
    }

    /**
     * 获取巡检结果列表
     */
    private void onClickInspectResult() {
        // Reuses options from an earlier request or from the cache fallback; when there are none,
        // it fetches them.
        if (mInspectResultDictBeans.size() > 0) {
            DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_INSPECT_RESULT, "评定结果", mInspectResultDictBeans);
        } else {
            // The endpoint path passed to dictV2 together with the dictionary type code in
            // requestInspectResultItems.
            String url = "auth-server/dictionary/getDictList";
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "您没有权限获取评定结果");
                Toast.makeText(getActivity(), "您没有权限获取评定结果", Toast.LENGTH_SHORT).show();
            } else {
                requestInspectResultItems(url);
            }
        }
    }

    /**
     * Builds one bean per dictionary item with index i, and marks as selected the item whose code
     * equals the current result as text; a result of 200 selects the item coded "200". The options
     * are cached as JSON and the picker is opened. An empty reply opens nothing and leaves the
     * cache untouched.
     */
    private void requestInspectResultItems(String url) {
        Disposable temp = ServerManagerV2.INS.getAntService().dictV2(url, "XJPDJG")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(dictionaryV2Response -> {
                    // Replacing the map and clearing the list keeps repeated requests from
                    // appending duplicate options.
                    mInspectResultDictMap = new SparseArray<>();
                    mInspectResultDictBeans.clear();
                    List<DictionaryItemV2> items = dictionaryV2Response.getDictionaries();
                    if (items != null) {
                        for (int i = 0, z = items.size(); i < z; i++) {
                            DictionaryItemV2 item = items.get(i);
                            Integer result = mOrder.getAuditResult();
                            boolean isSelected = false;
                            if (result != null) {
                                isSelected = TextUtils.equals(String.valueOf(result), item.getDictItemCode());
                            }
                            DictionSelectBean bean = new DictionSelectBean(i, item.getDictItemName(), item.getDictItemCode(), isSelected);
                            mInspectResultDictBeans.add(bean);
                            mInspectResultDictMap.put(i, item);
                        }
                    }

                    // Only a non-empty list is cached, so an empty reply cannot overwrite earlier
                    // good options.
                    if (mInspectResultDictBeans.size() > 0) {
                        // 缓存选项，请求失败时使用
                        String result = JsonUtil.toJson(mInspectResultDictBeans);
                        LocalCache.saveInspectResultItems(result);
                        DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_INSPECT_RESULT, "评定结果", mInspectResultDictBeans);
                    }
                }, throwable -> {
                    // On network failure the last cached options are used instead; the map is
                    // rebuilt from them, so a selection made from cached options finds its item.
                    String json = LocalCache.getInspectResultItems();
                    if (TextUtils.isEmpty(json)) {
                        Toast.makeText(getActivity(), "无法获取缓存评定结果选项", Toast.LENGTH_SHORT).show();
                    } else {
                        // The cached beans were saved in list order with index i, so rebuilding
                        // the map with key i keeps index and key aligned.
                        List<DictionSelectBean> beans = (List<DictionSelectBean>) JsonUtil.fromJson(json, new TypeToken<List<DictionSelectBean>>() {
                        }.getType());
                        if (beans == null || beans.size() == 0) {
                            Toast.makeText(getActivity(), "无法获取缓存评定结果选项", Toast.LENGTH_SHORT).show();
                        } else {
                            mInspectResultDictBeans.clear();
                            mInspectResultDictBeans.addAll(beans);
                            mInspectResultDictMap = new SparseArray<>();
                            for (int i = 0; i < mInspectResultDictBeans.size(); i++) {
                                DictionSelectBean bean = mInspectResultDictBeans.get(i);
                                DictionaryItemV2 item = new DictionaryItemV2();
                                item.setDictItemCode(bean.getCode());
                                item.setDictItemName(bean.getName());
                                mInspectResultDictMap.put(i, item);
                                // Cached selected flags may be stale, so selection is recomputed
                                // against the order's current result.
                                Integer result = mOrder.getAuditResult();
                                boolean isSelected = false;
                                if (result != null) {
                                    isSelected = TextUtils.equals(String.valueOf(result), bean.getCode());
                                }
                                bean.setSelected(isSelected);
                            }
                            DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_INSPECT_RESULT, "评定结果", mInspectResultDictBeans);
                        }
                    }
                });
        compositeDisposable.add(temp);
    }

    /**
     * 进入巡检单详情
     */
    private void onClickInspectItems() {
        // The detail screen takes the bean form of the order, so the entity is converted, and the
        // current mode is passed on.
        PatrolInspectOrderDataBean orderBean = PatrolInspectOrderConvertUtil.orderEntityToBean(mOrder);
        PatrolInspectionOrderActivity.start(getActivity(), orderBean, false, mParamOnline);
    }

    /**
     * 进入电梯档案详情
     */
    private void onClickLiftInfoArea() {
        // Opens the lift record by register code through the Weex helper.
        String registerCode = mOrder.getRegisterCode();
        WeexUtil.gotoLiftInfo(getActivity(), registerCode);
    }

    /**
     * 检查当前巡检单然后提交
     */
    private void onClickSubmit() {
        // Only after confirmation are the typed amount and remark copied into mOrder and the
        // submit chain started with the current signature location.
        DialogUtil.show(getActivity(), "提交后巡检单内容将无法修改，请确认是否提交？", v -> {
            prepareOrder();
            requestSubmitOrder(mOrder.getSignUrl());
        }, null);
    }

    /**
     * 根据UI 准备好 mOrder，以方便后面直接提交
     */
    private void prepareOrder() {
        // Copies the edit fields into mOrder for both submit and save-on-Back. Empty or
        // non-numeric money becomes 0: "12.5" gives 12.5, while "" or "abc" gives 0. The remark is
        // trimmed.
        String money = et_reward_penalty_amount_content.getText().toString().trim();
        String remark = et_inspect_remark_content.getText().toString().trim();

        double moneyDouble;
        try {
            moneyDouble = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            moneyDouble = 0d;
        }

        mOrder.setMoney(moneyDouble);
        mOrder.setRemark(remark);
    }

    /**
     * 进入巡检单签字
     */
    private void onClickInspectPersonSign() {
        // Signing and re-signing open the same signature screen; the request codes differ, but
        // both handlers do the same thing.
        SignatureActivity.start(getActivity(), REQUEST_CODE_INSPECT_PERSON_SIGN, "巡检员签字", null, true, false);
    }

    private void onClickInspectPersonResign() {
        SignatureActivity.start(getActivity(), REQUEST_CODE_INSPECT_PERSON_RESIGN, "巡检员签字", null, true, false);
    }

    //********************** end event click area ***********************************************************************

    //********************** begin on activity result area **************************************************************

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for any other request code are ignored after the superclass handles them.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_INSPECT_RESULT: {
                onActivityResultForInspectResult(resultCode, data);
                break;
            }
            case REQUEST_CODE_INSPECT_PERSON_SIGN: {
                onActivityResultForInspectPersonSign(resultCode, data);
                break;
            }
            case REQUEST_CODE_INSPECT_PERSON_RESIGN: {
                onActivityResultForInspectPersonResign(resultCode, data);
                break;
            }
        }
    }

    /**
     * Stores the local signature path in mOrder, so Back saves it and submit uploads it. A
     * cancelled result or an empty path leaves the current signature unchanged.
     */
    private void onActivityResultForInspectPersonSign(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("signaturePath");
            if (!TextUtils.isEmpty(path)) {
                mOrder.setSignUrl(path);
                Glide.with(this).load(path).into(iv_inspect_person_sign);
                showOfflineSignedViews();
            }
        }
    }

    private void onActivityResultForInspectPersonResign(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("signaturePath");
            if (!TextUtils.isEmpty(path)) {
                mOrder.setSignUrl(path);
                Glide.with(this).load(path).into(iv_inspect_person_sign);
                showOfflineSignedViews();
            }
        }
    }


    /**
     * 直接提交巡检单
     *
     * @param signUrl 签字图片 http or local path
     */
    private void requestSubmitOrder(String signUrl) {
        // Steps run in order on io threads: signature upload, arrival photo compression and
        // upload, item photo uploads, then the submit call. Each upload is synchronous, and any
        // exception skips the remaining steps and goes to the error handler. mOrder keeps the
        // remote URLs already written, and the signature and item-photo checks skip those on the
        // next attempt.
        Disposable temp = Observable.just(signUrl)
                .map(url -> {
                    // 已是网络地址则无需上传
                    if (FileUtil.isNetPath(url)) {
                        mOrder.setSignUrl(url);
                    } else {
                        // signUrl is the method argument and holds the same value as url here.
                        File file = new File(signUrl);
                        // The upload key comes from ObsHelper under the "inspect" prefix, and the
                        // returned object URL replaces the local path.
                        ObsPutResult putResult = ObsHelper.getInstance().uploadSync(file, ObsHelper.getInstance().getUploadObjectKey("inspect", file));
                        mOrder.setSignUrl(putResult.getObjectUrl());
                    }
                    return mOrder;
                }).observeOn(Schedulers.io())
                .map(orderTable -> {
                    // The arrival data is taken from the same entity that is later converted and
                    // posted, so changing its image URL here changes the request body.
                    OutSiteArriveRequest outSiteArriveRequest = orderTable.getInspectArriveDTO();

                    // 离线数据提交到网络前都要改为网络地址，只要路径不为空，就需要上传文件到服务器
                    String imgUrl = outSiteArriveRequest.getImgUrl();

                    // 没有进场照片
                    if (TextUtils.isEmpty(imgUrl)) {
                        return orderTable;
                    }

                    // 压缩这张图片并上传
                    File uploadFile = new File(imgUrl);
                    // 丢弃文件名，使用自己的
                    String outSiteArriveFileName = String.format("%s_out_site_arrive.jpg", pathSimpleDateFormat.format(new Date()));

                    // Compressed copies go into a maint folder under the app cache directory. A
                    // single mkdir is enough because the cache directory itself already exists.
                    File dirCache = getActivity().getCacheDir();
                    File dirMaint = new File(dirCache, "maint");
                    File tempFile = new File(dirMaint, outSiteArriveFileName);
                    if (!dirMaint.exists()) {
                        dirMaint.mkdir();
                    }

                    // 压缩图片到另外一个文件夹
                    // 解析源文件信息
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The bounds-only decode reads the width and height without loading pixels;
                    // those sizes feed the sample-size calculation.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(uploadFile.getAbsolutePath(), options);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                         InputStream inputStream = new FileInputStream(uploadFile)
                    ) {
                        // 压缩图片到指定尺寸
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        int requestWidth = 500;
                        int requestHeight = 500;

                        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                        // A sample size of N decodes at 1/N per side; for example, 4 turns a
                        // 4000x3000 photo into 1000x750 before JPEG compression.
                        decodeOptions.inSampleSize = ImageUtil.calculateInSampleSize(options, requestWidth, requestHeight);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
                        // Writes the reduced bitmap as JPEG at quality 90 into the temp file, then
                        // frees its pixels. The try block closes both streams.
                        bitmap.compress(format, 90, fileOutputStream);
                        bitmap.recycle();
                    }

                    // 同步上传压缩后的文件
                    Date currentDate = new Date();
                    // The key is the formatted current time, then "wb", then "inspect", then
                    // "android" followed by whatever ObsHelper.getFileExtension returns for the
                    // temp file.
                    final String objectKey = String.format(Locale.CHINA, "%s_%s_%s_android%s", simpleDateFormat.format(currentDate), "wb", "inspect",
                            ObsHelper.getFileExtension(tempFile));

                    ObsPutResult putResult = ObsHelper.getInstance().uploadSync(tempFile, objectKey);
                    String newUrl = putResult.getObjectUrl();
                    outSiteArriveRequest.setImgUrl(newUrl);
                    return orderTable;
                }).map(orderTable -> {
                    // orderTable and mOrder are the same object here, so image URLs are rewritten
                    // in the entity that gets submitted.
                    List<PatrolInspectPositionBean> positions = mOrder.getPositionDTOList();
                    if (positions != null) {
                        for (PatrolInspectPositionBean position : positions) {
                            List<PatrolInspectPositionItemBean> items = position.getInspectItemInfoDTOList();
                            uploadItemsImages(items);
                        }
                    }
                    uploadItemsImages(mOrder.getAdditionalItemDTOList());
                    return orderTable;
                }).flatMap(orderTable -> {
                    // The server expects the bean form, so the entity, now carrying remote URLs,
                    // is converted back before posting.
                    PatrolInspectOrderDataBean orderDataBean = PatrolInspectOrderConvertUtil.orderEntityToBean(orderTable);
                    return ServerManagerV2.INS.getBullService().submitInspectOrder(orderDataBean);
                })
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(s -> {
                    // On success the local row and the order's stored photos are removed. Deleting
                    // the row then switches the screen to online mode.
                    Toast.makeText(getActivity(), "提交巡检单成功", Toast.LENGTH_SHORT).show();
                    requestDeleteOrderFromDb();
                    InspectFileUtil.clearPhotos(getActivity(), mOrder.getOrderNo());
                }, throwable -> {
                    String msg = StringUtil.getThrowableMessage(throwable);
                    msg = String.format("提交巡检单失败(%s)", msg);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "提交巡检单失败", throwable);
                });
        compositeDisposable.add(temp);
    }

    /**
     * Each item picture that does not start with "http" is uploaded synchronously, using its bare
     * file name as the key, and replaced in place by the returned URL. Null entries and
     * already-remote entries are left alone.
     */
    private void uploadItemsImages(List<PatrolInspectPositionItemBean> items) {
        if (items != null) {
            for (PatrolInspectPositionItemBean item : items) {
                List<String> itemPics = item.getInspectItemPicDTOList();
                if (itemPics != null) {
                    for (int i = 0; i < itemPics.size(); i++) {
                        String picUrl = itemPics.get(i);
                        if (picUrl != null && !picUrl.startsWith("http")) {
                            File temp = new File(picUrl);
                            ObsPutResult result = ObsHelper.getInstance().uploadSync(temp, temp.getName());
                            itemPics.set(i, result.getObjectUrl());
                        }
                    }
                }
            }
        }
    }

    /**
     * doFinally runs whether the delete succeeds or fails, so the screen always switches to online
     * mode and reloads the submitted order from the server, which re-renders it read-only.
     */
    private void requestDeleteOrderFromDb() {
        Disposable temp = MaintDaoAccess.getInstance().getDb().inspectDao()
                .deleteOrder(mOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    mParamOnline = true;
                    // 已提交，切换为在线状态并从服务器刷新
                    requestOrderFromNet();
                })
                .subscribe(integer -> Log.d(TAG, "删除巡检单成功"), throwable -> Log.e(TAG, "删除巡检单失败", throwable));
        compositeDisposable.add(temp);
    }

    //********************** end on activity result area ****************************************************************

    //********************** begin on activity result for area **********************************************************

    private void onActivityResultForInspectResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing position arrives as -1, and the check below then ignores the result.
            int position = data.getIntExtra("position", -1);

            if (position >= 0) {
                // The map key equals the index given to each bean, so the picked position finds
                // the matching dictionary item.
                DictionaryItemV2 item = mInspectResultDictMap.get(position);
                // Moving the selected flag keeps the current choice marked when the picker is
                // reopened from the in-memory list.
                for (DictionSelectBean bean : mInspectResultDictBeans) {
                    bean.setSelected(position == bean.getIndex());
                }

                try {
                    // The item code is parsed to the integer result; for example, "300" gives 300
                    // and the fail color. A non-numeric code leaves the order's result and text
                    // unchanged and shows a toast.
                    mOrder.setAuditResult(Integer.parseInt(item.getDictItemCode()));
                    mOrder.setAuditResultName(item.getDictItemName());

                    tv_inspect_result_content.setText(item.getDictItemName());
                    initInspectResultTextColor(mOrder.getAuditResult());
                } catch (NumberFormatException e) {
                    Log.e(TAG, String.format("巡检结果字典转换错误 code = %s", item.getDictItemCode()), e);
                    Toast.makeText(getActivity(), "巡检结果字典转换错误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //********************** end on activity result for area ************************************************************

    //********************** begin navigation area **********************************************************************

    @Override
    public void onBackPressed() {
        // An online order has nothing to save, so it leaves at once; an offline order is saved
        // first.
        if (mParamOnline) {
            super.onBackPressed();
        } else {
            requestUpdateOrder();
        }
    }

    /**
     * Saves the typed fields and the current result, score and signature path to the local table.
     * doFinally leaves in every case, so the screen closes even after a failed save, once the
     * toast is shown.
     */
    private void requestUpdateOrder() {
        prepareOrder();

        Disposable temp = MaintDaoAccess.getInstance().getDb().inspectDao()
                .updateOrder(mOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    // super here is the activity's superclass, so this leaves without re-entering
                    // the save-on-Back override.
                    super.onBackPressed();
                })
                .subscribe(integer -> {
                    Log.e(TAG, "巡检单更新成功");
                }, throwable -> {
                    Log.e(TAG, "巡检单更新失败", throwable);
                    Toast.makeText(getActivity(), "巡检单更新失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(temp);
    }

    /**
     * @param orderBean : 此实体跟数据库表实体可以互相转换
     * @param online    : 是否在线
     */
    public static void start(Context context, PatrolInspectOrderDataBean orderBean, boolean online) {
        // The bean must convert to the table entity; online true loads by order number from the
        // server, and false looks up the local row.
        Intent intent = new Intent(context, PatrolInspectionOrderSummaryActivity.class);
        intent.putExtra(KEY_ORDER, orderBean);
        intent.putExtra(KEY_ONLINE, online);
        context.startActivity(intent);
    }

    //********************** end navigation area ************************************************************************
}
