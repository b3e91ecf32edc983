/*
 * Lists the courses of one block in a two-column grid; the block id comes from the "Item" bundle
 * key. Refresh and load-more both call unionCourse with one shared paged request, whose parameters
 * carry the user identity and that block id. Both pass each returned UnionCourse through conver to
 * get a CourseBean before it reaches the adapter, because only CourseBean has a registered
 * provider. Tapping a cell opens the course detail for that bean's id.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.UnionCourseItem;
import com.caltabex.norletor.ui.provider.StudyProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.a_2;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.utils.s;

import java.util.ArrayList;

/**
 * 课例全部
 */
public class FragmentAllUnionKeli extends FragmentBindList {
    private MyRequest mRequest = new MyRequest(getHttpTaskKey());
    /**
     * Block id read from the bundle and sent as blockId by MyRequest.add. Bundle.getInt yields 0
     * when the "Item" key is missing.
     */
    private int id;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        id = bundle.getInt("Item");
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        initTitle();
    }

    @Override
    public String bindTitleBarText() {
        return "全部课例";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(CourseBean.class, new StudyProvider());
        // The decoration is added while the adapter is built, and getLayoutManager supplies the
        // two-column grid it sits in.
        mRecyclerView.addItemDecoration(new a_2(2, s.a(10.0F), true));
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity(), 2);
    }

    @Override
    public void onRefresh() {
        mRequest.firstPage();
        Api.get().unionCourse(mRequest, new f<ArrayList<UnionCourseItem.UnionCourse>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String error) {
                firstLoadError(error);
            }

            @Override
            public void onSuccess(ArrayList<UnionCourseItem.UnionCourse> list) {
                // An empty first page shows the empty-list string through firstLoadEmpty and skips
                // loadSuccess; a non-empty page replaces the adapter contents.
                if (list.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    mAdapter.refresh(conver(list));
                    loadSuccess(XUtils.hasMoreData(list.size()));
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The bounds check guards the index. The cast holds because refresh and load-more both
        // fill the adapter only through conver, which yields CourseBean objects.
        if (postion >= 0 && postion < mAdapter.getData().size()) {
            CourseBean bean = (CourseBean) mAdapter.getData().get(postion);
            RouterHelper.startKeliDetail(activity(), bean.id);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced first, and onError calls roll to step back when this page fails.
        mRequest.nextPage();
        Api.get().unionCourse(mRequest, new f<ArrayList<UnionCourseItem.UnionCourse>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String error) {
                mRequest.roll();
                mRecyclerView.loadMoreError(code, error);
            }

            @Override
            public void onSuccess(ArrayList<UnionCourseItem.UnionCourse> list) {
                // Later pages are appended with no empty check; an empty list adds nothing and
                // hasMoreData receives 0.
                mAdapter.addAll(conver(list));
                loadSuccess(XUtils.hasMoreData(list.size()));
            }
        });
    }

    /**
     * Maps one to one in input order, sized to list.size(), so three UnionCourse items give three
     * CourseBean values from item.get().
     */
    public ArrayList<CourseBean> conver(ArrayList<UnionCourseItem.UnionCourse> list) {
        ArrayList<CourseBean> temp = new ArrayList<>(list.size());
        for (UnionCourseItem.UnionCourse item : list) {
            temp.add(item.get());
        }
        return temp;
    }

    private void initTitle() {

    }

    /**
     * Non-static so add can read the fragment's id. The identity and the id are both read when add
     * runs, not when the request is built.
     */
    private class MyRequest extends PageRequest {
        public MyRequest(String httpKey) {
            super(httpKey);
        }

        @Override
        public void add(m params) {
            super.add(params);
            addParams("identitys", UserHelper.getUserIdentity());
            addParams("blockId", String.valueOf(id));
        }

    }
}
