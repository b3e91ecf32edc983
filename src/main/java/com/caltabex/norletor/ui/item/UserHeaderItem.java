/*
 * Builds the rows of the user-profile screen. An avatar row comes first, followed by DescItem rows
 * pairing a label with a value read from UserHelper.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class UserHeaderItem extends NormalItem {

    public String headerUrl;

    /**
     * The avatar row always gets id 16 and the title "头像"; only the image URL varies.
     */
    public UserHeaderItem(String headerUrl) {
        this.id = 16;
        this.title = "头像";
        this.headerUrl = headerUrl;
    }

    /**
     * Leaves id, title and headerUrl at their defaults.
     */
    public UserHeaderItem() {

    }

    /**
     * Ids run consecutively from 16 for the avatar to 27 for the address. UserHelper.getUser() is
     * called again for every row instead of once. Twelve rows are added against an initial
     * capacity of 11.
     */
    public static ArrayList<b> get() {
        ArrayList<b> items = new ArrayList<>(11);
        items.add(new UserHeaderItem(UserHelper.getUser().headImg));
        items.add(new DescItem(17, "姓名", UserHelper.getUser().getRealName()));
        items.add(new DescItem(18, "昵称", UserHelper.getUser().getNickName()));
        items.add(new DescItem(19, "身份", UserHelper.getUserIdentity()));
        items.add(new DescItem(20, "手机号", UserHelper.getUser().getMobileFuzzy()));
        items.add(new DescItem(21, "QQ号", UserHelper.getUser().qqAccount));
        items.add(new DescItem(22, "微信号", UserHelper.getUser().wxAccount));
        items.add(new DescItem(23, "邮箱", UserHelper.getUser().email));
        items.add(new DescItem(24, "性别", UserHelper.getUser().getSex()));
        items.add(new DescItem(25, "单位", UserHelper.getUser().companyName));
        items.add(new DescItem(26, "职务", UserHelper.getUser().jobName));
        items.add(new DescItem(27, "地址", UserHelper.getUser().address));
        return items;
    }

}
