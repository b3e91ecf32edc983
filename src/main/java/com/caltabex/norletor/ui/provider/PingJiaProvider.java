/*
 * Binds one review row by copying the reviewer name, creation time and content text straight into
 * their views, without any formatting.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.PingJiaBean;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class PingJiaProvider extends c<PingJiaBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_pingjia_content;
    }

    @Override
    protected void convert(e helper, PingJiaBean item, int position) {
        helper.a(R.id.tv_name, (CharSequence) item.cusName);
        helper.a(R.id.tv_time, (CharSequence) item.createTime);
        helper.a(R.id.tv_content, (CharSequence) item.content);
    }
}
