/*
 * Holds an order id, price and type, and writes all three into the parameter object in add.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class SendOrderSmsRequest extends BaseRequest {

    private int id;
    private Double price;
    private String type;

    public SendOrderSmsRequest(int id, Double price, String type) {
        this.id = id;
        this.price = price;
        this.type = type;
    }

    @Override
    public void add(m params) {
        params.a("id", id);
        // price must be non-null by the time add runs, since doubleValue is called on it.
        params.a("price", price.doubleValue());
        params.a("type", type);
    }
}
