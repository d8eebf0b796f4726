package com.torsaro.weibao.module_task.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.AMapUtil;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.bull.BullService;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;
import com.torsaro.weibao.lib_network.bull.request.DelMaintWorkRequest;
import com.torsaro.weibao.lib_network.bull.request.InvalidMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveFromTodayRequest;
import com.torsaro.weibao.lib_network.bull.request.WithdrawMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.response.MaintOrderPageListResponse;
import com.torsaro.weibao.lib_network.bull.response.MaintOrderStatusBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.MaintenanceCalendarActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceCalendarSearchActivity;
import com.torsaro.weibao.module_task.activity.WaitMaintenanceLiftActivity;
import com.torsaro.weibao.module_task.adapter.TaskActionAdapter;
import com.torsaro.weibao.module_task.adapter.TaskAdapterV4;
import com.torsaro.weibao.module_task.adapter.TodayMaintenanceStateAdapter;
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean;
import com.torsaro.weibao.module_task.bean.ReplacePartsBean;
import com.torsaro.weibao.module_task.bean.TaskActionBean;
import com.torsaro.weibao.module_task.bean.TodayMaintenanceStateBean;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.modules.maintenance.MaintRelativeEntityConvertHelp;
import com.torsaro.weibao.module_task.modules.maintenance.MaintenanceMakeUpActivity;
import com.torsaro.weibao.module_task.utils.TaskSpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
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

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Page size used both for the first load and for every later page.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_list;
    private LinearLayout ll_empty;
    // 状态列表数据
    private List<TodayMaintenanceStateBean> stateBeans;
    private Map<String, TodayMaintenanceStateBean> stateBeanMap ;
    // 状态转载列表数据适配器
    private TodayMaintenanceStateAdapter stateAdapter;
    // 通知、工单列表数据
    private ArrayList<CommonOrder> commonOrderBeans;
    // 通知工单列表适配器
    private TaskAdapterV4 adapter;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private int currentIndex = 1;
    private boolean needRefreshAni = true;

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
     * Request code that links the make-up screen result back to currentMaintenanceOrder.
     */
    private static final int REQUEST_CODE_MAINTENANCE_MAKE_UP = 2000;
    private MaintenanceOrder currentMaintenanceOrder;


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
        // Show the cached orders from the last successful load right away. An empty cache leaves
        // the empty view as laid out until the request returns.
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
        check_filter.setOnClickListener(v -> {
            check_filter.toggle();
            if (check_filter.isChecked()){
                ll_filter.setVisibility(View.VISIBLE);
            }else {
                ll_filter.setVisibility(View.GONE);
            }
        });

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
                // Every listed action triggers the same full refresh at page 1.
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
        // Registration needs an attached activity. Unregistering in onDestroy checks the same
        // condition.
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
        ll_empty.setOnClickListener(v -> updateList(contentView));
    }

    /**
     * 初始化上滑下拉托控
     *
     * @param contentView
     */
    private void initRefreshView(View contentView) {
        srl_refresh = contentView.findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            needRefreshAni = false;
            updateList(contentView);
        });
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            needRefreshAni = false;

            // Load more keeps the current tab's status. With no tab selected it pages through the
            // unfiltered list.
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
        LogUtilKt.i("TodayMaintenanceF onResume isShowLoacationDailog:"+isShowLoacationDailog.get());
        // Skip the automatic refresh while the location permission flow or its dialog is still
        // open. That flow issues its own request when it finishes.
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
        // Dispose all pending requests before the views go away, so no callback touches a
        // destroyed fragment.
        compositeDisposable.dispose();
        unregisterChangeTabBroad();
        // Stop location updates and release the client, so no callback arrives after the fragment
        // is destroyed.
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
                // Stale clicks can refer to a row that was just removed, so out-of-range positions
                // are ignored.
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
                showMorePopupWindow(view, position, actionBeans);
            }
        }, 0);
        rv_list.setAdapter(adapter);

        // 发起今日维保列表请求
        needRefreshAni = false;
        BullService bullService = ServerManagerV2.INS.getBullService();
        String date = getCurrentDate();
        // The first load asks for page 1 of status "0" with no coordinates, before any location
        // permission check.
        Disposable disposable = bullService.getMaintOrderPageList(date, "0", 1, PAGE_SIZE, null, null, null,false, 1,null)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(this::onRequestListSuccess, throwable -> onRequestListFail(throwable, rootView.getContext()));

        compositeDisposable.add(disposable);
    }

    private void showMorePopupWindow(View anchorView, int position, List<TaskActionBean> actionBeans) {
        // Without actions no popup is built, and a toast tells the user there is nothing more to
        // do.
        if (actionBeans.size() == 0) {
            Toast.makeText(anchorView.getContext(), "暂无更多操作", Toast.LENGTH_SHORT).show();
            return;
        }

        // 创建popup窗口
        Context context = anchorView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.task_popup_task_action, null);
        RecyclerView rv_action = contentView.findViewById(R.id.rv_action);
        rv_action.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecorationWithoutLast divider = new DividerItemDecorationWithoutLast(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_normal_line);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        rv_action.addItemDecoration(divider);

        PopupWindow popupWindow = new PopupWindow(contentView, Utils.dip2px(192), WindowManager.LayoutParams.WRAP_CONTENT, true);
        TaskActionAdapter actionAdapter = new TaskActionAdapter(actionBeans, (view, position1) -> {
            popupWindow.dismiss();
            TaskActionBean bean = actionBeans.get(position1);
            int actionType = bean.getAction();

            switch (actionType){
                case 20010://删除
                    onClickTaskActionWeibaoDelete(anchorView, bean, position);
                    break;
                case 20020://作废
                    onClickTaskActionWeibaoObsolete(anchorView, bean, position);
                    break;
                case 20030://撤回
                    onClickTaskActionWeibaoWithdraw(anchorView, bean, position);
                    break;
                case 20040://重新开始
                    onClickTaskActionWeibaoRestart(anchorView, bean, position);
                    break;
                case 20050://删除离线
                    onClickTaskActionWeibaoDeleteOffline(anchorView, bean);
                    break;
                case 20060://从今日移除
                    onClickTaskActionWeibaoDeleteFromToday(anchorView, bean, position);
                    break;
                case 20070://应急维保单补录数据设置
                    onClickTaskActionWeibaoMakeUp(anchorView, bean, position);
                    break;
                default:
                    break;
            }
        });
        rv_action.setAdapter(actionAdapter);

        // 设置popupWindow 点击其他地方消失
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.task_popup_task_action_bg));

        int []pos = new int[2];
        int x,y;
        anchorView.getLocationOnScreen(pos);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // If the anchor is in the upper half of the screen, the popup opens below it. Otherwise it
        // opens above it, lifted by 44dp per action plus 44dp. For example, 3 actions lift it by
        // 176dp. The x offset shifts it left by 164dp, so the 192dp window lines up near the
        // anchor's right side.
        if (pos[1] < point.y/2){
            x = - Utils.dip2px(176 - 12);
            y = Utils.dip2px(0 + 8);
        }else {
            x = - Utils.dip2px(176 - 12);
            y = - Utils.dip2px(44*actionBeans.size() + 44);
        }
        popupWindow.showAsDropDown(anchorView, x, y);
    }

    /**
     * 应急维保单补录数据
     * @param anchorView
     * @param bean
     * @param position
     */
    private void onClickTaskActionWeibaoMakeUp(View anchorView, TaskActionBean bean, int position) {
        Disposable disposable = Observable.just(bean)
                .map(task -> {
                    // The pair's first value tells whether a local copy of this order exists. Only
                    // then is the make-up screen opened with that copy.
                    MaintenanceOrder maintenanceOrder = MaintDaoAccess.getInstance().loadOrderByNo(task.getOrder().getOrderNo());
                    return new Pair<>(maintenanceOrder != null, maintenanceOrder);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if(pair.first){
                        // Keep the order so onActivityResult can write the make-up data into it.
                        currentMaintenanceOrder = pair.second;
                        // 补录数据
                        MaintenanceMakeUpActivity.startForResult(this, REQUEST_CODE_MAINTENANCE_MAKE_UP, pair.second);
                    }else{
                        // 临时维保进入事项列表填写数据
                        CommonOrder commonOrder = commonOrderBeans.get(position);
                        CommonOrderClickHelp.onClickWeibaoItem(getActivity(),commonOrder,false,true);

                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 从今日移除 维保任务
     * @param anchorView
     * @param bean
     * @param position
     */
    private void onClickTaskActionWeibaoDeleteFromToday(View anchorView, TaskActionBean bean, int position) {
        String message = "确认从今日移除维保任务吗？";
        DialogUtil.show(anchorView.getContext(), message, view1 -> {
            // The row leaves the screen before the server confirms. On failure redoDelMaintWork
            // puts the same order back at the same position.
            adapter.notifyItemRemoved(position);
            commonOrderBeans.remove(position);
            requestDeleteMaintenanceFromToday(anchorView, position, bean);
        }, null);
    }

    private void requestDeleteMaintenanceFromToday(View anchorView, int position, TaskActionBean bean) {

        RemoveFromTodayRequest request = new RemoveFromTodayRequest(bean.getOrder().getOrderNo());
        Disposable disposable = ServerManagerV2.INS.getBullService().removeFromToday(request).flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .map(o -> {
                    // Local cleanup errors are swallowed so a server-side success is still
                    // reported as success.
                    try {
                        // 这里只删除维保单缓存数据
                        MaintenanceUtil.deleteOrderDataAll(anchorView.getContext(), bean.getOrder().getOrderNo());
                    } catch (Exception e) {
                        Log.e(TAG, "移除维保单失败", e);
                    }
                    return o;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Toast.makeText(anchorView.getContext(), "移除维保单成功", Toast.LENGTH_SHORT).show();
                    updateList(anchorView);
                }, throwable -> {
                    Log.e(TAG, "移除维保单失败", throwable);
                    Toast.makeText(anchorView.getContext(), "移除维保单失败", Toast.LENGTH_SHORT).show();
                    redoDelMaintWork(position, bean.getOrder());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 删除离线 完工详情
     * @param anchorView
     * @param bean
     */
    private void onClickTaskActionWeibaoDeleteOffline(View anchorView, TaskActionBean bean) {
        String message = "离线保养项和图片等内容会被清空，确认删除吗？";
        DialogUtil.show(anchorView.getContext(), message, view -> {
            CommonOrder order = bean.getOrder();
            // 清除保存本地数据
            MaintenanceUtil.deleteOrderDataAll(anchorView.getContext(), order.getOrderNo());
            Toast.makeText(anchorView.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
            // Reset to the first status tab, since the deleted offline order may have been the
            // last one in the selected tab.
            stateAdapter.setCurrentSelectItemPosition(0);
            updateList(anchorView);
        }, null);
    }

    /**
     * 重新开始 待处理详情
     * @param anchorView
     * @param bean
     * @param position
     */
    private void onClickTaskActionWeibaoRestart(View anchorView, TaskActionBean bean, int position) {
        String message = "已选保养项和图片等内容会被清空，确认重新开始吗？";
        DialogUtil.show(anchorView.getContext(), message, view -> {
            CommonOrder order = bean.getOrder();
            // 清除保存本地数据
            MaintenanceUtil.deleteOrderDataAll(anchorView.getContext(), order.getOrderNo());
            Toast.makeText(anchorView.getContext(), "重新开始成功，请点击维保单重新开始", Toast.LENGTH_SHORT).show();
        }, null);
    }

    /**
     * 删除维保单详情
     *
     * @param anchorView
     * @param bean
     * @param position
     */
    private void onClickTaskActionWeibaoDelete(View anchorView, TaskActionBean bean, int position) {
        String message = "您确定要删除当前维保任务吗？";
        DialogUtil.show(anchorView.getContext(), message, view1 -> {
            CommonOrder order = bean.getOrder();
            // An order that already has an end time is refused and the list is redrawn, because
            // the swipe or menu may already have changed the row.
            if (!TextUtils.isEmpty(order.getEndTime())) {
                Toast.makeText(anchorView.getContext(), "审批被退回的禁止删除", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
                return;
            }
            // Remove from the data first, then notify the adapter, so it sees a consistent size.
            commonOrderBeans.remove(position);
            adapter.notifyItemRemoved(position);
            requestDelMaintWork(anchorView, position, order);
        }, null);
    }

    /**
     * 作废维保单详情
     *
     * @param anchorView
     * @param bean
     * @param position
     */
    private void onClickTaskActionWeibaoObsolete(View anchorView, TaskActionBean bean, int position) {
        String message = "您确定要作废当前维保任务吗？";
        DialogUtil.show(anchorView.getContext(), message, view1 -> {
            CommonOrder order = bean.getOrder();
            adapter.notifyItemRemoved(position);
            requestObsoleteMaintWork(anchorView, position, order);
        }, null);
    }

    /**
     * 撤回维保单详情
     *
     * @param anchorView
     * @param bean
     * @param position
     */
    private void onClickTaskActionWeibaoWithdraw(View anchorView, TaskActionBean bean, int position) {
        String message = "您确定要撤回当前维保任务吗？";
        DialogUtil.show(anchorView.getContext(), message, view1 -> {
            CommonOrder order = bean.getOrder();
            adapter.notifyItemRemoved(position);
            requestWithdrawMaintWork(anchorView, position, order);
        }, null);
    }

    /**
     * 请求删除维保详情
     *
     * @param anchorView      用于展示toast的view
     * @param adapterPosition 移除维保单详情的位置
     * @param b               执行-删除操作的维保单详情
     */
    private void requestDelMaintWork(View anchorView, int adapterPosition, CommonOrder b) {
        DelMaintWorkRequest request = new DelMaintWorkRequest(b.getOrderNo(), b.getTaskId());
        Disposable disposable = ServerManagerV2.INS.getBullService().delTask(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .map(o -> {
                    try {
                        // 这里只删除维保单缓存数据
                        MaintenanceUtil.deleteOrderDataAll(anchorView.getContext(), b.getOrderNo());
                    } catch (Exception e) {
                        Log.e(TAG, "删除维保单失败", e);
                    }
                    return o;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Toast.makeText(anchorView.getContext(), "删除维保单成功", Toast.LENGTH_SHORT).show();
                    stateAdapter.setCurrentSelectItemPosition(0);
                    updateList(anchorView);
                }, throwable -> {
                    Log.e(TAG, "删除维保单失败", throwable);
                    Toast.makeText(anchorView.getContext(), "删除维保单失败", Toast.LENGTH_SHORT).show();
                    redoDelMaintWork(adapterPosition, b);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 一旦请求删除维保详情失败或者失败，则在ui上恢复该位置维保单详情
     *
     * @param adapterPosition 需要恢复的位置
     * @param b               需要恢复的维保单详情
     */
    private void redoDelMaintWork(int adapterPosition, CommonOrder b) {
        commonOrderBeans.add(adapterPosition, b);
        adapter.notifyItemInserted(adapterPosition);
        if (commonOrderBeans.size() >= adapterPosition) {
            rv_list.smoothScrollToPosition(adapterPosition);
        }
    }

    /**
     * 请求作废维保详情
     *
     * @param anchorView      用于展示toast的view
     * @param adapterPosition 移除维保单详情的位置
     * @param b               执行-作废操作的维保单详情
     */
    private void requestObsoleteMaintWork(View anchorView, int adapterPosition, CommonOrder b) {
        String api = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_OBSOLETEAPI");
        if (TextUtils.isEmpty(api)) {
            Log.e(TAG, "您没有权限作废维保");
            Toast.makeText(getActivity(), "您没有权限作废维保", Toast.LENGTH_SHORT).show();
            return;
        }
        InvalidMaintenanceRequest request = new InvalidMaintenanceRequest(b.getOrderNo());
        Disposable disposable = ServerManagerV2.INS.getBullService().invalidMaintenance(api, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 200 clears the local order data. A failure to clear is logged and
                    // still counts as a successful obsolete.
                    if (response.getCode() == 200) {
                        try {
                            MaintenanceUtil.deleteOrderDataAll(anchorView.getContext(), b.getOrderNo());
                        } catch (Exception e) {
                            Log.e(TAG, "作废维保单失败", e);
                        }
                        Toast.makeText(anchorView.getContext(), "作废维保单成功", Toast.LENGTH_SHORT).show();
                        stateAdapter.setCurrentSelectItemPosition(0);
                        updateList(anchorView);
                    } else {
                        Toast.makeText(anchorView.getContext(), String.format(Locale.CHINA, "%s(%d)", response.getMessage(), response.getCode()), Toast.LENGTH_SHORT).show();
                        updateList(anchorView);
                    }
                }, throwable -> {
                    Log.e(TAG, "作废维保单失败", throwable);
                    Toast.makeText(anchorView.getContext(), "作废维保单失败", Toast.LENGTH_SHORT).show();
                    redoDelMaintWork(adapterPosition, b);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 请求撤回维保详情
     *
     * @param anchorView      用于展示toast的view
     * @param adapterPosition 移除维保单详情的位置
     * @param b               执行-撤回操作的维保单详情
     */
    private void requestWithdrawMaintWork(View anchorView, int adapterPosition, CommonOrder b) {
        // With no withdraw permission the row is put back. The row is also not restored when the
        // content permission is missing below.
        String api = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_WITHDRAWAPI");
        if (TextUtils.isEmpty(api)) {
            Log.e(TAG, "您没有权限撤回维保");
            Toast.makeText(getActivity(), "您没有权限撤回维保", Toast.LENGTH_SHORT).show();
            redoDelMaintWork(adapterPosition, b);
            return;
        }
        String api2 = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
        if (TextUtils.isEmpty(api2)) {
            Log.e(TAG, "您没有权限获取保养单内容");
            Toast.makeText(getActivity(), "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Disposable disposable = ServerManagerV2.INS.getBullService().getMaintContent(api2, new MaintOrderRequest(b.getOrderNo()))
                .flatMap(new FlatMapFunction<>())
                .map(response -> {
                    MaintenanceOrder maintOrder = response.getMaintOrder();
                    // 本地数据逻辑重置为待处理，并保存到本地
                    maintOrder.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
                    maintOrder.setStatusName(MaintOrderState.Maint_TYPE_DOING.toReadbleString());
                    maintOrder.setTaskId(maintOrder.getOrderNo());
                    maintOrder.setTaskId2(maintOrder.getOrderNo());
                    // 保存数据
                    MaintRelativeEntityConvertHelp.changeMaintItemMaintTypeInfo(maintOrder, response.getPositionList());
                    MaintDaoAccess.getInstance().insertOrUpdateOrder(maintOrder);
                    MaintDaoAccess.getInstance().insertOrUpdatePositionList(response.getPositionList());

                    // 保存更换配件信息
                    List<ReplacePartBean> replacePartBean = response.getPartsList();
                    if (replacePartBean != null) {
                        List<ReplacePartsBean> replacePartsBeans = new ArrayList<>();
                        for (ReplacePartBean partBean : replacePartBean) {
                            String name = partBean.getPartName();
                            int count = partBean.getNum();
                            String imgs = partBean.getPics();
                            List<CollectTempImageBean> collectTempImageBeans = new ArrayList<>(3);
                            if (!TextUtils.isEmpty(imgs)) {
                                // Part pictures arrive as one comma-separated string. Each entry
                                // becomes an image bean of type 1 with no local path.
                                for (String img : imgs.split(",")) {
                                    collectTempImageBeans.add(new CollectTempImageBean(null, img, 1));
                                }
                            }

                            ReplacePartsBean replacePartsBean = new ReplacePartsBean(name, count, collectTempImageBeans);
                            replacePartsBeans.add(replacePartsBean);
                        }
                        LocalCache.saveReplacePart(maintOrder.getOrderNo(), JsonUtil.toJson(replacePartsBeans));
                    }

                    // 保存签字信息
                    List<SignInfo> signList = response.getSignList();
                    if (signList != null) {
                        // Signature paths are saved only when exactly two signatures exist, first
                        // as worker 1 and second as worker 2.
                        if (signList.size() == 2) {
                            LocalCache.saveSubmitMaintOrderWorker1SignPath(maintOrder.getOrderNo(), signList.get(0).getPath());
                            LocalCache.saveSubmitMaintOrderWorker2SignPath(maintOrder.getOrderNo(), signList.get(1).getPath());
                        }
                    }

                    return maintOrder;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(maintenanceOrder -> {
                    WithdrawMaintenanceRequest withdrawRequest = new WithdrawMaintenanceRequest(b.getOrderNo());
                    Disposable disposable1 = ServerManagerV2.INS.getBullService().withdrawMaintenance(api, withdrawRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                // A non-200 reply shows the server message with its code and
                                // reloads the list instead of restoring the row.
                                if (response.getCode() == 200) {
                                    Toast.makeText(anchorView.getContext(), "撤回维保单成功", Toast.LENGTH_SHORT).show();
                                    stateAdapter.setCurrentSelectItemPosition(0);
                                    updateList(anchorView);
                                } else {
                                    Toast.makeText(anchorView.getContext(), String.format(Locale.CHINA, "%s(%d)", response.getMessage(), response.getCode()), Toast.LENGTH_SHORT).show();
                                    updateList(anchorView);
                                }
                            }, throwable -> {
                                Log.e(TAG, "撤回维保单失败", throwable);
                                Toast.makeText(anchorView.getContext(), "撤回维保单失败", Toast.LENGTH_SHORT).show();
                                redoDelMaintWork(adapterPosition, b);
                            });
                    compositeDisposable.add(disposable1);

                }, throwable -> {
                    Log.e(TAG, "撤回维保单失败(请求维保单详情)", throwable);
                    Toast.makeText(anchorView.getContext(), String.format("撤回维保单失败(请求维保单详情, %s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    redoDelMaintWork(adapterPosition, b);
                });
        compositeDisposable.add(disposable);

    }

    /**
     * 刷新请求事项列表，包含位置、状态等
     *
     * @param contentView
     */
    private void updateList(View contentView) {
        String date = null;
        TodayMaintenanceStateBean maintenanceStateBean = null;
        // A refresh always goes back to page 1 and the first status tab. When no statistics have
        // loaded yet, it requests with no status.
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
        // Tapping a status tab always restarts at page 1 with that tab's status.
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
        // Filter changes keep the selected tab. Only when none is selected does the first one
        // become selected.
        if (selBean == null && stateBeans.size() > 0){
            selBean = stateBeans.get(0);
            stateAdapter.setCurrentSelectItemPosition(0);
            stateAdapter.notifyDataSetChanged();
        }
        getLocationRequest(context,date, selBean, currentIndex);
    }

    private void onRequestListFail(Throwable throwable, Context context) {
        Log.e(TAG, "获取维保单列表失败", throwable);
        Toast.makeText(context, "获取维保单列表失败", Toast.LENGTH_SHORT).show();
        // On failure the cached list is merged with local state, but the adapter list is left as
        // it was.
        MaintRelativeEntityConvertHelp.combineLocalState(TaskSpUtil.getTodayMaintenanceTasks(context));
    }

    /**
     * 请求列表成功，更新ui
     *
     * @param response
     */
    private void onRequestListSuccess(MaintOrderPageListResponse response) {
        // The page index is taken from the response, so the next load-more asks for index + 1 of
        // the page the server actually returned.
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

                // -1 means no tab is selected. The first status tab is selected once statistics
                // arrive.
                if (stateAdapter.getCurrentSelectItemPosition() == -1) {
                    stateAdapter.setCurrentSelectItemPosition(0);
                }
            }
            stateAdapter.notifyDataSetChanged();
            sendRedPointBroad();
        }

        List<CommonOrder> list = response.getList();
        if (list != null) {
            // Page 1 replaces the whole list. Later pages append to it. The empty view follows the
            // resulting size either way.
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
        TodayMaintenanceStateBean stateBean = stateBeanMap.get("0");
        int doingCount = stateBean == null ? 0 : stateBean.getNum();
        TodayMaintenanceStateBean completedStateBean = stateBeanMap.get(MaintOrderState.Maint_TYPE_COMPLETE.getmState());
        int completedCount = completedStateBean == null ? 0 : completedStateBean.getNum();
        TodayMaintenanceStateBean obsoletedStateBean = stateBeanMap.get(MaintOrderState.Maint_TYPE_OBSOLETE.getmState());
        int obsoletedCount = obsoletedStateBean == null ? 0 : obsoletedStateBean.getNum();

        // The red point count is pending minus completed minus obsoleted. For example, 10 pending,
        // 3 completed and 1 obsoleted send 6. A missing status counts as 0, so the result can go
        // negative. The "0" key holds only the pending entry that is not the nearby one, because
        // the nearby one is stored under "nearBy".
        int actionCount = doingCount - completedCount - obsoletedCount;
        Intent intent = new Intent("ACTION_TODAY_MAINTENANCE_COUNT");
        intent.putExtra("KEY_ACTION_COUNT", actionCount);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }
    private TodayMaintenanceStateBean selBean = null;
    /* 到达当前页面时区分权限是否关闭 */
    AtomicBoolean isShowLoacationDailog = new AtomicBoolean(false);

    CommonDialog alertDialog;

    private void getLocationRequest(final Context context, final String date, final TodayMaintenanceStateBean bean, final int currentIndex) {
        // Record the chosen tab first, so the later requestList, which reads selBean, uses it
        // whichever permission path ends up calling it.
        this.selBean = bean;
        // Raise the flag while the permission flow is running, so onResume does not start a second
        // updateList when the permission UI returns focus to this fragment. It is cleared on
        // permit and when the settings dialog is dismissed.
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
                // When the permission dialog is refused, the list is requested with whatever
                // coordinates were already stored.
                requestList(context,date, bean, currentIndex);
            }

            @Override
            public void onNeverAsked() {
                noLocation2Request(context, date, bean);
            }


        }, "为了获取附近的电梯需要授予定位权限，请授权？", true,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }

    private void noLocation2Request(final Context context, final String date, final TodayMaintenanceStateBean bean) {
        // The dialog is built once. Later calls replace only the cancel listener, so "not now"
        // requests with the newest arguments. The settings and dismiss listeners stay the same.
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
        // Destroy the location client so the next permitted flow builds a new one with the new
        // callback arguments.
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
        try {
            // The location client is built only once. Its callback keeps the context, date, bean
            // and page index of the call that created it. Status and nearBy are still read from
            // selBean at request time.
            if (locationClient == null) {
                locationClient = AMapUtil.getAMapOnceCoordinate(context, aMapLocation -> {
                    // Error code 0 means the fix succeeded. Any other result clears the position
                    // so the list is requested without coordinates instead of with a stale one.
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
            // Start a fresh fix on every call, so each permitted request sends the current
            // position.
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
        // A null status requests all statuses.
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
            // Location results are in GCJ-02. The coordinates are converted to BD-09 before being
            // sent as lat/lng strings.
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
                        // Merge locally stored progress into the server orders on the io thread,
                        // before the adapter sees them.
                        MaintRelativeEntityConvertHelp.combineLocalState(list);
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> {
                            // The blocking loading view appears only for page 1 when
                            // needRefreshAni is true. Pull-to-refresh and load-more set it to
                            // false because the refresh layout already shows its own indicator.
                            if (needRefreshAni && index == 1) {
                                // 首次显示 loading
                                UnableHelper.Ins.show(getActivity());
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    // Page 1 ends a pull-to-refresh and also reloads the maintenance sheet list.
                    // Later pages only end load-more. This runs on success and on failure, so the
                    // refresh layout never stays spinning.
                    if (index == 1) {
                        srl_refresh.finishRefresh();
                        requestMaintSheetList();
                    } else {
                        srl_refresh.finishLoadMore();
                    }
                    // Restore the default so the next request started by a tab or broadcast shows
                    // the loading view again.
                    needRefreshAni = true;
                })
                .subscribe(this::onRequestListSuccess, throwable -> onRequestListFail(throwable, context));
        compositeDisposable.add(disposable);
    }

    /**
     * 请求保养单列表
     */
    private void requestMaintSheetList() {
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
                    // In RxJava 3 an exception thrown inside onNext is passed to the error
                    // consumer, so these checks end in a log line and leave the stored sheets
                    // untouched.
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

        // 处理 是否需要补录数据
        if(requestCode == REQUEST_CODE_MAINTENANCE_MAKE_UP && resultCode == Activity.RESULT_OK && data != null){
            MaintenanceMakeUpResultBean resultBean = data.getParcelableExtra("make_up_result");
            // Without the result or the remembered order there is nothing to save.
            if(resultBean == null || currentMaintenanceOrder == null){
                return;
            }

            Disposable disposable =
                    Observable.just(currentMaintenanceOrder)
                    .map(task -> {
                        // 保存本地数据
                        List<String> imgs = new ArrayList<>();
                        // 更新图片地址
                        for(CollectTempImageBean bean : resultBean.getImageBeans()){
                            // Type 0 images are still local, so their file path is stored. Other
                            // types store the uploaded URL.
                            if(bean.getType() == 0){
                                imgs.add(bean.getLocalPath());
                            }else{
                                imgs.add(bean.getUrl());
                            }

                        }
                        // 更新数据
                        task.setPatchImgs(imgs);
                        task.setPatchStartTime(resultBean.getStartTime());
                        task.setPatchEndTime(resultBean.getEndTime());
                        task.setPatchDes(resultBean.getReason());

                        // 保存到本地
                        MaintDaoAccess.getInstance().insertOrUpdateOrder(task);
                        return task;
                    })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> {
                        UnableHelper.Ins.show(getActivity());
                    })
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(task -> {
                        Toast.makeText(getActivity(), "补录数据设置成功，请继续下一步操作", Toast.LENGTH_SHORT).show();
                        // 继续下一步操作
                        CommonOrderClickHelp.onClickWeibaoItem(getActivity(),task,false);
                    },e ->{
                        Log.e(TAG,"补录数据设置失败",e);
                        Toast.makeText(getActivity(),"补录数据设置失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    });
            compositeDisposable.add(disposable);

        }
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
