package com.fast.frame.router;

import android.content.Intent;

import com.fast.frame.ActivityFrame;

/** Stand-in for the "fast" frame's activity router: a(from).a(target).a(key, value)….a() starts it. */
public class b {
    private final ActivityFrame from;
    private Intent intent;

    private b(ActivityFrame from) {
        this.from = from;
    }

    public static b a(ActivityFrame from) {
        return new b(from);
    }

    public b a(Class<?> target) {
        intent = new Intent(from, target);
        return this;
    }

    public b a(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public void a() {
        from.startActivity(intent);
    }
}
