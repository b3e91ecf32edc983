/*
 * One reply under a comment floor, holding the author, avatar, text and time, shown as an adapter
 * row.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;

public class FloorReturnVosBean implements b {

    public String createTime;
    public String fromUsereHeadImg;
    public String fromUser;
    public String content;
}
