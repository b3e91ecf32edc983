/*
 * Wraps an online course entry of a course package, plus title and image strings exposed through
 * getters.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.CourseClassBean;
import com.fast.library.Adapter.multi.b;

/**
 * 平规院课程->课程包->线上
 */
public class CourseClassOnlineItem implements b {

    public CourseClassBean.CourseItemVosBean bean;

    /**
     * The constructor leaves title and img unset, so they stay null until a caller assigns the
     * public fields.
     */
    public String title ;
    public String img ;
    public CourseClassOnlineItem(CourseClassBean.CourseItemVosBean bean) {
        this.bean = bean;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
