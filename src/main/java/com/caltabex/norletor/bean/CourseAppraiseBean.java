/*
 * Holds one course review with its star level and anonymity flag, plus the expert replies under it
 * as ExpertAppraiseVos entries.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;

import java.util.List;

public class CourseAppraiseBean implements b {


    /**
     * courseId : 1
     * content : 我问无我问无aaas
     * id : 1
     * createTime : 2018-11-23 16:03:35
     * isAnonymity : false
     * starLevel : 5
     * expertAppraiseVos : [{"expertId":510,"content":"6666","starLevel":4},{"expertId":522,"content":"大周末","starLevel":5}]
     */

    public String customerName;
    public int courseId;
    public String content;
    public int id;
    public String createTime;
    public boolean isAnonymity;
    public int starLevel;
    public List<ExpertAppraiseVos> expertAppraiseVos;

    /**
     * Returns the fixed label 匿名 when isAnonymity is set, whatever customerName holds; otherwise
     * it returns customerName as is, which may be null.
     */
    public String getCustomerName() {
        return isAnonymity ? "匿名" : customerName;
    }

    public static class ExpertAppraiseVos {
        /**
         * expertId : 510
         * content : 6666
         * starLevel : 4
         */

        public int expertId;
        public String content;
        public int starLevel;
    }
}
