/*
 * Search request that takes a link name and a school name from public fields, which the caller
 * sets before add; unset fields reach addParams as null.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class SearchKeliReqeuest extends BaseRequest{
    public SearchKeliReqeuest(String url) {
        super(url);
    }

    public String schoolName;
    public String linkName;

    @Override
    public void add(m params) {

        addParams("linkName", linkName);
        addParams("schoolName", schoolName);

    }
}
