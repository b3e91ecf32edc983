/*
 * Paged order list, optionally filtered by status.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;
import com.fast.library.utils.q;

public class RealOrderRequest extends PageRequest {
    private String status;

    public RealOrderRequest(String url, String status) {
        super(url);
        this.status = status;
    }

    @Override
    public void add(m params) {
        super.add(params);
        // status is skipped when q.a matches it against the literal text null, so passing that
        // text sends the paging parameters alone.
        if (!q.a((CharSequence) "null", (CharSequence) status))
            addParams("status", status);
    }
}
