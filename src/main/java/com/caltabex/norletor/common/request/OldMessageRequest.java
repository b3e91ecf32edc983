/*
 * Fetches earlier messages of a room page by page. It takes no URL constructor argument and writes
 * straight into params through its a and b methods instead of addParams. The sign goes through b,
 * while every other field goes through a.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class OldMessageRequest extends BaseRequest {

    private String roomid;
    private String content;
    private String type;
    private String sign;
    private int page;
    private int size;

    public OldMessageRequest(String roomid, String content, String type,String sign, int page, int size) {
        this.roomid = roomid;
        this.content = content;
        this.type = type;
        this.page = page;
        this.size = size;
        this.sign=sign;
    }

    @Override
    public void add(m params) {
        params.a("roomid", roomid);
        params.a("content", content);
        params.a("type", type);
        params.a("page", page);
        params.a("size", size);
        params.b("sign", sign);//用户签名
    }
}
