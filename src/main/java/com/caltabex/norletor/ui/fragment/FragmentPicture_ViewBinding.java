/*
 * Finds view_pager and tv_current under the root and stores them in FragmentPicture's viewPager
 * and tvCurrent fields; unbind clears both and drops the target.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentPicture_ViewBinding implements Unbinder {
  private FragmentPicture target;

  public FragmentPicture_ViewBinding(FragmentPicture target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Fails at bind time if either id is missing or the view has another type.
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentPicture target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCurrent = null;
  }
}
