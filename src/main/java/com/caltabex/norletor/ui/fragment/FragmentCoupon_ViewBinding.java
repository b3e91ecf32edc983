/*
 * Adds the rb_action button to the bindings of the list base class. The base binding runs first,
 * then rbAction is found, cast to RoundButton and wired to the fragment's no-argument onClick.
 * unbind clears this class's field and listener before handing over to the base unbind.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentCoupon_ViewBinding extends FragmentBindList_ViewBinding {
  private FragmentCoupon target;

  private View viewRbAction;

  public FragmentCoupon_ViewBinding(final FragmentCoupon target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    viewRbAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCoupon target = this.target;
    // A second unbind throws here, before the base bindings are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAction = null;

    viewRbAction.setOnClickListener(null);
    viewRbAction = null;

    super.unbind();
  }
}
