/*
 * Binds FragmentCardCenter's two buttons, tab indicator, pager and root from source by id.
 * Debounced clicks on both buttons go to the single onViewClick, which receives the clicked view
 * so it can switch on the id. unbind nulls the fields and detaches both listeners, and throws if
 * called twice.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentCardCenter_ViewBinding implements Unbinder {
  private FragmentCardCenter target;

  /**
   * The two button views are kept apart from the fragment's fields, so their listeners can still
   * be detached in unbind after those fields are nulled.
   */
  private View view2131297566;

  private View view2131297577;

  public FragmentCardCenter_ViewBinding(final FragmentCardCenter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onViewClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, not a fixed view, lets onViewClick tell the two buttons apart by getId.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_course, "field 'rbCourse' and method 'onViewClick'");
    target.rbCourse = Utils.castView(view, R.id.rb_course, "field 'rbCourse'", RoundButton.class);
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCardCenter target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAction = null;
    target.rbCourse = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.llRoot = null;

    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
  }
}
