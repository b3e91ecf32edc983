/*
 * Listen-book box item titled 精选听书 with more text 换一换, which turns showMore on.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.bean.BookBean;

import java.util.ArrayList;

/*
    听书
 */
public class FindListenerBookItem extends BoxItem<BookBean> {
    public FindListenerBookItem(ArrayList<BookBean> data) {
        super("精选听书", data);
        setMoreText("换一换");
    }
}
