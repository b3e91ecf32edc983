package com.fast.library.utils;

import android.util.Log;

/** Stand-in for the "fast" framework's logger. */
public class k {
    private static final String TAG = "fast";

    public static void a(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void a(String msg) {
        Log.i(TAG, msg);
    }

    public static void b(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
