/*
 * Binds a FragmentEbook's recycler view and refresh layout from its inflated view, and clears both
 * fields again on unbind.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentEbook_ViewBinding implements Unbinder {
  private FragmentEbook target;

  public FragmentEbook_ViewBinding(FragmentEbook target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong view type fails the lookup here, and the
    // quoted field name is used in the message.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvItems'", RecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentEbook target = this.target;
    // Unbinding works only once: target is set to null before the fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.twinklingRefreshLayout = null;
  }
}
