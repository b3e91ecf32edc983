/*
 * Holds one message entry; getImgs turns the comma-separated imgs string into a new list on each
 * call.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class MessageBean implements b {

    public int id;
    public String content;
    public String createTime;
    public String type; //消息类型
    public String imgs; //逗号分隔的图片地址
    public boolean read;
    public String jumpUrl;
    public String jumpId; //内部跳转之间带的参数
    public String jumpType; //跳转类型
    public String jumpInnerType; //内部跳转类型
    public String srcName;
    public int srcId;
    public int linkId;

    public ArrayList<String> getImgs() {
        ArrayList<String> imgList = new ArrayList<>();
        // When q.b does not hold for imgs, the empty list is returned. Otherwise "a.jpg,b.jpg"
        // gives two entries, and String.split drops any trailing empty pieces.
        if (q.b(imgs)) {
            String[] strArr = imgs.split(",");
            if (strArr != null && strArr.length > 0) {
                imgList = new ArrayList<>(strArr.length);
                for (String str : strArr) {
                    imgList.add(str);
                }
            }
        }
        return imgList;
    }
}
