package com.fast.library.utils;

/** Stand-in for the "fast" framework's string checks (second copy). */
public class t {
    public static boolean a(CharSequence a, CharSequence b) {
        return q.a(a, b);
    }

    public static boolean b(CharSequence s) {
        return q.b(s);
    }
}
