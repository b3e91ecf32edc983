/*
 * Carries a list of course appraisals, stored by reference; the list stays null with the
 * no-argument constructor.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.CourseAppraiseBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class CourseAppraiseItem implements b {
    public ArrayList<CourseAppraiseBean> beans;

    public CourseAppraiseItem() {
    }

    public CourseAppraiseItem(ArrayList<CourseAppraiseBean> beans) {
        this.beans = beans;
    }

}
