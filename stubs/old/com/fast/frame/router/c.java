package com.fast.frame.router;

import android.app.Activity;

/** Stand-in for the "fast" frame's back router: a(activity).a() leaves the screen. */
public class c {
    private final Activity activity;

    private c(Activity activity) {
        this.activity = activity;
    }

    public static c a(Activity activity) {
        return new c(activity);
    }

    public void a() {
        activity.finish();
    }
}
