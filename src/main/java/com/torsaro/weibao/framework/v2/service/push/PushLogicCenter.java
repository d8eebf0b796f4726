/*
 * Routes push messages to the rest of the app: each one is a JSON string whose msgType selects
 * which local broadcasts, system notifications and alert screens are produced. handlePushMessage
 * parses the type, sends one generic broadcast, then runs the actions for that type; the private
 * helpers each send one broadcast or open one alert. Alert helpers open a screen while the app is
 * in the foreground and otherwise fall back to a broadcast, or to nothing. The class also rebuilds
 * the payload of an offline push from a launch intent, and looks up a chat sender's nickname
 * before showing a chat notification. Apart from TAG it keeps no state of its own.
 */
package com.torsaro.weibao.framework.v2.service.push;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivanor.lib_im.PushLifeCallback;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.utils.IMFunc;
import com.torsaro.weibao.framework.v2.service.notification.NotificationHelper;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.app_manage.App_QueueActivity_TargetActivityMiss;
import com.torsaro.weibao.lib_base.utils.yunba.MessagePushEntity;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.YunBaMsg;
import com.torsaro.weibao.lib_network.user.response.YunbaAccountOfflineMsg;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.service.model.Message;
import com.torsaro.weibao.module_task.video.Task_Activity_Rescue_Summary_Progress;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * ARouter path under which this push provider is registered, so callers can obtain it by route
 * instead of by class.
 */
@Route(path = "/main/service_push_logic_center")
public class PushLogicCenter implements IPushProvider {

    private static final String TAG = "PushLogicCenter";

    /**
     * 处理推送消息
     */
    @Override
    public void handlePushMessage(String message) {
        // Every exception thrown below, such as a JSON parse error or a null field read from the
        // message, reaches the catch at the end and is only logged. A bad message therefore never
        // reaches the caller.
        try {
            // 解析message
            String msgType = JsonUtil.fromJson(message, YunBaMsg.class).getMsgType();

            // 通常消息
            Intent intent = new Intent("yunba_common_msg");
            intent.putExtra("yunba_msg", message);
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);

            // Types with no case in the switch do nothing there. The Unknown value gets its own
            // handling after the switch.
            NoticeConstants noticeConstants = NoticeConstants.get(msgType);
            switch (noticeConstants) {
                case A1001: {
                    // 用户权限变更
                    Intent intent1 = new Intent("yunba_permission_change");
                    intent1.putExtra("yunba_msg", message);
                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
                }
                break;
                case D1001: {
                    // 强制处理逻辑
                    YunbaAccountOfflineMsg yunbaAccountOfflineMsg = JsonUtil.fromJson(message,
                            YunbaAccountOfflineMsg.class);

                    // 判断非本账号所在设备掉线情况
                    String localMsgId = LocalCache.getMsgId();
                    String remoteMsgId = yunbaAccountOfflineMsg.getMsgId();
                    // Equal ids mean the offline notice belongs to this device's own session, so
                    // nothing is sent. Only a differing id is treated as the account being forced
                    // offline here.
                    if (!remoteMsgId.equals(localMsgId)) {
                        // 被挤下线
                        Intent intent1 = new Intent("yunba_force_offline");
                        intent1.putExtra("yunba_msg", message);
                        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
                    }
                }
                break;
                case W1001: {
                    // 救援的维保人员位置消息(云巴)
                    // 救援进展页已打开时，发广播刷新轨迹数据
                    // 否则请求删除救援轨迹订阅
                    if (AppActivityManager.INSTANCE.isContainActivityType(Task_Activity_Rescue_Summary_Progress.class)) {
                        Intent intent1 = new Intent();
                        intent1.setAction("intent_trace_data");
                        intent1.putExtra("trace_date", message);
                        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
                    } else {
                        LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                        if (authResponse != null) {
                            String userCode = authResponse.getUserCode();
                            if (!TextUtils.isEmpty(userCode) && !TextUtils.isEmpty(message)) {
                                // The inner catch keeps a malformed track message to a single log
                                // line for this branch, instead of reaching the outer handler.
                                try {
                                    Message trackMessageEntity = JsonUtil.fromJson(message, Message.class);
                                    String errorNo = trackMessageEntity.getContent().getErrorNo();
                                    if (!TextUtils.isEmpty(errorNo)) {
                                        // Runs only when a cached login exists and both userCode
                                        // and errorNo are non-empty.
                                        requestDeleteTract(userCode, errorNo);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "请求删除救援轨迹订阅失败.msg error", e);
                                }
                            }
                        }
                    }
                }
                break;
                // Z1009 is the only type that also refreshes the maintenance plan list.
                case Z1009:
                    sendUpdateMaintenanceBroadcast();
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                // Z1012 shows the common alert before the main panel refresh and the notification.
                case Z1012:
                    // 专用单位更换维保人
                    showCommonAlert(message);
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                // These types only produce a notification; no screen is asked to refresh.
                case WBWJS001:
                case WBTX001:
                case WBTX002:
                case WBTX003:
                case Z1015:
                case E1001:
                    showNotification(message);
                    break;
                // For every type in this group the main panel is refreshed and a notification is
                // shown, with no type-specific work.
                case G1001:
                case G1002:
                case G1003:
                case G1004:
                case G1005:
                case G1006:
                case G1007:
                case G1010:
                case G1011:
                case G1012:
                case G1013:
                case G1015:
                case F1001:
                case F1003:
                case Z1001:
                case Z1002:
                case Z1003:
                case Z1004:
                case Z1005:
                case Z1006:
                case Z1007:
                case Z1010:
                case Z1011:
                case Z1013:
                case Z1014:
                case Q1001:
                case Q1002:
                case Q1003:
                case J1005:
                case J1006:
                case Y1001:
                case G1027:
                case G1028:
                case G1033:
                case G1035:
                case G1036:
                case G1037:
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
                case G6022:
                case G6023:
                case G6024:
                case G6025:
                case G6026:
                case G1039:
                case G1040:
                case G1041:
                case G1042:
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                // The progress page gets the message first. The notice status then decides whether
                // the close alert is shown. Example: J1001 with status Rescued while the app is in
                // the background: showRescueCloseAlert reaches its type switch, J1001 matches none
                // of its cases, and no alert or broadcast results. Only the progress, main panel
                // and notification steps take effect.
                case J1001:
                    //发送进展activity更新界面数据
                    sendRescueProgresBroadcast(message);
                    YunBaNotice notice = JsonUtil.fromJson(message, YunBaNotice.class);
                    LiftRescueState liftRescueState = LiftRescueState.convertFrom(notice.getNotice().getStatus());
                    // Statuses other than Rescued, Closed and NoPerson skip the alert, but the
                    // main refresh and notification below still run.
                    switch (liftRescueState) {
                        case Rescued:
                        case Closed:
                            showRescueCloseAlert(message);
                            break;
                        // 无人打开  需tip提醒
                        case NoPerson:
                            showRescueCloseAlert(message);
                            break;
                    }
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                // Cancellation: the close alert is always attempted, then the cancelled broadcast
                // carries the task id, then the report-end broadcast.
                case J1002:
                case J1018:
                    sendRescueProgresBroadcast(message);
                    showRescueCloseAlert(message);
                    //发送取消救援的广播
                    sendRescueCancelBroadcast(message);
                    sendRescueEndBroadcast();
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                case J1003:
                case J1014:
                    sendRescueProgresBroadcast(message);
                    // The notice's hide flag suppresses only the alert. The closed, end, main and
                    // notification broadcasts are sent either way.
                    boolean isHide = JsonUtil.fromJson(message, YunBaNotice.class).getNotice().isHide();
                    if (!isHide) {
                        showRescueCloseAlert(message);
                    }
                    sendRescueCloseBroadcast(message);
                    sendRescueEndBroadcast();
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                // Like J1003/J1014, but the close alert is always attempted.
                case J1015:
                case J1021:
                case J1022:
                case J1016:
                    sendRescueProgresBroadcast(message);
                    showRescueCloseAlert(message);
                    sendRescueCloseBroadcast(message);
                    sendRescueEndBroadcast();
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                // J1017 sends the manager-acceptance broadcast and does not touch the rescue
                // progress page.
                case J1017:
                    sendAcceptByManagerBroadcast(message);
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                // Progress update only: no alert and no close or end broadcast.
                case J1004:
                case J1013:
                    sendRescueProgresBroadcast(message);
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
                // The address-changed alert appears only in the foreground. In the background this
                // type yields just the main refresh and the notification.
                case C1001:
                    showRescueAddressChangedAlert(message);
                    sendUpdateMainBroadcast();
                    showNotification(message);
                    break;
            }
            // Unknown types: OA1001 gets a notification plus a tab-change broadcast carrying the
            // value 4 under KEY_ACTION_COUNT. XJ1001 and WBQZ001 get only a notification. Any
            // other unknown type produces nothing beyond the generic broadcast.
            if (noticeConstants == NoticeConstants.Unknown) {
                //消息头不存在就是库中没有维护的信息
                if (msgType != null && msgType.equals("OA1001")) {
                    //审批 OA1001
                    showNotification(message);
                    //更新审批列表
                    Intent intent1 = new Intent("ACTION_CHANGE_TAB");
                    intent1.putExtra("KEY_ACTION_COUNT", 4);
                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
                } else if (msgType != null && (msgType.equals("XJ1001") || msgType.equals("WBQZ001"))) {
                    //巡检：XJ1001   签章：WBQZ001
                    showNotification(message);
                }
            }
        } catch (Exception e) {
            // Logs only. The message is dropped and any actions already sent for it stay sent.
            Log.e(TAG, "解析tim消息失败", e);
        }

    }

    private void requestDeleteTract(String userCode, String errorNo) {
        // Fire-and-forget request: the call runs on the IO scheduler and its result is observed on
        // the main thread. Success and failure are only logged, and nothing retries.
        ServerManagerV2.INS.getPigeonService().delTract(userCode, errorNo)
                .concatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> Log.i(TAG, "请求删除救援轨迹订阅成功"),
                        throwable -> Log.i(TAG, "请求删除救援轨迹订阅失败", throwable));
    }


    /**
     * 初始化消息推送服务
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 消除通知
     */
    @Override
    public void clearNotify() {
        // Clearing is delegated entirely to NotificationHelper.
        NotificationHelper.clearNotify();
    }

    @Override
    public void pushLogin(String userCode, String password) {
        // Push login is delegated unchanged to PushLifeCallback.
        PushLifeCallback.pushLogin(userCode, password);
    }

    @Override
    public String initOfflinePushData(Intent intent) {
        // Returns the push payload string, or null when the intent carries none.
        String ext = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // OPPO 将各字段分别放入 extras，需拼接成 JSON
            if (IMFunc.isBrandOppo()) {
                Set<String> keys = bundle.keySet();
                if (keys != null) {
                    StringBuilder dataJson = new StringBuilder();
                    dataJson.append("{");
                    for (String key : keys) {
                        if (bundle.getString(key) != null) {
                            dataJson.append("\"").append(key).append("\"").append(":");

                            if (bundle.getString(key).startsWith("{")
                                    && bundle.getString(key).endsWith("}")) {
                                dataJson.append(bundle.getString(key)).append(",");
                            } else if (bundle.getString(key).startsWith("[")
                                    && bundle.getString(key).endsWith("]")) {
                                dataJson.append(bundle.getString(key)).append(",");
                            } else {
                                dataJson.append("\"").append(bundle.getString(key)).append("\"").append(",");
                            }
                        }
                    }
                    // Drops the comma left after the last appended member before closing the
                    // object.
                    dataJson.deleteCharAt(dataJson.length() - 1).append("}");
                    ext = dataJson.toString();
                }
            } else {
                // Other brands deliver the whole payload in the single "ext" extra.
                ext = (String) bundle.get("ext");
            }
        }
        // Falls back to the click-message extra when no payload was found, including when the
        // intent has no extras bundle.
        if (TextUtils.isEmpty(ext)) {
            ext = intent.getStringExtra("bundle_push_click_msg");
        }

        // Can still be null or empty if neither source held a value.
        return ext;
    }

    /**
     * Every path below shows the chat notification once. The sender is set to the nickname when
     * one is available, otherwise to "--".
     */
    @Override
    public void handleChatMessage(MessagePushEntity entity) {
        //获取tim聊天用户信息
        String senderID = entity.getSenderID();
        ArrayList<String> list = new ArrayList<>();
        list.add(senderID);
        // The locally held profile is tried first. Only when it is null is the profile fetched
        // remotely, and the notification is then shown from the callback instead of synchronously.
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(senderID);
        if (profile == null) {
            // The list holds just the sender id, so the success branch expects exactly one profile
            // back.
            TIMFriendshipManager.getInstance().getUsersProfile(list, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int i, String s) {
                    Log.e(TAG, String.format("tim 加载用户信息失败(code, desc) = (%d, %s)", i, s));

                    entity.setSender("--");
                    NotificationHelper.showNoticeOfChatMessage(entity);
                }

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    Log.d(TAG, String.format("tim 加载用户信息成功(size = %d)", timUserProfiles.size()));

                    // Any count other than one, a null profile or an empty nickname all fall back
                    // to the "--" sender.
                    if (timUserProfiles.size() == 1) {
                        TIMUserProfile userProfile = timUserProfiles.get(0);
                        if (userProfile != null && !TextUtils.isEmpty(userProfile.getNickName())) {
                            entity.setSender(userProfile.getNickName());
                            NotificationHelper.showNoticeOfChatMessage(entity);
                        } else {
                            entity.setSender("--");
                            NotificationHelper.showNoticeOfChatMessage(entity);
                        }
                    } else {
                        Log.e(TAG, "tim 加载用户信息失败 profile is empty");

                        entity.setSender("--");
                        NotificationHelper.showNoticeOfChatMessage(entity);
                    }
                }
            });
        } else {
            // A cached profile with an empty nickname is treated like a failed lookup.
            if (!TextUtils.isEmpty(profile.getNickName())) {
                entity.setSender(profile.getNickName());
                NotificationHelper.showNoticeOfChatMessage(entity);
            } else {
                entity.setSender("--");
                NotificationHelper.showNoticeOfChatMessage(entity);
            }
        }
    }

    /**
     * 管理员接受救援
     */
    private void sendAcceptByManagerBroadcast(String message) {
        // Sent only for J1017. The raw message is the sole extra.
        Intent intent = new Intent();
        intent.setAction("intent_rescue_accept_by_manager");
        intent.putExtra("bundle_data_key1", message);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * 发送维保列表更新广播
     */
    private void sendUpdateMaintenanceBroadcast() {
        // Carries no extras; receivers only learn that the maintenance plan changed.
        Intent intent1 = new Intent();
        intent1.setAction("update_wbPlan");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
    }

    /**
     * 取消救援 发送广播
     */
    private void sendRescueCancelBroadcast(String message) {
        // The message is parsed again here just to read the task id. A parse failure propagates up
        // to handlePushMessage's catch, which skips the broadcast and every later step of that
        // message.
        Intent intent1 = new Intent();
        // The task id is added as the second extra.
        intent1.setAction("intent_rescue_task_cancelled");
        intent1.putExtra("bundle_data_key1", message);
        YunBaNotice yunBaNotice = JsonUtil.fromJson(message, YunBaNotice.class);
        intent1.putExtra("bundle_data_key2", yunBaNotice.getNotice().getTaskId());
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
    }

    /**
     * 进展界面自动关闭
     */
    private void sendRescueCloseBroadcast(String message) {
        // Same extras as the cancel broadcast but under the closed action. Used by J1003, J1014,
        // J1015, J1016, J1021 and J1022.
        Intent intent1 = new Intent();
        intent1.setAction("intent_rescue_task_closed");
        intent1.putExtra("bundle_data_key1", message);
        YunBaNotice yunBaNotice = JsonUtil.fromJson(message, YunBaNotice.class);
        intent1.putExtra("bundle_data_key2", yunBaNotice.getNotice().getTaskId());
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
    }

    /**
     * 发送救援报结
     */
    private void sendRescueEndBroadcast() {
        // The report-end signal carries no data. Every cancel and close path sends it after its
        // task-specific broadcast.
        Intent intent1 = new Intent();
        intent1.setAction("REPORT_END_FROM_YUNBA");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
    }

    /**
     * 显示消息通知
     */
    private void showNotification(String message) {
        // Shows every push-driven notification through this helper, using the raw message.
        NotificationHelper.showNoticeFromYunba(message);
    }

    /**
     * 发送主页面面板更新广播
     */
    private void sendUpdateMainBroadcast() {
        // Main panel refresh without data, sent by almost every known type.
        Intent intent1 = new Intent();
        intent1.setAction("update_main");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
    }

    /**
     * 发送更新救援进展截面数据的广播
     */
    private void sendRescueProgresBroadcast(String message) {
        // Carries the raw message so the progress screen can read the new state itself.
        Intent intent1 = new Intent();
        intent1.setAction("intent_update_rescue_progress");
        intent1.putExtra("bundle_data_key1", message);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
    }

    /**
     * 救援报结 关闭进展页面
     */
    private void showRescueCloseAlert(String message) {

        // In the foreground, the raw message is passed in a bundle to the queueing helper,
        // together with the home route and the rescue-close alert route. In the background, a
        // broadcast is sent only for the listed types, and a null msgType ends the call.
        if (AppActivityManager.INSTANCE.isAppForeground()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_data_key1", message);
            App_QueueActivity_TargetActivityMiss.INS().startActivityOrQueueByAroute("/main/home", "/global/RescueCloseAlert", bundle);
        } else {
            YunBaNotice notice = JsonUtil.fromJson(message, YunBaNotice.class);
            String msgType = notice.getMsgType();
            if (msgType == null) {
                return;
            }
            NoticeConstants noticeConstants = NoticeConstants.get(msgType);
            // J1001, J1002 and J1003 match none of these cases, so in the background they produce
            // no close broadcast from here.
            switch (noticeConstants) {
                case J1014:
                case J1015:
                case J1016:
                case J1018:
                case J1021:
                case J1022:
                    Intent intent1 = new Intent("intent_rescue_close");
                    intent1.putExtra("bundle_data_key1", message);
                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
                    break;
            }
        }
    }

    /**
     * 通用确认消息 关联底部面板消息
     */
    private void showCommonAlert(String message) {

        // The foreground opens the common alert through the same queueing helper. The background
        // sends the common-alert-close broadcast with the raw message instead.
        if (AppActivityManager.INSTANCE.isAppForeground()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_data_key1", message);
            App_QueueActivity_TargetActivityMiss.INS().startActivityOrQueueByAroute("/main/home", "/global/CommonAlert", bundle);
        } else {
            Intent intent1 = new Intent("intent_common_alert_close");
            intent1.putExtra("bundle_data_key1", message);
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
        }
    }

    private void showRescueAddressChangedAlert(String message) {
        // There is no background fallback; when the app is not in the foreground this alert is
        // simply not shown.
        if (AppActivityManager.INSTANCE.isAppForeground()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_data_key1", message);
            App_QueueActivity_TargetActivityMiss.INS().startActivityOrQueueByAroute("/main/home", "/global/RescueAddressChangedAlert", bundle);
        }
    }
}
