/*
 * Binds one expert row: an avatar loaded by XUtils.setHeadImg from headimg, the name as the title
 * and the saying field as the description line.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class ProfessionalProvider extends c<ProfessionalBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_professional;
    }

    @Override
    protected void convert(e helper, ProfessionalBean item, int position) {
        XUtils.setHeadImg(helper.c(R.id.civ_header), item.headimg);
        helper.a(R.id.tv_title, (CharSequence) item.name);
        helper.a(R.id.tv_desc, (CharSequence) item.saying);

    }
}
