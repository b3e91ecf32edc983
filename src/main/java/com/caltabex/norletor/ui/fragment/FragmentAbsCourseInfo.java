/*
 * Serves as the base for course detail tabs. It reads the course and a meeting-list flag from the
 * arguments, then builds an empty multi-type adapter on first visibility. Subclasses register
 * their item providers in initMultiTypeAdapter before the adapter is attached. While subscribed to
 * EventBus it swaps in a new course from a "REFRESH_COURSE_BEAN" event and calls the
 * onCourseDataChanged hook so subclasses can redraw.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class FragmentAbsCourseInfo extends FragmentCommon {

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    protected g mAdapter;
    protected CourseBean   mCourseBean;
    protected boolean      mMeetingList;

    /**
     * This handler is delivered on the main thread, so onCourseDataChanged overrides may touch
     * views directly. Events that fail the b.a check are ignored, and mCourseBean stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        if (b.a("REFRESH_COURSE_BEAN", event)) {
            mCourseBean = (CourseBean) event.a;
            onCourseDataChanged();
        }
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Both values are read from the keys "Item" and "MeetingList". A missing key gives null
        // for the course and false for the flag.
        mCourseBean = bundle.getParcelable("Item");
        mMeetingList = bundle.getBoolean("MeetingList");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        mAdapter = new g<>(new Items());
        // Subclasses register their providers here, before setAdapter, so the adapter already
        // knows every item type when the list first binds.
        initMultiTypeAdapter(mAdapter);
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.setAdapter(mAdapter);
    }

    /**
     * Does nothing by default. Overrides run after mCourseBean has been replaced by an event.
     */
    protected void onCourseDataChanged() {

    }

    protected abstract void initMultiTypeAdapter(g adapter);

    @Override
    protected int getRootViewResID() {
        return R.layout.fragment_recycler_list;
    }

    /**
     * Returning true lets the base class subscribe this fragment, and handleEvent depends on that
     * subscription.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
