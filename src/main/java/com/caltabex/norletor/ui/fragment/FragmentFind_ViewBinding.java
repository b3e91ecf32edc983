/*
 * Binds the find fragment's header, list and refresh layout into its fields and routes taps on the
 * search and switch-identity icons to onClickView. The two icons are bound for clicks only; the
 * fragment gets no field for them, so onClickView must tell them apart by view id. The icon views
 * are kept here so that unbind can remove their listeners, and unbind can run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentFind_ViewBinding implements Unbinder {
  private FragmentFind target;

  /**
   * Held only so unbind can detach the listener; the fragment never sees this reference.
   */
  private View ivSearchView;

  private View ivSwitchIdentityView;

  public FragmentFind_ViewBinding(final FragmentFind target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvItems'", RecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    // The message names only the method, because no field of the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickView'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_identity, "method 'onClickView'");
    ivSwitchIdentityView = view;
    // Both icons share one handler, and the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFind target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.rvItems = null;
    target.twinklingRefreshLayout = null;

    // Clearing the listeners releases the captured fragment from views that may stay alive after
    // this binding.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivSwitchIdentityView.setOnClickListener(null);
    ivSwitchIdentityView = null;
  }
}
