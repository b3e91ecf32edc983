/*
 * Binds FragmentPayTransfer's view fields to the views of its layout and routes taps on send_ems
 * and rb_go_home to the fragment's onClick. The constructor looks up each required view by id and
 * assigns it to its field. unbind reverses this by clearing the fields and click listeners, and it
 * may run only once for each binding.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentPayTransfer_ViewBinding implements Unbinder {
  private FragmentPayTransfer target;

  /**
   * Holds the send_ems view so that unbind can remove its click listener.
   */
  private View view2131297740;

  /**
   * Holds the rb_go_home view, which has no field in the fragment, only a listener that unbind
   * later removes.
   */
  private View view2131297585;

  public FragmentPayTransfer_ViewBinding(final FragmentPayTransfer target, View source) {
    this.target = target;

    View view;
    target.tvPayTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_title, "field 'tvPayTimeTitle'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountCode = Utils.findRequiredViewAsType(source, R.id.tv_account_code, "field 'tvAccountCode'", TextView.class);
    target.tvAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_account_bank, "field 'tvAccountBank'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.changeInfo = Utils.findRequiredViewAsType(source, R.id.change_info, "field 'changeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_ems, "field 'sendEms' and method 'onClick'");
    target.sendEms = Utils.castView(view, R.id.send_ems, "field 'sendEms'", RoundButton.class);
    view2131297740 = view;
    // DebouncingOnClickListener forwards to target.onClick, which tells the two buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_go_home, "method 'onClick'");
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPayTransfer target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayTimeTitle = null;
    target.tvPayMoney = null;
    target.tvAccountName = null;
    target.tvAccountCode = null;
    target.tvAccountBank = null;
    target.tvPayTime = null;
    target.flRoot = null;
    target.llRoot = null;
    target.tip = null;
    target.changeInfo = null;
    target.sendEms = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
  }
}
