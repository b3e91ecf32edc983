/*
 * Butter Knife binding for the seat picker: the constructor finds rv_items and rb_action in the
 * root view, assigns them to the target's fields, and makes the button call onClick through a
 * debouncing listener. unbind clears these fields and the listener, and may run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentBaseMeetSelectedTable_ViewBinding implements Unbinder {
  private FragmentBaseMeetSelectedTable target;

  private View rbActionView;

  @UiThread
  public FragmentBaseMeetSelectedTable_ViewBinding(
      final FragmentBaseMeetSelectedTable target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    rbActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBaseMeetSelectedTable target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.rbAction = null;

    // Detaching the listener drops the button's reference back to the fragment.
    rbActionView.setOnClickListener(null);
    rbActionView = null;
  }
}
