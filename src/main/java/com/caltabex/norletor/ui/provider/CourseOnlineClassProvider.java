/*
 * Binds an online course entry to item_course_online_class, loading its image into iv_img with
 * XUtils.setNormalImg and passing its title for tv_title.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.CourseClassOnlineItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class CourseOnlineClassProvider  extends c<CourseClassOnlineItem> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_course_online_class;
    }

    @Override
    protected void convert(e helper, CourseClassOnlineItem item, int position) {
        XUtils.setNormalImg(helper.c(R.id.iv_img), item.getImg());

        helper.a(R.id.tv_title, item.getTitle());
    }

}
