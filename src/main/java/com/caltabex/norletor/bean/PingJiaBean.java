/*
 * Holds one comment record with an optional reply and turns that reply into a separate
 * AuthorPingJiaBean.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

/**
 * 评价内容
 */
public class PingJiaBean implements b {

    public int id;
    public String content;
    public int cusId;
    public String cusName;
    public String createTime;
    public String reContent;
    public String reTime;
    public boolean display;

    /**
     * Yields the reply labeled 作者回复 only when q.b accepts both reContent and reTime; otherwise
     * null.
     */
    public AuthorPingJiaBean getAuthorContent() {
        if (q.b(reContent) && q.b(reTime))
            return new AuthorPingJiaBean("作者回复", reContent, reTime);
        return null;
    }

    /**
     * Returns a new list with every element of data in the same order, so edits to the result
     * leave data unchanged; a null data throws NullPointerException in the loop.
     */
    public static ArrayList<PingJiaBean> filter(ArrayList<PingJiaBean> data) {
        ArrayList<PingJiaBean> data1 = new ArrayList<>();
        for (PingJiaBean item :
                data) {
            data1.add(item);
        }
        return data1;
    }
}
