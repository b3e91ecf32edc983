/*
 * Signals badge updates across the app by broadcasting one fixed action, which receivers recognize
 * with isMyAction. Whether a new message exists is read from SpHelper.
 */
package com.caltabex.norletor.helper;

import android.content.Context;
import android.content.Intent;

/**
 * 角标处理
 */
public class BadgeHelper {
    private BadgeHelper() {

    }

    private static BadgeHelper sHelper = new BadgeHelper();

    public static BadgeHelper getInstance() {
        return sHelper;
    }

    private final static String ACTION_UPDATE_BADGE = "ACTION_UPDATE_BADGE";

    public void send(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATE_BADGE);
        // The intent carries only this action and no data, so receivers test the incoming action
        // with isMyAction.
        context.sendBroadcast(intent);
    }

    public boolean isMyAction(String action) {
        return ACTION_UPDATE_BADGE.equals(action);
    }

    /**
     * 判断是否有新消息
     */
    public boolean hasMessage() {
        return SpHelper.getHasMessage();
    }
}
