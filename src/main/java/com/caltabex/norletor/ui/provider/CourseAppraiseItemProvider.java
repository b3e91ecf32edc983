/*
 * Binds one course review: the customer name, time and content, plus a RatingBar set from
 * starLevel.
 */
package com.caltabex.norletor.ui.provider;

import android.widget.RatingBar;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseAppraiseBean;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class CourseAppraiseItemProvider extends c<CourseAppraiseBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_course_appraise;
    }

    @Override
    protected void convert(e helper, CourseAppraiseBean data, int position) {
        helper.a(R.id.tv_name, data.getCustomerName());
        helper.a(R.id.tv_time, data.createTime);
        helper.a(R.id.tv_content, data.content);
        RatingBar ratingBar = (RatingBar) helper.a(R.id.ratingBar);
        // The star count and the rating both come from starLevel, so a 4-star review shows 4
        // stars, all filled.
        ratingBar.setNumStars(data.starLevel);
        ratingBar.setRating(data.starLevel);
    }

}
