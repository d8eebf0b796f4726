/*
 * Routes a tapped or pushed message to the screen it concerns. The ARouter-registered service
 * takes either a Notice whose type code arrives in extra, or a live WorkOrderDTO. On the Notice
 * path it first checks the notice's unit against the cached unit, then maps the code to a
 * NoticeConstants value and switches on it. Many order codes first call the timJump endpoint
 * through onClickMessageOrder and hand the response to a per-code success method, which picks a
 * read-only or editable order screen from the readOnly and jumpTo values. Alarms, rescues and
 * problem tasks go straight to alarm, rescue or WXPageActivity pages, and init must run first
 * because its context backs the loading overlay and several intents.
 */
package com.torsaro.weibao.ui.main.aroute_service_impl;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mivanor.lib_im.bean.UnitCertificateMB;
import com.mivanor.lib_im.bean.UserCertificatePersonMB;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_base.utils.aroute.service.ICommonOrderClickHelp;
import com.torsaro.weibao.lib_base.utils.aroute.service.IRescueAlarmJumpHandler;
import com.torsaro.weibao.lib_base.utils.browser.CommonClick;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.request.LiftWarningReq;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.TimJumpRequest;
import com.torsaro.weibao.lib_network.bull.response.TimJumpResponse;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.CommonOrderType;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Registered under this path so callers get it by ARouter lookup; handling relies on init having
 * stored a context first.
 */
@Route(path = "/main/service_message_handler")
public class AppMessageHandlerImpl implements IAppMessageHandler {
    private static final String TAG = "AppMessageHandlerImpl";
    /**
     * Context kept from init; the loading overlay in onClickMessageOrder, the XJ1001 intent and
     * the WXPageActivity helpers use it instead of the per-call context, so it must be set before
     * they run.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public void handleMessage(Context context, String extra, Notice notice, String eventText, int eventType) {
        // A null type code or null notice ends handling with no feedback; an empty but non-null
        // code passes on and is reported by a toast in handleMessageWithUnitId.
        if (null == extra || null == notice){
            return;
        }

        //验证单位
        int userDetailId = LocalCache.getUnitDetailId();
        // A unit id of 0 on the notice is accepted for any unit; otherwise it must equal the
        // locally cached unit detail id, e.g. a cached 12 accepts notices for unit 12 or 0 and
        // rejects unit 15 with a toast.
        if (notice.getUnitId() == userDetailId || notice.getUnitId() == 0){
            handleMessageWithUnitId(context, extra, notice, eventText, eventType);
        } else{
            //提示 请切换到对应单位再查看
            Toast.makeText(context, "当前单位无法查看此消息，请到服务页切换单位后重试", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Dispatches on the notice type once the unit check has passed; each case either opens a page
     * at once or fetches details first and opens the page in an async callback.
     */
    private void handleMessageWithUnitId(Context context, String extra, Notice notice, String eventText, int eventType) {
        if (TextUtils.isEmpty(extra)){
            Toast.makeText(context, "消息类型为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The raw extra string is mapped to its enum constant; codes that land in the default
        // branch are still compared there as raw strings.
        NoticeConstants eventType2 = NoticeConstants.get(extra);
        String orderId = notice.getOrderNo();
        // The order number is preferred; when it is empty the task id stands in, so the timJump
        // requests below send whichever of the two the notice carries.
        if (TextUtils.isEmpty(orderId)){
            orderId = notice.getTaskId();
        }

        switch (eventType2) {
            //工单催办-保养单
            case WBWJS001:
                // The order is resolved through timJump with the order id as third argument; the
                // response's param is the order handed to the click helper.
                onClickMessageOrder(new TimJumpRequest(null, extra, orderId), timJumpResponse -> {
                    CommonOrder param = timJumpResponse.getParam();
                    if (null == param){
                        CustomToast.showToast("获取工单信息为空");
                        return;
                    }

                    // A missing assignee falls back to the fill user id so the ownership check
                    // below has a value to compare.
                    if ( param.getUserId() == null){
                        param.setUserId(param.getFillUserId());
                    }

                    int userId = LocalCache.getUserGuid();
                    // Status codes are compared as strings against the code of the doing state, so
                    // a status that sorts after it counts as past doing.
                    boolean isComplete = param.getStatus().compareTo(MaintOrderState.Maint_TYPE_DOING.getmState()) > 0;
                    // The order's user id unboxes for the comparison with the cached user guid; an
                    // order with no user id counts as the current user's.
                    boolean isMine = param.getUserId() == null || param.getUserId() == userId;
                    // Only an order that is both past doing and owned by someone else is refused,
                    // e.g. a completed order of user 7 viewed by user 9 shows the toast, while
                    // user 7 viewing it opens the order.
                    if (isComplete && !isMine){
                        CustomToast.showToast("工单已被他人完成");
                        return;
                    }

                    // The context is cast to Activity, so this path needs an Activity context;
                    // false is passed as the read-only flag.
                    CommonOrderClickHelp.onClickWeibaoItem((Activity) context, param, false);
                }, throwale -> onTimJumpFail(context, throwale));
                break;
            //引梯提醒
            case WBTX001:
                if (TextUtils.isEmpty(notice.getRegisterCode())){
                    CustomToast.showToast("电梯注册码不能为空");
                    return;
                }

                // Opens the lift rank page for the registration code with the source label
                // message; WBTX002 makes the same call labelled service.
                CommonClick.jumpLiftRankPage(notice.getRegisterCode(), null, "message");
                break;

            //困人
            case J1003:
            case J1002:
            case J1001:
            case C1001:
            case G1001:
            //运行异常
            case J1022:
            case J1023:
            case J1010:
            case J1015:
            case J1012:
            case J1019:
            case J1013:
            case J1008:
            case J1017:
            case J1016:
            case J1018:
            case J1020:
            case J1021:
            case J1014:
            case J1011:
            case J2001:
            case J1006:
            case J1007:
            //服务异常
            case J1004:
            case J1005:
            case J1009:
                // Every rescue code passes the caller's eventType as the message id and 300 as the
                // error status; because handleRescuse treats only 100 and 200 as progress states,
                // these always go to the rescue alarm handler.
                handleRescuse(notice.getTaskId(), eventType, 300);
                break;


            //维保、年检、工单/困人已受理
            case ZDY002:
                // ZDY002 looks the order up by the notice's errorNo instead of the order id.
                onClickMessageOrder(new TimJumpRequest(notice.getErrorNo(), extra, null), timJumpResponse -> {
                    onTimJumpSuccessZDY002(context, timJumpResponse);
                }, throwable-> onTimJumpFail(context, throwable));
                break;
            //维保单
            case ZDY003:
                // ZDY003, ZDY004, ZDY005 and ZDY010 send the same kind of timJump request and
                // differ only in the success method; an exception thrown by those methods is
                // delivered by RxJava to the error consumer, which logs it through onTimJumpFail.
                onClickMessageOrder(new TimJumpRequest(null,extra, orderId), timJumpResponse -> {
                    onTimJumpSuccessZDY003(context, timJumpResponse);
                }, throwable-> onTimJumpFail(context, throwable));
                break;

            //急修单
            case ZDY004:
                onClickMessageOrder(new TimJumpRequest(null,extra, orderId), timJumpResponse -> {
                    onTimJumpSuccessZDY004(context, timJumpResponse);
                }, throwable-> onTimJumpFail(context, throwable));
                break;
            //急修单
            case ZDY005:
                onClickMessageOrder(new TimJumpRequest(null, extra, orderId), timJumpResponse -> {
                    onTimJumpSuccessZDY005(context, timJumpResponse);
                }, throwable-> onTimJumpFail(context, throwable));
                break;


            case ZDY010:
                onClickMessageOrder(new TimJumpRequest(null, extra, orderId), timJumpResponse -> {
                    onTimJumpSuccessZDY010(context, timJumpResponse);
                }, throwable-> onTimJumpFail(context, throwable));
                break;


            //签到单
            case ZDY007:
                // Opens attendance with the caller's context; no notice data is passed along.
                ARouter.getInstance().build("/task/Attendance").navigation(context);
                break;


            //个人证书
            case ZDY008:
                String message = notice.getSummary();
                if (!TextUtils.isEmpty(message)){
                    try {
                        // The summary carries the certificate as JSON; a parse failure is only
                        // printed, and an empty summary does nothing, so the tap has no visible
                        // effect in either case.
                        UserCertificatePersonMB personMB = JsonUtil.fromJson(message, UserCertificatePersonMB.class);
                        Integer certId = personMB.getId();
                        if (certId != null){
                            ARouter.getInstance().build("/mine/cert/user/view").withInt("id", certId).navigation(context);
                        } else{
                            Toast.makeText(context, "参数错误，证书id为空", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            case ZDY009:
                String message2 = notice.getSummary();
                if (!TextUtils.isEmpty(message2)){
                    try {
                        // Same flow as ZDY008, but parsed as a unit certificate and routed to the
                        // unit certificate page.
                        UnitCertificateMB unitCertMB = JsonUtil.fromJson(message2, UnitCertificateMB.class);
                        if (unitCertMB.getId() != null){
                            ARouter.getInstance().build("/mine/cert/unit/view").withInt("id", unitCertMB.getId()).navigation(context);
                        } else{
                            Toast.makeText(context, "参数错误，证书id为kong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;

            //到期重检不符合限期
            case WBTX002:
                if (TextUtils.isEmpty(notice.getRegisterCode())){
                    CustomToast.showToast("电梯注册码不能为空");
                    return;
                }

                CommonClick.jumpLiftRankPage(notice.getRegisterCode(), null, "service");
                break;

            //高风险电梯
            case WBTX003:
                // WBTX003 needs the warning number, since onTimJumpWBTX003 queries warnings by it.
                if (TextUtils.isEmpty(notice.getErrorNo())){
                    CustomToast.showToast("预警号不能为空");
                    return;
                }

                onTimJumpWBTX003(context, notice);
                break;

            //保养单
            case Z1001:
            case Z1002:
            case Z1003:
            case Z1004:
            case Z1005:
            case Z1006:
            case Z1007:
            case Z1008:
            case Z1009:
            case Z1010:
            case Z1011:
            case Z1012:
            case Z1013:
                String status = notice.getStatus();
                if (!TextUtils.isEmpty(status)){
                    MaintOrderState maintOrderState;
                    try{
                        // convertFromInt parses the status as a number; a NumberFormatException is
                        // mapped to the unknown state so it reaches the toast below rather than
                        // escaping.
                        maintOrderState = MaintOrderState.convertFromInt(status);
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                        maintOrderState = MaintOrderState.Maint_TYPE_UNKONWN;
                    }

                    if (maintOrderState != MaintOrderState.Maint_TYPE_UNKONWN){
                        // The parsed state only gates the jump; the notice's task id is given as
                        // both order number and task id to handleWeibao.
                        handleWeibao(notice.getTaskId(), notice.getTaskId());
                    } else{
                        CustomToast.showToast("未识别的保养单状态");
                    }
                } else{
                    //提示状态为空
                    Log.e(TAG, "保养单状态为空");
                }
                break;

            //切换到工作台
            case Z1014:
                // A local broadcast asks the home screen to switch tab with count 2 and close
                // other activities, then home is opened with workspace as the tab; OA1001 below
                // does the same with count 4.
                Intent tabIntent = new Intent("ACTION_CHANGE_TAB");
                tabIntent.putExtra("KEY_ACTION_COUNT", 2);
                tabIntent.putExtra("KEY_ACTION_FINISH_OTHER_ACTIVITY", true);
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(tabIntent);
                ARouter.getInstance().build("/main/home").withString("change_main_tab", "workspace").navigation();
                break;

            //即将到期电梯
            case Z1015:
                Intent expireIntent = new Intent(context, WXPageActivity.class);
                String weexUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
                // Appends the soon-to-expire page path to the configured Weex base URL with
                // liftStatus fixed at 1; the locale only governs how %d is formatted.
                expireIntent.setData(Uri.parse(String.format(Locale.CHINA, "%s/wb/page/soonToExpireLift/soonToExpireLift.js?liftStatus=%d", weexUrl, 1)));
                // NEW_TASK lets the start succeed even when the caller's context is not an
                // Activity.
                expireIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(expireIntent);
                break;

            //安全告警通知
            case G1002:
            case G1003:
            case G1004:
            case G1005:
            case G1006:
            case G1007:
            //视频质量
            case G6000:
            case G6001:
            case G6002:
            case G6003:
            case G6004:
            case G6005:
            case G6006:
            case G6007:
            case G6008:
            case G6009:
            case G6010:
            //AI识别功能
            case G6011:
            case G6012:
            case G6013:
            case G6014:
            case G6015:
            case G6016:
            case G6017:
            case G6018:
            case G6019:
            case G6020:
            case G6021:
            //AI识别功能----End
            case G6022:
            case G6023:
            case G6024:
            case G6025:
            case G6026:
            //视频质量---End
            case G1008:
            case G1009:
            case G1010:
            case G1011:
            case G1012:
            case G1013:
            case G1014:

            case G1015:
            case G1016:
            case G1017:

            case G1018:
            case G1019:
            case G1020:
            case G1021:
            case G1022:
            case G1023:
            case G1024:
            case G1027:
            case G1035:
            case G1036:
            case G1037:
                // Every alarm, video-quality and AI code in this group opens the common alarm
                // playback page, with the page data built from the notice.
                handleAlramMsg(extra, notice);
                break;
            //电子困人告警
            case G1028:
                handleAlramMsg(extra, notice);
                break;

            //高风险电梯
            case G1040:
                handleAlramMsg(extra, notice);
                break;
            //高危曳引电梯
            case G1041:
                handleAlramMsg(extra, notice);
                break;
            //电梯曳引机高温告警
            case G1042:
                handleAlramMsg(extra, notice);
                break;
            //故障工单
            case Q1002:
            case Q1003:
            case Q1003_WB:
            case Q1004:
            case Q1001:
            case Q1001_WB:
                // Opens the problem detail page; only the task id reaches the page URL, so status
                // and event text do not change where it goes.
                handleProblemTask(notice.getTaskId(),  notice.getStatus(), eventText);
                break;

            //电子困人告警
            case G1033:
                handleAlramMsg(extra, notice);
                break;

            case G1039:
                handleAlramMsg(extra, notice);
                break;

            // Codes without a case of their own are matched as raw strings here; any other code
            // gets the unsupported toast.
            default:
                //OA审批
                if (extra.equals("OA1001")){
                    Intent intent = new Intent("ACTION_CHANGE_TAB");
                    intent.putExtra("KEY_ACTION_COUNT", 4);
                    intent.putExtra("KEY_ACTION_FINISH_OTHER_ACTIVITY", true);
                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
                    ARouter.getInstance().build("/main/home").withString("change_main_tab", "workspace").navigation();
                    break;
                }
                //月度巡检计划执行
                if (extra.equals("XJ1001")){
                    // The intent is built from mContext but started with the caller's context, so
                    // init must have run; NEW_TASK allows starting from a non-Activity context.
                    Intent intent2 = new Intent(mContext, WXPageActivity.class);
                    intent2.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/inspection/inspection.js"));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;
                }
                //维保升级工单
                if (extra.equals("WBQZ001")){
                    onClickMessageOrder(new TimJumpRequest(null, extra, orderId), timJumpResponse -> {
                        CommonOrder param = timJumpResponse.getParam();
                        // Unlike WBWJS001, the upgraded order opens without the null-param and
                        // ownership checks.
                        CommonOrderClickHelp.onClickWeibaoItem((Activity) context, param, false);
                    }, throwable-> onTimJumpFail(context, throwable));
                    break;
                }
                CustomToast.showToast("暂不支持该类信息处理");
                break;

        }
    }



    /**
     * Fetches lift warnings matching the notice's warning number with the arguments 1 and 20,
     * shows the blocking overlay from subscription until the stream ends, and opens the warning
     * detail page for the first entry; a request failure shows a toast with the error tip.
     */
    private void onTimJumpWBTX003(Context context, Notice notice) {

        ServerManagerV2.INS.getBullService().getLiftWarning(new LiftWarningReq(notice.getErrorNo(), null, null, 1, 20))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(context))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(pager -> {

            // The list element type is not fixed here, so the first entry is cast to Serializable
            // for the route; an empty list, a null list or a null first entry gives a toast
            // instead.
            List<?> liftWarningInfoBeanList = pager.getList();
            Log.i(TAG, "onTimJumpWBTX003: " + (liftWarningInfoBeanList != null ? liftWarningInfoBeanList.size() : null));
            if (liftWarningInfoBeanList != null && liftWarningInfoBeanList.size() > 0 && liftWarningInfoBeanList.get(0) != null){
                ARouter.getInstance().build("/task/lift_warning_detail").withSerializable("bean", (Serializable) liftWarningInfoBeanList.get(0)).navigation(context);
            } else{
                Toast.makeText(context, "获取预警详情数据为空", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Toast.makeText(context, "获取预警详情失败：" + ErrorHandlerUtil.getExceptionTip(throwable, true), Toast.LENGTH_SHORT).show());

    }


    /**
     * 监管单
     */
    private void onTimJumpSuccessZDY010(Context context, TimJumpResponse timJumpResponse) throws Exception {
        // Picks the repair-order view: readOnly null or 1 opens with mode 0, readOnly 2 with
        // jumpTo 4 opens mode 2, readOnly 2 with any other jumpTo opens mode 1, and readOnly 2
        // without jumpTo only logs; any other readOnly, or a non-Activity context, opens nothing,
        // and the flag argument is true in every branch.
        Integer readOnly = timJumpResponse.getReadOnly();
        Integer jumpTo = timJumpResponse.getJumpTo();
        CommonOrder param = timJumpResponse.getParam();
        timJumpResponse.getMsgType();
        if (null == param){
            // Throwing here hands the failure to the error consumer given to onClickMessageOrder,
            // which logs it.
            throw new Exception("param为空");
        }

        //强行将工单来源改为9999999
        if (!TextUtils.equals(param.getIssueSource(), "9999999")){
            // The issue source is overwritten to 9999999 before the order reaches the click
            // helper.
            param.setIssueSource("9999999");
        }

        // The click helper is looked up through ARouter on each call; a missing implementation is
        // turned into an exception.
        ICommonOrderClickHelp commonOrderClickHelp = ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
        if (null == commonOrderClickHelp){
            throw new Exception("commonOrderClickHelp为空");
        }

        if (context instanceof Activity){
            if (readOnly == null){
                commonOrderClickHelp.onClickRepairTask((Activity) context, param, true, 0);
            } else if (readOnly == 1){
                commonOrderClickHelp.onClickRepairTask((Activity) context, param, true, 0);
            } else if (readOnly == 2){
                if (jumpTo != null){
                    if (jumpTo == 4){
                        commonOrderClickHelp.onClickRepairTask((Activity) context, param, true, 2);
                    } else{
                        commonOrderClickHelp.onClickRepairTask((Activity) context, param, true, 1);
                    }
                } else{
                    Log.e(TAG, "jumpTo is empty" );
                }

            }
        }
    }

    /**
     * 急修单
     */
    private void onTimJumpSuccessZDY005(Context context, TimJumpResponse timJumpResponse) throws Exception {
        // Nothing opens unless jumpTo is present. The view is read-only only when readOnly equals
        // 2, and -1 is passed as the mode, e.g. readOnly 1 with any jumpTo opens an editable
        // repair view.
        Integer readOnly = timJumpResponse.getReadOnly();
        Integer jumpTo = timJumpResponse.getJumpTo();
        CommonOrder param = timJumpResponse.getParam();
        if (null == param){
            throw new Exception("param为空");
        }

        if (jumpTo != null){
            ICommonOrderClickHelp commonOrderClickHelp = ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
            if (null == commonOrderClickHelp){
                throw new Exception("commonOrderClickHelp为空");
            }

            boolean isReadOnly = readOnly != null && readOnly == 2;
            if (context instanceof Activity){
                commonOrderClickHelp.onClickRepairTask((Activity) context, param, isReadOnly, -1);
            }
        }
    }

    /**
     * 急修单
     */
    private void onTimJumpSuccessZDY004(Context context, TimJumpResponse timJumpResponse) throws Exception {
        Integer readOnly = timJumpResponse.getReadOnly();
        Integer jumpTo = timJumpResponse.getJumpTo();
        CommonOrder param = timJumpResponse.getParam();
        if (null == param){
            throw new Exception("param为空");
        }

        if (jumpTo != null){

            // jumpTo 1 maps to operation type 2 and any other value to 1; the same type goes into
            // the detail request and the route so the page matches what was fetched.
            int operType = jumpTo == 1 ? 2 : 1;
            // Editable when readOnly is null or 2, e.g. jumpTo 1 with readOnly 1 gives type 2 with
            // editing off.
            boolean editable = readOnly == null || readOnly == 2;
            // The detail is fetched on the io scheduler and the page opened on the main thread; a
            // failure shows its message in a toast.
            ServerManagerV2.INS.getBullService().urgentRepairInfo(param.getOrderNo(), operType)
                    .flatMap(new FlatMapFunction<UrgentRepairInfoBean>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(urgentRepairInfoBean -> {
                        ARouter.getInstance().build("/task/urgent_repair_view")
                                .withParcelable("urgent_repair_info_bean", urgentRepairInfoBean)
                                .withInt("urgent_repair_oper_type", operType)
                                .withBoolean("editable", editable)
                                .navigation(context);
                    }, throwable -> {
                        Log.e(TAG, "获取急修详情失败", throwable);
                        Toast.makeText(context, String.format("获取急修详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * 维保单
     */
    private void onTimJumpSuccessZDY003(Context context, TimJumpResponse timJumpResponse) throws Exception {
        // jumpTo 1 opens a submit or summary view of the maintenance order, jumpTo 2 opens the
        // order for work, and any other value or a null jumpTo opens nothing.
        Integer readOnly = timJumpResponse.getReadOnly();
        Integer jumpTo = timJumpResponse.getJumpTo();
        CommonOrder param = timJumpResponse.getParam();
        if (null == param){
            throw new Exception("param为空");
        }

        if (jumpTo != null){
            if (jumpTo == 1){
                // The detail endpoint path comes from the user's permissions; an empty result
                // means the permission is missing, and the fetch is skipped.
                String orderUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
                if (TextUtils.isEmpty(orderUrl)){
                    Log.e(TAG, "您没有权限获取工单");
                    Toast.makeText(context, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
                    return;
                }

                OrderRequest orderRequest = new OrderRequest(param.getOrderNo(), CommonOrderType.ORDER_TYPE_Maint.getmState());
                ServerManagerV2.INS.getBullService().maintenanceOrder(orderUrl, orderRequest)
                        .flatMap(new FlatMapFunction<MaintenanceOrder>())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(order -> {
                            String status = order.getStatus();
                            if (TextUtils.isEmpty(status)){
                                CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                                return;
                            }

                            boolean editable;
                            // A status that fails to parse throws inside the subscriber, which
                            // ends in the error consumer's toast.
                            MaintOrderState maintOrderState = MaintOrderState.convertFromInt(status);
                            switch (maintOrderState){
                                // Orders awaiting either verification, or complete, open the
                                // submit page; every other state opens the summary page. Both pass
                                // the same flag, true when readOnly is null or 1.
                                case Maint_TYPE_VERIFY_WB:
                                case Maint_TYPE_VERIFY_WY:
                                case Maint_TYPE_COMPLETE:
                                    editable = readOnly == null || readOnly == 1;
                                    //查看模式
                                    ARouter.getInstance().build("/task/submit_order")
                                            .withBoolean("bundle_data_force_uneditable", editable)
                                            .withSerializable("mainTenanceRecord", order)
                                            .navigation(context);
                                    break;
                                default:
                                    editable = readOnly == null || readOnly == 1;
                                    ARouter.getInstance().build("/task/order_summary")
                                            .withBoolean("bundle_data_force_uneditable", editable)
                                            .withSerializable("mainTenanceRecord", order)
                                            .navigation(context);
                                    break;
                            }
                        }, throwable -> {
                            Log.e(TAG, "获取任务失败", throwable);
                            CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                        });
            } else if (jumpTo == 2) {
                //判断任务ID是否为空

                if (TextUtils.isEmpty(param.getTaskId())){
                    // Without a task id the full maintenance order is fetched first and work
                    // starts from it; this needs both the order-detail and the maintenance-content
                    // permission paths.
                    String orderUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
                    if (TextUtils.isEmpty(orderUrl)){
                        Log.e(TAG, "您没有权限获取工单");
                        Toast.makeText(context, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    OrderRequest orderRequest = new OrderRequest(param.getOrderNo(), CommonOrderType.ORDER_TYPE_Maint.getmState());
                    ServerManagerV2.INS.getBullService().maintenanceOrder(orderUrl, orderRequest)
                            .flatMap(new FlatMapFunction<MaintenanceOrder>())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(order -> {
                                ICommonOrderClickHelp commonOrderClickHelp = ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                                if (null == commonOrderClickHelp){
                                    // This throw is caught by the subscriber and reported by the
                                    // toast in the error consumer below.
                                    throw new Exception("commonOrderClickHelp为空");
                                }

                                boolean isReadOnly = readOnly == null || readOnly == 1;

                                String orderContentUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
                                if (TextUtils.isEmpty(orderContentUrl)){
                                    Log.e(TAG, "您没有权限获取保养单内容");
                                    Toast.makeText(context, "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (context instanceof Activity){
                                    commonOrderClickHelp.startDoingWbOrder(orderContentUrl, (Activity) context, order, isReadOnly);
                                }
                            }, throwable -> {
                                Log.e(TAG, "获取任务失败", throwable);
                                CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                            });
                } else {
                    // With a task id the order returned by timJump opens directly, with no further
                    // fetch.
                    ICommonOrderClickHelp commonOrderClickHelp = ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                    if (null == commonOrderClickHelp){
                        throw new Exception("commonOrderClickHelp为空");
                    }

                    boolean isReadOnly = readOnly == null || readOnly == 1;
                    if (context instanceof Activity){
                        commonOrderClickHelp.onClickWeibaoItem((Activity) context, param, isReadOnly);
                    }
                }
            }
        }
    }

    /**
     * Only logs; the user sees no message, while the overlay from onClickMessageOrder is still
     * hidden by its doFinally.
     */
    private void onTimJumpFail(Context context, Throwable throwable) {
        Log.e(TAG, "获取消息详情失败", throwable);

    }

    /**
     * 跳转
     */
    private void onTimJumpSuccessZDY002(Context context, TimJumpResponse timJumpResponse) throws Exception {
        // Opens the rescue item with channel 301; it is read-only only when readOnly equals 2, so
        // a null readOnly opens it editable.
        Integer readOnly = timJumpResponse.getReadOnly();
        timJumpResponse.getJumpTo();
        CommonOrder param = timJumpResponse.getParam();
        if (null == param){
            throw new Exception("param为空");
        }

        ICommonOrderClickHelp commonOrderClickHelp = ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
        if (null == commonOrderClickHelp){
            throw new Exception("commonOrderClickHelp为空");
        }
        boolean isReadOnly = readOnly != null && readOnly == 2;
        if (context instanceof Activity){
            commonOrderClickHelp.onClickRescueItem((Activity) context, param, 301, isReadOnly);
        }
    }

    /**
     * Shared timJump call: unwraps the response with FlatMapFunction, delivers on the main thread,
     * and shows the blocking overlay on mContext from subscription until completion, error or
     * disposal.
     */
    private void onClickMessageOrder(TimJumpRequest timJumpRequest, Consumer<TimJumpResponse> onNext, Consumer<Throwable> onError) {
        ServerManagerV2.INS.getBullService().timJump(timJumpRequest)
                .flatMap(new FlatMapFunction<TimJumpResponse>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(mContext))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(onNext, onError);

    }

    /**
     * Loads the maintenance order by number from a fixed endpoint path rather than a
     * permission-derived one, and opens the submit page with the task id and order without passing
     * a context.
     */
    private void handleWeibao(String orderNo, String taskId) {
        // An empty number stops with a toast before any request is made.
        if (TextUtils.isEmpty(orderNo)){
            CustomToast.showToast("工单编号为空");
            return;
        }

        OrderRequest orderRequest = new OrderRequest(orderNo, CommonOrderType.ORDER_TYPE_Maint.getmState());
        ServerManagerV2.INS.getBullService().maintenanceOrder("bull-server/maint/order/app/worker/getWorkOrder", orderRequest)
                .flatMap(new FlatMapFunction<MaintenanceOrder>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    ARouter.getInstance().build("/task/submit_order").withString("taskId", taskId).withSerializable("mainTenanceRecord", order).navigation();
                }, throwable -> {
                    Log.e(TAG, "获取任务失败", throwable);
                    CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                });
    }

    //---------------实时信息部分
    @Override
    public void handleMessage(WorkOrderDTO workOrder, String msg, int msgId, int errorStatus) {
        // A null order or an empty event type is ignored.
        if (workOrder == null || TextUtils.isEmpty(workOrder.getEventType())){
            return;
        }


        String eventType = workOrder.getEventType();
        Log.e("tag21", "eventType = " + eventType);
        switch (eventType) {
            case "1000007":     //电梯困人
                // Live rescue events pass the error number as the task id, and the caller's msgId
                // and errorStatus decide between the progress page and the alarm handler.
                handleRescuse(workOrder.getErrorNo(), msgId, errorStatus);
                break;
            case "9100000":     //安全隐患自动问题
                handleProblemTask(workOrder.getTaskId(), workOrder.getDealType(), msg);
                break;
            default:
                // Every other live event type opens the common alarm page from a bean built from
                // the work order.
                handleCommonAlarm(LiftEventBeanInfo.toBean(workOrder));
                break;
        }
    }

    private void handleAlramMsg(String msg, Notice notice) {
        // The alarm bean is built from the notice alone.
        LiftEventBeanInfo liftEventBeanInfo = LiftEventBeanInfo.toBean(notice);
        handleCommonAlarm(liftEventBeanInfo);
    }

    /**
     * Shared by notice and live alarms; a null bean gives a toast instead of opening the page.
     */
    private void handleCommonAlarm(LiftEventBeanInfo liftEventBeanInfo) {
        if (liftEventBeanInfo == null){
            CustomToast.showToast("信息为空");
            return;
        }

        // navigation is called without a context, leaving ARouter to start the page from its own
        // context.
        ARouter.getInstance().build("/alarm/video_playback_common")
                .withSerializable("bundle_data_key1", liftEventBeanInfo)
                .withString("video_play_activity_from", "通用告警界面")
                .navigation();
    }

    /**
     * Same null check as handleCommonAlarm, but opens the event playback page with the door-block
     * monitoring label.
     */
    private void handleBlockDoor(LiftEventBeanInfo liftEventBeanInfo) {
        if (liftEventBeanInfo == null){
            CustomToast.showToast("信息为空");
            return;
        }

        ARouter.getInstance().build("/alarm/video_playback_event")
                .withSerializable("bundle_data_key1", liftEventBeanInfo)
                .withString("video_play_activity_from", "遮挡门实时监控")
                .navigation();
    }

    /**
     * Opens the lift event playback page with the bean and no source label.
     */
    private void handleBlockDoor2(LiftEventBeanInfo liftEventBeanInfo) {
        if (liftEventBeanInfo == null){
            CustomToast.showToast("信息为空");
            return;
        }

        ARouter.getInstance().build("/task/lift_event_video_playback")
                .withSerializable("bundle_data_key1", liftEventBeanInfo)
                .navigation();
    }

    /**
     * Opens the door-long-open page with the bean after the same null check.
     */
    private void handleDoorLongOpen(LiftEventBeanInfo liftEventBeanInfo) {
        if (liftEventBeanInfo == null){
            CustomToast.showToast("信息为空");
            return;
        }

        ARouter.getInstance().build("/task/lift_event_door_longopen")
                .withSerializable("bundle_data_key1", liftEventBeanInfo)
                .navigation();
    }

    /**
     * Opens the warning detail page in WXPageActivity for the alarm id with hasButton=0; relies on
     * mContext from init.
     */
    private void handleHighRiskLift(String alarmId) {
        Intent intent = new Intent(mContext, WXPageActivity.class);
        intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/warnDetail/warnDetail.js?alarmId=" + alarmId + "&hasButton=0"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void handleRescuse(String taskId, int msgId, int errorStatus) {
        // A null task id gives a toast; an empty one passes through.
        if (taskId == null){
            CustomToast.showToast("信息为空");
            return;
        }

        // Status 100 or 200 opens the rescue progress page carrying the task id, the status and
        // msgId as channel; any other status, such as the 300 used for notices, goes to the rescue
        // alarm handler, and nothing happens when no handler is registered.
        if (errorStatus == 100
                || errorStatus == 200) {
            ARouter.getInstance().build("/task/rescue_summary_progress")
                    .withString("bundle_data_key1", taskId)
                    .withInt("bundle_data_key2", errorStatus)
                    .withInt("bundle_channel", msgId)
                    .navigation();
        } else{
            //未响应跳转到困人弹窗页面
            IRescueAlarmJumpHandler rescueAlarmJumpHandler = ARouter.getInstance().navigation(IRescueAlarmJumpHandler.class);
            if (rescueAlarmJumpHandler != null){
                rescueAlarmJumpHandler.handleRescueItem(null, msgId, taskId, null, null);
            }
        }
    }

    private void handleHighLiftTemperature(String errorNo, int plotid, String recordeTime) {
        Intent intent = new Intent(mContext, WXPageActivity.class);
        // Builds the page query by plain concatenation, e.g. errorNo E1, plotid 5 and recordeTime
        // T give roomTemperature.js?errorNo=E1&plotId=5&recordeTime=T after the base.
        String url = "/wb/page/roomTemperature/roomTemperature.js?errorNo=" + errorNo + "&plotId=" + plotid + "&recordeTime=" + recordeTime;
        intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void handleProblemTask(String taskId, String dealType, String msg) {
        Intent intent = new Intent(mContext, WXPageActivity.class);
        // Only taskId enters the URL; a null task id is concatenated as the text null.
        intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/problemDetail/problemDetail.js?taskId=" + taskId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }
}
