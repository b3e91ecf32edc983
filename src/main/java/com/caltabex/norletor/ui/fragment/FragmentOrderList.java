/*
 * Shows one kind of order as tabs over a ViewPager, with the kind taken from the bundle's "Source"
 * value. On first visibility a SlidingTagHelper is built over the indicator and pager, and it is
 * given the child fragments and title for "RealOrder" or "OnlineOrder". Like FragmentOrder, it
 * listens for the "PAY_ORDER_SUCCESS" key and finishes when it arrives.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.library.ui.c;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_tablayout)
public class FragmentOrderList extends FragmentBind {

	@BindView(R.id.tab_layout)
	MagicIndicator tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;

	private String source;
	private SlidingTagHelper slidingTagHelper;

	@Override
	protected void getBundleData(Bundle bundle) {
		super.getBundleData(bundle);
		// Stays null if the bundle has no "Source" entry.
		source = bundle.getString("Source");
	}

	@Override
	protected void onFirstUserVisible() {
		super.onFirstUserVisible();
		initViewPager();
	}

	private void initViewPager() {
		slidingTagHelper = new SlidingTagHelper(tabLayout, viewPager);
		// A switch on a String throws NullPointerException when source is null. Any value other
		// than the two cases sets no fragments and no title.
		switch (source) {
			case "RealOrder":
				setTitleBarText("实物订单");
				// Child fragments go through getChildFragmentManager, so this fragment owns them
				// rather than the activity.
				slidingTagHelper.setFragments(getChildFragmentManager(), activity(), SlidingTagHelper.realOrder(), false);
				break;
			case "OnlineOrder":
				setTitleBarText("在线订单");
				slidingTagHelper.setFragments(getChildFragmentManager(), activity(), SlidingTagHelper.onlineOrder(), true);
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(a_2 event) {
		if (b.a("PAY_ORDER_SUCCESS", event)) {
			finish();
		}
	}

	/**
	 * Must return true for handleEvent to be registered and receive events.
	 */
	@Override
	public boolean isRegisterEventBus() {
		return true;
	}

	@Override
	public String bindTitleBarText() {
		return "订单列表";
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
