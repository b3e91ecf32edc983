/*
 * Paged request whose add calls PageRequest.add and then sends the id given to setId under the
 * dnId key.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;

public class DailyNewsPingJiaRequest extends PageRequest {

    public DailyNewsPingJiaRequest(String url) {
        super(url);
    }

    /**
     * Stays 0 until setId is called, and 0 is then sent as dnId.
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void add(m params) {
        super.add(params);
        addParams("dnId", String.valueOf(id));
    }
}
