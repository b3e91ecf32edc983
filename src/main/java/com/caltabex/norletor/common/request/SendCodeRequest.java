/*
 * Asks for an SMS code for a phone number, with both values fixed at construction.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class SendCodeRequest extends BaseRequest {
    public String tel;
    public String smsCode;

    public SendCodeRequest(String url, String tel, String smsCode) {
        super(url);
        this.tel=tel;
        this.smsCode=smsCode;
    }

    @Override
    public void add(m params) {
        addParams("telphone", tel);
        // The value held in smsCode goes out under the key imageCode.
        addParams("imageCode", smsCode);

    }


}
