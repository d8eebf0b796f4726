/*
 * Shows a paged list of alarm work orders from a permission-gated endpoint. The list can be
 * narrowed by keyword, plot and project, event types, time tags, scene tags, a custom start and
 * end time, and a feedback flag. The filter popup is built lazily by a chain of requests: the
 * scene dictionary (optional), then the time dictionary, then the event types, after which the
 * popup is inflated and shown. When the intent carries an event type, the chain starts at the time
 * dictionary at launch and ends with a list refresh instead of showing the popup. Selected tags
 * are stored as beans whose indexes point into the loaded dictionaries and the flattened type
 * list; requestDataList turns them into comma-joined codes. The refresh and load-more listeners,
 * requestDataList and finishRefreshUI share the page counter currentIndex.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.AlarmAdapter;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.EventTypeV2DTO;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.request.AlarmListRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.ManagePopupTagAdapter;
import com.torsaro.weibao.module_module_alarm.bean.ManagePopupTagBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/alarm/search_result")
public class AlarmSearchResultActivity extends BaseActivity {
    private static final String TAG = "AlarmSearchResultA";
    /**
     * Request code for the keyword search screen; onActivityResult matches it before reading the
     * returned keyword.
     */
    public static final int REQUEST_CODE_SEARCH_KEYWORD = 1111;
    private CompositeDisposable compositeDisposable;

    /**
     * Built once, after both dictionaries and the event types have loaded, then reused on later
     * filter taps, so tag selections survive between openings.
     */
    private PopupWindow mFilterPopupWindow;
    private int mChannel;
    /**
     * Event type code from the intent. Its tag is preselected when the popup is built, and its
     * presence changes how the screen starts in initView.
     */
    private String extraEventType;
    private boolean jumpCommon;
    /**
     * Epoch milliseconds from the intent, -1 when absent; only values above zero are copied into
     * startTime and endTime.
     */
    private long extraStartTime;
    private long extraEndTime;
    /**
     * Request-format strings "yyyy-MM-dd HH:mm:ss", or null or empty when unset. Their fixed width
     * is what lets requestDataList order them with a plain string compare.
     */
    private String startTime;
    private String endTime;
    /**
     * When true, every type except extraEventType is preselected instead of only that type.
     */
    private boolean extraEventTypeInverse;

    private TextView tv_filter;
    private SmartRefreshLayout srl_refresh;
    private LinearLayout ll_empty;
    private TextView tv_search_key;
    private ManagePopupTagAdapter typeTagAdapter;
    private ManagePopupTagAdapter timeTagAdapter;
    private ManagePopupTagAdapter sceneTagAdapter;
    private LinearLayout ll_search_key;
    private TextView tv_search_hint;
    private View v_action_bottom_line;

    /**
     * The type, time and scene selection lists hold tag beans whose getIndex() points into
     * eventTypeList, kssjDictionaries and cjDictionaries respectively. The adapter callbacks
     * replace these lists wholesale.
     */
    private List<ManagePopupTagBean> currentSelectedTypeIndex;
    private List<ManagePopupTagBean> currentSelectedTimeIndex;
    private List<ManagePopupTagBean> currentSelectedSceneIndex;
    /**
     * Top-level event types as returned by the server; only the entries in their sub-lists become
     * selectable tags.
     */
    private List<EventTypeV2DTO> eventTypeDtoList;
    private List<DictionaryItemV2> kssjDictionaries;
    private List<DictionaryItemV2> cjDictionaries;
    /**
     * Sub-types flattened in tag order, so a type tag's index is its position in this list.
     */
    private ArrayList<EventTypeV2DTO> eventTypeList;
    /**
     * Parses startTime and endTime back to milliseconds so each picker opens at the value already
     * chosen.
     */
    private SimpleDateFormat  datetimeSelectDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Page number starting at 1. Refresh resets it, load-more increments it, and a failed
     * load-more steps it back.
     */
    private int currentIndex;
    /**
     * Plot and project ids use -1 for "not set"; requestDataList sends that as null.
     */
    private int currentPlotId = -1;
    private int currentProjectId = -1;
    /**
     * Only the keyword passed in the intent. Later requests read the text shown in tv_search_key
     * instead.
     */
    private String currentKeyWord;
    private AlarmAdapter adapter;
    /**
     * Row list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private ArrayList<WorkOrderDTO> beans;
    /**
     * Feedback filter: null means no filter, 1 means only "yes" is selected, 0 means only "no" is
     * selected.
     */
    private Integer isFeedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_search_result);
        // initData must run first because initView reads currentKeyWord and extraEventType, and
        // its requests add to compositeDisposable.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops in-flight list and dictionary requests so their callbacks do not reach views after
        // the activity is destroyed.
        compositeDisposable.dispose();
    }

    /**
     * Binds views, wires listeners and the list adapter, then starts loading. Without an intent
     * event type, autoRefresh fires the refresh listener and loads page 1. With one, the
     * dictionary chain runs first so the preselected type is in place before the first list
     * request.
     */
    private void initView() {
        v_action_bottom_line = findViewById(R.id.v_action_bottom_line);
        ConstraintLayout cl_back = findViewById(R.id.cl_back);
        FrameLayout fl_search = findViewById(R.id.fl_search);
        tv_filter = findViewById(R.id.tv_filter);
        srl_refresh = findViewById(R.id.srl_refresh);
        RecyclerView rv_list = findViewById(R.id.rv_list);
        ll_empty = findViewById(R.id.ll_empty);
        ll_search_key = findViewById(R.id.ll_search_key);
        tv_search_key = findViewById(R.id.tv_search_key);
        tv_search_hint = findViewById(R.id.tv_search_hint);
        // The keyword chip replaces the hint only when a non-empty keyword was passed in.
        if (currentKeyWord != null && !TextUtils.isEmpty(currentKeyWord)) {
            tv_search_hint.setVisibility(View.GONE);
            ll_search_key.setVisibility(View.VISIBLE);
        }
        tv_search_key.setText(currentKeyWord);
        cl_back.setOnClickListener(v -> onClickBack());
        // Passes the keyword currently shown so the search screen can start from it.
        fl_search.setOnClickListener(v -> onClickSearch(tv_search_key.getText().toString()));
        tv_filter.setOnClickListener(v -> onClickFilter());
        ll_empty.setOnClickListener(v -> onClickEmpty());
        ll_search_key.setOnClickListener(v -> onClickSearchKey());
        // Pull-to-refresh always restarts from page 1, which also makes the response clear the old
        // rows.
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestDataList();
        });
        // Load-more asks for the next page; the error handler undoes this increment so the same
        // page is retried.
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            currentIndex++;
            requestDataList();
        });

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        rv_list.addItemDecoration(dividerItemDecoration);

        beans = new ArrayList<>();
        // Item clicks open playback only when ARouter can supply an IAppMessageHandler. The
        // position indexes into beans, the same list the adapter shows.
        adapter = new AlarmAdapter(beans, false, (view, position) -> {
            if(ARouter.getInstance().navigation(IAppMessageHandler.class) != null) {
                handleAlarmCommon(LiftEventBeanInfo.toBean(beans.get(position)));
            }
        });
        rv_list.setAdapter(adapter);

        if (TextUtils.isEmpty(extraEventType)) {
            srl_refresh.autoRefresh();
        } else {
            requestDictKSSJ(extraEventType, extraEventTypeInverse);
        }
    }
    /**
     * Stops with a toast when the conversion yields null. Otherwise it routes to the common
     * playback screen with the bean and a source label as extras.
     */
    private void handleAlarmCommon(LiftEventBeanInfo alarmInfo) {
        if (alarmInfo == null) {
            CustomToast.showToast("信息为空");
            return;
        }
        String fromModuleName = "通用告警界面";
        ARouter.getInstance().build("/alarm/video_playback_common")
                .withSerializable("bundle_data_key1", alarmInfo)
                .withString("video_play_activity_from", fromModuleName)
                .navigation();
    }

    /**
     * Tapping the keyword chip removes the keyword and reloads the list without it.
     */
    private void onClickSearchKey() {
        clearKeyword();
    }

    /**
     * Reads intent extras, defaulting ids and times to -1, flags to false and strings to null. The
     * selection lists are created here so the request code can call size() and add() on them
     * without null checks.
     */
    private void initData() {
        Intent intent = getIntent();
        currentPlotId = intent.getIntExtra("extra_plot_id", -1);
        currentProjectId = intent.getIntExtra("extra_project_id", -1);
        currentKeyWord = intent.getStringExtra("extra_search_keyword");
        extraEventType = intent.getStringExtra("extra_event_type");
        extraEventTypeInverse = intent.getBooleanExtra("extra_event_type_inverse", false);
        extraStartTime = intent.getLongExtra("extra_search_start_time", -1);
        extraEndTime = intent.getLongExtra("extra_search_end_time", -1);
        mChannel = intent.getIntExtra("bundle_channel", -1);
        jumpCommon = intent.getBooleanExtra("extra_jump_common", false);
        compositeDisposable = new CompositeDisposable();
        currentSelectedTypeIndex = new ArrayList<>();
        currentSelectedTimeIndex = new ArrayList<>();
        currentSelectedSceneIndex = new ArrayList<>();
        eventTypeList = new ArrayList<>();
    }

    /**
     * Builds the request from the page counter and the current filter state, then sends it. Every
     * path closes the refresh or load-more indicator, either directly or through doFinally.
     */
    private void requestDataList() {
        String action = "WB_ALARM_SEARCH_LIST";
        String api = UserPermissionUtil.getUrl(action);
        if (TextUtils.isEmpty(api)) {
            Log.e(TAG, "您没有权限获取告警列表");
            Toast.makeText(getActivity(), "您没有权限获取告警列表", Toast.LENGTH_SHORT).show();
            finishRefreshUI();
        } else {
            // The check runs only when both bounds are set. Because of the fixed-width format, a
            // string compare orders the times: "… 09:00:00" against "… 10:00:00" differs first at
            // '0' versus '1', so the start sorts earlier and the request goes ahead.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                int compareTo = startTime.compareTo(endTime);
                if (compareTo > 0) {
                    Toast.makeText(getActivity(), "开始时间应不能大于结束时间", Toast.LENGTH_SHORT).show();
                    finishRefreshUI();
                    return;
                }
            }
            // Reads the keyword from the view, not the field, so text set by search results or
            // cleared by the chip is what gets sent.
            String currentKeyWord = tv_search_key.getText().toString();
            String eventType = null;
            Integer currentPlotId = this.currentPlotId == -1 ? null : Integer.valueOf(this.currentPlotId);
            Integer currentProjectId = this.currentProjectId == -1 ? null : Integer.valueOf(this.currentProjectId);
            // Maps each selected type tag to its sub-type code through eventTypeList. For example,
            // two tags with codes A and B produce "A,B".
            if (currentSelectedTypeIndex.size() != 0) {
                List<String> typeCodeList = new ArrayList<>();
                for (int i = 0; i < currentSelectedTypeIndex.size(); i++) {
                    ManagePopupTagBean typeBean = currentSelectedTypeIndex.get(i);
                    int index = typeBean.getIndex();
                    EventTypeV2DTO eventTypeDTO = eventTypeList.get(index);
                    typeCodeList.add(eventTypeDTO.getCode());
                }
                eventType = TextUtils.join(",", typeCodeList);
            }
            String eventTime = null;
            // Time tags map to dictItemCode values in kssjDictionaries, joined the same way.
            if (currentSelectedTimeIndex.size() != 0) {
                List<String> timeKeyList = new ArrayList<>();
                for (int i = 0; i < currentSelectedTimeIndex.size(); i++) {
                    ManagePopupTagBean tagBean = currentSelectedTimeIndex.get(i);
                    int index = tagBean.getIndex();
                    DictionaryItemV2 dictionary = kssjDictionaries.get(index);
                    timeKeyList.add(dictionary.getDictItemCode());
                }
                eventTime = TextUtils.join(",", timeKeyList);
            }
            String workTypeCodesStr = null;
            // Scene tags exist only when cjDictionaries was non-empty, so this lookup runs only on
            // a loaded list.
            if (currentSelectedSceneIndex.size() != 0) {
                List<String> timeKeyList = new ArrayList<>();
                for (int i = 0; i < currentSelectedSceneIndex.size(); i++) {
                    ManagePopupTagBean tagBean = currentSelectedSceneIndex.get(i);
                    int index = tagBean.getIndex();
                    DictionaryItemV2 dictionary = cjDictionaries.get(index);
                    timeKeyList.add(dictionary.getDictItemCode());
                }
                workTypeCodesStr = TextUtils.join(",", timeKeyList);
            }
            // An empty keyword is sent as null, not as an empty string.
            if (TextUtils.isEmpty(currentKeyWord)) {
                currentKeyWord = null;
            }
            // Each page holds 20 rows; the null arguments are filters this screen never sets.
            AlarmListRequest request = new AlarmListRequest(currentIndex,
                    20,
                    currentPlotId,
                    currentProjectId,
                    currentKeyWord,
                    null,
                    eventType,
                    eventTime,
                    startTime,
                    endTime,
                    isFeedBack,
                    null,
                    workTypeCodesStr
            );
            // The call runs on the io scheduler and results arrive on the main thread. doFinally
            // closes the indicator after both success and error.
            Disposable disposable =
                    ServerManagerV2.INS
                            .getBullService()
                            .alarmList(api, request)
                            .flatMap(new FlatMapFunction<Pager<WorkOrderDTO>>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(this::finishRefreshUI)
                            .subscribe(pager -> {
                                        Integer index = pager.getIndex();
                                        Integer size = pager.getSize();
                                        Integer total = pager.getTotal();
                                        List<WorkOrderDTO> list = pager.getList();
                                        // A pager with any null field counts as a failure, and the
                                        // rows already shown are left unchanged.
                                        if (index == null || size == null || total == null || list == null) {
                                            Log.e(TAG, "获取管理列表失败 list is null");
                                            Toast.makeText(getActivity(), String.format("获取管理列表失败(%s)", "列表为空"), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The server-reported page decides the merge: page 1
                                        // replaces the rows and later pages append.
                                        if (pager.getIndex() == 1) {
                                            beans.clear();
                                        }
                                        beans.addAll(pager.getList());
                                        // The empty view depends on the merged total, so an empty
                                        // later page does not hide rows already loaded.
                                        if (beans.size() == 0) {
                                            ll_empty.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_empty.setVisibility(View.GONE);
                                        }
                                        adapter.notifyDataSetChanged();
                                    },
                                    throwable -> {
                                        Toast.makeText(getActivity(), "获取管理列表失败:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                        Log.e(TAG, "获取管理列表失败", throwable);
                                        // A failed load-more page is requested again on the next load-more.
                                        if (currentIndex > 1) {
                                            // Closed here, before the decrement, because doFinally
                                            // runs after this handler. By then a failed page 2
                                            // would have dropped currentIndex back to 1, and
                                            // doFinally would finish a refresh rather than the
                                            // load-more.
                                            finishRefreshUI();
                                            currentIndex--;
                                        }
                                    });
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Picks which indicator to close from the page counter: page 1 means a refresh, any other page
     * means a load-more.
     */
    private void finishRefreshUI() {
        if (currentIndex == 1) {
            srl_refresh.finishRefresh();
        } else {
            srl_refresh.finishLoadMore();
        }
    }

    /**
     * Tapping the empty view retries from page 1 through the refresh listener.
     */
    private void onClickEmpty() {
        srl_refresh.autoRefresh();
    }

    private void onClickFilter() {
        showFilterWindow();
    }

    /**
     * The first tap starts the dictionary chain, which shows the popup when it finishes. Later
     * taps reuse the built popup. The label switches while the popup is open and is restored by
     * its dismiss listener.
     */
    protected void showFilterWindow() {
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.showAsDropDown(v_action_bottom_line);
            tv_filter.setText("取消");
        } else {
            requestDictKSSJ4Scene();
        }
    }

    /**
     * Scenes are optional. Without permission the chain continues with no scene data and the scene
     * section is hidden. A failed request ends the chain, so the popup is not built.
     */
    protected void requestDictKSSJ4Scene() {
        String gjcjFunId = "WB_ALARM_FILTER_SCENE";
        String gjcjApi = UserPermissionUtil.getUrl(gjcjFunId);
        if (TextUtils.isEmpty(gjcjApi)) {
            Log.e(TAG, "您没有权限获取筛选场景");
            Toast.makeText(getActivity(), "您没有权限获取筛选场景", Toast.LENGTH_SHORT).show();
            requestDictKSSJ(null, false);
        } else {
            String gjcjKey = "GJCJ";
            Disposable disposable = ServerManagerV2.INS
                    .getAntService().dictV2(gjcjApi, gjcjKey)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> tv_filter.setEnabled(false))
                    .doFinally(() -> tv_filter.setEnabled(true))
                    .subscribe(dictionaryV2Response -> {
                                // The result may be null; the popup then hides the scene section.
                                cjDictionaries = dictionaryV2Response.getDictionaries();
                                requestDictKSSJ(null, false);
                            }, throwable -> {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Toast.makeText(getActivity(), "获取管理菜单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    Log.e(TAG, "获取管理菜单失败", throwable);
                                }
                            }
                    );

            compositeDisposable.add(disposable);
        }
    }

    /**
     * The time dictionary is required: a missing permission, a null list or an error all end the
     * chain before the event types load. The two arguments only pass through to requestEventType.
     * The filter button is disabled while the request runs so a second tap cannot start another
     * chain.
     */
    protected void requestDictKSSJ(String extraEventType, boolean extraEventTypeInverse) {
        String kssjFunId = "WB_ALARM_FILTER_TIME";
        String kssjApi = UserPermissionUtil.getUrl(kssjFunId);
        if (TextUtils.isEmpty(kssjApi)) {
            Log.e(TAG, "您没有权限获取筛选时间");
            Toast.makeText(getActivity(), "您没有权限获取筛选时间", Toast.LENGTH_SHORT).show();
        } else {
            String kssjKey = "WXB_KSSJ";
            Disposable disposable = ServerManagerV2.INS
                    .getAntService().dictV2(kssjApi, kssjKey)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> tv_filter.setEnabled(false))
                    .doFinally(() -> tv_filter.setEnabled(true))
                    .subscribe(dictionaryV2Response -> {
                                kssjDictionaries = dictionaryV2Response.getDictionaries();
                                if (kssjDictionaries != null) {
                                    requestEventType(extraEventType, extraEventTypeInverse);
                                } else {
                                    Toast.makeText(getActivity(), "获取管理菜单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    Log.e(TAG, "获取管理菜单失败 kssjDictionaries is null");
                                }
                            }, throwable -> {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Toast.makeText(getActivity(), "获取管理菜单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    Log.e(TAG, "获取管理菜单失败", throwable);
                                }
                            }
                    );

            compositeDisposable.add(disposable);
        }
    }

    /**
     * Loads the event type tree, then builds the popup. Without an intent type it shows the popup;
     * with one it refreshes the list so the preselected type takes effect.
     */
    private void requestEventType(String extraEventType, boolean extraEventTypeInverse) {
        String filterTypeFunId = "WB_ALARM_FILTER_TYPE";
        String filterTypeApi = UserPermissionUtil.getUrl(filterTypeFunId);
        if (TextUtils.isEmpty(filterTypeApi)) {
            Log.e(TAG, "您没有权限获取筛选类型");
            Toast.makeText(getActivity(), "您没有权限获取筛选类型", Toast.LENGTH_SHORT).show();
        } else {
            Disposable disposable = ServerManagerV2.INS.getBullService()
                    .getEventTypeListV2(filterTypeApi)
                    .flatMap(new FlatMapFunction<>())
                    .doOnSubscribe(disposable1 -> tv_filter.setEnabled(false))
                    .doFinally(() -> tv_filter.setEnabled(true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(eventTypeDtoList -> {
                        // Stored before the null check because inflatePopupWindowContextView reads
                        // the field, not this parameter.
                        this.eventTypeDtoList = eventTypeDtoList;
                        if (eventTypeDtoList != null) {

                            View popupContentView = inflatePopupWindowContextView(extraEventType, extraEventTypeInverse);

                            // Width fills the screen, height wraps the content; the final true
                            // makes the popup focusable.
                            mFilterPopupWindow = new PopupWindow(popupContentView,
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            mFilterPopupWindow.setOnDismissListener(() -> tv_filter.setText("筛选"));
                            mFilterPopupWindow.setAnimationStyle(R.style.ManagePopupWindowAnimation);
                            mFilterPopupWindow.setOutsideTouchable(false);
                            mFilterPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.white));
                            // Launch with an intent type builds the popup but keeps it hidden; the
                            // refresh applies the preselected type right away.
                            if (TextUtils.isEmpty(extraEventType)) {
                                mFilterPopupWindow.showAsDropDown(v_action_bottom_line);
                                tv_filter.setText("取消");
                            } else {
                                srl_refresh.autoRefresh();
                            }
                        } else {
                            Toast.makeText(getActivity(), "获取类别菜单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            Log.e(TAG, "获取类别菜单失败 eventTypeDtoList is null");
                        }
                    }, throwable -> {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Toast.makeText(getActivity(), "获取类别菜单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            Log.e(TAG, "获取类别菜单失败", throwable);
                        }
                    });

            compositeDisposable.add(disposable);
        }
    }

    /**
     * Builds tag beans whose index equals their position in the source list, which requestDataList
     * relies on when it maps selections back to codes. It needs kssjDictionaries and
     * eventTypeDtoList non-null, and both callers guarantee that. It also seeds the custom time
     * range from the intent and wires every popup control.
     */
    private View inflatePopupWindowContextView(String extraEventType, boolean extraEventTypeInverse) {
        View popupView = View.inflate(getActivity(), R.layout.popup_manage_filter, null);

        RecyclerView rv_type = popupView.findViewById(R.id.rv_type);
        RecyclerView rv_time = popupView.findViewById(R.id.rv_time);
        ConstraintLayout cl_scene = popupView.findViewById(R.id.cl_scene);
        RecyclerView rv_scene = popupView.findViewById(R.id.rv_scene);

        ArrayList<ManagePopupTagBean> beanTypeList = new ArrayList<>();
        ArrayList<ManagePopupTagBean> beanTimeList = new ArrayList<>();
        ArrayList<ManagePopupTagBean> beanSceneList = new ArrayList<>();

        for (int i = 0; i < kssjDictionaries.size(); i++) {
            DictionaryItemV2 dictionaryItemV2 = kssjDictionaries.get(i);
            ManagePopupTagBean tagBean = new ManagePopupTagBean(i, dictionaryItemV2.getDictItemName(), false);
            beanTimeList.add(tagBean);
        }

        // With no scene dictionary the whole scene block is hidden and beanSceneList stays empty.
        if (cjDictionaries == null || cjDictionaries.size() == 0) {
            cl_scene.setVisibility(View.GONE);
        } else {
            cl_scene.setVisibility(View.VISIBLE);
            for (int i = 0; i < cjDictionaries.size(); i++) {
                DictionaryItemV2 dictionaryItemV2 = cjDictionaries.get(i);
                ManagePopupTagBean tagBean = new ManagePopupTagBean(i, dictionaryItemV2.getDictItemName(), false);
                beanSceneList.add(tagBean);
            }
        }

        // typeNameCount runs across all sub-lists, so tag indexes line up with eventTypeList. For
        // example, groups with 3 and 2 sub-types give indexes 0–2, then 3–4. Top-level entries
        // without a sub-list add no tags.
        int typeNameCount = 0;
        for (int i = 0; i < eventTypeDtoList.size(); i++) {
            EventTypeV2DTO eventTypeV2DTO = eventTypeDtoList.get(i);
            List<EventTypeV2DTO> subList = eventTypeV2DTO.getSubList();
            if (subList == null) {
                continue;
            }
            for (int j = 0, size = subList.size(); j < size; j++) {
                EventTypeV2DTO eventTypeV2DTO1 = subList.get(j);
                // Preselect the type matching extraEventType, or every other type when inverse
                boolean selected = extraEventTypeInverse != TextUtils.equals(eventTypeV2DTO1.getCode(), extraEventType);
                ManagePopupTagBean tagBean = new ManagePopupTagBean(typeNameCount, eventTypeV2DTO1.getName(), selected);
                // Preselected tags go straight into the selection list, so the first refresh
                // filters by them before the user opens the popup.
                if (selected) {
                    currentSelectedTypeIndex.add(tagBean);
                }
                beanTypeList.add(tagBean);
                typeNameCount++;
                eventTypeList.add(eventTypeV2DTO1);
            }
        }

        TextView tv_time_start = popupView.findViewById(R.id.tv_time_start);
        TextView tv_time_end = popupView.findViewById(R.id.tv_time_end);
        TextView btn_reset = popupView.findViewById(R.id.btn_reset);
        TextView btn_submit = popupView.findViewById(R.id.btn_submit);
        TextView tv_feedback_yes = popupView.findViewById(R.id.tv_feedback_yes);
        TextView tv_feedback_no = popupView.findViewById(R.id.tv_feedback_no);
        // Intent times set both the request string and the shorter display label.
        if (extraStartTime > 0) {
            startTime = Utils.convertDate(extraStartTime, "yyyy-MM-dd HH:mm:ss");
            tv_time_start.setText(Utils.convertDate(extraStartTime, "yyyy年MM月dd日 HH:mm"));
        }
        if (extraEndTime > 0) {
            endTime = Utils.convertDate(extraEndTime, "yyyy-MM-dd HH:mm:ss");
            tv_time_end.setText(Utils.convertDate(extraEndTime, "yyyy年MM月dd日 HH:mm"));
        }
        tv_time_start.setOnClickListener(v -> onClickTimeStart(tv_time_start));
        tv_time_end.setOnClickListener(v -> onClickTimeEnd(tv_time_end));
        // Reset clears every filter and the keyword. clearKeyword also starts a refresh at once,
        // without waiting for submit.
        btn_reset.setOnClickListener(v -> {
            clearTypeTag();
            clearTimeTag();
            clearSceneTag();
            clearTime(tv_time_start, tv_time_end);
            clearFeedbackTag(tv_feedback_yes, tv_feedback_no);
            clearKeyword();
        });
        btn_submit.setOnClickListener(v -> onClickPopupSubmit());
        // Each callback swaps in the selection list supplied by the adapter.
        initTypePopupRecycleView(rv_type, beanTypeList, (tv, index, currentIndex) -> currentSelectedTypeIndex = currentIndex);
        initScenePopupRecycleView(rv_scene, beanSceneList, (tv, index, currentIndex) -> currentSelectedSceneIndex = currentIndex);
        // Picking a time tag wipes the custom range, and the pickers clear the time tags, so the
        // two kinds of time filter are never both set.
        initTimePopupRecycleView(rv_time, beanTimeList, (tv, index, currentIndex) -> {
            currentSelectedTimeIndex = currentIndex;
            clearTime(tv_time_start, tv_time_end);
        });
        tv_feedback_yes.setOnClickListener(v -> onClickFeedbackYes(tv_feedback_yes, tv_feedback_no));
        tv_feedback_no.setOnClickListener(v -> onClickFeedbackNo(tv_feedback_yes, tv_feedback_no));
        return popupView;
    }

    /**
     * Deselects both feedback options and removes the feedback filter.
     */
    private void clearFeedbackTag(TextView tv_feedback_yes, TextView tv_feedback_no) {
        tv_feedback_yes.setSelected(false);
        tv_feedback_no.setSelected(false);
        isFeedBack = null;
    }

    /**
     * "Yes" toggles off when already selected. Otherwise it selects itself and deselects "no", so
     * at most one option is selected through these handlers. isFeedBack is 1 with "yes", 0 with
     * "no" and null with neither.
     */
    private void onClickFeedbackYes(TextView tv_feedback_yes, TextView tv_feedback_no) {
        if (tv_feedback_yes.isSelected()) {
            tv_feedback_yes.setSelected(false);
            if (tv_feedback_no.isSelected()) {
                isFeedBack = 0;
            } else {
                isFeedBack = null;
            }
        } else {
            tv_feedback_yes.setSelected(true);
            if (tv_feedback_no.isSelected()) {
                tv_feedback_no.setSelected(false);
                isFeedBack = 1;
            } else {
                isFeedBack = 1;
            }
        }
    }

    /**
     * "No" switches the choice from "yes" to itself, or toggles itself on or off. A "yes" then
     * "no" sequence ends with isFeedBack 0; tapping "no" again sets it to null.
     */
    private void onClickFeedbackNo(TextView tv_feedback_yes, TextView tv_feedback_no) {
        if (tv_feedback_yes.isSelected()) {
            tv_feedback_yes.setSelected(false);
            if (tv_feedback_no.isSelected()) {
                tv_feedback_no.setSelected(false);
                isFeedBack = null;
            } else {
                tv_feedback_no.setSelected(true);
                isFeedBack = 0;
            }
        } else {
            if (tv_feedback_no.isSelected()) {
                tv_feedback_no.setSelected(false);
                isFeedBack = null;
            } else {
                tv_feedback_no.setSelected(true);
                isFeedBack = 0;
            }
        }
    }

    /**
     * Dismissing restores the filter label through the dismiss listener; the refresh applies the
     * filters from page 1.
     */
    private void onClickPopupSubmit() {
        mFilterPopupWindow.dismiss();
        srl_refresh.autoRefresh();
    }

    /**
     * The type, time and scene tag lists all use a left-aligned wrapping flex row. Each adapter is
     * kept in a field so reset and the pickers can clear its selection.
     */
    private void initTypePopupRecycleView(RecyclerView rv, ArrayList<ManagePopupTagBean> tagBeans, ManagePopupTagAdapter.Callback callback) {
        Context context = rv.getContext();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        typeTagAdapter = new ManagePopupTagAdapter(tagBeans, callback, true);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(typeTagAdapter);
    }

    private void initTimePopupRecycleView(RecyclerView rv, ArrayList<ManagePopupTagBean> tagBeans, ManagePopupTagAdapter.Callback callback) {
        Context context = rv.getContext();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        timeTagAdapter = new ManagePopupTagAdapter(tagBeans, callback, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(timeTagAdapter);
    }

    private void initScenePopupRecycleView(RecyclerView rv, ArrayList<ManagePopupTagBean> tagBeans, ManagePopupTagAdapter.Callback callback) {
        Context context = rv.getContext();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        sceneTagAdapter = new ManagePopupTagAdapter(tagBeans, callback, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(sceneTagAdapter);
    }

    /**
     * The picker opens at the chosen end time, or at the current time when none is set or it
     * cannot be parsed. The upper limit is 100 years ahead: 100L*365*24*3600*1000 =
     * 3,153,600,000,000 ms, and the L suffix keeps the product in long range.
     */
    private void onClickTimeEnd(TextView tv) {
        long mNow = System.currentTimeMillis();
        if (!TextUtils.isEmpty(endTime)) {
            try {
                mNow = datetimeSelectDateFormat.parse(endTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    // Picking a custom time clears the time tags.
                    if (timeTagAdapter != null) {
                        clearTimeTag();
                    }
                    endTime = Utils.convertDate(millseconds, "yyyy-MM-dd HH:mm:ss");
                    tv.setText(Utils.convertDate(millseconds, "yyyy年MM月dd日 HH:mm"));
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
                .setMaxMillseconds(System.currentTimeMillis() + 100L * 365 * 24 * 3600 * 1000)
                .setCurrentMillseconds(mNow)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "end_time");
    }

    /**
     * Mirrors onClickTimeEnd for the start bound and also clears the time tags on confirm. It is
     * shown under a different fragment tag.
     */
    private void onClickTimeStart(TextView tv) {
        long mNow = System.currentTimeMillis();
        if (!TextUtils.isEmpty(startTime)) {
            try {
                mNow = datetimeSelectDateFormat.parse(startTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    if (timeTagAdapter != null) {
                        clearTimeTag();
                    }
                    startTime = Utils.convertDate(millseconds, "yyyy-MM-dd HH:mm:ss");
                    tv.setText(Utils.convertDate(millseconds, "yyyy年MM月dd日 HH:mm"));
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
                .setMaxMillseconds(System.currentTimeMillis() + 100L * 365 * 24 * 3600 * 1000)
                .setCurrentMillseconds(mNow)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "start_time");
    }

    /**
     * Restores the hint, empties the keyword that requestDataList reads, and reloads from page 1.
     */
    private void clearKeyword() {
        tv_search_hint.setVisibility(View.VISIBLE);
        ll_search_key.setVisibility(View.GONE);
        tv_search_key.setText("");
        srl_refresh.autoRefresh();
    }

    /**
     * timeTagAdapter must already exist, which is true once the popup has been built.
     */
    private void clearTimeTag() {
        timeTagAdapter.clearSelectState();
        currentSelectedTimeIndex.clear();
    }

    /**
     * Both adapter and list are null-checked, so this tolerates being called before the scene list
     * is set up.
     */
    private void clearSceneTag() {
        if (sceneTagAdapter != null) {
            sceneTagAdapter.clearSelectState();
        }
        if (currentSelectedSceneIndex != null) {
            currentSelectedSceneIndex.clear();
        }
    }

    /**
     * Needs typeTagAdapter, which exists once the popup has been built; the popup's reset button
     * is its only caller.
     */
    private void clearTypeTag() {
        typeTagAdapter.clearSelectState();
        currentSelectedTypeIndex.clear();
    }

    /**
     * Uses empty strings, not null; requestDataList's isEmpty check skips the ordering test for
     * both.
     */
    private void clearTime(TextView tv_start, TextView tv_end) {
        startTime = "";
        endTime = "";
        tv_start.setText("");
        tv_end.setText("");
    }

    /**
     * Opens the keyword search screen; the chosen keyword comes back through onActivityResult.
     */
    private void onClickSearch(String currentKeyWord) {
        AlarmSearchActivity.startForResult(getActivity(), REQUEST_CODE_SEARCH_KEYWORD, currentPlotId, currentKeyWord);
    }

    private void onClickBack() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the keyword search with data is handled; an empty keyword leaves
        // the current search unchanged.
        if (requestCode == REQUEST_CODE_SEARCH_KEYWORD && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("extra_search_keyword");
            if (!TextUtils.isEmpty(result)) {
                tv_search_hint.setVisibility(View.GONE);
                ll_search_key.setVisibility(View.VISIBLE);
                tv_search_key.setText(result);
                srl_refresh.autoRefresh();
            }
        }
    }

    /**
     * Leaves the event type and time extras unset, so a screen started this way loads the list at
     * once without preselected filters.
     */
    public static void start(Context context, int plotId, int projectId, String keyword, boolean jumpCommon) {
        Intent starter = new Intent(context, AlarmSearchResultActivity.class);
        starter.putExtra("extra_plot_id", plotId);
        starter.putExtra("extra_project_id", projectId);
        starter.putExtra("extra_search_keyword", keyword);
        starter.putExtra("extra_jump_common", jumpCommon);
        context.startActivity(starter);
    }
}
