/*
 * Room type converters that store a List<String>, such as MaintenanceOrder's patchImgs, as one
 * JSON text value and read it back, with JsonUtil doing both directions.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.util.List;

public class MaintenanceOrderPatchImgsConverters {

    @TypeConverter
    public static List<String> stringToImgs(String json) {
        return JsonUtil.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    public static String imgsToString(List<String> list) {
        return JsonUtil.toJson(list);
    }
}
