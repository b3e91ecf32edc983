/*
 * Builds a request for an informational page: the type code is sent as the only parameter, and
 * getTitle maps that same code to a display title.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class AboutRequest extends BaseRequest {
    private String type;
    public AboutRequest(String url, String type) {
        super(url);
        this.type = type;
    }

    @Override
    public void add(m params) {
        addParams("type",type);
    }


    /**
     * Codes outside the five cases give an empty title. Because this is a switch on a String, a
     * null type throws NullPointerException.
     */
    public String getTitle(){
        String title = "";
        switch (type){
            case "COMPANY":
                title = "公司介绍";
                break;
            case "LINK":
                title = "联系我们";
                break;
            case "TICKET":
                title = "开票须知";
                break;
            case "AGREEMENT":
                title = "用户协议";
                break;
            case "MORE":
                title = "更多质讯";
                break;
        }
        return title;
    }
}
