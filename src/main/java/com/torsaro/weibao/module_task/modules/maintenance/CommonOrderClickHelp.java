/*
 * Routes a tap on a work-order list item to the screen that fits its kind and state, and builds
 * the action buttons each order may show. Maintenance taps branch on an order number prefixed
 * "fmoi_", then on maintenance type 21, then on the order state. Several branches read or fill the
 * local MaintDaoAccess store on an io thread, fetch missing content from the server, and open a
 * screen on the main thread. Rescue taps fetch the alarm, check roles and the assigned rescuer,
 * then open the handling page or the summary progress page. Every launch goes through
 * handleRescueIntent, and returned Disposables, often null, let callers cancel pending requests.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.StartMaintRequest;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.bull.response.NoSuchItem;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.CommonOrderType;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.core.constants.RepairState;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.module_task.activity.IotMaintenanceOrderActivity;
import com.torsaro.weibao.module_task.activity.IotMaintenanceStartActivity;
import com.torsaro.weibao.module_task.activity.SelfRepairDetailActivity;
import com.torsaro.weibao.module_task.activity.SelfRepairSummaryActivity;
import com.torsaro.weibao.module_task.bean.TaskActionBean;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SubmitOrderActivityV2;
import com.torsaro.weibao.module_task.modules.rescue.RescueActivity;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;
import com.torsaro.weibao.module_task.video.Task_Activity_Rescue_Summary_Progress;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.LocalDate;

/**
 * Holds only static helpers. Its one piece of shared state is the date formatter below, and each
 * click handler needs nothing set up before it is called.
 */
public class CommonOrderClickHelp {
    private static final String TAG = "OrderClickHelp";

    /**
     * Reads plan times in year-month-day form. Only addMaintenanceDeleteFromTodayAction uses it.
     */
    private static SimpleDateFormat yyyyMMddFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 点击维保单(MaintenanceOrder)
     * @param activity lifecycle
     * @param o 待处理工单实体
     */
    public static void onClickWeibaoItem(final Activity activity, MaintenanceOrder o,
                                         boolean forceUneditable) {
        // Order numbers starting with "fmoi_" take the local branch and never reach the server. A
        // null order number falls through to the server branch below.
        String orderNo = o.getOrderNo();
        if (null != orderNo && orderNo.startsWith("fmoi_")){
            //离线维保单，重新处理
            MaintenanceOrder temp = MaintDaoAccess.getInstance().loadOrderByNo(orderNo);
            // The copy loaded from MaintDaoAccess is passed on, not the tapped object o. When no
            // copy is stored, the start page is opened instead.
            if (null != temp){
                Intent intent = new Intent(MyApp.getInstance(), WbOrderActivityV2.class);
                intent.putExtra("bundle_data_force_uneditable", forceUneditable);
                intent.putExtra("bundle_data_key1", temp);
                handleRescueIntent(activity, intent);
            }else {
                Intent intent = new Intent(MyApp.getInstance(), StartWbActivityV2.class);
                // StartWbActivityV2 gets its order through MaintPageParameterShareUtil under
                // "key_maint_order", not through an Intent extra. So the update must run before
                // the page is started; every start-page branch in this class follows that order.
                MaintPageParameterShareUtil.update("key_maint_order", o);
                handleRescueIntent(activity, intent);
            }
        }else{
            // Maintenance type 21 has its own flow through the Iot pages and returns early. Every
            // other type goes through the state switch further down.
            if (o.getMaintType() == 21) {
                MaintOrderState status = MaintOrderState.convertFromInt(o.getStatus());
                // Only the not-started state sends a start request before opening the order page.
                // Any other state opens the Iot order page directly.
                boolean doing = status == MaintOrderState.Maint_TYPE_UNSTART;
                if (doing) {
                    // An order whose data is not ready opens the Iot start page in start_mode 2
                    // with the whole order as an extra, and no start request is sent.
                    if (!o.isDataReady()) {
                        Intent intent = new Intent(MyApp.getInstance(), IotMaintenanceStartActivity.class);
                        intent.putExtra("start_mode", 2);
                        intent.putExtra("maintenance_order", o);
                        handleRescueIntent(activity, intent);
                        return;
                    }
                    // This overload returns void, so the subscription is not kept and the caller
                    // cannot cancel the start request.
                    ServerManagerV2.INS.getBullService()
                            .startMaint(new StartMaintRequest(o.getOrderNo(), 0,0))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(baseResponse -> {
                                int code = baseResponse.getCode();
                                String message = baseResponse.getMessage();
                                // Any of these eleven response codes counts as a refusal: the
                                // server message is shown in a single-button dialog whose button
                                // finishes the calling activity. Every other code is treated as a
                                // successful start.
                                if (code == 903 || code == 907 || code == 5310 || code == 9207 || code == 9211
                                    || code == 9400 || code == 9200 || code == 9201 || code == 9202 || code == 9203
                                    || code == 9204) {
                                    DialogUtil.showSingle(activity, message, "我知道了", true, v -> {
                                        activity.finish();
                                    });
                                } else {
                                    // The tapped object is marked as doing so that later reads of
                                    // o see the new state. Only the order number travels to the
                                    // order page.
                                    o.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
                                    Intent intent = new Intent(MyApp.getInstance(), IotMaintenanceOrderActivity.class);
                                    intent.putExtra("order_no", o.getOrderNo());
                                    handleRescueIntent(activity, intent);
                                }
                            }, (e) -> {
                                // A failed request falls back to the same start page used when the
                                // data is not ready.
                                Log.e(TAG, "开始维保 修改状态为执行中失败", e);
                                Intent intent = new Intent(MyApp.getInstance(), IotMaintenanceStartActivity.class);
                                intent.putExtra("start_mode", 2);
                                intent.putExtra("maintenance_order", o);
                                handleRescueIntent(activity, intent);
                            });
                } else {
                    Intent intent = new Intent(MyApp.getInstance(), IotMaintenanceOrderActivity.class);
                    intent.putExtra("order_no", o.getOrderNo());
                    handleRescueIntent(activity, intent);
                }
                return;
            }
            MaintOrderState status = MaintOrderState.convertFromInt(o.getStatus());
            switch (status) {
                case Maint_TYPE_WAITING_UNUPLOAD: {
                    // The content URL is granted per user under this permission key. An empty URL
                    // means no access: a toast is shown and the switch is left without opening
                    // anything.
                    String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
                    if (TextUtils.isEmpty(url)){
                        Log.e(TAG, "您没有权限获取保养单内容");
                        Toast.makeText(activity, "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // On an io thread the stored copy is preferred. Only when none exists is the
                    // content fetched, and its order and position list are saved. The chosen order
                    // is then shown in SubmitOrderActivityV2 on the main thread.
                    Observable.just(o).observeOn(Schedulers.io()).map(maintenanceOrder -> {
                        MaintenanceOrder temp = MaintDaoAccess.getInstance().loadOrderByNo(o.getOrderNo());
                        if (null == temp) {
                            ContentResponse response = ServerManagerV2.INS.getBullService()
                                    .getMaintContent(url, new MaintOrderRequest(o.getOrderNo()))
                                    .flatMap(new FlatMapFunction<>()).blockingFirst();
                            temp = response.getMaintOrder();
                            MaintDaoAccess.getInstance().insertOrUpdateOrder(temp);
                            MaintDaoAccess.getInstance().insertOrUpdatePositionList(response.getPositionList());
                        } else {
                            // Both statuses are compared as strings, so a stored 5 and an incoming
                            // "5" count as equal and nothing is written. Only a real change
                            // updates the stored status.
                            if (!TextUtils.equals(String.valueOf(temp.getStatus()), o.getStatus())) {
                                temp.setStatus(o.getStatus());
                                MaintDaoAccess.getInstance().insertOrUpdateOrder(temp);
                            }
                        }
                        return temp;
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(maintenanceOrder -> {
                        Intent intent = new Intent(MyApp.getInstance(), SubmitOrderActivityV2.class);
                        intent.putExtra("bundle_data_force_uneditable", forceUneditable);
                        intent.putExtra("mainTenanceRecord", maintenanceOrder);
                        handleRescueIntent(activity, intent);
                    }, throwable -> {
                        Log.e(TAG, "获取任务失败", throwable);
                        CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                    });
                }
                    break;
                // A not-started order goes to the start page with the tapped order in the share
                // util.
                case Maint_TYPE_UNSTART: {
                    Intent intent = new Intent(MyApp.getInstance(), StartWbActivityV2.class);
                    MaintPageParameterShareUtil.update("key_maint_order", o);
                    handleRescueIntent(activity, intent);
                }
                    break;
                case Maint_TYPE_DOING: {
                    String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
                    if (TextUtils.isEmpty(url)){
                        Log.e(TAG, "您没有权限获取保养单内容");
                        Toast.makeText(activity, "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // This goes through the four-argument overload, so makeUpFlag is false on this
                    // path.
                    startDoingWbOrder(url, activity, o, forceUneditable);
                }
                    break;
                // These four states open the submit page with the tapped order as it is, with no
                // local lookup and no fetch.
                case Maint_TYPE_VERIFY_WB:
                case Maint_TYPE_VERIFY_WY:
                case Maint_TYPE_COMPLETE:
                case Maint_TYPE_OBSOLETE: {
                    Intent intent = new Intent(MyApp.getInstance(), SubmitOrderActivityV2.class);
                    intent.putExtra("bundle_data_force_uneditable", forceUneditable);
                    intent.putExtra("mainTenanceRecord", o);
                    handleRescueIntent(activity, intent);
                }
                    break;
                case Maint_TYPE_UNTAKE: {
                    // An order not yet taken asks for confirmation before it is claimed.
                    showReceiveMaintenanceOrderDialog(activity, o.getOrderNo(), o.getPlanTime());
                }
                    break;
                default:
                    CustomToast.showToast("未知状态");
                    break;
            }
        }
    }

    /**
     * Keeps only the text before the first space of planTime, so a date followed by a time shows
     * as the date alone. A null planTime is handed to StringUtil.emptyOrValue. Confirming calls
     * requestAddTask; the cancel button has no listener.
     */
    private static void showReceiveMaintenanceOrderDialog(Activity activity, String orderNo, String planTime) {
        if (planTime !=null){
            // For a non-null string, split always returns at least one element. When there is no
            // space, split[0] is the whole string, so the length check never drops the value.
            String[] split = planTime.split(" ");
            if (split.length>0){
                planTime = split[0];
            }
        }else {
            planTime = null;
        }
        DialogUtil.show(activity, String.format("确定执行%s保养任务吗？", StringUtil.emptyOrValue(planTime)), "领取", "取消", view -> {
            requestAddTask(activity, orderNo);
        }, null);
    }

    private static void requestAddTask(Activity activity, String orderNo) {
        // Claiming needs the WB_TASK_ADD permission. On success the callback re-enters
        // onClickWeibaoItem with the returned data and forceUneditable false, so a newly claimed
        // order goes straight into its state flow.
        if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
            MaintenanceUtil.requestAddTask(activity,null, orderNo, 0, false,
                    msg -> onClickWeibaoItem(activity, msg.getData(), false));
        } else {
            Log.e(TAG, "您没有权限添加任务");
            Toast.makeText(activity, "您没有权限添加任务", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 点击维保单(CommonOrder)
     * @param activity lifecycle
     * @param c 待处理工单实体
     */
    public static Disposable onClickWeibaoItem(Activity activity, CommonOrder c,
                                               boolean forceUneditable) {
        // Delegates with makeUpFlag false.
        return onClickWeibaoItem(activity, c, forceUneditable, false);
    }

    /**
     * 点击维保单(CommonOrder)
     * @param activity lifecycle
     * @param c 待处理工单实体
     */
    public static Disposable onClickWeibaoItem(Activity activity, CommonOrder c,
                                               boolean forceUneditable, boolean makeUpFlag) {
        // Stays null on every path that starts no request. Callers must accept a null return.
        Disposable disposable= null;
        String orderNo = c.getOrderNo();
        // Same offline rule as the MaintenanceOrder overload. With no stored copy, the CommonOrder
        // is first converted with MaintRelativeEntityConvertHelp, because the start page reads a
        // MaintenanceOrder from the share util.
        if (null != orderNo && orderNo.startsWith("fmoi_")){
            //离线维保单，重新处理
            MaintenanceOrder temp = MaintDaoAccess.getInstance().loadOrderByNo(orderNo);
            if (null != temp){
                Intent intent = new Intent(MyApp.getInstance(), WbOrderActivityV2.class);
                intent.putExtra("bundle_data_force_uneditable", forceUneditable);
                intent.putExtra("bundle_data_key1", temp);
                handleRescueIntent(activity, intent);
            }else {
                MaintenanceOrder maintenanceOrder = MaintRelativeEntityConvertHelp.convertCommonOrderToMaintOrder(c);
                Intent intent = new Intent(MyApp.getInstance(), StartWbActivityV2.class);
                MaintPageParameterShareUtil.update("key_maint_order", maintenanceOrder);
                handleRescueIntent(activity, intent);
            }
        }else{
            // Type 21 follows the same steps as the MaintenanceOrder overload. Here the start page
            // gets start_mode 1 and the CommonOrder under the extra "order".
            if (c.getMaintType() == 21) {
                MaintOrderState status = MaintOrderState.convertFromInt(c.getStatus());
                boolean doing = status == MaintOrderState.Maint_TYPE_UNSTART;
                if (doing) {
                    if (!c.isDataReady()) {
                        Intent intent = new Intent(MyApp.getInstance(), IotMaintenanceStartActivity.class);
                        intent.putExtra("start_mode", 1);
                        intent.putExtra("order", c);
                        handleRescueIntent(activity, intent);
                        // Returns before any request is made, so there is nothing to cancel.
                        return null;
                    }
                    // Unlike the void overload, this subscription is kept and returned, so the
                    // caller can cancel the start request.
                    disposable = ServerManagerV2.INS.getBullService()
                            .startMaint(new StartMaintRequest(c.getOrderNo(), 0,0))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(baseResponse -> {
                                int code = baseResponse.getCode();
                                String message = baseResponse.getMessage();
                                // The same eleven refusal codes as the other overload lead to a
                                // dialog that finishes the activity.
                                if (code == 903 || code == 907 || code == 5310 || code == 9207 || code == 9211
                                        || code == 9400 || code == 9200 || code == 9201 || code == 9202 || code == 9203
                                        || code == 9204) {
                                    DialogUtil.showSingle(activity, message, "我知道了", true, v -> {
                                        activity.finish();
                                    });
                                } else {
                                    // Marks the list item as doing before the order page opens by
                                    // number.
                                    c.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
                                    Intent intent = new Intent(MyApp.getInstance(), IotMaintenanceOrderActivity.class);
                                    intent.putExtra("order_no", c.getOrderNo());
                                    handleRescueIntent(activity, intent);
                                }
                            }, (e) -> {
                                Log.e(TAG, "开始维保 修改状态为执行中失败", e);
                                Intent intent = new Intent(MyApp.getInstance(), IotMaintenanceStartActivity.class);
                                intent.putExtra("start_mode", 1);
                                intent.putExtra("order", c);
                                handleRescueIntent(activity, intent);
                            });
                } else {
                    Intent intent = new Intent(MyApp.getInstance(), IotMaintenanceOrderActivity.class);
                    intent.putExtra("order_no", c.getOrderNo());
                    handleRescueIntent(activity, intent);
                }
                // Non-null only when a start request was actually sent.
                return disposable;
            }
            // Without a sheet id, the work order is first fetched from this fixed path. Its
            // maintSheetId is written into c, and then the state handling runs. The returned
            // Disposable covers only this first fetch, not a request started inside
            // onClickWeibaoItemIn.
            if (c.getMaintSheetId() == null) {
                disposable = ServerManagerV2.INS.getBullService().maintenanceOrder("bull-server/maint/order/app/worker/getWorkOrder", new OrderRequest(orderNo, CommonOrderType.ORDER_TYPE_Maint.getmState()))
                        .flatMap(new FlatMapFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(maintenanceOrder -> {
                            c.setMaintSheetId(maintenanceOrder.getMaintSheetId());
                            onClickWeibaoItemIn(activity, c, forceUneditable, makeUpFlag);
                        }, (throwable -> {
                            Log.e(TAG, "获取任务失败", throwable);
                            // A failed fetch only shows a toast, and no page opens.
                            Toast.makeText(activity, "获取任务失败", Toast.LENGTH_SHORT).show();
                        }));
            }else {
                disposable = onClickWeibaoItemIn(activity, c, forceUneditable, makeUpFlag);
            }

        }
        return disposable;
    }

    /**
     * 处理点击维保单单信息逻辑
     */
    private static Disposable onClickWeibaoItemIn(Activity activity, CommonOrder c,
                                                  boolean forceUneditable, boolean makeUpFlag) {
        Disposable ret = null;
        MaintOrderState status = MaintOrderState.convertFromInt(c.getStatus());
        int guid = LocalCache.getUserGuid();
        // A null user id counts as the current user's order; otherwise the id must equal the
        // cached guid. For example, userId 12 with guid 12 is own, while userId 7 with guid 12 is
        // not.
        boolean own = c.getUserId() == null || c.getUserId() == guid;
        switch (status) {
            case Maint_TYPE_UNTAKE: {
                // Uses getPlanTimeShow here, whereas the MaintenanceOrder overload uses
                // getPlanTime.
                showReceiveMaintenanceOrderDialog(activity, c.getOrderNo(), c.getPlanTimeShow());
            }
            break;

            case Maint_TYPE_UNSTART:
                // Someone else's not-started order only gets a toast.
                if (!own) {
                    Toast.makeText(activity, "非本人的维保单", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(MyApp.getInstance(), StartWbActivityV2.class);
                    // The make-up flag travels as an Intent extra, while the order itself goes
                    // through the share util.
                    intent.putExtra("make_up_flag", makeUpFlag);
                    MaintenanceOrder maintenanceOrder =
                            MaintRelativeEntityConvertHelp.convertCommonOrderToMaintOrder(c);
                    MaintPageParameterShareUtil.update("key_maint_order", maintenanceOrder);
                    handleRescueIntent(activity, intent);
                }
                break;
            case Maint_TYPE_DOING: {
                if (!own) {
                    Toast.makeText(activity, "非本人的维保单", Toast.LENGTH_SHORT).show();
                } else {
                    // Needs the same content permission URL as the MaintenanceOrder path.
                    String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
                    if (TextUtils.isEmpty(url)){
                        Log.e(TAG, "您没有权限获取保养单内容");
                        Toast.makeText(activity, "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    MaintenanceOrder maintenanceOrder =
                            MaintRelativeEntityConvertHelp.convertCommonOrderToMaintOrder(c);
                    // Converted to a MaintenanceOrder because startDoingWbOrder and its pages work
                    // on that type. The make-up flag is passed through.
                    startDoingWbOrder(url, activity, maintenanceOrder, forceUneditable, makeUpFlag);
                }
            }
            break;
            case Maint_TYPE_WAITING_UNUPLOAD: {
                String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
                if (TextUtils.isEmpty(url)){
                    Log.e(TAG, "您没有权限获取保养单内容");
                    Toast.makeText(activity, "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Ownership is waived when separateSign is 1 and the operate status is 100 or 200.
                // For example, separateSign 1 with status 200 opens for anyone, while separateSign
                // 0 for a non-owner only shows a toast.
                if ((!(c.getSeparateSign() == 1 && ((c.getSeparateSignOperateStatus() == 100 ||
                        c.getSeparateSignOperateStatus() == 200)))) && !own) {
                    Toast.makeText(activity, "非本人的维保单", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Same local-first lookup as the MaintenanceOrder path, but the subscription is
                // returned as ret.
                ret = Observable.just(c).observeOn(Schedulers.io()).map(maintenanceOrder -> {
                    MaintenanceOrder temp = MaintDaoAccess.getInstance().loadOrderByNo(c.getOrderNo());
                    if (null == temp) {
                        ContentResponse response = ServerManagerV2.INS.getBullService()
                                .getMaintContent(url, new MaintOrderRequest(c.getOrderNo()))
                                .flatMap(new FlatMapFunction<>()).blockingFirst();
                        temp = response.getMaintOrder();
                        MaintDaoAccess.getInstance().insertOrUpdateOrder(temp);
                        MaintDaoAccess.getInstance().insertOrUpdatePositionList(response.getPositionList());
                    } else {
                        // When the status differs, the separate-sign operate status and fill user
                        // id are also copied from c, so the stored copy matches the list before it
                        // is shown.
                        if (!TextUtils.equals(String.valueOf(temp.getStatus()), c.getStatus())) {
                            temp.setStatus(c.getStatus());
                            temp.setSeparateSignOperateStatus(c.getSeparateSignOperateStatus());
                            temp.setFillUserId(c.getFillUserId());
                            MaintDaoAccess.getInstance().insertOrUpdateOrder(temp);
                        }
                    }
                    return temp;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(maintenanceOrder -> {
                    Intent intent = new Intent(MyApp.getInstance(), SubmitOrderActivityV2.class);
                    intent.putExtra("bundle_data_force_uneditable", forceUneditable);
                    intent.putExtra("mainTenanceRecord", maintenanceOrder);
                    handleRescueIntent(activity, intent);
                }, throwable -> {
                    Log.e(TAG, "获取任务失败", throwable);
                    CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                });
            }
            break;
            case Maint_TYPE_VERIFY_WB:
            case Maint_TYPE_VERIFY_WY:
                // Verify states fetch the order detail and keep forceUneditable as passed.
                ret = requestMaintenanceOrder(activity, c, forceUneditable, null);
                break;
            case Maint_TYPE_COMPLETE:
            case Maint_TYPE_OBSOLETE: {
                // Complete and obsolete orders open read-only for anyone but the owner. For
                // example, own false and forceUneditable false gives uneditable true.
                boolean uneditable = !own || forceUneditable;
                ret = requestMaintenanceOrder(activity, c, uneditable, null);
            }
            break;
            default:
                CustomToast.showToast("未知状态");
                break;

        }
        return  ret;
    }

    /**
     * Fetches the order detail through the detail permission URL and opens the submit page with
     * the server's order. Without the URL it shows a toast and returns the ret argument unchanged;
     * callers pass null, so that path yields null.
     */
    private static Disposable requestMaintenanceOrder(Activity activity, CommonOrder c, boolean uneditable, Disposable ret) {
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(url)){
            Log.e(TAG, "您没有权限获取工单");
            Toast.makeText(activity, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
        }else {
            // The request uses the maintenance order type code together with the order number.
            ret = ServerManagerV2.INS.getBullService().maintenanceOrder(url, new OrderRequest(c.getOrderNo(), CommonOrderType.ORDER_TYPE_Maint.getmState()))
                    .flatMap(new FlatMapFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(maintenanceOrder -> {
                        Intent intent = new Intent(MyApp.getInstance(), SubmitOrderActivityV2.class);
                        intent.putExtra("bundle_data_force_uneditable", uneditable);
                        intent.putExtra("mainTenanceRecord", maintenanceOrder);
                        handleRescueIntent(activity, intent);
                    }, throwable -> {
                        Log.e(TAG, "获取任务失败", throwable);
                        CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                    });
        }
        return ret;
    }

    /**
     * 开始维保
     */
    public static Disposable startDoingWbOrder(String url, Activity activity,
                                               MaintenanceOrder o, boolean forceUneditable) {
        // Delegates with makeUpFlag false.
        return startDoingWbOrder(url, activity, o, forceUneditable, false);
    }

    /**
     * 开始维保
     */
    public static Disposable startDoingWbOrder(String url, Activity activity,
                                               MaintenanceOrder maintenanceOrder, boolean forceUneditable,
                                               boolean makeUpFlag) {
        // isDeny is true when the order has a non-empty end time. It decides what happens when no
        // usable local data exists: true fetches content from the server, false sends the user to
        // the start page.
        boolean isDeny = maintenanceOrder.getEndTime() != null && !maintenanceOrder.getEndTime().equals("");
        // The io step emits a Pair: second true means open WbOrderActivityV2 with first, and false
        // means open the start page. Stored data is used when its sheet id matches; otherwise the
        // server is asked, or the start page is chosen.
        return Observable.just(maintenanceOrder).observeOn(Schedulers.io()).map(o -> {
            MaintenanceOrder temp = MaintDaoAccess.getInstance().loadOrderByNo(o.getOrderNo());
            List<MaintenancePosition> positionList = null;

            if (null != temp) {
                //本地维保单的维保项与服务端一致时才读取本地维保位置
                if (temp.getMaintSheetId()==o.getMaintSheetId()){
                    // A stored order without an order number yields no positions, so it is handled
                    // as if nothing were stored.
                    if (!TextUtils.isEmpty(temp.getOrderNo())){
                        positionList = MaintDaoAccess.getInstance().loadPositionListByOrderNo(temp.getOrderNo());
                    }
                }else {
                    Log.d(TAG,"维保单维保项不一致，准备删除本地维保单");
                    // The message must start with "201". The error callback checks that prefix to
                    // offer the restart dialog instead of the generic toast.
                    throw new Exception("201维保单维保项不一致，请稍后再试");
                }
            }
            // Logs the stored order number, the position count and isDeny, printing null where
            // there is nothing.
            LogUtilKt.i("startDoingWbOrder check order:" + (temp == null ? null : temp.getOrderNo())
                    + "->positionList:" + (positionList == null ? null : positionList.size())
                    + "->isDenyed:" + isDeny);
            // Local data is used only when the stored order and at least one stored position
            // exist. Six server-controlled settings are copied from the incoming order onto the
            // stored copy and saved; the positions are left as stored.
            if (null != temp && null != positionList && positionList.size() != 0) {
                temp.setOverdue(maintenanceOrder.getOverdue());
                temp.setOverdueSupplementSwitch(maintenanceOrder.getOverdueSupplementSwitch());
                temp.setMaintTypeDurationLimit(maintenanceOrder.getMaintTypeDurationLimit());
                temp.setMaintDurationLimitSwitch(maintenanceOrder.getMaintDurationLimitSwitch());
                temp.setStartMaintPhotographType(maintenanceOrder.getStartMaintPhotographType());
                temp.setStartMaintPhotographSwitch(maintenanceOrder.getStartMaintPhotographSwitch());
                MaintDaoAccess.getInstance().insertOrUpdateOrder(temp);
            } else {
                // With no usable local data and no end time, the server is not contacted, and
                // Pair(null, false) leads to the start page.
                if (!isDeny) {
                    return new Pair<>(null , false);
                }
                // Fetches the order content and the registration code's no-such-item list, both
                // blocking on the io thread. If either fails, the error callback shows the retry
                // toast.
                ContentResponse response = ServerManagerV2.INS.getBullService()
                        .getMaintContent(url, new MaintOrderRequest(o.getOrderNo()))
                        .flatMap(new FlatMapFunction<>())
                        .blockingFirst();
                List<NoSuchItem> noSuchItemList = ServerManagerV2.INS.getBullService()
                        .getNoSuchItems(o.getRegistCode()).flatMap(new FlatMapFunction<>()).blockingFirst();
                // Maps item codes to names. A duplicate code keeps the last name, and only the
                // keys are used below.
                Map<String, String> noSuchItems = new HashMap<>(noSuchItemList.size());
                for (NoSuchItem item : noSuchItemList) {
                    noSuchItems.put(item.itemCode, item.itemName);
                }
                List<MaintenancePosition> positions = response.getPositionList();
                if (positions != null) {
                    for (MaintenancePosition position : positions) {
                        List<MaintenanceItem> items = position.getMaintItem();
                        if (items != null) {
                            for (MaintenanceItem item : items) {
                                // Every item whose code is in the no-such list is set to state 4
                                // before the positions are saved.
                                if (noSuchItems.containsKey(item.getItemCode())) {
                                    item.setState(4);
                                }
                            }
                        }
                    }
                }
                // The score and comment fields are cleared on the fetched order before it is
                // stored.
                temp = response.getMaintOrder();
                temp.setWyScore(null);
                temp.setWyComment(null);
                MaintDaoAccess.getInstance().insertOrUpdateOrder(temp);
                // Positions built from a locally stored sheet with this id are saved first. The
                // server positions, after the type information change, are saved afterwards.
                MaintSheet sheet = MaintDaoAccess.getInstance().loadMaintSheetById(o.getMaintSheetId());
                if (sheet != null) {
                    List<MaintenancePosition> maintenancePositions = MaintRelativeEntityConvertHelp.convertOriginalMaintSheetItemToMaintPositionList(o.getOrderNo(), sheet);
                    MaintDaoAccess.getInstance().insertOrUpdatePositionList(maintenancePositions);
                }
                MaintRelativeEntityConvertHelp.changeMaintItemMaintTypeInfo(response.getMaintOrder(), positions);
                MaintDaoAccess.getInstance().insertOrUpdatePositionList(positions);
            }
            // On the local path temp is the refreshed stored copy; on the fetch path it is the
            // server's order.
            return new Pair<>(temp , true);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(pair -> {
            if (pair.second) {
                Intent intent = new Intent(MyApp.getInstance(), WbOrderActivityV2.class);
                intent.putExtra("bundle_data_force_uneditable", forceUneditable);
                // The cast selects the Serializable putExtra overload for the order.
                intent.putExtra("bundle_data_key1", (Serializable) pair.first);
                intent.putExtra("make_up_flag", makeUpFlag);
                handleRescueIntent(activity, intent);
            } else {
                Intent intent = new Intent(MyApp.getInstance(), StartWbActivityV2.class);
                // Uses the maintenanceOrder argument because pair.first is null on this branch.
                MaintPageParameterShareUtil.update("key_maint_order", maintenanceOrder);
                intent.putExtra("make_up_flag", makeUpFlag);
                handleRescueIntent(activity, intent);
            }
        }, throwable -> {
            Log.e(TAG, "获取任务失败", throwable);
            String message = throwable.getMessage();

            // Only a message beginning with "201" opens the restart dialog. A null or any other
            // message gives the generic retry toast.
            if(!TextUtils.isEmpty(message) && message.startsWith("201")){
                showDialog(activity, 201, maintenanceOrder);
            }else {
                CustomToast.showToast("无法获取到任务详细内容, 请重试！");
            }
        });
    }

    /**
     * 点击维修单
     */
    public static Disposable onClickRepairTask(Activity activity, CommonOrder c, boolean editable,
                                               int repair_no_touch_role) {
        // Returns null on every path, since no request is started here. A null activity or order
        // does nothing.
        if (null == activity || null == c){
            return null;
        }
        
        // Orders whose issue source is "9999999" open native self-repair screens chosen by numeric
        // status. All others open the weex problem-detail page.
        if (TextUtils.equals(c.getIssueSource(),"9999999")){
            String status = c.getStatus();
            try {
                // Status 100, 200 or 300 opens the detail screen with repair_no_touch_role, and
                // 400 opens the summary. Any other number shows the status in a toast. Text such
                // as "abc", or null, makes parseInt throw NumberFormatException and shows the same
                // toast with the raw value.
                int task_status = Integer.parseInt(status);
                switch (task_status) {
                    case 100:
                    case 200:
                    case 300:
                        SelfRepairDetailActivity.start(activity, c.getOrderNo(), repair_no_touch_role);
                        break;
                    case 400:
                        SelfRepairSummaryActivity.start(activity, c.getOrderNo());
                        break;
                    default:
                        CustomToast.showToast(String.format("维修单状态错误(%s)", status));
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                CustomToast.showToast(String.format("维修单状态错误(%s)", status));
            }

        }else{
            Intent data = new Intent(MyApp.getInstance(), WXPageActivity.class);
            // The editable flag becomes handleStatus "1" or "0" in the page URL, next to the task
            // id and order number.
            String handleStatus = editable ? "1" : "0";
            data.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/problemDetail/problemDetail.js" +
                    "?taskId=" + c.getTaskId() + "&orderNumber=" + c.getOrderNo() + "&handleStatus=" + handleStatus));
            handleRescueIntent(activity, data);
        }



        return null;
    }

    /**
     * 高层温度工单
     */
    public static Disposable onClickHighLiftTempreature(Activity activity, CommonOrder c) {
        // Same null guard as the repair click. It opens the weex temperature page with task id and
        // error number and returns null.
        if (null == activity || null == c){
            return null;
        }

        Intent data = new Intent(MyApp.getInstance(), WXPageActivity.class);
        data.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() +
                "/wb/page/roomTemperature/roomTemperature.js" +
                "?taskId=" + c.getTaskId() +
                "&errorNo=" +c.getErrorNo()));
        handleRescueIntent(activity, data);

        return null;
    }


    /**
     *  救援工单
     * @param activity lifecycle
     * @param c 救援单
     */
    public static Disposable onClickRescueItem(final Activity activity, CommonOrder c, int channel,
                                               boolean editable) {
        // Only a department admin or a holder of role "1_JYRY" may open rescue orders. A non-admin
        // cannot open a refused order. Everyone else is passed to handleRescueItem with
        // dispatchOthers false.
        boolean isWbUser = LocalCache.isRole("1_JYRY");
        boolean departmentAdmin = LocalCache.isDepartmentAdmin();
        if (!departmentAdmin && !isWbUser){
            CustomToast.showToast("暂无权限查看该任务，请重新打开App再试");
            return null;
        }

        LiftRescueState state = LiftRescueState.convertFrom(c.getStatus());
        boolean refused = state == LiftRescueState.Refused;
        if (!departmentAdmin &&refused) {
            CustomToast.showToast("已拒绝该救援单");
            return null;
        }
        String alarmNo = c.getOrderNo();
        return handleRescueItem(activity, alarmNo, channel, false, editable);
    }

    /**
     * 处理救援单信息
     */
    public static Disposable handleRescueItem(Activity activity, final String alarmNo, int channel,
                                              boolean dispatchOthers, boolean editable) {
        // Repeats the role check because this method is public and can be called without
        // onClickRescueItem.
        boolean departmentAdmin = LocalCache.isDepartmentAdmin();
        boolean isWbUser = LocalCache.isRole("1_JYRY");
        if (!departmentAdmin && !isWbUser){
            CustomToast.showToast("暂无权限查看该任务，请重新打开App再试");
            return null;
        }



        if (TextUtils.isEmpty(alarmNo)) {
            CustomToast.showToast("orderNo不能为空");
            return null;
        }

        // The alarm detail uses the same order-detail permission URL as maintenance orders.
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(url)){
            Log.e(TAG, "您没有权限获取工单");
            Toast.makeText(activity, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
            return null;
        }

        // The callback holds the activity only weakly while the request runs. ref.get() may then
        // give null, and handleRescueIntent falls back to the application context.
        WeakReference<Activity> ref = new WeakReference<>(activity);
        // A holder the lambdas can write to. A non-200 response stores its code here, and the
        // error callback stays silent when the stored code is 5400.
        AtomicInteger code = new AtomicInteger();
        return ServerManagerV2.INS.getBullService().commonAlarm( url, new OrderRequest(alarmNo, 1))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(basebasebtainCommonAlarm -> {
                    if (basebasebtainCommonAlarm.getCode() == 200) {
                        CommonAlarm alarm = basebasebtainCommonAlarm.getData();
                        UserInfo userInfo;
                        // A guid of -1 marks missing user info. The user is told and logged out,
                        // and no page opens.
                        int guid = (userInfo = LocalCache.getUserInfo()) != null ? userInfo.getGuid() : -1;
                        if (guid == -1){
                            CustomToast.showToast("用户信息缺失，请重新登录!");
                            MyApp.getInstance().handleLogout(false, false);
                            return;
                        }

                        LiftRescueState state = LiftRescueState.convertFrom(alarm.getCurrentStatus());
                        if (state == LiftRescueState.UNKNOWN){
                            CustomToast.showToast("未识别工单状态");
                            return;
                        }

                        // When not editable, every known state goes to the summary page with
                        // channel -1.
                        if (!editable) {
                            //不可处理状态
                            gotoRescueSummaryProgressPage(ref.get(), alarm.getAlarmNo(), -1, false, editable);
                        } else {
                            switch (state) {
                                // Only admins can open a notify-state alarm. Everyone else gets a
                                // toast.
                                case Notify: {
                                    if (departmentAdmin) {
                                        gotoRescueSummaryProgressPage(ref.get(), alarm.getAlarmNo(), channel, false, editable);
                                    } else {
                                        CustomToast.showToast("非管理人员不支持派遣");
                                    }
                                }
                                break;
                                case WaitingHandle: {
                                    // The assigned rescuer is compared with the current guid. With
                                    // dispatchOthers set, the assigned rescuer goes to the summary
                                    // page instead of the handling page.
                                    boolean isMyRescue = guid == alarm.getRescuePerson();
                                    if (isMyRescue){
                                        //本人接单
                                        if (dispatchOthers){
                                            gotoRescueSummaryProgressPage(ref.get(), alarm.getAlarmNo(), channel, false, editable);
                                        }else {
                                            handleRescue(ref.get(), alarm, alarm.getAlarmNo(), channel);
                                        }
                                    }else{
                                        //非本人接单
                                        if (departmentAdmin){
                                            gotoRescueSummaryProgressPage(ref.get(), alarm.getAlarmNo(), channel, false, editable);
                                        }else {
                                            CustomToast.showToast("救援单异常，请稍后重试");
                                        }
                                    }

                                }
                                break;
                                case Handling:
                                case OnTheWay:
                                case Arrived:
                                case Rescued:
                                case NoPerson:
                                case Repaired:
                                    // In-progress states use the alarm's own isMyRescue flag
                                    // rather than comparing rescuePerson with guid.
                                    boolean isContain = alarm.isMyRescue();

                                    handleRescueProgressLogic(isContain, state, ref, alarm, channel, editable);
                                    break;
                                case Refused:{
                                    // Refused and abandoned alarms open read-only with channel -1
                                    // for admins, and give a toast for others.
                                    if (departmentAdmin) {
                                        gotoRescueSummaryProgressPage(ref.get(), alarm.getAlarmNo(), -1, false, editable);
                                    } else {
                                        CustomToast.showToast("已拒绝该救援单");
                                    }
                                }
                                break;
                                case Abandon:{
                                    if (departmentAdmin) {
                                        gotoRescueSummaryProgressPage(ref.get(), alarm.getAlarmNo(), -1, false, editable);
                                    } else {
                                        CustomToast.showToast("已放弃该救援单");
                                    }
                                }
                                break;
                                case Completed:
                                case Canceled:
                                case Closed:
                                    // Finished states open the summary page with channel -1 for
                                    // any user.
                                    gotoRescueSummaryProgressPage(ref.get(), alarm.getAlarmNo(), -1, false, editable);
                                    break;
                                default:
                                    CustomToast.showToast("未识别工单状态");
                                    break;
                            }
                        }
                    }else{
                        // Non-200 responses open nothing here; only the code is kept for the error
                        // callback.
                        code.set(basebasebtainCommonAlarm.getCode());
                    }
        },throwable -> {
                    if (code.get() != 5400){
                        Log.e(TAG, "获取任务失败", throwable);
                        CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                    }
                    throwable.printStackTrace();
        });
    }

    /**
     * Participants go to the handling page. Non-participants who are admins, read fresh from
     * LocalCache, go to the summary page. A non-admin holding role "1_JYRY" may handle only a
     * WaitingHandle alarm, and gets a toast otherwise; anyone else gets the permission toast.
     */
    private static void handleRescueProgressLogic(boolean isContain, LiftRescueState state,
                                                  final WeakReference<Activity> ref , CommonAlarm alarm,
                                                  int channel,boolean editable) {
        if (isContain) {
            handleRescue(ref.get(), alarm, alarm.getAlarmNo(), channel);
        } else {
            boolean departmentAdminT = LocalCache.isDepartmentAdmin();
            if(departmentAdminT){
                gotoRescueSummaryProgressPage(ref.get(), alarm.getAlarmNo(), channel, false, editable);
            }else{
                if (LocalCache.isRole("1_JYRY")){
                    if (state == LiftRescueState.WaitingHandle){
                        //进处理页面
                        handleRescue(ref.get(), alarm, alarm.getAlarmNo(), channel);
                    }else{
                        CustomToast.showToast("救援人员无法处理未参与的非派遣状态工单");
                    }
                }else{
                    CustomToast.showToast("暂无权限查看该任务，请重新打开App再试");
                }
            }
        }
    }

    /**
     * 处理救援单
     */
    private static void handleRescue(Activity activity, CommonAlarm alarm, String alarmNo, int channel) {
        // The state is read again from the alarm. The notify through no-person states open
        // RescueActivity with the alarm and channel. Refused and abandoned give toasts, and any
        // other state opens an editable summary with channel -1.
        LiftRescueState state = LiftRescueState.convertFrom(alarm.getCurrentStatus());
        switch (state) {
            case Notify:
            case WaitingHandle:
            case Handling:
            case OnTheWay:
            case Arrived:
            case Rescued:
            case NoPerson:{
                // 进去处理页面
                Intent intent = new Intent(MyApp.getInstance(), RescueActivity.class);
                intent.putExtra("bundle_data_key1", alarm);
                intent.putExtra("bundle_channel", channel);
                handleRescueIntent(activity, intent);

                // For arrived alarms the channel is also recorded on the server after the page
                // opens. The result is only logged, and the subscription is not kept.
                if (state == LiftRescueState.Arrived){
                    ServerManagerV2.INS.getBullService().rescueInputChannel(channel, alarm.getAlarmNo())
                            .flatMap(new FlatMapFunction<>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                Log.i(TAG, "困人处理渠道记录成功");
                            }, t -> {
                                Log.e(TAG, "困人处理渠道记录失败", t);
                            });
                }
            }
                break;
            case Refused:{
                CustomToast.showToast("已拒绝该救援单");
            }
                break;
            case Abandon:{
                CustomToast.showToast("已放弃该救援单");
            }

            break;
            case Completed:
            case Canceled:
            case Closed:
            default:
                gotoRescueSummaryProgressPage(activity, alarmNo, -1, false, true);
                break;
        }
    }

    /**
     * Every screen in this class is started here. With a null activity the application context
     * starts it, and setFlags replaces any flags already on the intent with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private static void handleRescueIntent(Activity activity, Intent intent){
        if (null != activity){
            activity.startActivity(intent);
        }else {
            //非Activity环境启动需要此标志
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getInstance().startActivity(intent);
        }
    }

    /**
     * Acts only on code 201. With a live activity, confirming deletes all local data for the order
     * and tells the user to tap the order again; nothing restarts on its own. With a null or
     * finishing activity, the same text appears as a toast instead.
     */
    private static void showDialog(Activity activity, int code, MaintenanceOrder o){
        if(code == 201){
            if (activity != null && !activity.isFinishing()){
                String content = "单位管理员已调整该电梯的保养单类型，请重新开始保养";
                DialogUtil.show(activity, content, "重新开始", "取消",
                        view -> {
                            MaintenanceUtil.deleteOrderDataAll(activity, o.getOrderNo());
                            Toast.makeText(activity, "重新开始成功，请点击维保单重新开始", Toast.LENGTH_SHORT).show();
                        },
                        null);
            }else{
                String content = "单位管理员已调整该电梯的保养单类型，请重新开始保养";
                // Uses the application context when there is no activity.
                Toast.makeText(activity != null ? activity : MyApp.getInstance(), content, Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Opens the rescue summary progress page. An empty errorNo gives a toast instead. Callers pass
     * channel -1 on read-only, refused, abandoned and finished paths.
     */
    public static void gotoRescueSummaryProgressPage(Activity activity, String errorNo, int channel,
                                                     boolean hideVideo, boolean editable) {
        if (TextUtils.isEmpty(errorNo)) {
            CustomToast.showToast("errorNo不能为空");
            return;
        }

        Intent intent = new Intent(MyApp.getInstance(), Task_Activity_Rescue_Summary_Progress.class);
        intent.putExtra("bundle_data_key1", errorNo);
        intent.putExtra("bundle_channel", channel);
        intent.putExtra("bundle_hide_video", hideVideo);
        intent.putExtra("bundle_editable", editable);
        handleRescueIntent(activity, intent);
    }

    /**
     * 判断是否开启自动到达服务
     */
    public static void startAutoArriveServiceIfNeed(List<CommonOrder> commonOrderList) {
        // A null or empty list does nothing. Each type 1 order in the handling, on-the-way or
        // arrived state starts RescueService with its order number, so two matching orders lead to
        // two calls.
        if (commonOrderList != null && commonOrderList.size() != 0) {
            for (CommonOrder c : commonOrderList) {
                if (c.getOrderType() == 1) {
                    LiftRescueState state = LiftRescueState.convertFrom(c.getStatus());
                    switch (state) {
                        case Handling:
                        case OnTheWay:
                        case Arrived:
                            RescueService.startResuceService(c.getOrderNo());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


    /**
     * Type 3 orders use getWeibaoActions and type 4 use getRepairActions, both only for the user's
     * own or unassigned orders. Type 1 uses getRescueActions, whose role checks live inside. Any
     * other type gets an empty list.
     */
    public static List<TaskActionBean> getTaskActionBeans(CommonOrder commonOrder, int channelFlag){
        List<TaskActionBean> list = new ArrayList<>(3);
        int guid = LocalCache.getUserGuid();
        switch (commonOrder.getOrderType()){
            case 3:
                if (commonOrder.getUserId() == null || guid == commonOrder.getUserId()){
                    list.addAll(getWeibaoActions(commonOrder, channelFlag));
                }
                break;
            case 4:
                if (commonOrder.getUserId() == null || guid == commonOrder.getUserId()){
                    //维修单不显示领取
                    list.addAll(getRepairActions(commonOrder));
                }
                break;
            case 1:
                list.addAll(getRescueActions(commonOrder));
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * HAS_DONE yields action 30020 and NEED_ACCEPT yields 30010. Every other state yields an empty
     * list.
     */
    public static List<TaskActionBean> getRepairActions(CommonOrder commonOrder){
        List<TaskActionBean> ret = new ArrayList<>();
        RepairState state = RepairState.convertFrom(commonOrder.getStatus());

        switch (state){
            case HAS_DONE:
                ret.add(new TaskActionBean("处理完成", 30020, commonOrder));
                break;
            case NEED_ACCEPT:
                ret.add(new TaskActionBean("接受", 30010, commonOrder));
                break;
            default:
                break;
        }

        return ret;

    }

    /**
     * Maintenance type 21, or any channelFlag other than 0, gets no actions. Otherwise the "fmoi_"
     * prefix chooses the offline or online list.
     */
    public static List<TaskActionBean> getWeibaoActions(CommonOrder commonOrder, int channelFlag){
        List<TaskActionBean> ret = new ArrayList<>();
        if((commonOrder.getMaintType() != 21) && (channelFlag == 0)){
            String orderNo = commonOrder.getOrderNo();
            if (null != orderNo && orderNo.startsWith("fmoi_")){
                //离线单
                getWeibaoActionsOffline(commonOrder, ret);
            }else{
                getWeibaoActionsOnline(commonOrder, ret);
            }
        }
        return ret;
    }

    private static void getWeibaoActionsOffline(CommonOrder commonOrder, List<TaskActionBean> ret) {
        // Orders with the "fmoi_" prefix offer only action 20050.
        ret.add(new TaskActionBean("删除", 20050, commonOrder));
    }

    private static void getWeibaoActionsOnline(CommonOrder commonOrder, List<TaskActionBean> ret) {
        // Not-started and doing orders get the optional delete, remove-from-today and make-up
        // actions, and doing orders always add 20040. Verify states add 20020 and 20030 only with
        // their permissions. The list keeps the order in which actions are added.
        MaintOrderState state = MaintOrderState.convertFromInt(commonOrder.getStatus());

        switch (state){
            case Maint_TYPE_UNSTART:
                addMaintenanceDeleteAction(commonOrder, ret);
                addMaintenanceDeleteFromTodayAction(commonOrder, ret);
                addMaintenanceMakeUpAction(commonOrder, ret);
                break;

            case Maint_TYPE_DOING:
                addMaintenanceDeleteAction(commonOrder, ret);
                addMaintenanceDeleteFromTodayAction(commonOrder, ret);
                addMaintenanceMakeUpAction(commonOrder, ret);
                ret.add(new TaskActionBean("重新开始", 20040, commonOrder));
                break;
            case Maint_TYPE_VERIFY_WB:
            case Maint_TYPE_VERIFY_WY:
                if (UserPermissionUtil.hasPermission("WB_TASK_WEIBAO_OBSOLETE")){
                    ret.add(new TaskActionBean("作废", 20020, commonOrder));
                }
                if (UserPermissionUtil.hasPermission("WB_TASK_WEIBAO_WITHDRAW")){
                    ret.add(new TaskActionBean("撤回", 20030, commonOrder));
                }
            default:
                break;
        }

    }

    private static void addMaintenanceMakeUpAction(CommonOrder commonOrder, List<TaskActionBean> ret) {
        // Added only when the supplement switch is 1 and overdue is above 0. For example, overdue
        // 2 with switch 1 adds 20070, while switch 0 adds nothing.
        boolean supplementSwitch = commonOrder.getOverdueSupplementSwitch() == 1;
        boolean overdue = commonOrder.getOverdue()>0;
        if (supplementSwitch && overdue){
            ret.add(new TaskActionBean("补交维保单", 20070, commonOrder));
        }
    }

    private static void addMaintenanceDeleteFromTodayAction(CommonOrder commonOrder, List<TaskActionBean> ret) {
        // DateFormat.parse reads from the start of the text, so a date followed by a time still
        // parses. The days are compared as joda LocalDate values in the default zone, and only a
        // plan day strictly after today adds 20060; today itself does not. Unparsable text only
        // prints a stack trace.
        try {
            String planTime = commonOrder.getPlanTimeShow();
            if (!TextUtils.isEmpty(planTime)) {
                Date parse = yyyyMMddFormatter.parse(planTime);
                Date nowDate = new Date();
                LocalDate nowLocalDate = new LocalDate(nowDate);
                LocalDate planLocalDate = new LocalDate(parse);
                boolean after = planLocalDate.isAfter(nowLocalDate);
                if (after) {
                    //计划时间晚于今天，可从今日移除
                    ret.add(new TaskActionBean("从今日移除", 20060, commonOrder));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private static void addMaintenanceDeleteAction(CommonOrder commonOrder, List<TaskActionBean> ret) {
        // Delete action 20010 needs both an empty end time and isTemp true.
        String endTime = commonOrder.getEndTime();
        boolean temp = commonOrder.isTemp();
        if (TextUtils.isEmpty(endTime) && temp){

            ret.add(new TaskActionBean("删除", 20010, commonOrder));
        }
    }



    public static List<TaskActionBean> getRescueActions(CommonOrder commonOrder){
        // The department admin check comes before the "1_JYRY" role. A user with neither gets no
        // rescue actions.
        boolean isJyRy = LocalCache.isRole("1_JYRY");
        boolean departmentAdmin = LocalCache.isDepartmentAdmin();
        if (departmentAdmin) {
            return getRescueActionsForWBGT(commonOrder);
        } else if (isJyRy) {
            return getRescueActionsForJYRY(commonOrder);
        } else {
            return new ArrayList<>();
        }
    }

    private static List<TaskActionBean> getRescueActionsForJYRY(CommonOrder commonOrder) {
        List<TaskActionBean> ret = new ArrayList<>();
        // Waiting alarms offer accept 10020 and refuse 10030, in-progress alarms offer abandon
        // 10040, and rescued or no-person alarms offer report 10050 to the assigned rescuer. Each
        // one still depends on its permission.
        LiftRescueState state = LiftRescueState.convertFrom(commonOrder.getStatus());
        switch (state) {
            case WaitingHandle:
                getRescueActionsForJYRYWaitingHandle(commonOrder, ret);
                break;
            case Handling:
            case OnTheWay:
            case Arrived:
                getRescueActionsForJYRYHandling(commonOrder, ret);
                break;
            case Rescued:
            case NoPerson:
                getRescueActionsForJYRYRescued(commonOrder, ret);
                break;
            default:
                break;
        }
        return ret;
    }

    private static void getRescueActionsForJYRYRescued(CommonOrder commonOrder, List<TaskActionBean> ret) {
        // Report is offered only to the rescuer named on the order.
        boolean isMyReport = commonOrder.getRescuePerson() == LocalCache.getUserGuid();
        if (isMyReport){
            getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GR_REPORT", 10050);
        }

    }

    private static void getRescueActionsForJYRYHandling(CommonOrder commonOrder, List<TaskActionBean> ret) {
        getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GR_ABANDON", 10040);
    }

    private static void getRescueActionsForJYRYWaitingHandle(CommonOrder commonOrder, List<TaskActionBean> ret) {
        getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GR_ACCEPT", 10020);
        getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GR_REFUSE", 10030);
    }

    private static List<TaskActionBean> getRescueActionsForWBGT(CommonOrder commonOrder) {
        List<TaskActionBean> ret = new ArrayList<>();
        // Notify, refused and abandoned alarms offer dispatch 10010. Waiting and in-progress
        // alarms offer the rescuer's own actions to the assigned admin and dispatch to other
        // admins. Rescued and no-person alarms offer report only to the assigned rescuer.
        LiftRescueState state = LiftRescueState.convertFrom(commonOrder.getStatus());
        switch (state) {
            case Notify:
            case Refused:
            case Abandon:
                getRescueActionsForWBGTNotify(commonOrder, ret);
                break;
            case WaitingHandle:
                getRescueActionsForWBGTWaitingHandle(commonOrder, ret);
                break;
            case Handling:
            case OnTheWay:
            case Arrived:
                getRescueActionsForWBGTHandling(commonOrder, ret);
                break;
            case Rescued:
            case NoPerson:
                getRescueActionsForWBGTRescued(commonOrder, ret);
                break;
            default:
                break;
        }

        return ret;
    }

    private static void getRescueActionsForWBGTRescued(CommonOrder commonOrder, List<TaskActionBean> ret) {
        boolean isMyReport = commonOrder.getRescuePerson() == LocalCache.getUserGuid();
        if (isMyReport) {

            getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GR_REPORT", 10050);
        }
    }

    private static void getRescueActionsForWBGTHandling(CommonOrder commonOrder, List<TaskActionBean> ret) {
        // The assigned admin may abandon, while another admin may re-dispatch.
        boolean isMyRescue = commonOrder.getRescuePerson() == LocalCache.getUserGuid();
        if (isMyRescue){
            getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GR_ABANDON", 10040);
        }else{
            getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GT_DISPATCH", 10010);
        }
    }

    private static void getRescueActionsForWBGTWaitingHandle(CommonOrder commonOrder, List<TaskActionBean> ret) {
        //非自己的点派遣，自己的点接受拒绝

        boolean isMyRescue = commonOrder.getRescuePerson() == LocalCache.getUserGuid();
        if (isMyRescue){
            getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GR_ACCEPT", 10020);
            getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GR_REFUSE", 10030);
        }else{
            getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GT_DISPATCH", 10010);
        }
    }

    private static void getRescueActionsForWBGTNotify(CommonOrder commonOrder, List<TaskActionBean> ret) {
        // Admins may dispatch an alarm still at notify, refused or abandoned.
        getRescueActionByPermission(commonOrder, ret, "WB_TASK_RESCUE_A_GT_DISPATCH", 10010);
    }

    private static void getRescueActionByPermission(CommonOrder commonOrder,List<TaskActionBean> ret, String permission, int rescueAction) {
        // A report action 10050 is dropped whenever the order's reportSwitch is 0, even with the
        // permission. For example, reportSwitch 0 with 10050 adds nothing.
        if (commonOrder.getReportSwitch() == 0 && rescueAction == 10050){
            return;
        }

        // The button label comes from the permission entry, so each action shows the text stored
        // with its permission.
        if(UserPermissionUtil.hasPermission(permission)){
            PermissionEntity entity = UserPermissionUtil.getPermission(permission);
            ret.add(new TaskActionBean(entity.getLabel(), rescueAction, commonOrder));
        }
    }




}
