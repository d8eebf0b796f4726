/*
 * Static helpers around one shared Gson instance, which Gson allows to be used from any thread.
 * The Class overload suits plain types, while the Type overload lets callers pass a generic type
 * such as a TypeToken's type.
 */
package com.torsaro.weibao.lib_network.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Json 与对象之间的转换，共用一个 Gson 实例。
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
