/*
 * Binds a course cell in the item_study layout, loading the cover image into iv_pic with
 * XUtils.setNormalImg and setting the title; only coverImg and title are read.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class StudyProvider extends c<CourseBean> {

    @Override
    protected void convert(e holder, CourseBean courseBean, int position) {


        XUtils.setNormalImg(holder.c(R.id.iv_pic), courseBean.coverImg);
        holder.a(R.id.tv_title, courseBean.title);


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_study;
    }
}
