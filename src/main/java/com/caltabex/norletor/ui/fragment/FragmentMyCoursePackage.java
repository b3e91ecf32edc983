/*
 * Shows the logged-in user's course packages two per row, loaded with a single
 * Api.get().myCoursePackage request. onRefresh marks the course flag done, since no course request
 * is made here, and clears the package flag. The callback's onSuccess stores the list and marks
 * success. Its onFinish marks the package request done and then either shows an error view with a
 * retry or calls loadFinish. loadFinish pairs the packages into CourseWrapperItem rows below a top
 * spacer.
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
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.NetUtils;

import java.util.ArrayList;

public class FragmentMyCoursePackage extends FragmentMyStudy {

    /**
     * loadFinish needs both flags set; this one is set to true directly in onRefresh because this
     * fragment issues no course request.
     */
    private boolean myCourseFinish = false;
    private boolean myCoursePackageFinish = false;

    /**
     * Never assigned in this class; only mCoursePackageBeans feeds the list.
     */
    private ArrayList<CourseBean> mCourseBeans;
    private ArrayList<CourseBean> mCoursePackageBeans;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity());
    }

    @Override
    public RecyclerView.ItemDecoration addItemDecoration() {
        // Returning null gives this list no divider.
        return null;
    }

    @Override
    public int getColumnsNumber() {
        return 2;
    }

    @Override
    public g getAdapter() {
        g adapterSelf = new g(items);
        // CourseBean has no provider here; packages are shown only inside CourseWrapperItem rows.
        adapterSelf.register(DescItem.class, new TitleProvider());
        adapterSelf.register(LineTenItem.class, new LineTenProvider());
        adapterSelf.register(CourseWrapperItem.class, new CourseWrapperProvider(activity()));
        return adapterSelf;
    }

    @Override
    public void onItemClick(int position, b item) {
        if (item instanceof CourseBean) {
            CourseBean courseBean = (CourseBean) item;
            if (courseBean.isMeeting == 1) {
                RouterHelper.startOnlineMeeting(activity(), courseBean.id);
            } else {
                RouterHelper.startCourseDetail(activity(), courseBean.id);
            }
        }
    }

    private void loadFinish() {
        if (myCourseFinish && myCoursePackageFinish) {
            ArrayList<b> mList = new ArrayList<>();
            // The first entry is always a LineTenItem spacer, which is why an empty result leaves
            // exactly one entry.
            mList.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
            if (mCoursePackageBeans != null && !mCoursePackageBeans.isEmpty()) {
                // 每行两个课程包
                for (int i = 1; i < mCoursePackageBeans.size(); i += 2) {
                    // setPackageType is applied to each bean and its return value is what gets
                    // wrapped.
                    CourseBean course1 = mCoursePackageBeans.get(i - 1).setPackageType();
                    CourseBean course2 = mCoursePackageBeans.get(i).setPackageType();
                    mList.add(new CourseWrapperItem(course1, course2));
                }
                // For 5 packages, the loop pairs indexes 0–1 and 2–3 and stops at i = 5. The last
                // index, 4, is then added here as a single-course row.
                if (mCoursePackageBeans.size() % 2 != 0) {
                    CourseBean course1 = mCoursePackageBeans.get(mCoursePackageBeans.size() - 1).setPackageType();
                    mList.add(new CourseWrapperItem(course1));
                }
            }
            // 只有顶部分隔条时视为空
            if (mList.size() <= 1) {
                firstLoadEmpty();
            } else {
                mAdapter.refresh(mList);
                // All packages arrive in one response, so load-more is turned off.
                loadSuccess(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (UserHelper.isLogin()) {
            // The full loading view appears only when the list is still empty.
            if (mAdapter.isEmpty()) {
                mEmptyHelper.loading();
            }

            // Without a connection, an error view whose retry reruns onRefresh is shown and no
            // request is sent.
            if (NetUtils.a()) {
                myCourseFinish = true;
                myCoursePackageFinish = false;
                Api.get().myCoursePackage(new f<ArrayList<CourseBean>>() {

                    // A new callback object is created on every refresh, so this starts false for
                    // each request.
                    private boolean succeeded = false;

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or error. On error, the error view is shown
                        // with a retry.
                        super.onFinish();
                        myCoursePackageFinish = true;
                        // On failure, loadFinish is skipped and the error view with a retry
                        // replaces the content.
                        if (!succeeded) {
                            mEmptyHelper.showError("加载失败", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentMyCoursePackage.this.onRefresh();
                                }
                            });
                            return;
                        }
                        loadFinish();
                    }

                    @Override
                    public void onSuccess(ArrayList<CourseBean> data) {
                        // Marking success here lets onFinish tell a successful finish from a
                        // failed one.
                        succeeded = true;
                        mCoursePackageBeans = data;
                    }

                    @Override
                    public boolean showToastError() {
                        // Suppresses the error toast for this request. The error view is shown in
                        // onFinish instead.
                        return false;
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
     * Draws a DescItem title at 20sp in the item_search_history_title layout.
     */
    private static class TitleProvider extends c<DescItem> {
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
