/*
 * Assigns FragmentSetting.rvItem from the source view by R.id.rv_item, throwing if it is absent or
 * not a RecyclerView; unbind clears it, and a second unbind throws IllegalStateException because
 * target is nulled first.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentSetting_ViewBinding implements Unbinder {
  private FragmentSetting target;

  public FragmentSetting_ViewBinding(FragmentSetting target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
