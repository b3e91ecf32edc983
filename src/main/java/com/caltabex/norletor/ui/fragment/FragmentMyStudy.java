/*
 * Base for grid screens of the user's study content: subclasses give the column count and the tap
 * handling, and this class sets up the grid, its spacing and the empty/error views. Paging is
 * turned off, so each screen loads a single page through onRefresh. On every resume, loadData
 * either refreshes (logged in, with an empty items list) or clears the list and shows a login
 * prompt. The empty-view helper pairs each state change with a call on mRefreshLayout.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.Adapter.divider.a_2;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

public abstract class FragmentMyStudy extends FragmentBindList {

    public abstract int getColumnsNumber();

    /**
     * loadData refreshes only while this list is empty, so a subclass that never fills it
     * refetches on every resume.
     */
    protected Items items = new Items();

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        RecyclerView.ItemDecoration decoration = addItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        // Turns load-more off, which matches the empty onLoadMore below.
        mRecyclerView.setAutoLoadMore(false);
        mRecyclerView.loadMoreFinish(false, false);
        mRecyclerView.setLoadMoreView(null);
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

    public RecyclerView.ItemDecoration addItemDecoration() {
        // Spacing decoration sized from the same column count as the grid layout manager;
        // subclasses may override this and return null to skip it.
        return new a_2(getColumnsNumber(), s.a(10f), true);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity(), getColumnsNumber());
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mAdapter.getData() == null || position >= mAdapter.getData().size()) {
            return;
        }
        onItemClick(position, (b) mAdapter.getData().get(position));
    }

    public abstract void onItemClick(int position, b item);

    /**
     * Empty on purpose, since load-more is disabled in onFirstUserVisible.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public com.fast.frame.b.b createEmptyHelper() {
        // Wraps the default helper so that success calls d.b on mRefreshLayout and loading, error
        // and empty states call d.a on it.
        DefEmptyHelper emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(mRefreshLayout);
            }

            @Override
            public void showError(String msg, View.OnClickListener onClickListener) {
                super.showError(msg, onClickListener);
                d.a(mRefreshLayout);
            }

            @Override
            public void showEmpty(String msg, View.OnClickListener onClickListener) {
                super.showEmpty(msg, onClickListener);
                d.a(mRefreshLayout);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(mRefreshLayout);
            }
        };
        // The helper is attached to mLlRefreshLoad before it is returned to the caller.
        emptyHelper.init(mLlRefreshLoad);
        return emptyHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login screen reloads the list or shows the
        // login prompt.
        loadData();
    }

    private void loadData() {
        if (UserHelper.isLogin()) {
            // A filled list is kept as is; only an empty one triggers onRefresh.
            if (items.isEmpty()) {
                onRefresh();
            }
        } else {
            // When logged out, the cached items are dropped and the adapter redrawn before the
            // error view appears, so no stale rows from an earlier session remain.
            items.clear();
            mAdapter.notifyDataSetChanged();
            mEmptyHelper.showError("您还未登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the error view opens login; the resume after login then reloads.
                    RouterHelper.startLogin(activity());
                }
            });

        }
    }

    /**
     * Overload without a message that shows the shared empty text; its retry goes through
     * loadData, so the login check runs again.
     */
    public void firstLoadEmpty() {
        mEmptyHelper.showEmpty(s.b(R.string.empty_list), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
