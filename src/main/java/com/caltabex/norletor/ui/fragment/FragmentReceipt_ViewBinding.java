/*
 * Connects a FragmentReceipt to the views of its inflated layout. The constructor looks up each
 * widget by resource id under the given root view and stores it in the matching fragment field. On
 * four of them (rbAction, open, close and ll_no_zhizhifapiao_tip) it also installs a click
 * listener that forwards to the fragment's single onClick method. Those four views are also kept
 * in this object's own fields so that unbind can later detach their listeners. unbind is the
 * reverse step: it nulls every field it set on the fragment, removes the listeners, and may run
 * only once per binding.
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

public class FragmentReceipt_ViewBinding implements Unbinder {
  /**
   * The bound fragment. The constructor sets it and unbind sets it back to null, and unbind uses
   * that null to detect a second call.
   */
  private FragmentReceipt target;

  /**
   * Clickable views are kept here as well as on the fragment, so unbind can still reach them to
   * clear their listeners after the fragment's fields are nulled.
   */
  private View viewRbAction;

  private View viewOpen;

  private View viewClose;

  private View viewLlNoZhizhifapiaoTip;

  public FragmentReceipt_ViewBinding(final FragmentReceipt target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener: it is looked up
    // once, cast for the field, and then given the listener.
    View view;
    // Each required lookup throws an exception naming the field if the id is absent under source
    // or the view is not of the requested type. A layout change that drops or retypes one of these
    // ids therefore breaks binding at once rather than leaving a null field.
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
    // Looked up untyped first so the same View can receive the listener; castView then checks that
    // it is a RoundButton before storing it in the field.
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    viewRbAction = view;
    // Every listener here passes the clicked view to the fragment's one onClick, which must tell
    // the four sources apart by id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiptContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_content, "field 'tvReceiptContent'", TextView.class);
    target.llReceiptType = Utils.findRequiredViewAsType(source, R.id.ll_receipt_type, "field 'llReceiptType'", LinearLayout.class);
    target.llReceiptTaiTou = Utils.findRequiredViewAsType(source, R.id.ll_receipt_taitou, "field 'llReceiptTaiTou'", LinearLayout.class);
    // Divider views are stored as plain View, so no type check is made on them.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.llReceiptHear = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hear, "field 'llReceiptHear'", LinearLayout.class);
    target.llReceiptContent = Utils.findRequiredViewAsType(source, R.id.ll_receipt_content, "field 'llReceiptContent'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.llReceiptMoney = Utils.findRequiredViewAsType(source, R.id.ll_receipt_money, "field 'llReceiptMoney'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.viewLine9 = Utils.findRequiredView(source, R.id.view_line_9, "field 'viewLine9'");
    target.llReceiptCompany = Utils.findRequiredViewAsType(source, R.id.ll_receipt_company, "field 'llReceiptCompany'", LinearLayout.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'viewLine4'");
    target.llReceiptTextNum = Utils.findRequiredViewAsType(source, R.id.ll_receipt_text_num, "field 'llReceiptTextNum'", LinearLayout.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'viewLine5'");
    target.llReceiptEmail = Utils.findRequiredViewAsType(source, R.id.ll_receipt_email, "field 'llReceiptEmail'", LinearLayout.class);
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line_6, "field 'viewLine6'");
    target.llReceiptRemark = Utils.findRequiredViewAsType(source, R.id.ll_receipt_remark, "field 'llReceiptRemark'", LinearLayout.class);
    target.llReceiptName = Utils.findRequiredViewAsType(source, R.id.ll_receipt_name, "field 'llReceiptName'", LinearLayout.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", LinearLayout.class);
    // Same pattern as rbAction: one lookup, a cast to TextView for the field, and the shared
    // onClick listener.
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReceiptPhone = Utils.findRequiredViewAsType(source, R.id.ll_receipt_phone, "field 'llReceiptPhone'", LinearLayout.class);
    target.llReceiptAddress = Utils.findRequiredViewAsType(source, R.id.ll_receipt_address, "field 'llReceiptAddress'", LinearLayout.class);
    target.viewLine7 = Utils.findRequiredView(source, R.id.view_line_7, "field 'viewLine7'");
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etKhhAddress = Utils.findRequiredViewAsType(source, R.id.et_khh_address, "field 'etKhhAddress'", EditText.class);
    target.etKhhPhone = Utils.findRequiredViewAsType(source, R.id.et_khh_phone, "field 'etKhhPhone'", EditText.class);
    target.etKhh = Utils.findRequiredViewAsType(source, R.id.et_khh, "field 'etKhh'", EditText.class);
    target.etKhhNumber = Utils.findRequiredViewAsType(source, R.id.et_khh_number, "field 'etKhhNumber'", EditText.class);
    target.tv_no_fapiao_tip = Utils.findRequiredViewAsType(source, R.id.tv_no_fapiao_tip, "field 'tv_no_fapiao_tip'", TextView.class);
    // The field keeps the layout's underscore name. It is a LinearLayout that is also clickable
    // and forwards to onClick like the other three.
    view = Utils.findRequiredView(source, R.id.ll_no_zhizhifapiao_tip, "field 'll_no_zhizhifapiao_tip' and method 'onClick'");
    target.ll_no_zhizhifapiao_tip = Utils.castView(view, R.id.ll_no_zhizhifapiao_tip, "field 'll_no_zhizhifapiao_tip'", LinearLayout.class);
    viewLlNoZhizhifapiaoTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fragment's fields are reset.
    FragmentReceipt target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding the old view tree. Any fragment
    // code that reads them after unbind will see null.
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
    target.llReceiptType = null;
    target.llReceiptTaiTou = null;
    target.viewLine1 = null;
    target.llReceiptHear = null;
    target.llReceiptContent = null;
    target.viewLine2 = null;
    target.llReceiptMoney = null;
    target.llPhone = null;
    target.etPhone = null;
    target.viewLine9 = null;
    target.llReceiptCompany = null;
    target.viewLine4 = null;
    target.llReceiptTextNum = null;
    target.viewLine5 = null;
    target.llReceiptEmail = null;
    target.viewLine6 = null;
    target.llReceiptRemark = null;
    target.llReceiptName = null;
    target.isOpen = null;
    target.open = null;
    target.llReceiptPhone = null;
    target.llReceiptAddress = null;
    target.viewLine7 = null;
    target.close = null;
    target.etKhhAddress = null;
    target.etKhhPhone = null;
    target.etKhh = null;
    target.etKhhNumber = null;
    target.tv_no_fapiao_tip = null;
    target.ll_no_zhizhifapiao_tip = null;

    // Listeners are removed too, because each one captures the fragment; otherwise the views would
    // keep it reachable. These four fields are relied on to be non-null here, which holds because
    // the constructor set all of them.
    viewRbAction.setOnClickListener(null);
    viewRbAction = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLlNoZhizhifapiaoTip.setOnClickListener(null);
    viewLlNoZhizhifapiaoTip = null;
  }
}
