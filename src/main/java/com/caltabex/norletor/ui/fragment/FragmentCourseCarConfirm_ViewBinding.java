/*
 * Connects FragmentCourseCarConfirm to its inflated layout: the constructor looks up each required
 * view, stores it in the target's fields and routes clicks on six views to target.onClick, and
 * unbind undoes both. Each clickable view is also kept in a private field here, so unbind can
 * detach its listener without another lookup. The description strings name the field or method for
 * the error raised when a required view is missing or has the wrong type.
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

public class FragmentCourseCarConfirm_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private FragmentCourseCarConfirm target;

  /**
   * Each of these six fields holds one clicked view so unbind can clear its listener.
   */
  private View view2131297161;

  private View view2131297573;

  private View view2131297040;

  private View view2131297227;

  private View view2131297217;

  private View view2131297219;

  public FragmentCourseCarConfirm_ViewBinding(final FragmentCourseCarConfirm target, View source) {
    this.target = target;

    View view;
    // ll_coupon is both a field and a click target, so it is looked up once, cast to LinearLayout
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view2131297161 = view;
    // Every listener here forwards the clicked view to the same onClick, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only need fields, no listener.
    target.llCourseList = Utils.findRequiredViewAsType(source, R.id.ll_course_list, "field 'llCourseList'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvShopMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tvShopMoney'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.ivPayonlineSelected = Utils.findRequiredViewAsType(source, R.id.iv_payonline_selected, "field 'ivPayonlineSelected'", ImageView.class);
    target.ivPayunionpaySelected = Utils.findRequiredViewAsType(source, R.id.iv_payunionpay_selected, "field 'ivPayunionpaySelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", RoundButton.class);
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_helper, ll_receipt and the two pay rows have no field in the fragment, so only the
    // listener and the local reference are kept.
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
    // Reading target and then nulling it lets unbind run only once; a second call throws
    // IllegalStateException.
    FragmentCourseCarConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of the bound views.
    target.llCoupon = null;
    target.llCourseList = null;
    target.tvCoupon = null;
    target.tvShopMoney = null;
    target.tvReceipt = null;
    target.ivPayonlineSelected = null;
    target.ivPayunionpaySelected = null;
    target.rbConfirm = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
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
