/*
 * Binds a NormalItem to the item_main_tab_title layout by putting its title into tv_main_title; no
 * other field of the item and not the position is read.
 */
package com.caltabex.norletor.ui.provider.find;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.NormalItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class MainTabTitleProvider extends c<NormalItem> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_main_tab_title;
    }

    @Override
    protected void convert(e holder, NormalItem data, int position) {
        holder.a(R.id.tv_main_title, (CharSequence) data.title);
    }
}
