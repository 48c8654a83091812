/*
 * Wraps Gson for bean conversion and org.json for field access that tolerates null. Every getter
 * accepts a null JSONObject and returns an empty default, so calls can follow a failed parse
 * without null checks.
 */
package com.dallatec.comic.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class JsonUtil {
    /**
     * Gson instances are thread-safe, so one shared instance serves every call.
     */
    private static final Gson GSON = new Gson();

    /**
     * 按 type 解析 json，json 格式不对时返回 null
     */
    public static <T> T JsonToBean(String json, Type type) {
        try {
            // Malformed json raises a JsonParseException subtype, which is caught below. The
            // result is cast to T without a check, so type must describe T.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String beanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    /**
     * 字符串转 JSONObject，不是合法 json 对象时返回 null
     */
    public static JSONObject getJSONObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 取子对象，没有时返回 null
     */
    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    /**
     * 取字符串，json 为 null、没有该键或值为 null 时返回 ""
     */
    public static String getString(JSONObject json, String key) {
        // isNull is true for a missing key or a JSON null. Without that check, optString would
        // return the text "null" for a JSON null.
        return json == null || json.isNull(key) ? "" : json.optString(key);
    }

    public static int getInt(JSONObject json, String key) {
        // optInt returns 0 for a missing key and converts numeric strings, so "12" becomes 12.
        return json == null ? 0 : json.optInt(key);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0 : json.optLong(key);
    }
}
