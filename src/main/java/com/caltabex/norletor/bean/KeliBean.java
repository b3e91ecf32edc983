/*
 * Holds one lesson item's listing data as a Parcelable, with getPrice choosing the charged amount.
 * The parcel constructor and writeToParcel share one field order, and the two booleans are packed
 * as bytes.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;

/**
 * 课例
 */
public class KeliBean implements Parcelable, b {

    public int id;
    public String coverImg;
    public String createTime;
    public String summary;
    public double money;
    public double discountPrice;
    public String title;
    public boolean hasBuy;
    public boolean hasCollect;

    public KeliBean() {
    }

    /**
     * Mirrors writeToParcel field for field: id, coverImg, createTime, summary, money,
     * discountPrice, title, then the two flag bytes.
     */
    protected KeliBean(Parcel in) {
        this.id = in.readInt();
        this.coverImg = in.readString();
        this.createTime = in.readString();
        this.summary = in.readString();
        this.money = in.readDouble();
        this.discountPrice = in.readDouble();
        this.title = in.readString();
        this.hasBuy = in.readByte() != 0;
        this.hasCollect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.coverImg);
        dest.writeString(this.createTime);
        dest.writeString(this.summary);
        dest.writeDouble(this.money);
        dest.writeDouble(this.discountPrice);
        dest.writeString(this.title);
        dest.writeByte(this.hasBuy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasCollect ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeliBean> CREATOR = new Creator<KeliBean>() {
        @Override
        public KeliBean createFromParcel(Parcel source) {
            return new KeliBean(source);
        }

        @Override
        public KeliBean[] newArray(int size) {
            return new KeliBean[size];
        }
    };

    /**
     * Uses discountPrice only when positive, else money: money 30 with discountPrice 20 gives 20,
     * and discountPrice 0 gives 30.
     */
    public double getPrice() {
        return discountPrice > 0 ? discountPrice : money;
    }
}
