/*
 * Each Xiaomi push callback overridden here first runs the MiPushBroadcastReceiver handling from
 * the Alibaba push SDK and then passes two strings to setLog: the callback's name, then the
 * message or permission list.
 */
package com.caltabex.norletor.ui.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MiPushBroadcastReceiver;
import com.fast.library.utils.k;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Arrays;

/**
 * 接收小米push的回调
 */
public class MIPushMessageReceiver extends MiPushBroadcastReceiver {
    /**
     * Passed as the first argument to k.a on every setLog call, so all output from this receiver
     * shares one tag.
     */
    public static final String TAG = "mi_receiver";

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // The parent call comes first, so the SDK's own handling of the registration result runs
        // before anything added here.
        super.onReceiveRegisterResult(context, message);

        setLog("onReceiveRegisterResult");
        setLog("注册回调：" + message.toString());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);

        setLog("onReceivePassThroughMessage");
        setLog(message.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);

        setLog("onNotificationMessageClicked");
        setLog(message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);

        setLog("onNotificationMessageArrived");
        setLog(message.toString());
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);

        setLog("onRequirePermissions");
        // Arrays.toString prints the array's contents, such as "[a, b]", instead of its identity,
        // and gives "null" for a null array.
        setLog("对应权限：" + Arrays.toString(permissions));
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);

        setLog("onCommandResult");
        setLog(message.toString());
    }

    /**
     * Every callback's output goes through here to k.a together with TAG.
     */
    public void setLog(String s) {
        k.a(TAG, (Object) s);
    }
}
