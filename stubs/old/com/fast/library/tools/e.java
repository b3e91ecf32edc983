package com.fast.library.tools;

import android.view.View;
import android.widget.TextView;

/** Stand-in for the "fast" framework's view helper (second copy of d). */
public class e {
    public static void a(TextView view, CharSequence text) {
        d.a(view, text);
    }

    public static void a(View... views) {
        d.a(views);
    }

    public static void b(View... views) {
        d.b(views);
    }

    public static void b(View view, boolean enabled) {
        d.b(view, enabled);
    }
}
