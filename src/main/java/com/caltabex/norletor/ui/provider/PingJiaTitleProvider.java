/*
 * Binds the review header row, whose label inserts item.number through %s; for example, a number
 * of 12 produces a label ending in (12).
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.PingJiaTitleItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class PingJiaTitleProvider extends c<PingJiaTitleItem> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_pingjia_all;
    }

    @Override
    protected void convert(e helper, PingJiaTitleItem item, int position) {
        helper.a(R.id.tv_number, (CharSequence) String.format("全部评论(%s)", item.number));

    }
}
