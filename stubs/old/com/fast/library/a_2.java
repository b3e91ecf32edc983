package com.fast.library;

import android.content.Context;

/** Stand-in for the "fast" framework's entry point: a() is the application context it was started with. */
public class a_2 {
    private static Context context;

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context a() {
        return context;
    }
}
