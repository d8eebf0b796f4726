/*
 * Shows today's maintenance work orders as a horizontal row of status tabs with counts above a
 * paged, pull-to-refresh order list, and lets the user filter the list by the two in/out toggles.
 * The view first shows the order list cached by TaskSpUtil and fires an unfiltered page-1 request.
 * Later reloads run updateList or a tab or filter click, then getLocationRequest (permission
 * check), then startRequest (one AMap fix) or the settings dialog, then requestList. requestList
 * reads the shared fields selBean, currentlatLng and the filter toggles instead of its own
 * arguments, and onRequestListSuccess rebuilds the tabs, the list, the cache and the pending-count
 * broadcast. Local broadcasts and onResume also trigger a reload from page 1.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.amap.AMapUtil;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.BullService;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.response.MaintOrderPageListResponse;
import com.torsaro.weibao.lib_network.bull.response.MaintOrderStatusBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.MaintenanceCalendarActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceCalendarSearchActivity;
import com.torsaro.weibao.module_task.activity.WaitMaintenanceLiftActivity;
import com.torsaro.weibao.module_task.adapter.TaskAdapterV4;
import com.torsaro.weibao.module_task.adapter.TodayMaintenanceStateAdapter;
import com.torsaro.weibao.module_task.bean.TaskActionBean;
import com.torsaro.weibao.module_task.bean.TodayMaintenanceStateBean;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.modules.maintenance.MaintRelativeEntityConvertHelp;
import com.torsaro.weibao.module_task.modules.maintenance.MaintenanceOrderMoreActions;
import com.torsaro.weibao.module_task.utils.TaskSpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>Description: 今日维保</p>
 */
public class TodayMaintenanceFragment extends Fragment {
    private static final String TAG = "TodayMaintenanceF";

    /**
     * Bundle keys written by newInstance and read back into mParam1/mParam2 in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Page size sent with every list request; also the initial capacity of the order list.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_list;
    private LinearLayout ll_empty;
    // 状态列表数据
    private List<TodayMaintenanceStateBean> stateBeans;
    /**
     * Status tabs keyed by status string, except a pending ("0") tab flagged nearBy, which is
     * stored under "nearBy" so it does not overwrite the plain "0" tab; read by sendRedPointBroad.
     */
    private Map<String, TodayMaintenanceStateBean> stateBeanMap ;
    // 状态转载列表数据适配器
    private TodayMaintenanceStateAdapter stateAdapter;
    // 通知、工单列表数据
    private ArrayList<CommonOrder> commonOrderBeans;
    // 通知工单列表适配器
    private TaskAdapterV4 adapter;

    /**
     * Every request uses today's device-local date in yyyy-MM-dd form, produced by getCurrentDate.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Last page loaded, taken from the response index; load-more asks for currentIndex + 1 and
     * every refresh resets it to 1, so a failed load-more leaves it unchanged and the next swipe
     * retries the same page.
     */
    private int currentIndex = 1;
    /**
     * When true, page-1 requests show the blocking UnableHelper overlay; swipe gestures set it
     * false because the refresh header already shows progress, and requestList's doFinally sets it
     * back to true.
     */
    private boolean needRefreshAni = true;

    /**
     * Holds the list-request subscriptions so onDestroy can dispose them; created in onCreate
     * because initListView adds to it during onCreateView.
     */
    private CompositeDisposable compositeDisposable;

    private String mParam1;
    private String mParam2;

    private BroadcastReceiver broadcastReceiver;

    // 高德定位
    private AMapLocationClient locationClient;
    // 当前经纬度
    private LatLng currentlatLng;
    // 筛选功能相关view
    private ConstraintLayout ll_filter;
    private CheckedTextView check_filter;
    private CheckedTextView in_state;
    private CheckedTextView out_state;

    /**
     * Popup handler for an order's extra actions; built in initListView, and it also receives
     * forwarded activity results.
     */
    private MaintenanceOrderMoreActions moreActions;


    public static TodayMaintenanceFragment newInstance(String param1, String param2) {
        TodayMaintenanceFragment fragment = new TodayMaintenanceFragment();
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
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initEmptyView and initStateView must run before initListView, because the first response
        // writes to ll_empty and MaintenanceOrderMoreActions is handed stateAdapter, which would
        // still be null otherwise.
        View contentView = inflater.inflate(R.layout.fragment_today_maintenance, container, false);
        TextView tv_btn_calendar = contentView.findViewById(R.id.tv_btn_calendar);
        ImageView iv_btn_search = contentView.findViewById(R.id.iv_btn_search);
        TextView tv_btn_overdue_remind = contentView.findViewById(R.id.tv_btn_overdue_remind);

        ll_filter = contentView.findViewById(R.id.lay_filter);
        check_filter = contentView.findViewById(R.id.check_filter);
        in_state = contentView.findViewById(R.id.in_state);
        out_state =contentView.findViewById(R.id.out_state);

        iv_btn_search.setOnClickListener(this::gotoMaintenanceSearch);
        tv_btn_calendar.setOnClickListener(this::gotoMaintenanceCalendar);
        tv_btn_overdue_remind.setOnClickListener(this::gotoWaitMaintenanceLiftActivity);

        initEmptyView(contentView);
        initRefreshView(contentView);
        RecyclerView rv_state = contentView.findViewById(R.id.rv_state);
        rv_list = contentView.findViewById(R.id.rv_list);

        initStateView(contentView, rv_state);
        initListView(contentView, rv_list);

        initFilterView();

        // 更新工单列表数据
        ArrayList<CommonOrder> taskBeans = TaskSpUtil.getTodayMaintenanceTasks(contentView.getContext());
        if (taskBeans.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            commonOrderBeans.clear();
            commonOrderBeans.addAll(taskBeans);
            adapter.notifyDataSetChanged();
        }
        registerChangeTabBroad();
        return contentView;
    }

    private void initFilterView() {
        // CheckedTextView does not change its own checked state on click, so each listener toggles
        // it explicitly; this toggle only shows or hides the filter panel and sends no request.
        check_filter.setOnClickListener(v -> {
            check_filter.toggle();
            if (check_filter.isChecked()){
                ll_filter.setVisibility(View.VISIBLE);
            }else {
                ll_filter.setVisibility(View.GONE);
            }
        });

        // Changing either in/out toggle reloads from page 1, because requestList derives its
        // isOnLine parameter from both check states.
        in_state.setOnClickListener(v -> {
            in_state.toggle();
            reFreshWithFilterView(v);
        });

        out_state.setOnClickListener(v -> {
            out_state.toggle();
            reFreshWithFilterView(v);
        });
    }

    /**
     * 跳转到待维保电梯页面
     *
     * @param view
     */
    private void gotoWaitMaintenanceLiftActivity(View view) {
        WaitMaintenanceLiftActivity.start(getActivity(), 2, 2);
    }

    /**
     * 监听TAB切换广播
     */
    private void registerChangeTabBroad() {
        // All five actions lead to the same first-tab, page-1 reload; ll_empty is passed only as a
        // source of Context.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TASK_TAB_CHANGE_TODAY_MAINTENANCE");
        intentFilter.addAction("weex_update_task_list");
        intentFilter.addAction("net_change_refresh");
        intentFilter.addAction("update_main");
        intentFilter.addAction("main_tab_change_task");

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.equals("TASK_TAB_CHANGE_TODAY_MAINTENANCE", action)) {
                    updateList(ll_empty);
                } else if (TextUtils.equals("update_main", action)) {
                    updateList(ll_empty);
                } else if (TextUtils.equals("weex_update_task_list", action)) {
                    updateList(ll_empty);
                }else if (TextUtils.equals("net_change_refresh", action)) {
                    updateList(ll_empty);
                }else if (TextUtils.equals("main_tab_change_task", action)) {
                    updateList(ll_empty);
                }
            }
        };
        // If the fragment is not attached yet, no receiver is registered; unregisterChangeTabBroad
        // has the same guard.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void unregisterChangeTabBroad() {
        if (broadcastReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * 跳转到维保列表搜索页面
     *
     * @param view
     */
    private void gotoMaintenanceSearch(View view) {
        MaintenanceCalendarSearchActivity.start(view.getContext(), getCurrentDate(), 1);
    }

    /**
     * 跳转到维保日历
     *
     * @param view
     */
    private void gotoMaintenanceCalendar(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, MaintenanceCalendarActivity.class);
        startActivity(intent);
    }

    /**
     * 初始化空列表视图
     *
     * @param contentView
     */
    private void initEmptyView(View contentView) {
        ll_empty = contentView.findViewById(R.id.ll_empty);
        // Tapping the empty view retries the full reload with the first tab selected.
        ll_empty.setOnClickListener(v -> updateList(contentView));
    }

    /**
     * 初始化上滑下拉托控
     *
     * @param contentView
     */
    private void initRefreshView(View contentView) {
        srl_refresh = contentView.findViewById(R.id.srl_refresh);
        // Pull-down resets to the first tab and page 1 through the permission and location path.
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            needRefreshAni = false;
            updateList(contentView);
        });
        // Load-more skips the permission and location step and reuses the last currentlatLng; it
        // keeps the selected tab, or clears the status filter when no tab is selected (position
        // -1).
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            needRefreshAni = false;

            int currentItemPosition = stateAdapter.getCurrentSelectItemPosition();
            if (currentItemPosition >= 0 ){
                TodayMaintenanceStateBean maintenanceStateBean = stateBeans.get(currentItemPosition);
                String date = getCurrentDate();
                selBean = maintenanceStateBean;
                requestList(contentView.getContext(),date, maintenanceStateBean, currentIndex + 1);
            }else {
                String date = getCurrentDate();
                selBean = null;
                requestList(contentView.getContext(),date, null, currentIndex + 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a permission check or the settings dialog is pending, the flag is true, and the
        // resume caused by returning from a permission screen must not start a second check. On
        // first display this reload runs in addition to the request already sent by initListView.
        LogUtilKt.i("TodayMaintenanceF onResume isShowLoacationDailog:"+isShowLoacationDailog.get());
        if (!isShowLoacationDailog.get()){
            updateList(ll_empty);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // Disposes the pending list requests, removes the broadcast receiver, and stops and
        // releases the location client so no callback reaches a destroyed fragment.
        compositeDisposable.dispose();
        unregisterChangeTabBroad();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化通知、工单列表
     *
     * @param rootView
     * @param rv_list
     */
    private void initListView(View rootView, RecyclerView rv_list) {
        rv_list.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        commonOrderBeans = new ArrayList<>(PAGE_SIZE);
        adapter = new TaskAdapterV4(commonOrderBeans, new TaskAdapterV4.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                // A click can arrive after a reload has shortened the list, so a position past its
                // end is only logged.
                if (commonOrderBeans.size() <= position) {
                    Log.i(TAG, "onClickItem: position out of size");
                    return;
                }
                CommonOrder bean = commonOrderBeans.get(position);
                CommonOrderClickHelp.onClickWeibaoItem(getActivity(),bean,false);
            }

            @Override
            public void onClickItemMore(View view, int position) {
                if (commonOrderBeans.size() <= position) {
                    Log.i(TAG, "onClickItemMore: position out of size");
                    return;
                }
                CommonOrder commonOrder = commonOrderBeans.get(position);
                List<TaskActionBean> actionBeans = CommonOrderClickHelp.getWeibaoActions(commonOrder,0);
                moreActions.showMorePopupWindow(view, position, actionBeans);
            }
        }, 0);
        rv_list.setAdapter(adapter);
        // Shares the same order list, state adapter and disposable container with this fragment,
        // and gets updateList as its reload callback.
        moreActions = new MaintenanceOrderMoreActions(this, commonOrderBeans, rv_list, stateAdapter, compositeDisposable, this::updateList);

        // 发起今日维保列表请求
        needRefreshAni = false;
        BullService bullService = ServerManagerV2.INS.getBullService();
        String date = getCurrentDate();
        Disposable disposable = bullService.getMaintOrderPageList(date, "0", 1, PAGE_SIZE, null, null, null,false, 1,null)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(this::onRequestListSuccess, throwable -> onRequestListFail(throwable, rootView.getContext()));

        compositeDisposable.add(disposable);
    }

    /**
     * 刷新请求事项列表，包含位置、状态等
     *
     * @param contentView
     */
    private void updateList(View contentView) {
        // Always resets to page 1, selects the first tab if any exist, and goes through the
        // permission and location path; with no tabs yet the bean is null, so getLocationRequest
        // clears selBean and the request carries no status.
        String date = null;
        TodayMaintenanceStateBean maintenanceStateBean = null;
        if (stateBeans.size() > 0) {
            maintenanceStateBean = stateBeans.get(0);
            date = getCurrentDate();
            currentIndex = 1;
            getLocationRequest(contentView.getContext(),date, maintenanceStateBean, currentIndex);
            stateAdapter.setCurrentSelectItemPosition(0);
            stateAdapter.notifyDataSetChanged();
        } else {
            date = getCurrentDate();
            currentIndex = 1;
            getLocationRequest(contentView.getContext(),date, maintenanceStateBean, currentIndex);
        }
    }

    private String getCurrentDate() {
        return simpleDateFormat.format(new Date());
    }

    /**
     * 初始化状态在TAB
     *
     * @param rootView
     * @param rv_state
     */
    private void initStateView(View rootView, RecyclerView rv_state) {
        rv_state.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(rootView.getContext(), DividerItemDecoration.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_divider_normal_transparent_today_maint_state);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        rv_state.addItemDecoration(decoration);
        stateBeans = new ArrayList<>(10);
        stateBeanMap = new HashMap<>(10);
        // A tab click makes that tab the status filter and reloads page 1 through the permission
        // and location path.
        stateAdapter = new TodayMaintenanceStateAdapter(stateBeans, (view, position) -> {
            TodayMaintenanceStateBean maintenanceStateBean = stateBeans.get(position);
            Context context = view.getContext();
            String date = getCurrentDate();
            currentIndex = 1;
            selBean = maintenanceStateBean;
            getLocationRequest(context,date, maintenanceStateBean, 1);
        });
        rv_state.setAdapter(stateAdapter);
    }

    /**
     * 重新刷新
     * @param view
     */
    private void reFreshWithFilterView(View view) {
        Context context = view.getContext();
        String date = getCurrentDate();
        currentIndex = 1;
        // A filter change keeps the selected tab; if none is selected yet, it falls back to the
        // first tab and highlights it.
        if (selBean == null && stateBeans.size() > 0){
            selBean = stateBeans.get(0);
            stateAdapter.setCurrentSelectItemPosition(0);
            stateAdapter.notifyDataSetChanged();
        }
        getLocationRequest(context,date, selBean, currentIndex);
    }

    /**
     * The displayed list is left as it was, and the toast is the only visible feedback; the cached
     * orders are reloaded and passed to combineLocalState.
     */
    private void onRequestListFail(Throwable throwable, Context context) {
        Log.e(TAG, "获取维保单列表失败", throwable);
        Toast.makeText(context, "获取维保单列表失败", Toast.LENGTH_SHORT).show();
        MaintRelativeEntityConvertHelp.combineLocalState(TaskSpUtil.getTodayMaintenanceTasks(context));
    }

    /**
     * 请求列表成功，更新ui
     *
     * @param response
     */
    private void onRequestListSuccess(MaintOrderPageListResponse response) {
        // Tabs are rebuilt only when the response carries statistics; an existing tab selection is
        // kept, and the first tab is selected only when nothing was selected (-1) and at least one
        // tab arrived.
        currentIndex = response.getIndex();
        List<MaintOrderStatusBean> statusStatistics = response.getStatusStatistics();
        if (statusStatistics != null) {
            stateBeans.clear();
            stateBeanMap.clear();
            for (int i = 0; i < statusStatistics.size(); i++) {
                MaintOrderStatusBean bean = statusStatistics.get(i);
                TodayMaintenanceStateBean stateBean = new TodayMaintenanceStateBean(bean.getStatusName(), bean.getStatus(),
                        bean.getNum(),bean.isNearBy());
                stateBeans.add(stateBean);
                // 处理待处理
                if (bean.getStatus().equalsIgnoreCase("0") && bean.isNearBy()){
                    stateBeanMap.put("nearBy",stateBean);
                }else {
                    stateBeanMap.put(stateBean.getStatus(),stateBean);
                }
            }

            if (stateBeanMap.size() > 0) {

                if (stateAdapter.getCurrentSelectItemPosition() == -1) {
                    stateAdapter.setCurrentSelectItemPosition(0);
                }
            }
            stateAdapter.notifyDataSetChanged();
            sendRedPointBroad();
        }

        List<CommonOrder> list = response.getList();
        if (list != null) {
            // Page 1 replaces the list and later pages append to it; in both cases the empty view
            // follows the resulting size.
            if (response.getIndex() == 1) {
                commonOrderBeans.clear();
                commonOrderBeans.addAll(list);
                adapter.notifyDataSetChanged();
                if (commonOrderBeans.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
            } else {
                commonOrderBeans.addAll(list);
                adapter.notifyDataSetChanged();
                if (commonOrderBeans.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
            }

        }

        // 更新工单数据缓存
        TaskSpUtil.saveTodayMaintenanceTasks(ll_empty.getContext(), commonOrderBeans);
    }

    /**
     * 发送未完成维保数
     */
    private void sendRedPointBroad() {
        // The count is the plain "0" tab's number minus the completed and obsolete numbers, with a
        // missing tab counting as 0; for example 12 − 5 − 1 sends 6 under KEY_ACTION_COUNT.
        TodayMaintenanceStateBean stateBean = stateBeanMap.get("0");
        int doingCount = stateBean == null ? 0 : stateBean.getNum();
        TodayMaintenanceStateBean completedStateBean = stateBeanMap.get(MaintOrderState.Maint_TYPE_COMPLETE.getmState());
        int completedCount = completedStateBean == null ? 0 : completedStateBean.getNum();
        TodayMaintenanceStateBean obsoletedStateBean = stateBeanMap.get(MaintOrderState.Maint_TYPE_OBSOLETE.getmState());
        int obsoletedCount = obsoletedStateBean == null ? 0 : obsoletedStateBean.getNum();

        int actionCount = doingCount - completedCount - obsoletedCount;
        Intent intent = new Intent("ACTION_TODAY_MAINTENANCE_COUNT");
        intent.putExtra("KEY_ACTION_COUNT", actionCount);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }
    /**
     * Selected status tab that requestList actually filters by; set by getLocationRequest, tab
     * clicks, load-more and the filter fallback.
     */
    private TodayMaintenanceStateBean selBean = null;
    /* 到达当前页面时区分权限是否关闭 */
    AtomicBoolean isShowLoacationDailog = new AtomicBoolean(false);

    /**
     * Created once and reused; on reuse only the cancel text and cancel listener are replaced, so
     * "暂不设置" requests with the latest date and tab.
     */
    CommonDialog alertDialog;

    /**
     * selBean is updated before the permission check, so every branch below requests the tab that
     * was just chosen. If permission is granted, a location fix comes first. If denied or never
     * asked, the settings dialog appears and a request is sent only if the user taps cancel.
     * onDialogDenied drops the location client and requests at once with the last stored
     * coordinates.
     */
    private void getLocationRequest(final Context context, final String date, final TodayMaintenanceStateBean bean, final int currentIndex) {
        this.selBean = bean;
        isShowLoacationDailog.set(true);
        PermissionHelper.INSTANCE.checkAndRequestPermission(getActivity(), new IPermissionCb() {
            @Override
            public void onPermitted() {
                isShowLoacationDailog.set(false);
                startRequest(context, date, bean, currentIndex);
            }

            @Override
            public void onDenied() {
                noLocation2Request(context, date, bean);
            }

            @Override
            public void onDialogDenied() {
                if (locationClient != null) {
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                    locationClient = null;
                }
                requestList(context,date, bean, currentIndex);
            }

            @Override
            public void onNeverAsked() {
                noLocation2Request(context, date, bean);
            }


        }, "为了获取附近的电梯需要授予定位权限，请授权？", true,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }

    /**
     * The cancel button requests using the currentIndex field rather than a parameter; every shown
     * caller has just set that field to 1.
     */
    private void noLocation2Request(final Context context, final String date, final TodayMaintenanceStateBean bean) {
        if(alertDialog == null){
            alertDialog = new CommonDialog(getActivity(), R.style.wxbDialog);
            alertDialog.setMessage(getResources().getString(R.string.permission_location_denied));
            alertDialog.setOkTxt("去设置");
            alertDialog.setCancleTxt("暂不设置");
            alertDialog.setOkListener(view -> {
                PermissionHelper.INSTANCE.goSettings(getActivity());
            });
            alertDialog.setCancelListener(view -> {
                requestList(context,date, bean, currentIndex);
            });
            alertDialog.setOnDismissListener(dialog -> {
                isShowLoacationDailog.set(false);
            });
        }else{
            alertDialog.setCancleTxt("暂不设置");
            alertDialog.setCancelListener( view -> {
                requestList(context,date, bean, currentIndex);
            });
        }
        alertDialog.show();
        // The client is released so that a later grant builds a new one in startRequest.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 开始请求
     * @param context
     * @param date
     * @param bean
     * @param currentIndex
     */
    private void startRequest(final Context context, final String date, final TodayMaintenanceStateBean bean, final int currentIndex) {
        // The client is created once and reused, so its callback keeps the arguments of the call
        // that created it. That holds here because every shown path arrives with page 1, and
        // requestList reads selBean rather than its bean argument. Each fix, good or failed,
        // triggers a request; a failed fix clears currentlatLng.
        try {
            if (locationClient == null) {
                locationClient = AMapUtil.getAMapOnceCoordinate(context, aMapLocation -> {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        // 经纬度为纠偏火星坐标系定位结果
                        currentlatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    } else {
                        Log.d(TAG, "onLocationChanged aMapLocation is null");
                        currentlatLng = null;
                    }
                    requestList(context,date, bean, currentIndex);
                });
            }
            locationClient.startLocation();
        } catch (Exception e) {
            Log.e(TAG, "获取定位失败", e);
            currentlatLng = null;
            requestList(context,date, bean, currentIndex);
        }
    }

    /**
     * 请求事项列表
     *
     * @param date
     * @param statuBean
     * @param index
     */
    private void requestList(Context context,@Deprecated String date, @Deprecated TodayMaintenanceStateBean statuBean, int index) {
        BullService bullService = ServerManagerV2.INS.getBullService();
        String nDate = getCurrentDate();
        String status = null;
        boolean isNearBy = false;
        // 统一使用当前选中Bean
        if (selBean != null){
            status = selBean.getStatus();
            isNearBy = selBean.isNearBy();
        }
        String lat = null;
        String lng = null;
        if (currentlatLng != null) {
            LatLng bd09LL = AMapUtil.gcj02tobd09(currentlatLng);
            lat = bd09LL.latitude + "";
            lng = bd09LL.longitude + "";
        }

        // 筛选参数
        int isOnLine = in_state.isChecked() && out_state.isChecked() ? 0 // 两个都确定或者都不确定
                                        : !in_state.isChecked() && !out_state.isChecked() ?
                                            0 :in_state.isChecked() ? 2 : 1;

        Disposable disposable = bullService.getMaintOrderPageList(nDate, status, index, PAGE_SIZE,
                null, lat, lng,isNearBy,1, isOnLine).flatMap(new FlatMapFunction<>())
                .map(response -> {
                    List<CommonOrder> list = response.getList();
                    if (list != null) {
                        MaintRelativeEntityConvertHelp.combineLocalState(list);
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> {
                            // The overlay is shown only for page-1 loads not started by a swipe
                            // gesture.
                            if (needRefreshAni && index == 1) {
                                // 首次显示 loading
                                UnableHelper.Ins.show(getActivity());
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success and on failure: it ends the matching refresh or load-more
                    // animation, refreshes the maintenance sheets after each page-1 load, and
                    // re-arms the overlay for the next non-gesture load.
                    UnableHelper.Ins.hide();
                    if (index == 1) {
                        srl_refresh.finishRefresh();
                        requestMaintSheetList();
                    } else {
                        srl_refresh.finishLoadMore();
                    }
                    needRefreshAni = true;
                })
                .subscribe(this::onRequestListSuccess, throwable -> onRequestListFail(throwable, context));
        compositeDisposable.add(disposable);
    }

    /**
     * 请求保养单列表
     */
    private void requestMaintSheetList() {
        // An empty URL from the user's permission table means the user may not fetch sheets, so a
        // toast is shown and nothing is requested.
        String api = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINITEMLIST");
        if (TextUtils.isEmpty(api)) {
            Log.e(TAG, "您没有权限获取保养单");
            Toast.makeText(getActivity(), "您没有权限获取保养单", Toast.LENGTH_SHORT).show();
            return;
        }
        ServerManagerV2.INS.getBullService().getMaintSheetList(api, "")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Each exception thrown in this success consumer is routed by RxJava to the
                    // error consumer below, so every such case is only logged.
                    if (response == null) {
                        throw new Exception("获取保养单错误(服务端返回为空)");
                    }
                    List<MaintSheet> maintSheetList = response.getMaintSheetList();
                    if (maintSheetList == null) {
                        throw new Exception("获取保养单错误(列表为空)");
                    }
                    if (maintSheetList.size() == 0) {
                        throw new Exception("获取保养单错误(列表为0)");
                    }
                    // 为项目增加一个唯一的 id，便于处理
                    for (MaintSheet sheet : maintSheetList) {
                        sheet.addItemSheetId();
                    }
                    // 保存维保单
                    MaintDaoAccess.getInstance().clearMaintSheet();
                    MaintDaoAccess.getInstance().insertOrUpdateSheetList(maintSheetList);
                }, e -> Log.e(TAG, "获取保养单错误", e));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded because moreActions was built with this fragment as its host.
        moreActions.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
