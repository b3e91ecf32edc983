package com.fast.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the "fast" framework's network check: a() = a network is connected. */
public class NetUtils {
    public static boolean a() {
        ConnectivityManager cm = (ConnectivityManager) com.fast.library.a_2.a().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
