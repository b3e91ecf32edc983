/*
 * Binds FragmentOnlineOrderDetail's layout to it with ButterKnife: the constructor finds nine
 * required views in source, stores them in the fragment's @BindView fields and routes taps on
 * tv_name to onClick. unbind nulls those fields and detaches that single listener, and it can run
 * only once because it clears target first.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentOnlineOrderDetail_ViewBinding implements Unbinder {
    private FragmentOnlineOrderDetail target;

    /**
     * Holds the tv_name view so unbind can remove its click listener.
     */
    private View view2131298070;

    public FragmentOnlineOrderDetail_ViewBinding(final FragmentOnlineOrderDetail target, View source) {
        this.target = target;

        target.timeLeft = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'timeLeft'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        View view;
        // One lookup fills tvName and also carries the onClick listener; the description string
        // names both for the missing-view exception.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view2131298070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is forwarded to onClick(View), which in the fragment opens
                // course detail for the order's first course.
                target.onClick(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.llOrderRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_root, "field 'llOrderRoot'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentOnlineOrderDetail target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeLeft = null;
        target.tvCode = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvCreateTime = null;
        target.tvPayTime = null;
        target.tvAction = null;
        target.llOrderRoot = null;
        target.rlRoot = null;

        // The listener captures target, so it is removed before the view reference is dropped.
        view2131298070.setOnClickListener(null);
        view2131298070 = null;
    }
}
