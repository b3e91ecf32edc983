/*
 * Lists union courses in a two-column grid, and lets a search event replace the list with matching
 * results. Paged loads go through mRequest, and conver turns each UnionCourse into a CourseBean,
 * the only type the adapter renders. The title bar gets a search icon that opens the search
 * screen. A QUERY_KELI event, delivered on the main thread, carries the link and school names for
 * the search request. Tapping a card opens the detail screen for that course's id.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.IdentitysRequest;
import com.caltabex.norletor.common.request.SearchKeliReqeuest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.ui.item.UnionCourseItem;
import com.caltabex.norletor.ui.provider.StudyProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.a_2;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FragmentAllKeli extends FragmentBindList {

    /**
     * Filled from QUERY_KELI events. It is kept apart from mRequest, so a search does not touch
     * the paging request.
     */
    private SearchKeliReqeuest mSearchReqeust = new SearchKeliReqeuest(getHttpTaskKey());

    private IdentitysRequest mRequest = new IdentitysRequest(getHttpTaskKey());

    private TitleImageHelper mTitleHelper;

    /**
     * Puts a search icon in the title; tapping it opens the search screen. Called once, from
     * onFirstUserVisible.
     */
    private void initTitle() {
        mTitleHelper = new TitleImageHelper(activity());
        mTitleHelper.getImageView().setImageResource(R.drawable.com_nav_ic_search);
        mTitleHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.startSearchKeli(activity());
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        initTitle();
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());

        adapter.register(CourseBean.class, new StudyProvider());

        // The 2 passed here matches the two grid columns set in getLayoutManager.
        mRecyclerView.addItemDecoration(new a_2(2, s.a(10.0F), true));
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity(), 2);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bounds check skips positions outside the adapter data. The cast holds because conver
        // only yields CourseBean.
        if (position >= 0 && position < mAdapter.getData().size()) {
            CourseBean bean = (CourseBean) mAdapter.getData().get(position);
            RouterHelper.startKeliDetail(activity(), bean.id);
        }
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
            public void onError(int errorCode, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<UnionCourseItem.UnionCourse> unionCourses) {
                // An empty first page shows the empty-list message and does not call loadSuccess.
                if (unionCourses.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    mAdapter.refresh(conver(unionCourses));
                    loadSuccess(XUtils.hasMoreData(unionCourses.size()));
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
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
            public void onError(int errorCode, String msg) {

                // Undoes the page step paired with the nextPage above before reporting the
                // load-more error.
                mRequest.roll();
                mRecyclerView.loadMoreError(errorCode, msg);
            }

            @Override
            public void onSuccess(ArrayList<UnionCourseItem.UnionCourse> unionCourses) {
                // Unlike onRefresh, an empty page is appended as is and loadSuccess still runs.
                mAdapter.addAll(conver(unionCourses));
                loadSuccess(XUtils.hasMoreData(unionCourses.size()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        if (b.a("QUERY_KELI", event)) {
            // The event's a field becomes linkName and its "Item" entry becomes schoolName; both
            // are cast to String.
            mSearchReqeust.linkName = (String) event.a;
            mSearchReqeust.schoolName = (String) event.a("Item");
            Api.get().queryAllUnionCourse(mSearchReqeust, new f<ArrayList<UnionCourseItem.UnionCourse>>() {


                @Override
                public void onError(int errorCode, String msg) {
                    // A failed search is shown through the empty state with the error message, not
                    // through the error state.
                    firstLoadEmpty(msg);
                }

                @Override
                public void onSuccess(ArrayList<UnionCourseItem.UnionCourse> unionCourses) {
                    if (!unionCourses.isEmpty()) {
                        mAdapter.refresh(conver(unionCourses));
                        // Search results are shown as a single page: loadSuccess gets false rather
                        // than a page-size check.
                        loadSuccess(false);
                    } else {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    }
                }
            });
        }
    }

    /**
     * Builds one CourseBean per UnionCourse through get, keeping their order, in a list sized up
     * front. An empty input gives an empty list.
     */
    public ArrayList<CourseBean> conver(ArrayList<UnionCourseItem.UnionCourse> unionCourses) {
        ArrayList<CourseBean> courseBeans = new ArrayList<>(unionCourses.size());
        for (UnionCourseItem.UnionCourse unionCourse : unionCourses) {
            courseBeans.add(unionCourse.get());
        }
        return courseBeans;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "全部课例";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
