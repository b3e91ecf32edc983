/*
 * Holds one box's title, its entries in data and the text of an optional more link; calling
 * setMoreText stores the text and also turns showMore on.
 */
package com.caltabex.norletor.ui.provider.find;

import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

/**
 * 所有模块实体类
 */
public class BoxItem<T extends b> implements b {
    public String moreText;
    public String title;

    public BoxItem(String title, ArrayList<T> datas) {
        // data is already an empty list here because field initializers run before the constructor
        // body, so a null list simply leaves it empty.
        if (datas != null) {
            data.clear();
            data.addAll(datas);
        }
        this.title = title;
    }

    public ArrayList<T> data = new ArrayList<>();
    public boolean showMore = false;

    public void setMoreText(String str) {
        showMore = true;
        moreText = str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
