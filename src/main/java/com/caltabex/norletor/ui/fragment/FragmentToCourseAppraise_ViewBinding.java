/*
 * Binds the fragment's list, submit button and anonymity image, and sends clicks on submit and
 * ll_niming to its onClick. Each click view is kept so that unbind can detach its listener after
 * nulling the fragment's fields. unbind runs once; a second call throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentToCourseAppraise_ViewBinding implements Unbinder {
  private FragmentToCourseAppraise target;

  private View rbSubmitView;

  private View llNimingView;

  public FragmentToCourseAppraise_ViewBinding(FragmentToCourseAppraise target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    // rb_submit is both a field and a click target, so it is found once as a plain View and then
    // cast to RoundButton for the field.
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
    view = Utils.findRequiredView(source, R.id.ll_niming, "method 'onClick'");
    llNimingView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on the anonymity
    // row flips the flag once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentToCourseAppraise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.rbSubmit = null;
    target.ivCheck = null;

    // Listeners are detached because the views may outlive the fragment they call into.
    rbSubmitView.setOnClickListener(null);
    rbSubmitView = null;
    llNimingView.setOnClickListener(null);
    llNimingView = null;
  }
}
