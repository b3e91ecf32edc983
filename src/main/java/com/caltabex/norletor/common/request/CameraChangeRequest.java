/*
 * Carries a camera-switch call for a room.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

/**
 * 摄像头切换
 */
public class CameraChangeRequest extends BaseRequest {
    private String sign;
    private String status;
    private String userId;
    private int roomId;
    /**
     * No URL is passed in, so the implicit super() call uses BaseRequest's no-argument
     * constructor.
     */
    public CameraChangeRequest(String sign, String userId, int roomId,String status) {
        this.sign = sign;
        this.status = status;
        this.userId = userId;
        this.roomId = roomId;
    }

    @Override
    public void add(m params) {
        // sign goes through params.b, while the other three values go through params.a under the
        // lowercase keys userid and roomid.
        params.b("sign",sign);
        params.a("status",status);
        params.a("userid",userId);
        params.a("roomid",roomId);

    }

}
