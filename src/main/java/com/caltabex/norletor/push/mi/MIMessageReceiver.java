/*
 * Receives MiPush callbacks for pass-through messages, notification arrivals and clicks, and
 * command results. Each message callback logs the payload through setLog, records the message's
 * topic or alias into instance fields, and posts a local notification through showNotify aimed at
 * ActivityMain with type news. onCommandResult and onReceiveRegisterResult read the command's
 * first one or two arguments and, when the result code is 0, store them into the matching field:
 * registration id, alias, account, topic or accept-time window.
 */
package com.caltabex.norletor.push.mi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.activity.ActivityMain;
import com.caltabex.norletor.utils.NotificationUtils;
import com.fast.library.ui.e;
import com.fast.library.utils.k;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MIMessageReceiver extends PushMessageReceiver {
    public static final String TAG = "mi_receiver";
    /**
     * Registration id from the last successful register command; both onCommandResult and
     * onReceiveRegisterResult set it.
     */
    private String mRegId;

    private String mAlias;
    private String mTopic;
    /**
     * Start and end of the accept-time window, taken from the first and second command arguments
     * on success.
     */
    private String mStartTime;
    private String mEndTime;

    private String mAccount;

    /**
     * 透传消息回调
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        setLog("onReceivePassThroughMessage is called. " + message.toString());
        // Topic takes priority: the alias is recorded only when the message carries no topic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        String title = message.getTitle();
        String content = message.getContent();
        String description = message.getDescription();
        Map<String, String> baseMsg = message.getExtra();
        // Logs title, content, description and extras as one string, one per line, before the
        // notification is posted.
        setLog("title = " + title + "\n" + "content = " + content + "\n" + "description = " + description + "\n" + "BaseMsg = "
                + baseMsg.toString());
        Message.obtain();
        showNotify(message);
    }

    /**
     * 点击推送消息回调
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        setLog("onNotificationMessageClicked is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        // A click posts a fresh local notification built from the same title and content, as
        // arrival does.
        showNotify(message);
        Message.obtain();
        message.isNotified();
    }

    /**
     * 推送消息到达回调
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        setLog("onNotificationMessageArrived is called. " + message.toString());
        String title = message.getTitle();
        String content = message.getContent();
        String description = message.getDescription();
        Map<String, String> baseMsg = message.getExtra();
        setLog("onNotificationMessageArrived 回调 = \n" + "title = " + title + "\n" + "content = " + content + "\n" + "description = " + description + "\n" + "BaseMsg = " + baseMsg.toString());
        e.a().b("收到了一个推送消息。请注意设置点击事件");
        // Here the notification is posted before topic or alias is recorded, the reverse of the
        // pass-through callback.
        showNotify(message);
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        Message.obtain();
    }

    /**
     * 命令执行结果回调(注册、别名、账号、订阅、推送接收时间)
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        setLog("onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments may be null or short, and each slot falls back to null; a register result with
        // one argument gives cmdArg1 as the id and cmdArg2 as null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // log stays empty except after a successful register (the success string) or an
        // unrecognised command (the SDK's reason).
        String log = "";
        if ("register".equals(command)) {
            // Only a result code of 0 updates a field; any other code leaves the previous value in
            // place.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        } else {
            // 其他扩展命令
            log = message.getReason();
        }
        Message rceMsg = Message.obtain();
        rceMsg.obj = log;
    }

    /**
     * 设备注册结果回调
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        setLog("onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Same register handling as onCommandResult; a failed register leaves mRegId unchanged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);
            }
        } else {
            message.getReason();
        }
        Message.obtain();
    }

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        // hh is the 12-hour clock with no am/pm marker, so 15:04:05 on 5 March formats as 03-05
        // 03:04:05.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * Builds the title, summary and type Bundle from the message and always sets type to news, the
     * one case TestPushActivity forwards.
     */
    private void showNotify(MiPushMessage message) {
        Bundle bundle = new Bundle();
        bundle.putString("title", message.getTitle());
        bundle.putString("summary", message.getContent());
        bundle.putString("type", "news");
        NotificationUtils.getInstance().showPushNotice(ActivityMain.class, bundle);
        setLog("显示小米渠道通知");
    }

    /**
     * Sends every log line to k.a under the TAG mi_receiver.
     */
    public void setLog(String log)  {
        k.a(TAG, (Object) log);
    }
}
