/*
 * Sends one telephone number through addParams for an SMS code request.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class SmsCodeRequest extends BaseRequest {

    private String telphone;
    /**
     * With this constructor telphone stays null, and add passes null to addParams.
     */
    public SmsCodeRequest(String url) {
        super(url);
    }

    public SmsCodeRequest(String url, String telphone) {
        super(url);
        this.telphone = telphone;
    }

    @Override
    public void add(m params) {
        addParams("telphone", telphone);
    }
}
