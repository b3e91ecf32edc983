package com.youzan.androidsdk;

import android.content.Context;
import android.webkit.CookieManager;

/** Stand-in for YouzanSDK: logging out clears the shop's cookies. */
public class YouzanSDK {
    public static void userLogout(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
