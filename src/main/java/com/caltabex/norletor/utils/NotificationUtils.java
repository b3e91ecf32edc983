/*
 * Shows push messages as system notifications through one shared instance. On first use,
 * showPushNotice obtains the NotificationManager and registers the channel on API 26 and above. It
 * then posts a notification built by initNotification. Posting and cancelling both use id 1, so a
 * new push replaces the one already shown instead of stacking.
 */
package com.caltabex.norletor.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.caltabex.norletor.PgyStudyApp;
import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.XConstant;

import java.io.File;

/**
 * 消息提醒工具
 */
public class NotificationUtils {
    public static NotificationUtils instance;
    NotificationManager manager;
    /**
     * Read from PgyStudyApp.mContext when the instance is constructed, so that field must be set
     * before getInstance is first called.
     */
    private PgyStudyApp mContext = PgyStudyApp.mContext;
    /**
     * This id names the channel created in initNotificationChannel and is also passed to
     * Notification.Builder. The two must match for notifications on API 26+ to appear.
     */
    private static final String CHANNEL_ID = "channel_id";
    public static final String CHANEL_NAME = "";

    /**
     * Creates the instance on first call and returns the same object afterwards, so the manager
     * obtained on the first push is kept.
     */
    public static NotificationUtils getInstance() {
        if (instance == null) {
            synchronized (NotificationUtils.class) {
                instance = new NotificationUtils();
            }
        }
        return instance;
    }

    /**
     * 关闭推送消息
     */
    private void closePushNotice() {
        if (null != manager) {
            manager.cancel(1);
        }
    }


    /**
     * 推送消息
     */
    public void showPushNotice(Class<?> cls, Bundle bundle) {
        if (null != manager) {
            manager.notify(1, initNotification(cls, bundle));
        } else {
            // Only this first call creates the channel; later calls go straight to notify.
            manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = initNotificationChannel();
                manager.createNotificationChannel(notificationChannel);
            }
            manager.notify(1, initNotification(cls, bundle));
        }
    }


    /**
     * 8.0 以上处理
     */
    @SuppressLint("NewApi")
    private NotificationChannel initNotificationChannel() {
        String channelId = CHANNEL_ID;
        String channelName = CHANEL_NAME;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
        mChannel.enableLights(true);
        //设置指示灯颜色
        mChannel.setLightColor(Color.GREEN);
        //设置是否应在程序的应用标记显示上的此渠道的通知（如果适用）。
        mChannel.setShowBadge(false);
        return mChannel;
    }

    /**
     * 初始化消息内容
     */
    private Notification initNotification(Class<?> clazz, Bundle bundle) {
        String title = CHANEL_NAME;
        String content = "";
        Uri uri = Uri.fromFile(new File("/system/media/audio/notifications/Altair.ogg"));
        Intent intent = new Intent(mContext, clazz);
        // Without a bundle the default title and content stay. With one, title and summary are
        // read from it, and the whole bundle travels on the intent under PUSH_JUMP_DATA.
        if (null != bundle) {
            title = bundle.getString("title");
            content = bundle.getString("summary");
            intent.putExtra(XConstant.PUSH_JUMP_DATA, bundle);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens the target with the latest bundle.
        PendingIntent pi = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification build;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            build = new Notification.Builder(mContext, CHANNEL_ID)
                    //标题
                    .setContentTitle(title)
                    //内容
                    .setContentText(content)
                    //自动关闭
                    .setAutoCancel(true)
                    //声音
                    .setSound(uri)
                    //绑定动作
                    .setContentIntent(pi)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo))
                    .build();
        } else {
            // Below API 26 the compat builder is used without a channel id, since channels do not
            // exist there.
            build = new NotificationCompat.Builder(mContext)
                    .setContentTitle(title)
                    .setContentText(content)
                            //铃声
                    .setSound(uri)
                            //自动关闭
                    .setAutoCancel(true)
                            //绑定动作
                    .setContentIntent(pi)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo))
                    .build();
        }

        return build;
    }
}
