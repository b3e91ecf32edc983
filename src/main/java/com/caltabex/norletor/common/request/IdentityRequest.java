/*
 * Sends one identitys value supplied at construction; the single-argument constructor leaves the
 * URL to the parent's no-argument constructor, and add does not call the parent add.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class IdentityRequest extends BaseRequest {

    public String identitys;

    public IdentityRequest(String identitys) {
        this.identitys=identitys;
    }

    public IdentityRequest(String url, String identitys) {
        super(url);
        this.identitys=identitys;
    }

    @Override
    public void add(m params) {
        addParams("identitys", identitys);
    }
}
