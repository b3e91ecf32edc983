package com.alibaba.sdk.android.push;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

/** Stand-in for Aliyun push's Xiaomi-channel receiver (see PushMessageReceiver). */
public class MiPushBroadcastReceiver extends PushMessageReceiver {
}
