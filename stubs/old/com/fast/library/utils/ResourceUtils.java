package com.fast.library.utils;

/** Stand-in for the "fast" framework's resource helper. */
public class ResourceUtils {
    public static String getString(int resId) {
        return com.fast.library.a_2.a().getString(resId);
    }
}
