/*
 * Binds a course lesson row whose look depends on the shared hasBuy flag. Buyers see read lessons
 * greyed out and a status label; other users see the free or paid marker from the bean.
 */
package com.caltabex.norletor.ui.provider;

import android.graphics.Color;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.CourseClassItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.s;

public class CourseClassProvider extends c<CourseClassItem> {

    /**
     * Applies to every row bound after setHasBuy.
     */
    private boolean hasBuy;

    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_course_class;
    }

    @Override
    protected void convert(e helper, CourseClassItem data, int position) {
        helper.a(R.id.tv_title,data.bean.title);

        if (hasBuy) {
            if (data.bean.isRead()) {
                helper.b(R.id.tv_title).setTextColor(Color.parseColor("#c0bfbf"));
            } else {
                helper.b(R.id.tv_title).setTextColor(s.c(R.color.c_28292b));
            }

            helper.a(R.id.rb_free, true);
            helper.a(R.id.rb_not_free, false);

            // Online is tested before video, so a lesson that is both shows 直播中, and one that is
            // neither shows 待直播.
            if (data.bean.isOnline()) {
                helper.a(R.id.rb_free, "直播中");
            } else if (data.bean.isVideo()) {
                helper.a(R.id.rb_free, "观看");
            } else {
                helper.a(R.id.rb_free, "待直播");
            }
        } else {
            helper.b(R.id.tv_title).setTextColor(s.c(R.color.c_28292b));

            // rb_free and rb_not_free always get opposite values here.
            helper.a(R.id.rb_free, data.bean.free);
            helper.a(R.id.rb_not_free, !data.bean.free);
        }
    }

}
