/*
 * Binds the fragment's title text, content box, submit button and anonymity image, and sends
 * clicks on submit and ll_niming to its single onClick. The constructor fills the fields and keeps
 * each click view; unbind nulls the fields, detaches both listeners and marks the binding as
 * cleared, so a second call throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentToDailyNewsAppraise_ViewBinding implements Unbinder {
  private FragmentToDailyNewsAppraise target;

  private View rbSubmitView;

  private View llNimingView;

  public FragmentToDailyNewsAppraise_ViewBinding(FragmentToDailyNewsAppraise target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The submit view is looked up once and used both as the rbSubmit field, after a cast to
    // RoundButton, and as a click target.
    view = Utils.findRequiredView(source, R.id.rb_submit, "field 'rbSubmit' and method 'onClick'");
    target.rbSubmit = Utils.castView(view, R.id.rb_submit, "field 'rbSubmit'", RoundButton.class);
    rbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // ll_niming has no field in the fragment, so only this binding keeps a reference to it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_niming, "method 'onClick'");
    llNimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentToDailyNewsAppraise target = this.target;
    // Guards against a second unbind, which would otherwise reach the views after they were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.rbSubmit = null;
    target.ivCheck = null;

    rbSubmitView.setOnClickListener(null);
    rbSubmitView = null;
    llNimingView.setOnClickListener(null);
    llNimingView = null;
  }
}
