/*
 * Binds rv_items from the given root view into FragmentProfessJian.rvItems when constructed, and
 * clears that field on unbind. Because the target is nulled the first time, a second unbind throws
 * IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentProfessJian_ViewBinding implements Unbinder {
  private FragmentProfessJian target;

  public FragmentProfessJian_ViewBinding(FragmentProfessJian target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentProfessJian target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
  }
}
