/*
 * Meeting box item with fixed title 会议 and more text 查看全部, which turns showMore on.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.bean.MeetBean;

import java.util.ArrayList;

public class FindMeettingItem extends BoxItem<MeetBean> {
    public FindMeettingItem(ArrayList<MeetBean> data) {
        super("会议", data);
        setMoreText("查看全部");
    }
}
