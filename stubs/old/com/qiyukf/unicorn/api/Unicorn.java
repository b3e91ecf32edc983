package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for Qiyu customer service (Unicorn): keeps the user; there is no service to chat with here. */
public class Unicorn {
    private static YSFUserInfo user;

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        user = userInfo;
        return true;
    }

    public static void logout() {
        user = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, title + ": customer service unavailable", Toast.LENGTH_SHORT).show();
    }
}
