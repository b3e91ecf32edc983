/*
 * Shows a course box as a three-column grid of CourseBean cards bound by SelfProvider. The item's
 * type decides both where the more link goes and which calls are made on the header views. A card
 * click opens an online meeting or a course detail page depending on the course's isMeeting value.
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

/**
 * 蒲公英大学、课间课
 */
public class FindCourseProvider extends BoxProvider<FindCourseItem, CourseBean> {

    public FindCourseProvider(ActivityFrame activity) {
        super(activity);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_find_pgy_course;
    }

    @Override
    public void setMoreClick(ActivityFrame mContext, FindCourseItem item, int position) {
        super.setMoreClick(mContext, item, position);
        // PT and KJK each open their own list page; any other value, including the empty default,
        // does nothing.
        switch (item.type) {
            case "PT":
                RouterHelper.startPgy(mContext);
                break;
            case "KJK":
                RouterHelper.startKjkCourse(mContext);
                break;
        }

    }

    @Override
    public void initParentView(e helper, FindCourseItem item, int position) {
        super.initParentView(helper, item, position);
        HorizontalScrollView hsv = helper.a(R.id.hsv);
        LinearLayout llContent = helper.a(R.id.llContent);
        // Runs only when the base found changed content and after it bound the title and more
        // link; PT items apply e to four header views, while KJK items pass hsv to d.a and put
        // twoTitle into tv_title_desc.
        if (item.isPgy()){
            helper.e(com.caltabex.norletor.R.id.tv_title_desc);
            helper.e(com.caltabex.norletor.R.id.tv_desc);
            helper.e(R.id.tv_title);
            helper.e(com.caltabex.norletor.R.id.tv_more);
        }else if (item.isKjk()){
            d.a(hsv);
            helper.e(R.id.tv_title);
            helper.e(com.caltabex.norletor.R.id.tv_desc);
            helper.a(com.caltabex.norletor.R.id.tv_title_desc, item.twoTitle);
            helper.d(com.caltabex.norletor.R.id.tv_title_desc);
        }
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager(ActivityFrame mContext) {
       // Because a grid is returned here, the orientation hook below only matters when mContext is
       // null.
       return new GridLayoutManager(mContext, 3);
    }

    @Override
    public int setOrientationMode() {
        return RecyclerView.VERTICAL;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
        return new c.a_2(context)
                .d(R.dimen.dp_6)
                .b(R.color.white)
                .c();
    }

    @Override
    public void initChildAdapter(final ActivityFrame activity, g<CourseBean> adapter) {
        SelfProvider childProvider = new SelfProvider();
        childProvider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<b>() {
            @Override
            public void onItemClick(int position, b item) {
                if (item instanceof CourseBean) {
                    CourseBean item1 = (CourseBean) item;
                    // An isMeeting value of 1 opens the online meeting for the course id; any
                    // other value opens the course detail page.
                    if (item1.isMeeting == 1) {
                        RouterHelper.startOnlineMeeting(activity, item1.id);
                    } else {
                        RouterHelper.startCourseDetail(activity, item1.id);
                    }
                }

            }
        });
        // Registering under CourseBean.class lets the child adapter bind each CourseBean in
        // item.data with this provider.
        adapter.register(CourseBean.class, childProvider);
    }

    private class SelfProvider extends com.fast.library.Adapter.multi.c<CourseBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_course;
        }

        @Override
        protected void convert(e helper, CourseBean item, int position) {
            XUtils.setNormalImg(helper.c(R.id.iv_img), item.coverImg);
            helper.a(R.id.tv_name, item.title);

            RelativeLayout rcImg = helper.a(R.id.rc_img);
            View rootView = helper.a(R.id.ll_root);

            // Integer math: if s.a() gave 1080 and s.a(15.0F) gave 45, width would be (1080 - 180)
            // / 3 = 300; the value is passed twice for rcImg and once for rootView.
            int width = (s.a() - s.a(15.0F) * 4) / 3;
            s.a(rcImg, width, width);
            s.a(rootView, width);
        }
    }
}
