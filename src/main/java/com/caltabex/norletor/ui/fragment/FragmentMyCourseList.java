/*
 * Shows a paged list of the user's course orders from Api.get().courseOrderList. Tapping an order
 * opens the online order detail screen with the type "Course" and the order id. One PageRequest
 * holds the page state: onRefresh resets it, onLoadMore advances it, and a failed load-more rolls
 * it back.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.view.View;

import com.caltabex.norletor.PgyStudyApp;
import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.provider.OnlineOrderProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentMyCourseList extends FragmentBindList {

    /**
     * Built at field initialisation with the fragment's HTTP task key and shared by the refresh
     * and load-more requests.
     */
    private PageRequest mRequest = new PageRequest(getHttpTaskKey());

    @Override
    public g getAdapter() {
        g mAdapter = new g(new Items());
        mAdapter.register(OrderDetailBean.class, new OnlineOrderProvider());
        return mAdapter;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The container background is set to white once, together with the divider, on first
        // visibility.
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        mRecyclerView.addItemDecoration(new c.a(activity()).a(s.a(15.0F), 0).b(R.color.line).d(R.dimen.dp_0_1).c());
    }

    @Override
    public void onRefresh() {
        // Resetting to the first page makes a refresh restart paging even after several
        // load-mores.
        mRequest.firstPage();
        Api.get().courseOrderList(mRequest, new f<ArrayList<OrderDetailBean>>() {

            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<OrderDetailBean> data) {
                if (data.isEmpty()) {
                    // The base class's firstLoadEmpty overload is given the empty_list text.
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    mAdapter.refresh(data);
                    // The number of rows received decides through XUtils.hasMoreData whether
                    // load-more stays enabled.
                    loadSuccess(XUtils.hasMoreData(data.size()));
                }
            }
        });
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
    public void onLoadMore() {
        mRequest.nextPage();
        Api.get().courseOrderList(mRequest, new f<ArrayList<OrderDetailBean>>() {

            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                // dismissLoading is posted to the app handler and runs 1000 ms after the request
                // finishes, whether it succeeded or failed.
                PgyStudyApp.mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                }, 1000);
            }

            @Override
            public void onError(int code, String msg) {
                // Rolling the page back makes the next load-more request the same page again.
                mRequest.roll();
                mRecyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(ArrayList<OrderDetailBean> data) {
                // An empty page still calls loadSuccess so hasMoreData(0) can end paging.
                if (!data.isEmpty()) {
                    mAdapter.addAll(data);
                }
                loadSuccess(XUtils.hasMoreData(data.size()));
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // A stale position after a refresh is ignored rather than indexing past the data.
        if (mAdapter.getData() != null && (position < mAdapter.getData().size())) {
            b item = (b) mAdapter.getData().get(position);
            onItemClick(position, item);
        }
    }

    public void onItemClick(int position, b item) {
        if (item instanceof OrderDetailBean) {
            OrderDetailBean orderDetailBean = (OrderDetailBean) item;
            // Only OrderDetailBean rows navigate, passing the literal type "Course" together with
            // the order id.
            RouterHelper.startOnlineOrderDetail(activity(), "Course", orderDetailBean.id);
        }
    }

}
