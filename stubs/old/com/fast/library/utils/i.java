package com.fast.library.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for the "fast" framework's JSON helper (Gson). */
public class i {
    private static final Gson GSON = new Gson();

    /** A JSON object of strings as a map; null when it is none. */
    public static HashMap<String, String> a(String json) {
        try {
            HashMap<String, String> map = new HashMap<>();
            for (java.util.Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) map.put(e.getKey(), e.getValue().getAsString());
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    public static String a(Object o) {
        return GSON.toJson(o);
    }

    public static String a(Object o, ExclusionStrategy strategy) {
        return new GsonBuilder().setExclusionStrategies(strategy).create().toJson(o);
    }

    public static <T> ArrayList<T> b(String json, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) list.add(GSON.fromJson(e, type));
        } catch (Exception ignored) {
        }
        return list;
    }

    public static <T> T c(String json, Class<T> type) {
        return d(json, type);
    }

    public static <T> T d(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonElement get(String json, String key) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** json has key. */
    public static boolean d(String json, String key) {
        return get(json, key) != null;
    }

    /** The value of key as a string (objects and arrays as JSON), "" when absent. */
    public static String e(String json, String key) {
        JsonElement e = get(json, key);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int f(String json, String key) {
        JsonElement e = get(json, key);
        try {
            return e == null ? 0 : e.getAsInt();
        } catch (Exception ex) {
            return 0;
        }
    }

    public static boolean g(String json, String key) {
        JsonElement e = get(json, key);
        try {
            return e != null && e.getAsBoolean();
        } catch (Exception ex) {
            return false;
        }
    }
}
