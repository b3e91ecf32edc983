/*
 * Connects FragmentConfirmOrder to its layout. The constructor finds each required view by id,
 * stores the seven display views in the fragment's fields and routes clicks on six views to the
 * fragment's onClick. The clickable views are also kept in fields here so that unbind can detach
 * their listeners, and unbind may run only once per binding.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentConfirmOrder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FragmentConfirmOrder target;

  /**
   * These six fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View viewRlConsignee;
  private View viewIvHelper;
  private View viewLlReceipt;
  private View viewLlPayOnline;
  private View viewRbConfirm;
  private View viewLlPayUnionpay;

  public FragmentConfirmOrder_ViewBinding(final FragmentConfirmOrder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with a message naming the field, when the layout lacks the id or the
    // view has another type, so the layout and the fields must stay in step.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.tvConsigneeUser = Utils.findRequiredViewAsType(source, R.id.tv_consignee_user, "field 'tvConsigneeUser'", TextView.class);
    target.tvConsigneeLocation = Utils.findRequiredViewAsType(source, R.id.tv_consignee_location, "field 'tvConsigneeLocation'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.ivPayonlineSelected = Utils.findRequiredViewAsType(source, R.id.iv_payonline_selected, "field 'ivPayonlineSelected'", ImageView.class);
    target.ivPayUnionSelected = Utils.findRequiredViewAsType(source, R.id.iv_payunionpay_selected, "field 'ivPayUnionSelected'", ImageView.class);
    // Click views are found without a cast, since only their listener is needed; the same view is
    // handed to onClick, whose switch tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_consignee, "method 'onClick'");
    viewRlConsignee = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a rapid second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_helper, "method 'onClick'");
    viewIvHelper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClick'");
    viewLlReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_online, "method 'onClick'");
    viewLlPayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "method 'onClick'");
    viewRbConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_unionpay, "method 'onClick'");
    viewLlPayUnionpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentConfirmOrder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.tvGoodsPrice = null;
    target.rvItems = null;
    target.tvConsigneeUser = null;
    target.tvConsigneeLocation = null;
    target.tvReceipt = null;
    target.ivPayonlineSelected = null;
    target.ivPayUnionSelected = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the fragment.
    viewRlConsignee.setOnClickListener(null);
    viewRlConsignee = null;
    viewIvHelper.setOnClickListener(null);
    viewIvHelper = null;
    viewLlReceipt.setOnClickListener(null);
    viewLlReceipt = null;
    viewLlPayOnline.setOnClickListener(null);
    viewLlPayOnline = null;
    viewRbConfirm.setOnClickListener(null);
    viewRbConfirm = null;
    viewLlPayUnionpay.setOnClickListener(null);
    viewLlPayUnionpay = null;
  }
}
