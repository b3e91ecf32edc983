/*
 * Builds the invoice request form for a paid order. getBundleData creates the KaiReceiptRequest
 * from the fragment arguments, and every later step reads or writes its invoiceVo as the single
 * form state. onFirstUserVisible fills the fields from that state, registers the tag listeners and
 * fetches the tips HTML. For "Course" and "Meeting" sources it also fetches the invoice config,
 * and each fetch ends in setReceiptType and setReceiptContent. Tag clicks update einvoiceType or
 * hearType and call controlUI to rearrange the rows. Submitting runs check(), which copies the
 * EditText values into invoiceVo and validates them, before customerInvoice is sent.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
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
import com.caltabex.norletor.common.request.KaiReceiptRequest;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.ui.listeners.OnSelectWvTitle;
import com.caltabex.norletor.utils.HtmlUtils;
import com.caltabex.norletor.view.CustomServiceIconView;
import com.fast.frame.c.f;
import com.fast.library.d.b;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.i;
import com.fast.library.utils.j;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

/**开具发票*/
@c(a = R.layout.fragment_receipt_kai)
public class FragmentKaiReceipt extends FragmentBind {
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.ll_receipt_type)
    LinearLayout llReceiptType; //发票类型
    @BindView(R.id.tag_receipt_type)
    TagGroup tagReceiptType;
    @BindView(R.id.ll_receipt_hear)
    LinearLayout llReceiptHear;
    @BindView(R.id.ll_receipt_taitou)
    LinearLayout llReceiptTaiTou;
    @BindView(R.id.ll_receipt_money)
    LinearLayout llReceiptMoney;
    @BindView(R.id.tag_receipt_hear)
    TagGroup tagReceiptHear;
    @BindView(R.id.ll_receipt_company)
    LinearLayout llReceiptCompany;
    @BindView(R.id.ll_receipt_text_num)
    LinearLayout llReceiptTextNum;
    @BindView(R.id.ll_receipt_remark)
    LinearLayout llReceiptRemark;
    @BindView(R.id.ll_receipt_name)
    LinearLayout llReceiptName;
    @BindView(R.id.ll_receipt_phone)
    LinearLayout llReceiptPhone;
    @BindView(R.id.ll_receipt_address)
    LinearLayout llReceiptAddress;
    @BindView(R.id.ll_receipt_email)
    LinearLayout llReceiptEmail;
    @BindView(R.id.ll_receipt_address_phone)
    LinearLayout llReceiptAddressPhone;
    @BindView(R.id.ll_receipt_khh_address)
    LinearLayout llReceiptKhhAddress;
    @BindView(R.id.rb_action)
    RoundButton rbAction;

    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.view_line_6)
    View viewLine6;
    @BindView(R.id.view_line_7)
    View viewLine7;
    @BindView(R.id.view_line_8)
    View viewLine8;
    @BindView(R.id.view_line_9)
    View viewLine9;
    @BindView(R.id.view_line_99)
    View viewLine99;

    //发票类型
    public ArrayList<String> receiptType = new ArrayList<>(3);
    /**
     * receiptType holds the type tag labels in display order, and receiptTypeMap maps each label
     * to its API code. Both are rebuilt only in setReceiptType, so a tag index from the click
     * listener maps through them to "PAPER" or "ELECTRONIC".
     */
    public Map<String, String> receiptTypeMap = new HashMap<>(3);
    //发票抬头
    public ArrayList<String> receiptHearType = new ArrayList<>(3);
    /**
     * Header tags "个人"/"单位" map to "INDIVIDUAL"/"UNIT"; these codes are what controlUI and check()
     * compare hearType against.
     */
    public Map<String, String> receiptHearTypeMap = new HashMap<>(3);

    @BindView(R.id.et_company)
    EditText etCompany; //单位名称
    @BindView(R.id.et_tax_num)
    EditText etTaxNum; //纳税识别号
    @BindView(R.id.et_email)
    EditText etEmail; //收票人邮箱
    @BindView(R.id.et_remaks)
    EditText etRemaks; //备注
    @BindView(R.id.et_name)
    EditText etName; //收票人姓名
    @BindView(R.id.et_tel)
    EditText etTel; //收票人电话
    @BindView(R.id.et_address)
    EditText etAddress; //收票人地址

    @BindView(R.id.et_taitou)
    EditText etTaiTou; //发票抬头/姓名

    @BindView(R.id.et_address_phone)
    EditText etAddressPhone; //地址、电话
    @BindView(R.id.et_khh_address)
    EditText etKhhAddress; //开户行及账号

    @BindView(R.id.ll_receipt_content)
    LinearLayout llReceiptContent; //发票内容
    @BindView(R.id.tv_receipt_content)
    TextView tvReceiptContent; //发票内容

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.ll_no_zhizhifapiao_tip)
    LinearLayout ll_no_zhizhifapiao_tip; //不支持纸质发票提示
    @BindView(R.id.tv_no_fapiao_tip)
    TextView tv_no_fapiao_tip; //不支持纸质发票提示

    /**
     * Only the exact values "Course" and "Meeting" trigger an invoice-config fetch; any other
     * value, including null, skips it.
     */
    private String sourceFrom; //Meeting 会议  Course 课程
    private String orderMoney;
    private String orderId;

    /**
     * Created in getBundleData and never replaced. Its invoiceVo carries the chosen type, the
     * header type and every field value from display until submission.
     */
    private KaiReceiptRequest reqeust; //请求request
    /**
     * Stays null until a config request succeeds. While null, setReceiptType offers only the
     * electronic type and setReceiptContent leaves the content row without a click listener.
     */
    private InvoiceConfig mInvoiceConfig; //发票配置信息

    /**
     * Must run before onFirstUserVisible, which dereferences reqeust.invoiceVo straight away.
     */
    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        sourceFrom = bundle.getString("Source");
        orderId = bundle.getString("orderid");
        orderMoney = bundle.getString("money");
        // The order amount is passed to the request as the raw "money" string, and the same string
        // is shown in tvGoodsPrice and compared in setReceiptType.
        reqeust = new KaiReceiptRequest(getHttpTaskKey(), orderId, sourceFrom, orderMoney);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.b(rbAction, true);
        d.a(rbAction, "提交");
        // orderMoney is appended after the R.string.money text. setReceiptType later removes that
        // same text before comparing amounts.
        d.a(tvGoodsPrice, s.b(R.string.money) + orderMoney);

        // Seeds the inputs from whatever invoiceVo already holds; check() writes them back at
        // submit time.
        d.a(etCompany, reqeust.invoiceVo.company); //单位名称
        d.a(etTaxNum, reqeust.invoiceVo.taxNum); //纳税识别号
        d.a(etEmail, reqeust.invoiceVo.receiveEmail); //收票人邮箱
        d.a(etRemaks, reqeust.invoiceVo.remarks); //备注
        d.a(etName, reqeust.invoiceVo.receiveUser); //收票人姓名
        d.a(etTel, reqeust.invoiceVo.receiveTelphone); //收票人电话
        d.a(etAddress, reqeust.invoiceVo.receiveAddress); //收票人地址
        d.a(etTaiTou, reqeust.invoiceVo.hearTitle); //发票抬头/姓名


        //发票抬头
        receiptHearType.add("个人");
        receiptHearType.add("单位");
        // The header tags are added here, so repeated calls would append the two labels again;
        // this method runs on the first visible pass.
        receiptHearTypeMap.put("个人", "INDIVIDUAL");
        receiptHearTypeMap.put("单位", "UNIT");
        tagReceiptHear.setTags(receiptHearType);

        // The position is turned into an API code through the label list and map, so it depends on
        // receiptType matching the tags set in setReceiptType.
        tagReceiptType.setOnTagClickListener(new TagGroup.b() {
            @Override
            public void onTagClick(int position) {
                reqeust.invoiceVo.einvoiceType = receiptTypeMap.get(receiptType.get(position));
                controlUI();
            }
        });

        // Same flow for the header: the tag position becomes "INDIVIDUAL" or "UNIT" in invoiceVo,
        // then controlUI redraws the rows for the new pair.
        tagReceiptHear.setOnTagClickListener(new TagGroup.b() {
            @Override
            public void onTagClick(int position) {
                reqeust.invoiceVo.hearType = receiptHearTypeMap.get(receiptHearType.get(position));
                controlUI();
            }
        });


        //选定发票类型
        for (int i = 0; i < receiptType.size(); i++) {
            String key = receiptType.get(i);
            if (q.a((CharSequence) receiptTypeMap.get(key), reqeust.invoiceVo.einvoiceType)) {
                tagReceiptType.b(i);
            }
        }

        //选中发票抬头
        for (int i = 0; i < receiptHearType.size(); i++) {
            // Selects the header tag whose mapped code matches the stored hearType; if hearType
            // matches neither code, no tag is selected here.
            String key = receiptHearType.get(i);
            if (q.a((CharSequence) receiptHearTypeMap.get(key), reqeust.invoiceVo.hearType)) {
                tagReceiptHear.b(i);
            }
        }


        // Fetches the "TICKET" page and passes its "content" field to HtmlUtils along with the
        // flag 1 for Meeting and 0 otherwise. showToastError returns false, so a failure here
        // shows no error toast.
        Api.get().aboutUs(new AboutRequest(getHttpTaskKey(), "TICKET"), new f<String>() {
            @Override
            public void onSuccess(String result) {
                String htmlContent = i.e(result, "content");
                HtmlUtils.ClickPLabel(htmlContent, activity(), tvTips, q.a((CharSequence) sourceFrom, (CharSequence) "Meeting") ? 1 : 0);
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });


        // Runs once with the stored type pair before the config arrives, so the rows reflect the
        // initial invoiceVo right away.
        controlUI();

        if (q.a((CharSequence) sourceFrom, (CharSequence) "Course")) {
            Api.get().getInvoiceConfig(getHttpTaskKey(), "课程", new f<InvoiceConfig>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish() {
                    // onFinish runs setReceiptType and setReceiptContent whether or not onSuccess
                    // ran, so on failure the type list is still built, with mInvoiceConfig left
                    // null.
                    dismissLoading();
                    setReceiptType();
                    setReceiptContent();
                }

                @Override
                public void onSuccess(InvoiceConfig invoiceConfig) {
                    mInvoiceConfig = invoiceConfig;
                }
            });
        } else if (q.a((CharSequence) sourceFrom, (CharSequence) "Meeting")) {
            // Same flow as the Course branch, but the config is requested under "会议".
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
                public void onSuccess(InvoiceConfig invoiceConfig) {
                    mInvoiceConfig = invoiceConfig;
                }
            });

        } else {
            // With no config request, mInvoiceConfig is null, so the list ends up holding only
            // "电子发票".
            setReceiptType();
        }

    }


    /**
     * 开票内容
     */
    private void setReceiptContent() {
        // Without a config the content row keeps no click listener and invoiceVo.content is left
        // untouched.
        if (mInvoiceConfig != null) {
            // The config's default content becomes both the submitted value and the displayed text
            // until the user picks another entry.
            reqeust.invoiceVo.content = mInvoiceConfig.getDefContent();
            tvReceiptContent.setText(mInvoiceConfig.getDefContent());
            llReceiptContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    j.b(v);
                    DialogHelper.showSelectWvTitleDialog(getChildFragmentManager(), mInvoiceConfig.getContents(), new OnSelectWvTitle() {
                        @Override
                        public void selectedTitle(String title, int position) {
                            // Position 0 of the picker clears the content and shows the "请选择"
                            // hint; any other position stores the chosen title as the content.
                            if (position == 0) {
                                reqeust.invoiceVo.content = "";
                                tvReceiptContent.setHint("请选择");
                                tvReceiptContent.setText("");
                            } else {
                                tvReceiptContent.setText(title);
                                reqeust.invoiceVo.content = title;
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 开票类型
     */
    private void setReceiptType() {
        // Cleared first so that a second call rebuilds the list instead of appending duplicate
        // labels.
        receiptType.clear();
        receiptTypeMap.clear();
        //发票类型
        if (mInvoiceConfig != null && q.b(orderMoney) && m.a(orderMoney.replace(s.b(R.string.money), ""), mInvoiceConfig.getMinCost()) > 0) {
            receiptType.add("纸质发票");
            receiptTypeMap.put("纸质发票", "PAPER");
            d.a(ll_no_zhizhifapiao_tip);
        } else {

            // Otherwise builds a two-part span, a grey "需要纸质发票请 " followed by a "联系客服" part whose
            // click opens customer service via CustomServiceIconView.jump, and sets it on
            // tv_no_fapiao_tip.
            com.fast.library.d.c xhjs = new com.fast.library.d.c().a("需要纸质发票请 ").a(Integer.valueOf(s.c(R.color.c_838383)));
            com.fast.library.d.c fapiao = new com.fast.library.d.c().a("联系客服").a(new b() {
                @Override
                public void onClick(com.fast.library.d.c span, int position) {
                    CustomServiceIconView.jump(activity());
                }
            }).a(Integer.valueOf(s.c(R.color.app)));
            com.fast.library.d.d.a(tv_no_fapiao_tip, xhjs, fapiao);

            d.b(ll_no_zhizhifapiao_tip);
        }
        // The electronic type is always added last, so it sits at index 0 or 1 depending on
        // whether paper was offered.
        receiptType.add("电子发票");
        receiptTypeMap.put("电子发票", "ELECTRONIC");
        // The stored type is reselected after setTags. "NONE" and "PAPER" pick index 0, which is
        // paper when offered and electronic otherwise. "ELECTRONIC" picks size-1, the last tag.
        // For example, with paper offered the map size is 2, so index 1 is "电子发票"; without paper
        // the size is 1, giving index 0.
        tagReceiptType.setTags(receiptType);

        //选中自己定制的类型
        if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "NONE"))
            tagReceiptType.b(0);
        else if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "PAPER"))
            tagReceiptType.b(0);
        else if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC"))
            tagReceiptType.b(receiptTypeMap.size() - 1);
    }

    @Override
    @OnClick({R.id.rb_action, R.id.ll_no_zhizhifapiao_tip})
    public void onClick(View v) {
        // The tip row opens customer service. The action button submits only after check() returns
        // true.
        switch (v.getId()) {
            case R.id.ll_no_zhizhifapiao_tip: //联系客服
                CustomServiceIconView.jump(activity());
                break;
            case R.id.rb_action:
                // check() has already written the form values into reqeust, so the request sent is
                // the one just validated. Loading is shown from onStart to onFinish, and on
                // success com.fast.frame.router.c is invoked with the activity.
                if (check())
                    Api.get().customerInvoice(getHttpTaskKey(), reqeust, new f<String>() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(String s) {
                            com.fast.frame.router.c.a(activity()).a();
                        }
                    });
                break;
            default:
                break;
        }
    }

    //判断是否可以提交表单
    private boolean check() {
        // All eight inputs are copied into invoiceVo before any validation, so invoiceVo holds the
        // current text even when a later check fails.
        reqeust.invoiceVo.company = etCompany.getText().toString();
        reqeust.invoiceVo.taxNum = etTaxNum.getText().toString();
        reqeust.invoiceVo.receiveEmail = etEmail.getText().toString();
        reqeust.invoiceVo.receiveUser = etName.getText().toString();
        reqeust.invoiceVo.receiveTelphone = etTel.getText().toString();
        reqeust.invoiceVo.receiveAddress = etAddress.getText().toString();
        reqeust.invoiceVo.remarks = etRemaks.getText().toString();
        reqeust.invoiceVo.hearTitle = etTaiTou.getText().toString();

        // Checks run in a fixed order and stop at the first failing one, so only one toast appears
        // per attempt. For a hearType that is neither "INDIVIDUAL" nor "UNIT", no field is checked
        // in that branch.
        if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC")) {
            //电子发票
            if (reqeust.invoiceVo.hearType.equals("INDIVIDUAL")) {
                //个人
                if (q.a((CharSequence) reqeust.invoiceVo.receiveEmail)) {
                    shortToast("请填写收票人邮箱");
                    return false;
                } else if (!q.c(reqeust.invoiceVo.receiveEmail)) {
                    shortToast("收票人邮箱格式不正确");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.hearTitle)) {
                    shortToast("请填写发票抬头/姓名");
                    return false;
                }
            } else if (reqeust.invoiceVo.hearType.equals("UNIT")) {
                //单位
                if (q.a((CharSequence) reqeust.invoiceVo.company)) {
                    shortToast("请填写发票抬头");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.taxNum)) {
                    shortToast("请填写纳税识别号");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.receiveEmail)) {
                    shortToast("请填写收票人邮箱");
                    return false;
                } else if (!q.c(reqeust.invoiceVo.receiveEmail)) {
                    shortToast("收票人邮箱格式不正确");
                    return false;
                } else if (!q.d(reqeust.invoiceVo.taxNum)) {
                    shortToast("纳税识别号格式不正确");
                    return false;
                }
            }
            // Address/phone and bank account are copied only for electronic and paper types and
            // are never validated.
            reqeust.invoiceVo.addressTel = etAddressPhone.getText().toString(); //地址、电话
            reqeust.invoiceVo.bankAccount = etKhhAddress.getText().toString(); //开户行及账号

        } else if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "PAPER")) {
            //纸质发票
            if (reqeust.invoiceVo.hearType.equals("UNIT")) {
                //单位
                if (q.a((CharSequence) reqeust.invoiceVo.company)) {
                    // For a paper unit invoice, the tax number format is checked right after its
                    // presence, before the receiver name, phone (q.e) and address.
                    shortToast("请填写发票抬头");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.taxNum)) {
                    shortToast("请填写纳税识别号");
                    return false;
                } else if (!q.d(reqeust.invoiceVo.taxNum)) {
                    shortToast("纳税识别号格式不正确");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.receiveUser)) {
                    shortToast("请填写收票人姓名");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.receiveTelphone)) {
                    shortToast("请填写收票人电话");
                    return false;
                } else if (!q.e(reqeust.invoiceVo.receiveTelphone)) {
                    shortToast("请检查收票人电话");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.receiveAddress)) {
                    shortToast("请填写收票人地址");
                    return false;
                }
            } else if (reqeust.invoiceVo.hearType.equals("INDIVIDUAL")) {
                //个人
                if (q.a((CharSequence) reqeust.invoiceVo.receiveUser)) {
                    // For a paper individual invoice, the receiver name, phone, phone format and
                    // address come before the header/name field.
                    shortToast("请填写收票人姓名");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.receiveTelphone)) {
                    shortToast("请填写收票人电话");
                    return false;
                } else if (!q.e(reqeust.invoiceVo.receiveTelphone)) {
                    shortToast("请检查收票人电话");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.receiveAddress)) {
                    shortToast("请填写收票人地址");
                    return false;
                } else if (q.a((CharSequence) reqeust.invoiceVo.hearTitle)) {
                    shortToast("请填写发票抬头/姓名");
                    return false;
                }
            }
            reqeust.invoiceVo.addressTel = etAddressPhone.getText().toString(); //地址、电话
            reqeust.invoiceVo.bankAccount = etKhhAddress.getText().toString(); //开户行及账号

        } else {
            // For any other type, such as "NONE", address/phone and bank account are cleared
            // rather than copied from the inputs.
            reqeust.invoiceVo.addressTel = "";
            reqeust.invoiceVo.bankAccount = "";
        }

        // Reaching here means every check for the current type and header pair passed, or the pair
        // matched no branch.
        return true;
    }


    //根据类型控制显示
    private void controlUI() {

        //无发票情况
        if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "NONE")) {
            // Five branches, one for "NONE" and one for each of the four type and header pairs. A
            // pair that matches none, such as a null hearType, leaves the views and the phone hint
            // as they were.
            d.a(viewLine9, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, //分割线
                    llReceiptTaiTou, llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptCompany, llReceiptTextNum, llReceiptRemark, llReceiptName, llReceiptPhone, llReceiptAddress,
                    llReceiptEmail, viewLine7, viewLine8, llReceiptAddressPhone, llReceiptKhhAddress
            );
        } else if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "PAPER") && q.a((CharSequence) reqeust.invoiceVo.hearType, (CharSequence) "INDIVIDUAL")) {

            // Paper and individual: the header/name, receiver name, phone, address and remark rows
            // go through d.b, while the company, tax number, email, address/phone and bank rows go
            // through d.a.
            d.b(viewLine9, viewLine1, viewLine4, viewLine5, viewLine6, llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptTaiTou,
                    llReceiptRemark, llReceiptName, llReceiptPhone, llReceiptAddress);
            //隐藏
            d.a(llReceiptCompany, viewLine99, viewLine2, llReceiptTextNum, viewLine3, llReceiptEmail);
            d.a(viewLine7, viewLine8, llReceiptKhhAddress, llReceiptAddressPhone);
            // Both paper branches set the phone hint to "请填写"; both electronic branches set it to
            // "用于接收开票通知".
            etTel.setHint("请填写"); //收票人电话
        } else if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "PAPER") && q.a((CharSequence) reqeust.invoiceVo.hearType, (CharSequence) "UNIT")) {

            //纸质发票 —单位
            d.b(viewLine9, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, //分割线
                    llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptCompany, llReceiptTextNum, llReceiptRemark, llReceiptName, llReceiptPhone, llReceiptAddress);
            //隐藏
            d.a(llReceiptEmail, viewLine99, llReceiptTaiTou);
            // Paper and unit is the only paper branch where the address/phone and bank account
            // rows go through d.b; the email and header/name rows go through d.a.
            d.b(viewLine7, viewLine8, llReceiptKhhAddress, llReceiptAddressPhone);
            etTel.setHint("请填写"); //收票人电话
        } else if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC") && q.a((CharSequence) reqeust.invoiceVo.hearType, (CharSequence) "INDIVIDUAL")) {
            //显示
            d.b(viewLine1, llReceiptPhone, llReceiptContent,
                    llReceiptHear, llReceiptMoney, llReceiptTaiTou, llReceiptEmail, viewLine4
            );

            // Electronic and individual passes the phone row to d.b, although check() does not
            // require a phone for electronic invoices.
            etTel.setHint("用于接收开票通知");

            //隐藏
            d.a(viewLine7, llReceiptRemark, viewLine99, viewLine8, viewLine9,
                    llReceiptCompany, viewLine2, llReceiptTextNum,
                    llReceiptName, llReceiptAddress,
                    viewLine5, viewLine6, llReceiptKhhAddress, llReceiptAddressPhone

            );
            // viewLine3 goes to d.b on its own, while its neighbouring tax-number row goes through
            // d.a in the call above.
            d.b(viewLine3);
        } else if (q.a((CharSequence) reqeust.invoiceVo.einvoiceType, (CharSequence) "ELECTRONIC") && q.a((CharSequence) reqeust.invoiceVo.hearType, (CharSequence) "UNIT")) {
            //显示
            d.b(
                    viewLine1, viewLine99, viewLine2, viewLine3, viewLine4,
                    llReceiptContent, llReceiptHear, llReceiptMoney, llReceiptCompany, llReceiptTextNum,
                    llReceiptEmail
            );
            //隐藏
            d.a(
                    viewLine9, llReceiptRemark, llReceiptName, llReceiptAddress,
                    viewLine5, viewLine6, llReceiptTaiTou
            );
            // Electronic and unit passes the address/phone and bank rows and the phone row to d.b,
            // while the receiver name, address, remark and header/name rows go through d.a.
            d.b(viewLine7, viewLine8, llReceiptKhhAddress, llReceiptPhone, llReceiptAddressPhone);
            etTel.setHint("用于接收开票通知");

        }
    }


    /**
     * The title bar is shown with a back button and the fixed title "开具发票".
     */
    @Override
    public String bindTitleBarText() {
        return "开具发票";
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
