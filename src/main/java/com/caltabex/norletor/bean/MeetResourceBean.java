/*
 * Describes one meeting resource. isU and isVideo classify it by the exact, case-sensitive type
 * values "U" and "VIDEO", and getYzLink returns the link or "" depending on q.a.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

public class MeetResourceBean implements b {

    public String coverImg; //封面图片
    public int courseId; //资料ID
    public String name; //名称
    //U:USB，VIDEO:视频
    public String type; //类型
    public int usbCommodityId; // USB 商品ID
    private String yzLink = "";

    public String getYzLink() {
        return q.a((CharSequence) yzLink) ? "" : yzLink;
    }

    public boolean isU() {
        return "U".equals(type);
    }

    public boolean isVideo() {
        return "VIDEO".equals(type);
    }


}
