/*
 * Runs the per-order actions offered from a popup menu on a maintenance order list, for a host
 * that is either a Fragment or an Activity. showMorePopupWindow builds the menu and dispatches by
 * action code. Most handlers confirm in a dialog, remove the row from the shared list and adapter
 * at once, and call the server. On failure redoDelMaintWork puts the row back, and on success the
 * host's Reload refreshes the list. Every subscription goes into the host's CompositeDisposable.
 * The make-up action remembers its order in currentMaintenanceOrder, and the host must forward
 * onActivityResult so the returned data is saved into it.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;
import com.torsaro.weibao.lib_network.bull.request.DelMaintWorkRequest;
import com.torsaro.weibao.lib_network.bull.request.InvalidMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveFromTodayRequest;
import com.torsaro.weibao.lib_network.bull.request.WithdrawMaintenanceRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.TaskActionAdapter;
import com.torsaro.weibao.module_task.adapter.TodayMaintenanceStateAdapter;
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean;
import com.torsaro.weibao.module_task.bean.ReplacePartsBean;
import com.torsaro.weibao.module_task.bean.TaskActionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 维保单行的“更多”操作（删除、作废、撤回、重新开始、删除离线、从今日移除、补录数据），
 * 今日维保、维保日历及其搜索共用；宿主（Activity 或 Fragment）把 onActivityResult 转给它。
 */
public class MaintenanceOrderMoreActions {
    private static final String TAG = "TodayMaintenanceF";
    /**
     * Request code that links the make-up screen result back to currentMaintenanceOrder.
     */
    private static final int REQUEST_CODE_MAINTENANCE_MAKE_UP = 2000;

    /** 宿主的列表刷新 */
    public interface Reload {
        /**
         * Called after a server action finishes and after offline data is deleted. It receives the
         * anchor view of the row that was acted on.
         */
        void updateList(View view);
    }

    /**
     * Exactly one of fragment and activity is set, depending on which public constructor was used.
     * getActivity picks whichever is present.
     */
    private final Fragment fragment;
    private final Activity activity;
    /**
     * The host's own row list, which its adapter also reads. This class removes entries from it
     * and inserts them back directly, so an index here must match the adapter's position.
     */
    private final List<CommonOrder> commonOrderBeans;
    private final RecyclerView rv_list;
    private final RecyclerView.Adapter<?> adapter;
    private final TodayMaintenanceStateAdapter stateAdapter;
    private final CompositeDisposable compositeDisposable;
    private final Reload reload;
    /**
     * Set by the make-up action and read in onActivityResult. Only the most recent order sent to
     * the make-up screen is kept.
     */
    private MaintenanceOrder currentMaintenanceOrder;

    public MaintenanceOrderMoreActions(Fragment fragment, List<CommonOrder> commonOrderBeans, RecyclerView rv_list,
                                       TodayMaintenanceStateAdapter stateAdapter, CompositeDisposable compositeDisposable, Reload reload) {
        this(fragment, null, commonOrderBeans, rv_list, stateAdapter, compositeDisposable, reload);
    }

    public MaintenanceOrderMoreActions(Activity activity, List<CommonOrder> commonOrderBeans, RecyclerView rv_list,
                                       TodayMaintenanceStateAdapter stateAdapter, CompositeDisposable compositeDisposable, Reload reload) {
        this(null, activity, commonOrderBeans, rv_list, stateAdapter, compositeDisposable, reload);
    }

    private MaintenanceOrderMoreActions(Fragment fragment, Activity activity, List<CommonOrder> commonOrderBeans, RecyclerView rv_list,
                                        TodayMaintenanceStateAdapter stateAdapter, CompositeDisposable compositeDisposable, Reload reload) {
        this.fragment = fragment;
        this.activity = activity;
        this.commonOrderBeans = commonOrderBeans;
        this.rv_list = rv_list;
        // The adapter is read once, here, so the RecyclerView must already have its adapter before
        // this object is built. A later setAdapter is not seen.
        this.adapter = rv_list.getAdapter();
        this.stateAdapter = stateAdapter;
        this.compositeDisposable = compositeDisposable;
        this.reload = reload;
    }

    private Activity getActivity() {
        // For a fragment host the activity is fetched at call time. It is null while the fragment
        // is not attached.
        return fragment != null ? fragment.getActivity() : activity;
    }

    private Resources getResources() {
        return getActivity().getResources();
    }

    private void updateList(View view) {
        reload.updateList(view);
    }

    /**
     * position is the row index in commonOrderBeans when the menu opens. The handlers keep using
     * this same index after dialogs and network calls have run.
     */
    public void showMorePopupWindow(View anchorView, int position, List<TaskActionBean> actionBeans) {
        // Without actions no popup is built, and a toast tells the user there is nothing more to
        // do.
        if (actionBeans.size() == 0) {
            Toast.makeText(anchorView.getContext(), "暂无更多操作", Toast.LENGTH_SHORT).show();
            return;
        }

        // 创建popup窗口
        Context context = anchorView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the view becomes the popup's content and has no
        // parent view.
        View contentView = inflater.inflate(R.layout.task_popup_task_action, null);
        RecyclerView rv_action = contentView.findViewById(R.id.rv_action);
        rv_action.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecorationWithoutLast divider = new DividerItemDecorationWithoutLast(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_normal_line);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        rv_action.addItemDecoration(divider);

        // The width is fixed at 192dp, which is the figure the x offset below is based on. The
        // height wraps the action list, and the final true makes the window focusable.
        PopupWindow popupWindow = new PopupWindow(contentView, Utils.dip2px(192), WindowManager.LayoutParams.WRAP_CONTENT, true);
        TaskActionAdapter actionAdapter = new TaskActionAdapter(actionBeans, (view, position1) -> {
            // Every tap closes the popup first, including a tap on an unknown action code, which
            // the default branch ignores.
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
                    // Delete offline takes no row position, because it only clears local data and
                    // then reloads the whole list.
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
        // pos[1] is the anchor's top edge on screen in pixels, compared below with half of the
        // display height.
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
        // The database lookup runs on the io scheduler, and the branch runs on the main thread
        // because it opens a screen.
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
                        if (fragment != null) {
                            // The result returns to the host that started the screen. That host
                            // must pass it on to onActivityResult below with the same request
                            // code.
                            MaintenanceMakeUpActivity.startForResult(fragment, REQUEST_CODE_MAINTENANCE_MAKE_UP, pair.second);
                        } else {
                            MaintenanceMakeUpActivity.startForResult(activity, REQUEST_CODE_MAINTENANCE_MAKE_UP, pair.second);
                        }
                    }else{
                        // 临时维保进入事项列表填写数据
                        CommonOrder commonOrder = commonOrderBeans.get(position);
                        CommonOrderClickHelp.onClickWeibaoItem(getActivity(),commonOrder,false,true);

                    }
                });
        // Added to the host's container, so disposing that container cancels a lookup still in
        // flight.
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
        // The cache cleanup in map runs on the io scheduler, and only after the server call has
        // emitted a value.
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
                    // On success the host reloads the whole list rather than keeping only the
                    // local removal.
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
            if (stateAdapter != null) stateAdapter.setCurrentSelectItemPosition(0);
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
            // The removed CommonOrder is passed along so the same object can be put back if the
            // request fails.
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
            // The row is removed before any permission check. The request method puts it back when
            // the permission is missing.
            commonOrderBeans.remove(position);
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
            commonOrderBeans.remove(position);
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
        // The order is identified to the server by both its number and its task id.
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
                    // After a delete the state filter returns to its first tab before the host
                    // reloads.
                    if (stateAdapter != null) stateAdapter.setCurrentSelectItemPosition(0);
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
        // The data changes first and then the adapter is told, the same order the delete uses for
        // removal. adapterPosition must lie between 0 and the list size, or add throws
        // IndexOutOfBoundsException.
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
        // The obsolete endpoint URL comes from the user's permissions. An empty URL means the
        // action is not allowed, so no request is made.
        String api = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_OBSOLETEAPI");
        if (TextUtils.isEmpty(api)) {
            Log.e(TAG, "您没有权限作废维保");
            Toast.makeText(getActivity(), "您没有权限作废维保", Toast.LENGTH_SHORT).show();
            redoDelMaintWork(adapterPosition, b);
            return;
        }
        InvalidMaintenanceRequest request = new InvalidMaintenanceRequest(b.getOrderNo());
        // No FlatMapFunction is used here, so the raw reply reaches the subscriber, which checks
        // its code itself.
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
                        if (stateAdapter != null) stateAdapter.setCurrentSelectItemPosition(0);
                        updateList(anchorView);
                    } else {
                        // For example, a reply with message "busy" and code 500 shows "busy(500)".
                        // The list is then reloaded rather than the row restored, so the row's
                        // state comes from the server.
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
        // With no withdraw permission the row is put back. The row is also put back when the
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
            redoDelMaintWork(adapterPosition, b);
            return;
        }
        // Withdraw is two calls in sequence. The first fetches the full order content and saves it
        // locally as an in-progress order, and then the withdraw request is sent from the main
        // thread. The content is saved before it is known whether the withdraw succeeds.
        Disposable disposable = ServerManagerV2.INS.getBullService().getMaintContent(api2, new MaintOrderRequest(b.getOrderNo()))
                .flatMap(new FlatMapFunction<>())
                .map(response -> {
                    // This map runs on the io scheduler, because subscribeOn below applies to the
                    // whole chain above it.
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
                            // 3 is only the starting capacity. More comma-separated entries still
                            // fit.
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
                        // The parts list is saved as JSON under the order number whenever the
                        // server sent a list, even an empty one.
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

                    // The saved order only triggers the withdraw call. The subscriber below does
                    // not use its value.
                    return maintOrder;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(maintenanceOrder -> {
                    WithdrawMaintenanceRequest withdrawRequest = new WithdrawMaintenanceRequest(b.getOrderNo());
                    // This call is built inside the outer subscriber, so its disposable is added
                    // to the container on its own.
                    Disposable disposable1 = ServerManagerV2.INS.getBullService().withdrawMaintenance(api, withdrawRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                // A non-200 reply shows the server message with its code and
                                // reloads the list instead of restoring the row.
                                if (response.getCode() == 200) {
                                    Toast.makeText(anchorView.getContext(), "撤回维保单成功", Toast.LENGTH_SHORT).show();
                                    if (stateAdapter != null) stateAdapter.setCurrentSelectItemPosition(0);
                                    updateList(anchorView);
                                } else {
                                    Toast.makeText(anchorView.getContext(), String.format(Locale.CHINA, "%s(%d)", response.getMessage(), response.getCode()), Toast.LENGTH_SHORT).show();
                                    updateList(anchorView);
                                }
                            }, throwable -> {
                                Log.e(TAG, "撤回维保单失败", throwable);
                                Toast.makeText(anchorView.getContext(), "撤回维保单失败", Toast.LENGTH_SHORT).show();
                                // Only the row is restored. The local copy saved during the first
                                // call is kept.
                                redoDelMaintWork(adapterPosition, b);
                            });
                    compositeDisposable.add(disposable1);

                }, throwable -> {
                    Log.e(TAG, "撤回维保单失败(请求维保单详情)", throwable);
                    // Errors from fetching or saving the content arrive here, so the toast
                    // includes the throwable's message.
                    Toast.makeText(anchorView.getContext(), String.format("撤回维保单失败(请求维保单详情, %s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    redoDelMaintWork(adapterPosition, b);
                });
        compositeDisposable.add(disposable);

    }

    /**
     * The host must call this from its own onActivityResult. Other request codes, results that are
     * not OK and results with no data are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 处理 是否需要补录数据
        if(requestCode == REQUEST_CODE_MAINTENANCE_MAKE_UP && resultCode == Activity.RESULT_OK && data != null){
            MaintenanceMakeUpResultBean resultBean = data.getParcelableExtra("make_up_result");
            // Without the result or the remembered order there is nothing to save.
            if(resultBean == null || currentMaintenanceOrder == null){
                return;
            }

            // The remembered order is changed in place, so afterwards currentMaintenanceOrder also
            // carries the patch fields. Saving runs on the io scheduler.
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
}
