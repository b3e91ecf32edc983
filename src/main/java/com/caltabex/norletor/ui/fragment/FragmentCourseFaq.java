/*
 * Shows a course's question-and-answer posts as a paged list whose first row is built from hasAsk.
 * The course comes from the "Item" bundle entry, and its id seeds one CoursePostsRequest.
 * onRefresh resets that request to the first page and onLoadMore advances it, and both send it
 * through Api.get().coursePosts. Each returned page goes through CoursePostAsk.add with hasAsk
 * before it replaces or extends the adapter data. Tapping row 0 opens post creation after a login
 * check, and tapping a CoursePostBean row opens that post's detail.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.CoursePostBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CoursePostsRequest;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.CoursePostAsk;
import com.caltabex.norletor.ui.provider.CoursePostAskProvider;
import com.caltabex.norletor.ui.provider.CoursePostProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;

import java.util.ArrayList;

/**
 * 课程答疑
 */

public class FragmentCourseFaq extends FragmentBindList{

    /**
     * Refresh and load-more share this request, so its page state carries over between calls;
     * getBundleData creates it and must run before either.
     */
    private CoursePostsRequest mRequest;
    protected CourseBean mCourseBean;
    /**
     * Text for the ask row, passed both when the adapter is built and each time a page is added.
     */
    private String hasAsk = "我有问题要提问";

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        mCourseBean = bundle.getParcelable("Item");
        // A missing "Item" entry leaves mCourseBean null, and reading its id here then throws.
        mRequest = new CoursePostsRequest(getHttpTaskKey(), mCourseBean.id);
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public g getAdapter() {
        // The adapter starts from CoursePostAsk.get(hasAsk) rather than an empty list; onItemClick
        // handles position 0 apart from the post rows.
        g adapter = new g(CoursePostAsk.get(hasAsk));

        adapter.register(CoursePostAsk.class,new CoursePostAskProvider());
        adapter.register(CoursePostBean.class,new CoursePostProvider());

        return adapter;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Resets paging so a pull-to-refresh asks for the first page again, even after several
        // load-mores.
        mRequest.firstPage();

        Api.get().coursePosts(mRequest,new f<ArrayList<CoursePostBean>>() {
            @Override
            public boolean showToastError() {
                // Returns false here while the load-more handler keeps the default; a failed first
                // load goes to firstLoadError instead.
                return false;
            }

            @Override
            public void onError(int code, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<CoursePostBean> ts) {
                // An empty page leaves the current adapter data in place, and only loadSuccess
                // runs, with XUtils.hasMoreData given a size of 0.
                if(!ts.isEmpty()){
                    mAdapter.refresh(CoursePostAsk.add(ts,hasAsk));
                }

                loadSuccess(XUtils.hasMoreData(ts.size()));
            }
        });

    }

    @Override
    public b createEmptyHelper() {
        // The loading, error and empty states each run the default behaviour and then the same d.a
        // call on ivState and mRefreshLayout; showSuccess instead calls d.b on mRefreshLayout
        // alone.
        b helper = new DefEmptyHelper(){
            @Override
            public void loading() {
                super.loading();
                d.a(ivState);
                d.a(mRefreshLayout);
            }

            @Override
            public void showError(String errorTip, View.OnClickListener listener) {
                super.showError(errorTip, listener);
                d.a(ivState);
                d.a(mRefreshLayout);
            }

            @Override
            public void showEmpty(String customTip, View.OnClickListener listener) {
                super.showEmpty(customTip, listener);
                d.a(ivState);
                d.a(mRefreshLayout);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();

                d.b(mRefreshLayout);

            }
        };

        // The helper is bound to mLlRefreshLoad before it is handed back.
        helper.init(mLlRefreshLoad);
        return helper;
    }

    @Override
    public void onItemClick(View view, int position) {
        if(position == 0){
            if(UserHelper.checkLogin(activity())){
                RouterHelper.startSendPost(activity(),mCourseBean.themeVos);
            }
        }else if(position > 0 && position < mAdapter.getData().size()){
            Object object = mAdapter.getData().get(position);
            if(object instanceof CoursePostBean){
                CoursePostBean bean = (CoursePostBean)object;
                RouterHelper.startPostDetail(activity(),bean);
            }
        }
    }

    @Override
    public void onLoadMore() {
        mRequest.nextPage();

        Api.get().coursePosts(mRequest,new f<ArrayList<CoursePostBean>>() {
            @Override
            public void onStart() {
                // onStart and onFinish pair showLoading(false) with dismissLoading around each
                // page request.
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                // Load-more failures go to the list's load-more error rather than the first-load
                // error state. The page goes back so a retry asks for the failed page again.
                mRequest.roll();
                mRecyclerView.loadMoreError(code,msg);
            }

            @Override
            public void onSuccess(ArrayList<CoursePostBean> ts) {
                if(!ts.isEmpty()){
                    // New posts are appended with addAll rather than replacing the list, so
                    // earlier pages stay in the adapter.
                    mAdapter.addAll(CoursePostAsk.add(ts,hasAsk));
                }

                loadSuccess(XUtils.hasMoreData(ts.size()));

            }
        });
    }
}
