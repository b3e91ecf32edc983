/*
 * Signals a raised hand in a classroom. The user signature goes through the b method, while the
 * fixed level raiseHand, the user id and the room id go through a. The request takes no URL
 * argument.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class RaiseHandRequest extends BaseRequest {

    private String sign;
    private String userId;
    private int roomId;

    public RaiseHandRequest(String sign, String userId, int roomId) {
        this.sign = sign;
        this.userId = userId;
        this.roomId = roomId;
    }

    @Override
    public void add(m params) {
        params.b("sign", sign);//用户签名
        params.a("level", "raiseHand");
        params.a("userid", userId);
        params.a("roomid", roomId);//教室id

    }
}
