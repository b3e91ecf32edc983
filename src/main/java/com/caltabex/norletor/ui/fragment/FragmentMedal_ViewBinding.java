/*
 * Binds the medal fragment's count text and three RecyclerViews from the inflated layout by id;
 * each lookup throws if its view is missing or has the wrong type. unbind nulls those four fields,
 * and a second call throws because the target reference is already cleared.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentMedal_ViewBinding implements Unbinder {
  private FragmentMedal target;

  public FragmentMedal_ViewBinding(FragmentMedal target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.rvJiChu = Utils.findRequiredViewAsType(source, R.id.rvJiChu, "field 'rvJiChu'", RecyclerView.class);
    target.rvTieBie = Utils.findRequiredViewAsType(source, R.id.rvTieBie, "field 'rvTieBie'", RecyclerView.class);
    target.rvXianLiang = Utils.findRequiredViewAsType(source, R.id.rvXianLiang, "field 'rvXianLiang'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated call fails at
    // the guard instead of clearing the fields twice.
    FragmentMedal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.rvJiChu = null;
    target.rvTieBie = null;
    target.rvXianLiang = null;
  }
}
