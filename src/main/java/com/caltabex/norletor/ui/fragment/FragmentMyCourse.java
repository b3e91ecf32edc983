/*
 * Lists the logged-in user's purchased courses from one unpaged request and opens an online
 * meeting or course detail on tap. onRefresh clears myCourseFinish and calls Api.get().myCourse.
 * The callback's onSuccess stores the list and its onFinish sets the flag and calls loadFinish,
 * which fills the adapter. Logged-out users get loadSuccess(false) with no request.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.CourseWrapperItem;
import com.caltabex.norletor.ui.item.DescItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.provider.CourseWrapperProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.MyCourseStudyProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.NetUtils;

import java.util.ArrayList;

public class FragmentMyCourse extends FragmentMyStudy {

    /**
     * Set to false when a request starts and to true in its onFinish. loadFinish does nothing
     * while it is false.
     */
    private boolean myCourseFinish = false;

    /**
     * Holds the list from the most recent onSuccess; onRefresh does not clear it.
     */
    private ArrayList<CourseBean> mCourseBeans;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity());
    }

    @Override
    public RecyclerView.ItemDecoration addItemDecoration() {
        return new c.a(activity()).b(R.dimen.dp_15, R.dimen.dp_15)
                .b(R.color.line).d(R.dimen.dp_0_1).c();
    }

    @Override
    public int getColumnsNumber() {
        // The base class receives two columns, although the layout manager returned above is a
        // LinearLayoutManager.
        return 2;
    }

    @Override
    public g getAdapter() {
        // Title, spacer and wrapper providers are registered, but loadFinish only adds CourseBean
        // rows, so only MyCourseStudyProvider is used for what this fragment loads.
        g adapterSelf = new g(items);
        adapterSelf.register(DescItem.class, new TitleProvider());
        adapterSelf.register(LineTenItem.class, new LineTenProvider());
        adapterSelf.register(CourseWrapperItem.class, new CourseWrapperProvider(activity()));
        adapterSelf.register(CourseBean.class, new MyCourseStudyProvider(activity()));
        return adapterSelf;
    }

    @Override
    public void onItemClick(int position, b item) {
        if (item instanceof CourseBean) {
            CourseBean courseBean = (CourseBean) item;
            // isMeeting == 1 routes to the online meeting screen; any other value goes to course
            // detail.
            if (courseBean.isMeeting == 1) {
                RouterHelper.startOnlineMeeting(activity(), courseBean.id);
            } else {
                RouterHelper.startCourseDetail(activity(), courseBean.id);
            }
        }
    }

    private void loadFinish() {
        // The list is rebuilt only after the latest request has finished.
        if (myCourseFinish) {
            ArrayList<b> mList = new ArrayList<>();
            if (mCourseBeans != null && !mCourseBeans.isEmpty()) {
                mList.addAll(mCourseBeans);
            }
            if (mList.isEmpty()) {
                firstLoadEmpty();
            } else {
                mAdapter.refresh(mList);
                // The whole list arrives in one response, so loadSuccess(false) turns load-more
                // off.
                loadSuccess(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (UserHelper.isLogin()) {
            // The full-screen loading view is shown only when nothing is displayed yet, so
            // refreshing an existing list keeps its rows visible.
            if (mAdapter.isEmpty()) {
                mEmptyHelper.loading();
            }

            // When this check fails, no request is made and an error view with a retry that reruns
            // onRefresh is shown instead.
            if (NetUtils.a()) {
                myCourseFinish = false;
                Api.get().myCourse(new f<ArrayList<CourseBean>>() {

                    @Override
                    public void onFinish() {
                        // onFinish is where the list is rendered, so it sets the flag before
                        // calling loadFinish.
                        super.onFinish();
                        myCourseFinish = true;
                        loadFinish();
                    }

                    @Override
                    public void onSuccess(ArrayList<CourseBean> data) {
                        mCourseBeans = data;
                    }
                });
            } else {
                mEmptyHelper.showError("网络链接异常", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        } else {
            loadSuccess(false);
        }
    }

    /**
     * Renders a DescItem title at 20sp using the item_search_history_title layout.
     */
    private static class TitleProvider extends com.fast.library.Adapter.multi.c<DescItem> {
        @Override
        protected void convert(e helper, DescItem item, int position) {
            TextView mTvTitle = (TextView) helper.a(R.id.tv_title);
            mTvTitle.setTextSize(20);
            d.a(mTvTitle, item.title);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_search_history_title;
        }
    }
}
