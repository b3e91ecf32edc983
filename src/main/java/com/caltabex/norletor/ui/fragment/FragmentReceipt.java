/*
 * Edits the invoice settings of one order. The fragment receives an InvoiceVo and a source tag
 * through its bundle, fills the form from that object, and offers two tag groups: one for the
 * invoice type and one for the header type. Each tag click writes a code into invoiceVo and calls
 * controlUI, which sends each combination's rows to one of two view helpers. The OnlineOrder and
 * Meeting sources first fetch an invoice config, which decides whether a paper option exists and
 * what the content picker offers. On submit, check copies the form into invoiceVo and validates
 * it; if it passes, invoiceVo is handed on under RECEIPT_SETTING and the fragment finishes.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.InvoiceConfig;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AboutRequest;
import com.caltabex.norletor.common.request.CourseConfirmRequest;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.listeners.OnSelectWvTitle;
import com.caltabex.norletor.utils.HtmlUtils;
import com.caltabex.norletor.utils.TransInformation;
import com.caltabex.norletor.view.CustomServiceIconView;
import com.fast.frame.c.f;
import com.fast.library.d.b;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.i;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

@c(a = R.layout.fragment_receipt)
public class FragmentReceipt extends FragmentBind {

    /**
     * The object being edited, read from bundle key "Item". Prefill reads it, tag clicks and check
     * write into it, and submit hands it on. It must be set before onFirstUserVisible, which
     * dereferences it at once.
     */
    CourseConfirmRequest.InvoiceVo invoiceVo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tag_receipt_type)
    TagGroup tagReceiptType;
    @BindView(R.id.ll_no_zhizhifapiao_tip)
    LinearLayout ll_no_zhizhifapiao_tip;
    @BindView(R.id.tv_no_fapiao_tip)
    TextView tv_no_fapiao_tip;

    /**
     * Invoice-type labels in tag position order; receiptTypeMap turns a label into the code stored
     * in einvoiceType. setReceiptType rebuilds both from scratch, so a tag index is only
     * meaningful against the current build.
     */
    public ArrayList<String> receiptType = new ArrayList<>(3);
    public Map<String, String> receiptTypeMap = new HashMap<>(3);

    /**
     * Header-type labels in tag position order; receiptHearTypeMap maps them to INDIVIDUAL and
     * UNIT. Both are filled once in onFirstUserVisible.
     */
    public ArrayList<String> receiptHearType = new ArrayList<>(3);
    public Map<String, String> receiptHearTypeMap = new HashMap<>(3);
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.ll_receipt_type)
    LinearLayout llReceiptType;
    @BindView(R.id.view_line_9)
    View viewLine9;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.is_open)
    LinearLayout isOpen;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.view_line_6)
    View viewLine6;
    @BindView(R.id.tv_receipt_content)
    TextView tvReceiptContent;
    @BindView(R.id.tag_receipt_hear)
    TagGroup tagReceiptHear;
    @BindView(R.id.ll_receipt_taitou)
    LinearLayout llReceiptTaiTou;
    @BindView(R.id.ll_receipt_hear)
    LinearLayout llReceiptHear;
    @BindView(R.id.ll_receipt_content)
    LinearLayout llReceiptContent;
    @BindView(R.id.ll_receipt_money)
    LinearLayout llReceiptMoney;
    @BindView(R.id.ll_receipt_remark)
    LinearLayout llReceiptRemark;
    @BindView(R.id.ll_receipt_email)
    LinearLayout llReceiptEmail;
    @BindView(R.id.ll_receipt_text_num)
    LinearLayout llReceiptTextNum;
    @BindView(R.id.view_line_7)
    View viewLine7;
    @BindView(R.id.ll_receipt_address)
    LinearLayout llReceiptAddress;
    @BindView(R.id.ll_receipt_company)
    LinearLayout llReceiptCompany;
    @BindView(R.id.et_remaks)
    EditText etRemaks;
    @BindView(R.id.ll_receipt_name)
    LinearLayout llReceiptName;
    @BindView(R.id.ll_receipt_phone)
    LinearLayout llReceiptPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_tax_num)
    EditText etTaxNum;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_khh)
    EditText etKhh;
    @BindView(R.id.et_khh_number)
    EditText etKhhNumber;
    @BindView(R.id.et_khh_phone)
    EditText etKhhPhone;
    @BindView(R.id.et_khh_address)
    EditText etKhhAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_taitou)
    EditText etTaiTou;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.rb_action)
    RoundButton rbAction;
    /**
     * Bundle key "Source". OnlineOrder and Meeting choose the config category, and Meeting also
     * switches the tip text to mode 1.
     */
    private String sourceFrom;
    /**
     * Stays null until a config request succeeds. While it is null, setReceiptType offers no paper
     * type and setReceiptContent leaves the content row untouched.
     */
    private InvoiceConfig mInvoiceConfig;

    /**
     * Reads the edited object from key "Item" and the source tag from key "Source"; both are used
     * in onFirstUserVisible.
     */
    @Override
    protected void getBundleData(Bundle data) {
        super.getBundleData(data);
        invoiceVo = data.getParcelable("Item");
        sourceFrom = data.getString("Source");
    }

    /**
     * Runs in this order: prefill, input rules, tag setup, tips request, a first controlUI pass,
     * then the config fetch that builds the type tags.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.b(rbAction, true);
        // The action button is labelled 提交 (submit); its click goes to onClick, which runs check.
        d.a(rbAction, "提交");

        // The form starts from the values already held in invoiceVo, so reopening the screen shows
        // what was entered before.
        d.a(tvGoodsPrice, invoiceVo.payMoney);
        d.a(etCompany,invoiceVo.company);
        d.a(etTaxNum,invoiceVo.taxNum);
        d.a(etEmail, invoiceVo.receiveEmail);
        d.a(etRemaks, invoiceVo.remarks);
        d.a(etName, invoiceVo.receiveUser);
        d.a(etTel, invoiceVo.receiveTelphone);
        d.a(etAddress, invoiceVo.receiveAddress);
        d.a(etTaiTou, invoiceVo.hearTitle);

        // Tax-number keys are limited to ASCII digits and letters. getInputType returns
        // TYPE_CLASS_TEXT so that a text keyboard appears instead of the numeric pad a
        // DigitsKeyListener would otherwise request.
        etTaxNum.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }

            @Override
            protected char[] getAcceptedChars() {
                String data = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                return data.toCharArray();
            }
        });
        etTaxNum.addTextChangedListener(new TransInformation(etTaxNum));

        // Position 0 is 个人 (INDIVIDUAL) and position 1 is 单位 (UNIT); the click handler below
        // relies on this order.
        receiptHearType.add("个人");
        receiptHearType.add("单位");
        receiptHearTypeMap.put("个人", "INDIVIDUAL");
        receiptHearTypeMap.put("单位", "UNIT");
        tagReceiptHear.setTags(receiptHearType);

        // The clicked position is turned into a label, then into a code, and stored in
        // einvoiceType. For example, position 0 gives 无需发票 and so "NONE", after which controlUI
        // redraws the rows.
        tagReceiptType.setOnTagClickListener(new TagGroup.b() {
            @Override
            public void onTagClick(int position) {
                invoiceVo.einvoiceType = receiptTypeMap.get(receiptType.get(position));
                controlUI();
            }
        });

        tagReceiptHear.setOnTagClickListener(new TagGroup.b() {
            @Override
            public void onTagClick(int position) {
                invoiceVo.hearType = receiptHearTypeMap.get(receiptHearType.get(position));
                controlUI();
            }
        });
        for (int i = 0; i < receiptType.size(); i++) {
            String key = receiptType.get(i);
            String eInvioceType = receiptTypeMap.get(key);
            if (q.a((CharSequence) eInvioceType, invoiceVo.einvoiceType)) {
                tagReceiptType.b(i);
            }
        }

        // Passes to tagReceiptHear.b the index whose code equals the current hearType; for
        // example, hearType "UNIT" gives index 1.
        for (int i = 0; i < receiptHearType.size(); i++) {
            String key = receiptHearType.get(i);
            String hearType = receiptHearTypeMap.get(key);
            if (q.a((CharSequence) hearType, invoiceVo.hearType)) {
                tagReceiptHear.b(i);
            }
        }

        // Requests the text with key "TICKET" and passes the "content" value of the response to
        // HtmlUtils.ClickPLabel for tvTips. The last argument is 1 when the source is Meeting and
        // 0 otherwise. Errors raise no toast.
        Api.get().aboutUs(new AboutRequest(getHttpTaskKey(), "TICKET"), new f<String>() {
            @Override
            public void onSuccess(String info) {
                HtmlUtils.ClickPLabel(i.e(info, "content"), activity(), tvTips,
                        q.a((CharSequence) sourceFrom, (CharSequence) "Meeting") ? 1 : 0);
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
        // The rows follow the incoming invoiceVo at once, before any config arrives.
        controlUI();
        /**
         * 如果是课程   获取发票配置
         */

        if (q.a((CharSequence) sourceFrom, (CharSequence) "OnlineOrder")) {
            // setReceiptType and setReceiptContent run in onFinish, not in onSuccess. If the
            // request fails, the type tags are still built, but mInvoiceConfig stays null, so only
            // the two non-paper types appear.
            Api.get().getInvoiceConfig(getHttpTaskKey(), "课程", new f<InvoiceConfig>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                    setReceiptType();
                    setReceiptContent();
                }

                @Override
                public void onSuccess(InvoiceConfig bean) {
                    mInvoiceConfig = bean;
                }
            });
        } else if (q.a((CharSequence) sourceFrom, (CharSequence) "Meeting")) {
            // Same flow as the OnlineOrder branch, with the config category 会议.
            Api.get().getInvoiceConfig(getHttpTaskKey(), "会议", new f<InvoiceConfig>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                    setReceiptType();
                    setReceiptContent();
                }

                @Override
                public void onSuccess(InvoiceConfig bean) {
                    mInvoiceConfig = bean;
                }
            });
        } else {
            // Other sources never fetch a config, so they get only 无需发票 and 电子发票, and the content
            // row keeps its prefilled state.
            setReceiptType();
        }
    }

    /**
     * Replaces invoiceVo.content with the config default, then lets a click on the row pick from
     * getContents. The picked title goes to both the label and invoiceVo.content.
     */
    private void setReceiptContent() {
        if (mInvoiceConfig != null) {
            invoiceVo.content = mInvoiceConfig.getDefContent();
            tvReceiptContent.setText(mInvoiceConfig.getDefContent());
            llReceiptContent.setOnClickListener(view -> DialogHelper.showSelectWvTitleDialog(getChildFragmentManager(), mInvoiceConfig.getContents(), new OnSelectWvTitle() {
                @Override
                public void selectedTitle(String title, int position) {
                    tvReceiptContent.setText(title);
                    invoiceVo.content = title;
                }
            }));
        }
    }

    /**
     * Clearing first lets repeated calls rebuild the list without duplicates. The order is always
     * NONE first, then PAPER when allowed, then ELECTRONIC last. Paper needs three things: a
     * config, payMoney accepted by q.b, and m.a returning at least 0 for the amount (with the
     * money string resource removed) against getMinCost.
     */
    private void setReceiptType() {
        receiptType.clear();
        receiptTypeMap.clear();
        receiptType.add("无需发票");
        receiptTypeMap.put("无需发票", "NONE");//无需开票
        if (mInvoiceConfig != null && q.b(invoiceVo.payMoney)
                && m.a(invoiceVo.payMoney.replace(s.b(R.string.money), ""), mInvoiceConfig.getMinCost()) >= 0) {//支付金额不低于最低开票金额时才可开纸质发票
            receiptType.add("纸质发票");
            receiptTypeMap.put("纸质发票", "PAPER");//纸质开票
            d.a(new View[]{ll_no_zhizhifapiao_tip});
        } else {
            // The tip is made of two segments: grey lead text, and a second segment in the app
            // colour whose click opens a web page titled 联系客服 through RouterHelper.startWeb.
            com.fast.library.d.c no1 = new com.fast.library.d.c().a("需要纸质发票请 ")
                    .a(Integer.valueOf(s.c(R.color.c_838383)));
            com.fast.library.d.c no2 = new com.fast.library.d.c().a("联系客服").a(new b() {
                @Override
                public void onClick(com.fast.library.d.c v, int index) {
                    RouterHelper.startWeb(activity(),"联系客服","http://service-center.example/#/service");
                }
            }).a(Integer.valueOf(s.c(R.color.app)));


            com.fast.library.d.d.a(tv_no_fapiao_tip, no1, no2);
            d.b(new View[]{ll_no_zhizhifapiao_tip});
        }
        receiptType.add("电子发票");
        receiptTypeMap.put("电子发票", "ELECTRONIC");//电子开票
        tagReceiptType.setTags(receiptType);

        // Index 0 is always NONE, and index 1 is PAPER only when paper was added. ELECTRONIC uses
        // size minus 1, which is index 2 when the map has three entries and index 1 when it has
        // two.
        if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "NONE")) {
            tagReceiptType.b(0);
        } else if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "PAPER")) {
            tagReceiptType.b(1);
        } else if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC")) {
            tagReceiptType.b(receiptTypeMap.size() - 1);
        }
    }


    /**
     * The action button submits only when check passes. The tip row opens CustomServiceIconView.
     * The open and close items toggle the isOpen block.
     */
    @Override
    @OnClick({R.id.close, R.id.ll_no_zhizhifapiao_tip, R.id.open, R.id.rb_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_action:
                if (check()) {
                    // invoiceVo is handed on under key RECEIPT_SETTING only after validation
                    // passes; finish closes the screen.
                    com.fast.frame.a.b.a("RECEIPT_SETTING", invoiceVo);
                    finish();
                }
                break;
            case R.id.ll_no_zhizhifapiao_tip:
                CustomServiceIconView.jump(activity());
                break;
            case R.id.open:
                // isOpen and close always go to the same helper and open goes to the other, so the
                // two toggle items trade places each time.
                d.b(new View[]{isOpen});
                d.a(new View[]{open});
                d.b(new View[]{close});
                break;
            case R.id.close:
                d.a(new View[]{isOpen});
                d.b(new View[]{open});
                d.a(new View[]{close});
                break;
        }
    }


    /**
     * Every field is copied into invoiceVo before any rule runs, so the object keeps the user's
     * edits even when validation fails. Each branch checks its rules in order and stops at the
     * first failure with one toast; for example, a UNIT electronic invoice with an empty company
     * reports only the header prompt.
     */
    private boolean check() {
        invoiceVo.address = etKhhAddress.getText().toString();
        invoiceVo.addressTel = etKhhPhone.getText().toString();
        invoiceVo.bankAccount = etKhh.getText().toString();
        invoiceVo.bankNum = etKhhNumber.getText().toString();
        invoiceVo.company = etCompany.getText().toString();
        invoiceVo.taxNum = etTaxNum.getText().toString();
        invoiceVo.receiveEmail = etEmail.getText().toString();
        invoiceVo.receiveUser = etName.getText().toString();
        // Electronic invoices take the phone from etPhone; all other types take it from etTel.
        invoiceVo.receiveTelphone = (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC") ? etPhone : etTel).getText().toString();
        invoiceVo.receiveAddress = etAddress.getText().toString();
        invoiceVo.remarks = etRemaks.getText().toString();//备注
        invoiceVo.hearTitle = etTaiTou.getText().toString();//发票抬头 / 姓名

        boolean valid = true;
        // 1. 电子发票 2.纸质发票
        if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC")) {
            if (invoiceVo.hearType.equals("INDIVIDUAL")) {
                if (q.a((CharSequence) invoiceVo.receiveEmail)) {
                    shortToast("请填写收票人邮箱");
                    valid = false;
                } else if (!q.c(invoiceVo.receiveEmail)) {
                    shortToast("收票人邮箱格式不正确");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.hearTitle)) {
                    shortToast("请填写发票抬头/姓名");
                    valid = false;
                }
            } else if (invoiceVo.hearType.equals("UNIT")) {
                if (q.a((CharSequence) invoiceVo.company)) {
                    shortToast("请填写发票抬头");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.taxNum)) {
                    shortToast("请填写纳税识别号");
                    valid = false;
                } else if (!q.d(invoiceVo.taxNum)) {
                    shortToast("纳税识别号格式不正确");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.receiveEmail)) {
                    shortToast("请填写收票人邮箱");
                    valid = false;
                } else if (!q.c(invoiceVo.receiveEmail)) {
                    shortToast("收票人邮箱格式不正确");
                    valid = false;
                }
            }
            invoiceVo.addressTel = etKhhPhone.getText().toString();
            invoiceVo.bankAccount = etKhh.getText().toString();
        } else if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "PAPER")) {
            if (invoiceVo.hearType.equals("UNIT")) {
                if (q.a((CharSequence) invoiceVo.company)) {
                    shortToast("请填写发票抬头");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.taxNum)) {
                    shortToast("请填写纳税识别号");
                    valid = false;
                } else if (!q.d(invoiceVo.taxNum)) {
                    shortToast("纳税识别号格式不正确");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.receiveUser)) {
                    shortToast("请填写收票人姓名");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.receiveTelphone)) {
                    shortToast("请填写收票人电话");
                    valid = false;
                } else if (!q.e(invoiceVo.receiveTelphone)) {
                    shortToast("请检查收票人电话");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.receiveAddress)) {
                    shortToast("请填写收票人地址");
                    valid = false;
                }
            } else if (invoiceVo.hearType.equals("INDIVIDUAL")) {
                if (q.a((CharSequence) invoiceVo.receiveUser)) {
                    shortToast("请填写收票人姓名");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.receiveTelphone)) {
                    shortToast("请填写收票人电话");
                    valid = false;
                } else if (!q.e(invoiceVo.receiveTelphone)) {
                    shortToast("请检查收票人电话");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.receiveAddress)) {
                    shortToast("请填写收票人地址");
                    valid = false;
                } else if (q.a((CharSequence) invoiceVo.hearTitle)) {
                    shortToast("请填写发票抬头/姓名");
                    valid = false;
                }
            }
            invoiceVo.addressTel = etKhhPhone.getText().toString();
            invoiceVo.bankAccount = etKhh.getText().toString();
        } else {
            // With no invoice, the bank phone and bank account are stored as empty strings,
            // whatever was typed.
            invoiceVo.addressTel = "";
            invoiceVo.bankAccount = "";
        }
        return valid;
    }

    /**
     * For each type and header pair, one group of rows goes to d.b and the rest to d.a. NONE uses
     * only d.a, whatever the header. A pair that matches no branch, such as PAPER with an unset
     * header, leaves every view as it was.
     */
    private void controlUI() {
        if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "NONE")) {
            d.a(new View[]{viewLine9, llPhone, isOpen, open, close, viewLine1, viewLine2,
                    viewLine4, viewLine5, viewLine6, llReceiptTaiTou, llReceiptContent, llReceiptHear,
                    llReceiptMoney, llReceiptCompany, llReceiptTextNum, llReceiptRemark, llReceiptName, llReceiptPhone,
                    llReceiptAddress, llReceiptEmail, viewLine7});

        } else if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "PAPER") && q.a((CharSequence) invoiceVo.hearType, (CharSequence) "INDIVIDUAL")) {
            //个人
            d.b(viewLine9, viewLine1, viewLine5, viewLine6, llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptTaiTou, llReceiptRemark, llReceiptName,
                    llReceiptPhone, llReceiptAddress);
            d.a(new View[]{llReceiptCompany, isOpen, viewLine2, llPhone, llReceiptTextNum, open, close, llReceiptEmail, viewLine4, viewLine7});

        } else if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "PAPER") && q.a((CharSequence) invoiceVo.hearType, (CharSequence) "UNIT")) {
            //单位
            d.b(viewLine9, viewLine1, viewLine2, viewLine5, viewLine6, llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptCompany,
                    llReceiptTextNum, llReceiptRemark, llReceiptName, llReceiptPhone, llReceiptAddress, viewLine7);
            d.a(new View[]{llReceiptEmail, llPhone, viewLine4, llReceiptTaiTou});

            // For UNIT paper invoices, open gets the negation of what d.b reports for isOpen, so
            // the toggle item agrees with the block's current state.
            d.a(open, !d.b(isOpen));
        } else if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC") && q.a((CharSequence) invoiceVo.hearType, (CharSequence) "INDIVIDUAL")) {
            //个人
            d.b(viewLine1, llReceiptContent, llPhone, llReceiptHear, llReceiptMoney, llReceiptTaiTou, llReceiptEmail, open, close , viewLine4);
            d.a(new View[]{viewLine7, llReceiptRemark, close, open, viewLine9, isOpen, llReceiptCompany, viewLine2,
                    llReceiptTextNum, llReceiptName, llReceiptPhone, llReceiptAddress, viewLine5, viewLine6});
        } else if (q.a((CharSequence) invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC") && q.a((CharSequence) invoiceVo.hearType, (CharSequence) "UNIT")) {
            //单位
            d.b(viewLine1, viewLine2, viewLine4, llPhone, llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptCompany,
                    llReceiptTextNum, llReceiptEmail, viewLine7);
            d.a(new View[]{viewLine9, llReceiptRemark, llReceiptName, llReceiptPhone, llReceiptAddress, viewLine5, viewLine6, llReceiptTaiTou});

            // Same toggle sync as in the paper UNIT branch, applied after this pair's row groups
            // are set.
            d.a(open, !d.b(isOpen));
        }
    }

    /**
     * The title bar reads 开票设置 (invoice settings), with a back button enabled by the two overrides
     * below.
     */
    @Override
    public String bindTitleBarText() {
        return "开票设置";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
