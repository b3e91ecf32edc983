/*
 * Shows a paged list of the user's collected items for one category and opens the matching detail
 * screen when a row is tapped. The category comes from the "Item" bundle string, which
 * getBundleData wraps in a CollectRequest. onRefresh resets that request to the first page and
 * onLoadMore advances it; both call Api.get().myCollect, and a failed load-more rolls the page
 * back. The FragmentPlayHelper is created on first visibility. The daily-news click branch shows
 * it after starting playback, and key events and onDestroy are passed on to it.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CollectBean;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CollectRequest;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.FragmentPlayHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.ui.provider.CollectProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

import java.util.ArrayList;

/**
 * 收藏列表(万能)
 */
public class FragmentMyCollect extends FragmentBindList {

    /**
     * Holds both the current page and the collect category. The category checks on it, not fields
     * of the clicked bean, decide where a tap navigates.
     */
    private CollectRequest mCollectRequest;
    /**
     * Stays null until the fragment is first visible, which is why onDestroy checks it before use.
     */
    private FragmentPlayHelper mFragmentPlayHelper;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mFragmentPlayHelper = new FragmentPlayHelper(activity());
        // The divider is added here, after the base class has set up mRecyclerView in its own
        // onFirstUserVisible. It uses the line colour and the dp_0_1 dimension.
        mRecyclerView.addItemDecoration(new c.a(activity()).a(s.a(15.0F), 0).b(R.color.line).d(R.dimen.dp_0_1).c());
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // The category string is read once here and fixed for the fragment's life.
        // Bundle.getString returns null when the "Item" key is absent.
        mCollectRequest = new CollectRequest(getHttpTaskKey(), bundle.getString("Item"));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is checked against the current data size so a stale index after a refresh
        // cannot reach get(). The row is then handed to the typed overload below.
        if (mAdapter.getData() != null && (position < mAdapter.getData().size())) {
            b item = (b) mAdapter.getData().get(position);
            onItemClick(position, item);
        }
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public com.fast.frame.b.b createEmptyHelper() {
        // Each state override first runs the DefEmptyHelper behaviour and then also calls a helper
        // on mRefreshLayout. Loading, error and empty share one call; success uses another.
        com.fast.frame.b.b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(mRefreshLayout);
            }

            @Override
            public void showError(String text, View.OnClickListener listener) {
                super.showError(text, listener);
                d.a(mRefreshLayout);
            }

            @Override
            public void showEmpty(String text, View.OnClickListener listener) {
                super.showEmpty(text, listener);
                d.a(mRefreshLayout);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(mRefreshLayout);
            }
        };
        // The helper is bound to the mLlRefreshLoad container before the base class receives it.
        emptyHelper.init(mLlRefreshLoad);
        return emptyHelper;
    }

    @Override
    public g getAdapter() {
        // Only CollectBean rows are registered, so only CollectBean data can be shown, always
        // through CollectProvider.
        g adapter = new g(new Items());
        adapter.register(CollectBean.class, new CollectProvider());
        return adapter;
    }

    public void firstLoadEmpty() {
        // The empty view gets a tap-to-retry listener that simply reruns onRefresh.
        mEmptyHelper.showEmpty(s.b(R.string.empty_list), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Showing the empty state ends a refresh, so the swipe spinner is stopped here.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The request is reset to the first page before the call, so a refresh after several
        // load-mores starts over from page one.
        mCollectRequest.firstPage();
        Api.get().myCollect(mCollectRequest, new f<ArrayList<CollectBean>>() {

            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<CollectBean> data) {
                if (data.isEmpty()) {
                    firstLoadEmpty();
                } else {
                    mAdapter.refresh(data);
                    // XUtils.hasMoreData turns the number of rows received into the flag that
                    // keeps load-more enabled.
                    loadSuccess(XUtils.hasMoreData(data.size()));
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; the error path undoes it.
        mCollectRequest.nextPage();
        Api.get().myCollect(mCollectRequest, new f<ArrayList<CollectBean>>() {

            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                // roll() returns to the previous page, so the next load-more asks for the same
                // page again instead of skipping one.
                mCollectRequest.roll();
                mRecyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(ArrayList<CollectBean> data) {
                // An empty page still reaches loadSuccess, so hasMoreData(0) can switch paging
                // off.
                if (!data.isEmpty()) {
                    mAdapter.addAll(data);
                }
                loadSuccess(XUtils.hasMoreData(data.size()));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFragmentPlayHelper.onKeyDown(keyCode, event);
    }

    /**
     * Only CollectBean rows navigate. The first category check that matches wins, and a category
     * matching none of them does nothing on tap.
     */
    public void onItemClick(int position, b item) {
        if (item instanceof CollectBean) {
            CollectBean collectBean = (CollectBean) item;
            if (mCollectRequest.isListenBook()) {
                RouterHelper.startBookDetail(activity(), collectBean.linkId, collectBean.getXmlzLink());
            } else if (mCollectRequest.isGoods()) {
                RouterHelper.startGoodsDetail(activity(), collectBean.getYzLink());
            } else if (mCollectRequest.isExpert()) {
                RouterHelper.startProfessionalDetail(activity(), collectBean.linkId);
            } else if (mCollectRequest.isCourse()) {
                // A collected course needs a detail request first. The response's isMeeting and id
                // decide the target, and nothing happens unless that request succeeds.
                Api.get().courseDetail(collectBean.linkId, new f<CourseBean>() {
                    @Override
                    public void onSuccess(CourseBean data) {
                        // isMeeting == 1 opens the online meeting screen; any other value opens
                        // course detail.
                        if (data.isMeeting == 1) {
                            RouterHelper.startOnlineMeeting(activity(), data.id);
                        } else {
                            RouterHelper.startCourseDetail(activity(), data.id);
                        }
                    }
                });
            } else if (mCollectRequest.isMeeting()) {
                RouterHelper.startMeetingDetail(activity(), collectBean.linkId);
            } else if (mCollectRequest.isUnion()) {
                RouterHelper.startKeliDetail(activity(), collectBean.linkId);
            } else if (mCollectRequest.isDaily()) {
                // Daily items are fetched by linkId with a loading dialog around the request. The
                // result is played through MusicManager, then the play helper is shown.
                Api.get().dailyNewsDetail(collectBean.linkId, new f<DailyBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(DailyBean data) {
                        MusicManager.getInstance().play(data);
                        mFragmentPlayHelper.show();
                    }
                });
            } else if (mCollectRequest.isEBook()) {
                RouterHelper.startEBookDetail(activity(), collectBean.linkId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper exists only if the fragment became visible at least once.
        if (mFragmentPlayHelper != null) {
            mFragmentPlayHelper.onDestroy();
        }
    }
}
