/*
 * Wraps a list of CourseBean records under the b interface; beans stays null until a caller
 * assigns it.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.CourseBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class RecommendCourseItem implements b {

    /**
     * 课程数据
     */
    public ArrayList<CourseBean> beans;

}
