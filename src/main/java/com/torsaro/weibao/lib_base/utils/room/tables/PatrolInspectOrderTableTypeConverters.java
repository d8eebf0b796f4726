/*
 * Static Room converters that turn the patrol inspection position lists and the arrival request
 * into JSON text and back through JsonUtil. Each writer maps null to NULL, and each reader passes
 * the stored text straight to JsonUtil.
 */
package com.torsaro.weibao.lib_base.utils.room.tables;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectPositionBean;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectPositionItemBean;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.util.List;

public class PatrolInspectOrderTableTypeConverters {

    /**
     * Because the methods are static, Room can call them without creating a converter instance.
     */
    @TypeConverter
    public static String positionsToString(List<PatrolInspectPositionBean> positionBeans) {
        return positionBeans == null ? null : JsonUtil.toJson(positionBeans);
    }

    @TypeConverter
    public static List<PatrolInspectPositionBean> stringToPositions(String positionBeans) {
        // The anonymous TypeToken keeps the generic List<PatrolInspectPositionBean> type at
        // runtime, so the elements come back as beans.
        return JsonUtil.fromJson(positionBeans, (new TypeToken<List<PatrolInspectPositionBean>>() {
        }).getType());
    }

    @TypeConverter
    public static String positionItemsToString(List<PatrolInspectPositionItemBean> positionBeans) {
        return positionBeans == null ? null : JsonUtil.toJson(positionBeans);
    }

    @TypeConverter
    public static List<PatrolInspectPositionItemBean> stringToPositionItems(String positionBeans) {
        // The same TypeToken approach restores PatrolInspectPositionItemBean elements.
        return JsonUtil.fromJson(positionBeans, (new TypeToken<List<PatrolInspectPositionItemBean>>() {
        }).getType());
    }

    @TypeConverter
    public static String outSiteArriveToString(OutSiteArriveRequest outSiteArriveRequest) {
        return outSiteArriveRequest == null ? null : JsonUtil.toJson(outSiteArriveRequest);
    }

    @TypeConverter
    public static OutSiteArriveRequest stringToOutSiteArrive(String outSiteArriveRequest) {
        // A plain class literal is enough here because OutSiteArriveRequest is not generic.
        return JsonUtil.fromJson(outSiteArriveRequest, OutSiteArriveRequest.class);
    }

}
