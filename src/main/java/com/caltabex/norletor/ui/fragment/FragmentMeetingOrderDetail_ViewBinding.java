/*
 * Connects FragmentMeetingOrderDetail to its inflated layout: the constructor looks up each
 * required view in source, stores it in the fragment's fields, and routes taps on ll_meet_name and
 * rbSee to the fragment's onClick through DebouncingOnClickListener. unbind reverses this by
 * nulling the fields and detaching both listeners, and may run only once per binding.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentMeetingOrderDetail_ViewBinding implements Unbinder {
    private FragmentMeetingOrderDetail target;
    /**
     * The two clickable views are kept so unbind can clear their listeners.
     */
    private View viewLlMeetName;
    private View viewRbSee;

    public FragmentMeetingOrderDetail_ViewBinding(final FragmentMeetingOrderDetail target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.rbAction = Utils.findRequiredViewAsType(source, R.id.rb_action, "field 'rbAction'", RoundButton.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.tvMeetName = Utils.findRequiredViewAsType(source, R.id.tv_meet_name, "field 'tvMeetName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        // lineDuiHuanma is declared as a plain View, so it is looked up without a type check.
        target.lineDuiHuanma = Utils.findRequiredView(source, R.id.viewDuiHuanMa, "field 'lineDuiHuanma'");
        target.llDuiHuanMa = Utils.findRequiredViewAsType(source, R.id.llDuiHuanMa, "field 'llDuiHuanMa'", LinearLayout.class);
        target.timeLeft = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'timeLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_meet_name, "method 'onClick'");
        viewLlMeetName = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbSee, "method 'onClick'");
        viewRbSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentMeetingOrderDetail target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbAction = null;
        target.tvOrderCode = null;
        target.tvMeetName = null;
        target.tvMoney = null;
        target.rvItems = null;
        target.tvCreateTime = null;
        target.tvPayTime = null;
        target.lineDuiHuanma = null;
        target.llDuiHuanMa = null;
        target.timeLeft = null;

        // Clearing the listeners drops the anonymous classes' references to the fragment.
        viewLlMeetName.setOnClickListener(null);
        viewLlMeetName = null;
        viewRbSee.setOnClickListener(null);
        viewRbSee = null;
    }
}
