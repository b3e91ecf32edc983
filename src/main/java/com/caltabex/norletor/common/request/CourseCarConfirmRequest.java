/*
 * Builds the parameters for confirming a purchase of several courses at once, together with the
 * invoice details for that order. The constructor fills a nested InvoiceVo from the current user
 * and the ConfirmCourseBuyBean, and joins the bean's course ids into one comma-separated string.
 * Callers can edit the public invoiceVo before add copies its fields and the ids into the request.
 * InvoiceVo is Parcelable so the invoice form can travel between Android components. It merges
 * edits from another form through setInvoiceVo and renders a short summary label through
 * getReceiptStr.
 */
package com.caltabex.norletor.common.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ConfirmCourseBuyBean;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.http.m;
import com.fast.library.utils.q;

public class CourseCarConfirmRequest extends BaseRequest{

    /**
     * Starts as "" so that an empty course list leaves an empty string, not null, to send as
     * courseIds.
     */
    private String courseIds="";
    /**
     * Created by the InvoiceVo() constructor as a field initializer, which runs before the
     * constructor body below, so the body's assignments overwrite those defaults. It stays public
     * so callers can change it before add runs.
     */
    public InvoiceVo invoiceVo = new InvoiceVo();

    /**
     * UserHelper.getUser() is dereferenced without a null check, so a signed-in user is required
     * here and again inside InvoiceVo(). bean.getList() must not be null. payMoney is the bean's
     * price formatted through the money_format string resource.
     */
    public CourseCarConfirmRequest(String url, ConfirmCourseBuyBean bean) {
        super(url);
        invoiceVo.content = CourseDataHelper.getReceiptContent();
        invoiceVo.company = UserHelper.getUser().companyName;
        invoiceVo.receiveEmail = UserHelper.getUser().email;
        invoiceVo.receiveTelphone = UserHelper.getUser().telphone;
        invoiceVo.receiveUser = UserHelper.getUser().getName();
        invoiceVo.payMoney = XUtils.stringFormat(R.string.money_format, bean.getPrice());

        // Joins the ids with commas and no trailing comma, because the pre-incremented i is
        // compared with size after each append. For ids 3, 7 and 9 the string grows "3", "3,",
        // "3,7", "3,7,", "3,7,9". size is read once, so the list must not change during the loop.
        for (int i = 0, size = bean.getList().size(); i < size; ) {
            courseIds += bean.getList().get(i).courseId;
            if (++i != size) {
                courseIds += ",";
            }
        }
    }

    /**
     * Copies the invoice fields and courseIds into the request through addParams; the params
     * argument itself is not used.
     */
    @Override
    public void add(m params) {
        // hearType is dereferenced here, so it must be non-null. For INDIVIDUAL the personal name
        // in hearTitle goes under the company key; any other type sends content instead.
        if (invoiceVo.hearType.equals("INDIVIDUAL")) {//个人
            addParams("company", invoiceVo.hearTitle);//个人名字
        } else {//单位
            addParams("content", invoiceVo.content);
        }
        // couponId defaults to 0, so the key is sent only when a positive coupon id has been set.
        if (invoiceVo.couponId > 0) {
            addParams("couponId", String.valueOf(invoiceVo.couponId));
        }
        addParams("einvoiceType", invoiceVo.einvoiceType);
        addParams("hearType", invoiceVo.hearType);
        addParams("payType", invoiceVo.payType);
        addParams("receiveEmail", invoiceVo.receiveEmail);
        addParams("receiveTelphone", invoiceVo.receiveTelphone);
        addParams("receiveUser", invoiceVo.receiveUser);
        addParams("remarks", invoiceVo.remarks);
        addParams("addressTel", invoiceVo.addressTel);

        addParams("courseIds", courseIds);

        addParams("taxNum", invoiceVo.taxNum);
        addParams("receiveAddress", invoiceVo.receiveAddress);
        addParams("bankAccount", invoiceVo.bankAccount);
        addParams("receiveAddress", invoiceVo.receiveAddress);
        addParams("bankAccount", invoiceVo.bankAccount);
        addParams("bankNum", invoiceVo.bankNum);
        addParams("address", invoiceVo.address);

    }

    /**
     * Invoice form data. writeToParcel and the Parcel constructor must keep the same field order,
     * and couponId is the only int among them.
     */
    public static class InvoiceVo implements Parcelable {
        public String hearType = "INDIVIDUAL";//发票抬头类型
        public String einvoiceType = "NONE";//发票类型
        public String content;//课程名称
        public String remarks;//备注
        public String company;//单位-企业名称

        //单位的税号
        public String taxNum;//纳税人识别号
        public String receiveAddress;//注册地址
        public String bankAccount;//开户银行
        public String receiveEmail;//收件邮箱
        public String receiveUser;//收件人
        public String receiveTelphone;//收件人电话
        public String payType;//支付方式：线上支付：ONLINE,线下支付：OFFLINE
        public String payMoney;
        public String addressTel;

        //个人
        public String hearTitle;
        public int couponId;
        public String bankNum;
        public String address;


        /**
         * Repeats the field-initializer defaults for hearType and einvoiceType. It then prefills
         * content with a fixed default and the recipient fields from the current user, which must
         * exist.
         */
        public InvoiceVo() {
            this.hearType = "INDIVIDUAL";
            this.einvoiceType = "NONE";

            content = "图书";
            company = UserHelper.getUser().companyName;
            receiveEmail = UserHelper.getUser().email;
            receiveUser = UserHelper.getUser().getName();
            receiveTelphone = UserHelper.getUser().telphone;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Reordering one side without
         * the other would shift every later value into the wrong field.
         */
        protected InvoiceVo(Parcel in) {
            hearType = in.readString();
            einvoiceType = in.readString();
            content = in.readString();
            remarks = in.readString();
            company = in.readString();
            receiveEmail = in.readString();
            receiveUser = in.readString();
            receiveTelphone = in.readString();
            payType = in.readString();
            payMoney = in.readString();
            addressTel = in.readString();

            taxNum = in.readString();
            receiveAddress = in.readString();
            bankAccount = in.readString();

            hearTitle = in.readString();
            couponId = in.readInt();
            bankNum = in.readString();
            address = in.readString();
        }

        /**
         * Position 1 maps to ONLINE and 2 to OFFLINE. Any other value leaves payType unchanged,
         * which is null on a fresh instance.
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
         * Merges another form into this one, and a null argument is ignored. Each string field is
         * copied only when q.b holds for the incoming value, so every other field keeps its
         * current value. couponId and payType are not copied.
         */
        public void setInvoiceVo(InvoiceVo invoiceVo) {
            if (invoiceVo == null) return;
            if (q.b(invoiceVo.einvoiceType)) this.einvoiceType = invoiceVo.einvoiceType;
            if (q.b(invoiceVo.content)) this.content = invoiceVo.content;
            if (q.b(invoiceVo.hearType)) this.hearType = invoiceVo.hearType;
            if (q.b(invoiceVo.company)) this.company = invoiceVo.company;
            if (q.b(invoiceVo.receiveEmail)) this.receiveEmail = invoiceVo.receiveEmail;
            if (q.b(invoiceVo.receiveUser)) this.receiveUser = invoiceVo.receiveUser;
            if (q.b(invoiceVo.receiveTelphone)) this.receiveTelphone = invoiceVo.receiveTelphone;
            if (q.b(invoiceVo.remarks)) this.remarks = invoiceVo.remarks;
            if (q.b(invoiceVo.payMoney)) this.payMoney = invoiceVo.payMoney;
            if (q.b(invoiceVo.addressTel)) this.addressTel = invoiceVo.addressTel;

            if (q.b(invoiceVo.taxNum)) this.taxNum = invoiceVo.taxNum;
            if (q.b(invoiceVo.receiveAddress)) this.receiveAddress = invoiceVo.receiveAddress;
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
         * The field order here is the layout that InvoiceVo(Parcel) reads back; flags are not
         * used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hearType);
            dest.writeString(einvoiceType);
            dest.writeString(content);
            dest.writeString(remarks);
            dest.writeString(company);
            dest.writeString(receiveEmail);
            dest.writeString(receiveUser);
            dest.writeString(receiveTelphone);
            dest.writeString(payType);
            dest.writeString(payMoney);
            dest.writeString(addressTel);

            dest.writeString(taxNum);
            dest.writeString(receiveAddress);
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
         * Unless q.a(einvoiceType, "NONE") holds, returns a header-type label, a hyphen and an
         * invoice-type label; otherwise it returns a fixed "not needed" text. For UNIT and PAPER
         * the result is "单位-纸质发票". A value matched by neither switch contributes nothing, so an
         * unknown hearType gives a string starting with "-". A null hearType throws
         * NullPointerException from the string switch.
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
