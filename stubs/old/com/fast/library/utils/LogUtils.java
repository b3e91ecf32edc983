package com.fast.library.utils;

import android.util.Log;

/** Stand-in for the "fast" framework's log helper. */
public class LogUtils {
    public static void d(Object tag, String msg) {
        Log.d(String.valueOf(tag), msg);
    }
}
