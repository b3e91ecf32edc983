/*
 * Changes the quantity of the goods entry identified by modelId.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class ModifyGoodsRequest extends BaseRequest{

    public int num;
    public int modelId;

    public ModifyGoodsRequest(String url, int num, int modelId) {
        super(url);
        this.num=num;
        this.modelId=modelId;
    }

    @Override
    public void add(m params) {
        // A num of -2 acts as a flag to omit the num parameter, so the request carries only
        // modelId; every other value, including other negatives, is sent.
        if( num!=-2){
            addParams("num", String.valueOf(num));
        }
        addParams("modelId", String.valueOf(modelId));
    }
}
