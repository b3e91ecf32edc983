/*
 * Builds the request that binds or unbinds a third-party account. Each static factory pairs a
 * platform code (WX, QQ or SINA) with an openId, and add() sends both values as the type and
 * openId parameters.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

/**
 * 绑定第三方账号
 */
public class BindPlatformRequest extends BaseRequest {
    private String type;
    public String openId;

    public BindPlatformRequest(String url, String type, String openId) {
        super(url);
        this.type = type;
        this.openId = openId;

    }

    public static BindPlatformRequest bindWX(String url, String openId){
        return new BindPlatformRequest(url,"WX",openId);
    }

    /**
     * Every unbind factory passes a null openId, so what addParams does with null decides whether
     * openId appears in the request at all.
     */
    public static BindPlatformRequest unBindWX(String url){
        return new BindPlatformRequest(url,"WX",null);
    }

    public static BindPlatformRequest bindQQ(String url, String openId){
        return new BindPlatformRequest(url,"QQ",openId);
    }

    public static BindPlatformRequest unBindQQ(String url){
        return new BindPlatformRequest(url,"QQ",null);
    }

    public static BindPlatformRequest bindSINA(String url, String openId){
        return new BindPlatformRequest(url,"SINA",openId);
    }

    public static BindPlatformRequest unBindSINA(String url){
        return new BindPlatformRequest(url,"SINA",null);
    }

    @Override
    public void add(m params) {
        // openId is public and can be changed after construction; add() reads its value at call
        // time.
        addParams("openId",openId);
        addParams("type",type);
    }
}
