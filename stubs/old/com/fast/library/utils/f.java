package com.fast.library.utils;

import android.os.SystemClock;

/** Stand-in for the "fast" framework's double-click guard: a() is true for a second tap within 500 ms. */
public class f {
    private static long last;

    public static boolean a() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - last < 500;
        last = now;
        return fast;
    }
}
