/*
 * Shows the to-do task list for one register code. requestList fetches pages of 20 orders, merges
 * local state into them and puts them into commonOrders, the one list shared by the adapter, the
 * swipe-to-delete handler and CommonOrderMoreActions. Pull-to-refresh, the empty view, the
 * quick-filter toggles, onResume and several local broadcasts all call requestList(1), while
 * load-more asks for currentIndex + 1. The isRequestList flag lets only one request run at a time
 * and keeps the filters disabled until a callback clears it. Each successful load is cached
 * through TaskSpUtil, so a new view can show the last list before the network answers.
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
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetResponse;
import com.torsaro.weibao.lib_network.bull.inner.WorkerListData;
import com.torsaro.weibao.lib_network.bull.request.WorkListRequest1;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.UrgentRepairViewActivity;
import com.torsaro.weibao.module_task.adapter.TaskAdapterV4;
import com.torsaro.weibao.module_task.databinding.FragmentTodoTaskBinding;
import com.torsaro.weibao.module_task.home_page.HomeAlarmCloseNoticeViewHelper;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderMoreActions;
import com.torsaro.weibao.module_task.modules.maintenance.MaintRelativeEntityConvertHelp;
import com.torsaro.weibao.module_task.utils.TaskSpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TodoTaskFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the register code; onCreate reads it back with
     * the same key.
     */
    private static final String ARG_REGISTER_CODE = "register_mode";
    /**
     * Table mode passed to both TaskAdapterV4 and CommonOrderMoreActions, so both treat this list
     * as the to-do table.
     */
    private static final int TASK_TABLE_TODO = 0;

    private static final String TAG = "TodoTaskF";

    /**
     * Stays null when the fragment is created without arguments, and is passed as it is into every
     * WorkListRequest1.
     */
    private String registerCode;

    private SmartRefreshLayout srl_refresh;

    private FragmentTodoTaskBinding binding;
    private TaskAdapterV4 adapter;
    /**
     * Backing list created once per view and shared by reference: the swipe handler removes items,
     * moreActions gets the same instance, and success callbacks clear and refill it. Replacing the
     * reference would leave those holders with a stale list.
     */
    private ArrayList<CommonOrder> commonOrders;
    /**
     * Holds the latest list request or item-click request; while it is live, item clicks are
     * refused, and onDestroyView disposes it.
     */
    private Disposable disposable;
    /**
     * Created in onCreateView and disposed in onDestroyView; a disposed container cannot accept
     * new work, so each view gets a new one.
     */
    private CompositeDisposable compositeDisposable;
    private CommonOrderMoreActions moreActions;
    /**
     * Number of the last page that loaded successfully; load-more requests the page after it.
     */
    int currentIndex;
    private LinearLayout ll_empty;
    private TextView tv_empty;
    private ConstraintLayout cl_quick_filter;
    private TextView tv_quick_filter_rescue;
    private TextView tv_quick_filter_maintenance;
    private TextView tv_quick_filter_fix;
    HomeAlarmCloseNoticeViewHelper alarmCloseTip;

    private boolean hasNextPage;

    /**
     * Set while a list request is in flight, so overlapping triggers are dropped; cleared by the
     * success and failure handlers, by the early sheet-permission return and in onDestroyView.
     */
    boolean isRequestList;

    public TodoTaskFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the register code in the arguments bundle, so the value survives when the system
     * recreates the fragment.
     */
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
        // A new container per view, because the one from the previous view was disposed in
        // onDestroyView.
        compositeDisposable = new CompositeDisposable();
        srl_refresh = view.findViewById(R.id.srl_refresh);
        // finishRefresh(1000) closes the header after a fixed delay, however long the request
        // takes; a refresh always restarts from page 1.
        srl_refresh.setOnRefreshListener(layout -> {
            srl_refresh.finishRefresh(1000);
            requestList(1);
        });
        // Example: after page 2 has loaded, currentIndex is 2 and pulling up requests page 3; if a
        // request is already running, requestList drops this one.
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
        // Tapping the empty placeholder retries from the first page.
        ll_empty.setOnClickListener(v -> requestList(1));
        cl_quick_filter = view.findViewById(R.id.cl_quick_filter);
        tv_quick_filter_rescue = view.findViewById(R.id.tv_quick_filter_rescue);
        tv_quick_filter_maintenance = view.findViewById(R.id.tv_quick_filter_maintenance);
        tv_quick_filter_fix = view.findViewById(R.id.tv_quick_filter_fix);
        // The filter bar starts hidden, yet the selected state of its three toggles is still read
        // on every request.
        cl_quick_filter.setVisibility(View.GONE);
        tv_quick_filter_rescue.setOnClickListener( v ->{
            if (srl_refresh.getState()== RefreshState.Refreshing || srl_refresh.getState()==RefreshState.Loading){
                //刷新或加载时不允许点击
                return;
            }
            // Flipping the selected state makes requestList add type code 1 to the task mode list;
            // several selected toggles combine their codes.
            tv_quick_filter_rescue.setSelected(!tv_quick_filter_rescue.isSelected());
            //重新请求列表
            requestList(1);
        });
        tv_quick_filter_maintenance.setOnClickListener( v ->{
            if (srl_refresh.getState()== RefreshState.Refreshing || srl_refresh.getState()==RefreshState.Loading){
                //刷新或加载时不允许点击
                return;
            }
            // A selected maintenance toggle adds type code 3 to the request.
            tv_quick_filter_maintenance.setSelected(!tv_quick_filter_maintenance.isSelected());
            //重新请求列表
            requestList(1);
        });
        tv_quick_filter_fix.setOnClickListener( v ->{
            if (srl_refresh.getState()== RefreshState.Refreshing || srl_refresh.getState()==RefreshState.Loading){
                //刷新或加载时不允许点击
                return;
            }
            // A selected fix toggle adds type code 4 to the request.
            tv_quick_filter_fix.setSelected(!tv_quick_filter_fix.isSelected());
            //重新请求列表
            requestList(1);
        });
        Context context = getContext();
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider drawable is optional; when it is missing, the decoration keeps its default
        // divider.
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_normal_transparent);
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        rv_list.addItemDecoration(dividerItemDecoration);
        commonOrders = new ArrayList<>();
        // Adapter callbacks go to this fragment's private handlers, which check bounds and pending
        // requests before acting.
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
        // moreActions shares the same list, adapter and disposable container, and gets requestList
        // as its reload hook, so its own actions can refresh the list.
        moreActions = new CommonOrderMoreActions(this, commonOrders, adapter, compositeDisposable, TASK_TABLE_TODO, this::requestList);

        // Registered once per view and unregistered in onDestroyView, so the receiver lives
        // exactly as long as the view.
        registerChangeTabBroad();
        // Swipe-to-delete is attached only when the user holds the task remove permission.
        if (UserPermissionUtil.hasPermission("WB_TASK_REMOVE")) {
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // The position is checked against the list size because the holder may point
                    // at a row that is no longer in the list.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    int direction = 0;
                    if (commonOrders.size() > adapterPosition) {
                        CommonOrder item = commonOrders.get(adapterPosition);
                        // Only an order of type 3 whose status is unstarted or in progress can be
                        // swiped, and only to the left; every other row gets no swipe direction,
                        // so it cannot be swiped at all.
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
                    // Rows cannot be dragged to a new position.
                    return false;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    if (direction == ItemTouchHelper.LEFT) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        CommonOrder item = commonOrders.get(adapterPosition);
                        // A row that carries an end time is refused with a toast, and
                        // notifyDataSetChanged redraws the swiped row back in place, since nothing
                        // was removed.
                        if (!TextUtils.isEmpty(item.getEndTime())) {
                            Toast.makeText(viewHolder.itemView.getContext(), "审批被退回的禁止删除", Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // The row is removed from the view and from the list before the user
                        // confirms, so the list changes at once; the dialog then either deletes
                        // the order on the server or puts it back at the same position.
                        adapter.notifyItemRemoved(adapterPosition);
                        commonOrders.remove(adapterPosition);
                        List<String> optionList = new ArrayList<>(1);
                        optionList.add("删除");
                        String message = String.format("确定要删除【%s】【%s】的维保任务吗？", StringUtil.emptyOrValue(item.getPlotName()), StringUtil.emptyOrValue(item.getLiftName()));
                        // adapterPosition and item are captured here, because the row is no longer
                        // in the list when the dialog answers.
                        SelectDialog.SelectDialogListener listener = (viewDialog, extra, position, id) -> {
                            moreActions.requestDelMaintWork(viewHolder.itemView, adapterPosition, item);
                        };
                        SelectDialog.SelectDialogCancelListener cancelListener = viewDialog -> {
                            moreActions.redoDelMaintWork(adapterPosition, item);
                        };
                        SelectDialog<String> selectDialog = new SelectDialog<>(getActivity(), R.style.transparentFrameWindowStyle, listener, cancelListener, optionList, message);
                        // The dialog cannot be dismissed by touching outside it or by back, so one
                        // of the two listeners always runs once it is shown.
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
        // Cached tasks show at once; onResume then requests page 1, and that result replaces them
        // when it succeeds.
        if (todoTasks.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            commonOrders.addAll(todoTasks);
            adapter.notifyDataSetChanged();
        }

        return view;
    }

    /**
     * All five actions lead to the same reload from page 1. The receiver goes through
     * LocalBroadcastManager, so only broadcasts sent inside this app reach it.
     */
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
        // Without an attached activity the receiver is created but not registered; the unregister
        // side also needs an activity.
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
     * Created in registerChangeTabBroad and kept so that the same instance can be unregistered.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1; if a load is still running, the
        // isRequestList guard drops this call.
        requestList(1);
        // The helper is created on the first resume, and it is asked to refresh its tip on every
        // resume.
        if (alarmCloseTip == null) {
            alarmCloseTip = new HomeAlarmCloseNoticeViewHelper(binding.tvAlarmNoticeCloseTip);
        }
        alarmCloseTip.getTip();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Same guards as onClickItem: while an item request is pending a wait toast appears, and
     * positions past the end of the list are ignored.
     */
    private void onClickItemMore(View view, int position) {
        if (disposable != null && !disposable.isDisposed()) {
            CustomToast.showToast("请求结果中，请稍等....");
            return;
        }
        if (commonOrders.size() <= position) {
            Log.i(TAG, "onClickItem: position out of size");
            return;
        }
        moreActions.showMorePopupWindow(view, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on, so that flows started from the more popup can finish.
        moreActions.onActivityResult(requestCode, resultCode, data);
    }

    private void onClickItem(int position) {
        // disposable is shared with requestList, so a running list request also blocks item clicks
        // until it completes.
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
        // Types 1, 3 and 4 go to CommonOrderClickHelp, and the returned subscription is stored so
        // further clicks wait for it. Type 9 loads details first and opens
        // UrgentRepairViewActivity; it is tracked only in compositeDisposable, so it does not
        // block other clicks.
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
                // UnableHelper is shown on subscribe and hidden in doFinally, so it hides on
                // success, on error and on disposal alike.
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
        // The request flag and filters are reset because the disposed request will never call
        // back, and a recreated view must be able to load again.
        isRequestList = false;
        enableQuickFilter(true);
        if (disposable != null) {
            disposable.dispose();
        }
        // Disposing the container cancels urgent-repair lookups and any work that moreActions
        // added to it.
        compositeDisposable.dispose();
        unregisterChangeTabBroad();
        if (alarmCloseTip != null) {
            alarmCloseTip.onDetach();
        }
    }


    /**
     * Loads one page of to-do orders; page 1 also refreshes the stored maintenance sheets. The
     * permission URL is checked before the in-flight guard, so a missing permission always shows a
     * toast, even while a request runs.
     */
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
        // Example: with rescue and fix selected, taskMode is [1, 4]; with no toggle selected it
        // stays empty and is sent that way.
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
        // Each page holds 20 orders; the leading 1 and the register code are passed through
        // unchanged.
        WorkListRequest1 request = new WorkListRequest1(1, registerCode, page, 20, taskMode);
        Observable<WorkerListData> listObservable = ServerManagerV2.INS.getBullService().rescueWorkList(request)
                .flatMap(new FlatMapFunction<>());
        // Only page 1, and only with the sheet permission, pairs the list call with the sheet
        // call; zip waits for both and fails if either fails.
        if (page == 1 && UserPermissionUtil.hasPermission("WB_TASK_WEIBAO_GETMAINITEMLIST")) {
            String sheetUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINITEMLIST");
            if (TextUtils.isEmpty(sheetUrl)) {
                Log.e(TAG, "您没有权限获取保养单");
                Toast.makeText(getActivity(), "您没有权限获取保养单", Toast.LENGTH_SHORT).show();
                isRequestList = false;
                enableQuickFilter(true);
                return;
            }
            // Created outside the lambda and used on the io thread to stamp the refresh time of
            // the sheet list.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // The second element of this pair is the update time that the sheet request sends.
            Pair mainSheetUpdateTime = MaintenanceUtil.getMainSheetUpdateTime(30);
            disposable = Observable.zip(listObservable,
                            ServerManagerV2.INS.getBullService().getMaintSheetList(sheetUrl, (String) mainSheetUpdateTime.second).flatMap(new FlatMapFunction<>()),
                            (data, response) -> new Pair<>(data, response))
                    .observeOn(Schedulers.io())
                    .map(pair -> {
                        // An exception thrown in this map reaches onRequestWorkerListFail, which
                        // clears the request flag.
                        Objects.requireNonNull(pair, "请求列表数据为空");
                        MaintSheetResponse maintSheetResponse = pair.second;
                        if (maintSheetResponse == null) {
                            throw new Exception("date is null");
                        }
                        List<MaintSheet> sheetList = maintSheetResponse.getMaintSheetList();
                        // Stored sheets are cleared and rewritten only when the response has
                        // sheets; an empty result keeps the stored ones, but the update and
                        // refresh times are still saved.
                        if (sheetList != null && sheetList.size() != 0) {
                            for (MaintSheet maintSheet : sheetList) {
                                maintSheet.addItemSheetId();
                            }
                            MaintDaoAccess.getInstance().clearMaintSheet();
                            MaintDaoAccess.getInstance().insertOrUpdateSheetList(sheetList);
                        }
                        LocalCache.saveMaintSheetListUpdateTime(maintSheetResponse.getUpdateTime());
                        LocalCache.saveMaintSheetListRefreshTime(format.format(new Date()));

                        WorkerListData data = pair.first;
                        if (data == null) {
                            throw new Exception("first.data is null");
                        }
                        // Local state is merged into each order on the io thread, before the data
                        // reaches the UI.
                        MaintRelativeEntityConvertHelp.combineLocalState(data.getList());
                        return data;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> onRequestWorkerListSuccess(page, data), this::onRequestWorkerListFail);
        } else {
            disposable = listObservable
                    .subscribeOn(Schedulers.io())
                    .map(data -> {
                        // A null page skips the merge and is reported by
                        // onRequestWorkerListSuccess.
                        if (data != null) {
                            MaintRelativeEntityConvertHelp.combineLocalState(data.getList());
                        }
                        return data;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // Closes the refresh header or the load-more footer according to
                        // currentIndex, the last page that loaded.
                        if (currentIndex == 1) {
                            srl_refresh.finishRefresh();
                        } else {
                            srl_refresh.finishLoadMore();
                        }
                    })
                    .subscribe(data -> onRequestWorkerListSuccess(page, data), this::onRequestWorkerListFail);
        }
    }

    /**
     * Filters are disabled while a request runs, so taps cannot change the task mode in the middle
     * of a request.
     */
    private void enableQuickFilter(boolean b) {
        tv_quick_filter_rescue.setEnabled(b);
        tv_quick_filter_maintenance.setEnabled(b);
        tv_quick_filter_fix.setEnabled(b);
    }

    /**
     * The flag is cleared first, so another load can start even when the data turns out to be
     * null.
     */
    private void onRequestWorkerListSuccess(int page, WorkerListData data) {
        isRequestList=false;
        enableQuickFilter(true);
        if (data != null) {
            int total= data.getTotal();
            List<CommonOrder> list = data.getList();
            if (list != null) {
                CommonOrderClickHelp.startAutoArriveServiceIfNeed(list);
                // currentIndex moves forward only when a list arrives, so a failed load-more is
                // retried with the same page number.
                currentIndex = page;
                // Page 1 replaces the list and decides whether the empty view shows; later pages
                // append and always hide it. Example: page 2 with 20 items makes a 20-item list 40
                // long.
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
                // The whole list built up so far is cached, so the next onCreateView shows every
                // page loaded until now.
                TaskSpUtil.saveTodoTasks(getActivity(), commonOrders);
                adapter.notifyDataSetChanged();
                // 筛选不需要显示红点
                if(!tv_quick_filter_rescue.isSelected()&& !tv_quick_filter_maintenance.isSelected() &&
                        !tv_quick_filter_fix.isSelected()){
                    // The badge gets the total reported by the server, not the number of rows held
                    // here.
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

    /**
     * Sent through the application context, so the badge update goes out even when the fragment is
     * detached.
     */
    private void sendRedPointBroad(int total) {
        Intent intent = new Intent("ACTION_TODO_COUNT");
        intent.putExtra("KEY_ACTION_COUNT", total);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    private void onRequestWorkerListFail(Throwable throwable) {
        isRequestList=false;
        enableQuickFilter(true);
        Log.e(TAG, "onRequestWorkerListFail: 获取任务失败", throwable);
        // Rows already on screen are kept when a request fails; the placeholder appears only when
        // nothing is loaded, and its text depends on whether the local network is available.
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
