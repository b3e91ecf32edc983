/*
 * Holds one chat message with the sender id, nickname and send time, all as strings. Being
 * Serializable, it can be stored or passed whole, and the four-argument constructor fills every
 * field at once.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;

import java.io.Serializable;

public class ChatEntity implements b, Serializable {


    /**
     * msg : 你是大帅哥1qqq
     * userId : 3
     * nickName :
     * sendTime : 2018-09-19 10:36
     */

    public String msg;
    public String userId;
    public String nickName;
    public String sendTime;

    public ChatEntity(String msg, String userId, String nickName, String sendTime) {
        this.msg = msg;
        this.userId = userId;
        this.nickName = nickName;
        this.sendTime = sendTime;
    }

    public ChatEntity() {
    }
}
