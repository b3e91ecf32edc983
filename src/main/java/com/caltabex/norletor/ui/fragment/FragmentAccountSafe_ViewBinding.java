/*
 * Attaches a debounced click listener to ll_pass that forwards to FragmentAccountSafe.onClick, and
 * detaches it on unbind.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentAccountSafe_ViewBinding implements Unbinder {
  private FragmentAccountSafe target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View view2131297216;

  public FragmentAccountSafe_ViewBinding(final FragmentAccountSafe target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_pass, "method 'onClick'");
    view2131297216 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the change-password
    // page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws. The fragment itself has no bound fields to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later taps from reaching a fragment that has been unbound.
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
