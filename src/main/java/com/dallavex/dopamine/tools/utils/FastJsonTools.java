/*
 * Wraps fastjson: parseObject builds a T from JSON text, and toObject writes any object out as
 * JSON text through its getters.
 */
package com.dallavex.dopamine.tools.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON to bean and back, with fastjson.
 */
public class FastJsonTools {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toObject(Object obj) {
        return JSON.toJSONString(obj);
    }
}
