package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi push's MiPushClient. There is no push service here: registering does nothing
 * and no message arrives.
 */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
