/*
 * Box item of UnionCourse entries with a fixed title and a fixed more-link text.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.ui.item.UnionCourseItem;

import java.util.ArrayList;

public class FindUnionItem extends BoxItem<UnionCourseItem.UnionCourse> {
    public FindUnionItem(ArrayList<UnionCourseItem.UnionCourse>list) {
        super("联盟校",list);
        setMoreText("查看全部");
    }
}
