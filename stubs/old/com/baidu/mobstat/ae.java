package com.baidu.mobstat;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for Baidu mobile statistics (StatService, obfuscated ae): keeps the key and channel
 * and counts page starts and ends; nothing is sent anywhere.
 */
public class ae {
    private static String appKey;
    private static String channel;
    private static int openPages;

    /** setAppKey. */
    public static void a(String key) {
        appKey = key;
    }

    /** setAppChannel. */
    public static void a(Application application, String appChannel, boolean withManifest) {
        channel = appChannel;
    }

    /** setDebugOn. */
    public static void a(boolean debug) {
    }

    /** getTestDeviceId: a device id derived from the package name. */
    public static String b(Application application) {
        return Integer.toHexString(application.getPackageName().hashCode());
    }

    /** start. */
    public static void a(Context context) {
    }

    /** onPageStart. */
    public static void a(Context context, String page) {
        openPages++;
    }

    /** onPageEnd. */
    public static void b(Context context, String page) {
        openPages = Math.max(0, openPages - 1);
    }
}
