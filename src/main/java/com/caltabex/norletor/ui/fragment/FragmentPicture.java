/*
 * Turns a list of PicInfo URLs from the "Item" argument into a ViewPager with one
 * FragmentPhotoView page per URL. A page listener keeps tvCurrent showing "current/total" as the
 * user swipes. PicInfo is the parcelable type callers put in that list. Without the argument, no
 * pages or counter are set up.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.fast.library.Adapter.viewpager.ViewPagerAdapter;
import com.fast.library.Adapter.viewpager.a_2;
import com.fast.library.tools.d;
import com.fast.library.ui.c;

import java.util.ArrayList;

@c(a = R.layout.fragment_pictrue)
public class FragmentPicture extends FragmentBind {

	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.tv_current)
	TextView tvCurrent;


	public ArrayList<PicInfo> picUrls;
	private PagerAdapter mPagerAdapter;

	@Override
	protected void getBundleData(Bundle bundle) {
		super.getBundleData(bundle);
		if (bundle.containsKey("Item")) {
			// picUrls stays null without the key, and later steps check for that.
			picUrls = bundle.getParcelableArrayList("Item");
		}
	}

	@Override
	protected void onFirstUserVisible() {
		super.onFirstUserVisible();

		// Both the pager setup and setCurrentPosition skip all work when no list was passed.
		if (picUrls != null) {
			d.b(new View[]{tvCurrent});

			ArrayList<a_2> list = new ArrayList<>(picUrls.size());

			for (PicInfo it : picUrls) {
				Bundle bundle = new Bundle();
				// Uses the same "Item" key that FragmentPhotoView.getBundleData reads its URL
				// from.
				bundle.putString("Item", it.url);
				list.add(new a_2(null, FragmentPhotoView.class, bundle));
			}
			mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), activity(), list);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					setCurrentPosition(position);
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			// The limit equals the page count, so with 5 images every page stays created while
			// swiping and none is rebuilt.
			viewPager.setOffscreenPageLimit(picUrls.size());
			viewPager.setAdapter(mPagerAdapter);

			// Sets the counter for the first page directly, e.g. "1/3" for three images.
			setCurrentPosition(0);
		}
	}

	public void setCurrentPosition(int position) {

		if (picUrls != null) {
			// Shifts the zero-based position to a one-based count: position 2 of 5 images shows
			// "3/5".
			d.a(tvCurrent, String.format("%1$s/%2$s", position + 1, picUrls.size()));
		}

	}

	@Override
	public String bindTitleBarText() {
		return "查看图片";
	}

	@Override
	public boolean isShowTitleBar() {
		return false;
	}

	@Override
	public boolean isShowTitleBarBack() {
		return false;
	}


	/**
	 * Carries a single URL. create is the only public way to build one, and the parcel constructor
	 * reads the url field that writeToParcel writes.
	 */
	public static class PicInfo implements Parcelable {
		public String url;

		private PicInfo(String url) {
			this.url = url;
		}

		public static PicInfo create(String url) {
			return new PicInfo(url);
		}

		protected PicInfo(Parcel in) {
			url = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(url);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<PicInfo> CREATOR = new Creator<PicInfo>() {
			@Override
			public PicInfo createFromParcel(Parcel in) {
				return new PicInfo(in);
			}

			@Override
			public PicInfo[] newArray(int size) {
				return new PicInfo[size];
			}
		};
	}
}
