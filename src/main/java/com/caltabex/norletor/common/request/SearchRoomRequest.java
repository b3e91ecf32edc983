/*
 * Looks up a room by user name, captcha and room id. These go straight into params through its a
 * method, together with a fixed userType of student. The request has no URL argument.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class SearchRoomRequest extends BaseRequest {

    private String username;
    private String captcha;
    private String roomid;
    public SearchRoomRequest(String username, String captcha, String roomid) {
        this.username = username;
        this.captcha = captcha;
        this.roomid=roomid;
    }

    @Override
    public void add(m params) {
        params.a("username", username);
        params.a("captcha", captcha);
        params.a("roomid", roomid);
        params.a("userType", "student");
    }
}
