/*
 * Carries invoice data as a Parcelable: header, tax and bank fields, recipient contact fields, a
 * money string, an int status and an invoice link. A new instance starts with einvoiceType
 * "ELECTRONIC" and hearType "INDIVIDUAL". The parcel constructor and writeToParcel move all
 * nineteen fields in the same order.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票详情
 */
public class InvoiceVoDetail implements Parcelable {

    public String addressTel;
    public String bankAccount;
    public String company;
    public String content;
    /**
     * This default and the one below apply only to instances built with the no-argument
     * constructor; the parcel constructor overwrites both with whatever was written, including
     * null.
     */
    public String einvoiceType = "ELECTRONIC";
    public String hearType = "INDIVIDUAL";
    public String linkId;
    public String money;
    /**
     * The only non-string field, so it is the one value read with readInt, at the same position on
     * both sides.
     */
    public int status;
    public String invoiceUrl;
    public String invoiceMessage;
    public String payType;
    public String taxNum;
    public String receiveEmail;
    public String receiveUser;
    public String receiveTelphone;
    public String receiveAddress;
    public String remarks;
    public String hearTitle;


    public InvoiceVoDetail() {
    }


    /**
     * Must match writeToParcel's order exactly; since almost every field is a string, a swapped
     * pair would still read without error but put values in the wrong fields.
     */
    protected InvoiceVoDetail(Parcel in) {
        this.addressTel = in.readString();
        this.bankAccount = in.readString();
        this.company = in.readString();
        this.content = in.readString();
        this.einvoiceType = in.readString();
        this.hearType = in.readString();
        this.linkId = in.readString();
        this.money = in.readString();
        this.status = in.readInt();
        this.invoiceUrl = in.readString();
        this.invoiceMessage = in.readString();
        this.payType = in.readString();
        this.taxNum = in.readString();
        this.receiveEmail = in.readString();
        this.receiveUser = in.readString();
        this.receiveTelphone = in.readString();
        this.receiveAddress = in.readString();
        this.remarks = in.readString();
        this.hearTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addressTel);
        dest.writeString(this.bankAccount);
        dest.writeString(this.company);
        dest.writeString(this.content);
        dest.writeString(this.einvoiceType);
        dest.writeString(this.hearType);
        dest.writeString(this.linkId);
        dest.writeString(this.money);
        dest.writeInt(this.status);
        dest.writeString(this.invoiceUrl);
        dest.writeString(this.invoiceMessage);
        dest.writeString(this.payType);
        dest.writeString(this.taxNum);
        dest.writeString(this.receiveEmail);
        dest.writeString(this.receiveUser);
        dest.writeString(this.receiveTelphone);
        dest.writeString(this.receiveAddress);
        dest.writeString(this.remarks);
        dest.writeString(this.hearTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvoiceVoDetail> CREATOR = new Creator<InvoiceVoDetail>() {
        @Override
        public InvoiceVoDetail createFromParcel(Parcel source) {
            return new InvoiceVoDetail(source);
        }

        @Override
        public InvoiceVoDetail[] newArray(int size) {
            return new InvoiceVoDetail[size];
        }
    };
}
