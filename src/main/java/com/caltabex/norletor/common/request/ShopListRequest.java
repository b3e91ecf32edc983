/*
 * A request type whose add puts no parameters into the parameter object.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class ShopListRequest extends BaseRequest {
    @Override
    public void add(m params) {
    }
}
