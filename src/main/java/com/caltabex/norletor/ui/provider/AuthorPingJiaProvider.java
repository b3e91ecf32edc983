/*
 * Binds one author review bean to the item_auto_pingjia row layout: convert passes its name,
 * createTime and content to the helper against the tv_name, tv_time and tv_content ids.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.AuthorPingJiaBean;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class AuthorPingJiaProvider extends c<AuthorPingJiaBean> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_auto_pingjia;
    }

    @Override
    protected void convert(e helper, AuthorPingJiaBean data, int position) {
        helper.a(R.id.tv_name,data.name);
        helper.a(R.id.tv_time,data.createTime);
        helper.a(R.id.tv_content,data.content);
    }
}
