/*
 * Caches task lists and collect-report templates as JSON strings in a SharedPreferences file per
 * user. getSharedPreferences derives the file name from the current user GUID and reopens the file
 * when that name changes, so reads and writes go to the current user's file. The five task lists
 * share one private pair of save and get helpers, told apart by key. Template data has its own
 * key, with one entry per unit type for the enum dictionaries. Writes use apply, so the disk write
 * happens later.
 */
package com.torsaro.weibao.module_task.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.ant.response.CollectTemplateResponse;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskSpUtil {

    /**
     * Cached together with the file name it was opened for. When the current user GUID gives a
     * different name, the preferences for that name are opened instead.
     */
    private static SharedPreferences sp;
    /**
     * Name sp was opened with, compared on each access against the name derived from the current
     * user.
     */
    private static String spName;

    /**
     * %d is filled with the user GUID, giving one file per user, and Locale.CHINA fixes how the
     * number is formatted.
     */
    private static final String TASK_SP_NAME = "collect_report_order_cache_v2_%d";
    /**
     * Keys for the five cached task lists, each holding a JSON array of CommonOrder.
     */
    private static final String KEY_TASK_TODO = "task_todo";
    private static final String KEY_TASK_REPAIRING = "task_repairing";
    private static final String KEY_TASK_ATTENTION = "task_attention";
    private static final String KEY_TASK_REMIND = "task_remind";
    private static final String KEY_TODAY_MAINTENANCE = "task_today_maintenance";

    private static final String KEY_COLLECT_REPORT_TEMPLATE = "collect_report_template";
    /**
     * %s is the unit type name, so each unit type has its own entry. A null name formats as the
     * text null.
     */
    private static final String KEY_COLLECT_REPORT_TEMPLATE_ENUM = "collect_report_template_enum_%s";

    /**
     * Returns the cached instance only while the name derived from the current GUID still matches
     * it. After a user switch, the next call opens and caches the new user's file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        String name = String.format(Locale.CHINA, TASK_SP_NAME, LocalCache.getUserGuid());
        if (sp != null && name.equals(spName)) {
            return sp;
        }
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        spName = name;
        return sp;
    }

    public static void saveTodoTasks(Context context, ArrayList<CommonOrder> commonOrders) {
        saveTasks(context, commonOrders, KEY_TASK_TODO);
    }

    public static ArrayList<CommonOrder> getTodoTasks(Context context) {
        return getTasks(context, KEY_TASK_TODO);
    }

    public static void saveRepairingTasks(Context context, ArrayList<CommonOrder> commonOrders) {
        saveTasks(context, commonOrders, KEY_TASK_REPAIRING);
    }

    public static ArrayList<CommonOrder> getRepairingTasks(Context context) {
        return getTasks(context, KEY_TASK_REPAIRING);
    }

    public static void saveAttentionTasks(Context context, ArrayList<CommonOrder> commonOrders) {
        saveTasks(context, commonOrders, KEY_TASK_ATTENTION);
    }

    public static ArrayList<CommonOrder> getAttentionTasks(Context context) {
        return getTasks(context, KEY_TASK_ATTENTION);
    }

    public static void saveRemindTasks(Context context, ArrayList<CommonOrder> commonOrders) {
        saveTasks(context, commonOrders, KEY_TASK_REMIND);
    }

    public static ArrayList<CommonOrder> getRemindTasks(Context context) {
        return getTasks(context, KEY_TASK_REMIND);
    }

    public static void saveTodayMaintenanceTasks(Context context, ArrayList<CommonOrder> commonOrders) {
        saveTasks(context, commonOrders, KEY_TODAY_MAINTENANCE);
    }

    public static ArrayList<CommonOrder> getTodayMaintenanceTasks(Context context) {
        return getTasks(context, KEY_TODAY_MAINTENANCE);
    }

    /**
     * Never returns null: a missing key, an empty string or a null parse result all give an empty
     * list. The list is new on each call, so changing it leaves the stored data alone until
     * saveTasks is called.
     */
    private static ArrayList<CommonOrder> getTasks(Context context, String keyTaskAttention) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        ArrayList<CommonOrder> result = new ArrayList<>(20);
        String json = sharedPreferences.getString(keyTaskAttention, "");
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        List<CommonOrder> orderList = JsonUtil.fromJson(json, new TypeToken<List<CommonOrder>>(){}.getType());
        if (orderList != null) {
            result.addAll(orderList);
        }
        return result;
    }

    /**
     * Replaces the whole list stored under the key with the JSON of commonOrders. apply updates
     * the in-memory preferences at once and writes to disk later.
     */
    private static void saveTasks(Context context, ArrayList<CommonOrder> commonOrders, String keyTaskRemind) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(keyTaskRemind, JsonUtil.toJson(commonOrders));
        editor.apply();
    }

    public static void saveCollectReportTemplate(Context context, CollectTemplateResponse response) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_COLLECT_REPORT_TEMPLATE, JsonUtil.toJson(response));
        editor.apply();
    }

    /**
     * Returns null when nothing has been saved for the current user.
     */
    public static CollectTemplateResponse getCollectReportTemplate(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String json = sharedPreferences.getString(KEY_COLLECT_REPORT_TEMPLATE, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.fromJson(json, CollectTemplateResponse.class);
    }

    /**
     * Key is built from unitTypeName, so entries for different unit types coexist, and a second
     * save for the same type replaces the first.
     */
    public static void saveCollectReportTemplateEnum(Context context, DictionaryV2Response response, String unitTypeName) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(String.format(KEY_COLLECT_REPORT_TEMPLATE_ENUM, unitTypeName), JsonUtil.toJson(response));
        editor.apply();
    }

    /**
     * Needs the same unitTypeName used when saving, and returns null if none was saved.
     */
    public static DictionaryV2Response getCollectReportTemplateEnum(Context context, String unitTypeName) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String json = sharedPreferences.getString(String.format(KEY_COLLECT_REPORT_TEMPLATE_ENUM, unitTypeName), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.fromJson(json, DictionaryV2Response.class);
    }

}
