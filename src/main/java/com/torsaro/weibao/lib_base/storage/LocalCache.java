/*
 * Stores app settings, login state and per-order drafts through static methods. Nearly all of them
 * delegate to SharedPreferencesUtils, and the popup flags use the default MMKV instance. Keys are
 * scoped in one of four ways: by getUserGuid (a stored int), by getUserId (the guid inside the
 * cached auth response), by the user code from getUserNum, or globally with no prefix.
 * getUserInfo, getUserId and getUserNum all read the auth response that saveAuthResponse wrote
 * under the guid later given to saveUserGuid, so user-scoped reads depend on both writes. Objects
 * and lists are kept as JSON via Gson or JsonUtil, or as delimiter-joined strings.
 */
package com.torsaro.weibao.lib_base.storage;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.torsaro.weibao.lib_base.entity.LoggerConfigBean;
import com.torsaro.weibao.lib_base.entity.PropertyInfo;
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.user.inner.RegisterUserInfo;
import com.torsaro.weibao.lib_network.user.inner.Role;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.user.response.AreaInfoResponse;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocalCache {
    /**
     * Checks below compare guids with -1. getUserGuid itself defaults to 0 when nothing is stored,
     * so an unset guid passes those checks and produces keys ending in 0.
     */
    public static final int INVALID_USER_ID = -1;
    /**
     * Patterns with %d are filled by String.format with the stored guid, so auth_response_%d with
     * guid 42 becomes auth_response_42. Patterns with %d_%s also add an order number, so
     * depart_type_%d_%s becomes depart_type_42_A001.
     */
    private static final String AUTH_RESPONSE_KEY = "auth_response_%d";
    private static final String REGISTER_RESPONSE_KEY = "auth_register_%d";
    private static final String DEPART_TYPE_KEY = "depart_type_%d_%s";
    private static final String REPLACE_PART_KEY = "replace_part_%d_%s";
    private static final String ROLE_LIST_KEY = "role_list_%d";
    private static final String IS_VISITOR_LOGIN = "IS_VISITOR_LOGIN";
    private static final String IS_CREATE_UNIT = "IS_CREATE_UNIT";
    private static final String IS_INIT_LOGIN = "isInitLogin";
    private static final String NEW_TASK_REMIND = "NEW_TASK_REMIND";
    private static final String WITHDRAW_WAY = "withdraw_way";  // 提现方式
    private static final String SUBMIT_MAINTENANCE_ORDER_USE_UNIT_SIGN_PATH = "submit_maintenance_order_use_unit_sign_path_%d_%s";
    private static final String SUBMIT_MAINTENANCE_ORDER_WORKER1_SIGN_PATH = "submit_maintenance_order_worker1_sign_path_%d_%s";
    private static final String SUBMIT_MAINTENANCE_ORDER_WORKER2_SIGN_PATH = "submit_maintenance_order_worker2_sign_path_%d_%s";
    private static final String DEPARTMENT_ADMIN = "department_admin_%d"; // 分公司科长负责人
    private static final String COLLECT_PROPERTY_INFO_LIST = "collect_property_info_list_%d"; // 收藏的物业信息列表
    private static final String VERSION_RMARK = "versionRemark"; // 升级提示信息

    private static final String UPGRADE_INFO_RECORD_VERSION = "Upgrade_check_version";
    private static final String UPGRADE_NEW_VERSION_TYPE = "Upgrade_Version_Type";
    private static final String UPGRADE_NEW_VERSION_INFO = "Upgrade_Version_Info";

    private static final String ForeUpdateUrl = "ForeUpdateUrl";
    private static final String ForeUpdateVersion = "ForeUpdateVersion";

    private static final String VIDEO_PLAY_SERVER_SUPPORT_SPEED = "video_play_server_suport_speed";
    private static final String VIDEO_PLAY_SPEED_TIP = "video_play_speed_tip";

    public static final String  NOTIFICATION_PUSH_VOICE_DING = "notification_push_voice_ding";// 消息推送的时候是否允许叮咚
    public static final String RESCUE_CONTACT = "rescue_contact";//救援联系人
    public static final String USER_AND_PRIVACY_AGREEMENT_AGREE_FLAG = "user_and_privacy_agreement_agree_flag"; //用户和隐私协议是否已同意
    public static final String MSG_SCORE_TASK_STATUS = "msg_score_task_status"; //首页的消息任务点状态
    /**
     * Both are prefixes joined directly to a request URL, so every URL keeps its own cached
     * validator value.
     */
    private static final String If_Modified_Since = "If_Modified_Since";
    private static final String If_None_Match = "If_None_Match";

    public static final String NOTIFICATION_PUSH_VOICE = "Checked_open_voice";  // 通知开启声音
    public static final String NOTIFICATION_PUSH_VIBRATE = "Checked_open_vibration";  // 通知开启振动
    public static final String UNIT_DETAIL_ID = "unit_detail_id_%d";    // 记录的单位id
    public static final String SUBMIT_ORDER_TIME_CALC_BEAN = "submit_order_time_calc_bean_%d_%s"; // 提交故障单时的计算时间的缓存数据

    private static final String WbPopup_Active_Close = "wb_popup_active_close_%d"; // 用户手动关闭弹窗
    private static final String WbPopup_Active_Small = "wb_popup_active_samll_%d"; // 弹窗缩小图标
    public static final String CLOUD_LIFT_AGREEMENT_VIDEO = "cloud_lift_agreement_video_%d";//云梯协议签名视频

    /**
     * 设合格、设不合格时的原因选项字典
     */
    public static final String INSPECT_RESULT_ITEMS = "inspect_result_items";
    public static final String RESCUE_ARRIVED_ORDER_ID = "rescue_arrived_order_id_%d";//救援出场单记录最新一次
    public static final String LOGGER_CONFIG = "logger_config_%d";

    // ---------------------------- 通用逻辑(请尽量使用通用) ----------------------------

    /**
     * 获取If_Modified_Since
     */
    public static String getIfModifySince(String url) {
        // The key is the prefix followed by the URL, so If_Modified_Since plus /api/list gives
        // If_Modified_Since/api/list.
        return SharedPreferencesUtils.getInstance().getString(If_Modified_Since + url);
    }

    public static void saveIfModifySince(String url, String data) {
        SharedPreferencesUtils.getInstance().saveString(If_Modified_Since + url, data);
    }

    /**
     * 获取If_None_Match
     */
    public static String getIfNoneMatch(String url) {
        return SharedPreferencesUtils.getInstance().getString(If_None_Match + url);
    }

    public static void saveIfNoneMatch(String url, String data) {
        SharedPreferencesUtils.getInstance().saveString(If_None_Match + url, data);
    }

    /**
     * Takes the guid from the cached auth response rather than from sp_user_guid, and returns -1
     * when no auth response or user info is stored. Keys built from it therefore start with -1
     * before login.
     */
    private static long getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getGuid(): -1;
    }

    /**
     * 4g网络下是否一次上传数据和照片
     * @param flag
     */
    private static String MOBILE_NET_UPLOAD_SUBMIT_TOGETHER = "mobile_net_upload_submit_together";
    public static void saveMoblieNetUploadSubmitTogeter(boolean flag) {
        // The key is the numeric id joined to the suffix, for example
        // 42mobile_net_upload_submit_together, so each user has an independent switch. The getter
        // defaults to false.
        SharedPreferencesUtils.getInstance().saveBoolean(getUserId() + MOBILE_NET_UPLOAD_SUBMIT_TOGETHER, flag);
    }
    public static boolean isMobileNetUploadAndSubmitTogether() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserId() + MOBILE_NET_UPLOAD_SUBMIT_TOGETHER, false);
    }

    /**
     * 4g网络下是否先提交数据再上传照片
     * @param flag
     */
    private static String MOBILE_NET_SUBMIT_FIRSTLY_UPLOAD_LATERLY = "mobile_net_submit_firstly_upload_laterly";
    public static void saveMobileNetSubmitFirstlyUploadLaterly(boolean flag) {
        // Same per-user key scheme as the upload-together switch, under a different suffix. An
        // unset value reads as false.
        SharedPreferencesUtils.getInstance().saveBoolean(getUserId() + MOBILE_NET_SUBMIT_FIRSTLY_UPLOAD_LATERLY, flag);
    }
    public static boolean isMobileNetSubmitFirstlyAndUploadLaterly() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserId() + MOBILE_NET_SUBMIT_FIRSTLY_UPLOAD_LATERLY, false);
    }

    /**
     * 4g网络下是否允许播放视频
     * @param isEnable
     */
    public static void set4GPlayState(boolean isEnable) {
        // The per-user key is getUserId() followed by play4g. An unset value reads as false, so
        // playback over mobile data stays off until true is saved.
        SharedPreferencesUtils.getInstance().saveBoolean(getUserId() + "play4g", isEnable);
    }

    public static boolean isEnable4Gplay() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserId() + "play4g", false);
    }

    /**
     * 是否保存图片到手机相册
     * @param isEnable
     */
    public static void setSavePicToPhoneState(boolean isEnable) {
        // Per-user key of getUserId() followed by savepictophone, defaulting to false.
        SharedPreferencesUtils.getInstance().saveBoolean(getUserId() + "savepictophone", isEnable);
    }

    public static boolean isEnableSavePicToPhone() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserId() + "savepictophone", false);
    }

    // token
    private static String userTokenV2;

    /**
     * Loads the token from storage into the static field only while the field is empty. Once it is
     * non-empty, later calls return the in-memory copy without reading storage.
     */
    public static String getUserTokenV2() {
        if (TextUtils.isEmpty(userTokenV2)) {
            userTokenV2 = SharedPreferencesUtils.getInstance().getString("sp_user_token_v2", "");
        }
        return userTokenV2;
    }

    public static void saveUserTokenV2(String userTokenV2) {
        Log.d("zwftest", "saveUserTokenV2");
        // Saving a null token also drops the cached user code, so getUserNum looks it up again
        // from whatever auth response is stored next.
        if (userTokenV2 == null) {num = null;}
        // Updating the static field keeps getUserTokenV2 in step with storage. A null or empty
        // value makes the next getter call fall back to reading storage.
        LocalCache.userTokenV2 = userTokenV2;
        SharedPreferencesUtils.getInstance().saveString("sp_user_token_v2", userTokenV2);
    }

    /**
     * Holds the user code once found. saveUserTokenV2(null) is the only place that resets it.
     */
    private static String num;
    private static String getUserNum() {
        if (num != null) {
            return num;
        }
        // getUserInfo returns null when no auth response is stored, so the chained call throws
        // NullPointerException. The catch logs it and returns an empty string. Empty results are
        // not cached, so later calls retry.
        try {
            if (getUserInfo().getUserCode() != null) {
                // getUserInfo is called a second time here, which re-reads and re-parses the
                // stored JSON.
                UserInfo userInfo = getUserInfo();
                num = userInfo.getUserCode();
                return num;
            } else {
                return "";
            }
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
            return "";
        }
    }


    /**
     * 是否显示提交故障单时的提示
     * @param show
     */
    private static String SHOW_SUBMIT_TIP = "show_submit_tip";
    public static void saveShowSubmitTip(boolean show) {
        // Per-user key built from getUserId() and show_submit_tip.
        SharedPreferencesUtils.getInstance().saveBoolean(getUserId() + SHOW_SUBMIT_TIP, show);
    }
    public static boolean isShowSubmitTip() {
        // Defaults to true, unlike the other per-user flags here, so the tip appears until false
        // is saved for that user.
        return SharedPreferencesUtils.getInstance().getBoolean(getUserId() + SHOW_SUBMIT_TIP, true);
    }

    /**
     * 本地视频数据
     */
    private static String videoState;
    public static String getVideoState() {
        // Storage is read only while the cached value is null. Once a non-null value is cached,
        // only saveVideoState can change what this returns.
        if (null == videoState) {
            videoState = SharedPreferencesUtils.getInstance().getString("sp_video_state");
        }
        return videoState;
    }

    public static void saveVideoState(String videoState) {
        LocalCache.videoState = videoState;
        SharedPreferencesUtils.getInstance().saveString("sp_video_state", videoState);
    }

    private static final String WY_VIDEO_WATERMARK_ID = "wy_video_watermark_id";  // 水印ID

    /**
     * 清除跳转到实时视频的编号
     */
    public static void clearSkipTaskId() {
        // Resets the value to an empty string instead of removing the key. getTaskIds then sees it
        // as empty and returns an empty list.
        SharedPreferencesUtils.getInstance().saveString("task_ids", "");

    }

    /**
     * 保存跳转到实时视频的任务编号，方便上报
     *
     * @param taskIds
     */
    public static void saveSkipTaskId(String... taskIds) {
        String oldTaskIds = SharedPreferencesUtils.getInstance().getString("task_ids");
        // Each id is appended with a trailing _&_ separator. For example, stored a_&_ plus ids b
        // and c gives a_&_b_&_c_&_. Ids are never de-duplicated.
        for (String id : taskIds) {
            oldTaskIds += id + "_&_";
        }
        SharedPreferencesUtils.getInstance().saveString("task_ids", oldTaskIds);
    }

    /**
     * 获取跳转到实时视频的任务编号，方便上报
     *
     * @return
     */
    public static List<String> getTaskIds() {
        String taskIds = SharedPreferencesUtils.getInstance().getString("task_ids");
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(taskIds)) {
            // String.split drops trailing empty strings, so a_&_b_&_ yields [a, b]. A value made
            // only of separators, such as _&_, splits into zero elements, which this length check
            // skips.
            int length = taskIds.split("_&_").length;
            if (length > 0) {
                result.addAll(Arrays.asList(taskIds.split("_&_")));
            }
        }

        return result;
    }

    public static void saveServiceUrl(String url) {
        boolean canToInt = true;
        try {
            String port = url.substring(url.length() - 4);
            Integer.parseInt(port);
        } catch (Exception e) {
            canToInt = false;
        }
        // The suffix is a single backslash, added only when one is not already at the end, so
        // saving the same URL twice does not stack suffixes.
        if (!url.endsWith("\\") && !canToInt) {
            url += "\\";
        }
        SharedPreferencesUtils.getInstance().saveString("service_url", url);
    }

    public static void saveDebugServiceUrl(String url) {
        // Same port check and backslash suffix as saveServiceUrl, written to the separate
        // debug_service_url key.
        boolean canToInt = true;
        try {
            String port = url.substring(url.length() - 4);
            Integer.parseInt(port);
        } catch (Exception e) {
            canToInt = false;
        }
        if (!url.endsWith("\\") && !canToInt) {
            url += "\\";
        }
        SharedPreferencesUtils.getInstance().saveString("debug_service_url", url);
    }

    public static String getDebugServiceUrl() {
        return SharedPreferencesUtils.getInstance().getString("debug_service_url", "");
    }

    public static String getServiceUrl() {
        return SharedPreferencesUtils.getInstance().getString("service_url", "");
    }

    public static String getIpOfServiceUrl() {
        String urlWithoutHttp = getServiceUrl().replace("http://", "");
        int lastIndexOfColon = urlWithoutHttp.lastIndexOf(":");
        if (lastIndexOfColon < 0) {
            return urlWithoutHttp;
        }
        return urlWithoutHttp.substring(0, lastIndexOfColon);
    }

    public static void saveTimeShift(int timeShift) {
        SharedPreferencesUtils.getInstance().saveInt("time_shift", timeShift);
    }

    public static int getTimeShift() {
        // Global offset, reading 0 until one is saved.
        return SharedPreferencesUtils.getInstance().getInt("time_shift", 0);
    }

    public static void saveUserType(int userType) {
        // Keyed by the stored guid rather than getUserId, with the guid text placed in front of
        // user_type. The getter defaults to 0.
        SharedPreferencesUtils.getInstance().saveInt(getUserGuid() + "user_type", userType);
    }

    public static int getUserType() {
        return SharedPreferencesUtils.getInstance().getInt(getUserGuid() + "user_type", 0);
    }

    public static void savePushAlias(String alias) {
        SharedPreferencesUtils.getInstance().saveString("push_alias", alias);
    }

    public static String getPushAlias() {
        return SharedPreferencesUtils.getInstance().getString("push_alias", "");
    }

    public static void saveImSetting(boolean had) {
        // Keyed by the user code from getUserNum. When that code cannot be found the prefix is
        // empty, and the bare im_setting key is used.
        SharedPreferencesUtils.getInstance().saveBoolean(getUserNum() + "im_setting", had);
    }

    public static boolean getImSetting() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserNum() + "im_setting", false);
    }

    /**
     * The key combines the user code, fixed text and the caller's idNames, so several notice lists
     * can coexist per user. A null or empty list stores an empty string, which getNoticeInfos
     * reads back as an empty list.
     */
    public static void saveNotice(List<Notice> noticeInfoList, String idNames) {
        if (noticeInfoList == null || noticeInfoList.size() == 0) {
            SharedPreferencesUtils.getInstance().saveString(getUserNum() + "notice_info" + idNames, "");
            return;
        }
        Gson gson = new Gson();
        String s = gson.toJson(noticeInfoList);
        SharedPreferencesUtils.getInstance().saveString(getUserNum() + "notice_info" + idNames, s);
    }

    public static List<Notice> getNoticeInfos(String idNames) {
        String s = SharedPreferencesUtils.getInstance().getString(getUserNum() + "notice_info" + idNames, "");
        // A missing value falls back to the "" default, and the null check covers a stored null.
        // Both cases return a new empty list rather than null.
        if (s != null && !TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            return gson.fromJson(s, new TypeToken<List<Notice>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 返回上次登录成功的用户名
     *
     * @return
     */
    public static String getLastLoginName() {
        return SharedPreferencesUtils.getInstance().getString("lastLoginName", "");
    }

    /**
     * 当用户登录时，保存用户名
     *
     * @param name
     */
    public static void setLastLoginName(String name) {
        // Null removes the key, so getLastLoginName falls back to "". Any other value, including
        // an empty one, is stored as is.
        if (name == null) {
            SharedPreferencesUtils.getInstance().remove("lastLoginName");
        } else {
            SharedPreferencesUtils.getInstance().saveString("lastLoginName", name);
        }
    }

    /**
     * 保存推送消息ID
     *
     * @param msgId
     */
    public static void setMsgId(String msgId) {
        SharedPreferencesUtils.getInstance().saveString("yunba_msgId", msgId);
    }

    /**
     * 获取上一条推送信息的ID
     *
     * @return
     */
    public static String getMsgId() {
        return SharedPreferencesUtils.getInstance().getString("yunba_msgId");
    }

    /**
     * 返回上一次添加维保任务的方式
     *
     * @return
     */
    public static int getLatestAddTaskWay() {
        // Global int that reads 0 until a way has been recorded.
        return SharedPreferencesUtils.getInstance().getInt("addTaskWay", 0);
    }

    /**
     * 记录上一次添加维保任务的方式
     *
     * @param addTaskWay
     */
    public static void setLatestAddTaskWay(int addTaskWay) {
        SharedPreferencesUtils.getInstance().saveInt("addTaskWay", addTaskWay);
    }


    /**
     * 保存服务器编号
     *
     * @param serverCode
     */
    public static void saveServerCode(String serverCode) {
        // Blank or whitespace-only codes are ignored and the previous code stays. getServerCode
        // returns null only if no code was ever saved.
        if (serverCode != null && serverCode.trim().length() > 0) {
            SharedPreferencesUtils.getInstance().saveString("server_code_key", serverCode);
        }
    }


    public static String getServerCode() {
        return SharedPreferencesUtils.getInstance().getString("server_code_key", null);
    }

    /**
     * 获得服务器名称
     *
     * @return
     */
    public static String getServiceName() {
        return SharedPreferencesUtils.getInstance().getString("app_service_name", null);
    }

    /**
     * 保存当前服务器名称
     *
     * @param serviceName
     */
    public static void saveServiceName(String serviceName) {
        SharedPreferencesUtils.getInstance().saveString("app_service_name", serviceName);
    }

    /**
     * 保存通过IMEI获取的新DeviceId
     * @param deviceId
     */
    public static void saveIMEIDeviceId(String deviceId) {
        SharedPreferencesUtils.getInstance().saveString("imei_device_id", deviceId);
    }

    /**
     * 获取保存的IMEI DeviceID
     * @return
     */
    public static String getIMEIDeviceId() {
        return SharedPreferencesUtils.getInstance().getString("imei_device_id", "");
    }

    private static final String MAINT_SHEET_UPDATE_TIME = "maint_sheet_update_time";
    private static final String MAINT_SHEET_REFRESH_TIME = "maint_sheet_refresh_time";

    /**
     * 保存任务数据更新时间
     *
     * @param updateTime
     */
    public static void saveMaintSheetListUpdateTime(String updateTime) {
        // Update time and refresh time use separate global keys. Each reads back as null after its
        // clear method runs.
        SharedPreferencesUtils.getInstance().saveString(MAINT_SHEET_UPDATE_TIME, updateTime);
    }

    public static void saveMaintSheetListRefreshTime(String updateTime) {
        SharedPreferencesUtils.getInstance().saveString(MAINT_SHEET_REFRESH_TIME, updateTime);
    }

    public static String getMaintSheetListUpdateTime() {
        return SharedPreferencesUtils.getInstance().getString(MAINT_SHEET_UPDATE_TIME, null);
    }

    public static String getMaintSheetListRefreshTime() {
        return SharedPreferencesUtils.getInstance().getString(MAINT_SHEET_REFRESH_TIME, null);
    }

    public static void clearMaintSheetListUpdateTime() {
        SharedPreferencesUtils.getInstance().remove(MAINT_SHEET_UPDATE_TIME);
    }

    public static void clearMaintSheetListRefreshTime() {
        SharedPreferencesUtils.getInstance().remove(MAINT_SHEET_REFRESH_TIME);
    }

    public static int getMaintSheetListUpdateTimeVersion() {
        return SharedPreferencesUtils.getInstance().getInt("maint_sheet_update_time_version");
    }

    public static void saveMaintSheetListUpdateTimeVersion(int version) {
        SharedPreferencesUtils.getInstance().saveInt("maint_sheet_update_time_version", version);
    }

    public static void saveVoiceCallCrashVersion(String version) {
        SharedPreferencesUtils.getInstance().saveString("voice_call_crash_version", version);
    }

    public static String getVoiceCallCrashVersion() {
        return SharedPreferencesUtils.getInstance().getString("voice_call_crash_version");
    }

    public static void saveVoiceCallCrashTimes(int times) {
        SharedPreferencesUtils.getInstance().saveInt("voice_call_crash_time", times);
    }

    public static int getVoiceCallCrashTimes() {
        // Global crash counter, defaulting to 0. It sits beside the version string saved by
        // saveVoiceCallCrashVersion.
        return SharedPreferencesUtils.getInstance().getInt("voice_call_crash_time", 0);
    }

    /**
     * 保存当前强制更新信息
     *
     * @param type
     * @param info
     */
    public static void saveUpgradeVersionInfo(int type, String info) {
        // Stamps the record with a fixed version tag. getUserUpgradeVersionInfo compares against
        // the same literal, so a record is returned only while the two literals match.
        SharedPreferencesUtils.getInstance().saveString(UPGRADE_INFO_RECORD_VERSION, "v4.1.9");
        SharedPreferencesUtils.getInstance().saveInt(UPGRADE_NEW_VERSION_TYPE, type);
        SharedPreferencesUtils.getInstance().saveString(UPGRADE_NEW_VERSION_INFO, info);
    }

    /**
     * 获取当前强制更新信息
     *
     * @return
     */
    public static Pair<Integer, String> getUpgradeVersionInfo() {
        // Returns null when no record exists or when it was stamped with a different tag.
        // Otherwise it pairs the type (default -1) with the info text (default null).
        if (!"v4.1.9".equals(SharedPreferencesUtils.getInstance().getString(UPGRADE_INFO_RECORD_VERSION, null))) {
            return null;
        }
        return new Pair<>(SharedPreferencesUtils.getInstance().getInt(UPGRADE_NEW_VERSION_TYPE, -1), SharedPreferencesUtils.getInstance().getString(UPGRADE_NEW_VERSION_INFO, null));
    }

    public static void clearUpgradeVersionInfo() {
        // Removes all six upgrade-related keys, including the fore-update URL, fore-update version
        // and remark keys, which saveUpgradeVersionInfo does not write.
        SharedPreferencesUtils.getInstance().remove(ForeUpdateVersion);
        SharedPreferencesUtils.getInstance().remove(ForeUpdateUrl);
        SharedPreferencesUtils.getInstance().remove(VERSION_RMARK);
        SharedPreferencesUtils.getInstance().remove(UPGRADE_INFO_RECORD_VERSION);
        SharedPreferencesUtils.getInstance().remove(UPGRADE_NEW_VERSION_TYPE);
        SharedPreferencesUtils.getInstance().remove(UPGRADE_NEW_VERSION_INFO);
    }

    // 报警搜索记录
    private static String ALARM_SEARCH_HISTORY = "alarm_search_history";

    public static List<String> getAlarmHistory() {

        // A per-user string of terms joined by #,#, split back into a mutable list, so lift#,#door
        // gives [lift, door].
        String history = SharedPreferencesUtils.getInstance().getString(getUserId() + ALARM_SEARCH_HISTORY);
        // The initial capacity of 10 matches the cap applied when saving, but the list can still
        // grow.
        List<String> list = new ArrayList<>(10);
        if (TextUtils.isEmpty(history)) {
            return list;
        }

        list.addAll(Arrays.asList(history.split("#,#")));
        return list;
    }

    public static void saveAlarmHistory(List<String> history) {
        // Keeps only the first 10 entries, so a list of 12 stores items 0 to 9 and the ones at the
        // end are dropped. A term that itself contains #,# comes back as extra entries on the next
        // read.
        if (history.size() >= 10) {
            String his = TextUtils.join("#,#", history.subList(0, 10));
            SharedPreferencesUtils.getInstance().saveString(getUserId() + ALARM_SEARCH_HISTORY, his);
        } else {
            String his = TextUtils.join("#,#", history);
            SharedPreferencesUtils.getInstance().saveString(getUserId() + ALARM_SEARCH_HISTORY, his);
        }
    }

    public static void clearAlarmHistory() {
        SharedPreferencesUtils.getInstance().remove(getUserId() + ALARM_SEARCH_HISTORY);
    }

    // 今日维保记录
    private static String TODAY_MAINT_SEARCH_HISTORY = "today_maint_search_history";

    public static List<String> getTodayMaintHistory() {

        // Same #,# format and 10-entry cap as the alarm history, under its own per-user key.
        String history = SharedPreferencesUtils.getInstance().getString(getUserId() + TODAY_MAINT_SEARCH_HISTORY);
        List<String> list = new ArrayList<>(10);
        if (TextUtils.isEmpty(history)) {
            return list;
        }
        list.addAll(Arrays.asList(history.split("#,#")));
        return list;
    }

    public static void saveTodayMaintHistory(List<String> history) {
        // Lists of 10 or more are cut to their first 10 entries before joining. Shorter lists,
        // including empty ones, are joined whole.
        if (history.size() >= 10) {
            String his = TextUtils.join("#,#", history.subList(0, 10));
            SharedPreferencesUtils.getInstance().saveString(getUserId() + TODAY_MAINT_SEARCH_HISTORY, his);
        } else {
            String his = TextUtils.join("#,#", history);
            SharedPreferencesUtils.getInstance().saveString(getUserId() + TODAY_MAINT_SEARCH_HISTORY, his);
        }
    }

    public static void clearTodayMaintHistory() {
        SharedPreferencesUtils.getInstance().remove(getUserId() + TODAY_MAINT_SEARCH_HISTORY);
    }

    // 小区搜索记录
    private static String PLOT_NAME_SEARCH_HISTORY = "plot_name_search_history";

    public static List<String> getPlotNameHistory() {

        // Same storage format as the other search histories: split on #,# only when the stored
        // value is non-empty.
        String history = SharedPreferencesUtils.getInstance().getString(getUserId() + PLOT_NAME_SEARCH_HISTORY);
        List<String> list = new ArrayList<>(10);
        if (TextUtils.isEmpty(history)) {
            return list;
        }
        list.addAll(Arrays.asList(history.split("#,#")));
        return list;
    }

    public static void savePlotNameHistory(List<String> history) {
        if (history.size() >= 10) {
            String his = TextUtils.join("#,#", history.subList(0, 10));
            SharedPreferencesUtils.getInstance().saveString(getUserId() + PLOT_NAME_SEARCH_HISTORY, his);
        } else {
            String his = TextUtils.join("#,#", history);
            SharedPreferencesUtils.getInstance().saveString(getUserId() + PLOT_NAME_SEARCH_HISTORY, his);
        }
    }

    public static void clearPlotNameHistory() {
        SharedPreferencesUtils.getInstance().remove(getUserId() + PLOT_NAME_SEARCH_HISTORY);
    }

    // 待维保电梯搜索记录
    private static String WAIT_MAINT_LIFT_SEARCH_HISTORY = "wait_maint_lift_search_history";

    public static List<String> getWaitMaintenanceLiftSearchHistory() {
        // Per-user history for the waiting-maintenance lift search, parsed the same way as the
        // other histories.
        String history = SharedPreferencesUtils.getInstance().getString(getUserId() + WAIT_MAINT_LIFT_SEARCH_HISTORY);
        List<String> list = new ArrayList<>(10);
        if (TextUtils.isEmpty(history)) {
            return list;
        }
        list.addAll(Arrays.asList(history.split("#,#")));
        return list;
    }

    public static void saveWaitMaintenanceLiftSearchHistory(List<String> history) {
        // Same 10-entry cap as the other histories. An empty list stores an empty string, which
        // reads back as an empty list.
        if (history.size() >= 10) {
            String his = TextUtils.join("#,#", history.subList(0, 10));
            SharedPreferencesUtils.getInstance().saveString(getUserId() + WAIT_MAINT_LIFT_SEARCH_HISTORY, his);
        } else {
            String his = TextUtils.join("#,#", history);
            SharedPreferencesUtils.getInstance().saveString(getUserId() + WAIT_MAINT_LIFT_SEARCH_HISTORY, his);
        }
    }

    public static void clearWaitMaintenanceLiftSearchHistory() {
        SharedPreferencesUtils.getInstance().remove(getUserId() + WAIT_MAINT_LIFT_SEARCH_HISTORY);

    }

    /**
     * This stored int, not getUserId, is what the %d keys and the auth and register responses are
     * looked up by. saveUserGuid must hold the logged-in user's guid before those reads return
     * that user's data.
     */
    public static int getUserGuid() {
        return SharedPreferencesUtils.getInstance().getInt("sp_user_guid", 0);
    }

    public static void saveUserGuid(int guid) {
        SharedPreferencesUtils.getInstance().saveInt("sp_user_guid", guid);
    }

    /**
     * 保存提现方式
     * @param way
     */
    public static void saveWithdrawWay(int way) {
        SharedPreferencesUtils.getInstance().saveInt(WITHDRAW_WAY, way);
    }
    /**
     * 获取提现方式
     */
    public static int getWithdrawWay() {
        // Global withdraw-way int, read with the single-argument getInt and so with
        // SharedPreferencesUtils' own default.
        return SharedPreferencesUtils.getInstance().getInt(WITHDRAW_WAY);
    }

    /**
     * 保存新任务提醒参数
     *
     * @param which
     */
    public static void saveNewTaskRemind(int which) {
        // Per-user via getUserId. The meaning of the stored int is up to callers.
        SharedPreferencesUtils.getInstance().saveInt(getUserId() + NEW_TASK_REMIND, which);
    }

    /**
     * 获取新任务提醒参数
     */
    public static int getNewTaskRemind() {
        return SharedPreferencesUtils.getInstance().getInt(getUserId() + NEW_TASK_REMIND);
    }

    public static boolean saveVisitorLogin(boolean isVisitorLogin) {
        // Returns whatever SharedPreferencesUtils.saveBoolean reports for the write.
        return SharedPreferencesUtils.getInstance().saveBoolean(getUserId() + IS_VISITOR_LOGIN, isVisitorLogin);
    }

    public static boolean isVisitorLogin() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserId() + IS_VISITOR_LOGIN, false);
    }


    public static boolean saveCreateUnitLogin(boolean isCreateUnitLoing) {
        return SharedPreferencesUtils.getInstance().saveBoolean(getUserId() + IS_CREATE_UNIT, isCreateUnitLoing);
    }

    public static boolean isCreateUnitLogin() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserId() + IS_CREATE_UNIT, false);
    }

    public static void removeCreateUnitLogin() {
        SharedPreferencesUtils.getInstance().remove(getUserId() + IS_CREATE_UNIT);
    }

    /**
     * 第一次登录,不包括autologin
     */
    public static boolean SetInitialLogin(boolean isFirstTime) {
        // Stored per getUserId, so a value saved before an auth response is cached lands under the
        // -1 prefix.
        return SharedPreferencesUtils.getInstance().saveBoolean(getUserId() + IS_INIT_LOGIN, isFirstTime);
    }

    public static boolean isInitialLogin() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserId() + IS_INIT_LOGIN, false);
    }

    public static int saveRegisterResponse(RegisterUserInfo info) {
        // Refuses to save when the guid equals INVALID_USER_ID and returns that value. Otherwise
        // it stores the JSON under auth_register_<guid> and returns 0.
        if (getUserGuid() == -1) {
            return INVALID_USER_ID;
        }
        String json = JsonUtil.toJson(info);

        // save register response
        String key = String.format(Locale.CHINA, REGISTER_RESPONSE_KEY, getUserGuid());
        SharedPreferencesUtils.getInstance().saveString(key, json);
        return 0;
    }

    public static void removeRegisterResponse() {
        // Uses the current stored guid, so this must run before saveUserGuid switches users;
        // otherwise the old user's entry stays.
        int userId = getUserGuid();

        String key = String.format(Locale.CHINA, REGISTER_RESPONSE_KEY, userId);
        SharedPreferencesUtils.getInstance().remove(key);
    }

    public static RegisterUserInfo getRegisterResponse() {
        int userId = getUserGuid();
        // Returns null for the invalid guid or when nothing is stored. Otherwise it parses the
        // JSON back into RegisterUserInfo.
        if (userId == INVALID_USER_ID) {
            return null;
        }

        String key = String.format(Locale.CHINA, REGISTER_RESPONSE_KEY, userId);
        String json = SharedPreferencesUtils.getInstance().getString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.fromJson(json, RegisterUserInfo.class);
    }


    public static int saveAuthResponse(LoginUsingPOSTResponse obj) {
        Log.d("zwftest", "saveAuthResponse");
        // The key uses the guid inside the response, while getAuthResponse reads by getUserGuid,
        // so the two meet only when saveUserGuid is given that same guid. A response without user
        // info returns INVALID_USER_ID and nothing is saved.
        UserInfo userInfo = obj.getUserInfo();

        if (userInfo == null) {
            return INVALID_USER_ID;
        }
        String json = JsonUtil.toJson(obj);

        // save auth response
        String key = String.format(Locale.CHINA, AUTH_RESPONSE_KEY, userInfo.getGuid());
        SharedPreferencesUtils.getInstance().saveString(key, json);
        return 0;
    }

    public static void removeAuthResponse() {
        Log.d("zwftest", "removeAuthResponse");
        // Removes the entry for the current stored guid. Afterwards getUserInfo returns null and
        // getUserId falls back to -1.
        int userId = getUserGuid();

        String key = String.format(Locale.CHINA, AUTH_RESPONSE_KEY, userId);
        SharedPreferencesUtils.getInstance().remove(key);
    }

    /**
     * Parses the stored JSON on each call, with no in-memory copy. getUserInfo, getUserId and
     * getUserNum all reach this path.
     */
    public static LoginUsingPOSTResponse getAuthResponse() {
        int userId = getUserGuid();
        if (userId == INVALID_USER_ID) {
            return null;
        }

        String key = String.format(Locale.CHINA, AUTH_RESPONSE_KEY, userId);
        String json = SharedPreferencesUtils.getInstance().getString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.fromJson(json, LoginUsingPOSTResponse.class);
    }

    public static void saveSignPic(String pic) {
        // Empty or null paths are ignored, keeping any earlier signature picture.
        if (TextUtils.isEmpty(pic)) {
            return;
        }
        // Key is the guid followed by _set_sign, for example 42_set_sign.
        SharedPreferencesUtils.getInstance().saveString(getUserGuid() + "_set_sign", pic);
    }

    public static void removeSignPic() {
        SharedPreferencesUtils.getInstance().remove(getUserGuid() + "_set_sign");
    }

    public static String getSignPic() {
        int userId = getUserGuid();
        // Returns null for the invalid guid. With the default guid 0 it reads the key 0_set_sign.
        if (userId == INVALID_USER_ID) {
            return null;
        }
        return SharedPreferencesUtils.getInstance().getString(userId + "_set_sign");
    }

    public static void saveSetPassword(boolean isSet) {
        // Per-guid flag, for example 42_set_password. The getter uses SharedPreferencesUtils'
        // single-argument default.
        SharedPreferencesUtils.getInstance().saveBoolean(getUserGuid() + "_set_password", isSet);
    }


    public static boolean isSetPassword() {
        return SharedPreferencesUtils.getInstance().getBoolean(getUserGuid() + "_set_password");
    }

    /**
     * 获取视频监控的水印ID
     *
     * @return
     */
    public static String getVideoWatermarkID() {
        return SharedPreferencesUtils.getInstance().getString(WY_VIDEO_WATERMARK_ID);
    }

    /**
     * 保存视频检控的水印ID
     *
     * @param id
     */
    public static void saveVideoWatermarkID(String id) {
        // An empty or null id removes the key instead of storing an empty value.
        if (TextUtils.isEmpty(id)) {
            SharedPreferencesUtils.getInstance().remove(WY_VIDEO_WATERMARK_ID);
        } else {
            SharedPreferencesUtils.getInstance().saveString(WY_VIDEO_WATERMARK_ID, id);
        }
    }

    /**
     * Every getUserId and getUserNum lookup goes through here, so all keys scoped by those depend
     * on the auth response saved for the current stored guid.
     */
    public static UserInfo getUserInfo() {
        LoginUsingPOSTResponse authResponse = getAuthResponse();
        if (authResponse == null) {
            return null;
        }

        return authResponse.getUserInfo();
    }

    public static void saveRoles(List<Role> roles) {
        // Stored as a JSON array under role_list_<guid>.
        String str = JsonUtil.toJson(roles);
        String key = String.format(Locale.CHINA, ROLE_LIST_KEY, getUserGuid());
        SharedPreferencesUtils.getInstance().saveString(key, str);
    }

    public static List<Role> getRoles() {
        String key = String.format(Locale.CHINA, ROLE_LIST_KEY, getUserGuid());
        String str = SharedPreferencesUtils.getInstance().getString(key);
        if (TextUtils.isEmpty(str)) {
            // An empty stored value gives the immutable Collections.emptyList, so callers cannot
            // add to the result.
            return Collections.emptyList();
        }
        return JsonUtil.fromJson(str, new TypeToken<List<Role>>() {
        }.getType());
    }

    public static boolean isRole(String roleCode) {
        List<Role> roles = getRoles();
        if (roles != null) {
            // Linear scan over the roles. TextUtils.equals treats two nulls as equal, so a null
            // roleCode matches a role whose code is null.
            for (int i = 0; i < roles.size(); i++) {
                if (TextUtils.equals(roleCode, roles.get(i).getRoleCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void saveDepartType(String orderNo, int type) {
        // The key combines guid and order number, for example depart_type_42_A001. getDepartType
        // returns -1 when nothing is saved for that order.
        String key = String.format(Locale.CHINA, DEPART_TYPE_KEY, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().saveInt(key, type);
    }

    public static int getDepartType(String orderNo) {
        String key = String.format(Locale.CHINA, DEPART_TYPE_KEY, getUserGuid(), orderNo);
        return SharedPreferencesUtils.getInstance().getInt(key, -1);
    }

    public static List<String> getSearchLocationHistory() {
        // A global key shared by all users, holding a JSON string array.
        String json = SharedPreferencesUtils.getInstance().getString("LocationHistories", "");
        Gson gson = new Gson();
        if (json != null && !TextUtils.isEmpty(json)) {
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } else {
            return new ArrayList<String>();
        }
    }

    public static void setSearchLocationHistory(List<String> info) {
        if (info == null || info.size() == 0) {
            // A null or empty list saves null rather than removing the key. The getter treats a
            // null or empty value as an empty list.
            SharedPreferencesUtils.getInstance().saveString("LocationHistories", null);
            return;
        }
        Gson gson = new Gson();
        String s = gson.toJson(info);
        SharedPreferencesUtils.getInstance().saveString("LocationHistories", s);
    }

    public static boolean isDepartmentAdmin() {
        String key = String.format(Locale.CHINA, DEPARTMENT_ADMIN, getUserGuid());
        // Per-guid flag stored under department_admin_<guid>.
        return SharedPreferencesUtils.getInstance().getBoolean(key);
    }

    public static void saveDepartmentAdmin(boolean departmentAdmin) {
        String key = String.format(Locale.CHINA, DEPARTMENT_ADMIN, getUserGuid());
        SharedPreferencesUtils.getInstance().saveBoolean(key, departmentAdmin);
    }

    public static List<PropertyInfo> getCollectPropertyInfoList() {
        String key = String.format(Locale.CHINA, COLLECT_PROPERTY_INFO_LIST, getUserGuid());
        String json = SharedPreferencesUtils.getInstance().getString(key);
        // Returns a new mutable list in every path: empty when nothing is stored, when parsing
        // yields null, or when parsing throws. The exception is only printed.
        List<PropertyInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            List<PropertyInfo> propertyInfos = JsonUtil.fromJson(json, new TypeToken<List<PropertyInfo>>() {
            }.getType());
            if (propertyInfos != null) {
                list.addAll(propertyInfos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void saveCollectPropertyInfoList(List<PropertyInfo> info) {
        String key = String.format(Locale.CHINA, COLLECT_PROPERTY_INFO_LIST, getUserGuid());
        // Replaces the whole stored list with the JSON of info, under
        // collect_property_info_list_<guid>.
        SharedPreferencesUtils.getInstance().saveString(key, JsonUtil.toJson(info));
    }

    public static void saveSubmitMaintOrderWorker1SignPath(String orderNo, String signPath) {
        // Worker 1, worker 2 and use-unit signature paths each have their own key pattern with
        // guid and order number, so drafts for different orders or signers never collide.
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_WORKER1_SIGN_PATH, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().saveString(key, signPath);
    }

    public static String getSubmitMaintOrderWorker1SignPath(String orderNo) {
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_WORKER1_SIGN_PATH, getUserGuid(), orderNo);
        return SharedPreferencesUtils.getInstance().getString(key);
    }

    public static void clearSubmitMaintOrderWorker1SignPath(String orderNo) {
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_WORKER1_SIGN_PATH, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().remove(key);
    }

    public static void saveSubmitMaintOrderWorker2SignPath(String orderNo, String signPath) {
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_WORKER2_SIGN_PATH, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().saveString(key, signPath);
    }

    public static String getSubmitMaintOrderWorker2SignPath(String orderNo) {
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_WORKER2_SIGN_PATH, getUserGuid(), orderNo);
        return SharedPreferencesUtils.getInstance().getString(key);
    }

    public static void clearSubmitMaintOrderWorker2SignPath(String orderNo) {
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_WORKER2_SIGN_PATH, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().remove(key);
    }

    public static void saveSubmitMaintOrderUseUnitSignPath(String orderNo, String signPath) {
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_USE_UNIT_SIGN_PATH, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().saveString(key, signPath);
    }

    public static String getSubmitMaintOrderUseUnitSignPath(String orderNo) {
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_USE_UNIT_SIGN_PATH, getUserGuid(), orderNo);
        return SharedPreferencesUtils.getInstance().getString(key);
    }

    public static void clearSubmitMaintOrderUseUnitSignPath(String orderNo) {
        String key =
                String.format(Locale.CHINA, SUBMIT_MAINTENANCE_ORDER_USE_UNIT_SIGN_PATH, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().remove(key);
    }

    private static final String OUT_SITE_ARRIVE_INFO = "out_site_arrive_info_%d_%s";

    public static void saveOutSiteArriveInfo(OutSiteArriveRequest request) {
        // The key takes its order number from the request itself.
        String key = String.format(Locale.CHINA, OUT_SITE_ARRIVE_INFO, getUserGuid(), request.getOrderNo());
        SharedPreferencesUtils.getInstance().saveString(key, JsonUtil.toJson(request));
    }

    public static OutSiteArriveRequest getOutSiteArriveInfo(String nodeType) {
        // The lookup key puts nodeType where saveOutSiteArriveInfo puts the request's order
        // number. A stored record is found only when nodeType equals that order number, and
        // clearOutSiteArriveInfo follows the same rule.
        String key = String.format(Locale.CHINA, OUT_SITE_ARRIVE_INFO, getUserGuid(), nodeType);
        String json = SharedPreferencesUtils.getInstance().getString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.fromJson(json, OutSiteArriveRequest.class);
    }

    public static void clearOutSiteArriveInfo(String nodeType) {
        String key = String.format(Locale.CHINA, OUT_SITE_ARRIVE_INFO, getUserGuid(), nodeType);
        SharedPreferencesUtils.getInstance().remove(key);
    }

    public static void saveReplacePart(String orderNo, String json) {
        // Stores caller-built JSON as is under replace_part_<guid>_<orderNo>. No parsing happens
        // in this class.
        String key = String.format(Locale.CHINA, REPLACE_PART_KEY, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().saveString(key, json);
    }

    public static String getReplacePart(String orderNo) {
        String key = String.format(Locale.CHINA, REPLACE_PART_KEY, getUserGuid(), orderNo);
        return SharedPreferencesUtils.getInstance().getString(key);
    }

    public static void clearReplacePart(String orderNo) {
        String key = String.format(Locale.CHINA, REPLACE_PART_KEY, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().remove(key);
    }

    public static List<DictionaryItemV2> getVieoPlaySupportSpeed() {
        try {
            // A missing or empty value returns null rather than an empty list.
            String speed = SharedPreferencesUtils.getInstance().getString(VIDEO_PLAY_SERVER_SUPPORT_SPEED, null);
            if (TextUtils.isEmpty(speed)) {
                return null;
            }
            return Utils.gson().fromJson(speed, new TypeToken<List<DictionaryItemV2>>() {
            }.getType());
        } catch (Exception e) {
            // Malformed JSON removes the stored value, so later calls return null without parsing
            // again.
            e.printStackTrace();
            SharedPreferencesUtils.getInstance().remove(VIDEO_PLAY_SERVER_SUPPORT_SPEED);
            return null;
        }
    }

    public static boolean isVideoPlayTipAlreadyShow() {
        try {
            // If reading throws, the key is removed and false is returned, so the tip counts as
            // not yet shown.
            return SharedPreferencesUtils.getInstance().getBoolean(VIDEO_PLAY_SPEED_TIP, false);
        } catch (Exception e) {
            e.printStackTrace();
            SharedPreferencesUtils.getInstance().remove(VIDEO_PLAY_SPEED_TIP);
            return false;
        }
    }

    public static void setVideoPlayTipShow() {
        SharedPreferencesUtils.getInstance().saveBoolean(VIDEO_PLAY_SPEED_TIP, true);
    }

    public static void saveVieoPlaySupportSpeed(List<DictionaryItemV2> list) {
        // A null or empty list removes the key, matching the getter's null result when there is no
        // data.
        if (list == null || list.size() == 0) {
            SharedPreferencesUtils.getInstance().remove(VIDEO_PLAY_SERVER_SUPPORT_SPEED);
            return;
        }
        String spped = Utils.gson().toJson(list);
        SharedPreferencesUtils.getInstance().saveString(VIDEO_PLAY_SERVER_SUPPORT_SPEED, spped);
    }

    /**
     * 保存救援出厂单最新一次到达此页面的记录id
     *
     * @param orderId 出场单的id
     */
    public static void saveRescueArrivedOrderId(String orderId) {
        // Holds one id per guid; each save replaces the previous one.
        String key = String.format(Locale.CHINA, RESCUE_ARRIVED_ORDER_ID, getUserGuid());
        SharedPreferencesUtils.getInstance().saveString(key, orderId);
    }

    /**
     * 获取新留存的救援出场单id
     *
     * @return 获取到的出场单id
     */
    public static String getRescueArrivedOrderId() {
        String key = String.format(Locale.CHINA, RESCUE_ARRIVED_ORDER_ID, getUserGuid());
        return SharedPreferencesUtils.getInstance().getString(key);
    }

    public static void saveSubmitOrderTimeCalcBean(String orderNo, SubmitOrderTimeCalcCacheBean bean) {
        // Stores the bean's JSON under submit_order_time_calc_bean_<guid>_<orderNo>. The getter
        // returns null when it is missing, and the clear method removes it.
        String key = String.format(Locale.CHINA, SUBMIT_ORDER_TIME_CALC_BEAN, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().saveString(key, JsonUtil.toJson(bean));
    }

    public static SubmitOrderTimeCalcCacheBean getSubmitOrderTimeCalcBean(String orderNo) {
        String key = String.format(Locale.CHINA, SUBMIT_ORDER_TIME_CALC_BEAN, getUserGuid(), orderNo);
        String json = SharedPreferencesUtils.getInstance().getString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.fromJson(json, SubmitOrderTimeCalcCacheBean.class);
    }

    public static void clearSubmitOrderTimeCalcBean(String orderNo) {
        String key = String.format(Locale.CHINA, SUBMIT_ORDER_TIME_CALC_BEAN, getUserGuid(), orderNo);
        SharedPreferencesUtils.getInstance().remove(key);
    }

    public static void saveLoggerConfig(LoggerConfigBean bean) {
        String key = String.format(Locale.CHINA, LOGGER_CONFIG, getUserGuid());
        SharedPreferencesUtils.getInstance().saveString(key, JsonUtil.toJson(bean));
    }

    public static LoggerConfigBean getLoggerConfig() {
        String key = String.format(Locale.CHINA, LOGGER_CONFIG, getUserGuid());
        String json = SharedPreferencesUtils.getInstance().getString(key);
        // When nothing is stored, a fresh default LoggerConfigBean is returned in place of null.
        if (TextUtils.isEmpty(json)) {
            return new LoggerConfigBean();
        }
        return JsonUtil.fromJson(json, LoggerConfigBean.class);
    }

    /**
     * 保存用户是否已同意了用户和隐私协议
     */
    public static void saveUserAndPrivacyAgreementAgreeFlag(boolean agree) {
        // A global key rather than a per-user one, so one saved answer covers every account on the
        // device.
        SharedPreferencesUtils.getInstance().saveBoolean(USER_AND_PRIVACY_AGREEMENT_AGREE_FLAG, agree);
    }

    /**
     * 获取用户是否已同意了用户和隐私协议
     */
    public static boolean getUserAndPrivacyAgreementAgreeFlag() {
        return SharedPreferencesUtils.getInstance().getBoolean(USER_AND_PRIVACY_AGREEMENT_AGREE_FLAG, false);
    }

    /**
     * 清除用户是否已同意了用户和隐私协议的标志
     */
    public static void clearUserAndPrivacyAgreementAgreeFlag() {
        SharedPreferencesUtils.getInstance().remove(USER_AND_PRIVACY_AGREEMENT_AGREE_FLAG);
    }

    /**
     * 保存设合格、不合格原因
     *
     * @param items 原因
     */
    public static void saveInspectResultItems(String items) {
        // Stored as the raw JSON string; parsing is left to callers.
        SharedPreferencesUtils.getInstance().saveString(INSPECT_RESULT_ITEMS, items);
    }

    /**
     * 获取设合格、不合格原因json
     *
     * @return
     */
    public static String getInspectResultItems() {
        return SharedPreferencesUtils.getInstance().getString(INSPECT_RESULT_ITEMS);
    }

    private static final String PUSH_IDENTIFIER = "push_identifier";

    public static void savePushIdentifier(String identifier) {
        SharedPreferencesUtils.getInstance().saveString(PUSH_IDENTIFIER, identifier);
    }

    public static String getPushIdentifier() {
        return SharedPreferencesUtils.getInstance().getString(PUSH_IDENTIFIER, "");
    }

    //for weex

    private static final String WEEX_IP = "weex_ip";
    /**
     * IP and port are saved and cleared independently. Their getters return "" when unset.
     */
    private static final String WEEX_PORT = "weex_port";

    public static void saveWeexIp(String weexIp) {
        SharedPreferencesUtils.getInstance().saveString(WEEX_IP, weexIp);
    }

    public static void saveWeexPort(String weexPort) {
        SharedPreferencesUtils.getInstance().saveString(WEEX_PORT, weexPort);
    }

    public static String getWeexIp() {
        return SharedPreferencesUtils.getInstance().getString(WEEX_IP, "");
    }

    public static String getWeexPort() {
        return SharedPreferencesUtils.getInstance().getString(WEEX_PORT, "");
    }

    public static void clearWeexIp() {
        SharedPreferencesUtils.getInstance().remove(WEEX_IP);
    }

    public static void clearWeexPort() {
        SharedPreferencesUtils.getInstance().remove(WEEX_PORT);
    }

    /**
     * 获取消息任务点状态
     */
    public static int getMsgScoreTaskStatus() {
        // Global status int, defaulting to 0.
        return SharedPreferencesUtils.getInstance().getInt(MSG_SCORE_TASK_STATUS, 0);
    }

    /**
     * 保存相应的消息任务点状态
     *
     * @param status 消息任务点状态
     */
    public  static void  saveMsgScoreTaskStatus(int status){
        SharedPreferencesUtils.getInstance().saveInt(MSG_SCORE_TASK_STATUS,status);
    }

    /**
     * 获取选中维保的电梯的单位ID
     *
     * @return 返回ID
     */
    public static int getUnitDetailId() {
        String key = String.format(Locale.CHINA, UNIT_DETAIL_ID, getUserGuid());
        // Per-guid int under unit_detail_id_<guid>, read with the single-argument getInt.
        return SharedPreferencesUtils.getInstance().getInt(key);
    }

    /**
     * 保存选中的维保电梯的单位ID
     */
    public static void saveUnitDetailId(int unitDetailId) {
        String key = String.format(Locale.CHINA, UNIT_DETAIL_ID, getUserGuid());
        SharedPreferencesUtils.getInstance().saveInt(key, unitDetailId);
    }

    /**
     * 获取救援联系人
     *
     * @return true 则代表存在救援联系人，false则代表不存在救援联系人
     */
    public static boolean hasRescueContact() {
        // Global flag, defaulting to false until saveHasRescueContact runs.
        return SharedPreferencesUtils.getInstance().getBoolean(RESCUE_CONTACT, false);
    }

    /**
     * 保存是否有救援联系人的标识
     *
     * @param hasContact true代表存在救援联系人
     */
    public static void saveHasRescueContact(boolean hasContact) {
        SharedPreferencesUtils.getInstance().saveBoolean(RESCUE_CONTACT, hasContact);
    }

    public static void clearHasRescueContact() {
        SharedPreferencesUtils.getInstance().remove(RESCUE_CONTACT);
    }

    /**
     * 获取云梯协议签字视频状态
     */
    public static int getCloudLiftAgreementVideo() {
        // Per-guid int under cloud_lift_agreement_video_<guid>. clearCloudLiftAgreementVideo
        // removes it.
        String key = String.format(Locale.CHINA, CLOUD_LIFT_AGREEMENT_VIDEO, getUserGuid());
        return SharedPreferencesUtils.getInstance().getInt(key);
    }

    /**
     * 保存云梯协议签字视频状态
     *
     */
    public static void saveCloudLiftAgreementVideo(int state) {
        String key = String.format(Locale.CHINA, CLOUD_LIFT_AGREEMENT_VIDEO, getUserGuid());
        SharedPreferencesUtils.getInstance().saveInt(key, state);
    }

    public static void clearCloudLiftAgreementVideo() {
        String key = String.format(Locale.CHINA, CLOUD_LIFT_AGREEMENT_VIDEO, getUserGuid());
        SharedPreferencesUtils.getInstance().remove(key);
    }

    /**
     * 获取搜索记录
     *
     * @param searchCacheName 搜索类型名称
     * @return 返回搜索记录
     */
    public static String getSearchHistory(String searchCacheName) {
        // The key is the guid followed by the caller's cache name, so guid 42 and name lift give
        // 42lift. Returns null when unset.
        return SharedPreferencesUtils.getInstance().getString(getUserGuid() + searchCacheName, null);
    }

    /**
     * 保存或清除搜索记录
     *
     * @param searchCacheName 搜索类型名称
     * @param searchHistory   搜索历史记录
     */
    public static void saveSearchHistory(String searchCacheName, String searchHistory) {

        int userGuid = getUserGuid();
        // An empty or null history removes the key, so getSearchHistory then returns null.
        if (TextUtils.isEmpty(searchHistory)) {
            SharedPreferencesUtils.getInstance().remove(userGuid + searchCacheName);
        } else {
            SharedPreferencesUtils.getInstance().saveString(userGuid + searchCacheName, searchHistory);
        }
    }

    /**
     * 保存省市区域地址
     *
     * @param info 区域信息
     */
    public static void saveRegionInfo(AreaInfoResponse info) {
        // The version code is stored under its own key, so getAreaInfoVCode reads it without
        // parsing the area JSON.
        SharedPreferencesUtils.getInstance().saveString("areaInfo", JsonUtil.toJson(info));
        SharedPreferencesUtils.getInstance().saveString("areaVersion", info.getVersionCode());
    }

    public static AreaInfoResponse getRegionInfo() {
        String infoJson = SharedPreferencesUtils.getInstance().getString("areaInfo", null);
        if (!TextUtils.isEmpty(infoJson)) {
            return JsonUtil.fromJson(infoJson, AreaInfoResponse.class);
        }
        return null;
    }

    public static String getAreaInfoVCode() {
        return SharedPreferencesUtils.getInstance().getString("areaVersion", "");
    }

    /**
     * 根据用户标识取相应生成的key
     */
    private static String getStorageKey(boolean isUserIdentity, String key) {
        // For user-scoped patterns, fills %d with the guid, so wb_popup_active_close_%d with guid
        // 42 gives wb_popup_active_close_42. Returns null when the guid is INVALID_USER_ID or
        // formatting throws.
        if (isUserIdentity) {
            int userGuid = getUserGuid();
            if (userGuid == INVALID_USER_ID) {
                return null;
            }
            try {
                // Uses the default locale, whereas the other key builders here pass Locale.CHINA.
                key = String.format(key, userGuid);
            } catch (Exception e) {
                e.printStackTrace();
                key = null;
            }
        }
        // Non-user keys pass through unchanged unless they are empty or null, which yields null.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return key;
    }

    /**
     * 保存弹窗缩小状态
     *
     * @param status
     */
    public static void savePopupActiveSmallState(boolean status) {
        // Popup flags are written to the default MMKV instance instead of SharedPreferencesUtils.
        String closeStateKey = getStorageKey(true, WbPopup_Active_Small);
        MMKV.defaultMMKV().encode(closeStateKey, status);
    }

    /**
     * 获取弹窗是否缩小
     *
     * @return
     */
    public static boolean getPopupActiveSmallState() {
        String closeStateKey = getStorageKey(true, WbPopup_Active_Small);
        // Reads false when the key was never written.
        return MMKV.defaultMMKV().decodeBool(closeStateKey, false);
    }

    /**
     * 保存弹窗关闭状态
     *
     * @param status
     */
    public static void savePopupActiveCloseState(boolean status) {
        // Close state and small state use separate per-user keys, so each can be set without
        // touching the other.
        String closeStateKey = getStorageKey(true, WbPopup_Active_Close);
        MMKV.defaultMMKV().encode(closeStateKey, status);
    }

    /**
     * 获取弹窗是否关闭
     *
     * @return
     */
    public static boolean getPopupActiveCloseState() {
        String closeStateKey = getStorageKey(true, WbPopup_Active_Close);
        return MMKV.defaultMMKV().decodeBool(closeStateKey, false);
    }
}
