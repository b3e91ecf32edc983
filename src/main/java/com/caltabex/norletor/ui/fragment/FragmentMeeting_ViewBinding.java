/*
 * Binds FragmentMeeting to its layout by storing the required tab indicator and ViewPager in the
 * fragment, and clears both on unbind(). It sets no listeners, so it keeps no views of its own.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentMeeting_ViewBinding implements Unbinder {
  private FragmentMeeting target;

  public FragmentMeeting_ViewBinding(FragmentMeeting target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentMeeting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
