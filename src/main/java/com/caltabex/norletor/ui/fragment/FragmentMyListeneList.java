/*
 * Shows the user's audiobook orders from Api.listenBookOrderList as a paged OrderDetailBean list
 * drawn by OnlineOrderProvider. Refresh loads the first page into the adapter; load-more requests
 * the next page through the same PageRequest and appends the results. onFinish hides the load-more
 * indicator after a fixed delay, and a tap opens the online order detail tagged "Book".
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

public class FragmentMyListeneList extends FragmentBindList {

	/**
	 * onRefresh calls firstPage() and onLoadMore calls nextPage() on this single request object
	 * before each call.
	 */
	private PageRequest mRequest = new PageRequest(getHttpTaskKey());

	@Override
	public g getAdapter() {
		g adapter = new g(new Items());
		adapter.register(OrderDetailBean.class, new OnlineOrderProvider());
		return adapter;
	}

	@Override
	protected void onFirstUserVisible() {
		// Runs after the superclass hook. It gives the refresh area a white background and adds a
		// divider from s.a(15.0F), 0, the line color and dp_0_1.
		super.onFirstUserVisible();
		mLlRefreshLoad.setBackgroundColor(Color.WHITE);
		mRecyclerView.addItemDecoration(new c.a_2(activity())
				.a(s.a(15.0F),0)
				.b(R.color.line).d(R.dimen.dp_0_1).c());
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

	@Override
	public void onRefresh() {
		mRequest.firstPage();
		Api.get().listenBookOrderList(mRequest, new f<ArrayList<OrderDetailBean>>() {

			@Override
			public void onStart() {
				firstLoading();
			}

			@Override
			public void onError(int code, String message) {
				FragmentMyListeneList.this.firstLoadError(message);
			}

			@Override
			public void onSuccess(ArrayList<OrderDetailBean> t) {
				// An empty first page shows the empty-list string and leaves the adapter
				// unchanged. A non-empty one replaces the data, and hasMoreData(size) sets what
				// loadSuccess receives.
				if (t.isEmpty()) {
					FragmentMyListeneList.this.firstLoadEmpty(s.b(R.string.empty_list));
				} else {
					mAdapter.refresh(t);
					loadSuccess(XUtils.hasMoreData(t.size()));
				}
			}
		});
	}

	@Override
	public void onItemClick(View view, int position) {
		// Null data, or a position at or beyond the size, is ignored.
		if(mAdapter.getData() != null && position < mAdapter.getData().size()){
			onItemClick(position, (b) mAdapter.getData().get(position));
		}
	}

	public  void onItemClick(int position,b item){
		if( item instanceof OrderDetailBean){
			OrderDetailBean data=(OrderDetailBean)item;
			// "Book" is the type tag sent with the order id to the detail screen.
			RouterHelper.startOnlineOrderDetail(activity(), "Book", data.id);
		}
	}

	@Override
	public void onLoadMore() {
		mRequest.nextPage();
		Api.get().listenBookOrderList(mRequest, new f<ArrayList<OrderDetailBean>>() {
			
			@Override
			public void onStart() {
				showLoading(false);
			}

			@Override
			public void onFinish() {
				// dismissLoading is posted on PgyStudyApp.mHanlder with a 1000 ms delay. The
				// indicator shown in onStart therefore stays up one second after the request
				// finishes, whether it succeeded or failed.
				PgyStudyApp.mHanlder.postDelayed(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
					}
				},1000L);
			}
			
			@Override
			public void onError(int code, String message) {
				// The request was moved by nextPage() before sending, so roll() is called on it
				// here before the error is shown.
				mRequest.roll();
				mRecyclerView.loadMoreError(code, message);
			}
			
			@Override
			public void onSuccess(ArrayList<OrderDetailBean> t) {
				// Nothing is appended for an empty page, but loadSuccess still receives
				// hasMoreData(0).
				if (!t.isEmpty()) {
					mAdapter.addAll(t);
				}
				loadSuccess(XUtils.hasMoreData(t.size()));
			}
		});
	}

}
