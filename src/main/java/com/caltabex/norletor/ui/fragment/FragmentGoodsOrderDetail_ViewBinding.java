/*
 * Binds the five view fields of FragmentGoodsOrderDetail to views found by id in the source view,
 * using Butterknife's required lookups, which fail when a view is missing or has another type.
 * unbind nulls the same fields.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentGoodsOrderDetail_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null target means the bindings are already
     * cleared.
     */
    private FragmentGoodsOrderDetail target;

    public FragmentGoodsOrderDetail_ViewBinding(FragmentGoodsOrderDetail target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tvActionLeft = Utils.findRequiredViewAsType(source, R.id.tv_action_left, "field 'tvActionLeft'", TextView.class);
        target.tvActionRight = Utils.findRequiredViewAsType(source, R.id.tv_action_right, "field 'tvActionRight'", TextView.class);
        target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentGoodsOrderDetail target = this.target;
        // A second unbind throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call trips the check above.
        this.target = null;

        target.rvItems = null;
        target.tvActionLeft = null;
        target.tvActionRight = null;
        target.llAction = null;
        target.rlRoot = null;
    }
}
