/*
 * Base class for list screens, wired up the first time the fragment becomes visible. At that point
 * it creates the state helper over the ll_refresh_load container, hooks up the swipe refresh
 * layout, and gives the recycler view its layout manager, item-click listener, optional load-more
 * footer and the subclass's adapter. If autoLoad allows, it then calls onRefresh. firstLoading,
 * loadSuccess, firstLoadEmpty and firstLoadError each put the helper into one state, and all but
 * firstLoading also finish the recycler view's load-more. mEmptyHelper and mAdapter stay null
 * until onFirstUserVisible has run, so those four methods depend on it having run first.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.view.DefineLoadView;
import com.fast.frame.b.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.r;
import com.fast.library.utils.s;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 列表界面
 */
public abstract class FragmentBindList extends FragmentBind implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener, SwipeMenuRecyclerView.LoadMoreListener {

    /**
     * FragmentBindList_ViewBinding fills these three fields from the layout and sets them back to
     * null on unbind, so they are usable only between binding and unbind.
     */
    @BindView(R.id.recycler_view)
    public SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh_load)
    public LinearLayout mLlRefreshLoad;

    /**
     * Assigned in onFirstUserVisible from createEmptyHelper, and null before that.
     */
    public b mEmptyHelper;//空提示
    /**
     * Holds the single instance returned by getAdapter; firstLoading reads its data to choose
     * between the helper's loading state and the refresh spinner.
     */
    public g mAdapter;

    @Override
    protected int getRootViewResID() {
        // The layout must contain recycler_view, refresh_layout and ll_refresh_load, because the
        // generated binding requires all three.
        return R.layout.layout_refresh_load_list;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The helper is built first so it already exists when the onRefresh call at the end of
        // this method runs.
        mEmptyHelper = createEmptyHelper();
        initSwipeRefreshLayout();

        DefineLoadView mDefineLoadView = new DefineLoadView(activity());
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setSwipeItemClickListener(this);
        // With load more on, one view serves as both footer and load-more view, and this fragment
        // receives the callback; otherwise automatic load more is switched off and the view is
        // never attached.
        if (isLoadMore()) {
            mRecyclerView.addFooterView(mDefineLoadView);
            mRecyclerView.setLoadMoreView(mDefineLoadView);
            mRecyclerView.setLoadMoreListener(this);
        } else {
            mRecyclerView.setAutoLoadMore(false);
        }
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);

        //是否自动加载数据
        if (autoLoad()) {
            // This runs only on the first visible transition; later reloads come from a swipe or
            // from the retry listeners set in firstLoadError and firstLoadEmpty.
            onRefresh();
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initSwipeRefreshLayout() {
        mRefreshLayout.setColorSchemeColors(s.c(R.color.app));
        // A pull gesture on the layout calls this fragment's onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * 是否支持加载更多
     *
     * @return
     */
    public boolean isLoadMore() {
        // Default true; returning false skips the footer and turns off automatic load more in
        // onFirstUserVisible.
        return true;
    }

    /**
     * 是否在第一次可见状态时，进行数据加载
     *
     * @return
     */
    public boolean autoLoad() {
        // Default true; returning false skips the initial onRefresh in onFirstUserVisible.
        return true;
    }

    /**
     * 创建空提示
     *
     * @return
     */
    public b createEmptyHelper() {
        // Each override first keeps the base behaviour. Loading, error and empty then pass the
        // refresh layout to d.a, and success passes it to d.b.
        b mEmptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(mRefreshLayout);
            }

            @Override
            public void showError(String error, View.OnClickListener listener) {
                super.showError(error, listener);
                d.a(mRefreshLayout);
            }

            @Override
            public void showEmpty(String empty, View.OnClickListener listener) {
                super.showEmpty(empty, listener);
                d.a(mRefreshLayout);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(mRefreshLayout);
            }
        };
        // The helper is initialised with the bound container, so mLlRefreshLoad must already be
        // bound when this runs.
        mEmptyHelper.init(mLlRefreshLoad);
        return mEmptyHelper;
    }

    /**
     * 获取适配器
     *
     * @return
     */
    public abstract g getAdapter();

    /**
     * 获取recycleView 的 LayoutManager 默认是LinearLayoutManager
     *
     * @return
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        // Called once in onFirstUserVisible; override it to use another layout manager.
        return new LinearLayoutManager(activity());
    }

    /**
     * 初次进入加载错误
     *
     * @param error
     */
    public void firstLoadError(String error) {
        // Finishes load-more with both flags false, then shows the error state; tapping it retries
        // through onRefresh.
        mRecyclerView.loadMoreFinish(false, false);
        mEmptyHelper.showError(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /**
     * 初次加载成功
     */
    public void loadSuccess(boolean isMore) {
        // When r.a(activity()) is false, none of the updates below run.
        if (r.a(activity())) {
            mEmptyHelper.showSuccess();
            // isMore is passed as loadMoreFinish's second flag, so true leaves the list ready to
            // ask for another page.
            mRecyclerView.loadMoreFinish(false, isMore);
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * 初次加载中
     */
    public void firstLoading() {
        // A null or empty list gets the helper's full loading state; once rows exist, only the
        // pull-to-refresh spinner is turned on.
        if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            mEmptyHelper.loading();
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * 初次加载为空提示
     */
    public void firstLoadEmpty(String empty) {
        // Same flow as firstLoadError, except the helper shows its empty state with the given
        // text; tapping it also calls onRefresh.
        mRecyclerView.loadMoreFinish(false, false);
        mEmptyHelper.showEmpty(empty, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }
}
