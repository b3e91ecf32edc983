/*
 * Binds the RecyclerView with id rv_item into FragmentUserCenter.rvItem on construction and clears
 * it in unbind. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentUserCenter_ViewBinding implements Unbinder {
  private FragmentUserCenter target;

  public FragmentUserCenter_ViewBinding(FragmentUserCenter target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentUserCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
