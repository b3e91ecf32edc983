package com.fast.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for the "fast" framework's number/money helper (decimal arithmetic, "0.00" text). */
public class m {
    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** Two-decimal text of a value. */
    public static String a(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Text of a value with scale decimals. */
    public static String a(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Sum. */
    public static double a(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** Sum. */
    public static double a(double... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (double v : values) sum = sum.add(BigDecimal.valueOf(v));
        return sum.doubleValue();
    }

    /** Sum of texts. */
    public static double a(String... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String v : values) sum = sum.add(dec(v));
        return sum.doubleValue();
    }

    /** a - b. */
    public static double a(String a, String b) {
        return dec(a).subtract(dec(b)).doubleValue();
    }

    /** int of a text; 0 when it is none. */
    public static int a(String s) {
        return a(s, 0);
    }

    public static int a(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double a(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** double of a text; 0 when it is none. */
    public static double b(String s) {
        return a(s, 0d);
    }

    /** int text of s, def when s is none. */
    public static String b(String s, String def) {
        try {
            return String.valueOf(Integer.parseInt(s.trim()));
        } catch (Exception e) {
            return def;
        }
    }

    /** Product. */
    public static double b(double... values) {
        BigDecimal p = BigDecimal.ONE;
        for (double v : values) p = p.multiply(BigDecimal.valueOf(v));
        return p.doubleValue();
    }
}
