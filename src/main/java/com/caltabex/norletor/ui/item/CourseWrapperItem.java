/*
 * Pairs up to two courses so they can share one item.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.CourseBean;
import com.fast.library.Adapter.multi.b;

public class CourseWrapperItem implements b {
    //左侧显示的数据
    public CourseBean first;

    //右侧显示的数据,可以为空
    public CourseBean second;

    /**
     * The single-course form delegates with second set to null.
     */
    public CourseWrapperItem(CourseBean first) {
        this(first, null);
    }

    public CourseWrapperItem(CourseBean first, CourseBean second) {
        this.first = first;
        this.second = second;
    }
}
