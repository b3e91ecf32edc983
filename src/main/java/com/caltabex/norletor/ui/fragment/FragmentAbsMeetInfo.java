/*
 * Serves as the base for meeting detail tabs, built the same way as the course tabs except that
 * nothing refreshes it. mMeetBean is read once from the "Item" argument, which is null if absent,
 * and is never updated afterwards. Subclasses fill the list by registering providers in
 * initMultiTypeAdapter.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;

public abstract class FragmentAbsMeetInfo extends FragmentCommon {

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    protected g mAdapter;
    protected MeetBean mMeetBean;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        mMeetBean = bundle.getParcelable("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        mAdapter = new g<>(new Items());
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        // Here the layout manager is set before the subclass hook runs. Providers are still
        // registered before setAdapter, which is the order that matters.
        initMultiTypeAdapter(mAdapter);
        rvItems.setAdapter(mAdapter);
    }


    protected abstract void initMultiTypeAdapter(g adapter);


    @Override
    protected int getRootViewResID() {
        return R.layout.fragment_recycler_list;
    }


}
