/*
 * Lets the user edit the invoice settings of a course order, held in the InvoiceVo passed in the
 * arguments, and hands that object back once the entered data passes validation. getBundleData
 * reads the InvoiceVo. onFirstUserVisible fills the form from it, wires two tag groups whose
 * clicks write an invoice-type code and a header-type code into it, and starts two requests. When
 * the invoice-config request ends, setReceiptType builds the list of offered invoice types and
 * setReceiptContent sets the content row. controlUI re-lays out the form after each choice, and
 * submitting runs check, which copies every field back into invoiceVo before validating it.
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
import com.caltabex.norletor.common.request.CourseCarConfirmRequest;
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

@c(a = R.layout.fragment_course_car_receipt)
public class FragmentCourseCarReceipt extends FragmentBind {
    @BindView(R.id.tag_receipt_type)
    TagGroup tagReceiptType;
    @BindView(R.id.tag_receipt_hear)
    TagGroup tagReceiptHear;
    @BindView(R.id.et_tax_num)
    EditText etTaxNum;
    @BindView(R.id.tv_receipt_content)
    TextView tvReceiptContent;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.et_khh)
    EditText etKhh;
    @BindView(R.id.et_khh_phone)
    EditText etKhhPhone;
    @BindView(R.id.et_khh_address)
    EditText etKhhAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_khh_number)
    EditText etKhhNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remaks)
    EditText etRemaks;
    @BindView(R.id.rb_action)
    RoundButton rbAction;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.view_line_6)
    View viewLine6;
    @BindView(R.id.view_line_7)
    View viewLine7;
    @BindView(R.id.view_line_9)
    View viewLine9;
    @BindView(R.id.view_line_1)
    View viewLine1;


    @BindView(R.id.ll_receipt_taitou)
    LinearLayout llReceiptTaiTou;
    @BindView(R.id.ll_receipt_phone)
    LinearLayout llReceiptPhone;
    @BindView(R.id.ll_receipt_email)
    LinearLayout llReceiptEmail;
    @BindView(R.id.ll_receipt_name)
    LinearLayout llReceiptName;
    @BindView(R.id.ll_receipt_address)
    LinearLayout llReceiptAddress;
    @BindView(R.id.ll_receipt_remark)
    LinearLayout llReceiptRemark;


    @BindView(R.id.ll_receipt_money)
    LinearLayout llReceiptMoney;
    @BindView(R.id.ll_receipt_company)
    LinearLayout llReceiptCompany;
    @BindView(R.id.ll_receipt_text_num)
    LinearLayout llReceiptTextNum;
    @BindView(R.id.ll_receipt_type)
    LinearLayout llReceiptType;
    @BindView(R.id.ll_receipt_hear)
    LinearLayout llReceiptHear;
    @BindView(R.id.ll_receipt_content)
    LinearLayout llReceiptContent;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.is_open)
    LinearLayout isOpen;

    @BindView(R.id.et_taitou)
    EditText etTaiTou;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.ll_no_zhizhifapiao_tip)
    LinearLayout ll_no_zhizhifapiao_tip;
    @BindView(R.id.tv_no_fapiao_tip)
    TextView tv_no_fapiao_tip;
    //收票类型
    public ArrayList<String> receiptType = new ArrayList<>(3);
    /**
     * Maps each label in receiptType to the code stored in invoiceVo.einvoiceType. The list fixes
     * the tag order, so a tag click at position i is resolved as
     * receiptTypeMap.get(receiptType.get(i)).
     */
    public Map<String, String> receiptTypeMap = new HashMap<>(3);
    //抬头类型
    public ArrayList<String> receiptHearType = new ArrayList<>(3);
    /**
     * Filled once in onFirstUserVisible: 个人 maps to INDIVIDUAL and 单位 to UNIT, stored in
     * invoiceVo.hearType.
     */
    public Map<String, String> receiptHearTypeMap = new HashMap<>(3);

    /**
     * The object being edited. Every later method dereferences it, so the arguments must carry it
     * under the key Item.
     */
    private CourseCarConfirmRequest.InvoiceVo invoiceVo;

    /**
     * Stays null until getInvoiceConfig succeeds. While it is null, only 无需发票 and 电子发票 are offered
     * and the content row is left as it was.
     */
    private InvoiceConfig mInvoiceConfig;

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        // getParcelable returns null when the key is absent, and onFirstUserVisible would then
        // fail at its first use of invoiceVo.
        invoiceVo = arguments.getParcelable("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        d.b(rbAction, true);
        d.a(rbAction, "提交");
        d.a(tvGoodsPrice, invoiceVo.payMoney);
        //数据恢复
        d.a(etCompany, invoiceVo.company);
        d.a(etTaxNum, invoiceVo.taxNum);
        d.a(etEmail, invoiceVo.receiveEmail);
        d.a(etRemaks, invoiceVo.remarks);
        d.a(etName, invoiceVo.receiveUser);
        d.a(etTel, invoiceVo.receiveTelphone);
        d.a(etAddress, invoiceVo.receiveAddress);
        // Only these fields come back from invoiceVo. The bank fields and etPhone start empty
        // here, even though check stores their values.
        d.a(etTaiTou, invoiceVo.hearTitle);


        //限制
        etTaxNum.setKeyListener(
                new DigitsKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        // Letters of both cases and digits are the only characters this key
                        // listener lets through, so any other typed character is dropped.
                        char[] data = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
                        return data;
                    }

                    // The text input class is reported so that the letters accepted by
                    // getAcceptedChars can be typed.
                    @Override
                    public int getInputType() {
                        return InputType.TYPE_CLASS_TEXT;
                    }
                });
        etTaxNum.addTextChangedListener(new TransInformation(etTaxNum));
        // 发票设置处理

        receiptHearType.add("个人");
        receiptHearType.add("单位");
        // The labels are added to the list in tag order before being mapped, so tag 0 stands for
        // INDIVIDUAL and tag 1 for UNIT.
        receiptHearTypeMap.put("个人", "INDIVIDUAL");
        receiptHearTypeMap.put("单位", "UNIT");
        tagReceiptHear.setTags(receiptHearType);
        tagReceiptType.setOnTagClickListener(new TagGroup.b() {
            @Override
            public void onTagClick(int position) {
                // The tag position indexes the label list and the map turns that label into the
                // stored code; for example, position 0 gives 无需发票 and then NONE. controlUI then
                // re-lays out the form for that type.
                invoiceVo.einvoiceType = receiptTypeMap.get(receiptType.get(position));
                controlUI();
            }
        });
        tagReceiptHear.setOnTagClickListener(new TagGroup.b() {
            @Override
            public void onTagClick(int position) {
                // For example, position 1 gives 单位 and stores UNIT, after which the layout
                // switches to the unit-header rows.
                invoiceVo.hearType = receiptHearTypeMap.get(receiptHearType.get(position));
                controlUI();
            }
        });

        for (int i = 0; i < receiptType.size(); i++) {
            String key = receiptType.get(i);
            String value = receiptTypeMap.get(key);
            if (q.a(value, invoiceVo.einvoiceType)) {
                tagReceiptType.b(i);
            }
        }
        // Finds the index of the label whose code equals the restored hearType and passes it to
        // tagReceiptHear.b. When hearType matches neither code, no call is made.
        for (int i = 0; i < receiptHearType.size(); i++) {
            String key = receiptHearType.get(i);
            String value = receiptHearTypeMap.get(key);
            if (q.a(value, invoiceVo.hearType)) {
                tagReceiptHear.b(i);
            }
        }
        // Runs independently of the config request; the content field of the TICKET result is
        // rendered into tvTips whenever the response arrives.
        Api.get().aboutUs(new AboutRequest(getHttpTaskKey(), "TICKET"), new f<String>() {
            @Override
            public void onSuccess(String result) {
                String content = i.e(result, "content");
                HtmlUtils.ClickPLabel(content, activity(), tvTips, 0);
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });

        // Lays the form out from the restored codes right away, before the config request has
        // ended.
        controlUI();



        // onFinish, not onSuccess, rebuilds the type list and the content row, so both run even
        // when the request fails and mInvoiceConfig is still null.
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
            public void onSuccess(InvoiceConfig invoiceConfig) {
                mInvoiceConfig = invoiceConfig;
            }
        });

    }

    /**
     * Clears and rebuilds both type collections, so repeated calls leave no duplicate labels. 无需发票
     * is always first and 电子发票 always last, with 纸质发票 between them only when the paid amount
     * clears the configured minimum.
     */
    private void setReceiptType() {
        receiptType.clear();
        receiptTypeMap.clear();
        receiptType.add("无需发票");
        receiptTypeMap.put("无需发票", "NONE");
        // The text s.b gives for R.string.money is stripped from payMoney, and the rest is passed
        // with getMinCost to m.a. Paper is offered only when a config is present and that result
        // is positive.
        if (mInvoiceConfig != null && q.b(invoiceVo.payMoney)
                && m.a(invoiceVo.payMoney.replace(s.b(R.string.money), ""), mInvoiceConfig.getMinCost()) > 0) {
            receiptType.add("纸质发票");
            receiptTypeMap.put("纸质发票", "PAPER");
            d.a(ll_no_zhizhifapiao_tip);
        } else {
            // With no paper option, the tip is built from a lead-in in color c_838383 followed by
            // a clickable 联系客服 span in color app that opens the support page in a web view.
            com.fast.library.d.c tipText = new com.fast.library.d.c()
                    .a("需要纸质发票请 ")
                    .a(Integer.valueOf(s.c(R.color.c_838383)));
            com.fast.library.d.c serviceText = new com.fast.library.d.c()
                    .a("联系客服")
                    .a(new b() {
                        @Override
                        public void onClick(com.fast.library.d.c span, int flag) {
                            RouterHelper.startWeb(activity(), "联系客服", "http://support.example/#/service");
                        }
                    })
                    .a(Integer.valueOf(s.c(R.color.app)));
            com.fast.library.d.d.a(tv_no_fapiao_tip, tipText, serviceText);
            d.b(ll_no_zhizhifapiao_tip);
        }
        receiptType.add("电子发票");
        receiptTypeMap.put("电子发票", "ELECTRONIC");
        tagReceiptType.setTags(receiptType);
        //恢复选中的发票类型
        if (q.a(invoiceVo.einvoiceType, "NONE")) {
            tagReceiptType.b(0);
        } else if (q.a(invoiceVo.einvoiceType, "PAPER")) {
            tagReceiptType.b(1);
        } else if (q.a(invoiceVo.einvoiceType, "ELECTRONIC")) {
            tagReceiptType.b(receiptTypeMap.size() - 1);
        }

    }

    /**
     * Each run overwrites invoiceVo.content with the configured default, so content restored from
     * the arguments does not survive. Without a config nothing changes and the row gets no click
     * handler.
     */
    private void setReceiptContent() {
        if (mInvoiceConfig != null) {
            invoiceVo.content = mInvoiceConfig.getDefContent();
            tvReceiptContent.setText(mInvoiceConfig.getDefContent());
            llReceiptContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picked title replaces both the shown text and invoiceVo.content; the arg
                    // index is not used.
                    DialogHelper.showSelectWvTitleDialog(getChildFragmentManager(), mInvoiceConfig.getContents(), new OnSelectWvTitle() {
                        @Override
                        public void selectedTitle(String title, int arg) {
                            tvReceiptContent.setText(title);
                            invoiceVo.content = title;
                        }
                    });
                }
            });
        }
    }

    @Override
    @OnClick({R.id.close, R.id.open, R.id.rb_action, R.id.ll_no_zhizhifapiao_tip})
    public void onClick(View v) {
        // open and close switch the extra section isOpen and the two toggle labels. Submitting
        // leaves the screen only after check passes; otherwise the form stays open with the toast
        // that check showed.
        switch (v.getId()) {
            case R.id.open:
                d.b(isOpen);
                d.a(open);
                d.b(close);
                break;
            case R.id.rb_action:
                if (check()) {
                    com.fast.frame.a.b.a("RECEIPT_SETTING", invoiceVo);
                    finish();
                }
                // falls through: the extra fields are collapsed as with close
            case R.id.close:
                d.a(isOpen);
                d.b(open);
                d.a(close);
                break;
            case R.id.ll_no_zhizhifapiao_tip:{
                CustomServiceIconView.jump(activity());
            }
            break;
        }

    }

    /**
     * Copies every field into invoiceVo before validating, so invoiceVo changes even when this
     * returns false. Each branch is an else-if chain, so only the first failing rule shows a
     * toast. For example, an electronic individual invoice with an email that passes q.c but an
     * empty title yields only 请填写发票抬头/姓名 and returns false.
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
        // hearType must be non-null in the branches below, because equals is called on it
        // directly.
        invoiceVo.receiveTelphone = q.a(invoiceVo.einvoiceType, "ELECTRONIC") ? etPhone.getText().toString() : etTel.getText().toString();
        invoiceVo.receiveAddress = etAddress.getText().toString();
        invoiceVo.remarks = etRemaks.getText().toString();
        invoiceVo.hearTitle = etTaiTou.getText().toString();
        boolean flag = true;

        if (q.a(invoiceVo.einvoiceType, "ELECTRONIC")) {
            if (invoiceVo.hearType.equals("INDIVIDUAL")) {
                if (q.a(invoiceVo.receiveEmail)) {
                    shortToast("请填写收票人邮箱");
                    flag = false;
                } else if (!q.c(invoiceVo.receiveEmail)) {
                    shortToast("收票人邮箱格式不正确");
                    flag = false;
                } else if (q.a(invoiceVo.hearTitle)) {
                    shortToast("请填写发票抬头/姓名");
                    flag = false;
                }
            } else if (invoiceVo.hearType.equals("UNIT")) {
                if (q.a(invoiceVo.company)) {
                    shortToast("请填写发票抬头");
                    flag = false;
                } else if (q.a(invoiceVo.taxNum)) {
                    shortToast("请填写纳税识别号");
                    flag = false;
                } else if (!q.d(invoiceVo.taxNum)) {
                    shortToast("纳税识别号格式不正确");
                    flag = false;
                } else if (q.a(invoiceVo.receiveEmail)) {
                    shortToast("请填写收票人邮箱");
                    flag = false;
                } else if (!q.c(invoiceVo.receiveEmail)) {
                    shortToast("收票人邮箱格式不正确");
                    flag = false;
                }
            }
            invoiceVo.bankAccount = etKhh.getText().toString();
        } else if (q.a(invoiceVo.einvoiceType, "PAPER")) {
            // For PAPER the phone being checked is the one read from etTel, because
            // receiveTelphone comes from etPhone only for ELECTRONIC.
            if (invoiceVo.hearType.equals("UNIT")) {
                if (q.a(invoiceVo.company)) {
                    shortToast("请填写发票抬头");
                    flag = false;
                } else if (q.a(invoiceVo.taxNum)) {
                    shortToast("请填写纳税识别号");
                    flag = false;
                } else if (!q.d(invoiceVo.taxNum)) {
                    shortToast("纳税识别号格式不正确");
                    flag = false;
                } else if (q.a(invoiceVo.receiveUser)) {
                    shortToast("请填写收票人姓名");
                    flag = false;
                } else if (q.a(invoiceVo.receiveTelphone)) {
                    shortToast("请填写收票人电话");
                    flag = false;
                } else if (!q.e(invoiceVo.receiveTelphone)) {
                    shortToast("请检查收票人电话");
                    flag = false;
                } else if (q.a(invoiceVo.receiveAddress)) {
                    shortToast("请填写收票人地址");
                    flag = false;
                }
            } else if (invoiceVo.hearType.equals("INDIVIDUAL")) {
                if (q.a(invoiceVo.receiveUser)) {
                    shortToast("请填写收票人姓名");
                    flag = false;
                } else if (q.a(invoiceVo.receiveTelphone)) {
                    shortToast("请填写收票人电话");
                    flag = false;
                } else if (!q.e(invoiceVo.receiveTelphone)) {
                    shortToast("请检查收票人电话");
                    flag = false;
                } else if (q.a(invoiceVo.receiveAddress)) {
                    shortToast("请填写收票人地址");
                    flag = false;
                } else if (q.a(invoiceVo.hearTitle)) {
                    shortToast("请填写发票抬头/姓名");
                    flag = false;
                }
            }
            invoiceVo.addressTel = etKhhPhone.getText().toString();
            invoiceVo.bankAccount = etKhh.getText().toString();
        } else {
            // For NONE, or for any type that is not set, the bank phone and account are blanked,
            // while the other copied fields keep whatever was typed.
            invoiceVo.addressTel = "";
            invoiceVo.bankAccount = "";
        }

        return flag;
    }

    /**
     * Picks one layout for each of the five known pairs of einvoiceType and hearType, passing one
     * group of views to d.b and the rest to d.a. A paper or electronic type whose hearType is null
     * or unknown matches no branch and leaves the views as they were.
     */
    private void controlUI() {
        // NONE ignores hearType and sends every row, divider and toggle to a single d.a call.
        if (q.a(invoiceVo.einvoiceType, "NONE")) {
            d.a(viewLine9, viewLine1, viewLine2, viewLine4, viewLine5, viewLine6, llReceiptTaiTou
                    , llReceiptContent, llReceiptHear, llReceiptMoney
                    , llReceiptCompany, llReceiptTextNum, llReceiptRemark
                    , open, close, isOpen
                    , llPhone, llReceiptName, llReceiptPhone, llReceiptAddress, llReceiptEmail
                    , viewLine7);
        } else if (q.a(invoiceVo.einvoiceType, "PAPER") && q.a(invoiceVo.hearType, "INDIVIDUAL")) {
            d.b(viewLine9, viewLine1, viewLine5, viewLine6
                    , llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptTaiTou
                    , llReceiptRemark, llReceiptName, llReceiptPhone, llReceiptAddress
            );
            d.a(llReceiptCompany, viewLine2, llReceiptTextNum, open, llPhone, close, llReceiptEmail, viewLine4, viewLine7);
        } else if (q.a(invoiceVo.einvoiceType, "PAPER") && q.a(invoiceVo.hearType, "UNIT")) {
            d.a(open, !d.b(isOpen));
            d.b(viewLine9, viewLine1, open, close, viewLine2, viewLine5, viewLine6
                    , llReceiptContent, llReceiptHear, llReceiptMoney
                    , llReceiptCompany, llReceiptTextNum
                    , llReceiptRemark
                    , llReceiptName, llReceiptPhone, llReceiptAddress);
            d.a(llReceiptEmail, viewLine4, llReceiptTaiTou, llPhone, viewLine7);
        } else if (q.a(invoiceVo.einvoiceType, "ELECTRONIC") && q.a(invoiceVo.hearType, "INDIVIDUAL")) {
            d.b(viewLine1, llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptEmail, viewLine4, llReceiptTaiTou);
            d.a(viewLine7, isOpen, viewLine9, llReceiptCompany, llPhone, llReceiptRemark
                    , open, close, viewLine2, llReceiptTextNum, llReceiptName, llReceiptPhone, llReceiptAddress, viewLine5
                    , viewLine6);
        } else if (q.a(invoiceVo.einvoiceType, "ELECTRONIC") && q.a(invoiceVo.hearType, "UNIT")) {
            d.b(viewLine1, viewLine2, viewLine4
                    , llReceiptContent, llReceiptHear, llPhone, llReceiptMoney, llReceiptCompany, llReceiptTextNum, llReceiptEmail, open, close);
            d.a(open, !d.b(isOpen));

            d.a(viewLine9, llReceiptName, llReceiptPhone, llReceiptRemark, llReceiptAddress, viewLine5, viewLine6, llReceiptTaiTou, viewLine7);
        }

    }


    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    /**
     * Supplies the title text 开票设置 to the base class's title bar, which the two methods above turn
     * on together with its back button.
     */
    @Override
    public String bindTitleBarText() {
        return "开票设置";
    }

}
