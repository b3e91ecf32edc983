/*
 * E-book listing that can be passed in a Parcel and shown as an adapter row. It holds prices,
 * status flags and a linked file. getPrice chooses between the list price and the discount price.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;

public class EBookBean implements Parcelable, b {

    public int    id;
    public String title;
    public String content;
    public String coverImg;
    public double price;
    public boolean status;
    public double  discountPrice;
    public boolean recomment;
    public boolean buy;
    public boolean collect;

    public int    fileDataId;
    public String fileUrl;

    public EBookBean() {

    }

    /**
     * The read order must match writeToParcel, with doubles for the prices and bytes for the four
     * flags.
     */
    protected EBookBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        coverImg = in.readString();
        price = in.readDouble();
        status = in.readByte() != 0;
        discountPrice = in.readDouble();
        recomment = in.readByte() != 0;
        buy = in.readByte() != 0;
        collect = in.readByte() != 0;
        fileDataId = in.readInt();
        fileUrl = in.readString();
    }

    public static final Creator<EBookBean> CREATOR = new Creator<EBookBean>() {
        @Override
        public EBookBean createFromParcel(Parcel in) {
            return new EBookBean(in);
        }

        @Override
        public EBookBean[] newArray(int size) {
            return new EBookBean[size];
        }
    };

    /**
     * A positive discount wins. Price 30 with discount 20 gives 20. Discount 0 or below gives 30.
     */
    public double getPrice() {
        return discountPrice > 0 ? discountPrice : price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(coverImg);
        dest.writeDouble(price);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeDouble(discountPrice);
        dest.writeByte((byte) (recomment ? 1 : 0));
        dest.writeByte((byte) (buy ? 1 : 0));
        dest.writeByte((byte) (collect ? 1 : 0));
        dest.writeInt(fileDataId);
        dest.writeString(fileUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
