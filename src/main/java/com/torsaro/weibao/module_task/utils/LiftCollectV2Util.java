/*
 * Stores the whole draft list as one JSON string in a private SharedPreferences file. Each save
 * replaces the stored list, and reading parses it back with a TypeToken so the generic element
 * type is known to Gson.
 */
package com.torsaro.weibao.module_task.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.module_task.bean.CollectTemplateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯采集暂存（待提交的采集草稿）
 */
public class LiftCollectV2Util {
    private static final String SP_NAME = "lift_collect_v2";
    private static final String KEY_CACHE_BEANS = "collect_lift_detail_cache_beans";

    public static void saveCollectLiftDetailCacheBeans(Context context, List<CollectTemplateBean> beans) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but the in-memory value is updated at once, so an
        // immediate read sees the new list.
        sp.edit().putString(KEY_CACHE_BEANS, new Gson().toJson(beans)).apply();
    }

    public static List<CollectTemplateBean> getCollectLiftDetailCacheBeans(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_CACHE_BEANS, null);
        List<CollectTemplateBean> beans = null;
        if (json != null) {
            beans = new Gson().fromJson(json, new TypeToken<List<CollectTemplateBean>>() {
            }.getType());
        }
        // Never returns null: a missing value, or a stored JSON null, gives an empty list.
        return beans == null ? new ArrayList<>() : beans;
    }
}
