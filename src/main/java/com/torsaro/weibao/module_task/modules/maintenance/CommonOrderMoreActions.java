/*
 * Performs the "more" actions of a work-order row for a host fragment. showMorePopupWindow gets
 * the allowed actions for the order and the channel flag, shows them in a popup placed above or
 * below the button, and sends the chosen action code to a handler. Handlers check permission URLs,
 * call the bull or estate service on the io scheduler, and then either reload the host list
 * through Reload or open another screen. Maintenance delete, obsolete and remove-from-today take
 * the row out of the shared list before the request, and put it back at the same position if the
 * request fails. Screens opened for a result use the host fragment, so the host must forward
 * onActivityResult here; make-up results depend on currentMaintenanceOrder, which the make-up
 * action sets first.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.request.DelMaintWorkRequest;
import com.torsaro.weibao.lib_network.bull.request.InvalidMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.ProcessRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveFromTodayRequest;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.estate.request.MIssionAcceptRequest;
import com.torsaro.weibao.lib_network.estate.response.MissionDetailResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.TaskActionAdapter;
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean;
import com.torsaro.weibao.module_task.bean.TaskActionBean;
import com.torsaro.weibao.module_task.modules.rescue.RescueRefuseActivity;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;
import com.torsaro.weibao.module_task.modules.rescue.contacts.RescueWorkersActivity;
import com.torsaro.weibao.module_task.utils.TaskUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 工单行的“更多”操作（救援：派遣、接受、拒绝、放弃、上报；维保：删除、作废、重新开始、从今日移除、补交数据；
 * 维修：接受、处理完成），待办与需关注列表共用；宿主 Fragment 把 onActivityResult 转给它。
 */
public class CommonOrderMoreActions {

    /**
     * Used to open RescueRefuseActivity through the host fragment and matched again in
     * onActivityResult. It is public, so the host's other request codes must not reuse it.
     */
    public static final int REQUEST_CODE_REFUSE_RESCUE = 1234;
    /**
     * Identifies the result from MaintenanceMakeUpActivity; onActivityResult only handles it when
     * currentMaintenanceOrder was set beforehand.
     */
    private static final int REQUEST_CODE_MAINTENANCE_MAKE_UP = 2000;

    private static final String TAG = "TodoTaskF";

    /** 宿主的列表刷新 */
    public interface Reload {
        void requestList(int page);
    }

    /**
     * The host fragment supplies the context, the activity and resources, and acts as the target
     * of startForResult. Its lifecycle therefore bounds every call made here.
     */
    private final Fragment fragment;
    /**
     * The host's own list, not a copy. Removals and reinserts here change what the host adapter
     * displays.
     */
    private final List<CommonOrder> commonOrders;
    private final RecyclerView.Adapter<?> adapter;
    private final CompositeDisposable compositeDisposable;
    /**
     * Passed to CommonOrderClickHelp.getTaskActionBeans, so the same order can offer different
     * actions in different lists.
     */
    private final int channelFlag;
    private final Reload reload;

    public CommonOrderMoreActions(Fragment fragment, List<CommonOrder> commonOrders, RecyclerView.Adapter<?> adapter,
                                  CompositeDisposable compositeDisposable, int channelFlag, Reload reload) {
        this.fragment = fragment;
        this.commonOrders = commonOrders;
        this.adapter = adapter;
        this.compositeDisposable = compositeDisposable;
        this.channelFlag = channelFlag;
        this.reload = reload;
    }

    private Activity getActivity() {
        return fragment.getActivity();
    }

    private Context getContext() {
        return fragment.getContext();
    }

    private Resources getResources() {
        return fragment.getResources();
    }

    private void requestList(int page) {
        reload.requestList(page);
    }

    /**
     * Expects the caller to have already removed the row. The server delete runs first; the local
     * order data is then removed on the io thread inside map. A local failure is only logged, so
     * it does not undo a server success. Success reloads page 1; any error puts the order back at
     * adapterPosition.
     */
    public void requestDelMaintWork(View view, int adapterPosition, CommonOrder b) {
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
        // An empty URL from UserPermissionUtil means the user lacks this permission, so no request
        // is sent.
        String invalidUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_OBSOLETEAPI");
        if (TextUtils.isEmpty(invalidUrl)) {
            Log.e(TAG, "您没有权限作废维保");
            Toast.makeText(getActivity(), "您没有权限作废维保", Toast.LENGTH_SHORT).show();
            return;
        }
        InvalidMaintenanceRequest invalidMaintenanceRequest = new InvalidMaintenanceRequest(b.getOrderNo());
        // Unlike the other calls, this one has no FlatMapFunction step. The raw response code is
        // checked by hand, and only a thrown error reaches the error branch.
        Disposable disposable = ServerManagerV2.INS.getBullService().invalidMaintenance(invalidUrl, invalidMaintenanceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // Code 200 is treated as success: local data for the order is removed and page
                    // 1 is reloaded. Any other code shows the server message with its code, for
                    // example "message(500)", and also reloads page 1 so the list matches the
                    // server.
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

    /**
     * Reinserts at the index the row had before it was removed. This relies on the list not having
     * shrunk below that index in the meantime.
     */
    public void redoDelMaintWork(int adapterPosition, CommonOrder b) {
        //重新加入到列表
        commonOrders.add(adapterPosition, b);
        adapter.notifyItemInserted(adapterPosition);
    }

    public void showMorePopupWindow(View view, int position) {
        // Actions depend on the order and the channel flag. An empty result shows a toast and no
        // popup.
        List<TaskActionBean> taskActionBeans = CommonOrderClickHelp.getTaskActionBeans(commonOrders.get(position), channelFlag);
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
        // The popup is 192 dp wide and wraps its height; the last argument makes it focusable.
        PopupWindow mPopWindow = new PopupWindow(contentView, Utils.dip2px(192), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The popup is dismissed before any handler runs. Action codes are grouped by order kind
        // as the comments below mark, and unknown codes are ignored.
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

        // The anchor's screen y is compared with half the display height. The x offset of -164 dp
        // shifts the popup left of the button. Below the button it drops with an 8 dp gap. Above,
        // it is lifted by 44 dp per action plus 44 dp, for example 3 actions give -(44*3+44) =
        // -176 dp.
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

    /**
     * The local order is looked up on the io thread and wrapped in a Pair, because an RxJava map
     * cannot emit null. When it exists it is kept in currentMaintenanceOrder for onActivityResult,
     * and the make-up screen opens for a result. Otherwise the order is opened through
     * onClickWeibaoItem with the extra true flag.
     */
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
                        MaintenanceMakeUpActivity.startForResult(fragment, REQUEST_CODE_MAINTENANCE_MAKE_UP, pair.second);
                    } else {
                        CommonOrder order = taskActionBean.getOrder();
                        CommonOrderClickHelp.onClickWeibaoItem(getActivity(), order, false, true);
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void onClickTaskActionWeibaoDeleteFromToday(View view, TaskActionBean taskActionBean, int position) {
        // After confirmation the row leaves the shared list at once, before the server replies.
        // requestDeleteMaintenanceFromToday puts it back if the request fails.
        DialogUtil.show(view.getContext(), "确认从今日移除维保任务吗？", v -> {
            adapter.notifyItemRemoved(position);
            commonOrders.remove(position);
            requestDeleteMaintenanceFromToday(view, position, taskActionBean);
        }, null);
    }

    /**
     * Follows the same order as requestDelMaintWork: server request, then local data delete on the
     * io thread (a local failure is only logged), then reload page 1 on success or reinsert the
     * order on error.
     */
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
        // Restart only clears the local data for this order; the server is not called and the list
        // is not reloaded. The toast asks the user to open the order again.
        DialogUtil.show(view.getContext(), "已选保养项和图片等内容会被清空，确认重新开始吗？", v -> {
            CommonOrder order = taskActionBean.getOrder();
            MaintenanceUtil.deleteOrderDataAll(view.getContext(), order.getOrderNo());
            Toast.makeText(view.getContext(), "重新开始成功，请点击维保单重新开始", Toast.LENGTH_SHORT).show();
        }, null);
    }


    /**
     * Fetches the mission detail to get a mission id, then opens a Weex page. Its URL is the
     * configured Weex base plus the problem-solve script, with missionId and taskId as query
     * parameters. A progress dialog covers the request and is hidden in doFinally.
     */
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
        // Two requests in sequence: the mission detail supplies the mission id for acceptMission.
        // Any CodeMsg that arrives reloads page 1; only a thrown error shows a toast.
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
            // An order with a non-empty end time is refused. notifyDataSetChanged redraws the list
            // unchanged, and nothing is removed or sent.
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
            // The row is removed on confirmation, before the obsolete request. On a network error,
            // requestObsoleteMaintWork reinserts it.
            adapter.notifyItemRemoved(position);
            commonOrders.remove(position);
            requestObsoleteMaintWork(view, position, order);
        }, null);
    }

    private void onClickTaskActionRescueReport(View context, TaskActionBean taskActionBean) {
        // Both permission URLs must be present before anything is sent, even though only the
        // order-detail URL is used in this request.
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
                    // The current rescue status picks isTrap. NoPerson gives 0, and Handling or
                    // any other status gives 1.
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
        // The URL is built from the configured Weex base, the report script, the alarm number, the
        // order id and isTrap as query parameters. The values are joined as given, without
        // encoding.
        intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/rescueReport/submitRescueReport.js?errorNo=" + commonAlarm.getAlarmNo() + "&orderNo=" + commonAlarm.getOrderId()+"&isTrap="+isTrap));
        view.getContext().startActivity(intent);
    }

    private void onClickTaskActionRescueAbandon(View view, TaskActionBean taskActionBean) {
        Context context = view.getContext();
        // The permission checks run inside the confirm callback, so cancelling the dialog sends
        // nothing and shows no permission toast.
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
            // The order detail is fetched first because the process request needs the alarm number
            // and order id from the CommonAlarm. The abandon state is then sent with "0" and no
            // reasons.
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
                        // The process response is not passed through FlatMapFunction, so codes are
                        // handled here. 200 reloads page 1. 9098 shows the go-on dialog and
                        // reloads only when the user declines (false; null does nothing). 50008
                        // shows the server message and reloads. Login-state errors go to
                        // ErrorHandlerUtil. Anything else shows "message(code)".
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

    /**
     * Only the order-detail permission is checked here. The process permission is checked later in
     * onActivityResult, after the refusal reason has been chosen.
     */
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
                .subscribe(commonAlarm -> RescueRefuseActivity.startForResult(fragment, REQUEST_CODE_REFUSE_RESCUE, commonAlarm), throwable -> {
                    Log.e(TAG, "获取工单失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取工单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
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
                                // The go-on dialog is keyed by the alarm's order id here, not by
                                // an order number from the list row.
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
            // Needs both a result bean and the order remembered by onClickTaskActionWeibaoMakeUp;
            // without either nothing happens.
            if (resultCode == Activity.RESULT_OK && data != null) {
                MaintenanceMakeUpResultBean makeUpResultBean = data.getParcelableExtra("make_up_result");
                if (makeUpResultBean == null) {
                    return;
                }
                if (currentMaintenanceOrder == null) {
                    return;
                }
                // Runs on the io thread because it writes the order to the local database before
                // reopening it.
                Disposable disposable = Observable.just(currentMaintenanceOrder)
                        .map(order -> {
                            List<String> reasonImages = new ArrayList<>();
                            for (CollectTempImageBean imageBean : makeUpResultBean.getImageBeans()) {
                                // Image type 0 contributes its local path, and every other type
                                // its remote URL. The patch image list keeps the order of the
                                // result's image beans.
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
                            // After saving, the updated order is opened again through
                            // onClickWeibaoItem so the user can continue.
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
        // Works like abandon: the confirmation comes first, then both permission checks, then
        // order detail followed by a process request with the Handling state.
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
                        // The fetched alarm is stored in a field so the success handler, which
                        // only receives the CodeMsg, can start RescueService with the alarm's
                        // order id.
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
                            // The rescue service is started only on code 200, with the order id
                            // from the alarm that was just accepted.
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

    /**
     * Written on the io thread inside the accept chain and read on the main thread when the result
     * is 200. A later accept overwrites it.
     */
    CommonAlarm acceptCommonAlarm;

    private void onClickTaskActionRescueDispatch(View view, TaskActionBean taskActionBean) {
        // This action checks a permission flag as well as the order-detail URL; either one missing
        // stops it with a toast.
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

    /**
     * Set by the make-up action and read when the make-up result arrives. It keeps the last order
     * until the next make-up, and onActivityResult returns early while it is null.
     */
    private MaintenanceOrder currentMaintenanceOrder;
}
