/*
 * Connects FragmentShopCar's annotated view fields and its onClick handler to views in the
 * inflated layout. The constructor looks up each required view, casts it into the matching field,
 * and puts debouncing listeners on the check-all icon, the check-all text and the confirm button;
 * all three call target.onClick. unbind reverses this by nulling the fields and removing the three
 * listeners, and a second unbind throws.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentShopCar_ViewBinding implements Unbinder {
    private FragmentShopCar target;
    /**
     * These hold the three views that carry listeners, so unbind can detach them.
     */
    private View view2131755525;
    private View view2131755288;
    private View view2131755526;

    public FragmentShopCar_ViewBinding(final FragmentShopCar target, View source) {
        this.target = target;
        // findRequiredView fails when the id is absent from the layout, and the message names the
        // field and method involved.
        View view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll' and method 'onClick'");
        target.ivCheckAll = Utils.castView(view, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
        this.view2131755525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tvShopMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tvShopMoney'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
        target.rbConfirm = Utils.castView(view2, R.id.rb_confirm, "field 'rbConfirm'", RoundButton.class);
        this.view2131755288 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // tv_check_all gets no field, only a listener. It shares the check-all branch of onClick
        // with iv_check_all.
        View view3 = Utils.findRequiredView(source, R.id.tv_check_all, "method 'onClick'");
        this.view2131755526 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: null means unbind already ran.
        FragmentShopCar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivCheckAll = null;
        target.rvItems = null;
        target.tvShopMoney = null;
        target.rbConfirm = null;
        target.rlRoot = null;
        target.llRoot = null;
        this.view2131755525.setOnClickListener(null);
        this.view2131755525 = null;
        this.view2131755288.setOnClickListener(null);
        this.view2131755288 = null;
        this.view2131755526.setOnClickListener(null);
        this.view2131755526 = null;
    }
}
