/*
 * Binds a search section header, showing the item's title and its number followed by "条内容".
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.SearchTitleItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class SearchTitleProvider extends c<SearchTitleItem> {

    @Override
    protected void convert(e holder, SearchTitleItem item, int position) {

        holder.a(R.id.tv_title, item.title);
        holder.a(R.id.tv_number, item.number + "条内容");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_history_title;
    }
}
