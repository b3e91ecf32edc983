/*
 * Connects the download settings fragment to its layout. It looks up the two indicator images and
 * sends debounced clicks from the two option rows and the confirm button to the same onClick,
 * which branches on view id. Each clickable view is kept in a field so unbind can detach its
 * listener, and unbind may run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentDownloadSetting_ViewBinding implements Unbinder {
  private FragmentDownloadSetting target;

  /**
   * The three fields hold the first option row, the second option row and the confirm button, in
   * that order.
   */
  private View view7f080408;

  private View view7f08040b;

  private View view7f0804ba;

  public FragmentDownloadSetting_ViewBinding(final FragmentDownloadSetting target, View source) {
    this.target = target;

    View view;
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    // Lookup fails at bind time if the layout lacks the view, naming the method that needs it.
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onClick'");
    view7f080408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onClick'");
    view7f08040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field on the fragment; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rb_confirm, "method 'onClick'");
    view7f0804ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDownloadSetting target = this.target;
    // A second unbind throws here instead of touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOne = null;
    target.ivTwo = null;

    // Each stored view loses its listener, so none keeps a reference to the fragment after unbind.
    view7f080408.setOnClickListener(null);
    view7f080408 = null;
    view7f08040b.setOnClickListener(null);
    view7f08040b = null;
    view7f0804ba.setOnClickListener(null);
    view7f0804ba = null;
  }
}
