/*
 * Binds FragmentOrderList's tab indicator and pager to their layout views and clears both fields
 * on unbind, which may run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentOrderList_ViewBinding implements Unbinder {
  private FragmentOrderList target;

  public FragmentOrderList_ViewBinding(FragmentOrderList target, View source) {
    this.target = target;

    // Either lookup throws with a message naming the field if the layout lacks the id or the view
    // has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentOrderList target = this.target;
    // target is cleared before the fields, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
