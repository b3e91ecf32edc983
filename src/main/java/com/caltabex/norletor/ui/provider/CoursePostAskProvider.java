/*
 * Binds a course question entry to item_course_ask by passing the item's text to the helper for
 * rb_text.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.CoursePostAsk;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class CoursePostAskProvider extends c<CoursePostAsk> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_course_ask;
    }

    @Override
    protected void convert(e helper, CoursePostAsk item, int position) {
        helper.a(R.id.rb_text, item.text);
    }

}
