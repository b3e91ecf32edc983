/*
 * Shows one image in a zoomable PhotoView, taking its URL from the "Item" argument, with no title
 * bar.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.fast.library.b.a_2;
import com.fast.library.ui.c;

@c(a = R.layout.fragment_photo_view)
public class FragmentPhotoView extends FragmentBind {
	@BindView(R.id.iv_img)
	PhotoView ivImg;

	public String url;

	@Override
	protected void getBundleData(Bundle bundle) {
		super.getBundleData(bundle);
		// Left null when "Item" is absent; read only later in onFirstUserVisible.
		url = bundle.getString("Item");
	}

	@Override
	protected void onFirstUserVisible() {
		super.onFirstUserVisible();
		// 开启图片缩放功能
		ivImg.a();
		ivImg.setAdjustViewBounds(true);
		a_2.a(ivImg, url);
	}

	/**
	 * Never shown, because isShowTitleBar returns false.
	 */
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
}
