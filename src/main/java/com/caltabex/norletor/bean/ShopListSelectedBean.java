/*
 * Supplies filter option lists, each option pairing a key, a display label and a position. Key and
 * position are separate values, and each method builds a fresh list on every call.
 */
package com.caltabex.norletor.bean;

import java.util.ArrayList;

/**
 * 商城列表筛选
 */
public class ShopListSelectedBean {

    public int key;
    public String value;
    public int position;

    public ShopListSelectedBean(int key, String value, int position) {
        this.key = key;
        this.value = value;
        this.position = position;
    }

    /**
     * Keys 0 to 4 equal their positions here.
     */
    public static ArrayList<ShopListSelectedBean> getShopType() {
        ArrayList<ShopListSelectedBean> data = new ArrayList<>(5);
        data.add(new ShopListSelectedBean(0, "全部商品", 0));
        data.add(new ShopListSelectedBean(1, "书籍", 1));
        data.add(new ShopListSelectedBean(2, "杂志", 2));
        data.add(new ShopListSelectedBean(3, "会议U盘", 3));
        data.add(new ShopListSelectedBean(4, "优品盒子", 4));
        return data;
    }

    /**
     * Keys 0 to 2 sit at positions 1 to 3, so only the -1 entry has a key equal to its position.
     */
    public static ArrayList<ShopListSelectedBean> getUserIdentity() {
        ArrayList<ShopListSelectedBean> data = new ArrayList<>(3);
        data.add(new ShopListSelectedBean(-1, "所有身份", -1));
        data.add(new ShopListSelectedBean(0, "校长", 1));
        data.add(new ShopListSelectedBean(1, "教师", 2));
        data.add(new ShopListSelectedBean(2, "家长", 3));
        return data;
    }

    /**
     * Key and position are reversed here: 按人气 has key 1 at position 0, and 按销量 has key 0 at
     * position 1.
     */
    public static ArrayList<ShopListSelectedBean> getSort() {
        ArrayList<ShopListSelectedBean> data = new ArrayList<>(2);
        data.add(new ShopListSelectedBean(1, "按人气", 0));
        data.add(new ShopListSelectedBean(0, "按销量", 1));
        return data;
    }
}
