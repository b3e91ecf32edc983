/*
 * Request whose add contributes no parameters and which relies on BaseRequest's no-argument
 * constructor.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class BuyNowRequest extends BaseRequest {
    @Override
    public void add(m params) {

    }
}
