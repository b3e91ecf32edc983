package com.fast.library.utils;

/** Stand-in for the "fast" framework's conversions. */
public class Convert {
    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double toDouble(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String toString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
