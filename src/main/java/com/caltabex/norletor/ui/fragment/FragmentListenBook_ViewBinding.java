/*
 * Binds FragmentListenBook's RecyclerView and refresh layout by id, and unbind sets both fields
 * back to null. A second unbind call throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentListenBook_ViewBinding implements Unbinder {
  private FragmentListenBook target;

  public FragmentListenBook_ViewBinding(FragmentListenBook target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvItems'", RecyclerView.class);
    // Both lookups throw if the id is missing or the view has a different type.
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentListenBook target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind into the exception above.
    this.target = null;

    target.rvItems = null;
    target.twinklingRefreshLayout = null;
  }
}
