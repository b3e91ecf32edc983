/*
 * Binds one "mine" menu row: the title, icon and dot flag come straight from the MineItem, and the
 * row uses the item_mine_one layout.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.MineItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class MineProvider extends c<MineItem> {
    @Override
    protected void convert(e holder, MineItem item, int position) {
        holder.a(R.id.tv_title, (CharSequence) item.title);
        holder.a(R.id.iv_icon, item.icon);
        holder.a(R.id.rb_dot, item.isShowDot);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_mine_one;
    }
}
