/*
 * Wraps a list of EBookBean in a BoxItem, with a fixed title and a fixed more-text label.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.bean.EBookBean;

import java.util.ArrayList;

public class FindEBookItem extends BoxItem<EBookBean> {
    public FindEBookItem(ArrayList<EBookBean> data) {
        super("电子书", data);
        setMoreText("查看全部");

    }
}
