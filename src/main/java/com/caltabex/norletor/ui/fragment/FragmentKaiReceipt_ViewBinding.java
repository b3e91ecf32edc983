/*
 * Fills the view fields of a FragmentKaiReceipt from its inflated layout and wires two of those
 * views to the fragment's onClick. The constructor resolves every required id in source, and a
 * missing or wrongly typed view makes the lookup throw with the quoted field description. unbind()
 * must mirror the constructor: it clears each field and listener the constructor set, and only the
 * first call is allowed. A field added to the fragment and bound here therefore also needs a
 * matching null assignment in unbind(), or the fragment keeps that view after unbinding.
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

public class FragmentKaiReceipt_ViewBinding implements Unbinder {
    private FragmentKaiReceipt target;

    /**
     * These two views get click listeners, so their View references are kept to remove those
     * listeners in unbind().
     */
    private View rbActionView;
    private View llNoZhizhifapiaoTipView;

    public FragmentKaiReceipt_ViewBinding(final FragmentKaiReceipt target, View source) {
        this.target = target;

        // Each findRequiredViewAsType looks up the id in source and casts it to the given class;
        // the string names the field in the error thrown when that fails.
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
        // rb_action is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and kept uncast for listener removal.
        View view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
        target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
        rbActionView = view;
        // The debounced listener passes the clicked view to target.onClick, which is shared with
        // ll_no_zhizhifapiao_tip and so must branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvReceiptContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_content, "field 'tvReceiptContent'", TextView.class);
        target.llReceiptType = Utils.findRequiredViewAsType(source, R.id.ll_receipt_type, "field 'llReceiptType'", LinearLayout.class);
        target.llReceiptTaiTou = Utils.findRequiredViewAsType(source, R.id.ll_receipt_taitou, "field 'llReceiptTaiTou'", LinearLayout.class);
        // The viewLine fields are declared as plain View, so they need no cast and use
        // findRequiredView directly.
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
        target.llReceiptHear = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hear, "field 'llReceiptHear'", LinearLayout.class);
        target.llReceiptContent = Utils.findRequiredViewAsType(source, R.id.ll_receipt_content, "field 'llReceiptContent'", LinearLayout.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
        target.llReceiptMoney = Utils.findRequiredViewAsType(source, R.id.ll_receipt_money, "field 'llReceiptMoney'", LinearLayout.class);
        target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
        target.viewLine9 = Utils.findRequiredView(source, R.id.view_line_9, "field 'viewLine9'");
        target.viewLine99 = Utils.findRequiredView(source, R.id.view_line_99, "field 'viewLine99'");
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
        target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditText.class);
        target.llReceiptKhhAddress = Utils.findRequiredViewAsType(source, R.id.ll_receipt_khh_address, "field 'llReceiptKhhAddress'", LinearLayout.class);
        target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
        target.etKhhAddress = Utils.findRequiredViewAsType(source, R.id.et_khh_address, "field 'etKhhAddress'", EditText.class);
        // The snake_case field names are used as they stand in the fragment; the description
        // strings must match them for error messages to point at the right field.
        target.tv_no_fapiao_tip = Utils.findRequiredViewAsType(source, R.id.tv_no_fapiao_tip, "field 'tv_no_fapiao_tip'", TextView.class);
        // The local view variable is reused for the second click target; rbActionView already
        // holds the first, so nothing is lost.
        view = Utils.findRequiredView(source, R.id.ll_no_zhizhifapiao_tip, "field 'll_no_zhizhifapiao_tip' and method 'onClick'");
        target.ll_no_zhizhifapiao_tip = Utils.castView(view, R.id.ll_no_zhizhifapiao_tip, "field 'll_no_zhizhifapiao_tip'", LinearLayout.class);
        llNoZhizhifapiaoTipView = view;
        // Same forwarding as rb_action: a click here reaches the same onClick with this view as
        // its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentKaiReceipt target = this.target;
        // A null target means unbind() already ran, and repeating it is rejected rather than
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is released before its fields are cleared, using the local copy, so a failure
        // partway through still leaves the binding marked as cleared.
        this.target = null;

        // Clears every field the constructor assigned, in the same order, so the fragment holds no
        // views after unbinding.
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
        target.viewLine3 = null;
        target.viewLine9 = null;
        target.viewLine99 = null;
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
        target.tv_no_fapiao_tip = null;
        target.ll_no_zhizhifapiao_tip = null;

        // Listener views are cleared last; they are not fragment fields and live only in this
        // binding.
        rbActionView.setOnClickListener(null);
        rbActionView = null;
        llNoZhizhifapiaoTipView.setOnClickListener(null);
        llNoZhizhifapiaoTipView = null;
    }
}
