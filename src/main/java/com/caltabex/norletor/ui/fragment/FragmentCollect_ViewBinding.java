/*
 * Binds FragmentCollect's tabLayout and viewPager fields to the views with ids tab_layout and
 * view_pager, and clears both fields again in unbind. A second call to unbind throws
 * IllegalStateException because the first call sets target to null.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentCollect_ViewBinding implements Unbinder {
  private FragmentCollect target;

  public FragmentCollect_ViewBinding(FragmentCollect target, View source) {
    this.target = target;

    // The field name passed in is used in the error message when the view is missing or has
    // another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentCollect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
