/*
 * Finds the recycler_view and refreshLayout views under the given root and stores them in
 * FragmentPgy's rvItems and twinklingRefreshLayout fields; unbind clears both fields and drops the
 * target.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentPgy_ViewBinding implements Unbinder {
  private FragmentPgy target;

  public FragmentPgy_ViewBinding(FragmentPgy target, View source) {
    this.target = target;

    // Fails at bind time if either id is missing or has another view type.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvItems'", RecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPgy target = this.target;
    // A second unbind finds target already null and throws, so each binding clears only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.twinklingRefreshLayout = null;
  }
}
