/*
 * Password login request: the caller sets telphone and password on the public fields, and add also
 * attaches push identifiers.
 */
package com.caltabex.norletor.common.request;

import android.text.TextUtils;

import com.caltabex.norletor.PgyStudyApp;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.utils.JPushUtils;
import com.fast.library.http.m;

public class LoginRequest extends BaseRequest {
    public String telphone;
    public String password;

    public LoginRequest(String url) {
        super(url);
    }

    @Override
    public void add(m params) {
        addParams("telphone", telphone);
        addParams("password", password);
        // The Ali push device id is added only when it is non-empty, so a missing id leaves the
        // key out instead of sending an empty value; the JPush client id is added unconditionally.
        String id = PgyStudyApp.getInstance().aliDeviceID;
        if (!TextUtils.isEmpty(id)) {
            addParams("alipushDeviceId", id);
        }
        addParams("registrationId", JPushUtils.getClientId());
    }
}
