/*
 * Room type converters that store a DictionaryItemV2 and two bean lists as JSON text and rebuild
 * them through JsonUtil on read. These are instance methods, so Room creates the class through its
 * no-argument constructor.
 */
package com.torsaro.weibao.lib_base.utils.room.tables;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeParentAB;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.util.List;

/**
 * 维修提交数据的类型转换
 */
public class FaultRepairSubmitTableConverters {

    @TypeConverter
    public DictionaryItemV2 toDictionaryItemV2(String json){
        return JsonUtil.fromJson(json, DictionaryItemV2.class);
    }

    @TypeConverter
    public String fromDictionaryItemV2(DictionaryItemV2 liftWarnInfo){
        // A null value is written as SQL NULL instead of being passed to JsonUtil. The same holds
        // for both list writers.
        return liftWarnInfo == null ? null : JsonUtil.toJson(liftWarnInfo);
    }

    @TypeConverter
    public List<ProblemTypeParentAB> toProblemTypeParentABList(String json){
        // The anonymous TypeToken subclass keeps the list's element type at runtime, so the JSON
        // is read back as ProblemTypeParentAB objects, which a raw List type could not express.
        return JsonUtil.fromJson(json, (new TypeToken<List<ProblemTypeParentAB>>() {}).getType());
    }

    @TypeConverter
    public String fromProblemTypeParentABList(List<ProblemTypeParentAB> problemTypeParentABList){
        return problemTypeParentABList == null ? null : JsonUtil.toJson(problemTypeParentABList);
    }

    @TypeConverter
    public List<CollectTempImageBean> toCollectTempImageBeanList(String json){
        // The same TypeToken approach restores CollectTempImageBean elements.
        return JsonUtil.fromJson(json, (new TypeToken<List<CollectTempImageBean>>() {}).getType());
    }

    @TypeConverter
    public String fromCollectTempImageBeanList(List<CollectTempImageBean> collectTempImageBeanList){
        return collectTempImageBeanList == null ? null : JsonUtil.toJson(collectTempImageBeanList);
    }
}
