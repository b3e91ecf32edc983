/*
 * Binds a course section header to item_course_section by passing the item's title to the helper
 * for tv_title.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.CourseSectionItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class CourseSectionProvider extends c<CourseSectionItem> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_course_section;
    }

    @Override
    protected void convert(e helper, CourseSectionItem item, int position) {
        helper.a(R.id.tv_title, item.title);
    }

}
