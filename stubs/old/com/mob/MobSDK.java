package com.mob;

import android.content.Context;

/** Stand-in for MobSDK: init only keeps the application context. */
public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
