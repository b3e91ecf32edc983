package com.fast.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the "fast" framework's date helper (default pattern yyyy-MM-dd HH:mm:ss). */
public class e {
    private static final String DEFAULT = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException ex) {
            return null;
        }
    }

    /** Re-formats date from one pattern to another; "" when it does not parse. */
    public static String a(String date, String from, String to) {
        Date d = parse(date, from);
        return d == null ? "" : new SimpleDateFormat(to, Locale.CHINA).format(d);
    }

    /** Formats millis with pattern. */
    public static String a(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Millis of a date in the default pattern; 0 when it does not parse. */
    public static long a(String date) {
        Date d = parse(date, DEFAULT);
        return d == null ? 0 : d.getTime();
    }

    /** Today in pattern. */
    public static String b(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** Millis of a date in pattern; 0 when it does not parse. */
    public static long b(String date, String pattern) {
        Date d = parse(date, pattern);
        return d == null ? 0 : d.getTime();
    }
}
