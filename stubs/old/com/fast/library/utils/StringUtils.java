package com.fast.library.utils;

import android.text.TextUtils;

/** Stand-in for the "fast" framework's string helper. */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
