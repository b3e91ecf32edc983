/*
 * Connects FragmentShop to its layout: the constructor stores a RecyclerView, a
 * TwinklingRefreshLayout and a title container into the fragment's fields, then routes clicks on
 * the back button, search area and service icon to the fragment's single onClick. The three
 * clicked views are kept here so unbind can clear their listeners, and unbind then leaves the
 * fragment's bound fields null.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentShop_ViewBinding implements Unbinder {
  private FragmentShop target;

  private View ivBackView;

  private View rlSearchView;

  private View ivShopServiceView;

  public FragmentShop_ViewBinding(final FragmentShop target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvItems'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // The view with id toolbar is cast to LinearLayout, so that view in the layout must be a
    // LinearLayout or the lookup fails.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_service, "method 'onClick'");
    ivShopServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentShop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.refreshLayout = null;
    target.llTitle = null;

    // Removing each listener drops the anonymous instance that holds target, so the view no longer
    // reaches the fragment after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivShopServiceView.setOnClickListener(null);
    ivShopServiceView = null;
  }
}
