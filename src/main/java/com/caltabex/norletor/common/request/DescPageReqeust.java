/*
 * Paged request that also sends a sort order, either DESC or ASC. The order starts as DESC and
 * change flips it.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;
import com.fast.library.utils.q;

public class DescPageReqeust extends PageRequest {

    private String order = "DESC";

    public DescPageReqeust(String url) {
        super(url);
    }

    /**
     * Factory that picks DESC or ASC from isDesc and calls firstPage before handing the request
     * back.
     */
    public static DescPageReqeust get(String url,boolean isDesc) {
        DescPageReqeust reqeust=new DescPageReqeust(url);
        reqeust.order=isDesc?"DESC":"ASC";
        reqeust.firstPage();
        return  reqeust;
    }
    public void change() {
        // Any value for which q.a(order, "DESC") does not hold becomes DESC, and isDown reads the
        // same test.
        order = q.a(order, "DESC") ? "ASC" : "DESC";
    }

    public boolean isDown() {
        return q.a(order, "DESC");
    }

    @Override
    public void add(m params) {
        super.add(params);
        addParams("order", order);
    }
}
