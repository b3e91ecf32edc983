/*
 * Binds FragmentStudy's tab strip and ViewPager by id, failing if the layout lacks either, and
 * nulls both in a one-time unbind.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentStudy_ViewBinding implements Unbinder {
  private FragmentStudy target;

  public FragmentStudy_ViewBinding(FragmentStudy target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentStudy target = this.target;
    // A second unbind throws here because the first one cleared target; the fragment fields are
    // nulled only after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
