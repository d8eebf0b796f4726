package com.torsaro.weibao.lib_network.bull.inner;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.util.List;

/**
 * Room converters for List<String> columns, stored as JSON text; each direction goes through
 * JsonUtil.
 */
public class MaintenanceOrderPatchImgsConverters {

    @TypeConverter
    public static List<String> stringToImgs(String json) {
        List<String> result = JsonUtil.fromJson(json, new TypeToken<List<String>>() {
        }.getType());

        return result;
    }

    @TypeConverter
    public static String imgsToString(List<String> list) {
        String result = JsonUtil.toJson(list);
        return result;
    }
}
