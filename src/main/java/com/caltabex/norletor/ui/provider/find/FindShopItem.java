/*
 * Box item over a BookBean list with a fixed title, a fixed more-link text, and a desc string that
 * FindShopProvider writes into tv_desc.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.bean.BookBean;

import java.util.ArrayList;

public class FindShopItem extends BoxItem<BookBean> {
    public String desc="好书推荐";
    public FindShopItem(ArrayList<BookBean> list) {
        super("商城",list);
        setMoreText("进入商城");
    }
}
