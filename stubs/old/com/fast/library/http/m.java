package com.fast.library.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the "fast" framework's request parameters: a(key, value) a parameter, b(key, value) a header, a(key) the task tag. */
public class m {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String tag;

    /** The task key the request is tagged with (b_2.b(key) cancels it). */
    public void a(String taskKey) {
        tag = taskKey;
    }

    public void a(String key, String value) {
        params.put(key, value);
    }

    public void a(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void a(String key, boolean value) {
        params.put(key, String.valueOf(value));
    }

    public void a(String key, double value) {
        params.put(key, String.valueOf(value));
    }

    public void b(String key, String value) {
        headers.put(key, value);
    }

    /** Whether there are no parameters. */
    public boolean b() {
        return params.isEmpty();
    }

    public void d() {
        params.clear();
        headers.clear();
    }
}
