/*
 * Shows a list of order categories and opens the matching order list when one is tapped. On first
 * visibility the RecyclerView gets a top margin, a divider and an adapter built from
 * DescItem.getOrderList(), with a DescProvider that reports taps to onItemClick. Because
 * isRegisterEventBus returns true, handleEvent receives events and closes this screen when one
 * matches the "PAY_ORDER_SUCCESS" key that FragmentOnlinePay.paySuccess passes on.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.DescItem;
import com.caltabex.norletor.ui.provider.DescProvider;
import com.fast.frame.a.a_2;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.fast.library.utils.s;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_list)
public class FragmentOrder extends FragmentBind implements com.fast.library.Adapter.multi.c.a_2<b> {

	@BindView(R.id.rv_item)
	RecyclerView rvItem;

	@Override
	protected void onFirstUserVisible() {
		super.onFirstUserVisible();
		// The cast requires rv_item's parent in fragment_list to be a LinearLayout; any other
		// parent type throws ClassCastException here.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvItem.getLayoutParams();
		params.setMargins(0, s.a(10f), 0, 0);
		rvItem.setLayoutParams(params);
		g adapter = new g<b>(DescItem.getOrderList());
		DescProvider provider = new DescProvider();
		// The fragment itself is the click listener, so taps arrive in onItemClick along with the
		// DescItem.
		provider.setOnItemClickListener(this);
		adapter.register(DescItem.class, provider);
		rvItem.setLayoutManager(new LinearLayoutManager(activity()));
		rvItem.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity())
				.d(R.dimen.dp_0_1)
				.b(R.color.line)
				.b(R.dimen.dp_15, R.dimen.dp_15)
				.c());
		rvItem.setAdapter(adapter);
	}

	@Override
	public void onItemClick(int position, b item) {
		// Only ids 10 and -11 open a list, with source "OnlineOrder" or "RealShopOrder"; any other
		// id is ignored.
		int id = ((DescItem) item).id;
		switch (id) {
			case 10:
				RouterHelper.startOrderList(activity(), "OnlineOrder");
				break;
			case -11:
				RouterHelper.startOrderList(activity(), "RealShopOrder");
				break;
		}
	}

	/**
	 * ThreadMode.MAIN delivers the event on the main thread, where finish() can run.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(a_2 event) {
		if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
			finish();
		}
	}

	@Override
	public boolean isRegisterEventBus() {
		return true;
	}

	@Override
	public String bindTitleBarText() {
		return "我的订单";
	}

	@Override
	public boolean isShowTitleBar() {
		return true;
	}

	@Override
	public boolean isShowTitleBarBack() {
		return true;
	}
}
