/*
 * Lists online-meeting courses for a logged-in user as rows of up to two courses, inside the
 * FragmentMyStudy list framework. onRefresh checks login and the network, then asks Api for the
 * online meeting list. Its callback stores the data and, in onFinish, either shows a retry error
 * or sets a completion flag and calls loadFinish. loadFinish runs only when both completion flags
 * are true; it builds a spacer row followed by paired course rows, then either refreshes mAdapter
 * or reports an empty first load. A tap on a course opens either the meeting or the course detail
 * screen, depending on isMeeting.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class FragmentOnlineMeeting extends FragmentMyStudy {

    /**
     * Holds the latest successful response and is replaced on each successful refresh; it may be
     * null or empty, and loadFinish handles both cases.
     */
    private ArrayList<CourseBean> mCoursePackageBeans;
    /**
     * loadFinish needs both flags to be true. onRefresh sets myCourseFinish to true at once
     * because only the package request is made here, so myCoursePackageFinish alone decides when
     * the list is built.
     */
    private boolean myCourseFinish = false;
    private boolean myCoursePackageFinish = false;


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity());
    }


    @Override
    public g getAdapter() {
        // DescItem rows are drawn by TitleProvider below, and the spacer and paired-course rows by
        // the two imported providers.
        g adapter = new g(items);
        adapter.register(DescItem.class, new TitleProvider());
        adapter.register(LineTenItem.class, new LineTenProvider());
        adapter.register(CourseWrapperItem.class, new CourseWrapperProvider(activity()));
        return adapter;
    }


    @Override
    public RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    @Override
    public int getColumnsNumber() {
        // Pairing two courses per row is done in loadFinish through CourseWrapperItem, while the
        // layout manager above is a single-column LinearLayoutManager.
        return 2;
    }

    @Override
    public void onItemClick(int position, b data) {
        // Only CourseBean entries navigate, and other row types ignore taps. isMeeting == 1 opens
        // the meeting screen; any other value, for example 0, falls through to course detail.
        if (data instanceof CourseBean) {
            CourseBean itemData = (CourseBean) data;
            if (itemData.isMeeting == 1) {
                RouterHelper.startOnlineMeeting(activity(), itemData.id);
                return;
            }
            RouterHelper.startCourseDetail(activity(), itemData.id);
        }
    }


    /**
     * This class is static, so it holds no reference to the fragment. It reuses the search-history
     * title layout and enlarges tv_title with setTextSize(20), which TextView reads as sp.
     */
    private static class TitleProvider extends c<DescItem> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_search_history_title;
        }

        @Override
        protected void convert(e holder, DescItem item, int position) {
            TextView tv_title = (TextView) holder.a(R.id.tv_title);
            tv_title.setTextSize(20);
            d.a(tv_title, item.title);
        }
    }

    private void loadFinish() {
        // Does nothing until both flags are set, so an early call leaves the list as it is.
        if(myCourseFinish&&myCoursePackageFinish){
            ArrayList items = new ArrayList();

            items.add(new LineTenItem(R.dimen.dp_10,R.color.white,R.dimen.dp_15,R.dimen.dp_15));
            // Example: with 5 courses the loop runs for i = 1 and i = 3, pairing indexes 0–1 and
            // 2–3; 5 % 2 is 1, so index 4 gets a single row. With 1 course the loop is skipped and
            // only the single row is added. Each bean goes through setOnlineMeeting(), and its
            // return value is what the wrapper receives.
            if(mCoursePackageBeans!=null&&!mCoursePackageBeans.isEmpty()){
                // two courses per row; an odd last one gets a row of its own
                for (int i = 1 ; i < mCoursePackageBeans.size()  ; i+=2) {
                    items.add(new CourseWrapperItem(mCoursePackageBeans.get(i-1).setOnlineMeeting(),mCoursePackageBeans.get(i).setOnlineMeeting()));
                }
                if(mCoursePackageBeans.size() % 2!=0){
                    items.add(new CourseWrapperItem(mCoursePackageBeans.get(mCoursePackageBeans.size()-1).setOnlineMeeting()));
                }

            }
            // items always starts with the spacer, so a size of 1 or less means the response was
            // null or empty.
            if(items.size()<=1){
                firstLoadEmpty();
            }else {
                mAdapter.refresh(items);
                loadSuccess(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        if(UserHelper.isLogin()){
            // The loading state is shown only when nothing is displayed yet, so a refresh over
            // existing rows keeps them visible.
            if(mAdapter.isEmpty()){
                mEmptyHelper.loading();
            }

            if(NetUtils.a()){

                // The package flag is reset before the request, so loadFinish cannot build the
                // list from an earlier response.
                myCourseFinish = true;
                myCoursePackageFinish = false;
                Api.get().onlineMeeting(new f<ArrayList<CourseBean>>() {

                    // A new callback object is created on each refresh, so this flag starts false
                    // every time and reflects only the current request.
                    private boolean succeeded = false;

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The flag is set in onFinish, not onSuccess. If onSuccess did not run,
                        // the error state with a retry is shown instead of building the list.
                        if (!succeeded) {
                            mEmptyHelper.showError("网络链接异常",(view)->{onRefresh();});
                            return;
                        }
                        myCoursePackageFinish = true;
                        loadFinish();
                    }

                    @Override
                    public boolean showToastError() {
                        return false;
                    }

                    @Override
                    public void onSuccess(ArrayList<CourseBean> data) {
                        mCoursePackageBeans = data;
                        succeeded = true;
                    }
                });

            }else{
                // The lambda captures the fragment so that tapping retry runs the whole onRefresh
                // again, including the login and network checks.
                FragmentOnlineMeeting fragment = this;
                mEmptyHelper.showError("网络链接异常",(view)->{fragment.onRefresh();});
            }
        }else{
            // When the user is not logged in, no request is made and loadSuccess(false) is called
            // at once.
            loadSuccess(false);
        }


    }
}
