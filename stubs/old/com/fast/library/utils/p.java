package com.fast.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the "fast" framework's SharedPreferences store: a(name) opens one; put/get/contains/remove. */
public class p {
    private final SharedPreferences sp;

    private p(String name) {
        sp = com.fast.library.a_2.a().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static p a(String name) {
        return new p(name);
    }

    /** Sum. */
    public static double a(double... values) {
        return m.a(values);
    }

    public void a(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void a(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void a(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /** Whether the key is stored. */
    public boolean b(String key) {
        return sp.contains(key);
    }

    public boolean b(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public int b(String key, int def) {
        return sp.getInt(key, def);
    }

    public String b(String key, String def) {
        return sp.getString(key, def);
    }

    public String c(String key) {
        return sp.getString(key, "");
    }

    public void d(String key) {
        sp.edit().remove(key).apply();
    }
}
