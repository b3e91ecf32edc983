/*
 * Connects FragmentOnlinePay to its inflated layout. The constructor finds each required view,
 * stores it in the fragment's fields and routes clicks on the pay button and the two method rows
 * to target.onClick; unbind undoes all of this. The three view fields keep the clicked views so
 * unbind can remove their listeners.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentOnlinePay_ViewBinding implements Unbinder {
  /**
   * Cleared first by unbind, which is how a second unbind is detected.
   */
  private FragmentOnlinePay target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View view2131297594;

  private View view2131297272;

  private View view2131297153;

  /**
   * findRequiredViewAsType throws with a message naming the field when source lacks the id or the
   * view has another type, so layout mismatches fail at bind time.
   */
  public FragmentOnlinePay_ViewBinding(final FragmentOnlinePay target, View source) {
    this.target = target;

    View view;
    target.tvPayTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_title, "field 'tvPayTimeTitle'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // rb_pay is both a bound field and a click target, so it is looked up once as a View, cast to
    // RoundButton, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rb_pay, "field 'rbPay' and method 'onClick'");
    target.rbPay = Utils.castView(view, R.id.rb_pay, "field 'rbPay'", RoundButton.class);
    view2131297594 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two method rows have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onClick'");
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentOnlinePay target = this.target;
    // target is nulled before the fields are cleared, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayTimeTitle = null;
    target.tvPayTime = null;
    target.tvPayMoney = null;
    target.ivWechatPay = null;
    target.ivAlipay = null;
    target.flRoot = null;
    target.llRoot = null;
    target.rbPay = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
  }
}
