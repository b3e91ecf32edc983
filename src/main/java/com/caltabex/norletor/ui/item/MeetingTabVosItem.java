/*
 * Specializes BoxItem for meeting table entries, passing the title and list straight to the parent
 * constructor.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.MeetingTableVos;
import com.caltabex.norletor.ui.provider.find.BoxItem;

import java.util.ArrayList;

public class MeetingTabVosItem extends BoxItem<MeetingTableVos> {

    public MeetingTabVosItem(String title, ArrayList<MeetingTableVos> beans) {
        super(title, beans);
    }
}
