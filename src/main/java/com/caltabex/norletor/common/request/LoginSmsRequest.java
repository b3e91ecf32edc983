/*
 * SMS-code login request built like the password login: the caller fills telphone and code, and
 * add appends push identifiers.
 */
package com.caltabex.norletor.common.request;

import android.text.TextUtils;

import com.caltabex.norletor.PgyStudyApp;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.utils.JPushUtils;
import com.fast.library.http.m;

public class LoginSmsRequest extends BaseRequest {
    public String telphone;
    public String code;

    public LoginSmsRequest(String url) {
        super(url);
    }

    @Override
    public void add(m params) {
        addParams("telphone", telphone);
        addParams("code", code);
        // Same rule as the password login: alipushDeviceId is sent only when non-empty, while
        // registrationId is always added from JPushUtils.
        String id = PgyStudyApp.getInstance().aliDeviceID;
        if (!TextUtils.isEmpty(id)) {
            addParams("alipushDeviceId", id);
        }
        addParams("registrationId", JPushUtils.getClientId());
    }
}
