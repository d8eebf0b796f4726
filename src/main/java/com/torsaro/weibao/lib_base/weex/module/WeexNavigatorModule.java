/*
 * Connects Weex pages to native Android navigation, scanning, media capture and upload, and
 * returns results to JavaScript as JSON strings. JS calls goPage with an integer page id and a
 * string map, and each case turns that into an ARouter route, a local broadcast, or a network
 * request whose result decides the route. goPageForResult keeps the JSCallback in a field for that
 * kind of request and starts an activity under a fixed request code. onActivityResult matches the
 * code, often resizes or uploads the produced file through ObsHelper, and invokes the saved
 * callback. A static set of page names, guarded by class-level locks, marks pages whose back event
 * is intercepted, and a per-instance timestamp throttles the goBack calls.
 */
package com.torsaro.weibao.lib_base.weex.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.media.VideoCaptureActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_base.utils.aroute.service.ICommonOrderClickHelp;
import com.torsaro.weibao.lib_base.utils.aroute.service.LiftVideoRouterImpl;
import com.torsaro.weibao.lib_base.utils.browser.CommonClick;
import com.torsaro.weibao.lib_base.utils.browser.WeixiaobaoBrowserActivity_OriginalWebkit;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.room.util.PatrolInspectOrderConvertUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.weex.WXPageFragment;
import com.torsaro.weibao.lib_base.weex.response.AssessmentAddResp;
import com.torsaro.weibao.lib_base.weex.response.AssessmentMediaListResp;
import com.torsaro.weibao.lib_base.weex.response.AssessmentMediaResp;
import com.torsaro.weibao.lib_base.weex.response.bean.AssessmentMediaRespDataBean;
import com.torsaro.weibao.lib_base.weex.util.Constants.PageId;
import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeItemWeexBean;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectOrderDataBean;
import com.torsaro.weibao.lib_network.bat.response.PlotDTO;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.TimJumpRequest;
import com.torsaro.weibao.lib_network.bull.response.TimJumpResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.CommonOrderType;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.pigeon.inner.NoticeMessage;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each pending result keeps its JSCallback in an instance field. The field is replaced by each new
 * request and is never set back to null. If a second request of the same kind starts before the
 * first returns, the later callback receives the reply, and a result that arrives late answers
 * whichever callback is stored at that moment.
 */
public class WeexNavigatorModule extends WXModule {
    private static final String TAG = "WeexNavigatorModule";

    /**
     * Holds the time of the last accepted goBack call and is shared by both overloads. Because it
     * starts at 0, the first call always passes the 1000 ms test: the current epoch time minus 0
     * is far larger.
     */
    private long lastGoBackTime = 0;

    /**
     * Created lazily on the first non-null add and shared by every module instance. All reads and
     * writes go through the three synchronized static methods, which lock on the class, so the set
     * is only touched under that lock. Entries stay until removeBackEventInterceptPage removes
     * them.
     */
    private static volatile HashSet<String> backEventInterceptPageSet;

    /**
     * Null names are ignored and do not create the set. Adding a name that is already present
     * leaves the set unchanged, since it is a HashSet.
     */
    public static synchronized void addBackEventInterceptPage(String targetPage) {
        if (targetPage == null) {
            return;
        }
        if (backEventInterceptPageSet == null) {
            backEventInterceptPageSet = new HashSet<>();
        }
        backEventInterceptPageSet.add(targetPage);
    }

    /**
     * Returns false for a null name, and also before any page has been added, while the set is
     * still null.
     */
    public static synchronized boolean containBackEventInterceptPage(String targetPage) {
        if (targetPage == null || backEventInterceptPageSet == null) {
            return false;
        }
        return backEventInterceptPageSet.contains(targetPage);
    }

    /**
     * Returns true only when the name was present and has now been removed. Removing the same name
     * twice returns true and then false.
     */
    public static synchronized boolean removeBackEventInterceptPage(String targetPage) {
        if (targetPage == null || backEventInterceptPageSet == null) {
            return false;
        }
        return backEventInterceptPageSet.remove(targetPage);
    }

    /**
     * Sends a local broadcast with action weex_update_task_list and no extras through the Weex
     * instance context. Only receivers registered with LocalBroadcastManager in this process for
     * that action see it.
     */
    @JSMethod(uiThread = true)
    public void updateTaskList() {
        Intent intent = new Intent("weex_update_task_list");
        LocalBroadcastManager.getInstance(mWXSDKInstance.getContext()).sendBroadcast(intent);
    }

    /**
     * Stores the page name in the shared static set. The mark is therefore visible to every module
     * instance and outlives this page until removeBackEventInterceptPage is called with the same
     * name.
     */
    @JSMethod()
    public void interceptPageBackEvent(String targetPage) {
        addBackEventInterceptPage(targetPage);
    }

    /**
     * Pops one activity through AppActivityManager unless the previous accepted goBack, of either
     * overload, was 1000 ms or less ago. Example: calls at t, t+600 and t+1100 ms pop at t, ignore
     * t+600 because only 600 ms passed, and pop at t+1100 because the timestamp still holds t.
     */
    @JSMethod(uiThread = false)
    public void goBack(){
        long currentTimeMillis = System.currentTimeMillis();
        // 避免快速返回导致的后台多次执行返回上一页逻辑
        if (currentTimeMillis - lastGoBackTime > 1000) {
            AppActivityManager.INSTANCE.popAcitivity();
            // The timestamp moves only when a pop was accepted, so ignored calls do not extend the
            // quiet period.
            lastGoBackTime = currentTimeMillis;
        }
    }

    /**
     * Pops poCount activities in one accepted call, under the same 1000 ms window as goBack(). A
     * count of 0 or a negative count pops nothing but still records the time, so any goBack within
     * the next second is ignored.
     */
    @JSMethod(uiThread = false)
    public void goBack(int poCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // 避免快速返回导致的后台多次执行返回上一页逻辑
        if (currentTimeMillis - lastGoBackTime > 1000) {
            for (int i = 0; i < poCount; i++) {
                AppActivityManager.INSTANCE.popAcitivity();
            }
            lastGoBackTime = currentTimeMillis;
        }
    }

    /**
     * Finds the first WXPageActivity in AppActivityManager's list whose URL contains
     * checkDetail.js or liftDetectionList.js, then pops as many activities as that match's index.
     * Example: a match at index 3 pops three times, and a match at index 0 pops none. With no
     * match, popCount stays -1 and nothing is popped. No time window applies here, unlike goBack.
     */
    @JSMethod(uiThread = false)
    public void closeExam() {
        int popCount = -1;
        List<Activity> allActivity = AppActivityManager.INSTANCE.getAllActivity();
        for (int i = 0; i < allActivity.size(); i++) {
            Activity a = allActivity.get(i);
            if (a instanceof WXPageActivity) {
                String url = ((WXPageActivity) a).getUrl();
                // A WXPageActivity whose getUrl returns null is skipped, not matched.
                if (url != null && (url.contains("checkDetail.js") || url.contains("liftDetectionList.js"))) {
                    popCount = i;
                    break;
                }
            }
        }
        if (popCount >= 0) {
            for (int i = 0; i < popCount; i++) {
                AppActivityManager.INSTANCE.popAcitivity();
            }
        }
    }

    /**
     * Runs goBack(poCount), throttle included, then refreshes the top activity if it is a
     * WXPageActivity. When the throttle rejects the pop, the page still on top is the one
     * refreshed, not the page below it.
     */
    @JSMethod(uiThread = true)
    public void goBackWithRefreshPreView(int poCount){
        goBack(poCount);
        Activity topActivity = AppActivityManager.INSTANCE.topActivity();
        if (topActivity instanceof WXPageActivity){
            WXPageActivity wp = (WXPageActivity) topActivity;
            wp.refreshPage();
        }
    }

    /**
     * Broadcasts urgent_repair_status_changed with no extras, using the application context from
     * MyApp rather than the Weex context.
     */
    @JSMethod(uiThread = true)
    public void refreshUrgentRepairList(){
        Intent intentUpdateRepairRecord = new Intent("urgent_repair_status_changed");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intentUpdateRepairRecord);
    }

    /**
     * Ignores a null or empty URL. Web and file URLs open a new WXPageActivity with the URI as its
     * data. Any other scheme, for example tel, becomes an ACTION_VIEW intent for the system to
     * resolve. Both paths start from the Weex instance context.
     */
    @JSMethod(uiThread = false)
    public void pushNextView(String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // getScheme returns null for a URL without a scheme, such as a relative path, so equals is
        // called on the constants. Web and file URLs open inside the Weex page, and any other scheme
        // goes to the system ACTION_VIEW.
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            Intent intent = new Intent(mWXSDKInstance.getContext(), WXPageActivity.class);
            intent.setData(uri);
            mWXSDKInstance.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }

    /**
     * Sends unit_change with the parsed unit id as an int under bundle_data_key1. A null map, a
     * missing unitId or a non-numeric value sends nothing. For example "42" sends 42, while "4a"
     * only prints the NumberFormatException.
     */
    @JSMethod(uiThread = false)
    public void handleSwitchUnit(Map<String, String> data){
        if (data != null){
            String unitId = data.get("unitId");
            if (unitId != null){
                try {
                    int unitIdValue = Integer.parseInt(unitId);
                    Intent intent = new Intent("unit_change");
                    intent.putExtra("bundle_data_key1", unitIdValue);
                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends broadcast_action_weex_page_refresh with the page name as a String under
     * bundle_data_key1. handleSwitchUnit fills that same key with an int for a different action,
     * so each receiver must read it with the type its own action uses. A null name is still sent.
     */
    @JSMethod(uiThread = true)
    public void refreshPageByPageName(String pageName) {
        Log.d(TAG, "refreshPageByPageName() called with: pageName = [" + pageName + "]");
        Intent intent = new Intent("broadcast_action_weex_page_refresh");
        intent.putExtra("bundle_data_key1", pageName);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * Dispatches on PageId constants; an unknown id reaches the default case and does nothing.
     * Several cases call data.get without a null check, so the map must be non-null for them; the
     * other cases check it. Cases that need an Activity test the Weex context with instanceof and
     * do nothing otherwise.
     */
    @JSMethod(uiThread = true)
    public void goPage(int pageId, Map<String, String> data) {
        Context context = mWXSDKInstance.getContext();
        switch (pageId){
            case PageId.PAGE_POINT_CENTER_TASK:
                // 任务排行
                goPagePointCenterTask(data, context);
                break;
            case PageId.PAGE_POINT_CENTER_WITHDRAW:
                // 积分提现
                goPagePointCenterWithdraw(context);
                break;
            case PageId.PAGE_POINT_CENTER_MARKET:
                // 积分商城
                goPagePointCenterMarket(context);
                break;

            case PageId.PAGE_MESSAGE_ITEM:
                // 消息子项
                goPageMessageItem(context, data);
                break;

            case PageId.PAGE_STATISTICS_RESCUE_ALARM:
                // 统计-救援报警
                goPageStatisticsRescueAlarm(data, context);
                break;
            case PageId.PAGE_STATISTICS_OTHERS_ALARM:
                // 统计-其他报警
                goPageStatisticsOthersAlarm(data, context);
                break;
            case PageId.PAGE_STATISTICS_MAINTENANCE:
                // 统计-保养
                goPageStatisticsMaintenance(data, context);
                break;
            case PageId.PAGE_STATISTICS_REPAIR:
                // 统计-维修
                goPageStatisticsRepair(data, context);
                break;

            case PageId.TODO_TASK_FROM_SERVICE:
                // 跳转到主界面, 并在工作界面
                Intent intent = new Intent("ACTION_CHANGE_TAB");
                // The four tab cases from the service page differ only in this KEY_ACTION_COUNT
                // value: 0, 1, 3 or 2. Every one of them then routes to /main/home with
                // change_main_tab set to workspace, and the local broadcast is always sent before
                // that navigation.
                intent.putExtra("KEY_ACTION_COUNT", 0);
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);

                ARouter.getInstance()
                        .build("/main/home")
                        .withString("change_main_tab", "workspace")
                        .navigation();
                break;
            case PageId.ATTENTION_TASK_FROM_SERVICE:
                // 跳转到主界面, 并在任务界面
                Intent intent2 = new Intent("ACTION_CHANGE_TAB");
                intent2.putExtra("KEY_ACTION_COUNT", 1);
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent2);

                ARouter.getInstance()
                        .build("/main/home")
                        .withString("change_main_tab", "workspace")
                        .withString("change_main_tab", "workspace")
                        .navigation();
                break;
            case PageId.OVERDUE_REMIND_TASK_FROM_SERVICE:
                // 跳到任务的超期提醒部分
                String dataType = data.get("dataType");
                // A missing dataType shows a toast and leaves the switch. A non-numeric one only
                // prints the exception, so nothing opens. For example "2" opens
                // /task/overdue_remind with data_type 2.
                if (dataType == null) {
                    Toast.makeText(context , "缺少参数dataType", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    int dataTypeInt = Integer.parseInt(dataType);
                    ARouter.getInstance()
                            .build("/task/overdue_remind")
                            .withInt("data_type", dataTypeInt)
                            .navigation(mWXSDKInstance.getContext());
                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
                break;
            case PageId.ASSESSMENT_TASK_FROM_SERVICE:
                // 跳转到主界面，并在消息界面
                Intent intent3 = new Intent("ACTION_CHANGE_TAB");
                intent3.putExtra("KEY_ACTION_COUNT", 3);
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent3);

                ARouter.getInstance()
                        .build("/main/home")
                        .withString("change_main_tab", "workspace")
                        .navigation();
                break;

            case PageId.TODAY_MAINTENANCE_FROM_SERVICE:
                // 跳转到主界面，并在我的界面
                Intent intent4 = new Intent("ACTION_CHANGE_TAB");
                intent4.putExtra("KEY_ACTION_COUNT", 2);
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent4);

                ARouter.getInstance()
                        .build("/main/home")
                        .withString("change_main_tab", "workspace")
                        .navigation(context);
                break;


            case PageId.MAINTENANCE_CALENDAR_FROM_SERVICE:
                // 跳转到保养日历页面
                String calendarDate = data.get("date");
                // An empty date only logs a warning. Any non-empty value is passed on as
                // calendar_date unchanged, with no format check here.
                if (TextUtils.isEmpty(calendarDate)) {
                    Log.w(TAG, "goPage: date is empty");
                    break;
                }
                ARouter.getInstance()
                        .build("/task/MaintenanceCalendarActivity")
                        .withString("calendar_date", calendarDate)
                        .navigation(context);
                break;
            case PageId.ATTENDANCE_FROM_SERVICE:
                // 跳转到人脸考勤
                ARouter.getInstance()
                        .build("/task/Attendance")
                        .navigation(context);
                break;

            case PageId.TASK_ITEM_FROM_SERVICE:
                // 订单详情
                if (context instanceof Activity) {
                    String item = data.get("item");
                    if (!TextUtils.isEmpty(item)) {
                        Activity activity = (Activity) context;
                        CommonOrder commonOrder = JsonUtil.fromJson(item, CommonOrder.class);
                        Context mContext = mWXSDKInstance.getContext();
                        ICommonOrderClickHelp commonOrderClickHelp =
                                ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                        switch (commonOrder.getOrderType()){
                            case 1:
                                // 救援
                                commonOrderClickHelp.onClickRescueItem(activity , commonOrder , 203 , true);
                                break;

                            case 4:// 急修
                                commonOrderClickHelp.onClickRepairTask(activity , commonOrder, true , -1);
                                break;

                            case 3://保养
                                commonOrderClickHelp.onClickWeibaoItem(activity , commonOrder , false);
                                break;

                            default:
                                CustomToast.showToast("不支持该类型任务");
                                break;
                        }
                    }
                }
                break;
            case PageId.COMPLETE_MAINTENANCE_ITEM_FROM_SERVICE:
                // 消息通知查看
                String strNotice = data.get("item");
                // The item entry is a JSON object whose orderNo field names the order. A missing
                // entry, or JSON that parses to null, ends this case without sending a request.
                if (strNotice == null) {
                    break;
                }
                try {
                    // Parsing happens synchronously, so a malformed item throws into the catch at
                    // the end of this case. Failures that happen once the request is running go to
                    // the error consumer instead.
                    HashMap<String, String> hashMap = (HashMap<String, String>) JsonUtil.fromJson(strNotice, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (hashMap == null) {
                        break;
                    }
                    String orderNo = hashMap.get("orderNo");
                    // When the JSON has no orderNo key, the request is still sent, with a null
                    // order number.
                    TimJumpRequest innerTimJump = new TimJumpRequest(null, NoticeConstants.ZDY003.getCode(), orderNo);
                    // UnableHelper's blocking overlay is shown on subscribe and hidden in
                    // doFinally, which runs after success, error or disposal. observeOn moves the
                    // response to the main thread, where the toasts and navigation below must run.
                    ServerManagerV2.INS.getBullService().timJump(innerTimJump)
                            .flatMap(new FlatMapFunction<TimJumpResponse>())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> UnableHelper.Ins.show(context))
                            .doFinally(() -> UnableHelper.Ins.hide())
                            .subscribe(timJumpResponse -> {
                                Integer readOnly = timJumpResponse.getReadOnly();
                                Integer jumpTo = timJumpResponse.getJumpTo();
                                CommonOrder param = timJumpResponse.getParam();
                                // RxJava passes an exception thrown inside this consumer to the
                                // error consumer at the end of the chain. A null param therefore
                                // shows the toast 获取消息详情失败(param为空).
                                if (param == null) {
                                    throw new Exception("param为空");
                                }
                                // Only jumpTo values 1 and 2 do anything; null or any other value
                                // just lets the overlay hide.
                                if (jumpTo != null) {
                                    if (jumpTo == 1) {
                                        String webUrl = "WB_TASK_WEIBAO_GETORDERDETAIL";
                                        // UserPermissionUtil.getUrl maps a resource key to an
                                        // endpoint path. An empty result is treated as missing
                                        // permission and only shows a toast.
                                        String url = UserPermissionUtil.getUrl(webUrl);
                                        if (TextUtils.isEmpty(url)) {
                                            Log.e(TAG, "您没有权限获取工单");
                                            Toast.makeText(context, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // This nested request is a separate subscription, so
                                            // the outer doFinally does not wait for it. The
                                            // overlay is already hidden while the order loads, and
                                            // errors from this request go only to the inner error
                                            // consumer.
                                            ServerManagerV2.INS.getBullService().maintenanceOrder(
                                                    url,
                                                    new OrderRequest(param.getOrderNo(), CommonOrderType.ORDER_TYPE_Maint.getmState()))
                                                    .flatMap(new FlatMapFunction<MaintenanceOrder>())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(maintenanceOrder -> {
                                                        // A readOnly of null or 1 forces read-only. Any
                                                        // other value, such as 0, leaves the submit page
                                                        // editable.
                                                        boolean forceUneditable = readOnly == null || readOnly == 1;
                                                        // 跳转到查看
                                                        ARouter.getInstance()
                                                                .build("/task/submit_order")
                                                                .withBoolean("bundle_data_force_uneditable", forceUneditable)
                                                                .withSerializable("mainTenanceRecord", maintenanceOrder)
                                                                .navigation(context);

                                                    }, throwable -> {
                                                        Log.e(TAG, "获取任务失败", throwable);
                                                        CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                                                    });
                                        }

                                    } else if (jumpTo == 2) {
                                        // With an empty taskId, the full order is fetched and
                                        // handed to startDoingWbOrder. With a taskId present, the
                                        // param from the response goes straight to
                                        // onClickWeibaoItem without another request.
                                        if (TextUtils.isEmpty(param.getTaskId())) {
                                            String webUrl = "WB_TASK_WEIBAO_GETORDERDETAIL";
                                            String url = UserPermissionUtil.getUrl(webUrl);
                                            if (TextUtils.isEmpty(url)) {
                                                Log.e(TAG, "您没有权限获取工单");
                                                Toast.makeText(context, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
                                            } else {
                                                ServerManagerV2.INS.getBullService().maintenanceOrder(
                                                        url,
                                                        new OrderRequest(param.getOrderNo(), CommonOrderType.ORDER_TYPE_Maint.getmState()))
                                                        .flatMap(new FlatMapFunction<MaintenanceOrder>())
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(maintenanceOrder -> {
                                                            ICommonOrderClickHelp commonOrderClickHelp =
                                                                    ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                                                            // This is thrown inside the inner consumer, so it
                                                            // reaches the inner error consumer and shows the
                                                            // retry toast.
                                                            if (commonOrderClickHelp == null) {
                                                                throw new Exception("commonOrderClickHelp为空");
                                                            }

                                                            boolean forceUneditable = readOnly == null || readOnly == 1;
                                                            // A second permission key is needed here. The order
                                                            // fetch uses the order-detail URL, while
                                                            // startDoingWbOrder receives the maintenance-content
                                                            // URL.
                                                            String mainContentGetUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
                                                            if (TextUtils.isEmpty(mainContentGetUrl)) {
                                                                Log.e(TAG, "您没有权限获取保养单内容");
                                                                Toast.makeText(context, "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                if (context instanceof Activity) {
                                                                    commonOrderClickHelp.startDoingWbOrder(mainContentGetUrl, (Activity) context, maintenanceOrder, forceUneditable);
                                                                }
                                                            }
                                                        }, throwable -> {
                                                            Log.e(TAG, "获取任务失败", throwable);
                                                            CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                                                        });
                                            }
                                        } else {
                                            ICommonOrderClickHelp commonOrderClickHelp =
                                                    ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                                            // This is thrown inside the outer consumer, so the
                                            // outer error consumer shows it in the 获取消息详情失败 toast.
                                            if (commonOrderClickHelp == null) {
                                                throw new Exception("commonOrderClickHelp为空");
                                            }

                                            boolean forceUneditable = readOnly == null || readOnly == 1;
                                            // 跳转到查看
                                            if (context instanceof Activity) {
                                                commonOrderClickHelp.onClickWeibaoItem((Activity) context, param, forceUneditable);
                                            }
                                        }
                                    }
                                }
                            }, throwable -> {
                                // The throwable's message is formatted into the toast; a null
                                // message shows as (null).
                                Toast.makeText(context, String.format("获取消息详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                                Log.e(TAG, "获取消息详情失败", throwable);
                            });
                } catch (Exception e) {
                    // Catches only what is thrown while parsing and assembling the chain, not
                    // errors raised after subscription.
                    e.printStackTrace();
                }
                break;
            case PageId.COMPLETE_RESCUE_ITEM_FROM_SERVICE:
                // 救援界面传单号 跳转进入订单
                if (context instanceof Activity) {
                    // Builds a CommonOrder that carries only the order number and status; status
                    // may be null when the map lacks it. An empty orderNo shows a toast instead.
                    String orderNo = data.get("orderNo");
                    String status = data.get("status");
                    if (!TextUtils.isEmpty(orderNo)) {
                        Activity activity = (Activity) context;
                        CommonOrder commonOrder =  new CommonOrder();
                        commonOrder.setOrderNo(orderNo);
                        commonOrder.setStatus(status);
                        ICommonOrderClickHelp commonOrderClickHelp =
                                ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                        commonOrderClickHelp.onClickRescueItem(activity , commonOrder , 203 , true);
                    } else {
                        Toast.makeText(context, "orderNo为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case PageId.MAINTENANCE_ADD:
                // 添加保养任务
                if (context instanceof FragmentActivity) {
                    // A FragmentActivity is needed for the permission request. The scan result
                    // comes back under REQUEST_CODE_MAINTENANCE_ADD, where onActivityResult hands
                    // it to onGetAddTaskRegisterCode.
                    gotoCaptureActivity((FragmentActivity) context, REQUEST_CODE_MAINTENANCE_ADD, "addTask");
                }
                break;
            case PageId.ANNUAL_INSPECTION_ADD:
                // 年检扫一扫添加
                if (context instanceof FragmentActivity) {
                    // Same flow as the maintenance add case, with a different scan mode. The
                    // result returns under REQUEST_CODE_ANNUAL_INSPECTION_ADD and goes to
                    // onGetAnnualInspectRegisterCode.
                    gotoCaptureActivity((FragmentActivity) context, REQUEST_CODE_ANNUAL_INSPECTION_ADD, "addAnnualInspect");
                }
                break;

            case PageId.URGENT_REPAIR_ADD:
                ARouter.getInstance()
                        .build("/task/urgent_repair_dispatch")
                        .navigation(context);
                break;

            // Both share cases use shareChatOrder. They differ only in the display name and the
            // notice constant: ZDY005 here, ZDY004 for the urgent repair case.
            case PageId.REPAIR_SHARE_ORDER:
                // 维修转单分享到聊天
                shareChatOrder(data, context, "维修", NoticeConstants.ZDY005);
                break;
            case PageId.URGENT_REPAIR_SHARE_ORDER:
                // 急修转单分享到聊天
                shareChatOrder(data, context, "急修", NoticeConstants.ZDY004);
                break;
            case PageId.URGENT_REPAIR_PROCESS_LOG:
                // Opens the process log only when orderNo is non-empty; start_mode 200 is passed
                // as given.
                if (data != null) {
                    String orderNo = data.get("orderNo");
                    if (!TextUtils.isEmpty(orderNo)) {
                        ARouter.getInstance()
                                .build("/task/urgent_repair_process_log")
                                .withString("order_no", orderNo)
                                .withInt("start_mode", 200)
                                .navigation();
                    }
                }
                break;

            case PageId.MAINTENANCE_START:
                // Mirrors requestAddTask but takes the code from the map. An empty registerCode
                // does nothing, and a missing WB_TASK_ADD permission shows a toast. On success,
                // the data of the returned message opens through onClickWeibaoItem.
                if (data != null) {
                    String registercode = data.get("registerCode");
                    if (!TextUtils.isEmpty(registercode)) {
                        if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                MaintenanceUtil.requestAddTask(activity, registercode, null, 0, false, msg -> {
                                    // 跳转到保养页面
                                    ICommonOrderClickHelp commonOrderClickHelp =
                                            ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                                    commonOrderClickHelp.onClickWeibaoItem(activity, msg.getData(), false);
                                });
                            }
                        } else {
                            String tip = "您没有权限添加任务";
                            Log.e(TAG, tip);
                            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case PageId.MAINTENANCE_VIEW:
                // 保养工单跳转
                String orderNo = data.get("orderNo");
                // Fetches from a fixed endpoint path instead of a permission lookup and shows no
                // overlay while loading. An empty orderNo shows a toast.
                if (TextUtils.isEmpty(orderNo)) {
                    Toast.makeText(context, "单号为空", Toast.LENGTH_SHORT).show();
                } else {
                    ServerManagerV2.INS
                            .getBullService().maintenanceOrder("bull-server/maint/order/app/worker/getWorkOrder", new OrderRequest(orderNo, CommonOrderType.ORDER_TYPE_Maint.getmState()))
                            .flatMap(new FlatMapFunction<MaintenanceOrder>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(maintenanceOrder -> {
                                ICommonOrderClickHelp commonOrderClickHelp =
                                        ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                                if (context instanceof Activity) {
                                    commonOrderClickHelp.onClickWeibaoItem((Activity) context , maintenanceOrder , false);
                                }
                            }, throwable -> {
                                Log.e(TAG, "获取任务失败", throwable);
                                CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                            } );
                }
                break;

            case PageId.ALARM_LIST:
                // 救援报警
                if (data == null || data.size() == 0) {
                    // With no map, an empty map or an empty keyword, the plain alarm list opens.
                    // Otherwise the keyword is copied into the liftName entry, which writes into
                    // the map passed in, and goPageStatisticsRescueAlarm opens the search. For
                    // example, keyword A1 searches A1 with plot and project ids of -1.
                    ARouter.getInstance()
                            .build("/alarm/alarm_list")
                            .navigation(context);
                } else {
                    String liftName = data.get("keyword");
                    if (TextUtils.isEmpty(liftName)) {
                        ARouter.getInstance()
                                .build("/alarm/alarm_list")
                                .navigation(context);
                    } else {
                        data.put("liftName", liftName);
                        goPageStatisticsRescueAlarm(data, context);
                    }
                }
                break;

            case PageId.CLOUD_LIFT_MONITOR:
                // 云眼
                ARouter.getInstance()
                        .build("/task/CloudLiftMonitor")
                        .navigation(context);
                break;
            case PageId.CLOUD_LIFT_AUTH_APPLY:
                // 游客云眼
                String paramRegisterCode = data.get("registerCode");
                // Opens the authorization page only when registerCode is non-empty; otherwise
                // nothing happens.
                if (!TextUtils.isEmpty(paramRegisterCode)) {
                    ARouter.getInstance()
                            .build("/task/CloudLiftAuthApply")
                            .withString("register_code", paramRegisterCode)
                            .navigation(context);
                }
                break;

            case PageId.LIFT_REAL_MONITOR:
                // 直接播放视频
                String paramRegisterCode2 = data.get("registerCode");
                // The registerCode is passed to LiftVideoRouterImpl even when null; this case does
                // no check of its own.
                gotoRealMonitor(context, paramRegisterCode2);
                break;

            case PageId.LIFT_PLAY_BACK_VIDEO:
                // 播放回放视频
                String alarmNo = data.get("alarmNo");
                String alarmTime = data.get("alarmTime");
                // Both values are passed on unchecked and may be null.
                gotoPlayBackVideo(context, alarmNo, alarmTime);
                break;

            case PageId.POSITION_TRACK:

                // 位置追踪
                ARouter.getInstance()
                        .build("/task/PositionTrack")
                        .navigation(context);

                break;

            case PageId.COLLECT_LIFT_LIST:
                // 急修现场方案列表
                ARouter.getInstance()
                        .build("/collect/list")
                        .navigation(context);
                break;

            case PageId.COLLECT_LIFT_DETAIL:
                // 急修现场方案详情页 缺参直接内容为空
                if (data != null) {
                    String registCode = data.get("registCode");
                    if (!TextUtils.isEmpty(registCode)) {
                        ARouter.getInstance()
                                .build("/collect/detail")
                                .withInt("key_start_mode", 3)
                                .withString("key_register_code", registCode)
                                .navigation(context);
                    }
                }
                break;

            case PageId.PAGE_HTML5:
                // 推荐有礼
                String url = data.get("url");
                // The browser opens even when url is null, with that null stored under
                // browser_url.
                Intent browserIntent = new Intent(context, WeixiaobaoBrowserActivity_OriginalWebkit.class);
                browserIntent.putExtra("browser_url", url);
                context.startActivity(browserIntent);
                break;

            case PageId.PAGE_FEEDBACK:
                // 意见反馈
                ARouter.getInstance()
                        .build("/mine/feedback")
                        .navigation(context);
                break;

            case PageId.LIFT_RANK_DETAIL:
                // 电梯排行
                String liftRankUrl = data.get("url");
                String registerCode = data.get("registerCode");
                // An empty registerCode shows a toast. The url entry may be null and is passed
                // along with the fixed source value service.
                if (TextUtils.isEmpty(registerCode)) {
                    Toast.makeText(context, "电梯注册码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    CommonClick.jumpLiftRankPage(registerCode, liftRankUrl, "service");
                }
                break;

            case PageId.FEEDBACK_ALARM:
                // 反馈通知
                Intent intentFeedback = new Intent("feedback_alarm");
                // The reason text comes from the map's own toString, not from JsonUtil, so its
                // format depends on the map implementation passed in. The map must be non-null.
                intentFeedback.putExtra("reason", data.toString());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intentFeedback);
                break;

            case PageId.PATROL_INSPECT_ORDER:
                // 巡检 - 新-注册码&工单号
                if (data != null) {
                    // This case reads the key registCode, not registerCode. Without orderNo the
                    // one-argument lookup runs; with orderNo, the two-argument lookup also
                    // compares the plan order number.
                    String patrolInspectRegisterCode = data.get("registCode");
                    String orderNo1 = data.get("orderNo");
                    if (orderNo1 == null) {
                        onGetPatrolInspectRegisterCode(patrolInspectRegisterCode);
                    } else {
                        onGetPatrolInspectRegisterCode(patrolInspectRegisterCode, orderNo1);
                    }
                }
                break;
            case PageId.PATROL_INSPECT_ORDER_SUMMARY:
                // 巡检 - 已完成工单列表，跳转巡检单summary
                if (data != null){
                    String inspectPlanOrderNo = data.get("orderNo");
                    // Needs a cached login and a non-empty orderNo. The bean carries only the
                    // order number and opens with online set to true, whereas the scan paths pass
                    // false.
                    if (LocalCache.getAuthResponse() != null && !TextUtils.isEmpty(inspectPlanOrderNo)) {
                        PatrolInspectOrderDataBean bean = new PatrolInspectOrderDataBean();
                        bean.setOrderNo(inspectPlanOrderNo);
                        ARouter.getInstance()
                                .build("/task/patrol_inspect_order_summary")
                                .withParcelable("order", bean)
                                .withBoolean("online" , true)
                                .navigation(context);
                    }
                }
                break;

            case PageId.CONTACT_CHAT_C2C:
                // 聊天会话
                String type = data.get("type");
                String id = data.get("id");
                String title = data.get("title");
                String groupCode = LocalCache.getServerCode();
                // type, id, title and the cached server code must all be present; otherwise
                // nothing opens.
                if (type != null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(groupCode)) {
                    // The chat id is the server code and the id joined by an underscore; for
                    // example, server code g1 and id 7 give g1_7.
                    String idUser = String.format("%s_%s", groupCode, id);
                    try {
                        ARouter.getInstance()
                                .build("/message/chat_activity")
                                .withInt("chat_info_type" , Integer.parseInt(type))
                                .withString("chat_info_id" , idUser)
                                .withString("chat_info_title" , title)
                                .navigation(context);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, String.format("goPage: Message_Chat_C2C type error type = %s", type), e);
                    }
                }
                break;

            case PageId.CONTACT_CONVERSATION_SEARCH:
                // 消息搜索
                ARouter.getInstance().build("/message/conversation_search_activity")
                        .navigation(context);
                break;

            case PageId.LIFT_INFO_LOCATION:
                // 电梯 - 查看位置
                String latWeb = data.get("lat");
                // Both strings must parse as doubles, and the point is converted by bdTogcj02
                // before it reaches the coordinate view. For example, lat 31.2 and lon 121.5
                // become LatLng(31.2, 121.5) before conversion. A missing or malformed value is
                // only logged.
                String lonWeb = data.get("lon");
                if (latWeb != null && lonWeb != null) {
                    try {
                        double lat = Double.parseDouble(latWeb);
                        double lon = Double.parseDouble(lonWeb);
                        LatLng liftLatLng = new LatLng(lat, lon);
                        ARouter.getInstance()
                                .build("/task/lift_coordinate_view")
                                .withParcelable("extra_lift_latlng",
                                        bdTogcj02(liftLatLng))
                                .navigation();
                    } catch (NumberFormatException e) {
                        Log.e(TAG, String.format("坐标异常(lat, lon) = (%s, %s)", latWeb, lonWeb), e);
                    }
                } else {
                    Log.e(TAG, String.format("坐标异常(lat, lon) = (%s, %s)", latWeb, lonWeb));
                }
                break;

            case PageId.MINE_SHARE_APP:
                // 退出当前页面至【我的】栏
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // finish only schedules the close, so the route to the home tab still runs in
                    // the same call, and so does the mine_share_app broadcast, which only this id
                    // sends. A non-Activity context does nothing here.
                    activity.finish();
                    ARouter.getInstance()
                            .build("/main/home")
                            .withString("change_main_tab", "mine")
                            .navigation();
                    Intent intentMine = new Intent("mine_share_app");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intentMine);
                }
                break;

            case PageId.MAIN_CONTACTS:
                // 退出当前页面至【通讯录】栏
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                    ARouter.getInstance()
                            .build("/main/home")
                            .withString("change_main_tab", "contact")
                            .navigation();
                }
                break;
            case PageId.MAIN_MESSAGES:
                // 退出当前页面至【消息】栏
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                    ARouter.getInstance()
                            .build("/main/home")
                            .withString("change_main_tab", "message")
                            .navigation();
                }
                break;
            case PageId.MAIN_SERVICES:
                // 退出当前页面至【服务】栏
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                    ARouter.getInstance()
                            .build("/main/home")
                            .withString("change_main_tab", "service")
                            .navigation();
                }
                break;

            case PageId.SELF_REPAIR_START:
                // 开始自助维修
                if (data != null) {
                    // With a map, register_code is set even when the entry is null; without a map,
                    // the page opens with no extra.
                    String myRegisterCode = data.get("registerCode");
                    ARouter.getInstance()
                            .build("/task/SelfRepairStart")
                            .withString("register_code", myRegisterCode)
                            .navigation(context);
                } else {
                    ARouter.getInstance()
                            .build("/task/SelfRepairStart")
                            .navigation(context);
                }
                break;
            case PageId.SELF_REPAIR_SUMMARY:
                // 自助维修总览
                String orderNoSelfRepair = data.get("orderNo");
                // The map must be non-null here, and an empty orderNo opens nothing. The detail
                // case below follows the same rule.
                if (!TextUtils.isEmpty(orderNoSelfRepair)) {
                    ARouter.getInstance()
                            .build("/task/SelfRepairSummary")
                            .withString("order_no", orderNoSelfRepair)
                            .navigation(context);
                }
                break;

            case PageId.SELF_REPAIR_DETAIL:
                // 自助维修订单详情跳转
                String orderNoSelfRepairDetail = data.get("orderNo");
                if (!TextUtils.isEmpty(orderNoSelfRepairDetail)) {
                    ARouter.getInstance()
                            .build("/task/SelfRepairDetail")
                            .withString("order_no", orderNoSelfRepairDetail)
                            .navigation(context);
                }
                break;

            case PageId.MAIN_CONTACTS_EDITOR_UNIT:
                // 更改单位默认联系人
                if (data != null) {
                    String unitMasterId = data.get("unitMasterId");
                    String unitMasterName = data.get("unitMasterName");
                    // Both values are passed as they are, null included, and the route opens
                    // without a context.
                    ARouter.getInstance()
                            .build("/contact/alter_unit_info")
                            .withString("unitMasterId", unitMasterId)
                            .withString("unitMasterName", unitMasterName)
                            .navigation();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Requires registerCode, liftName, orderNo and time; taskId and timeLabel may be missing. The
     * notice and send settings go into the MessageSendUtil singleton before the conversation
     * selection page opens, and that route carries no extras of its own.
     */
    private void shareChatOrder(Map<String, String> data, Context context, String orderTypeName, NoticeConstants type) {
        String registerCode = data.get("registerCode");
        String liftName = data.get("liftName");
        String orderNo = data.get("orderNo");
        String taskId = data.get("taskId");
        String chatDate = data.get("time");
        String chatTimeLabel = data.get("timeLabel");
        if (TextUtils.isEmpty(registerCode) || TextUtils.isEmpty(liftName) || TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(chatDate)) {
            Toast.makeText(context, "缺少字段", Toast.LENGTH_SHORT).show();
        } else {
            YunBaNotice yunBaNotice = getYunBaNotice(orderTypeName, type, registerCode, liftName, orderNo, taskId, chatDate, chatTimeLabel);
            MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.DIRECT);
            MessageSendUtil.getInstance().setMessageType(NoticeConstants.ZDY005);
            MessageSendUtil.getInstance().setYunBaNotice(yunBaNotice);
            ARouter.getInstance().build("/message/conversation_select_activity").navigation();
        }
    }

    /**
     * Builds the chat notice from the given fields. Example: orderTypeName 维修 and liftName L1 give
     * overview 【维修】L1, title 维修 and summary L1, and an empty timeLabel becomes 维修时间. The order
     * number fills both errorNo and orderNo, while status and processName are set to null.
     */
    private YunBaNotice getYunBaNotice(String orderTypeName, NoticeConstants type, String registerCode, String liftName, String orderNo, String taskId, String chatDate, String chatTimeLabel) {
        YunBaNotice yunBaNotice = new YunBaNotice();

        yunBaNotice.setCreateTime(chatDate);
        yunBaNotice.setMsgType(type.getCode());
        yunBaNotice.setOverview(String.format("【%s】%s", orderTypeName, StringUtil.emptyOrValue(liftName)));
        yunBaNotice.setTitle(orderTypeName);

        Notice notice = new Notice();
        notice.setErrorNo(orderNo);
        notice.setOrderNo(orderNo);
        notice.setTaskId(taskId);
        notice.setRegisterCode(registerCode);
        notice.setStatus(null);
        notice.setSummary(String.format("%s", StringUtil.emptyOrValue(liftName)));
        notice.setTime(chatDate);
        notice.setTimeLabel(TextUtils.isEmpty(chatTimeLabel) ? String.format("%s时间", orderTypeName) : chatTimeLabel);
        notice.setProcessName(null);
        yunBaNotice.setNotice(notice);
        return yunBaNotice;
    }

    /**
     * Each call creates a new AMap CoordinateConverter on the application context, marks the input
     * as the BAIDU coordinate type, and returns the converted point.
     */
    public static LatLng bdTogcj02(LatLng bd09LatLng) {
        CoordinateConverter converter = new CoordinateConverter(MyApp.getInstance());
        converter.from(CoordinateConverter.CoordType.BAIDU);
        // 待转换坐标
        converter.coord(bd09LatLng);
        return converter.convert();
    }

    /**
     * Asks for camera and both storage permissions under one label built from two string resources
     * joined by 、. Only when they are granted does it open /task/capture with the scan mode and
     * request code, so the activity receives the result. Both denial callbacks show the same
     * toast, and the never-ask case opens the retry prompt with that label.
     */
    private void gotoCaptureActivity(FragmentActivity context, int requestCode, String zxingScanMode) {
        PermissionHelper.INSTANCE.checkAndRequestPermission(context,
                new IPermissionCb() {
                    @Override
                    public void onPermitted() {
                        ARouter.getInstance()
                                .build("/task/capture")
                                .withString("zxingType", zxingScanMode)
                                .navigation(context, requestCode);
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(context, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDialogDenied() {
                        Toast.makeText(context, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNeverAsked() {
                        PermissionHelper.INSTANCE.doNeverAskRetry(context,
                                context.getString(R.string.common_permission_camera) + "、" +
                                        context.getString(R.string.common_permission_storage));
                    }

                }, context.getString(R.string.common_permission_camera) + "、" +
                        context.getString(R.string.common_permission_storage),
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Hands the phone string to PhoneActionUtil.callOrDial unchanged, with no check here.
     */
    @JSMethod(uiThread = false)
    public void callTelephone(String phone) {
        PhoneActionUtil.callOrDial(mWXSDKInstance.getContext(), phone);
    }

    /**
     * Rescue alarms and other alarms share goPageAlarmSearchResult and differ only in the
     * extra_event_type_inverse flag: false here, true for the other.
     */
    private void goPageStatisticsRescueAlarm(Map<String, String> data, Context context) {
        goPageAlarmSearchResult(data, context, false);
    }

    /**
     * Ids default to -1 when missing or non-numeric; keyword and event type pass through as given,
     * even when null. For example, plotId 12 and projectId x give 12 and -1. The map must be
     * non-null, and bundle_channel 201 is passed as given.
     */
    private void goPageAlarmSearchResult(Map<String, String> data, Context context, boolean isExclude) {
        String plotIdValue = data.get("plotId");
        String projectIdValue = data.get("projectId");
        String liftNameValue = data.get("liftName");
        String eventTypeValue = data.get("eventType");

        int plotId = -1;
        int projectId = -1;
        if (plotIdValue != null) {
            try {
                plotId = Integer.parseInt(plotIdValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (projectIdValue != null) {
            try {
                projectId = Integer.parseInt(projectIdValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


        ARouter.getInstance().build("/alarm/search_result")
                .withInt("bundle_channel", 201)
                .withInt("extra_plot_id", plotId)
                .withInt("extra_project_id", projectId)
                .withString("extra_search_keyword", liftNameValue)
                .withString("extra_event_type", eventTypeValue)
                .withBoolean("extra_event_type_inverse", isExclude)
                .navigation(context);
    }

    private void goPageStatisticsOthersAlarm(Map<String, String> data, Context context) {
        goPageAlarmSearchResult(data, context, true);
    }

    /**
     * An empty orderNo does nothing; otherwise the order is fetched from a fixed path. maintType
     * 21 opens /task/iot_submit_order with only the order number. Any other type opens
     * /task/submit_order, forced read-only, with the whole order.
     */
    private void goPageStatisticsMaintenance(Map<String, String> data, Context context) {
        String orderNo = data.get("orderNo");
        if (!TextUtils.isEmpty(orderNo)) {
            ServerManagerV2.INS.getBullService().maintenanceOrder("bull-server/maint/order/app/worker/getWorkOrder", new OrderRequest(orderNo, CommonOrderType.ORDER_TYPE_Maint.getmState()))
                    .flatMap(new FlatMapFunction<MaintenanceOrder>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(maintenanceOrder -> {
                        if (maintenanceOrder.getMaintType() == 21) {
                            // 物联保养
                            ARouter.getInstance()
                                    .build("/task/iot_submit_order")
                                    .withString("order_no", maintenanceOrder.getOrderNo())
                                    .navigation(context);
                        } else {
                            // 常规保养
                            ARouter.getInstance()
                                    .build("/task/submit_order")
                                    .withBoolean("bundle_data_force_uneditable", true)
                                    .withSerializable("mainTenanceRecord", maintenanceOrder)
                                    .navigation(context);
                        }
                    }, throwable -> {
                        Log.e(TAG, "获取任务失败", throwable);
                        CustomToast.showToast("无法获取到任务详细内容, 请重试！");
                    });
        }
    }

    /**
     * Appends the problem detail script with the raw order number as the orderNumber query, not
     * URL-encoded. For example, R1 yields the Weex base URL followed by
     * /wb/page/problemDetail/problemDetail.js?orderNumber=R1. The intent is built on the
     * application context but started from the given context.
     */
    private void goPageStatisticsRepair(Map<String, String> data, Context context) {
        String orderNo = data.get("orderNo");
        if (!TextUtils.isEmpty(orderNo)) {
            Intent intent = new Intent(MyApp.getInstance(), WXPageActivity.class);
            String weexUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl() +
                    String.format("/wb/page/problemDetail/problemDetail.js?orderNumber=%s", orderNo);
            intent.setData(Uri.parse(weexUrl));
            context.startActivity(intent);
        }
    }

    /**
     * The cast at the start runs for every page id, so the Weex context must be an Activity even
     * for cases that never use it. Each case stores the callback in its own field and starts an
     * activity with a request code that onActivityResult matches. Unknown ids do nothing beyond
     * the cast.
     */
    @JSMethod(uiThread = true)
    public void goPageForResult(int pageId, Map<String, String> data, JSCallback callback) {
        Activity activity = (Activity) mWXSDKInstance.getContext();
        switch (pageId) {
            case PageId.PAGE_PLOT_SELECT:
                // 电梯选择
                selectPlotForResult(data, callback);
                break;
            // The callback is stored only inside addAssessmentForResult, after permission is
            // granted. A denial therefore leaves the earlier callback in place, and JS gets no
            // reply.
            case PageId.ASSESSMENT_ADD:
                // 评估任务
                PermissionHelper.INSTANCE.checkAndRequestPermission(activity,
                        new IPermissionCb() {
                            @Override
                            public void onPermitted() {
                                addAssessmentForResult(data, callback);
                            }

                            @Override
                            public void onDenied() {
                                Toast.makeText(activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onDialogDenied() {
                                Toast.makeText(activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNeverAsked() {
                                PermissionHelper.INSTANCE.doNeverAskRetry(activity,
                                        activity.getString(R.string.common_permission_camera) + "、" +
                                                activity.getString(R.string.common_permission_storage));
                            }

                        }, activity.getString(R.string.common_permission_camera) + "、" +
                                activity.getString(R.string.common_permission_storage),
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            // Media capture also asks for RECORD_AUDIO, because the chooser can start video
            // capture. Granting opens the chooser, and the photo or video callback is stored only
            // after the user picks.
            case PageId.ASSESSMENT_MEDIA_SELECT:
                // 评估多媒体添加
                PermissionHelper.INSTANCE.checkAndRequestPermission(activity,
                        new IPermissionCb() {
                            @Override
                            public void onPermitted() {
                                selectAssessmentMediaForResult(data, callback);
                            }

                            @Override
                            public void onDenied() {
                                Toast.makeText(activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onDialogDenied() {
                                Toast.makeText(activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNeverAsked() {
                                PermissionHelper.INSTANCE.doNeverAskRetry(activity,
                                        activity.getString(R.string.common_permission_camera) + "、" +
                                                activity.getString(R.string.common_permission_storage) + "、" +
                                                activity.getString(R.string.common_permission_record_audio));
                            }

                        }, activity.getString(R.string.common_permission_camera) + "、" +
                                activity.getString(R.string.common_permission_storage) + "、" +
                                activity.getString(R.string.common_permission_record_audio),
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO});
                break;
            case PageId.ASSESSMENT_SIGNATURE:
                // 评估签字
                signatureAssessmentForResult(data, callback);
                break;
            case PageId.ANNUAL_INSPECTION_DEPARTMENT_MULTI_SELECT:
                // 年检部门多选
                annualInspectionDepartmentMultiSelectCallback = callback;
                ArrayList<DepartmentTreeItemWeexBean> beanList = new ArrayList<>();
                if (data != null) {
                    String beans = data.get("beans");
                    if (beans != null) {
                        try {
                            beanList.addAll(JsonUtil.fromJson(beans, new TypeToken<List<DepartmentTreeItemWeexBean>>() {
                            }.getType()));
                        } catch (Exception e) {
                            Log.e(TAG, "解析年检参数异常", e);
                        }
                    }
                }
                ARouter.getInstance()
                        .build("/task/annual_inspection_department_multi_select")
                        .withParcelableArrayList("cache_beans", beanList)
                        .navigation(activity, REQUEST_CODE_ANNUAL_INSPECTION_DEPARTMENT_MULTI_SELECT);

                break;
            case PageId.URGENT_REPAIR_FINISH_SIGN:
                // 急修处理完成签字
                urgentRepairFinishSignCallback = callback;
                Context context = mWXSDKInstance.getContext();
                if (context instanceof Activity) {
                    ARouter.getInstance()
                            .build("/task/signature")
                            .withString("extra_title", "维修人员签字")
                            .withBoolean("selfCount", true)
                            .navigation((Activity) context, REQUEST_CODE_URGENT_REPAIR_FINISH_SIGN);
                }
                break;
            case PageId.PATROL_INSPECT_ADD:
                // 添加巡检任务
                patrolInspectAddCallback = callback;
                ARouter.getInstance()
                        .build("/task/capture")
                        .withString("extra_register_code_title" , "请输入注册代码/设备编号")
                        .withString("extra_register_code_hint" , "请输入注册代码/设备编号")
                        .withString("extra_title" , "添加巡检任务")
                        .withString("zxingType", "addPatrolInspect")
                        .navigation(activity, REQUEST_CODE_PATROL_INSPECT_ADD);
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the routed class with LogisticsCenter.completion so that a plain Intent can be
     * started with startActivityForResult on the Activity. The title defaults to 签字 when missing
     * or empty. The map must be non-null.
     */
    private void signatureAssessmentForResult(Map<String, String> data, JSCallback callback) {
        assessmentSignatureCallback = callback;
        Postcard postcard = ARouter.getInstance().build("/task/signature");
        LogisticsCenter.completion(postcard);
        Class<?> signatureClass = postcard.getDestination();
        String title = data.get("extra_title");
        if (TextUtils.isEmpty(title)) {
            title = "签字";
        }
        Context context = mWXSDKInstance.getContext();
        Intent intentSignature = new Intent(context, signatureClass);
        intentSignature.putExtra("extra_title", title);
        intentSignature.putExtra("selfCount", true);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intentSignature, REQUEST_CODE_ASSESSMENT_SIGNATURE);
        }
    }

    /**
     * Offers two choices: position 0 starts the photo flow and 1 the video flow; any other
     * position does nothing. Neither a back press nor a touch outside dismisses the dialog, and it
     * is not shown when the activity is finishing.
     */
    private void selectAssessmentMediaForResult(Map<String, String> data, JSCallback callback) {
        List<String> operations = new ArrayList<>(3);
        operations.add("拍照");
        operations.add("录像");

        SelectDialog.SelectDialogListener mActionListener = (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    selectAssessmentMediaForResultPhoto(data, callback);
                    break;
                case 1:
                    selectAssessmentMediaForResultVideo(data, callback);
                    break;
            }
        };

        Context context = mWXSDKInstance.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            SelectDialog dg = new SelectDialog<>(activity, R.style.transparentFrameWindowStyle, mActionListener, null, operations, "请选择");
            dg.setCanceledOnTouchOutside(false);
            dg.setCancelable(false);
            if (!activity.isFinishing()) {
                dg.show();
            }
        }
    }

    private void selectAssessmentMediaForResultAlbum(Map<String, String> data, JSCallback callback) {

    }

    private void selectAssessmentMediaForResultPhoto(Map<String, String> data, JSCallback callback) {
        // The callback is stored before the camera starts. An exception from TakePictureUtil is
        // only printed, so JS then gets no reply.
        assessmentMediaPhotoCallback = callback;
        try {
            Context context = mWXSDKInstance.getContext();
            if (context instanceof Activity) {
                TakePictureUtil.dispatchTakePictureIntent((Activity) context,
                        REQUEST_CODE_ASSESSMENT_PHOTO, () -> {
                            // 创建拍照输出文件
                            currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(context);
                            return currentImageFile;
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectAssessmentMediaForResultVideo(Map<String, String> data, JSCallback callback) {
        // VideoCaptureActivity is expected to return the recorded file under the filePath extra,
        // which the video branch of onActivityResult reads.
        assessmentMediaVideoCallback = callback;
        Intent intent = new Intent(mWXSDKInstance.getContext(), VideoCaptureActivity.class);
        intent.putExtra("media_tag", "assessment");

        Context context = mWXSDKInstance.getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_ASSESSMENT_VIDEO);
        }
    }

    /**
     * Requires a non-null map because of the embed lookup. The capture class is resolved from the
     * ARouter path so that an explicit Intent can carry the addAssessment scan mode.
     */
    private void addAssessmentForResult(Map<String, String> data, JSCallback callback) {
        addAssessmentCallback = callback;
        Postcard postcard = ARouter.getInstance().build("/task/capture");
        LogisticsCenter.completion(postcard);
        Class<?> zxingClass = postcard.getDestination();
        Intent intentAddTask = new Intent(mWXSDKInstance.getContext(), zxingClass);
        intentAddTask.putExtra("zxingType", "addAssessment");
        // parseBoolean treats a missing or non-"true" value as false. An embedded page starts the
        // scan through the assessment list fragment.
        boolean isEmbed = Boolean.parseBoolean(data.get("embed"));
        if (isEmbed) {
            // For an embedded page, the intent and request code are handed to
            // WXPageFragment.startForResult with the assessment list page type, instead of this
            // activity starting it.
            WXPageFragment.startForResult(WXPageFragment.PAGE_TYPE_ASSESSMENT_LIST, intentAddTask, REQUEST_CODE_ASSESSMENT_ADD);
        } else {
            Context context = mWXSDKInstance.getContext();
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intentAddTask, REQUEST_CODE_ASSESSMENT_ADD);
            }
        }
    }

    /**
     * Starts the plot picker only when plotId is present and numeric. A null map, a missing plotId
     * or a non-numeric one starts nothing, and the stored callback gets no reply. plotName may be
     * null. The picker receives the PlotDTO as currentLift and the id as currentPlotId.
     */
    private void selectPlotForResult(Map<String, String> data, JSCallback callback) {
        selectPlotCallBack = callback;

        Postcard postcard = ARouter.getInstance().build("/alarm/select_plot");
        LogisticsCenter.completion(postcard);
        Class<?> selectPlotClass = postcard.getDestination();
        PlotDTO currentPlot = new PlotDTO();
        if (data != null) {
            String plotName = data.get("plotName");
            currentPlot.setPlotName(plotName);

            String plotIdStrValue = data.get("plotId");
            if (plotIdStrValue != null) {
                try {
                    int plotId = Integer.parseInt(plotIdStrValue);
                    currentPlot.setPlotId(plotId);
                    Intent intentSelectPlot = new Intent(mWXSDKInstance.getContext(), selectPlotClass);
                    intentSelectPlot.putExtra("currentLift", currentPlot);
                    intentSelectPlot.putExtra("currentPlotId", plotId);
                    Context context = mWXSDKInstance.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intentSelectPlot, REQUEST_CODE_PLOT_SELECT);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Request codes matched in onActivityResult. They must stay distinct from each other, and any
     * other result arriving with one of these values would be handled here as the module's own.
     */
    private static final int REQUEST_CODE_PLOT_SELECT = 1111;

    private static final int REQUEST_CODE_ASSESSMENT_ADD = 2000;
    private static final int REQUEST_CODE_ASSESSMENT_PHOTO = 2010;
    private static final int REQUEST_CODE_ASSESSMENT_VIDEO = 2020;
    private static final int REQUEST_CODE_ASSESSMENT_SIGNATURE = 2030;

    private static final int REQUEST_CODE_ANNUAL_INSPECTION_DEPARTMENT_MULTI_SELECT = 3010;
    private static final int REQUEST_CODE_ANNUAL_INSPECTION_ADD = 3020;

    private static final int REQUEST_CODE_URGENT_REPAIR_FINISH_SIGN = 4010;

    private static final int REQUEST_CODE_PATROL_INSPECT_ADD = 5010;

    private static final int REQUEST_CODE_MAINTENANCE_ADD = 6010;

    /**
     * Set in selectPlotForResult and read in the plot branch of onActivityResult. The callback
     * fields below pair with their request codes in the same way.
     */
    private JSCallback selectPlotCallBack;

    private JSCallback addAssessmentCallback;
    private JSCallback assessmentMediaPhotoCallback;
    private JSCallback assessmentMediaVideoCallback;

    /**
     * Output file of the latest camera request, written by the supplier in
     * selectAssessmentMediaForResultPhoto.
     */
    private File currentImageFile;

    /**
     * Formats the current time down to milliseconds for cache file names: eight date digits, an
     * underscore, then hours, minutes, seconds and three millisecond digits.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    private JSCallback assessmentSignatureCallback;

    private JSCallback annualInspectionDepartmentMultiSelectCallback;

    private JSCallback urgentRepairFinishSignCallback;

    private JSCallback patrolInspectAddCallback;

    /**
     * Each branch acts only on RESULT_OK, and most also need a non-null result intent. A cancelled
     * or empty result sends nothing back to JS.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PLOT_SELECT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        Map<String, Object> assessmentAddResult = new HashMap<>();
                        // plotId defaults to -1 when the extra is missing. The reply is a JSON
                        // object such as {"plotId":5,"plotName":"A"}. Any exception, including one
                        // from a missing callback, is only printed.
                        int currentPlotId = data.getIntExtra("plotId", -1);
                        String plotName = data.getStringExtra("plotName");
                        assessmentAddResult.put("plotId", currentPlotId);
                        assessmentAddResult.put("plotName", plotName);
                        selectPlotCallBack.invoke(JsonUtil.toJson(assessmentAddResult));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE_ASSESSMENT_ADD:
                // The scanned text is wrapped with errorCode 0 and message success. An empty scan
                // sends no reply.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String scanResult = data.getStringExtra("ZXING_RESULT");
                    if (!TextUtils.isEmpty(scanResult)) {
                        AssessmentAddResp assessmentAddResp = new AssessmentAddResp();
                        assessmentAddResp.setErrorCode(0);
                        assessmentAddResp.setErrorMessage("success");
                        assessmentAddResp.setData(scanResult);

                        addAssessmentCallback.invoke(JsonUtil.toJson(assessmentAddResp));
                    }
                }
                break;
            case REQUEST_CODE_ASSESSMENT_PHOTO:
                // 拍照
                if (resultCode == Activity.RESULT_OK && currentImageFile != null) {
                    // The camera writes to the supplied file, so this branch tests
                    // currentImageFile rather than the result intent, which may be null. The photo
                    // is added to the gallery before the resize and upload.
                    TakePictureUtil.galleryAddPicIfNeed(mWXSDKInstance.getContext(), currentImageFile);
                    AssessmentMediaListResp resp = new AssessmentMediaListResp();
                    // subscribeOn(Schedulers.io()) runs the resize and upload on an IO thread.
                    // Results come back on the main thread, and the overlay stays up until the
                    // chain ends.
                    Observable.just(currentImageFile)
                            .map(photo -> {
                                String imageFileName = String.format("%s_assessment.jpg", pathSimpleDateFormat.format(new Date()));
                                File cacheDir = mWXSDKInstance.getContext().getCacheDir();
                                File statePublicPictureDir = new File(cacheDir, "assessment");
                                File imageFile = new File(statePublicPictureDir, imageFileName);
                                if (!statePublicPictureDir.exists()) {
                                    // mkdir makes only the assessment folder, since the cache
                                    // directory already exists.
                                    statePublicPictureDir.mkdir();
                                }
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // With inJustDecodeBounds set, this call only reads the dimensions
                                // into options and returns no bitmap. That lets the sample size be
                                // chosen before the full decode.
                                BitmapFactory.decodeFile(photo.getAbsolutePath(), options);
                                try (FileOutputStream out = new FileOutputStream(imageFile);
                                     InputStream in = new FileInputStream(photo)) {
                                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                                    int quality = 90;
                                    // ImageUtil turns those dimensions into a sample size for a
                                    // 500 by 500 target. For example, if it returns 4, a 4000 by
                                    // 3000 photo decodes at about 1000 by 750 and is then stored
                                    // as JPEG at quality 90.
                                    int inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
                                    BitmapFactory.Options options1 = new BitmapFactory.Options();
                                    options1.inSampleSize = inSampleSize;
                                    // decodeStream returns null for an unreadable file. The
                                    // compress call then throws, and the error consumer replies
                                    // with errorCode -2.
                                    Bitmap bmp = BitmapFactory.decodeStream(in, null, options1);
                                    bmp.compress(compressFormat, quality, out);
                                    bmp.recycle();
                                }
                                return imageFile;
                            })
                            .flatMap(path -> ObsHelper.getInstance().upload("assessment", path))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(d -> UnableHelper.Ins.show(mWXSDKInstance.getContext()))
                            .doFinally(UnableHelper.Ins::hide)
                            .subscribe(obsPutResult -> {
                                // The success reply is a single-item list holding the object key,
                                // the URL, type image and the fixed cloudServer value.
                                AssessmentMediaRespDataBean data1 = new AssessmentMediaRespDataBean();
                                data1.setObjectKey(obsPutResult.getObjectKey());
                                data1.setUrl(obsPutResult.getObjectUrl());
                                data1.setType("image");
                                data1.setCloudServer("huawei");
                                List<AssessmentMediaRespDataBean> imageList = Collections.singletonList(data1);
                                resp.setErrorCode(0);
                                resp.setErrorMessage("success");
                                resp.setData(imageList);
                                assessmentMediaPhotoCallback.invoke(JsonUtil.toJson(resp));
                            }, throwable -> {
                                // An error replies with errorCode -2 and the throwable's message,
                                // which may be null.
                                resp.setErrorCode(-2);
                                resp.setErrorMessage(throwable.getMessage());
                                assessmentMediaPhotoCallback.invoke(JsonUtil.toJson(resp));
                            });
                }
                break;
            case REQUEST_CODE_ASSESSMENT_VIDEO:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String videoPathLocal = data.getStringExtra("filePath");
                    if (!TextUtils.isEmpty(videoPathLocal)) {
                        AssessmentMediaListResp resp = new AssessmentMediaListResp();
                        Observable.just(videoPathLocal)
                                .map(videoPath -> {
                                    // The thumbnail uses the MINI_KIND size and is stored as JPEG
                                    // at quality 100. If the video cannot be read, the thumbnail
                                    // is null, compress throws, and the error consumer replies
                                    // with errorCode -1.
                                    Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPathLocal, MediaStore.Video.Thumbnails.MINI_KIND);
                                    String imageFileName = String.format("%s_assessment_thumb.jpg", pathSimpleDateFormat.format(new Date()));
                                    File cacheDir = mWXSDKInstance.getContext().getCacheDir();
                                    File statePublicPictureDir = new File(cacheDir, "assessment");
                                    File imageFile = new File(statePublicPictureDir, imageFileName);
                                    if (!statePublicPictureDir.exists()) {
                                        statePublicPictureDir.mkdir();
                                    }

                                    try (FileOutputStream out = new FileOutputStream(imageFile)) {
                                        videoThumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        videoThumbnail.recycle();
                                    }
                                    // The upload list puts the video first and the thumbnail
                                    // second, and the success branch reads the results in that
                                    // order.
                                    return Arrays.asList(videoPath, imageFile.getAbsolutePath());
                                })
                                .flatMap(pathList -> ObsHelper.getInstance().upload("assessment", pathList))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(d -> UnableHelper.Ins.show(mWXSDKInstance.getContext()))
                                .doFinally(UnableHelper.Ins::hide)
                                .subscribe(obsPutResultList -> {
                                    // Fewer than two results reply with errorCode -1 and a message
                                    // naming the size check.
                                    if (obsPutResultList.size() >= 2) {
                                        ObsPutResult obsPutResultVideo = obsPutResultList.get(0);
                                        ObsPutResult obsPutResultVideoThumb = obsPutResultList.get(1);
                                        AssessmentMediaRespDataBean data12 = new AssessmentMediaRespDataBean();
                                        data12.setObjectKey(obsPutResultVideo.getObjectKey());
                                        data12.setUrl(obsPutResultVideo.getObjectUrl());
                                        data12.setThumbObjectKey(obsPutResultVideoThumb.getObjectKey());
                                        data12.setThumbUrl(obsPutResultVideoThumb.getObjectUrl());
                                        data12.setType("video");
                                        data12.setCloudServer("huawei");
                                        List<AssessmentMediaRespDataBean> videoList = Collections.singletonList(data12);
                                        resp.setErrorCode(0);
                                        resp.setErrorMessage("success");
                                        resp.setData(videoList);
                                        assessmentMediaVideoCallback.invoke(JsonUtil.toJson(resp));
                                    } else {
                                        resp.setErrorCode(-1);
                                        resp.setErrorMessage("obsPutResultList.size < 2");
                                        assessmentMediaVideoCallback.invoke(JsonUtil.toJson(resp));
                                    }
                                }, throwable -> {
                                    resp.setErrorCode(-1);
                                    resp.setErrorMessage(throwable.getMessage());
                                    assessmentMediaVideoCallback.invoke(JsonUtil.toJson(resp));
                                });
                    }
                }
                break;
            case REQUEST_CODE_ASSESSMENT_SIGNATURE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("signaturePath");
                    if (!TextUtils.isEmpty(filePath)) {
                        // A signature that is already a network path is reported as is. A local
                        // file is first uploaded under assessment_sign and its object URL
                        // reported. An upload failure replies with errorCode -1.
                        if (FileUtil.isNetPath(filePath)) {
                            // 已是网络地址，无需上传
                            assessmentSignature(filePath);
                        } else {
                            AssessmentMediaResp resp = new AssessmentMediaResp();
                            ObsHelper.getInstance().upload("assessment_sign", filePath)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(d -> UnableHelper.Ins.show(mWXSDKInstance.getContext()))
                                    .doFinally(() -> UnableHelper.Ins.hide())
                                    .subscribe(obsPutResult -> {
                                        assessmentSignature(obsPutResult.getObjectUrl());
                                    }, throwable -> {
                                        resp.setErrorCode(-1);
                                        resp.setErrorMessage(throwable.getMessage());
                                        assessmentSignatureCallback.invoke(JsonUtil.toJson(resp));
                                    });
                        }
                    }
                }
                break;
            case REQUEST_CODE_ANNUAL_INSPECTION_DEPARTMENT_MULTI_SELECT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The returned beans are serialized to a JSON array; a null list sends no
                    // reply.
                    ArrayList<DepartmentTreeItemWeexBean> beanList = data.getParcelableArrayListExtra("beans");
                    if (beanList != null) {
                        annualInspectionDepartmentMultiSelectCallback.invoke(JsonUtil.toJson(beanList));
                    }
                }
                break;
            case REQUEST_CODE_ANNUAL_INSPECTION_ADD:
                // 年检添加
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String scanResult = data.getStringExtra("ZXING_RESULT");
                    // The scan text may be null or empty and is passed on unchecked.
                    onGetAnnualInspectRegisterCode(scanResult);
                }
                break;
            case REQUEST_CODE_URGENT_REPAIR_FINISH_SIGN:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("signaturePath");
                    if (!TextUtils.isEmpty(filePath)) {
                        if (FileUtil.isNetPath(filePath)) {
                            // 已是网络地址，无需上传
                            urgentRepairFinishSign(filePath);
                        } else {
                            AssessmentMediaResp resp = new AssessmentMediaResp();
                            ObsHelper.getInstance().upload("urgent_repair_finish_sign", filePath)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(d -> UnableHelper.Ins.show(mWXSDKInstance.getContext()))
                                    .doFinally(() -> UnableHelper.Ins.hide())
                                    .subscribe(obsPutResult -> {
                                        urgentRepairFinishSign(obsPutResult.getObjectUrl());
                                    }, throwable -> {
                                        resp.setErrorCode(-1);
                                        resp.setErrorMessage(throwable.getMessage());
                                        urgentRepairFinishSignCallback.invoke(JsonUtil.toJson(resp));
                                    });
                        }
                    }
                }
                break;

            case REQUEST_CODE_PATROL_INSPECT_ADD:
                // 巡检任务添加任务
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String scanResult = data.getStringExtra("ZXING_RESULT");
                    // Scans go to the one-argument lookup, so no plan order number is compared.
                    onGetPatrolInspectRegisterCode(scanResult);
                }
                break;

            case REQUEST_CODE_MAINTENANCE_ADD:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String scanResult = data.getStringExtra("ZXING_RESULT");
                    onGetAddTaskRegisterCode(scanResult);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The object key is the last segment after splitting on /, for example abc.png from
     * .../sign/abc.png. String.split drops trailing empty parts, so a path ending in / yields the
     * segment before it. cloudServer is set after setData on the same bean, so it still appears in
     * the JSON.
     */
    private void assessmentSignature(String path) {
        AssessmentMediaResp resp = new AssessmentMediaResp();
        AssessmentMediaRespDataBean data1 = new AssessmentMediaRespDataBean();
        String[] split = path.split("/");
        data1.setObjectKey(split[split.length - 1]);
        data1.setUrl(path);
        data1.setType("image");
        resp.setErrorCode(0);
        resp.setErrorMessage("success");
        resp.setData(data1);
        data1.setCloudServer("huawei");
        assessmentSignatureCallback.invoke(JsonUtil.toJson(resp));
    }

    /**
     * Same reply shape as assessmentSignature, sent to the urgent repair signature callback
     * instead.
     */
    private void urgentRepairFinishSign(String path) {
        AssessmentMediaResp resp = new AssessmentMediaResp();
        AssessmentMediaRespDataBean data1 = new AssessmentMediaRespDataBean();
        String[] split = path.split("/");
        data1.setObjectKey(split[split.length - 1]);
        data1.setUrl(path);
        data1.setType("image");
        resp.setErrorCode(0);
        resp.setErrorMessage("success");
        resp.setData(data1);
        data1.setCloudServer("huawei");
        urgentRepairFinishSignCallback.invoke(JsonUtil.toJson(resp));
    }

    /**
     * 服务端任务添加 - 扫码结果
     */
    private void onGetAddTaskRegisterCode(String registerCode) {
        // Forwards the scan text straight to requestAddTask, unchecked.
        requestAddTask(registerCode);
    }

    /**
     * A missing WB_TASK_ADD permission shows a toast. Otherwise MaintenanceUtil.requestAddTask
     * receives null, 0 and false as given, and the data of its returned message opens through
     * onClickWeibaoItem.
     */
    private void requestAddTask(String registerCode) {
        if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
            Context context = mWXSDKInstance.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                MaintenanceUtil.requestAddTask(activity, registerCode, null, 0, false, msg -> {
                    // 跳转到保养页面
                    ICommonOrderClickHelp commonOrderClickHelp =
                            ARouter.getInstance().navigation(ICommonOrderClickHelp.class);
                    commonOrderClickHelp.onClickWeibaoItem(activity, msg.getData(), false);
                });
            }
        } else {
            String tip = "您没有权限添加任务";
            Log.e(TAG, tip);
            Toast.makeText(mWXSDKInstance.getContext(), tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 年检扫码
     */
    private void onGetAnnualInspectRegisterCode(String scanResult) {
        // The response bean is not read; success alone opens the yearly inspection Weex page, with
        // the raw scan text as the registerCode query, not URL-encoded. For example, scan ABC
        // gives the Weex base URL plus
        // /wb/page/yearlyInspection/liftYearlyInspection.js?registerCode=ABC. A failure shows its
        // message in a toast.
        Context context = mWXSDKInstance.getContext();
        ServerManagerV2.INS.getBullService()
                .qrAnnual(scanResult)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(context))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(bean -> {
                    String url = MyApp.getInstance().getRetrofitConfig().getWeexUrl() +
                            "/wb/page/yearlyInspection/liftYearlyInspection.js";
                    // WEEX: 年检
                    Intent intent = new Intent(context, WXPageActivity.class);
                    intent.setData(Uri.parse(String.format("%s?registerCode=%s", url, scanResult)));
                    context.startActivity(intent);
                }, throwable -> {
                    Toast.makeText(context, String.format("扫码年检失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "扫码年检失败", throwable);
                });
    }

    /**
     * 巡检 - 扫码结果
     */
    private void onGetPatrolInspectRegisterCode(String registerCode) {
        // Needs a cached login; without one nothing happens and the patrol callback is not
        // invoked. The local inspection table is queried by user id, register code and unit id.
        LoginUsingPOSTResponse userInfo = LocalCache.getAuthResponse();
        if (userInfo != null) {
            Context context = mWXSDKInstance.getContext();
            MaintDaoAccess.getInstance().getDb().inspectDao()
                    .getOrderByKeys(userInfo.getUserId(), registerCode, userInfo.getUnitId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(context))
                    .doFinally(() -> {
                        // Runs on success, on error and on disposal, so the JS callback, when one
                        // was set, receives the scanned code, even when the lookup falls through
                        // to the network request.
                        UnableHelper.Ins.hide();
                        if (patrolInspectAddCallback != null) {
                            patrolInspectAddCallback.invoke(registerCode);
                        }
                    })
                    .subscribe(order -> {
                        // An end time of 0 or less opens the order as editable. Any positive end
                        // time opens the read-only summary.
                        if (order.getEndTime() <= 0) {
                            // 可执行
                            ARouter.getInstance()
                                    .build("/task/patrol_inspect_order")
                                    .withParcelable("order", PatrolInspectOrderConvertUtil.orderEntityToBean(order))
                                    .withBoolean("editable", true)
                                    .withBoolean("online", false)
                                    .navigation(context);
                        } else {
                            ARouter.getInstance()
                                    .build("/task/patrol_inspect_order_summary")
                                    .withParcelable("order", PatrolInspectOrderConvertUtil.orderEntityToBean(order))
                                    .withBoolean("online", false)
                                    .navigation(context);
                        }
                    }, throwable -> {
                        Log.e(TAG, "缓存获取巡检单失败", throwable);
                        // Any error from the local lookup, whatever its cause, falls back to the
                        // server with no plan order number.
                        requestInspectContent(registerCode, null);
                    });
        }
    }

    /**
     * 巡检 - 扫码结果
     */
    private void onGetPatrolInspectRegisterCode(String registerCode, String planOrderNo) {
        // Returns at once for a null plan order number; goPage only calls this overload when
        // orderNo is present. Otherwise it repeats the one-argument lookup, adding the plan check
        // below.
        if (planOrderNo == null) {
            return;
        }
        LoginUsingPOSTResponse userInfo = LocalCache.getAuthResponse();
        if (userInfo != null) {
            Context context = mWXSDKInstance.getContext();
            MaintDaoAccess.getInstance().getDb().inspectDao()
                    .getOrderByKeys(userInfo.getUserId(), registerCode, userInfo.getUnitId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(context))
                    .doFinally(() -> {
                        UnableHelper.Ins.hide();
                        if (patrolInspectAddCallback != null) {
                            patrolInspectAddCallback.invoke(registerCode);
                        }
                    })
                    .subscribe(order -> {
                        if (order.getEndTime() <= 0) {
                            // 可执行
                            // 判断巡检单号 - 指派与执行的不统一则不可执行
                            if (!planOrderNo.equals(order.getPlanOrderNo())) {
                                DialogUtil.show(context, "当前电梯存在执行中巡检单，请完成当前巡检单后再执行新巡检计划。",
                                        "去执行", v -> {
                                            ARouter.getInstance()
                                                    .build("/task/patrol_inspect_order")
                                                    .withParcelable("order", PatrolInspectOrderConvertUtil.orderEntityToBean(order))
                                                    .withBoolean("editable", true)
                                                    .withBoolean("online", false)
                                                    .navigation(context);
                                        }   , null);
                            } else {
                                ARouter.getInstance()
                                        .build("/task/patrol_inspect_order")
                                        .withParcelable("order", PatrolInspectOrderConvertUtil.orderEntityToBean(order))
                                        .withBoolean("editable", true)
                                        .withBoolean("online", false)
                                        .navigation(context);
                            }
                        } else {
                            ARouter.getInstance()
                                    .build("/task/patrol_inspect_order_summary")
                                    .withParcelable("order", PatrolInspectOrderConvertUtil.orderEntityToBean(order))
                                    .withBoolean("online", false)
                                    .navigation(context);
                        }
                    }, throwable -> {
                        Log.e(TAG, "缓存获取巡检单失败", throwable);
                        // The fallback keeps the plan order number, and requestInspectContent
                        // stores it on the task it receives.
                        requestInspectContent(registerCode, planOrderNo);
                    });
        }
    }

    /**
     * Fetches the inspection task from the server, sets the plan order number on it (null on the
     * scan path), and opens the start page. A failure shows its message in a toast.
     */
    private void requestInspectContent(String registerCode, String planOrderNo) {
        Context context = mWXSDKInstance.getContext();
        ServerManagerV2.INS.getBullService()
                .getInspectContent(registerCode, planOrderNo)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(context))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(task -> {
                    task.setPlanOrderNo(planOrderNo);
                    ARouter.getInstance()
                            .build("/task/patrol_inspect_order_start")
                            .withParcelable("order", task)
                            .navigation(context);
                }, throwable -> {
                    Log.e(TAG, "获取巡检任务失败", throwable);
                    Toast.makeText(context, String.format("获取巡检任务失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 跳转到消息子项
     */
    private void goPageMessageItem(Context context, Map<String, String> data) {
        // Needs a non-empty msgType and a parsed notice. The message goes to the
        // IAppMessageHandler found through ARouter, with the source text 外部通知 and 202 passed as
        // given. A missing handler does nothing.
        NoticeMessage message = convertToNoticeMessage(data);
        if (message != null) {
            String msgType = message.getMsgType();
            if (TextUtils.isEmpty(msgType)) {
                // 未定义的消息类型
                Toast.makeText(context, "未定义的消息类型", Toast.LENGTH_SHORT).show();
            } else {
                if (message.getNotice() != null) {
                    IAppMessageHandler handler = ARouter.getInstance().navigation(IAppMessageHandler.class);
                    if (handler != null) {
                        handler.handleMessage(mWXSDKInstance.getContext(), msgType, message.getNotice(), "外部通知", 202);
                    }
                } else {
                    Toast.makeText(context, "消息通知为空", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(context, "消息为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A missing messageId becomes 0, a non-numeric one stays -1, and "15" becomes 15. The map must
     * be non-null.
     */
    private NoticeMessage convertToNoticeMessage(Map<String, String> data) {
        String messageId = data.get("messageId");
        String msgType = data.get("msgType");
        String title = data.get("title");
        String overview = data.get("overview");
        String notice = data.get("notice");
        String state = data.get("state");
        String createTime = data.get("createTime");

        NoticeMessage message = new NoticeMessage();
        int id = -1;
        if (messageId == null) {
            id = 0;
        } else {
            try {
                id = Integer.parseInt(messageId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        message.setMessageId(id);
        message.setMsgType(msgType);
        message.setTitle(title);
        message.setOverview(overview);
        try {
            // A notice that fails to parse is left null, so goPageMessageItem shows its
            // empty-notice toast. An empty taskTypeName is filled in from the title.
            Notice innerNotice = JsonUtil.fromJson(notice, Notice.class);
            if (innerNotice != null && TextUtils.isEmpty(innerNotice.getTaskTypeName())) {
                innerNotice.setTaskTypeName(title);
            }
            message.setNotice(innerNotice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        message.setState(state);
        message.setCreateTime(createTime);
        return message;
    }

    /**
     * WB_TASK opens the home workspace tab, and any other non-empty value opens the person info
     * page. An empty value or a null map shows a toast.
     */
    private void goPagePointCenterTask(Map<String, String> data, Context context) {
        if (data != null) {
            String taskSkipValue = data.get("skipResource");
            if (TextUtils.isEmpty(taskSkipValue)) {
                Toast.makeText(context, "跳转页面为空", Toast.LENGTH_SHORT).show();
            } else {
                switch (taskSkipValue){
                    case "WB_TASK":
                        // 工作界面
                        ARouter.getInstance()
                                .build("/main/home")
                                .withString("change_main_tab", "workspace")
                                .navigation();
                        break;
                    default:
                        ARouter.getInstance()
                                .build("/mine/person_info")
                                .navigation();
                        break;
                }
            }
        } else {
            Toast.makeText(context, "数据为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void goPagePointCenterMarket(Context context) {
        // The mall address is fetched only after requestMyInfo confirms the user is verified.
        requestMyInfo(context, () -> {
            // 验证成功
            requestPointsMallAddress(context);
        });
    }

    /**
     * Without the WB_MINE_INFO permission URL it only shows a toast. Otherwise it fetches the user
     * info and runs the callback on the main thread when getIsVerified is 1. Any other value shows
     * a dialog whose confirm button opens the verification route.
     */
    private void requestMyInfo(Context context, Runnable verifySuccessCallback) {
        String myInfoUrl = "WB_MINE_INFO";
        String url = UserPermissionUtil.getUrl(myInfoUrl);
        if (TextUtils.isEmpty(url)){
            String tip = "您没有权限获取我的信息";
            Log.e(TAG, tip);
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        } else {
            ServerManagerV2.INS.getUserService()
                    .authUserInfo(url)
                    .flatMap(new FlatMapFunction<UserMyInfo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userMyInfo -> {
                        if (userMyInfo.getIsVerified() == 1) {
                            // 已实名认证
                            verifySuccessCallback.run();
                        } else {
                            CommonDialog dialog = new CommonDialog(context,
                                    "抱歉，您还未实名认证，无法继续进行操作，可以取消，或者去认证?",
                                    "去认证", "取消", v -> ARouter.getInstance().build("/mine/point_center/auth").navigation(), null);
                            dialog.show();
                        }
                    }, throwable -> {
                        Log.e(TAG, "获取我的信息异常", throwable);
                        Toast.makeText(context, "获取我的信息异常", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * 积分提现
     */
    private void goPagePointCenterWithdraw(Context context) {
        // Same verification gate as the mall, after which it opens the withdrawal page.
        requestMyInfo(context, () -> ARouter.getInstance()
                .build("/mine/point_center/withdraw")
                .navigation(context));
    }

    /**
     * The mall endpoint is the resource URL of the WB_MINE_POINT_WITHDRAW permission; an empty one
     * shows a toast. An empty address from the server also shows a toast; otherwise the in-app
     * browser opens the address under browser_url.
     */
    private void requestPointsMallAddress(Context context) {
        String pointString = "WB_MINE_POINT_WITHDRAW";
        String resourceUrl = UserPermissionUtil.getPermission(pointString).getAttributes().getResourceUrl();
        if (TextUtils.isEmpty(resourceUrl)) {
            Toast.makeText(context, "积分商城url为空", Toast.LENGTH_SHORT).show();
        } else {
            ServerManagerV2.INS.getUserService()
                    .pointsMallAddress(resourceUrl)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(address -> {
                        if (TextUtils.isEmpty(address)) {
                            Toast.makeText(context, "获取服务端积分商城url为空", Toast.LENGTH_SHORT).show();
                        } else {
                            // 跳转积分商城
                            Intent intent1 = new Intent(context, WeixiaobaoBrowserActivity_OriginalWebkit.class);
                            intent1.putExtra("browser_url", address);
                            context.startActivity(intent1);
                        }

                    }, throwable -> {
                        Log.e(TAG, "获取服务端积分商城url失败", throwable);
                        Toast.makeText(context, "获取服务端积分商城url失败", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * A new LiftVideoRouterImpl is created for each call, with null passed as its second argument.
     */
    private void gotoRealMonitor(Context context, String registerCode) {
        new LiftVideoRouterImpl().gotoRealMonitor(context, null, registerCode);
    }

    private void gotoPlayBackVideo(Context context, String alarmNo, String recordeTime) {
        new LiftVideoRouterImpl().gotoPlayBackVideo(context, null, alarmNo, recordeTime);
    }

    /**
     * Single-method contract through which a JSCallback can be handed to another object.
     */
    public interface WeexNavigatorModuleCallbackListener {

        void setCallback(JSCallback callback);
    }
}
