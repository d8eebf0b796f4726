/*
 * Room converter pair that writes a DictionaryItemV2 as JSON text, or NULL when absent, and parses
 * the stored text back through JsonUtil. It has the same shape as the dictionary pair in
 * FaultRepairSubmitTableConverters.
 */
package com.torsaro.weibao.lib_base.utils.room.tables;

import androidx.room.TypeConverter;

import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.util.JsonUtil;

public class LiftWarnInfoConverters {

    @TypeConverter
    public DictionaryItemV2 toDictionaryItemV2(String json){
        return JsonUtil.fromJson(json, DictionaryItemV2.class);
    }

    @TypeConverter
    public String fromDictionaryItemV2(DictionaryItemV2 liftWarnInfo){
        return liftWarnInfo == null ? null : JsonUtil.toJson(liftWarnInfo);
    }
}
