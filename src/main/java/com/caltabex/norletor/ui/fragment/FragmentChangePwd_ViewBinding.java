/*
 * Connects FragmentChangePwd to its layout. The constructor looks up the five views by id, stores
 * them in the fragment's fields, and sends clicks on the confirm button to onClick through a
 * DebouncingOnClickListener. unbind undoes this by clearing the fields and the click listener, and
 * it can be called once per binding.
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

public class FragmentChangePwd_ViewBinding implements Unbinder {
  private FragmentChangePwd target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * field has been nulled.
   */
  private View rbConfirmView;

  public FragmentChangePwd_ViewBinding(final FragmentChangePwd target, View source) {
    this.target = target;

    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPassConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_pass_confirm, "field 'etNewPassConfirm'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    View view;
    // Looked up first as a plain View so the same reference can be cast into rbConfirm and also
    // keep the click listener.
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", RoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentChangePwd target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPassConfirm = null;
    target.tvError = null;
    target.rbConfirm = null;

    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
  }
}
