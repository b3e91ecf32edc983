package com.fast.frame.a;

import java.util.HashMap;

/** Stand-in for the "fast" frame's EventBus event: b the key, a the data, c an extra, plus named values. */
public class a_2<T> {
    public final String b;
    public T a;
    public String c;
    private final HashMap<String, Object> values = new HashMap<>();

    public a_2(String key) {
        b = key;
    }

    public a_2(String key, T data) {
        b = key;
        a = data;
    }

    public a_2(String key, String extra, T data) {
        b = key;
        c = extra;
        a = data;
    }

    public void a(String key, Object value) {
        values.put(key, value);
    }

    public Object a(String key) {
        return values.get(key);
    }
}
