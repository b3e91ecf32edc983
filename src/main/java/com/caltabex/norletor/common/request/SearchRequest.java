/*
 * Search by title; the caller sets the public title field before add sends it.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class SearchRequest extends BaseRequest{

    public String title;

    public SearchRequest(String url) {
        super(url);
    }

    @Override
    public void add(m params) {
        addParams("title", title);
    }
}
