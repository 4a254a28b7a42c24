/*
 * Parses JSON strings into objects of a caller-given class, using one Gson instance that is built
 * once when the class loads.
 */
package com.hyphenate.easeui.utils;

import com.google.gson.Gson;

/**
 * Gson数据解析
 * <p>
 */
public class EaseGsonUtil {
    private static Gson gson;

    static {
        gson = new Gson();
    }

    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        return gson.fromJson(jsonString, clazz);
    }

}
