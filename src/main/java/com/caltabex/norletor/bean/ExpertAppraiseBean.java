/*
 * Expert review shown as an adapter row, together with its list of replies. isSrcCourse tests src
 * against "COURSE" using q.a.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.List;

public class ExpertAppraiseBean implements b {

    public String customerName;
    public String createTime;
    public String content;
    public String src;
    public int id;

    public boolean isSrcCourse() {
        return q.a(src, "COURSE");
    }

    /**
     * Each reply is itself an adapter row, with only content and createTime.
     */
    public List<ExpertAppraiseReturnVosBean> expertAppraiseReturnVos;

    public static class ExpertAppraiseReturnVosBean implements b{
        public String content;
        public String createTime;

    }
}
