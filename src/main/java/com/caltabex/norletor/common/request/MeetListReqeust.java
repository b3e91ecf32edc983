/*
 * Paged meeting list filtered by a type string fixed at construction, which is added after the
 * parent's paging parameters.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;

public class MeetListReqeust extends PageRequest{

    private String type;

    public MeetListReqeust(String url, String type) {
        super(url);
        this.type=type;
    }

    @Override
    public void add(m params) {
        super.add(params);
        addParams("type", type);
    }
}
