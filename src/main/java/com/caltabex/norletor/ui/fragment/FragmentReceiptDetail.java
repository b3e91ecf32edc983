/*
 * Shows one order's stored invoice: an InvoiceVoDetail taken from the bundle given to
 * getBundleData fills the bound text views, and its hearType and einvoiceType become Chinese
 * labels. controlUI then uses that same pair of values to pass groups of rows and divider lines to
 * d.a or d.b. An aboutUs request tagged "TICKET" supplies the tvTips text, and the invoicing click
 * reads invoiceVo.status to pick a message or RouterHelper.startPdf. onFirstUserVisible, controlUI
 * and onClick all read the invoiceVo that getBundleData stores, so it must be stored first.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.InvoiceVoDetail;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AboutRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.HtmlUtils;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

/***
 * 类描述：查看订单发票详情信息
 */
@c(a = R.layout.fragment_receipt_detail)
public class FragmentReceiptDetail extends FragmentBind {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_receipt_type)
    TextView tvReceiptType;
    @BindView(R.id.tv_receipt_hear)
    TextView tvReceiptHear;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.et_company)
    TextView etCompany;
    @BindView(R.id.et_tax_num)
    TextView etTaxNum;
    @BindView(R.id.et_email)
    TextView etEmail;
    @BindView(R.id.et_remaks)
    TextView etRemaks;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_tel)
    TextView etTel;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_taitou)
    TextView etTaiTou;
    @BindView(R.id.tv_receipt_content)
    TextView tvReceiptContent;
    /**
     * Passed in no branch of controlUI, unlike every other row and divider line.
     */
    @BindView(R.id.ll_receipt_type)
    LinearLayout llReceiptType;
    @BindView(R.id.ll_receipt_taitou)
    LinearLayout llReceiptTaiTou;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.ll_receipt_hear)
    LinearLayout llReceiptHear;
    @BindView(R.id.ll_receipt_content)
    LinearLayout llReceiptContent;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.ll_receipt_money)
    LinearLayout llReceiptMoney;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.view_line_9)
    View viewLine9;
    @BindView(R.id.ll_receipt_company)
    LinearLayout llReceiptCompany;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.ll_receipt_text_num)
    LinearLayout llReceiptTextNum;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.ll_receipt_email)
    LinearLayout llReceiptEmail;
    @BindView(R.id.view_line_6)
    View viewLine6;
    @BindView(R.id.ll_receipt_remark)
    LinearLayout llReceiptRemark;
    @BindView(R.id.ll_receipt_name)
    LinearLayout llReceiptName;
    @BindView(R.id.ll_receipt_phone)
    LinearLayout llReceiptPhone;
    @BindView(R.id.ll_receipt_address)
    LinearLayout llReceiptAddress;
    @BindView(R.id.ll_receipt_address_phone)
    LinearLayout llReceiptAddressPhone;
    @BindView(R.id.view_line_7)
    View viewLine7;
    @BindView(R.id.et_address_phone)
    TextView etAddressPhone;
    @BindView(R.id.ll_receipt_khh_address)
    LinearLayout llReceiptKhhAddress;
    @BindView(R.id.view_line_8)
    View viewLine8;
    @BindView(R.id.et_khh_address)
    TextView etKhhAddress;

    /**
     * No reader checks this for null, so the bundle must hold an InvoiceVoDetail under "Item".
     */
    private InvoiceVoDetail invoiceVo;

    @Override protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        invoiceVo = bundle.getParcelable("Item");
    }

    @Override protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The price text is s.b(R.string.money) joined directly to money, with no separator
        // between them.
        d.a(tvGoodsPrice, s.b(R.string.money) + invoiceVo.money);
        d.a(etCompany, invoiceVo.company);
        d.a(etTaxNum, invoiceVo.taxNum);
        d.a(etEmail, invoiceVo.receiveEmail);
        d.a(etRemaks, invoiceVo.remarks);
        d.a(etName, invoiceVo.receiveUser);
        d.a(etTel, invoiceVo.receiveTelphone);
        d.a(etAddress, invoiceVo.receiveAddress);
        // The title row reuses company, the same value that etCompany receives.
        d.a(etTaiTou, invoiceVo.company);
        d.a(tvReceiptContent, invoiceVo.content);
        d.a(etAddressPhone, invoiceVo.addressTel);
        d.a(etKhhAddress, invoiceVo.bankAccount);
        // Only "INDIVIDUAL" (个人, individual) and "UNIT" (单位, unit) lead to a call; for any other
        // hearType this method leaves tvReceiptHear untouched, and likewise tvReceiptType for
        // kinds other than NONE, PAPER and ELECTRONIC.
        if (q.a(invoiceVo.hearType, "INDIVIDUAL")) d.a(tvReceiptHear, "个人");
        else if (q.a(invoiceVo.hearType, "UNIT")) d.a(tvReceiptHear, "单位");
        if (q.a(invoiceVo.einvoiceType, "NONE")) d.a(tvReceiptType, "无需发票");
        else if (q.a(invoiceVo.einvoiceType, "PAPER")) d.a(tvReceiptType, "纸质发票");
        else if (q.a(invoiceVo.einvoiceType, "ELECTRONIC")) d.a(tvReceiptType, "电子发票");
        // controlUI is called straight after aboutUs returns and never uses the response, so which
        // rows it passes does not depend on the request.
        Api.get().aboutUs(new AboutRequest(getHttpTaskKey(), "TICKET"),
                new f<String>() {
                    @Override public boolean showToastError() {
                        return false;
                    }

                    @Override public void onSuccess(String response) {
                        // The value i.e gives for response and "content" goes, together with the
                        // activity, tvTips and the number 1, to HtmlUtils.ClickPLabel.
                        HtmlUtils.ClickPLabel(i.e(response, "content"), activity(), tvTips, 1);
                    }
                });
        controlUI();
    }

    @Override @OnClick(R.id.invoicing) public void onClick(View v) {
        if (v.getId() == R.id.invoicing) {
            // Status 2 or 4 gives an invoicing-in-progress message; 3 or 5 gives 开票失败 (invoicing
            // failed) joined directly to invoiceMessage, so a message "X" yields 开票失败X; 0 asks the
            // user to contact customer service; every other value, such as 1, goes to
            // RouterHelper.startPdf with invoiceUrl.
            if (invoiceVo.status == 2 || invoiceVo.status == 4)
                e.a().b("正在开票,请稍后查看");
            else if (invoiceVo.status == 5 || invoiceVo.status == 3)
                e.a().b("开票失败" + invoiceVo.invoiceMessage);
            else if (invoiceVo.status == 0)
                e.a().b("请联系客服处理");
            else
                RouterHelper.startPdf(activity(), "电子发票", invoiceVo.invoiceUrl);
        }
    }

    @Override public String bindTitleBarText() {
        return "查看发票信息";
    }

    @Override public boolean isShowTitleBar() {
        return true;
    }

    @Override public boolean isShowTitleBarBack() {
        return true;
    }

    /**
     * If einvoiceType is PAPER or ELECTRONIC but hearType is neither INDIVIDUAL nor UNIT, or
     * einvoiceType is some other value, no branch runs. All five branches handle the same 22
     * views, namely the nine lines and every row except llReceiptType, so a new row must be added
     * to each branch.
     */
    private void controlUI() {
        if (q.a(invoiceVo.einvoiceType, "NONE")) {
            // NONE sends all 22 views to d.a in one array, whatever hearType is.
            d.a(new View[]{viewLine9, viewLine1, viewLine2, viewLine3, viewLine4,
                    viewLine5, viewLine6, llReceiptTaiTou, llReceiptContent,
                    llReceiptHear, llReceiptMoney, llReceiptCompany, llReceiptTextNum,
                    llReceiptRemark, llReceiptName, llReceiptPhone,
                    llReceiptAddress, llReceiptEmail, viewLine7, viewLine8,
                    llReceiptAddressPhone, llReceiptKhhAddress});
        } else if (q.a(invoiceVo.einvoiceType, "PAPER") && q.a(invoiceVo.hearType, "INDIVIDUAL")) {
            // In each remaining branch every one of the 22 views is passed exactly once, to either
            // d.a or d.b; here company, tax number, email and the KhhAddress/AddressPhone rows go
            // to d.a along with their lines.
            d.b(viewLine9, viewLine1, viewLine5, viewLine6, llReceiptContent,
                    llReceiptHear, llReceiptMoney,
                    llReceiptTaiTou, llReceiptRemark, llReceiptName,
                    llReceiptPhone, llReceiptAddress);
            d.a(new View[]{llReceiptCompany, viewLine2, llReceiptTextNum, viewLine3, llReceiptEmail, viewLine4});
            d.a(new View[]{viewLine7, viewLine8, llReceiptKhhAddress, llReceiptAddressPhone});
        } else if (q.a(invoiceVo.einvoiceType, "PAPER") && q.a(invoiceVo.hearType, "UNIT")) {
            // Compared with the individual case, company, tax number and the
            // KhhAddress/AddressPhone rows move to d.b, and the title row moves to d.a beside
            // email.
            d.b(viewLine9, viewLine1, viewLine2, viewLine3, viewLine5, viewLine6, llReceiptContent, llReceiptHear, llReceiptMoney,
                    llReceiptCompany, llReceiptTextNum, llReceiptRemark, llReceiptName, llReceiptPhone, llReceiptAddress);
            d.a(new View[]{llReceiptEmail, viewLine4, llReceiptTaiTou});
            d.b(viewLine7, viewLine8, llReceiptKhhAddress, llReceiptAddressPhone);
        } else if (q.a(invoiceVo.einvoiceType, "ELECTRONIC") && q.a(invoiceVo.hearType, "INDIVIDUAL")) {
            d.b(viewLine1, llReceiptContent,
                    llReceiptHear, llReceiptMoney, llReceiptTaiTou, llReceiptRemark, llReceiptEmail, viewLine4);
            d.a(new View[]{viewLine7, viewLine8, viewLine9, llReceiptCompany, viewLine2, llReceiptTextNum, llReceiptName,
                    llReceiptPhone, llReceiptAddress, viewLine5, viewLine6, llReceiptKhhAddress, llReceiptAddressPhone});
            d.b(new View[]{viewLine3});
        } else if (q.a(invoiceVo.einvoiceType, "ELECTRONIC") && q.a(invoiceVo.hearType, "UNIT")) {
            d.b(viewLine1, viewLine2, viewLine3, viewLine4, llReceiptContent,
                    llReceiptHear, llReceiptMoney, llReceiptCompany, llReceiptTextNum, llReceiptRemark, llReceiptEmail);
            d.a(new View[]{viewLine9, llReceiptName,
                    llReceiptPhone, llReceiptAddress, viewLine5, viewLine6, llReceiptTaiTou});
            d.b(viewLine7, viewLine8, llReceiptKhhAddress, llReceiptAddressPhone);
        }
    }
}
