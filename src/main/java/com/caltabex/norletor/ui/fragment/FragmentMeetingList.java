/*
 * Shows a paged list of meetings. The request is built from the bundle string "Item" and the HTTP
 * task key. onRefresh resets to the first page and replaces the adapter data with a spacer
 * LineTenItem followed by the meetings. onLoadMore advances the page and appends the results. Both
 * pass the page size to XUtils.hasMoreData to report whether more remains. Tapping a MeetBean row
 * opens its detail by id, and PAY_ORDER_SUCCESS closes the screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.MeetListReqeust;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.MeetListProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议列表
 */
public class FragmentMeetingList extends FragmentBindList {

    /**
     * Holds the paging state shared by onRefresh and onLoadMore; it is created in getBundleData,
     * which must run before either.
     */
    private MeetListReqeust mReqeust;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        if (b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        mReqeust = new MeetListReqeust(getHttpTaskKey(), bundle.getString("Item"));
    }

    /**
     * The adapter mixes LineTenItem and MeetBean rows, so each type needs its own provider.
     */
    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(MeetBean.class, new MeetListProvider());
        adapter.register(LineTenItem.class, new LineTenProvider());
        return adapter;
    }

    @Override
    public void onRefresh() {
        mReqeust.firstPage();
        Api.get().allMeeting(mReqeust, new f<ArrayList<MeetBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<MeetBean> result) {
                // An empty first page shows the empty message and leaves the adapter data
                // untouched.
                if (result.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    // Capacity is one more than the result for the spacer. Example: 10 meetings
                    // give 11 rows, with the spacer at 0 and the first meeting at 1.
                    ArrayList data = new ArrayList(result.size() + 1);
                    data.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                    data.addAll(result);
                    mAdapter.refresh(data);
                    // hasMoreData gets the meeting count, not data.size(), so the spacer is not
                    // counted.
                    loadSuccess(XUtils.hasMoreData(result.size()));
                }

            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        // The bounds and instanceof checks skip the spacer row and any position outside the
        // current data.
        if (position < mAdapter.getData().size() && position >= 0 && mAdapter.getData().get(position) instanceof MeetBean) {
            MeetBean meetingBean = (MeetBean) mAdapter.getData().get(position);
            RouterHelper.startMeetingDetail(activity(), meetingBean.id);
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request and is moved back in onError.
        mReqeust.nextPage();
        Api.get().allMeeting(mReqeust, new f<ArrayList<MeetBean>>() {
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
                // roll undoes nextPage, so the next onLoadMore asks for the same page again.
                mReqeust.roll();
                mRecyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(ArrayList<MeetBean> result) {
                // Appended pages get no spacer; only the first page starts with one.
                mAdapter.addAll(result);
                loadSuccess(XUtils.hasMoreData(result.size()));
            }
        });
    }

    /**
     * handleEvent relies on this returning true; this screen shows no title bar, back button or
     * title.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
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
    public String bindTitleBarText() {
        return null;
    }

}
