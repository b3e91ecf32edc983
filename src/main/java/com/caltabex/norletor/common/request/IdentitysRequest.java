/*
 * Paged request that adds the current user's identity, read from UserHelper when add runs rather
 * than stored, after the paging parameters from the parent add.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.http.m;

public class IdentitysRequest extends PageRequest {

    public IdentitysRequest(String url) {
        super(url);
    }

    @Override
    public void add(m params) {
        super.add(params);
        addParams("identitys", UserHelper.getUserIdentity());
    }
}
