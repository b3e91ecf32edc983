/*
 * Lists the courses inside a course package. On first visibility it requests the package's classes
 * by mCourseBean.id and refreshes mAdapter with the result. Each CourseBean row is drawn by
 * SelfProvider with item_order. A tap opens the online meeting screen or the course detail screen,
 * chosen by mMeetingList.
 */
package com.caltabex.norletor.ui.fragment;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseIdRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

/**
 * 课程详情-课程包  详情
 */
public class FragmentPackageCourse extends FragmentAbsCourseInfo implements c.a_2<b> {

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // loadData reads mCourseBean.id and mAdapter, so both must be set by the time this
        // callback runs after super.
        loadData();
    }

    private void loadData() {
        Api.get().coursePackageClass(new CourseIdRequest(getHttpTaskKey(), mCourseBean.id), new f<ArrayList<CourseBean>>() {
            @Override
            public void onSuccess(ArrayList<CourseBean> data) {
                mAdapter.refresh(data);
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
    }

    @Override
    protected void initMultiTypeAdapter(g registry) {
        // The divider is added in the same method that registers the provider, so it is in place
        // before the first refresh.
        rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity()).e(R.dimen.dp_15)
                .b(R.color.line)
                .d(R.dimen.dp_0_1)
                .c());
        SelfProvider provider = new SelfProvider();
        // The fragment itself receives taps; the provider passes each item as b, which is why
        // onItemClick checks the type.
        provider.setOnItemClickListener(this);
        registry.register(CourseBean.class, provider);
    }

    @Override
    public void onItemClick(int position, b data) {
        // Only CourseBean is registered, but the listener is typed to b, so the cast is guarded.
        if (data instanceof CourseBean) {
            CourseBean itemData = (CourseBean) data;
            if (mMeetingList) {
                RouterHelper.startOnlineMeeting(activity(), itemData.id);
            } else {
                RouterHelper.startCourseDetail(activity(), itemData.id);
            }
        }
    }

    /**
     * Static and stateless; it reuses the order row layout and sets only tv_title from the course.
     */
    private static class SelfProvider extends c<CourseBean> {

        @Override
        protected void convert(e helper, CourseBean item, int position) {
            helper.a(R.id.tv_title, (CharSequence) item.title);
            helper.f(R.id.tv_desc);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_order;
        }
    }
}
