/*
 * Request for a room's file list. Its add writes the sign, the room id and the fixed type
 * multimedia straight onto the params object, not through addParams.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class FileListRequest extends BaseRequest {

    private String sign;
    private String roomid;

    /**
     * sign 签名
     * roomid 房间号
     */
    public FileListRequest(String sign, String roomid) {
        this.sign = sign;
        this.roomid = roomid;
    }

    @Override
    public void add(m params) {
        params.b("sign", sign);
        params.a("roomid", roomid);
        params.a("type", "multimedia");
    }
}
