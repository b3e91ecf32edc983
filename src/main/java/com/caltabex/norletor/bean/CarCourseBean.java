/*
 * Models one course line in the cart, carried between components as a Parcelable. getPrice gives
 * the amount charged, while needShowOrgPrice and getOrgPrice let a view also show the undiscounted
 * price. The shut flag travels in the parcel with the other fields.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;
import com.fast.library.a.a_2;

public class CarCourseBean extends a_2 implements Parcelable, b {

    /**
     * id : 4
     * coverImg : 3333
     * title : 缓解3
     * price : 2222.0
     * courseId : 2
     * discountPrice : 0.0
     */

    public int id;
    public String coverImg;
    public String title;
    public double price;
    public int courseId;
    public double discountPrice;
    public boolean shut; //  查看课程是否被删除

    public CarCourseBean() {
    }

    /**
     * Uses discountPrice unless it is zero or less: price 2222.0 with discountPrice 0.0 returns
     * 2222.0, and with 1999.0 it returns 1999.0. Unlike BookBean it returns a double, not a
     * string.
     */
    public double getPrice() {
        return discountPrice <= 0 ? price : discountPrice;
    }

    public double getOrgPrice() {
        return price;
    }

    /**
     * True exactly when getPrice is using the discount, so the original price differs from the
     * charged one.
     */
    public boolean needShowOrgPrice() {
        return discountPrice > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor below; shut is written as a single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.coverImg);
        dest.writeString(this.title);
        dest.writeDouble(this.price);
        dest.writeInt(this.courseId);
        dest.writeDouble(this.discountPrice);
        dest.writeByte(this.shut ? (byte) 1 : (byte) 0);
    }

    protected CarCourseBean(Parcel in) {
        this.id = in.readInt();
        this.coverImg = in.readString();
        this.title = in.readString();
        this.price = in.readDouble();
        this.courseId = in.readInt();
        this.discountPrice = in.readDouble();
        this.shut = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CarCourseBean> CREATOR = new Parcelable.Creator<CarCourseBean>() {
        @Override
        public CarCourseBean createFromParcel(Parcel source) {
            return new CarCourseBean(source);
        }

        @Override
        public CarCourseBean[] newArray(int size) {
            return new CarCourseBean[size];
        }
    };
}
