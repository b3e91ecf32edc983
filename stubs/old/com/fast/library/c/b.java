package com.fast.library.c;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the "fast" framework's main-thread helper: a() the main Handler, b(r) runs r on the main thread. */
public class b {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler a() {
        return HANDLER;
    }

    public static void b(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else HANDLER.post(r);
    }
}
