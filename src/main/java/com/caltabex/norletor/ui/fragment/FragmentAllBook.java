/*
 * Shows all listen books in a two-column grid, with pull-to-refresh and paged load-more. Both use
 * one IdentitysRequest whose page state persists between calls. Refresh moves the request to its
 * first page and replaces the list. Load-more moves it to the next page and appends, calling roll
 * on the request if the call fails. Tapping a book opens its detail screen with its id and
 * getXmlyLink().
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.IdentitysRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.provider.BookProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.a_2;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentAllBook extends FragmentBindList {

    /**
     * Built when the fragment is constructed and shared by refresh and load-more, so paging
     * carries over from one call to the next.
     */
    private IdentitysRequest mRequest = new IdentitysRequest(getHttpTaskKey());

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(BookBean.class, new BookProvider());

        // mRecyclerView is dereferenced here, so it must already exist when the base class asks
        // for the adapter.
        mRecyclerView.addItemDecoration(new a_2(2, s.a(10f), true));

        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onRefresh() {
        mRequest.firstPage();
        Api.get().allListenBook(mRequest, new f<ArrayList<BookBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                firstLoadError(errMsg);
            }

            @Override
            public void onSuccess(ArrayList<BookBean> list) {
                // An empty first page shows the empty-list text, and loadSuccess(false) tells the
                // list that nothing more is to be loaded.
                if (list.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                    loadSuccess(false);
                } else {
                    // A non-empty first page replaces everything shown before, and whether more
                    // can be loaded depends on the page size.
                    mAdapter.refresh(list);
                    loadSuccess(XUtils.hasMoreData(list.size()));
                }
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Only BookBean is registered with the adapter, so every item at a tapped position is a
        // BookBean.
        BookBean bookBean = (BookBean) mAdapter.getData().get(position);
        RouterHelper.startBookDetail(activity(), bookBean.id, bookBean.getXmlyLink());
    }

    @Override
    public void onLoadMore() {
        mRequest.nextPage();
        Api.get().allListenBook(mRequest, new f<ArrayList<BookBean>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // nextPage has already been applied to mRequest before this call, so roll is
                // invoked on it before the error is shown in the list.
                mRequest.roll();
                mRecyclerView.loadMoreError(errCode, errMsg);
            }

            @Override
            public void onSuccess(ArrayList<BookBean> list) {
                // Appended after the existing items; a short page is reported as the end of the
                // data through hasMoreData.
                mAdapter.addAll(list);
                loadSuccess(XUtils.hasMoreData(list.size()));
            }
        });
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
        return "全部听书";
    }
}
