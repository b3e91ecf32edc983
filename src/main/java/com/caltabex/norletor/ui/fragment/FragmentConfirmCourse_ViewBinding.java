/*
 * Connects FragmentConfirmCourse's layout to its fields and its click handler. The constructor
 * looks up each required view by id in source, assigns nine fields, and gives six views a
 * DebouncingOnClickListener, each of which forwards to target.onClick, where the view id decides
 * the action. The six clickable views are also kept in this class's own fields so that unbind can
 * detach their listeners. unbind nulls the target's fields and those listeners, and it works only
 * once; a second call throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentConfirmCourse_ViewBinding implements Unbinder {
  private FragmentConfirmCourse target;

  /**
   * view2131297161 and the other view fields each remember one clickable view so that unbind can
   * remove its listener; two of these views are also stored in the fragment as llCoupon and
   * rbAction.
   */
  private View view2131297161;

  private View view2131297566;

  private View view2131297040;

  private View view2131297227;

  private View view2131297217;

  private View view2131297219;

  public FragmentConfirmCourse_ViewBinding(final FragmentConfirmCourse target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because this view is both a field and a click target; the
    // description string names both, for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are fields but not click targets use the typed lookup, which finds the view and
    // casts it in one step.
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivPayonlineSelected = Utils.findRequiredViewAsType(source, R.id.iv_payonline_selected, "field 'ivPayonlineSelected'", ImageView.class);
    target.ivPayunionpaySelected = Utils.findRequiredViewAsType(source, R.id.iv_payunionpay_selected, "field 'ivPayunionpaySelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_helper, ll_receipt and the two pay rows have no field in the fragment; they are held only
    // here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_helper, "method 'onClick'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClick'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_online, "method 'onClick'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_unionpay, "method 'onClick'");
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentConfirmCourse target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCoupon = null;
    target.tvCoupon = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvReceipt = null;
    target.tvTips = null;
    target.ivPayonlineSelected = null;
    target.ivPayunionpaySelected = null;
    target.rbAction = null;

    // Removing each listener drops the captured target reference, so the views no longer reach the
    // fragment through them.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
