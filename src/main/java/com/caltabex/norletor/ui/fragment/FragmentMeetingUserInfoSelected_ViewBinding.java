/*
 * Connects the fields of FragmentMeetingUserInfoSelected to its layout views and sends rb_action
 * clicks to its onClick(View). The constructor finds and casts each required view and keeps the
 * action button so that unbind can remove its listener; unbind clears every reference and may run
 * only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

/**
 * The ButterKnife Unbinder for FragmentMeetingUserInfoSelected.
 */
public class FragmentMeetingUserInfoSelected_ViewBinding implements Unbinder {
    private FragmentMeetingUserInfoSelected target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View actionView;

    /**
     * Each lookup is required, so a layout without one of these ids fails here.
     */
    public FragmentMeetingUserInfoSelected_ViewBinding(final FragmentMeetingUserInfoSelected target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.rbCancel = Utils.findRequiredViewAsType(source, R.id.rb_cancel, "field 'rbCancel'", RoundButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
        target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
        actionView = view;
        // The debouncing listener passes the view, so the id check in onClick sees rb_action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the target first, so a second call hits the guard below.
     */
    @Override
    public void unbind() {
        FragmentMeetingUserInfoSelected target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.rbCancel = null;
        target.rbAction = null;

        // Removes the listener so the button no longer holds the fragment.
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
