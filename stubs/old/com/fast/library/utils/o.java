package com.fast.library.utils;

import android.content.Context;
import android.os.Environment;

/** Stand-in for the "fast" framework's storage paths. */
public class o {
    /** Root of the app's external storage. */
    public static String a() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Cache directory of a context. */
    public static String a(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
