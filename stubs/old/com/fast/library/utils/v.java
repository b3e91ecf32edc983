package com.fast.library.utils;

/** Stand-in for the "fast" framework's resource helper (second copy). */
public class v {
    public static String b(int stringRes) {
        return s.b(stringRes);
    }

    public static int c(int colorRes) {
        return s.c(colorRes);
    }
}
