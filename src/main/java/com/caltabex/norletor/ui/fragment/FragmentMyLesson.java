/*
 * Lists the user's courses as CourseBean items drawn by StudyProvider, with 2 returned for the
 * column count. onRefresh fetches the whole set in one Api.myUnionCourse call, with no paging, and
 * only while a user is logged in. Tapping an item opens the course detail for its id.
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

public class FragmentMyLesson extends FragmentMyStudy {

    @Override
    public int getColumnsNumber() {
        return 2;
    }

    @Override
    public g getAdapter() {
        // The adapter is built over the inherited items list rather than a new Items, so it and
        // the superclass work on the same list.
        g adapter=new g(items);
        adapter.register(CourseBean.class,new StudyProvider());
        return adapter;
    }


    @Override
    public void onItemClick(int position, b item) {
        if(item instanceof CourseBean){
            CourseBean data=(CourseBean) item;
            RouterHelper.startKeliDetail(activity(),data.id);
        }
    }

    @Override
    public void onRefresh() {
        // A logged-out user triggers no request; loadSuccess(false) ends the refresh instead.
        if(UserHelper.isLogin()){
            // The loading view appears only when nothing is shown yet, so refreshing over existing
            // cards keeps them on screen.
            if(mAdapter.isEmpty()){
                mEmptyHelper.loading();
            }
            Api.get().myUnionCourse(new f<ArrayList<CourseBean>>() {

                @Override
                public void onError(int code, String message) {
                    // The error view's click handler calls onRefresh again, which repeats the
                    // login check before retrying.
                    mEmptyHelper.showError(message, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentMyLesson.this.onRefresh();
                        }
                    });
                }

                @Override
                public void onSuccess(ArrayList<CourseBean> t) {
                    if (t.isEmpty()) {
                        firstLoadEmpty();
                    } else {
                        mAdapter.refresh(t);
                        // Passes true whatever the number of courses, since this list never pages.
                        loadSuccess(true);
                    }
                }
            });
        }else {
            loadSuccess(false);
        }
    }

}
