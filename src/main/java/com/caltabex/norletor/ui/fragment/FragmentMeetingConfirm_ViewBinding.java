/*
 * Connects FragmentMeetingConfirm's annotated fields and onClick method to the views of its
 * inflated layout. The constructor looks up every required view by id and assigns the typed
 * fields. It wraps each of the six clickable views in a DebouncingOnClickListener that forwards to
 * target.onClick, keeping a reference to each one so unbind can detach it. unbind nulls the target
 * and all fields and removes every listener; a second call throws.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentMeetingConfirm_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private FragmentMeetingConfirm target;

  private View rbActionClickView;
  private View llCouponClickView;
  private View ivHelperClickView;
  private View llReceiptClickView;
  private View llPayOnlineClickView;
  private View llPayUnionpayClickView;

  public FragmentMeetingConfirm_ViewBinding(FragmentMeetingConfirm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, so the
    // layout and the fields must match.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMeetName = Utils.findRequiredViewAsType(source, R.id.tv_meet_name, "field 'tvMeetName'", TextView.class);
    target.tvMeetSeat = Utils.findRequiredViewAsType(source, R.id.tv_meet_seat, "field 'tvMeetSeat'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.ivPayonlineSelected = Utils.findRequiredViewAsType(source, R.id.iv_payonline_selected, "field 'ivPayonlineSelected'", ImageView.class);
    target.ivPayunionpaySelected = Utils.findRequiredViewAsType(source, R.id.iv_payunionpay_selected, "field 'ivPayunionpaySelected'", ImageView.class);
    // rb_action is both a field and a click target, so it is found once, cast, stored and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    // Click views are kept only so unbind can remove their listeners.
    rbActionClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread resets it after
    // the previous click, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // This view has no field; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_helper, "method 'onClick'");
    ivHelperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClick'");
    llReceiptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_online, "method 'onClick'");
    llPayOnlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_unionpay, "method 'onClick'");
    llPayUnionpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMeetingConfirm target = this.target;
    // Rejects a second unbind, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvMeetName = null;
    target.tvMeetSeat = null;
    target.tvCoupon = null;
    target.tvReceipt = null;
    target.ivPayonlineSelected = null;
    target.ivPayunionpaySelected = null;
    target.rbAction = null;
    target.tvTips = null;

    // Removing the listeners releases the anonymous classes, which hold the fragment through the
    // captured target.
    rbActionClickView.setOnClickListener(null);
    rbActionClickView = null;
    llCouponClickView.setOnClickListener(null);
    llCouponClickView = null;
    ivHelperClickView.setOnClickListener(null);
    ivHelperClickView = null;
    llReceiptClickView.setOnClickListener(null);
    llReceiptClickView = null;
    llPayOnlineClickView.setOnClickListener(null);
    llPayOnlineClickView = null;
    llPayUnionpayClickView.setOnClickListener(null);
    llPayUnionpayClickView = null;
  }
}
