/*
 * Binds a community entry: its name, an optional last-active line, and a post count shown with a
 * colored number.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CommunityBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.d.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public class CommunityProvider extends c<CommunityBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_community_list;
    }

    @Override
    protected void convert(e helper, CommunityBean data, int position) {
        helper.a(R.id.tv_name, data.name);
        // Both branches act on tv_time, so a reused row never keeps the previous entry's state.
        if (q.b(data.lastActiveTime)) {
            helper.a(R.id.tv_time, XUtils.stringFormat(R.string.last_community_time, data.lastActiveTime));
            helper.d(R.id.tv_time);
        } else {
            helper.e(R.id.tv_time);
        }

        // Built from two pieces, postNum in the app color followed by 贴, so 12 posts read 12贴.
        d.a(helper.b(R.id.tv_number),
                new com.fast.library.d.c().a(String.valueOf(data.postNum)).a(Integer.valueOf(s.c(R.color.app))),
                new com.fast.library.d.c().a("贴"));
    }
}
