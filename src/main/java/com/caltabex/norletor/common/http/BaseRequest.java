/*
 * Assembles parameters for a request. getReqeustParams calls d() on the single requestParams
 * instance and sets the key. It then lets the subclass contribute through add, and appends
 * User-Agent, client-src, the token when q.b accepts it, and source=ANDROID.
 */
package com.caltabex.norletor.common.http;

import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.http.m;
import com.fast.library.utils.q;

public abstract class BaseRequest {
    private m requestParams = new m();
    private String key;

    public BaseRequest() {
    }

    public BaseRequest(String key) {
        this.key = key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public m getReqeustParams() {
        requestParams.d();
        //接口有些一直需要key,如果没有传一个最简单的key
        requestParams.a(q.a((CharSequence) key) ? "key" : key);
        add(requestParams);
        String token = UserHelper.getToken();
        requestParams.b("User-Agent", "AdvancedStudy-android");
        requestParams.b("client-src", "AdvancedStudy-android");
        if (q.b(token)) {
            requestParams.b("token", token);
        }
        if (requestParams.b()) {
            requestParams.a("1", "1");
        }
        requestParams.a("source", "ANDROID");
        return requestParams;
    }

    /**
     * Dropped silently unless both key and value pass q.b, the same check applied to the token.
     */
    public void addParams(String key, String value) {
        if (q.b(value)
                && q.b(key)) {
            requestParams.a(key, value);
        }
    }


    public abstract void add(m requestParams);

    @Override
    public String toString() {
        return "BaseRequest{" +
                "requestParams=" + requestParams +
                ", key='" + key + '\'' +
                '}';
    }
}
