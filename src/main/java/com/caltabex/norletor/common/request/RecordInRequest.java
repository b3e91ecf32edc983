/*
 * Sends a record id and a personnel name, both fixed at construction, straight into params through
 * its a method; it takes no URL argument.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class RecordInRequest extends BaseRequest {

    private String recordId;
    private String personnelName;
    private String password;

    public RecordInRequest(String recordId, String personnelName) {
        this.recordId = recordId;
        this.personnelName = personnelName;
    }

    @Override
    public void add(m params) {
        params.a("recordId", recordId);
        params.a("personnelName", personnelName);
    }
}
