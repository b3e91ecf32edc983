package com.tencent.imsdk.v2;

/** Stand-in for Tencent IM's group member: the user id and nickname of a member of a live room. */
public class V2TIMGroupMemberInfo {
    private final String userID;
    private final String nickName;

    public V2TIMGroupMemberInfo(String userID, String nickName) {
        this.userID = userID;
        this.nickName = nickName;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}
