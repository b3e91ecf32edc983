package com.fast.library.utils;

import android.text.TextUtils;

/** Stand-in for the "fast" framework's string checks. */
public class q {
    /** Empty (null or ""). */
    public static boolean a(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean a(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** Not null. */
    public static boolean a(Object o) {
        return o != null;
    }

    /** Not empty. */
    public static boolean b(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean c(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** Chinese identity card number (15 or 18 characters). */
    public static boolean d(String s) {
        return s != null && s.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** Mobile number: 11 digits starting with 1. */
    public static boolean e(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
