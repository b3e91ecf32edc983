/*
 * Holds one room message and writes it into the parameter object when add runs. The constructor
 * takes roomId before userId, which is the reverse of the field order.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class SendMegRequest extends BaseRequest {

    private String sign;
    private String userId;
    private String roomId;
    private String content;
    private int index;

    public SendMegRequest(String sign, String roomId, String userId, String content, int index) {
        this.sign = sign;
        this.userId = userId;
        this.roomId = roomId;
        this.content = content;
        this.index = index;
    }

    @Override
    public void add(m params) {
        params.b("sign", sign);
        params.a("roomid", roomId);
        params.a("userid", userId);
        params.a("content", content);
        // Only index 2 sends type question; every other value, such as 0 or 1, sends chat.
        params.a("type", index == 2 ? "question" : "chat");
    }
}
