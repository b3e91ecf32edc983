/*
 * Models a book as sent by the server and carries it between Android components as a Parcelable.
 * Prices are stored as price plus an optional discountPrice, and getPrice picks which one to show.
 * getDaiyBean copies the shared display fields into a DailyBean marked isBook. The two link
 * getters hand back "" when q.a returns true for the stored link.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

public class BookBean implements Parcelable, b {

    /**
     * id : 20
     * title : asd
     * coverImg : group1/M00/00/02/rBAAOFnnEkOAIwDgAAZX36jkj9I1665022
     * createTime : 2018-10-24
     * content : asd
     * price : 10.0
     * hasBuy : false
     * discountPrice : 0.0
     * hasCollect : false
     * fileUrl : group1/M00/00/02/rBAAOFnnEkOAIwDgAAZX36jkj9I1665022
     */
    public int id;
    public String title;
    public String coverImg;
    public String createTime;
    public String content;
    public String name;
    public double price;
    public boolean hasBuy;
    public double discountPrice;
    public boolean hasCollect;
    public String fileUrl;
    public boolean hasComment;
    /**
     * Starts as "" for beans made by the empty constructor; the Parcel constructor overwrites it
     * with whatever was written.
     */
    private String yzLink = "";
    private String xmlyLink = "";

    /**
     * A positive discountPrice wins over price: price 10.0 with discountPrice 0.0 gives "10.0",
     * while discountPrice 8.5 gives "8.5"; a zero or negative discount falls back to price.
     */
    public String getPrice() {
        if (discountPrice > 0) {
            return String.valueOf(discountPrice);
        }
        return String.valueOf(price);
    }

    /**
     * Builds a new DailyBean from id, title, content, coverImg, createTime and fileUrl with isBook
     * set; name, prices and the purchase and collect flags are not carried over.
     */
    public DailyBean getDaiyBean() {
        DailyBean bean = new DailyBean();
        bean.isBook = true;
        bean.id = id;
        bean.content = content;
        bean.title = title;
        bean.coverImg = coverImg;
        bean.createTime = createTime;
        bean.fileUrl = fileUrl;
        return bean;
    }

    public String getYzLink() {
        return q.a((CharSequence) yzLink) ? "" : yzLink;
    }

    public String getXmlyLink() {
        return q.a((CharSequence) xmlyLink) ? "" : xmlyLink;
    }

    public BookBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in the same order,
     * with booleans as one byte each, 1 or 0. A new field has to be added at the same spot in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.coverImg);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeByte(this.hasBuy ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.discountPrice);
        dest.writeByte(this.hasCollect ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileUrl);
        dest.writeByte(this.hasComment ? (byte) 1 : (byte) 0);
        dest.writeString(this.yzLink);
        dest.writeString(this.xmlyLink);
    }

    protected BookBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.coverImg = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
        this.name = in.readString();
        this.price = in.readDouble();
        this.hasBuy = in.readByte() != 0;
        this.discountPrice = in.readDouble();
        this.hasCollect = in.readByte() != 0;
        this.fileUrl = in.readString();
        this.hasComment = in.readByte() != 0;
        this.yzLink = in.readString();
        this.xmlyLink = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR so Android can rebuild BookBean objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<BookBean> CREATOR = new Parcelable.Creator<BookBean>() {
        @Override
        public BookBean createFromParcel(Parcel source) {
            return new BookBean(source);
        }

        @Override
        public BookBean[] newArray(int size) {
            return new BookBean[size];
        }
    };
}
