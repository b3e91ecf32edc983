/*
 * Binds the tag group, submit button and list fields of FragmentGoodsService by id with
 * Butterknife's required lookups. The submit button also gets a click listener that calls
 * target.onClick. That button view is kept so unbind can detach its listener and null the fields.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

import me.gujun.android.taggroup.TagGroup;

public class FragmentGoodsService_ViewBinding implements Unbinder {
    private FragmentGoodsService target;

    /**
     * Held separately because unbind nulls the target's fields and still needs this view to remove
     * the listener.
     */
    private View rbActionView;

    public FragmentGoodsService_ViewBinding(final FragmentGoodsService target, View source) {
        this.target = target;

        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
        target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
        rbActionView = view;
        // Butterknife's debouncing listener drops clicks that follow another one too closely, so a
        // quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentGoodsService target = this.target;
        // A second unbind throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagGroup = null;
        target.rbAction = null;
        target.rvItems = null;

        // Detaches the listener so the button no longer holds the lambda that refers to the
        // fragment.
        rbActionView.setOnClickListener(null);
        rbActionView = null;
    }
}
