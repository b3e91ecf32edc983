/*
 * Shows the user's orders as a paged list of OrderDetailBean rows, fetched with a RealOrderRequest
 * built from the "Item" bundle string in getBundleData. That request must exist before onRefresh,
 * onLoadMore or handleEvent run, since each of them moves its page and passes it to
 * Api.get().myRealOrder. onRefresh and a "CONFIRM_GOODS" event both reload from the first page and
 * replace the rows, while onLoadMore appends the next page and rolls the request back on failure.
 * Tapping a row opens the order detail screen for that bean's id.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.RealOrderRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.provider.RealOrderProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMyRealOrder extends FragmentBindList {
    /**
     * Holds the paging state shared by refresh, load-more and the event reload; it is null until
     * getBundleData has run.
     */
    private RealOrderRequest mRealOrderRequest;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        //设置间隔距离
        mRecyclerView.addItemDecoration(new c.a_2(activity())
                .a(s.a(15f), 0)
                .b(R.color.line)
                .d(R.dimen.dp_0_1)
                .c());
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // The "Item" string goes straight into the request; if the bundle lacks that key,
        // getString gives null and that null is passed on.
        mRealOrderRequest = new RealOrderRequest(getHttpTaskKey(),
                bundle.getString("Item")
        );
    }

    @Override
    public void onItemClick(View view, int position) {
        // Drops clicks whose position is past the current data, such as a tap arriving after a
        // refresh shrank the list.
        if (mAdapter.getData() == null || position >= mAdapter.getData().size()) {
            return;
        }
        // Forwards to the two-argument overload, which ignores anything that is not an
        // OrderDetailBean.
        onItemClick(position, (b) mAdapter.getData().get(position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // Only the event matching "CONFIRM_GOODS" triggers a reload; all other events are ignored
        // here.
        if (com.fast.frame.a.b.a("CONFIRM_GOODS", event)) {
            //确认收货后的操作
            //进行刷新
            mRealOrderRequest.firstPage();
            // Overrides only onSuccess, so unlike onRefresh this reload shows no first-load
            // spinner and drives no error view from here.
            Api.get().myRealOrder(mRealOrderRequest, new f<ArrayList<OrderDetailBean>>() {
                @Override
                public void onSuccess(ArrayList<OrderDetailBean> beans) {
                    if (beans.isEmpty()) {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    } else {
                        mAdapter.refresh(beans);
                        // The returned page size goes to XUtils.hasMoreData to decide whether the
                        // list may ask for more pages.
                        loadSuccess(XUtils.hasMoreData(beans.size()));
                    }

                }
            });
        }
    }

    @Override
    public g getAdapter() {
        final g adapter = new g(new Items());
        adapter.register(OrderDetailBean.class, new RealOrderProvider());
        return adapter;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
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
    public void onRefresh() {
        // Resets to the first page so a pull-to-refresh always replaces the list instead of
        // continuing from the last loaded page.
        mRealOrderRequest.firstPage();
        Api.get().myRealOrder(mRealOrderRequest, new f<ArrayList<OrderDetailBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A failed first load shows the error view with the server message, while an empty
                // result shows the shared empty-list text.
                firstLoadError(errorMsg);
            }

            @Override
            public void onSuccess(ArrayList<OrderDetailBean> beans) {
                if (beans.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    mAdapter.refresh(beans);
                    loadSuccess(XUtils.hasMoreData(beans.size()));
                }

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request is sent; onError below steps it back.
        mRealOrderRequest.nextPage();
        Api.get().myRealOrder(mRealOrderRequest, new f<ArrayList<OrderDetailBean>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String errorMsg) {
                //不移除数据，提示错误即可
                mRealOrderRequest.roll();
                mRecyclerView.loadMoreError(code, errorMsg);
            }

            @Override
            public void onSuccess(ArrayList<OrderDetailBean> beans) {

                if (!beans.isEmpty()) {
                    mAdapter.addAll(beans);
                }
                // Runs even for an empty page, so a page of 0 items still goes through
                // XUtils.hasMoreData and can end paging.
                loadSuccess(XUtils.hasMoreData(beans.size()));
            }
        });
    }

    public void onItemClick(int position, b item) {
        // Rows of any other type do nothing when tapped.
        if (item instanceof OrderDetailBean) {
            OrderDetailBean detail = (OrderDetailBean) item;
            RouterHelper.startGoodsOrderDetail(activity(), detail.id);
        }
    }

}
