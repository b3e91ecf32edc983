/*
 * Connects FragmentReceiptDetail to its inflated layout in the Butterknife style: the constructor
 * looks up each bound id under source, writes each result straight into the fragment's fields, and
 * then hooks the R.id.invoicing view to the fragment's onClick. unbind undoes this by nulling the
 * same fields and detaching the listener. The constructor must run before the fragment touches any
 * bound view, and unbind may run only once per binding.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

/**
 * Lives in the fragment's package because it assigns the fragment's bound fields directly, so
 * those fields must not be private.
 */
public class FragmentReceiptDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private FragmentReceiptDetail target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View invoicingView;

  public FragmentReceiptDetail_ViewBinding(FragmentReceiptDetail target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field if the
    // id is absent or the view is not of the given class; views bound as TextView, such as the et_
    // ids, may also be an EditText or any other TextView subclass.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvReceiptType = Utils.findRequiredViewAsType(source, R.id.tv_receipt_type, "field 'tvReceiptType'", TextView.class);
    target.tvReceiptHear = Utils.findRequiredViewAsType(source, R.id.tv_receipt_hear, "field 'tvReceiptHear'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", TextView.class);
    target.etTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'etTaxNum'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextView.class);
    target.etRemaks = Utils.findRequiredViewAsType(source, R.id.et_remaks, "field 'etRemaks'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etTaiTou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'etTaiTou'", TextView.class);
    target.tvReceiptContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_content, "field 'tvReceiptContent'", TextView.class);
    target.llReceiptType = Utils.findRequiredViewAsType(source, R.id.ll_receipt_type, "field 'llReceiptType'", LinearLayout.class);
    target.llReceiptTaiTou = Utils.findRequiredViewAsType(source, R.id.ll_receipt_taitou, "field 'llReceiptTaiTou'", LinearLayout.class);
    // Divider lines use findRequiredView, so only their presence is checked, not their class.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.llReceiptHear = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hear, "field 'llReceiptHear'", LinearLayout.class);
    target.llReceiptContent = Utils.findRequiredViewAsType(source, R.id.ll_receipt_content, "field 'llReceiptContent'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.llReceiptMoney = Utils.findRequiredViewAsType(source, R.id.ll_receipt_money, "field 'llReceiptMoney'", LinearLayout.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
    target.viewLine9 = Utils.findRequiredView(source, R.id.view_line_9, "field 'viewLine9'");
    target.llReceiptCompany = Utils.findRequiredViewAsType(source, R.id.ll_receipt_company, "field 'llReceiptCompany'", LinearLayout.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'viewLine4'");
    target.llReceiptTextNum = Utils.findRequiredViewAsType(source, R.id.ll_receipt_text_num, "field 'llReceiptTextNum'", LinearLayout.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'viewLine5'");
    target.llReceiptEmail = Utils.findRequiredViewAsType(source, R.id.ll_receipt_email, "field 'llReceiptEmail'", LinearLayout.class);
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line_6, "field 'viewLine6'");
    target.llReceiptRemark = Utils.findRequiredViewAsType(source, R.id.ll_receipt_remark, "field 'llReceiptRemark'", LinearLayout.class);
    target.llReceiptName = Utils.findRequiredViewAsType(source, R.id.ll_receipt_name, "field 'llReceiptName'", LinearLayout.class);
    target.llReceiptPhone = Utils.findRequiredViewAsType(source, R.id.ll_receipt_phone, "field 'llReceiptPhone'", LinearLayout.class);
    target.llReceiptAddress = Utils.findRequiredViewAsType(source, R.id.ll_receipt_address, "field 'llReceiptAddress'", LinearLayout.class);
    target.llReceiptAddressPhone = Utils.findRequiredViewAsType(source, R.id.ll_receipt_address_phone, "field 'llReceiptAddressPhone'", LinearLayout.class);
    target.viewLine7 = Utils.findRequiredView(source, R.id.view_line_7, "field 'viewLine7'");
    target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", TextView.class);
    target.llReceiptKhhAddress = Utils.findRequiredViewAsType(source, R.id.ll_receipt_khh_address, "field 'llReceiptKhhAddress'", LinearLayout.class);
    target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
    target.etKhhAddress = Utils.findRequiredViewAsType(source, R.id.et_khh_address, "field 'etKhhAddress'", TextView.class);
    // The description "method 'onClick'" appears in the error message if the invoicing view is
    // missing.
    View view = Utils.findRequiredView(source, R.id.invoicing, "method 'onClick'");
    invoicingView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This target is the constructor parameter captured by the listener, not the field, so the
        // listener holds on to the fragment until unbind removes it.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentReceiptDetail target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent before the fragment's fields are
    // touched; the local copy carries on the rest of the work.
    this.target = null;

    // Nulling every bound field releases the views, so any fragment code that reads them after
    // this point gets null.
    target.tvTips = null;
    target.tvReceiptType = null;
    target.tvReceiptHear = null;
    target.tvGoodsPrice = null;
    target.etCompany = null;
    target.etTaxNum = null;
    target.etEmail = null;
    target.etRemaks = null;
    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.etTaiTou = null;
    target.tvReceiptContent = null;
    target.llReceiptType = null;
    target.llReceiptTaiTou = null;
    target.viewLine1 = null;
    target.llReceiptHear = null;
    target.llReceiptContent = null;
    target.viewLine2 = null;
    target.llReceiptMoney = null;
    target.viewLine3 = null;
    target.viewLine9 = null;
    target.llReceiptCompany = null;
    target.viewLine4 = null;
    target.llReceiptTextNum = null;
    target.viewLine5 = null;
    target.llReceiptEmail = null;
    target.viewLine6 = null;
    target.llReceiptRemark = null;
    target.llReceiptName = null;
    target.llReceiptPhone = null;
    target.llReceiptAddress = null;
    target.llReceiptAddressPhone = null;
    target.viewLine7 = null;
    target.etAddressPhone = null;
    target.llReceiptKhhAddress = null;
    target.viewLine8 = null;
    target.etKhhAddress = null;

    // Removing the listener drops both its captured reference to the fragment and the debouncing
    // wrapper.
    invoicingView.setOnClickListener(null);
    invoicingView = null;
  }
}
