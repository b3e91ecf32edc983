/*
 * Paged query for the floors of one post; postId must be set on the public field before add runs,
 * and the sort order toggles between DESC and ASC.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;
import com.fast.library.utils.q;

public class FloorDetailReqeust extends PageRequest{

    private String order="DESC";
    public int postId;

    public FloorDetailReqeust(String url) {
        super(url);

    }

    @Override
    public void add(m params) {
        super.add(params);
        addParams("postId", String.valueOf(postId));
        addParams("order", order);
    }

    /**
     * Flips the order: when q.a matches the current value against DESC it becomes ASC, otherwise
     * DESC, so two calls restore the starting order.
     */
    public void switchSort() {
        if(q.a((CharSequence) order, (CharSequence) "DESC")){
            order="ASC";
        }else {
            order="DESC";
        }
    }
}
