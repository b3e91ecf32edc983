/*
 * Holds the meeting recommendation courses; the list is null until a caller assigns it.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.CourseBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

/**
 * 发现界面的会议推荐
 */
public class FindMeetRemmandItem implements b {
    public ArrayList<CourseBean> beans;
}
