/*
 * Binds the find-password fragment's views into its fields and sends taps on the send-code text
 * and the confirm button to the fragment's onClick. The constructor looks up each view in source
 * by id and type; Utils fails at once if a required view is missing. The two clickable views are
 * also kept here so that unbind can detach their listeners. unbind then clears every field it set
 * and can run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentFindPassword_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, which marks the binding as cleared.
   */
  private FragmentFindPassword target;

  /**
   * Kept only so that unbind can remove the listener it attached; the fragment's own field for
   * this view is cleared separately.
   */
  private View tvSendCodeView;

  private View rbConfirmView;

  public FragmentFindPassword_ViewBinding(final FragmentFindPassword target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener stops a quick double tap from sending code twice, and the fragment
    // tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", RoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvError is bound last and has no listener, so it is display-only for the fragment.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentFindPassword target = this.target;
    // A second unbind throws, so callers must pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPass = null;
    target.rbConfirm = null;
    target.tvError = null;

    // The listeners are removed because the view tree can outlive the binding, and the anonymous
    // listeners hold the fragment through the captured target.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
  }
}
