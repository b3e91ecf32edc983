/*
 * Posts a comment on a news item identified by dnId, with an anonymity flag; the request is built
 * without a URL argument.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class PingJiaNewsRequest extends BaseRequest {
    private int dnId;
    private String content;
    /**
     * Holds 1 or 0 as text; it stays 0 unless isAnonymous(true) runs before add.
     */
    private String anonymous="0";//是否匿名

    public PingJiaNewsRequest(int dnId, String content) {
        this.dnId = dnId;
        this.content = content;
    }
    /**
     * A setter despite its name: true stores 1 and false stores 0.
     */
    public void isAnonymous(boolean anonymous) {
        this.anonymous= anonymous?"1":"0";
    }
    @Override
    public void add(m params) {
        addParams("dnId", String.valueOf(dnId));
        addParams("content", content);
        addParams("anonymous", anonymous);
    }
}
