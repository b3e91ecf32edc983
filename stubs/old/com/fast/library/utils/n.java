package com.fast.library.utils;

import java.util.Random;

/** Stand-in for the "fast" framework's random helper (and an MD5 shortcut). */
public class n {
    private static final Random RANDOM = new Random();

    /** Random int in [0, max]. */
    public static int a(int max) {
        return max <= 0 ? 0 : RANDOM.nextInt(max + 1);
    }

    public static String a(String s) {
        return l.a(s);
    }
}
