/*
 * Caches the current user's permission entities in memory, keyed by resource code, and answers
 * lookups from that cache. The cache is filled in one of two ways: a caller passes a list to
 * setPermissionEntityList, or the first lookup finds the map empty and loads a list synchronously
 * through MaintDaoAccess. Every lookup method calls initPermissionList before reading, so a lookup
 * works even if no list was set beforehand. The list and the map are static state shared by all
 * callers, and each set replaces both of them together. getJson separately reads an asset file
 * into one string, and the long run of constants supplies the resource codes that callers pass as
 * lookup keys.
 */
package com.torsaro.weibao.lib_base.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so there is a single cache for the whole process, and callers use it
 * through the class name without creating an instance.
 */
public class UserPermissionUtil {

    private static final String TAG = "UserPermissionUtil";
    /**
     * The map from resource code to entity, which every code-based lookup reads. The 20 passed to
     * the constructor only sets the starting capacity, not a limit. initPermissionList tests
     * whether this map is empty, not the list, to decide whether to load.
     */
    private static Map<String, PermissionEntity> permissionCodeUrlMap = new HashMap<>(20);
    /**
     * Holds the entities in the order they were supplied, and it keeps every one, even when codes
     * repeat. getChildren scans this list. It stays null until a non-null list is stored through
     * setPermissionEntityList.
     */
    private static List<PermissionEntity> permissionEntityList;

    /**
     * Hands back the stored list reference directly. Unlike the lookups, it does not call
     * initPermissionList, so before any set or lookup has run it returns null.
     */
    public static List<PermissionEntity> getPermissionEntityList() {
        return permissionEntityList;
    }

    /**
     * The list must be non-null, and each entity must have non-null attributes, because the loop
     * reads every code. The caller's list is stored by reference. If the caller later changes that
     * list, getChildren sees the change but the map does not. When codes repeat, the later entity
     * wins in the map; two entries coded WB_MINE leave the second in the map while the list still
     * holds both.
     */
    public static void setPermissionEntityList(List<PermissionEntity> list){
        permissionEntityList = list;
        // Clearing before refilling keeps codes that were in the previous list but are absent from
        // the new one from surviving as stale keys.
        permissionCodeUrlMap.clear();
        for (PermissionEntity entity: permissionEntityList){
            // The key is the resource code from the entity's attributes. HashMap accepts a null
            // code here as a single null key.
            permissionCodeUrlMap.put(entity.getAttributes().getResourceCode(), entity);
        }
    }

    /**
     * Returns the entity's resource URL with at most one leading slash removed. It returns null
     * for an unknown code, for missing attributes, and for a null or empty URL, so callers only
     * need to test for null.
     */
    public static String getUrl(String code){
        // Must run before the map read, so that the first lookup after a cold start loads the list
        // instead of reporting every code as unknown.
        initPermissionList();
        PermissionEntity entity = permissionCodeUrlMap.get(code);
        if (entity == null){
            return null;
        }
        // Entities that reach the map through set already passed the attributes read at put time.
        // The check still guards this read.
        if (entity.getAttributes()==null){
            return null;
        }
        String url = entity.getAttributes().getResourceUrl();
        // TextUtils.isEmpty covers both null and "", so both fall through to a null result rather
        // than an empty path.
        if (TextUtils.isEmpty(url)){
            return null;
        }
        // Only one character is stripped. "/api/task/list" becomes "api/task/list", "//x" becomes
        // "/x", and "api/x" is returned unchanged.
        url = url.startsWith("/")?url.substring(1):url;
        return url;
    }

    /**
     * Loads from storage only while the map is empty, and the load runs on whichever thread calls
     * the lookup. A null result leaves the state untouched, so the next lookup tries again. An
     * empty list also leaves the map empty, so every later lookup repeats the load until some
     * entity arrives.
     */
    private static void initPermissionList(){
        // Testing the map rather than the list means a stored list that produced no keys still
        // counts as empty and triggers a load.
        if (permissionCodeUrlMap.size()==0){
            List<PermissionEntity> list = MaintDaoAccess.getInstance().loadPermissionEntitySync();
            // Skipping a null list keeps setPermissionEntityList from iterating over null and
            // leaves any earlier list field as it was.
            if (list!=null){
                setPermissionEntityList(list);
            }
        }
    }

    /**
     * Returns the entity for the code, or null when it is absent. For repeated codes this is the
     * last one supplied, since later puts overwrite earlier ones.
     */
    public static PermissionEntity getPermission(String code){
        initPermissionList();
        return permissionCodeUrlMap.get(code);
    }

    /**
     * Tests only whether the code is present as a key. An entity with an empty URL still gives
     * true here, while getUrl gives null for the same code.
     */
    public static boolean hasPermission(String code){
        initPermissionList();
        return permissionCodeUrlMap.containsKey(code);
    }

    //获取下级菜单的资源
    public static List<PermissionEntity> getChildren(String parenId){
        // Loading first means that a call made before anything was set can still find children
        // once the storage load returns a list.
        initPermissionList();
        // The starting capacity of 8 only sizes the new list. The result grows as far as the
        // matches require.
        List<PermissionEntity> list = new ArrayList<>(8);
        // The list is still null when nothing was set and the storage load returned null. In that
        // case the empty result list is returned.
        if (permissionEntityList!=null){
            for (PermissionEntity entity: permissionEntityList){
                // TextUtils.equals is null-safe and treats two nulls as equal. Passing null
                // therefore collects the entities whose parent id is null, and "12" matches only
                // entities whose parent id is "12".
                if (TextUtils.equals(parenId,entity.getParentId())){
                    list.add(entity);
                }
            }
        }
        // A fresh list is built on every call, in the source list's order, and it is never null.
        // Changing it does not affect the cached list.
        return list;
    }

    /**
     * Reads the named asset line by line and joins the lines with no separator, so "{\n\"a\":1\n}"
     * comes back as "{\"a\":1}". A line break inside a quoted string is lost the same way. On an
     * IOException, such as a missing asset, it returns whatever was read before the failure, which
     * is "" when the open itself fails.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // InputStreamReader without a charset uses the platform default, which on Android is
            // UTF-8. The asset bytes are decoded as UTF-8.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine returns null at end of stream, which ends the loop. The line terminators it
            // strips are never added back.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // The exception is only printed, not rethrown. Callers therefore get a string in every
            // case and cannot tell a failed read from a short or empty file.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * The resource codes that callers pass to getUrl, getPermission and hasPermission. Lookups
     * match on the string value, which must equal the resource code carried by the loaded
     * entities.
     */
    public static final String WB_ALARM = "WB_ALARM";
    public static final String WB_ALARM_INVALIDRUM = "WB_ALARM_INVALIDRUM";
    public static final String WB_MAIN = "WB_MAIN";
    public static final String WB_SPLASH = "WB_SPLASH";
    public static final String WB_TASK = "WB_TASK";
    public static final String WB_TASK_WEIBAO_GETMAINTCONTENT = "WB_TASK_WEIBAO_GETMAINTCONTENT";
    public static final String WB_TASK_WEIBAO_SUBMIT = "WB_TASK_WEIBAO_SUBMIT";
    public static final String WB_TASK_WEIBAO = "WB_TASK_WEIBAO";
    public static final String WB_TASK_WEIBAO_WITHDRAW = "WB_TASK_WEIBAO_WITHDRAW";
    public static final String WB_TASK_WEIBAO_OVERDUEREMINDER = "WB_TASK_WEIBAO_OVERDUEREMINDER";
    public static final String WB_TASK_WEIBAO_OBSOLETE = "WB_TASK_WEIBAO_OBSOLETE";
    public static final String WB_TASK_WEIBAO_EXAMORDER = "WB_TASK_WEIBAO_EXAMORDER";
    public static final String WB_STATISTICS = "WB_STATISTICS";
    public static final String WB_SERVICE = "WB_SERVICE";
    public static final String WB_MESSAGE = "WB_MESSAGE";
    public static final String WB_TASK_REPAIR = "WB_TASK_REPAIR";
    public static final String WB_TASK_REMOVE = "WB_TASK_REMOVE";
    public static final String WB_TASK_RESCUE = "WB_TASK_RESCUE";
    public static final String WB_TASK_RESCUE_ALARM = "WB_TASK_RESCUE_ALARM";
    public static final String WB_TASK_RESCUE_TALK = "WB_TASK_RESCUE_TALK";
    public static final String WB_TASK_RESCUE_EXECUTORPROCESS = "WB_TASK_RESCUE_EXECUTORPROCESS";
    public static final String WB_TASK_RESCUE_REMOTEARRIVAL = "WB_TASK_RESCUE_REMOTEARRIVAL";
    public static final String WB_TASK_RESCUE_GETRESCUEPROCESS = "WB_TASK_RESCUE_GETRESCUEPROCESS";
    public static final String WB_TASK_RESCUE_GETPLAYBACKVIDEO = "WB_TASK_RESCUE_GETPLAYBACKVIDEO";
    public static final String WB_TASK_RESCUE_GETREALTIMEVIDEO = "WB_TASK_RESCUE_GETREALTIMEVIDEO";
    public static final String WB_TASK_RESCUE_REFUSEBYFOREMAN = "WB_TASK_RESCUE_REFUSEBYFOREMAN";
    public static final String WB_TASK_RESCUE_GETRESCUEPROCESSDETAIL = "WB_TASK_RESCUE_GETRESCUEPROCESSDETAIL";
    public static final String WB_TASK_RESCUE_RESENDWORKER = "WB_TASK_RESCUE_RESENDWORKER";
    public static final String WB_TASK_RESCUE_GETQUERYWORKERLIST = "WB_TASK_RESCUE_GETQUERYWORKERLIST";
    public static final String WB_TASK_RESCUE_GETQUERYWORKERPAGER = "WB_TASK_RESCUE_GETQUERYWORKERPAGER";
    public static final String WB_TASK_RESCUE_PROGRESSSHOWLASTNEXT = "WB_TASK_RESCUE_PROGRESSSHOWLASTNEXT";
    /**
     * The value here is "WB_MAIN_TASKREMIND", without the underscore that the constant's name has.
     * Lookups use that value as written.
     */
    public static final String WB_MAIN_TASK_REMIND = "WB_MAIN_TASKREMIND";
    public static final String WB_TASK_RESCUE_GETBUSSYDETAIL = "WB_TASK_RESCUE_GETBUSSYDETAIL";
    public static final String WB_TASK_RESCUE_START = "WB_TASK_RESCUE_START";
    public static final String WB_TASK_RESCUE_CANCEL = "WB_TASK_RESCUE_CANCEL";
    public static final String WB_TASK_RESCUE_GETTRACT = "WB_TASK_RESCUE_GETTRACT";
    public static final String WB_TASK_OASP = "WB_TASK_OASP";
    public static final String WB_TASK_OASP_SHCZ = "WB_TASK_OASP_SHCZ";
    public static final String WB_TASK_OASP_SPLB = "WB_TASK_OASP_SPLB";
    public static final String WB_SPLASH_POINT_GUIDE = "WB_SPLASH_POINT_GUIDE";
    public static final String WB_MINE = "WB_MINE";
    public static final String WB_MINE_INFO = "WB_MINE_INFO";
    public static final String WB_MINE_POINT = "WB_MINE_POINT";
    public static final String WB_MINE_POINT_RECEIVE = "WB_MINE_POINT_RECEIVE";
    public static final String WB_MINE_POINT_RECEIVE_POINT_CENTER = "WB_MINE_POINT_RECEIVE_POINT_CENTER";
    public static final String WB_MINE_POINT_RECEIVE_POINT_CENTER_CALENDAR = "WB_MINE_POINT_RECEIVE_POINT_CENTER_CALENDAR";
    public static final String WB_MINE_POINT_RECEIVE_POINT_CENTER_DETAIL = "WB_MINE_POINT_RECEIVE_POINT_CENTER_DETAIL";
    public static final String WB_MINE_POINT_RECEIVE_POINT_CENTER_DETAIL_LIST = "WB_MINE_POINT_RECEIVE_POINT_CENTER_DETAIL_LIST";
    public static final String WB_MINE_POINT_RECEIVE_POINT_CENTER_SIGN_IN = "WB_MINE_POINT_RECEIVE_POINT_CENTER_SIGN_IN";
    public static final String WB_MINE_POINT_RECEIVE_POINT_CENTER_TASK = "WB_MINE_POINT_RECEIVE_POINT_CENTER_TASK";
    public static final String WB_MINE_POINT_SIGN_IN = "WB_MINE_POINT_SIGN_IN";
    public static final String WB_MINE_POINT_EARN = "WB_MINE_POINT_EARN";
    public static final String WB_MINE_POINT_GUIDE = "WB_MINE_POINT_GUIDE";
    public static final String WB_MINE_POINT_WITHDRAW = "WB_MINE_POINT_WITHDRAW";
    public static final String WB_MINE_POINT_WITHDRAW_EXECUTE = "WB_MINE_POINT_WITHDRAW_EXECUTE";
    public static final String WB_MINE_POINT_WITHDRAW_DETAIL = "WB_MINE_POINT_WITHDRAW_DETAIL";
    public static final String WB_MINE_HELP = "WB_MINE_HELP";
    public static final String WB_MINE_SETTING = "WB_MINE_SETTING";
    /**
     * The value ends in "1", unlike the constant's name. Only this string is matched against the
     * map keys.
     */
    public static final String WB_MINE_SHARE = "WB_MINE_SHARE1";
    public static final String WB_MINE_CUSTOMER_SERVICE_HOT_LINE = "WB_MINE_CUSTOMER_SERVICE_HOT_LINE";
    public static final String WB_MINE_SETTING_ABOUT = "WB_MINE_SETTING_ABOUT";
    public static final String WB_MINE_SETTING_ABOUT_PF = "WB_MINE_SETTING_ABOUT_PF";
    public static final String WB_MINE_SETTING_ABOUT_YS = "WB_MINE_SETTING_ABOUT_YS";
    public static final String WB_MINE_SETTING_ABOUT_GW = "WB_MINE_SETTING_ABOUT_GW";
    public static final String WB_MINE_BUSINESS_MANAGEMENT = "WB_MINE_BUSINESS_MANAGEMENT";
    public static final String WB_MINE_SETTING_ABOUT_GX = "WB_MINE_SETTING_ABOUT_GX";
    public static final String WB_MINE_FEEDBACK = "WB_MINE_FEEDBACK";
    public static final String WB_MINE_FEEDBACK_SUBMIT = "WB_MINE_FEEDBACK_SUBMIT";
    public static final String WB_MINE_FEEDBACK_IMAGE_UPLOAD = "WB_MINE_FEEDBACK_IMAGE_UPLOAD";
    public static final String WB_MINE_FEEDBACK_QUESTION_LIST = "WB_MINE_FEEDBACK_QUESTION_LIST";
    public static final String WB_MINE_PERSON_INFO = "WB_MINE_PERSON_INFO";
    public static final String WB_MINE_PERSON_INFO_AVATAR = "WB_MINE_PERSON_INFO_AVATAR";
    public static final String WB_MINE_PERSON_INFO_AVATAR_UPLOAD = "WB_MINE_PERSON_INFO_AVATAR_UPLOAD";
    public static final String WB_MINE_PERSON_INFO_LOGINPASSWORD = "WB_MINE_PERSON_INFO_LOGINPASSWORD";
    public static final String WB_MINE_PERSON_INFO_NICK = "WB_MINE_PERSON_INFO_NICK";
    public static final String WB_MINE_PERSON_INFO_PHONE = "WB_MINE_PERSON_INFO_PHONE";
    public static final String WB_MINE_PERSON_INFO_PHONE_VERIFY_CODE = "WB_MINE_PERSON_INFO_PHONE_VERIFY_CODE";
    public static final String WB_MINE_PERSON_INFO_POSITION = "WB_MINE_PERSON_INFO_POSITION";
    public static final String WB_MINE_PERSON_INFO_UNIT = "WB_MINE_PERSON_INFO_UNIT";
    public static final String WB_MINE_PERSON_INFO_FACE = "WB_MINE_PERSON_INFO_FACE";
    public static final String WB_MINE_PERSON_INFO_BIND_STATUS = "WB_MINE_PERSON_INFO_BIND_STATUS";
    public static final String WB_MINE_SETTING_PASSWORD = "WB_MINE_SETTING_PASSWORD";
    public static final String WB_MINE_SETTING_SOUND = "WB_MINE_SETTING_SOUND";
    public static final String WB_MINE_SETTING_MESSAGE = "WB_MINE_SETTING_MESSAGE";
    public static final String WB_MINE_SETTING_MESSAGE_CLOSE = "WB_MINE_SETTING_MESSAGE_CLOSE";
    public static final String WB_MINE_SETTING_MESSAGE_CLOSE_LIST = "WB_MINE_SETTING_MESSAGE_CLOSE_LIST";
    public static final String WB_MINE_SETTING_MESSAGE_OPEN = "WB_MINE_SETTING_MESSAGE_OPEN";
    public static final String WB_MINE_SETTING_MESSAGE_OPEN_SHAKE = "WB_MINE_SETTING_MESSAGE_OPEN_SHAKE";
    public static final String WB_MINE_SETTING_MESSAGE_OPEN_VOICE = "WB_MINE_SETTING_MESSAGE_OPEN_VOICE";
    /**
     * The value is matched exactly as spelled, so any change here must match the resource code
     * stored with the entity.
     */
    public static final String WB_MAILLLIST = "WB_MAILLLIST";
    public static final String WB_TASK_RESCUE_REFUSE_REASONLIST = "WB_TASK_RESCUE_REFUSE_REASONLIST";
    public static final String WB_TASK_RESCUE_LOG_LIST = "WB_TASK_RESCUE_LOG_LIST";
    public static final String WB_TASK_RESCUE_LOG_WRITE = "WB_TASK_RESCUE_LOG_WRITE";
    public static final String WB_TASK_MESSAGE = "WB_TASK_MESSAGE";
    public static final String WB_MINE_SIGN = "WB_MINE_SIGN";
    public static final String WB_ALARM_LIST = "WB_ALARM_LIST";
    public static final String WB_ALARM_FILTER = "WB_ALARM_FILTER";
    public static final String WB_ALARM_FILTER_TIME = "WB_ALARM_FILTER_TIME";
    public static final String WB_ALARM_FILTER_TYPE = "WB_ALARM_FILTER_TYPE";
    public static final String WB_ALARM_FILTER_SCENE = "WB_ALARM_FILTER_SCENE";
    public static final String WB_ALARM_SEARCH = "WB_ALARM_SEARCH";
    public static final String WB_ALARM_SEARCH_LIST = "WB_ALARM_SEARCH_LIST";
    public static final String WB_ALARM_PLOT = "WB_ALARM_PLOT";
    public static final String WB_ALARM_PLOT_LIST = "WB_ALARM_PLOT_LIST";
    public static final String WB_ALARM_LIST_LANGOPENDOOR_TALK = "WB_ALARM_LIST_LANGOPENDOOR_TALK";
    public static final String WB_ALARM_LIST_LANGOPENDOOR = "WB_ALARM_LIST_LANGOPENDOOR";
    public static final String WB_ALARM_FEEDBACK = "WB_ALARM_FEEDBACK";
    public static final String WB_ALARM_FEEDBACKLIST = "WB_ALARM_FEEDBACKLIST";
    public static final String WB_ALARM_HF = "WB_ALARM_HF";
    public static final String WB_ALARM_LIFTSHAKEFLOOR = "WB_ALARM_LIFTSHAKEFLOOR";
    /**
     * These codes carry a different prefix from the others, but they are looked up through the
     * same map in the same way.
     */
    public static final String WY_FW_HF_JKHFZS = "WY_FW_HF_JKHFZS";
    public static final String WY_FW_HF_SPEED = "WY_FW_HF_SPEED";
    public static final String WY_FW_HF_JKHFSY = "WY_FW_HF_JKHFSY";
    public static final String WY_ZT_WD_ZY_JK_SSJKZS = "WY_ZT_WD_ZY_JK_SSJKZS";
    public static final String WY_ZT_WD_JK_JKSY = "WY_ZT_WD_JK_JKSY";
    public static final String WB_SERVICE_RESI = "WB_SERVICE_RESI";
    public static final String WB_SERVICE_RENO = "WB_SERVICE_RENO";
    public static final String WB_SERVICE_RRHU = "WB_SERVICE_RRHU";
    public static final String WB_SERVICE_RRBR = "WB_SERVICE_RRBR";
    public static final String WB_SERVICE_RRBL = "WB_SERVICE_RRBL";
    public static final String WB_SERVICE_REUR = "WB_SERVICE_REUR";
    public static final String WB_SERVICE_OAAPPLY = "WB_SERVICE_OAAPPLY";
    public static final String WB_SERVICE_OTAI = "WB_SERVICE_OTAI";
    public static final String WB_SERVICE_OTCR = "WB_SERVICE_OTCR";
    public static final String WB_SERVICE_OTAT = "WB_SERVICE_OTAT";
    public static final String WB_SERVICE_OTLI = "WB_SERVICE_OTLI";
    public static final String WB_SERVICE_OTIN = "WB_SERVICE_OTIN";
    public static final String WB_SERVICE_OTSC = "WB_SERVICE_OTSC";
    public static final String WB_SERVICE_OTPT = "WB_SERVICE_OTPT";
    public static final String WB_SERVICE_PERSONAL = "WB_SERVICE_PERSONAL";
    public static final String WB_SERVICE_LMA = "WB_SERVICE_LMA";
    public static final String WB_ALARM_MAINTSTATE = "WB_ALARM_MAINTSTATE";
    public static final String WB_MINE_SETTING_VIDEO = "WB_MINE_SETTING_VIDEO";
    public static final String WB_MINE_SETTING_VIDEO_SAVEPHOTO = "WB_MINE_SETTING_VIDEO_SAVEPHOTO";
    public static final String WB_MINE_SETTING_VIDEO_CELLULAR_AUTO_PLAY = "WB_MINE_SETTING_VIDEO_CELLULAR_AUTO_PLAY";
    public static final String WB_TASK_WB_OFFLINE = "WB_TASK_WB_OFFLINE";
    /**
     * Like the other groups, these codes only find an entity if the loaded list contains an entry
     * with the same resource code.
     */
    public static final String WB_WORKBENCH = "WB_WORKBENCH";
    public static final String WB_WORKBENCH_OASP = "WB_WORKBENCH_OASP";
    public static final String WB_WORKBENCH_KQDK = "WB_WORKBENCH_KQDK";
    public static final String WB_WORKBENCH_JKSP = "WB_WORKBENCH_JKSP";
    public static final String WB_WORKBENCH_JRWB = "WB_WORKBENCH_JRWB";
    public static final String WB_WORKBENCH_KRJY = "WB_WORKBENCH_KRJY";
    public static final String WB_WORKBENCH_LSGZ_JYJL = "WB_WORKBENCH_LSGZ_JYJL";
    public static final String WB_WORKBENCH_LSGZ_WBJL = "WB_WORKBENCH_LSGZ_WBJL";
    public static final String WB_WORKBENCH_LSGZ_WXJL = "WB_WORKBENCH_LSGZ_WXJL";
    public static final String WB_WORKBENCH_DTYJ = "WB_WORKBENCH_DTYJ";
    public static final String WB_WORKBENCH_XXJC = "WB_WORKBENCH_XXJC";
    public static final String WB_WORKBENCH_XBZYGW = "WB_WORKBENCH_XBZYGW";
    public static final String WB_WORKBENCH_WLWGJ = "WB_WORKBENCH_WLWGJ";
    public static final String WB_WORKBENCH_GZDT = "WB_WORKBENCH_GZDT";
    public static final String WB_WORKBENCH_ZSK = "WB_WORKBENCH_ZSK";
    public static final String WB_WORKBENCH_GZDM = "WB_WORKBENCH_GZDM";
    public static final String WB_WORKBENCH_TGGG = "WB_WORKBENCH_TGGG";
    public static final String WB_ALARM_RESETRUN = "WB_ALARM_RESETRUN";
    public static final String WB_ALARM_SHAKE = "WB_ALARM_SHAKE";
    public static final String WB_ALARM_SHAKEACCELERATION = "WB_ALARM_SHAKEACCELERATION";
    public static final String WB_ALARM_SHAKEABNORMAL = "WB_ALARM_SHAKEABNORMAL";
    public static final String WB_TASK_GJGBWDTZ = "WB_TASK_GJGBWDTZ";
    public static final String WB_TASK_BJGJGBTZYD = "WB_TASK_BJGJGBTZYD";
    public static final String WB_TASK_SELFREPAIR = "WB_TASK_SELFREPAIR";
    public static final String WB_TASK_URGENTREPAIR = "WB_TASK_URGENTREPAIR";
    public static final String WB_TASK_ADD = "WB_TASK_ADD";
    public static final String WB_SERVICE_ZDQSY = "WB_SERVICE_ZDQSY";
    public static final String WB_TASK_ANNUALINSPECTION = "WB_TASK_ANNUALINSPECTION";
    public static final String WB_TASK_PATROLINSPECTION = "WB_TASK_PATROLINSPECTION";
    public static final String WB_TASK_LXHD = "WB_TASK_LXHD";
    public static final String WB_TASK_LXHDH5 = "WB_TASK_LXHDH5";
    public static final String WB_TASK_LXTX = "WB_TASK_LXTX";
    public static final String WB_TASK_LIST = "WB_TASK_LIST";
    public static final String WB_TASK_ASSESSMENT = "WB_TASK_ASSESSMENT";
    public static final String WB_TASK_COLLECTIONLOCATIONUPLOAD = "WB_TASK_COLLECTIONLOCATIONUPLOAD";
    public static final String WB_TASK_SCAN = "WB_TASK_SCAN";
    public static final String WB_SERVICE_LM = "WB_SERVICE_LM";
    public static final String WB_SERVICE_LM_MI = "WB_SERVICE_LM_MI";
    public static final String WB_SERVICE_LM_EP = "WB_SERVICE_LM_EP";
    public static final String WB_SERVICE_LM_PB = "WB_SERVICE_LM_PB";
    public static final String WB_SERVICE_LM_PL = "WB_SERVICE_LM_PL";
    public static final String WB_SERVICE_LM_AL = "WB_SERVICE_LM_AL";
    public static final String WB_SERVICE_LM_VF = "WB_SERVICE_LM_VF";
    public static final String WB_SERVICE_LM_SC = "WB_SERVICE_LM_SC";
    public static final String WB_SERVICE_XSQJY = "WB_SERVICE_XSQJY";
    public static final String WB_SERVICE_ZSK = "WB_SERVICE_ZSK";
    public static final String WB_SERVICE_YWSP = "WB_SERVICE_YWSP";
    public static final String WB_MINE_WSY = "WB_MINE_WSY";
    public static final String WB_MINE_UNIT_CERT = "WB_MINE_UNIT_CERT";
    public static final String WB_MINE_USER_CERT = "WB_MINE_USER_CERT";
    public static final String WB_MINE_SETTING_UPLOAD = "WB_MINE_SETTING_UPLOAD";
    public static final String WB_MINE_SETTING_UPLOAD_AFTER = "WB_MINE_SETTING_UPLOAD_AFTER";
    public static final String WB_MINE_SETTING_UPLOAD_DIRECT = "WB_MINE_SETTING_UPLOAD_DIRECT";
    public static final String WB_TASK_WEIBAO_GETORDERDETAIL = "WB_TASK_WEIBAO_GETORDERDETAIL";
    public static final String WB_TASK_WEIBAO_FILLDESCRIPTION = "WB_TASK_WEIBAO_FILLDESCRIPTION";
    public static final String WB_TASK_WEIBAO_UPLOADPIC = "WB_TASK_WEIBAO_UPLOADPIC";
    public static final String WB_TASK_WEIBAO_SYSTEMJUDGE = "WB_TASK_WEIBAO_SYSTEMJUDGE";
    public static final String WB_TASK_WEIBAO_GETMAINITEMLIST = "WB_TASK_WEIBAO_GETMAINITEMLIST";
    public static final String WB_TASK_WEIBAO_REMOTEARRIVAL = "WB_TASK_WEIBAO_REMOTEARRIVAL";
    public static final String WB_TASK_WEIBAO_OBSOLETEAPI = "WB_TASK_WEIBAO_OBSOLETEAPI";
    public static final String WB_TASK_WEIBAO_WITHDRAWAPI = "WB_TASK_WEIBAO_WITHDRAWAPI";
    public static final String WB_SERVICE_MTCA = "WB_SERVICE_MTCA";
    public static final String WB_SERVICE_MTRE = "WB_SERVICE_MTRE";
    public static final String WB_SERVICE_MTST = "WB_SERVICE_MTST";
    public static final String WB_MINE_PERSON_INFO_VERIFY = "WB_MINE_PERSON_INFO_VERIFY";
    public static final String WB_MINE_PERSON_INFO_VERIFY_EXECUTE = "WB_MINE_PERSON_INFO_VERIFY_EXECUTE";
    public static final String WB_MINE_PERSON_INFO_WRITE = "WB_MINE_PERSON_INFO_WRITE";
    public static final String WB_MINE_PERSON_INFO_PHONE_CHANGE = "WB_MINE_PERSON_INFO_PHONE_CHANGE";
    public static final String WB_SERVICE_GZDM = "WB_SERVICE_GZDM";
    public static final String WB_SERVICE_PJGHSQ = "WB_SERVICE_PJGHSQ";
    public static final String WB_MINE_PERSON_INFO_ALIPAY = "WB_MINE_PERSON_INFO_ALIPAY";
    public static final String WB_MINE_PERSON_INFO_ALIPAY_AUTH = "WB_MINE_PERSON_INFO_ALIPAY_AUTH";
    public static final String WB_MINE_PERSON_INFO_ALIPAY_UNBIND = "WB_MINE_PERSON_INFO_ALIPAY_UNBIND";
    public static final String WB_MINE_PERSON_INFO_ALIPAY_BIND = "WB_MINE_PERSON_INFO_ALIPAY_BIND";
    public static final String WB_MINE_PERSON_INFO_WECHAT = "WB_MINE_PERSON_INFO_WECHAT";
    public static final String WB_MINE_PERSON_INFO_WECHAT_UNBIND = "WB_MINE_PERSON_INFO_WECHAT_UNBIND";
    public static final String WB_MINE_PERSON_INFO_WECHAT_BIND = "WB_MINE_PERSON_INFO_WECHAT_BIND";
    /**
     * Like every constant here, only the value counts. A code absent from the loaded entities
     * makes hasPermission false and getUrl and getPermission null.
     */
    public static final String WB_TASK_RESCUE_A_GR_ACCEPT = "WB_TASK_RESCUE_A_GR_ACCEPT";
    public static final String WB_TASK_RESCUE_A_GR_ABANDON = "WB_TASK_RESCUE_A_GR_ABANDON";
    public static final String WB_TASK_RESCUE_A_GR_REPORT = "WB_TASK_RESCUE_A_GR_REPORT";
    public static final String WB_TASK_RESCUE_A_GT_DISPATCH = "WB_TASK_RESCUE_A_GT_DISPATCH";
    public static final String WB_TASK_RESCUE_A_GR_REFUSE = "WB_TASK_RESCUE_A_GR_REFUSE";
}
