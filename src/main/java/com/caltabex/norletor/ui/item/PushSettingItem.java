/*
 * Builds the rows of a push-notification settings screen from a PushSettingBean. Title-only
 * NormalItem rows, switch rows and LineTenItem separators are added in display order. Each
 * PushSettingItem pairs a fixed numeric id with a title and its current on or off state.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.PushSettingBean;
import com.caltabex.norletor.helper.SpHelper;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

/**
 * 推送设置
 */
public class PushSettingItem extends NormalItem {

    /**
     * Switch state shown for this row, copied in by the constructor.
     */
    public boolean isOpen = false;

    public PushSettingItem(int id, String title, boolean isOpen) {
        this.id = id;
        this.title = title;
        this.isOpen = isOpen;
    }

    /**
     * bean must not be null, because its fields are read directly. Switch ids run 34 to 38 in the
     * in-app group and 40 in the notification-bar group. Thirteen rows are added, so the list
     * grows past its initial capacity of 10.
     */
    public static ArrayList<b> get(PushSettingBean bean) {
        ArrayList<b> items = new ArrayList<>(10);
        items.add(new NormalItem("App内消息"));
        items.add(new PushSettingItem(34, "声音提醒", bean.sound));
        // This first separator differs from the later ones only in its last dimension argument,
        // dp_15 instead of dp_0.
        items.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
        items.add(new PushSettingItem(35, "接收运营类消息", bean.operate));
        items.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
        items.add(new PushSettingItem(36, "接收专家动态更新通知", bean.expertDynamics));
        items.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
        items.add(new PushSettingItem(37, "接收留言提醒", bean.leaveMsg));
        items.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
        items.add(new PushSettingItem(38, "接收点赞提醒", bean.star));
        items.add(new NormalItem("通知栏消息"));
        items.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
        // Unlike the rows above, this state is not read from the bean; it comes from SpHelper
        // under the key "PushSwitch", with true as the second argument.
        items.add(new PushSettingItem(40, "推送提醒", SpHelper.getSp().b("PushSwitch", true)));
        return items;
    }
}
