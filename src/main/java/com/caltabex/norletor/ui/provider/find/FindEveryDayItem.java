/*
 * Wraps a list of DailyBean in a BoxItem, with its own fixed title and the same more-text label.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.bean.DailyBean;

import java.util.ArrayList;

public class FindEveryDayItem extends BoxItem<DailyBean> {
    public FindEveryDayItem(ArrayList<DailyBean> data) {
        super("每日新知", data);
        setMoreText("查看全部");
    }
}
