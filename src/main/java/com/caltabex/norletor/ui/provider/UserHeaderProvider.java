/*
 * Binds the user header row, setting the title text and loading headerUrl into the civ_header
 * image through XUtils.setHeadImg.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.UserHeaderItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class UserHeaderProvider extends c<UserHeaderItem> {

    @Override
    protected void convert(e holder, UserHeaderItem item, int position) {

        holder.a(R.id.tv_title,item.title);
        XUtils.setHeadImg(holder.c(R.id.civ_header), item.headerUrl);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_user_header;
    }
}
