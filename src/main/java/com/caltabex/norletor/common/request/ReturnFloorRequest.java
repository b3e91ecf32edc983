/*
 * Posts a reply with the given content on a floor, optionally naming the customer or expert it
 * answers.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class ReturnFloorRequest extends BaseRequest {
    public int floorId;
    /**
     * -1 means none; add sends an id only when it is above zero, so 0 is dropped as well.
     */
    public int customerId=-1;
    public int expertId=-1;
    public String content;
    public ReturnFloorRequest(String url, String content) {
        super(url);
        this.content = content;
    }

    @Override
    public void add(m params) {
        addParams("floorId", String.valueOf(floorId));
        addParams("content", content);
        if(customerId>0){
            addParams("customerId", String.valueOf(customerId));
        }
        if(expertId>0){
            addParams("expertId", String.valueOf(expertId));
        }

    }
}
