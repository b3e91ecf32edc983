package com.fast.library.tools;

import android.os.SystemClock;

/** Stand-in for the "fast" framework's exit helper: a second call within 2 s exits, else the tip shows. */
public class b {
    private static long last;

    public static void a(a_2 callback) {
        long now = SystemClock.elapsedRealtime();
        if (last != 0 && now - last < 2000) {
            last = 0;
            callback.exit();
        } else {
            last = now;
            callback.showTips();
        }
    }
}
