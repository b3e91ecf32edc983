/*
 * Binds the rv_item view from the fragment's root into FragmentAbout.rvItem, then clears that
 * field again on unbind. The lookup fails at construction if the view is missing or is not a
 * RecyclerView.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentAbout_ViewBinding implements Unbinder {
  private FragmentAbout target;

  public FragmentAbout_ViewBinding(FragmentAbout target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the view field is cleared. A
    // second unbind call therefore throws instead of touching the fragment again.
    FragmentAbout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
