/*
 * Generated ButterKnife binding that assigns FragmentOrder's rvItem from the rv_item view in
 * source, throwing if it is missing. unbind clears it and throws when called a second time.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentOrder_ViewBinding implements Unbinder {
  private FragmentOrder target;

  public FragmentOrder_ViewBinding(FragmentOrder target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field means any later unbind call fails the check above.
    this.target = null;

    target.rvItem = null;
  }
}
