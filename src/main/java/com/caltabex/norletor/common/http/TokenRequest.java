/*
 * Request whose add contributes the current token through addParams, which skips it when q.b
 * rejects the token.
 */
package com.caltabex.norletor.common.http;

import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.http.m;

public class TokenRequest extends BaseRequest {

    public static TokenRequest get() {
        return new TokenRequest();
    }

    @Override
    public void add(m requestParams) {
        addParams("token", UserHelper.getToken());
    }
}
