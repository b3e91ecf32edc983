/*
 * Shows the meeting's info entries from MeetInfoBean.getItems(mMeetBean) in a three-column grid
 * the first time the fragment becomes visible. A tapped entry opens a web page built from its
 * title and data. The adapter setup hook registers MineProvider for MineItem rows, with this
 * fragment as the click listener.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.caltabex.norletor.bean.MeetInfoBean;
import com.caltabex.norletor.common.CommonRouter;
import com.caltabex.norletor.ui.item.MineItem;
import com.caltabex.norletor.ui.provider.MineProvider;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.g;

/**
 * 会议信息
 */
public class FragmentMeetInfo extends FragmentAbsMeetInfo implements c.a_2<b> {

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mAdapter.refresh(MeetInfoBean.getItems(mMeetBean));
    }

    @Override
    protected void initMultiTypeAdapter(g multiTypeAdapter) {
        MineProvider provider = new MineProvider();
        provider.setOnItemClickListener(this);
        mAdapter.register(MineItem.class, provider);
        rvItems.setLayoutManager(new GridLayoutManager(activity(), 3));
    }

    @Override
    public void onItemClick(int position, b userItem) {
        // Only MineItem rows navigate. The third argument to startWeb is passed as null.
        if (userItem instanceof MineItem) {
            MineItem item = (MineItem) userItem;
            CommonRouter.startWeb(activity(), item.title, null, item.data);
        }
    }
}
