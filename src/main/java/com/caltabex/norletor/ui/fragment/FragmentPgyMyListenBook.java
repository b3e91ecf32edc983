/*
 * Shows the FragmentMyBook list under a title bar with a back button and the title 我的听书, and sets
 * mLlRefreshLoad's background to white when first shown to the user.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;

public class FragmentPgyMyListenBook extends FragmentMyBook {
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
        return  "我的听书";
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
    }


}
