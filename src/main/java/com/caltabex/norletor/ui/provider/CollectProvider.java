/*
 * Binds a collected item to item_my_collect, loading coverImg into iv_img and passing name for
 * tv_title.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CollectBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class CollectProvider extends c<CollectBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_collect;
    }

    @Override
    protected void convert(e helper, CollectBean data, int position) {
        XUtils.setNormalImg(helper.c(R.id.iv_img), data.coverImg);
        helper.a(R.id.tv_title, data.name);
        // tv_name receives no bean data; only helper.e is applied to it.
        helper.e(R.id.tv_name);
    }
}
