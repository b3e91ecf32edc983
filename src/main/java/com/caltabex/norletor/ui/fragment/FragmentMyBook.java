/*
 * Shows the logged-in user's listened books in a two-column grid by filling in the hooks of
 * FragmentMyStudy: the adapter with StudyProvider for CourseBean, the click target, the refresh
 * request and the column count. onRefresh loads Api.get().myListenBook into mAdapter and reports
 * the outcome through mEmptyHelper, firstLoadEmpty or loadSuccess.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.provider.StudyProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

/****
 * 我的听书
 ***/
public class FragmentMyBook extends FragmentMyStudy {

    @Override
    public g getAdapter() {
        // Built over the inherited items list, with StudyProvider as the only registered view,
        // used for CourseBean.
        g adapter = new g<>(items);
        adapter.register(CourseBean.class, new StudyProvider());
        return adapter;
    }

    @Override
    public void onItemClick(int position, b item) {
        // Items that are not CourseBean are ignored; a book opens its detail page with its id and
        // getXmlyLink().
        if (item instanceof CourseBean) {
            CourseBean bean = (CourseBean) item;
            RouterHelper.startBookDetail(activity(), bean.id, bean.getXmlyLink());
        }
    }

    @Override
    public void onRefresh() {

        // When logged out, no request is sent and loadSuccess(false) is reported straight away.
        if (UserHelper.isLogin()) {
            // The loading state is set only for an empty adapter, so refreshing a list that
            // already has items skips it.
            if (mAdapter.isEmpty()) {
                mEmptyHelper.loading();
            }
            Api.get().myListenBook(new f<ArrayList<CourseBean>>() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    // The retry click calls onRefresh again, which repeats both the login check
                    // and the request.
                    mEmptyHelper.showError(errorMessage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    });
                }

                @Override
                public void onSuccess(ArrayList<CourseBean> bean) {
                    // An empty result goes to firstLoadEmpty instead of refreshing mAdapter or
                    // calling loadSuccess.
                    if (bean.isEmpty()) {
                        firstLoadEmpty();
                    } else {
                        mAdapter.refresh(bean);
                        loadSuccess(true);
                    }
                }
            });
        } else {
            loadSuccess(false);
        }
    }

    @Override
    public int getColumnsNumber() {
        return 2 ;
    }
}
