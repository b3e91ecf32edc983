/*
 * Binds the rv_items view into FragmentAbsMeetInfo.rvItems and clears it on unbind. Construction
 * fails if the root layout lacks a RecyclerView with that id.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentAbsMeetInfo_ViewBinding implements Unbinder {
  private FragmentAbsMeetInfo target;

  public FragmentAbsMeetInfo_ViewBinding(FragmentAbsMeetInfo target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentAbsMeetInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any repeated unbind call throw the IllegalStateException.
    this.target = null;

    target.rvItems = null;
  }
}
