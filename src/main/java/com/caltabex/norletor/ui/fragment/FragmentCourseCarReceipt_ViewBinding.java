/*
 * Binds the fields of FragmentCourseCarReceipt to views found in a layout, and sends clicks on
 * four of them to the fragment's onClick. The constructor looks up each view by resource id under
 * the given source view and assigns it to the matching target field. For each of the four
 * clickable views it also keeps a reference in its own field, so the listener can be removed
 * later. unbind undoes all of this and may succeed only once; a second call throws
 * IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

import me.gujun.android.taggroup.TagGroup;

public class FragmentCourseCarReceipt_ViewBinding implements Unbinder {
  /**
   * The fragment being bound: set in the constructor and cleared by unbind, which treats null as
   * "already unbound".
   */
  private FragmentCourseCarReceipt target;

  /**
   * This field and the three like it below hold the clickable views only so that unbind can detach
   * their listeners; each is assigned once, in the constructor.
   */
  private View view7f0909c6;

  private View view7f090686;

  private View view7f0907c6;

  private View view7f0906ce;

  /**
   * source must contain every id listed here. Each findRequired call throws if its id is missing,
   * and the typed variants also throw if the view has another class, so binding stops at the first
   * bad view and leaves the earlier fields already assigned. The quoted description string is what
   * appears in that error.
   */
  public FragmentCourseCarReceipt_ViewBinding(final FragmentCourseCarReceipt target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so that one instance can be cast
    // into the field, remembered for unbind and given a listener.
    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tagReceiptType = Utils.findRequiredViewAsType(source, R.id.tag_receipt_type, "field 'tagReceiptType'", TagGroup.class);
    target.tagReceiptHear = Utils.findRequiredViewAsType(source, R.id.tag_receipt_hear, "field 'tagReceiptHear'", TagGroup.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'etTaxNum'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etRemaks = Utils.findRequiredViewAsType(source, R.id.et_remaks, "field 'etRemaks'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etTaiTou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'etTaiTou'", EditText.class);
    // castView checks that the fetched view really is a RoundButton before it is stored in
    // rbAction.
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    view7f0909c6 = view;
    // DebouncingOnClickListener forwards only the first of several rapid clicks to doClick. The
    // listener captures the final constructor parameter target, not this.target, so it keeps
    // calling the fragment after unbind nulls the field; only detaching it in unbind stops that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiptContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_content, "field 'tvReceiptContent'", TextView.class);
    // open and close follow the same pattern and both call the same target.onClick, so the
    // fragment can tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    view7f0907c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    view7f0906ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows and divider lines get no listener; the viewLine fields use the untyped
    // findRequiredView and stay plain View.
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", LinearLayout.class);
    target.llReceiptType = Utils.findRequiredViewAsType(source, R.id.ll_receipt_type, "field 'llReceiptType'", LinearLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.llReceiptHear = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hear, "field 'llReceiptHear'", LinearLayout.class);
    target.llReceiptTaiTou = Utils.findRequiredViewAsType(source, R.id.ll_receipt_taitou, "field 'llReceiptTaiTou'", LinearLayout.class);
    target.llReceiptContent = Utils.findRequiredViewAsType(source, R.id.ll_receipt_content, "field 'llReceiptContent'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.llReceiptMoney = Utils.findRequiredViewAsType(source, R.id.ll_receipt_money, "field 'llReceiptMoney'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etKhhPhone = Utils.findRequiredViewAsType(source, R.id.et_khh_phone, "field 'etKhhPhone'", EditText.class);
    target.etKhh = Utils.findRequiredViewAsType(source, R.id.et_khh, "field 'etKhh'", EditText.class);
    target.etKhhNumber = Utils.findRequiredViewAsType(source, R.id.et_khh_number, "field 'etKhhNumber'", EditText.class);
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
    target.viewLine7 = Utils.findRequiredView(source, R.id.view_line_7, "field 'viewLine7'");
    target.etKhhAddress = Utils.findRequiredViewAsType(source, R.id.et_khh_address, "field 'etKhhAddress'", EditText.class);
    target.tv_no_fapiao_tip = Utils.findRequiredViewAsType(source, R.id.tv_no_fapiao_tip, "field 'tv_no_fapiao_tip'", TextView.class);
    // The fourth clickable view; its reference goes into view7f090686 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_no_zhizhifapiao_tip, "field 'll_no_zhizhifapiao_tip' and method 'onClick'");
    target.ll_no_zhizhifapiao_tip = Utils.castView(view, R.id.ll_no_zhizhifapiao_tip, "field 'll_no_zhizhifapiao_tip'", LinearLayout.class);
    view7f090686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is read and this.target is cleared before anything else, so a repeated call hits the
   * null check and throws instead of running the cleanup twice.
   */
  @Override
  public void unbind() {
    FragmentCourseCarReceipt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the layout, so the views are not kept
    // alive through the fragment after unbind.
    target.tvTips = null;
    target.tagReceiptType = null;
    target.tagReceiptHear = null;
    target.tvGoodsPrice = null;
    target.etCompany = null;
    target.etTaxNum = null;
    target.etEmail = null;
    target.etRemaks = null;
    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.etTaiTou = null;
    target.rbAction = null;
    target.tvReceiptContent = null;
    target.open = null;
    target.close = null;
    target.isOpen = null;
    target.llReceiptType = null;
    target.viewLine1 = null;
    target.llReceiptHear = null;
    target.llReceiptTaiTou = null;
    target.llReceiptContent = null;
    target.viewLine2 = null;
    target.llReceiptMoney = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etKhhPhone = null;
    target.etKhh = null;
    target.etKhhNumber = null;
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
    target.viewLine7 = null;
    target.etKhhAddress = null;
    target.tv_no_fapiao_tip = null;
    target.ll_no_zhizhifapiao_tip = null;

    // Each listener captured target, so removing it from its view breaks the link from view to
    // fragment; the holder field is then nulled as well.
    view7f0909c6.setOnClickListener(null);
    view7f0909c6 = null;
    view7f0907c6.setOnClickListener(null);
    view7f0907c6 = null;
    view7f0906ce.setOnClickListener(null);
    view7f0906ce = null;
    view7f090686.setOnClickListener(null);
    view7f090686 = null;
  }
}
