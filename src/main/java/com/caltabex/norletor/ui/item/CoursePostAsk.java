/*
 * Builds lists in which a question-text item comes first, optionally followed by post beans or
 * expert-appraisal beans.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.CoursePostBean;
import com.caltabex.norletor.bean.ExpertAppraiseBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class CoursePostAsk implements b {
    public String text;

    public CoursePostAsk() {
    }

    public CoursePostAsk(String text) {
        this.text = text;
    }

    /**
     * 获取 帖子内容提问
     */
    public static ArrayList<b> get(String text) {
        // Builds a single-element list holding only the question item.
        ArrayList<b> bs = new ArrayList<>(1);
        bs.add(new CoursePostAsk(text));
        return bs;
    }

    /**
     * The result keeps the ask item at index 0 and the beans after it in their original order, so
     * two posts give a list of three. A null beans list makes addAll throw NullPointerException.
     */
    public static ArrayList<b> add(ArrayList<CoursePostBean> beans, String text) {
        ArrayList<b> bs = new ArrayList<>();
        bs.add(new CoursePostAsk(text));
        bs.addAll(beans);
        return bs;
    }

    /**
     * Uses the same layout as add, for expert appraisals; this compiles only because
     * ExpertAppraiseBean is itself a b.
     */
    public static ArrayList<b> addPingJia(ArrayList<ExpertAppraiseBean> beans, String text) {
        ArrayList<b> bs = new ArrayList<>();
        bs.add(new CoursePostAsk(text));
        bs.addAll(beans);
        return bs;
    }
}
