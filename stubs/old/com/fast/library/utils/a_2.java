package com.fast.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Stand-in for the "fast" framework's app info: c() version name, d() version code, a(key, def) manifest meta-data. */
public class a_2 {
    private static PackageInfo info() {
        Context c = com.fast.library.a_2.a();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String c() {
        return info().versionName;
    }

    public static int d() {
        return info().versionCode;
    }

    public static String a(String key, String def) {
        Context c = com.fast.library.a_2.a();
        try {
            ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            Object v = ai.metaData == null ? null : ai.metaData.get(key);
            return v == null ? def : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            return def;
        }
    }
}
