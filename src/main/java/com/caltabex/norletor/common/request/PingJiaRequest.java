/*
 * Posts a comment on an expert. The expert id is sent as text and the content is sent as given,
 * and both are fixed at construction.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class PingJiaRequest extends BaseRequest {
    private int expertId;
    private String content;

    public PingJiaRequest(String url, int expertId, String content) {
        super(url);
        this.expertId = expertId;
        this.content = content;
    }

    @Override
    public void add(m params) {
        addParams("expertId", String.valueOf(expertId));
        addParams("content", content);
    }
}
