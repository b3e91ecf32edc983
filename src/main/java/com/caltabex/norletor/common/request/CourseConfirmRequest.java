/*
 * Builds the parameters for confirming the purchase of a single course, together with its invoice
 * details. The course id and price come from CourseDataHelper and the recipient details from the
 * current user, all stored in a nested InvoiceVo. Callers may edit that InvoiceVo before add sends
 * its fields. The course id is kept as linkId and is sent twice, under courseIds and linkId.
 * InvoiceVo is Parcelable so the form can travel between Android components. It merges edits
 * through setInvoiceVo and renders a summary label through getReceiptStr.
 */
package com.caltabex.norletor.common.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.http.m;
import com.fast.library.utils.q;

public class CourseConfirmRequest extends BaseRequest {

    /**
     * Built by InvoiceVo() as a field initializer before the constructor body runs, so the
     * assignments below overwrite its defaults. It is public so callers can edit it before add.
     */
    public InvoiceVo invoiceVo = new InvoiceVo();

    /**
     * content replaces the default set by InvoiceVo(). The course id is turned into a string and
     * the price is formatted with the money_format resource. UserHelper.getUser() is dereferenced
     * without a null check, so a signed-in user is required.
     */
    public CourseConfirmRequest(String url, String content) {
        super(url);
        invoiceVo.content = content;
        invoiceVo.company = UserHelper.getUser().companyName;
        invoiceVo.receiveAddress = UserHelper.getUser().address;
        invoiceVo.receiveEmail = UserHelper.getUser().email;
        invoiceVo.receiveTelphone = UserHelper.getUser().telphone;
        invoiceVo.receiveUser = UserHelper.getUser().getName();
        invoiceVo.linkId = String.valueOf(CourseDataHelper.getId());
        invoiceVo.payMoney = XUtils.stringFormat(R.string.money_format, CourseDataHelper.getPrice());
    }

    /**
     * Sends the invoice fields through addParams; the params argument is unused.
     */
    @Override
    public void add(m params) {
        addParams("hearType", invoiceVo.hearType);
        addParams("einvoiceType", invoiceVo.einvoiceType);
        addParams("remarks", invoiceVo.remarks);
        // Comparing from the literal side means a null hearType falls to the else branch instead
        // of throwing. INDIVIDUAL sends the personal name hearTitle under company; any other type
        // sends the unit name.
        if ("INDIVIDUAL".equals(invoiceVo.hearType)) {
            addParams("company", invoiceVo.hearTitle);
        } else {
            addParams("company", invoiceVo.company);
        }
        addParams("taxNum", invoiceVo.taxNum);
        addParams("receiveEmail", invoiceVo.receiveEmail);
        addParams("receiveUser", invoiceVo.receiveUser);
        addParams("receiveTelphone", invoiceVo.receiveTelphone);
        addParams("receiveAddress", invoiceVo.receiveAddress);
        addParams("payType", invoiceVo.payType);
        // The same linkId value goes out under both keys.
        addParams("courseIds", invoiceVo.linkId);
        addParams("linkId", invoiceVo.linkId);
        addParams("content", invoiceVo.content);
        addParams("addressTel", invoiceVo.addressTel);

        addParams("bankAccount", invoiceVo.bankAccount);
        addParams("bankNum", invoiceVo.bankNum);
        addParams("address", invoiceVo.address);

        // couponId defaults to 0, so the key is added only for a positive id.
        if (invoiceVo.couponId > 0) {
            addParams("couponId", String.valueOf(invoiceVo.couponId));
        }
    }

    /**
     * Invoice form data that, beyond the header and recipient fields, carries linkId and a receive
     * address prefilled from the user. The parcel order in writeToParcel and InvoiceVo(Parcel)
     * must match.
     */
    public static class InvoiceVo implements Parcelable {
        public String hearType = "INDIVIDUAL";//发票抬头类型
        public String einvoiceType = "NONE";//发票类型
        public String content;//课程名称
        public String remarks;//备注
        public String company;//单位-企业名称
        public String hearTitle;//个人名字
        public String taxNum;//纳税人识别号
        public String receiveEmail;//收件邮箱
        public String receiveUser;//收件人
        public String receiveTelphone;//收件人电话
        public String receiveAddress;//收件地址
        public String payType;//支付方式：线上支付：ONLINE,线下支付：OFFLINE
        public String payMoney;//付款金额
        public int couponId;
        public String linkId;

        public String addressTel;

        //这个收件地址与纸质发票现显示的注册地址有区别     bankAccount->开户银行 bankNum->银行账号  address->注册地址
        public String bankAccount;
        public String bankNum;
        public String address;

        /**
         * Repeats the initializer defaults for hearType and einvoiceType. It sets a fixed default
         * content and copies the name, email, phone, address and company of the current user,
         * which must not be null.
         */
        public InvoiceVo() {
            this.hearType = "INDIVIDUAL";
            this.einvoiceType = "NONE";

            content = "图书";
            company = UserHelper.getUser().companyName;
            receiveEmail = UserHelper.getUser().email;
            receiveUser = UserHelper.getUser().getName();
            receiveTelphone = UserHelper.getUser().telphone;
            receiveAddress = UserHelper.getUser().address;
        }

        /**
         * Reads fields in the same order writeToParcel writes them, with couponId as the single
         * int. Any mismatch shifts every later field.
         */
        protected InvoiceVo(Parcel in) {
            hearType = in.readString();
            einvoiceType = in.readString();
            content = in.readString();
            remarks = in.readString();
            company = in.readString();
            taxNum = in.readString();
            receiveEmail = in.readString();
            receiveUser = in.readString();
            receiveTelphone = in.readString();
            receiveAddress = in.readString();
            payType = in.readString();
            payMoney = in.readString();
            linkId = in.readString();
            addressTel = in.readString();

            bankAccount = in.readString();
            hearTitle = in.readString();
            couponId = in.readInt();
            bankNum = in.readString();
            address = in.readString();
        }

        /**
         * 1 selects ONLINE and 2 selects OFFLINE. Other positions leave payType as it was, null on
         * a new instance.
         */
        public void setPayType(int pos) {
            switch (pos) {
                case 1:
                    payType = "ONLINE";
                    break;
                case 2:
                    payType = "OFFLINE";
                    break;
            }
        }

        /**
         * Ignores a null argument and copies each string field only when q.b holds for the
         * incoming value. couponId, payType and linkId are never copied, so they keep this
         * object's values.
         */
        public void setInvoiceVo(InvoiceVo invoiceVo) {
            if (invoiceVo == null) return;
            if (q.b(invoiceVo.einvoiceType)) this.einvoiceType = invoiceVo.einvoiceType;
            if (q.b(invoiceVo.content)) this.content = invoiceVo.content;
            if (q.b(invoiceVo.hearType)) this.hearType = invoiceVo.hearType;
            if (q.b(invoiceVo.taxNum)) this.taxNum = invoiceVo.taxNum;
            if (q.b(invoiceVo.company)) this.company = invoiceVo.company;
            if (q.b(invoiceVo.receiveAddress)) this.receiveAddress = invoiceVo.receiveAddress;
            if (q.b(invoiceVo.receiveEmail)) this.receiveEmail = invoiceVo.receiveEmail;
            if (q.b(invoiceVo.receiveUser)) this.receiveUser = invoiceVo.receiveUser;
            if (q.b(invoiceVo.receiveTelphone)) this.receiveTelphone = invoiceVo.receiveTelphone;
            if (q.b(invoiceVo.remarks)) this.remarks = invoiceVo.remarks;
            if (q.b(invoiceVo.payMoney)) this.payMoney = invoiceVo.payMoney;
            if (q.b(invoiceVo.addressTel)) this.addressTel = invoiceVo.addressTel;

            if (q.b(invoiceVo.bankAccount)) this.bankAccount = invoiceVo.bankAccount;
            if (q.b(invoiceVo.hearTitle)) this.hearTitle = invoiceVo.hearTitle;
            if (q.b(invoiceVo.bankNum)) this.bankNum = invoiceVo.bankNum;
            if (q.b(invoiceVo.address)) this.address = invoiceVo.address;

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the layout InvoiceVo(Parcel) reads back; flags are ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hearType);
            dest.writeString(einvoiceType);
            dest.writeString(content);
            dest.writeString(remarks);
            dest.writeString(company);
            dest.writeString(taxNum);
            dest.writeString(receiveEmail);
            dest.writeString(receiveUser);
            dest.writeString(receiveTelphone);
            dest.writeString(receiveAddress);
            dest.writeString(payType);
            dest.writeString(payMoney);
            dest.writeString(linkId);
            dest.writeString(addressTel);

            dest.writeString(bankAccount);
            dest.writeString(hearTitle);
            dest.writeInt(couponId);
            dest.writeString(bankNum);
            dest.writeString(address);

        }

        public static final Creator<InvoiceVo> CREATOR = new Creator<InvoiceVo>() {
            @Override
            public InvoiceVo createFromParcel(Parcel in) {
                return new InvoiceVo(in);
            }

            @Override
            public InvoiceVo[] newArray(int size) {
                return new InvoiceVo[size];
            }
        };

        /**
         * When q.a(einvoiceType, "NONE") does not hold, returns header label, hyphen and invoice
         * label; INDIVIDUAL with ELECTRONIC gives "个人-电子发票". Otherwise it returns the fixed "not
         * needed" text. Unmatched values add nothing, and a null hearType throws from the switch.
         */
        public String getReceiptStr() {
            if (!q.a(einvoiceType, "NONE")) {
                StringBuilder builder = new StringBuilder();
                switch (hearType) {
                    case "INDIVIDUAL":
                        builder.append("个人");
                        break;
                    case "UNIT":
                        builder.append("单位");
                        break;
                }
                builder.append("-");
                switch (einvoiceType) {
                    case "ELECTRONIC":
                        builder.append("电子发票");
                        break;
                    case "PAPER":
                        builder.append("纸质发票");
                        break;
                }
                return builder.toString();
            }
            return "不需要";
        }
    }
}
