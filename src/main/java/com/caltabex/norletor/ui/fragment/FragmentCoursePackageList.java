/*
 * Fetches the courses for the package id passed as the int "Item" argument and shows them two per
 * row through CourseWrapperProvider. onRefresh rebuilds the whole list on every call. onLoadMore
 * and onItemClick have empty bodies, so only one request's results are ever shown and taps do
 * nothing here.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseIdRequest;
import com.caltabex.norletor.ui.item.CourseWrapperItem;
import com.caltabex.norletor.ui.provider.CourseWrapperProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

public class FragmentCoursePackageList extends FragmentBindList {

    private int courseId;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // getInt returns 0 when "Item" is absent, so a missing argument requests id 0 rather than
        // failing.
        courseId = bundle.getInt("Item");
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "课程列表";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());

        adapter.register(CourseWrapperItem.class,new CourseWrapperProvider(activity()));

        return adapter;
    }



    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRefresh() {
        Api.get().coursePackageClass(new CourseIdRequest(getHttpTaskKey(),courseId), new f<ArrayList<CourseBean>>() {
            @Override
            public boolean showToastError() {
                return false;
            }

            @Override
            public void onSuccess(ArrayList<CourseBean> ts) {
                ArrayList<CourseWrapperItem> items = new ArrayList<>();
                // pair courses two per row
                for(int i = 1;i < ts.size();){
                    // i is the second index of each pair, so the loop stops before an unpaired
                    // last course.
                    CourseWrapperItem item = new CourseWrapperItem(ts.get(i-1),ts.get(i));
                    items.add(item);
                    i += 2;
                }

                // Worked example: 5 courses give pairs (0,1) and (2,3) from the loop, and this
                // branch adds index 4 alone, for 3 rows; 4 courses give 2 rows and skip it; an
                // empty result gives no rows.
                if(ts.size() % 2 != 0){
                    items.add(new CourseWrapperItem(ts.get(ts.size()-1)));
                }

                // Rows are rebuilt from scratch on each refresh rather than appended to the old
                // ones.
                mAdapter.refresh(items);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }
}
