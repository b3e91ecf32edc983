/*
 * Wraps one course entry of a course package so it can be passed wherever a b is expected.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.CourseClassBean;
import com.fast.library.Adapter.multi.b;

/**
 * 平规院课程->课程包->课程
 */
public class CourseClassItem implements b {
    public CourseClassBean.CourseItemVosBean bean;

    public CourseClassItem(CourseClassBean.CourseItemVosBean bean){
        this.bean = bean;
    }
}
