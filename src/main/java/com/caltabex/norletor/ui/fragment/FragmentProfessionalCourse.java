/*
 * Shows one expert's courses, books, meetings or daily-news columns in a two-column grid, with the
 * kind chosen by the "Source" bundle value. getBundleData stores the expert id and source,
 * onRefresh picks the matching request and feeds its list into the adapter, and onItemClick reads
 * the same source to decide where a tapped item leads. Only course-type and commodity-type items
 * have adapter providers, so daily-news entries are rebuilt as course items before display. The
 * play helper is created on first visibility and is used for key presses, for daily-news playback
 * and on destroy.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.bean.ShopPlateBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.FragmentPlayHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.ui.provider.ShopInfoProvider;
import com.caltabex.norletor.ui.provider.StudyProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.b;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentProfessionalCourse extends FragmentBindList {

    /**
     * Expert whose content is listed, read from the "Item" bundle key; it is passed to every list
     * request and nowhere else.
     */
    private int expertId;
    private FragmentPlayHelper mFragmentPlayHelper;
    /**
     * Selects the branch in onRefresh, onFirstUserVisible and onItemClick; if it matches none of
     * the four keys, no request runs and taps do nothing.
     */
    private String source;

    @Override
    protected void getBundleData(Bundle b) {
        super.getBundleData(b);
        expertId = b.getInt("Item");
        source = b.getString("Source");
    }

    /**
     * All four branches share one pattern: onStart shows the first-load state, onError shows the
     * message, an empty result shows the empty-list text, and otherwise the list replaces the
     * adapter contents with loadSuccess(false).
     */
    @Override
    public void onRefresh() {
        if (q.a("Course", source)) {
            Api.get().expertCourse(expertId, new f<ArrayList<CourseBean>>() {
                @Override
                public void onStart() {
                    firstLoading();
                }

                @Override
                public void onError(int code, String msg) {
                    firstLoadError(msg);
                }

                @Override
                public void onSuccess(ArrayList<CourseBean> data) {
                    // An empty list goes to the empty state instead of refreshing the adapter, so
                    // previously shown items are not cleared here.
                    if (data.isEmpty()) {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    } else {
                        mAdapter.refresh(data);
                        loadSuccess(false);
                    }
                }
            });
        } else if (q.a("Book", source)) {
            Api.get().expertBook(expertId, new f<ArrayList<ShopPlateBean.CommoditiesBean>>() {
                @Override
                public void onStart() {
                    firstLoading();
                }

                @Override
                public void onError(int code, String msg) {
                    firstLoadError(msg);
                }

                @Override
                public void onSuccess(ArrayList<ShopPlateBean.CommoditiesBean> data) {
                    if (data.isEmpty()) {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    } else {
                        mAdapter.refresh(data);
                        loadSuccess(false);
                    }
                }
            });
        } else if (q.a("Meeting", source)) {
            Api.get().expertMeeting(expertId, new f<ArrayList<CourseBean>>() {
                @Override
                public void onStart() {
                    firstLoading();
                }

                @Override
                public void onError(int code, String msg) {
                    firstLoadError(msg);
                }

                @Override
                public void onSuccess(ArrayList<CourseBean> data) {
                    if (data.isEmpty()) {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    } else {
                        mAdapter.refresh(data);
                        loadSuccess(false);
                    }
                }
            });
        } else if (q.a("DailyNew", source)) {
            // Daily-news results are not DailyBean-typed in the adapter; see the conversion below.
            Api.get().expertDailyNews(expertId, new f<ArrayList<DailyBean>>() {
                @Override
                public void onStart() {
                    firstLoading();
                }

                @Override
                public void onError(int code, String msg) {
                    firstLoadError(msg);
                }

                @Override
                public void onSuccess(ArrayList<DailyBean> data) {
                    if (data.isEmpty()) {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    } else {
                        // The adapter has no provider for DailyBean, so each entry is copied into
                        // a CourseBean with only id, title and coverImg set; other CourseBean
                        // fields keep their defaults, and onItemClick later uses the copied id to
                        // fetch the full daily-news detail.
                        ArrayList<CourseBean> courseBeans = new ArrayList<>(data.size());
                        for (DailyBean db : data) {
                            CourseBean courseBean = new CourseBean();
                            courseBean.id = db.id;
                            courseBean.title = db.title;
                            courseBean.coverImg = db.coverImg;
                            courseBeans.add(courseBean);
                        }
                        mAdapter.refresh(courseBeans);
                        loadSuccess(false);
                    }
                }
            });
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Created here rather than in a constructor because it needs the host activity; onKeyDown,
        // the daily-news click path and onDestroy all rely on it.
        mFragmentPlayHelper = new FragmentPlayHelper(activity());
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        // Replaces the default title from bindTitleBarText with one matching the source.
        if (q.a("Course", source)) {
            setTitleBarText("课程");
        } else if (q.a("Book", source)) {
            setTitleBarText("图书");
        } else if (q.a("Meeting", source)) {
            setTitleBarText("会议");
        } else if (q.a("DailyNew", source)) {
            setTitleBarText("专栏");
        }
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(CourseBean.class, new StudyProvider());
        adapter.register(ShopPlateBean.CommoditiesBean.class, new ShopInfoProvider());
        // Needs mRecyclerView to already exist, since the divider is added to it while the adapter
        // is built.
        mRecyclerView.addItemDecoration(b.a(s.a(10.0f)).a(true));
        return adapter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFragmentPlayHelper.onKeyDown(keyCode, event);
    }

    /**
     * Left empty because isLoadMore returns false, so each list is loaded whole by one onRefresh
     * call.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards against a tap arriving when the data list is missing or shorter than the tapped
        // position, e.g. position 5 with 5 items.
        if (mAdapter.getData() == null || position >= mAdapter.getData().size()) {
            return;
        }
        com.fast.library.Adapter.multi.b item = (com.fast.library.Adapter.multi.b) mAdapter.getData().get(position);
        if (q.a("Course", source)) {
            if (item instanceof CourseBean) {
                CourseBean cb = (CourseBean) item;
                // Within the course list an item flagged isMeeting == 1 opens the online meeting
                // screen; any other value opens course detail.
                if (cb.isMeeting == 1) {
                    RouterHelper.startOnlineMeeting(activity(), cb.id);
                } else {
                    RouterHelper.startCourseDetail(activity(), cb.id);
                }
            }
        } else if (q.a("Book", source)) {
            if (item instanceof ShopPlateBean.CommoditiesBean) {
                ShopPlateBean.CommoditiesBean shopPlateBean = (ShopPlateBean.CommoditiesBean) item;
                RouterHelper.startGoodsDetail(activity(), shopPlateBean.getYzLink());
            }
        } else if (q.a("Meeting", source)) {
            if (item instanceof CourseBean) {
                CourseBean cb = (CourseBean) item;
                RouterHelper.startMeetingDetail(activity(), cb.id);
            }
        } else if (q.a("DailyNew", source)) {
            if (item instanceof CourseBean) {
                CourseBean cb = (CourseBean) item;
                // The list holds only the converted id, title and cover, so the full DailyBean is
                // fetched first; a loading indicator covers the request from onStart to onFinish,
                // and on success the item is played and the play helper shown.
                Api.get().dailyNewsDetail(cb.id, new f<DailyBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(DailyBean d) {
                        MusicManager.getInstance().play(d);
                        mFragmentPlayHelper.show();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper only exists once the fragment has become visible, so the check avoids
        // destroying a helper never created.
        if (mFragmentPlayHelper != null) {
            mFragmentPlayHelper.onDestroy();
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "课程";
    }

}
