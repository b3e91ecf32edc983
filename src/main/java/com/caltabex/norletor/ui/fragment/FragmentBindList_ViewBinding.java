/*
 * Binds FragmentBindList's three view fields from the root view and clears them again on unbind.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FragmentBindList_ViewBinding implements Unbinder {
    private FragmentBindList target;

    public FragmentBindList_ViewBinding(FragmentBindList target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, naming the field
        // in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mLlRefreshLoad = Utils.findRequiredViewAsType(source, R.id.ll_refresh_load, "field 'mLlRefreshLoad'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentBindList target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLlRefreshLoad = null;
    }
}
