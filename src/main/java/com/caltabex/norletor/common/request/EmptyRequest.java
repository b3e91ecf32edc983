/*
 * Request with no parameters of its own. Instances come only from the static get because the
 * constructor is private.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class EmptyRequest extends BaseRequest {
    private EmptyRequest(String url) {
        super(url);
    }

    public static EmptyRequest get(String url) {
        return new EmptyRequest(url);
    }

    /**
     * Adds nothing, so only what BaseRequest itself contributes is sent.
     */
    @Override
    public void add(m params) {

    }
}
