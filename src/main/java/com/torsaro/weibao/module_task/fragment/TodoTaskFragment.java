package com.torsaro.weibao.module_task.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetResponse;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.WorkerListData;
import com.torsaro.weibao.lib_network.bull.request.DelMaintWorkRequest;
import com.torsaro.weibao.lib_network.bull.request.InvalidMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.ProcessRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveFromTodayRequest;
import com.torsaro.weibao.lib_network.bull.request.WorkListRequest1;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.estate.request.MIssionAcceptRequest;
import com.torsaro.weibao.lib_network.estate.response.MissionDetailResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.UrgentRepairViewActivity;
import com.torsaro.weibao.module_task.adapter.TaskActionAdapter;
import com.torsaro.weibao.module_task.adapter.TaskAdapterV4;
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean;
import com.torsaro.weibao.module_task.bean.TaskActionBean;
import com.torsaro.weibao.module_task.databinding.FragmentTodoTaskBinding;
import com.torsaro.weibao.module_task.home_page.HomeAlarmCloseNoticeViewHelper;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.modules.maintenance.MaintRelativeEntityConvertHelp;
import com.torsaro.weibao.module_task.modules.maintenance.MaintenanceMakeUpActivity;
import com.torsaro.weibao.module_task.modules.rescue.RescueRefuseActivity;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;
import com.torsaro.weibao.module_task.modules.rescue.contacts.RescueWorkersActivity;
import com.torsaro.weibao.module_task.utils.TaskSpUtil;
import com.torsaro.weibao.module_task.utils.TaskUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TodoTaskFragment extends Fragment {

    private static final String ARG_REGISTER_CODE = "register_mode";
    private static final int TASK_TABLE_TODO = 0;

    public static final int REQUEST_CODE_REFUSE_RESCUE = 1234;
    private static final int REQUEST_CODE_MAINTENANCE_MAKE_UP = 2000;

    private static final String TAG = "TodoTaskF";

    private String registerCode;

    private SmartRefreshLayout srl_refresh;

    private FragmentTodoTaskBinding binding;
    private TaskAdapterV4 adapter;
    private ArrayList<CommonOrder> commonOrders;
    private Disposable disposable;
    private CompositeDisposable compositeDisposable;
    int currentIndex;
    private LinearLayout ll_empty;
    private TextView tv_empty;
    private ConstraintLayout cl_quick_filter;
    private TextView tv_quick_filter_rescue;
    private TextView tv_quick_filter_maintenance;
    private TextView tv_quick_filter_fix;
    HomeAlarmCloseNoticeViewHelper alarmCloseTip;

    private boolean hasNextPage;

    boolean isRequestList;

    public TodoTaskFragment() {
        // Required empty public constructor
    }

    public static TodoTaskFragment newInstance(String registerCode) {
        TodoTaskFragment fragment = new TodoTaskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REGISTER_CODE, registerCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            registerCode = getArguments().getString(ARG_REGISTER_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTodoTaskBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        compositeDisposable = new CompositeDisposable();
        srl_refresh = view.findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(layout -> {
            srl_refresh.finishRefresh(1000);
            requestList(1);
        });
        srl_refresh.setOnLoadMoreListener(layout -> {
            srl_refresh.finishLoadMore(1000);
            requestList(currentIndex + 1);
        });
        RecyclerView rv_list = view.findViewById(R.id.rv_list);
        RecyclerView.ItemAnimator itemAnimator = rv_list.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator){
            //解决DefaultItemAnimator导致的holder刷新闪烁问题
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        ll_empty = view.findViewById(R.id.ll_empty);
        tv_empty = view.findViewById(R.id.tv_empty);
        ll_empty.setOnClickListener(v -> requestList(1));
        cl_quick_filter = view.findViewById(R.id.cl_quick_filter);
        tv_quick_filter_rescue = view.findViewById(R.id.tv_quick_filter_rescue);
        tv_quick_filter_maintenance = view.findViewById(R.id.tv_quick_filter_maintenance);
        tv_quick_filter_fix = view.findViewById(R.id.tv_quick_filter_fix);
        cl_quick_filter.setVisibility(View.GONE);
        tv_quick_filter_rescue.setOnClickListener( v ->{
            if (srl_refresh.getState()== RefreshState.Refreshing || srl_refresh.getState()==RefreshState.Loading){
                //刷新或加载时不允许点击
                return;
            }
            tv_quick_filter_rescue.setSelected(!tv_quick_filter_rescue.isSelected());
            //重新请求列表
            requestList(1);
        });
        tv_quick_filter_maintenance.setOnClickListener( v ->{
            if (srl_refresh.getState()== RefreshState.Refreshing || srl_refresh.getState()==RefreshState.Loading){
                //刷新或加载时不允许点击
                return;
            }
            tv_quick_filter_maintenance.setSelected(!tv_quick_filter_maintenance.isSelected());
            //重新请求列表
            requestList(1);
        });
        tv_quick_filter_fix.setOnClickListener( v ->{
            if (srl_refresh.getState()== RefreshState.Refreshing || srl_refresh.getState()==RefreshState.Loading){
                //刷新或加载时不允许点击
                return;
            }
            tv_quick_filter_fix.setSelected(!tv_quick_filter_fix.isSelected());
            //重新请求列表
            requestList(1);
        });
        Context context = getContext();
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_normal_transparent);
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        rv_list.addItemDecoration(dividerItemDecoration);
        commonOrders = new ArrayList<>();
        adapter = new TaskAdapterV4(commonOrders, new TaskAdapterV4.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                TodoTaskFragment.this.onClickItem(position);
            }

            @Override
            public void onClickItemMore(View view, int position) {
                TodoTaskFragment.this.onClickItemMore(view, position);
            }
        }, TASK_TABLE_TODO);
        rv_list.setAdapter(adapter);

        registerChangeTabBroad();
        if (UserPermissionUtil.hasPermission("WB_TASK_REMOVE")) {
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    int direction = 0;
                    if (commonOrders.size() > adapterPosition) {
                        CommonOrder item = commonOrders.get(adapterPosition);
                        if (item.getOrderType() == 3) {
                            MaintOrderState status = MaintOrderState.convertFromInt(item.getStatus());
                            switch (status) {
                                case Maint_TYPE_UNSTART:
                                case Maint_TYPE_DOING:
                                    direction = ItemTouchHelper.LEFT;
                                    break;
                                default:
                                    direction = 0;
                                    break;
                            }
                        }
                    }
                    return makeMovementFlags(0, direction);
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    if (direction == ItemTouchHelper.LEFT) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        CommonOrder item = commonOrders.get(adapterPosition);
                        if (!TextUtils.isEmpty(item.getEndTime())) {
                            Toast.makeText(viewHolder.itemView.getContext(), "审批被退回的禁止删除", Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        adapter.notifyItemRemoved(adapterPosition);
                        commonOrders.remove(adapterPosition);
                        List<String> optionList = new ArrayList<>(1);
                        optionList.add("删除");
                        String message = String.format("确定要删除【%s】【%s】的维保任务吗？", StringUtil.emptyOrValue(item.getPlotName()), StringUtil.emptyOrValue(item.getLiftName()));
                        SelectDialog.SelectDialogListener listener = (viewDialog, extra, position, id) -> {
                            requestDelMaintWork(viewHolder.itemView, adapterPosition, item);
                        };
                        SelectDialog.SelectDialogCancelListener cancelListener = viewDialog -> {
                            redoDelMaintWork(adapterPosition, item);
                        };
                        SelectDialog<String> selectDialog = new SelectDialog<>(getActivity(), R.style.transparentFrameWindowStyle, listener, cancelListener, optionList, message);
                        selectDialog.setCanceledOnTouchOutside(false);
                        selectDialog.setCancelable(false);
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        selectDialog.show();
                    }
                }
            });
            itemTouchHelper.attachToRecyclerView(rv_list);
        }

        //保存的待办数据
        ArrayList<CommonOrder> todoTasks = TaskSpUtil.getTodoTasks(getActivity());
        if (todoTasks.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            commonOrders.addAll(todoTasks);
            adapter.notifyDataSetChanged();
        }

        return view;
    }

    private void registerChangeTabBroad() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TASK_TAB_CHANGE_TODO");
        intentFilter.addAction("weex_update_task_list");
        intentFilter.addAction("net_change_refresh");
        intentFilter.addAction("update_main");
        intentFilter.addAction("main_tab_change_task");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.equals("TASK_TAB_CHANGE_TODO", action)) {
                    requestList(1);
                } else if (TextUtils.equals("update_main", action)) {
                    requestList(1);
                } else if (TextUtils.equals("weex_update_task_list", action)) {
                    requestList(1);
                } else if (TextUtils.equals("net_change_refresh", action)) {
                    requestList(1);
                } else if (TextUtils.equals("main_tab_change_task", action)) {
                    requestList(1);
                }
            }
        };
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void unregisterChangeTabBroad() {
        if (broadcastReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    private BroadcastReceiver broadcastReceiver;

    @Override
    public void onResume() {
        super.onResume();
        requestList(1);
        if (alarmCloseTip == null) {
            alarmCloseTip = new HomeAlarmCloseNoticeViewHelper(binding.tvAlarmNoticeCloseTip);
        }
        alarmCloseTip.getTip();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void requestDelMaintWork(View view, int adapterPosition, CommonOrder b) {
        DelMaintWorkRequest delMaintWorkRequest = new DelMaintWorkRequest(b.getOrderNo(), b.getTaskId());
        Disposable disposable = ServerManagerV2.INS.getBullService().delTask(delMaintWorkRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .map(message -> {
                    try {
                        MaintenanceUtil.deleteOrderDataAll(view.getContext(), b.getOrderNo());
                    } catch (Exception e) {
                        Log.e(TAG, "删除维保单失败", e);
                    }
                    return message;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    Toast.makeText(getContext(), "删除维保单成功", Toast.LENGTH_SHORT).show();
                    requestList(1);
                }, throwable -> {
                    Log.e(TAG, "删除维保单失败", throwable);
                    Toast.makeText(getContext(), "删除维保单失败", Toast.LENGTH_SHORT).show();
                    redoDelMaintWork(adapterPosition, b);
                });
        compositeDisposable.add(disposable);
    }

    private void requestObsoleteMaintWork(View view, int adapterPosition, CommonOrder b) {
        String invalidUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_OBSOLETEAPI");
        if (TextUtils.isEmpty(invalidUrl)) {
            Log.e(TAG, "您没有权限作废维保");
            Toast.makeText(getActivity(), "您没有权限作废维保", Toast.LENGTH_SHORT).show();
            return;
        }
        InvalidMaintenanceRequest invalidMaintenanceRequest = new InvalidMaintenanceRequest(b.getOrderNo());
        Disposable disposable = ServerManagerV2.INS.getBullService().invalidMaintenance(invalidUrl, invalidMaintenanceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    if (message.getCode() == 200) {
                        //通知服务器作废成功，更新本地数据
                        try {
                            MaintenanceUtil.deleteOrderDataAll(view.getContext(), b.getOrderNo());
                        } catch (Exception e) {
                            Log.e(TAG, "作废维保单失败", e);
                        }
                        Toast.makeText(getContext(), "作废维保单成功", Toast.LENGTH_SHORT).show();
                        requestList(1);
                    } else {
                        Toast.makeText(getActivity(), String.format(Locale.CHINA, "%s(%d)", message.getMessage(), message.getCode()), Toast.LENGTH_SHORT).show();
                        requestList(1);
                    }
                }, throwable -> {
                    Log.e(TAG, "作废维保单失败", throwable);
                    Toast.makeText(getContext(), "作废维保单失败", Toast.LENGTH_SHORT).show();
                    redoDelMaintWork(adapterPosition, b);
                });
        compositeDisposable.add(disposable);
    }

    private void redoDelMaintWork(int adapterPosition, CommonOrder b) {
        //重新加入到列表
        commonOrders.add(adapterPosition, b);
        adapter.notifyItemInserted(adapterPosition);
    }

    private void onClickItemMore(View view, int position) {
        if (disposable != null && !disposable.isDisposed()) {
            CustomToast.showToast("请求结果中，请稍等....");
            return;
        }
        if (commonOrders.size() <= position) {
            Log.i(TAG, "onClickItem: position out of size");
            return;
        }
        showMorePopupWindow(view, position);
    }

    private void showMorePopupWindow(View view, int position) {
        List<TaskActionBean> taskActionBeans = CommonOrderClickHelp.getTaskActionBeans(commonOrders.get(position), TASK_TABLE_TODO);
        if (taskActionBeans.size() == 0) {
            Toast.makeText(view.getContext(), "暂无更多操作", Toast.LENGTH_SHORT).show();
            return;
        }
        Context context = view.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.task_popup_task_action, null);
        RecyclerView rv_action = contentView.findViewById(R.id.rv_action);
        rv_action.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecorationWithoutLast dividerItemDecoration = new DividerItemDecorationWithoutLast(context, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_normal_line);
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        rv_action.addItemDecoration(dividerItemDecoration);
        PopupWindow mPopWindow = new PopupWindow(contentView, Utils.dip2px(192), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TaskActionAdapter taskActionAdapter = new TaskActionAdapter(taskActionBeans, (v, position1) -> {
            mPopWindow.dismiss();
            TaskActionBean taskActionBean = taskActionBeans.get(position1);
            switch (taskActionBean.getAction()) {
                //救援
                case 10020:
                    onClickTaskActionRescueAccept(view, taskActionBean);
                    break;
                case 10040:
                    onClickTaskActionRescueAbandon(view, taskActionBean);
                    break;
                case 10030:
                    onClickTaskActionRescueRefuse(view, taskActionBean);
                    break;
                case 10050:
                    onClickTaskActionRescueReport(view, taskActionBean);
                    break;
                case 10010:
                    onClickTaskActionRescueDispatch(view, taskActionBean);
                    break;
                //维保
                case 20010:
                    onClickTaskActionWeibaoDelete(view, taskActionBean, position);
                    break;
                case 20020:
                    onClickTaskActionWeibaoObsolete(view, taskActionBean, position);
                    break;
                case 20040:
                    onClickTaskActionWeibaoRestart(view, taskActionBean, position);
                    break;
                case 20060:
                    onClickTaskActionWeibaoDeleteFromToday(view, taskActionBean, position);
                    break;
                case 20070:
                    onClickTaskActionWeibaoMakeUp(view, taskActionBean, position);
                    break;
                // 维修
                case 30010:
                    onClickTaskActionRepairAccept(view, taskActionBean);
                    break;
                case 30020:
                    onClickTaskActionRepairHandle(view, taskActionBean);
                    break;
                default:
                    break;
            }
        });
        rv_action.setAdapter(taskActionAdapter);

        mPopWindow.setTouchable(true);
        mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.task_popup_task_action_bg));

        int[] locationInScreen = new int[2];
        view.getLocationOnScreen(locationInScreen);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int mPopWindowWidth = -Utils.dip2px(164);
        // 按钮在屏幕上半部分时弹出在下边，否则弹出在上边
        if (locationInScreen[1] < (point.y / 2)) {
            // 弹出在下面
            mPopWindow.showAsDropDown(view, mPopWindowWidth, Utils.dip2px(8));
        } else {
            // 弹出在上面
            mPopWindow.showAsDropDown(view, mPopWindowWidth, -Utils.dip2px(44 * taskActionBeans.size() + 44));
        }
    }

    private void onClickTaskActionWeibaoMakeUp(View view, TaskActionBean taskActionBean, int position) {
        Disposable disposable = Observable.just(taskActionBean)
                .map(bean -> {
                    MaintenanceOrder order = MaintDaoAccess.getInstance().loadOrderByNo(taskActionBean.getOrder().getOrderNo());
                    return new Pair<>(order != null, order);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (pair.first) {
                        currentMaintenanceOrder = pair.second;
                        MaintenanceMakeUpActivity.startForResult(TodoTaskFragment.this, REQUEST_CODE_MAINTENANCE_MAKE_UP, pair.second);
                    } else {
                        CommonOrder order = taskActionBean.getOrder();
                        CommonOrderClickHelp.onClickWeibaoItem(getActivity(), order, false, true);
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void onClickTaskActionWeibaoDeleteFromToday(View view, TaskActionBean taskActionBean, int position) {
        DialogUtil.show(view.getContext(), "确认从今日移除维保任务吗？", v -> {
            adapter.notifyItemRemoved(position);
            commonOrders.remove(position);
            requestDeleteMaintenanceFromToday(view, position, taskActionBean);
        }, null);
    }

    private void requestDeleteMaintenanceFromToday(View view, int adapterPosition, TaskActionBean b) {
        RemoveFromTodayRequest request = new RemoveFromTodayRequest(b.getOrder().getOrderNo());
        Disposable disposable = ServerManagerV2.INS.getBullService().removeFromToday(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .map(message -> {
                    try {
                        MaintenanceUtil.deleteOrderDataAll(view.getContext(), b.getOrder().getOrderNo());
                    } catch (Exception e) {
                        Log.e(TAG, "移除维保单失败", e);
                    }
                    return message;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    Toast.makeText(view.getContext(), "移除维保单成功", Toast.LENGTH_SHORT).show();
                    requestList(1);
                }, throwable -> {
                    Log.e(TAG, "移除维保单失败", throwable);
                    Toast.makeText(view.getContext(), "移除维保单失败", Toast.LENGTH_SHORT).show();
                    redoDelMaintWork(adapterPosition, b.getOrder());
                });
        compositeDisposable.add(disposable);
    }

    private void onClickTaskActionWeibaoRestart(View view, TaskActionBean taskActionBean, int position) {
        DialogUtil.show(view.getContext(), "已选保养项和图片等内容会被清空，确认重新开始吗？", v -> {
            CommonOrder order = taskActionBean.getOrder();
            MaintenanceUtil.deleteOrderDataAll(view.getContext(), order.getOrderNo());
            Toast.makeText(view.getContext(), "重新开始成功，请点击维保单重新开始", Toast.LENGTH_SHORT).show();
        }, null);
    }


    private void onClickTaskActionRepairHandle(View view, TaskActionBean taskActionBean) {
        Disposable disposable = ServerManagerV2.INS.getEstateService().missionDetail(taskActionBean.getOrder().getTaskId(), taskActionBean.getOrder().getOrderNo())
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(view.getContext()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(view.getContext()))
                .subscribe(missionDetailResponse -> {
                    Intent intent = new Intent(view.getContext(), WXPageActivity.class);
                    intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/problemSolve/problemSolve.js?missionId=" + missionDetailResponse.getMissionId() + "&taskId=" + taskActionBean.getOrder().getTaskId()));
                    view.getContext().startActivity(intent);
                }, throwable -> Toast.makeText(getActivity(), String.format("获取任务失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show());
        compositeDisposable.add(disposable);
    }

    private void onClickTaskActionRepairAccept(View view, TaskActionBean taskActionBean) {
        Disposable disposable = ServerManagerV2.INS.getEstateService().missionDetail(taskActionBean.getOrder().getTaskId(), taskActionBean.getOrder().getOrderNo())
                .flatMap(new FlatMapFunction<>())
                .flatMap((Function<MissionDetailResponse, ObservableSource<CodeMsg>>) missionDetailResponse -> {
                    MIssionAcceptRequest request = new MIssionAcceptRequest(missionDetailResponse.getMissionId(), null);
                    return ServerManagerV2.INS.getEstateService().acceptMission(request);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(view.getContext()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(view.getContext()))
                .subscribe(message -> {
                    requestList(1);
                }, throwable -> {
                    Log.e(TAG, "接受维修失败", throwable);
                    Toast.makeText(getActivity(), String.format("接受维修失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }


    private void onClickTaskActionWeibaoDelete(View view, TaskActionBean taskActionBean, int position) {
        DialogUtil.show(view.getContext(), "您确定要删除当前维保任务吗？", v -> {
            CommonOrder order = taskActionBean.getOrder();
            if (!TextUtils.isEmpty(order.getEndTime())) {
                Toast.makeText(view.getContext(), "审批被退回的禁止删除", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.notifyItemRemoved(position);
            commonOrders.remove(position);
            requestDelMaintWork(view, position, order);
        }, null);
    }

    private void onClickTaskActionWeibaoObsolete(View view, TaskActionBean taskActionBean, int position) {
        DialogUtil.show(view.getContext(), "您确定要作废当前维保任务吗？", v -> {
            CommonOrder order = taskActionBean.getOrder();
            adapter.notifyItemRemoved(position);
            commonOrders.remove(position);
            requestObsoleteMaintWork(view, position, order);
        }, null);
    }

    private void onClickTaskActionRescueReport(View context, TaskActionBean taskActionBean) {
        String getOrderDetailUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(getOrderDetailUrl)) {
            Log.e(TAG, "您没有权限获取工单");
            Toast.makeText(getActivity(), "您没有权限获取工单", Toast.LENGTH_SHORT).show();
            return;
        }

        String executorProcessUrl = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
        if (TextUtils.isEmpty(executorProcessUrl)) {
            Log.e(TAG, "您没有权限上报执行进度");
            Toast.makeText(getActivity(), "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
            return;
        }

        Disposable disposable = Observable.just(taskActionBean.getOrder())
                .flatMap(bean -> ServerManagerV2.INS.getBullService().commonAlarm(getOrderDetailUrl, new OrderRequest(taskActionBean.getOrder().getOrderNo(), 1)))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable12 -> DialogDisplayHelper.Ins.show(context.getContext()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(context.getContext()))
                .subscribe(commonAlarm -> {
                    LiftRescueState rescueState = LiftRescueState.convertFrom(commonAlarm.getCurrentStatus());
                    switch (rescueState) {
                        case NoPerson:
                            gotoSubmitRescueReport(context, commonAlarm, 0);
                            break;
                        case Handling:
                        default:
                            gotoSubmitRescueReport(context, commonAlarm, 1);
                            break;
                    }
                }, throwable -> {
                    Log.e(TAG, "接受工单失败", throwable);
                    Toast.makeText(getActivity(), String.format("接受工单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void gotoSubmitRescueReport(View view, CommonAlarm commonAlarm, int isTrap) {
        Intent intent = new Intent(view.getContext(), WXPageActivity.class);
        intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/rescueReport/submitRescueReport.js?errorNo=" + commonAlarm.getAlarmNo() + "&orderNo=" + commonAlarm.getOrderId()+"&isTrap="+isTrap));
        view.getContext().startActivity(intent);
    }

    private void onClickTaskActionRescueAbandon(View view, TaskActionBean taskActionBean) {
        Context context = view.getContext();
        DialogUtil.show(view.getContext(), "您确定要放弃当前救援任务吗？", view1 -> {
            String getOrderDetailUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
            if (TextUtils.isEmpty(getOrderDetailUrl)) {
                Log.e(TAG, "您没有权限获取工单");
                Toast.makeText(getActivity(), "您没有权限获取工单", Toast.LENGTH_SHORT).show();
                return;
            }

            String executorProcessUrl = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
            if (TextUtils.isEmpty(executorProcessUrl)) {
                Log.e(TAG, "您没有权限上报执行进度");
                Toast.makeText(getActivity(), "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
                return;
            }

            String orderNo = taskActionBean.getOrder().getOrderNo();
            Disposable disposable = Observable.just(taskActionBean.getOrder())
                    .flatMap(bean -> ServerManagerV2.INS.getBullService().commonAlarm(getOrderDetailUrl, new OrderRequest(orderNo, 1)))
                    .flatMap(new FlatMapFunction<>())
                    .flatMap((Function<CommonAlarm, Observable<CodeMsg>>) abandonCommonAlarm -> {
                        ProcessRequest request = new ProcessRequest(abandonCommonAlarm.getAlarmNo(), abandonCommonAlarm.getOrderId(), LiftRescueState.Abandon, String.valueOf(0), null, null, null);
                        return ServerManagerV2.INS.getBullService().process(executorProcessUrl, request);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable12 -> DialogDisplayHelper.Ins.show(context))
                    .doFinally(() -> DialogDisplayHelper.Ins.hide(context))
                    .subscribe(message -> {
                        int code = message.getCode();
                        String msg = message.getMessage();
                        if (code == 200) {
                            requestList(1);
                        } else if (code == 9098) {
                            TaskUtil.showIfGoOnDialog(context, orderNo, msg, shouldGoOn -> {
                                if (shouldGoOn != null && !shouldGoOn) {
                                    //取消确认
                                    requestList(1);
                                }
                            }, throwable -> {
                                Log.e(TAG, "确认单子失败", throwable);
                                Toast.makeText(context, "确认单子失败", Toast.LENGTH_SHORT).show();
                            });
                        } else if (code == 50008) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            requestList(1);
                        } else if (Utils.isLoginStateError(code)) {
                            ErrorHandlerUtil.handle(new MyException(message));
                        } else {
                            Toast.makeText(context, String.format(Locale.CHINA, "%s(%d)", msg, code), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        Log.e(TAG, "放弃工单失败", throwable);
                        Toast.makeText(getActivity(), String.format("放弃工单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    });
            compositeDisposable.add(disposable);
        }, null);
    }

    private void onClickTaskActionRescueRefuse(View view, TaskActionBean taskActionBean) {
        String getOrderDetailUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(getOrderDetailUrl)) {
            Log.e(TAG, "您没有权限获取工单");
            Toast.makeText(getActivity(), "您没有权限获取工单", Toast.LENGTH_SHORT).show();
            return;
        }
        Disposable disposable = Observable.just(taskActionBean.getOrder())
                .flatMap(bean -> ServerManagerV2.INS.getBullService().commonAlarm(getOrderDetailUrl, new OrderRequest(taskActionBean.getOrder().getOrderNo(), 1)))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable12 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(commonAlarm -> RescueRefuseActivity.startForResult(TodoTaskFragment.this, REQUEST_CODE_REFUSE_RESCUE, commonAlarm), throwable -> {
                    Log.e(TAG, "获取工单失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取工单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //救援拒绝代码
        if (requestCode == REQUEST_CODE_REFUSE_RESCUE) {
            if (resultCode == Activity.RESULT_OK) {
                CommonAlarm commonAlarm = (CommonAlarm) data.getSerializableExtra("extra_common_alarm");
                String refuseReasonCode = data.getStringExtra("extra_reason_code");
                String refuseReasonName = data.getStringExtra("extra_reason_name");
                String refuseReasonRemark = data.getStringExtra("extra_reason_remark");
                String executorProcessUrl = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
                if (TextUtils.isEmpty(executorProcessUrl)) {
                    Log.e(TAG, "您没有权限上报执行进度");
                    Toast.makeText(getActivity(), "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
                    return;
                }
                Disposable disposable = ServerManagerV2.INS.getBullService().process(executorProcessUrl, new ProcessRequest(commonAlarm.getAlarmNo(), commonAlarm.getOrderId(), LiftRescueState.Refused, String.valueOf(0), refuseReasonCode, refuseReasonName, refuseReasonRemark))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                        .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                        .subscribe(message -> {
                            int code = message.getCode();
                            String msg = message.getMessage();
                            if (code == 200) {
                                requestList(1);
                            } else if (code == 9098) {
                                TaskUtil.showIfGoOnDialog(getContext(), commonAlarm.getOrderId(), msg, shouldGoOn -> {
                                    if (shouldGoOn != null && !shouldGoOn) {
                                        //取消确认
                                        requestList(1);
                                    }
                                }, throwable -> {
                                    Log.e(TAG, "确认单子失败", throwable);
                                    Toast.makeText(getContext(), "确认单子失败", Toast.LENGTH_SHORT).show();
                                });
                            } else if (code == 50008) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                requestList(1);
                            } else if (Utils.isLoginStateError(code)) {
                                ErrorHandlerUtil.handle(new MyException(message));
                            } else {
                                Toast.makeText(getContext(), String.format(Locale.CHINA, "%s(%d)", msg, code), Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            Log.e(TAG, "拒绝工单失败", throwable);
                            Toast.makeText(getActivity(), String.format("拒绝工单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                        });
                compositeDisposable.add(disposable);
            }
        }
        //维保补交数据
        else if (requestCode == REQUEST_CODE_MAINTENANCE_MAKE_UP) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                MaintenanceMakeUpResultBean makeUpResultBean = data.getParcelableExtra("make_up_result");
                if (makeUpResultBean == null) {
                    return;
                }
                if (currentMaintenanceOrder == null) {
                    return;
                }
                Disposable disposable = Observable.just(currentMaintenanceOrder)
                        .map(order -> {
                            List<String> reasonImages = new ArrayList<>();
                            for (CollectTempImageBean imageBean : makeUpResultBean.getImageBeans()) {
                                if (imageBean.getType() == 0) {
                                    reasonImages.add(imageBean.getLocalPath());
                                } else {
                                    reasonImages.add(imageBean.getUrl());
                                }
                            }
                            order.setPatchImgs(reasonImages);
                            order.setPatchStartTime(makeUpResultBean.getStartTime());
                            order.setPatchEndTime(makeUpResultBean.getEndTime());
                            order.setPatchDes(makeUpResultBean.getReason());
                            MaintDaoAccess.getInstance().insertOrUpdateOrder(order);
                            return order;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                        .doFinally(UnableHelper.Ins::hide)
                        .subscribe(order -> {
                            Toast.makeText(getActivity(), "补交数据设置成功，请继续下一步操作", Toast.LENGTH_SHORT).show();
                            CommonOrderClickHelp.onClickWeibaoItem(getActivity(), order, false);
                        }, throwable -> {
                            Log.e(TAG, "补交数据设置失败", throwable);
                            Toast.makeText(getActivity(), "补交数据设置失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        });
                compositeDisposable.add(disposable);
            }
        }
    }

    private void onClickTaskActionRescueAccept(View view, TaskActionBean taskActionBean) {
        Context context = view.getContext();
        DialogUtil.show(view.getContext(), "您确定要接受当前救援任务吗？", view1 -> {
            String getOrderDetailUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
            if (TextUtils.isEmpty(getOrderDetailUrl)) {
                Log.e(TAG, "您没有权限获取工单");
                Toast.makeText(getActivity(), "您没有权限获取工单", Toast.LENGTH_SHORT).show();
                return;
            }

            String executorProcessUrl = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
            if (TextUtils.isEmpty(executorProcessUrl)) {
                Log.e(TAG, "您没有权限上报执行进度");
                Toast.makeText(getActivity(), "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
                return;
            }

            String orderNo = taskActionBean.getOrder().getOrderNo();
            Disposable disposable = Observable.just(taskActionBean.getOrder())
                    .flatMap(bean -> ServerManagerV2.INS.getBullService().commonAlarm(getOrderDetailUrl, new OrderRequest(orderNo, 1)))
                    .flatMap(new FlatMapFunction<>())
                    .flatMap(acceptCommonAlarm1 -> {
                        acceptCommonAlarm = acceptCommonAlarm1;
                        ProcessRequest request = new ProcessRequest(acceptCommonAlarm1.getAlarmNo(), acceptCommonAlarm1.getOrderId(), LiftRescueState.Handling, String.valueOf(0), null, null, null);
                        return ServerManagerV2.INS.getBullService().process(executorProcessUrl, request);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable12 -> DialogDisplayHelper.Ins.show(context))
                    .doFinally(() -> DialogDisplayHelper.Ins.hide(context))
                    .subscribe(message -> {
                        int code = message.getCode();
                        String msg = message.getMessage();
                        if (code == 200) {
                            RescueService.startResuceService(acceptCommonAlarm.getOrderId());
                            requestList(1);
                        } else if (code == 9098) {
                            TaskUtil.showIfGoOnDialog(context, orderNo, msg, shouldGoOn -> {
                                if (shouldGoOn != null && !shouldGoOn) {
                                    //取消确认
                                    requestList(1);
                                }
                            }, throwable -> {
                                Log.e(TAG, "确认单子失败", throwable);
                                Toast.makeText(context, "确认单子失败", Toast.LENGTH_SHORT).show();
                            });
                        } else if (code == 50008) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            requestList(1);
                        } else if (Utils.isLoginStateError(code)) {
                            ErrorHandlerUtil.handle(new MyException(message));
                        } else {
                            Toast.makeText(context, String.format(Locale.CHINA, "%s(%d)", msg, code), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        Log.e(TAG, "接受工单失败", throwable);
                        Toast.makeText(getActivity(), String.format("接受工单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    });

            compositeDisposable.add(disposable);
        }, null);
    }

    CommonAlarm acceptCommonAlarm;

    private void onClickTaskActionRescueDispatch(View view, TaskActionBean taskActionBean) {
        if (!UserPermissionUtil.hasPermission("WB_TASK_RESCUE_RESENDWORKER")) {
            Toast.makeText(getActivity(), "您没有权限派遣人员", Toast.LENGTH_SHORT).show();
            return;
        }
        String getOrderDetailUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(getOrderDetailUrl)) {
            Log.e(TAG, "您没有权限获取工单");
            Toast.makeText(getActivity(), "您没有权限获取工单", Toast.LENGTH_SHORT).show();
            return;
        }
        Disposable disposable = Observable.just(taskActionBean.getOrder())
                .flatMap(bean -> ServerManagerV2.INS.getBullService().commonAlarm(getOrderDetailUrl, new OrderRequest(taskActionBean.getOrder().getOrderNo(), 1)))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable12 -> DialogDisplayHelper.Ins.show(view.getContext()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(view.getContext()))
                .subscribe(commonAlarm -> RescueWorkersActivity.start(getActivity(), commonAlarm.getAlarmNo(), 0), throwable -> {
                    Log.e(TAG, "获取工单失败");
                    Toast.makeText(getActivity(), String.format("获取工单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private MaintenanceOrder currentMaintenanceOrder;

    private void onClickItem(int position) {
        if (disposable != null && !disposable.isDisposed()) {
            CustomToast.showToast("请求结果中，请稍等....");
            return;
        }
        if (commonOrders.size() <= position) {
            Log.i(TAG, "onClickItem: position out of size");
            return;
        }
        CommonOrder item = commonOrders.get(position);
        int orderType = item.getOrderType();
        switch (orderType) {
            case 1:
                disposable = CommonOrderClickHelp.onClickRescueItem(getActivity(), item, 203, true);
                break;
            case 3:
                disposable = CommonOrderClickHelp.onClickWeibaoItem(getActivity(), item, false);
                break;
            case 4:
                disposable = CommonOrderClickHelp.onClickRepairTask(getActivity(), item, true, 1);
                break;
            case 9:
                Disposable urgentDisposable = ServerManagerV2.INS.getBullService().urgentRepairInfo(item.getOrderNo(), 1)
                        .flatMap(new FlatMapFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                        .doFinally(UnableHelper.Ins::hide)
                        .subscribe(data -> {
                            UrgentRepairViewActivity.start(TodoTaskFragment.this.ll_empty.getContext(), data, 1);
                        }, throwable -> {
                            Log.e(TAG, "获取急修详情失败", throwable);
                            Toast.makeText(getActivity(), String.format("获取急修详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                        });
                compositeDisposable.add(urgentDisposable);
                break;
            default:
                CustomToast.showToast("不支持该类型任务");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRequestList = false;
        enableQuickFilter(true);
        if (disposable != null) {
            disposable.dispose();
        }
        compositeDisposable.dispose();
        unregisterChangeTabBroad();
        if (alarmCloseTip != null) {
            alarmCloseTip.onDetach();
        }
    }


    private void requestList(int page) {
        String url = UserPermissionUtil.getUrl("WB_TASK_LIST");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限获取任务列表");
            Toast.makeText(getActivity(), "您没有权限获取任务列表", Toast.LENGTH_SHORT).show();
            return;
        }
        if(isRequestList){
            return;
        }
        isRequestList=true;
        enableQuickFilter(false);
        List<Integer> taskMode = new ArrayList<>();
        if (tv_quick_filter_rescue.isSelected()) {
            taskMode.add(1);
        }
        if (tv_quick_filter_maintenance.isSelected()) {
            taskMode.add(3);
        }
        if (tv_quick_filter_fix.isSelected()) {
            taskMode.add(4);
        }
        WorkListRequest1 request = new WorkListRequest1(1, registerCode, page, 20, taskMode);
        Observable<WorkerListData> listObservable = ServerManagerV2.INS.getBullService().rescueWorkList(request)
                .flatMap(new FlatMapFunction<>());
        if (page == 1 && UserPermissionUtil.hasPermission("WB_TASK_WEIBAO_GETMAINITEMLIST")) {
            String sheetUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINITEMLIST");
            if (TextUtils.isEmpty(sheetUrl)) {
                Log.e(TAG, "您没有权限获取保养单");
                Toast.makeText(getActivity(), "您没有权限获取保养单", Toast.LENGTH_SHORT).show();
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Pair mainSheetUpdateTime = MaintenanceUtil.getMainSheetUpdateTime(30);
            disposable = Observable.zip(listObservable,
                            ServerManagerV2.INS.getBullService().getMaintSheetList(sheetUrl, (String) mainSheetUpdateTime.second).flatMap(new FlatMapFunction<>()),
                            (data, response) -> new Pair<>(data, response))
                    .observeOn(Schedulers.io())
                    .map(pair -> {
                        Objects.requireNonNull(pair, "请求列表数据为空");
                        MaintSheetResponse maintSheetResponse = (MaintSheetResponse) pair.second;
                        if (maintSheetResponse == null) {
                            throw new Exception("date is null");
                        }
                        List<MaintSheet> sheetList = maintSheetResponse.getMaintSheetList();
                        if (sheetList != null && sheetList.size() != 0) {
                            for (MaintSheet maintSheet : sheetList) {
                                maintSheet.addItemSheetId();
                            }
                            MaintDaoAccess.getInstance().clearMaintSheet();
                            MaintDaoAccess.getInstance().insertOrUpdateSheetList(sheetList);
                        }
                        LocalCache.saveMaintSheetListUpdateTime(maintSheetResponse.getUpdateTime());
                        LocalCache.saveMaintSheetListRefreshTime(format.format(new Date()));

                        WorkerListData data = (WorkerListData) pair.first;
                        if (data == null) {
                            throw new Exception("first.data is null");
                        }
                        MaintRelativeEntityConvertHelp.combineLocalState(data.getList());
                        return data;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> onRequestWorkerListSuccess(page, data), this::onRequestWorkerListFail);
        } else {
            disposable = listObservable
                    .subscribeOn(Schedulers.io())
                    .map(data -> {
                        if (data != null) {
                            MaintRelativeEntityConvertHelp.combineLocalState(data.getList());
                        }
                        return data;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (currentIndex == 1) {
                            srl_refresh.finishRefresh();
                        } else {
                            srl_refresh.finishLoadMore();
                        }
                    })
                    .subscribe(data -> onRequestWorkerListSuccess(page, data), this::onRequestWorkerListFail);
        }
    }

    private void enableQuickFilter(boolean b) {
        tv_quick_filter_rescue.setEnabled(b);
        tv_quick_filter_maintenance.setEnabled(b);
        tv_quick_filter_fix.setEnabled(b);
    }

    private void onRequestWorkerListSuccess(int page, WorkerListData data) {
        isRequestList=false;
        enableQuickFilter(true);
        if (data != null) {
            int total= data.getTotal();
            List<CommonOrder> list = data.getList();
            if (list != null) {
                CommonOrderClickHelp.startAutoArriveServiceIfNeed(list);
                currentIndex = page;
                if (page == 1) {
                    commonOrders.clear();
                    if (list.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText("暂无数据");
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
                commonOrders.addAll(list);
                TaskSpUtil.saveTodoTasks(getActivity(), commonOrders);
                adapter.notifyDataSetChanged();
                // 筛选不需要显示红点
                if(!tv_quick_filter_rescue.isSelected()&& !tv_quick_filter_maintenance.isSelected() &&
                        !tv_quick_filter_fix.isSelected()){
                    sendRedPointBroad(total);
                }
            } else {
                Log.e(TAG, "获取待办任务失败: data.list is null");
                Toast.makeText(getActivity(), "获取待办任务失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(TAG, "获取任务失败: data is null");
            Toast.makeText(getActivity(), "获取待办任务失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendRedPointBroad(int total) {
        Intent intent = new Intent("ACTION_TODO_COUNT");
        intent.putExtra("KEY_ACTION_COUNT", total);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    private void onRequestWorkerListFail(Throwable throwable) {
        isRequestList=false;
        enableQuickFilter(true);
        if (currentIndex > 1) {
            currentIndex--;
        }
        Log.e(TAG, "onRequestWorkerListFail: 获取任务失败", throwable);
        if (commonOrders.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            if (NetUtil.isLocalNetAvailable()) {
                tv_empty.setText("暂无数据");
            } else {
                tv_empty.setText("暂无网络");
            }
        }
    }

}
