/*
 * Binds a book bean to item_book: its coverImg is loaded into iv_pic through XUtils.setNormalImg,
 * and its title is passed to the helper for tv_title.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class BookProvider extends c<BookBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_book;
    }

    @Override
    protected void convert(e helper, BookBean data, int position) {
        XUtils.setNormalImg(helper.c(R.id.iv_pic),data.coverImg);
        helper.a(R.id.tv_title,data.title);
    }

}
