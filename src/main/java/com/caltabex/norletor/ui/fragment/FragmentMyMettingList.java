/*
 * Shows the user's meeting orders from Api.meetingOrderList as a paged list of MeetOrderDetailBean
 * rows. The nested MeetProvider turns each order into a row with its name, its formatted order
 * code, a status label colored by status, and a title. Refresh replaces the rows, and load-more
 * appends the next page from the same PageRequest. A tap opens the meeting order detail by id.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.PgyStudyApp;
import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetOrderDetailBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentMyMettingList extends FragmentBindList {

	/**
	 * The single PageRequest is mutated by firstPage() in onRefresh and nextPage() in onLoadMore
	 * before each request.
	 */
	private PageRequest mRequest = new PageRequest(getHttpTaskKey());

	@Override
	public g getAdapter() {
		g adapter = new g(new Items());
		adapter.register(MeetOrderDetailBean.class, new MeetProvider());
		return adapter;
	}

	@Override
	protected void onFirstUserVisible() {
		// Runs after the superclass. It whitens the refresh area and adds a divider from
		// s.a(15.0F), 0, R.color.line and R.dimen.dp_0_1.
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
		Api.get().meetingOrderList(mRequest, new f<ArrayList<MeetOrderDetailBean>>() {

			@Override
			public void onStart() {
				firstLoading();
			}

			@Override
			public void onError(int code, String message) {
				FragmentMyMettingList.this.firstLoadError(message);
			}

			@Override
			public void onSuccess(ArrayList<MeetOrderDetailBean> t) {
				// An empty first page shows the empty-list text without touching the adapter.
				// Otherwise the data is replaced and loadSuccess gets hasMoreData(t.size()).
				if (t.isEmpty()) {
					FragmentMyMettingList.this.firstLoadEmpty(s.b(R.string.empty_list));
				} else {
					mAdapter.refresh(t);
					loadSuccess(XUtils.hasMoreData(t.size()));
				}
			}
		});
	}

	@Override
	public void onItemClick(View view, int position) {
		// Skips the lookup when the data is null or the position is not below its size.
		if(mAdapter.getData() != null && position < mAdapter.getData().size()){
			onItemClick(position, (b) mAdapter.getData().get(position));
		}
	}

	public  void onItemClick(int position,b item){
		if( item instanceof MeetOrderDetailBean){
			MeetOrderDetailBean data=(MeetOrderDetailBean)item;
			// Unlike the other order lists, no type tag is passed; only the order id goes to the
			// meeting detail route.
			RouterHelper.startMeetingOrderDetail(activity(),data.id);
		}
	}

	@Override
	public void onLoadMore() {
		mRequest.nextPage();
		Api.get().meetingOrderList(mRequest, new f<ArrayList<MeetOrderDetailBean>>() {
			
			@Override
			public void onStart() {
				showLoading(false);
			}

			@Override
			public void onFinish() {
				// Hiding the indicator is delayed by 1000 ms on the app's shared handler. It runs
				// one second after the request ends, on success or error.
				PgyStudyApp.mHanlder.postDelayed(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
					}
				},1000L);
			}
			
			@Override
			public void onError(int code, String message) {
				// roll() is called on the request that nextPage() changed, before the list reports
				// the load-more error.
				mRequest.roll();
				mRecyclerView.loadMoreError(code, message);
			}
			
			@Override
			public void onSuccess(ArrayList<MeetOrderDetailBean> t) {
				// An empty page adds no rows, but loadSuccess still runs, with hasMoreData(0).
				if (!t.isEmpty()) {
					mAdapter.addAll(t);
				}
				loadSuccess(XUtils.hasMoreData(t.size()));
			}
		});
	}

	/**
	 * Binds one MeetOrderDetailBean to an item_real_order row. It is registered for that class in
	 * getAdapter, so it handles every meeting order in the list.
	 */
	public class MeetProvider extends com.fast.library.Adapter.multi.c<MeetOrderDetailBean> {

		@Override
		protected int getItemLayoutId() {
			return R.layout.item_real_order;
		}

		@Override
		protected void convert(e helper, MeetOrderDetailBean item, int position) {
			helper.a(R.id.tv_goods_name, (CharSequence) item.meetingName);
			// The tv_goods_number view gets e() and no text, as meetings carry no item count here.
			helper.e(R.id.tv_goods_number);
			// The order id text comes from the real_order_id format string filled with the order
			// code.
			helper.a(R.id.tv_order_id, (CharSequence) XUtils.stringFormat(R.string.real_order_id, item.code));
			TextView tvText = helper.b(R.id.tv_order_states);
			// Status picks both the color and a fixed label. 0 has its own label, 1, 2 and 3 share
			// one, and 4 and 5 each have one. Any other value, including negatives, falls to the
			// default label in c_959596. For example, status 2 shows the same text and app color
			// as status 1.
			switch (item.status) {
				case 0:
					tvText.setTextColor(s.c(R.color.cr_color));
					d.a(tvText,"待支付");
					break;
				case 1:
				case 2:
				case 3:
					tvText.setTextColor(s.c(R.color.app));
					d.a(tvText,"已完成");
					break;
				case 4:
					tvText.setTextColor(s.c(R.color.c_959596));
					d.a(tvText,"已退款");
					break;
				case 5:
					tvText.setTextColor(s.c(R.color.cr_ff6a00));
					d.a(tvText,"已置换");
					break;
				default:
					tvText.setTextColor(s.c(R.color.c_959596));
					d.a(tvText,"支付超时");
					break;
			}
			// When q.b(tradeName) is true the title shows tradeName; otherwise it falls back to
			// the order code, which also appears in tv_order_id.
			if(q.b(item.tradeName)){
				helper.a(R.id.tv_title, (CharSequence) item.tradeName);
			}else {
				helper.a(R.id.tv_title, (CharSequence) item.code);
			}
		}
	}

}
