/*
 * Models a user coupon. Its type sets the discount kind, scope sets the kind of product it applies
 * to, and studyChannel and commodityId narrow where it counts. getScope and getCouponTypeDesc
 * produce display labels, and the static filter narrows a fetched list to coupons usable for one
 * scope and item. The bean crosses components as a Parcelable.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class CouponBean implements Parcelable, b {

    /**
     * id : 4
     * name : 优惠券测试4
     * type : MONEY
     * endTime : 2018-09-28 23:59:59
     * satisfiedNum : 0.0
     * satisfiedMoney : 55.0
     * couponNum : 0.0
     * couponMoney : 20.0
     * discount : 0.0
     * isUse : false
     */

    public int id;
    public String name;
    public String type;
    public String endTime;
    public int satisfiedNum;
    public double satisfiedMoney;
    public int couponNum;
    public double couponMoney;
    public double discount;
    public String img;
    public boolean isUse;
    public String scope; // EBOOK LSBOOK MEETING COURSE
    /**
     * cardNo, studyChannel and commodityId start as "" for beans from the empty constructor; the
     * Parcel constructor replaces them with whatever was written.
     */
    public String cardNo = "";
    public String studyChannel = "";
    public String commodityId = ""; // 非空优惠券根据商品id判断是否可用

    public CouponBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifteen fields in the order the Parcel constructor reads them; isUse is stored as
     * one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.endTime);
        dest.writeInt(this.satisfiedNum);
        dest.writeDouble(this.satisfiedMoney);
        dest.writeInt(this.couponNum);
        dest.writeDouble(this.couponMoney);
        dest.writeDouble(this.discount);
        dest.writeString(this.img);
        dest.writeByte(this.isUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.scope);
        dest.writeString(this.cardNo);
        dest.writeString(this.studyChannel);
        dest.writeString(this.commodityId);
    }

    protected CouponBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readString();
        this.endTime = in.readString();
        this.satisfiedNum = in.readInt();
        this.satisfiedMoney = in.readDouble();
        this.couponNum = in.readInt();
        this.couponMoney = in.readDouble();
        this.discount = in.readDouble();
        this.img = in.readString();
        this.isUse = in.readByte() != 0;
        this.scope = in.readString();
        this.cardNo = in.readString();
        this.studyChannel = in.readString();
        this.commodityId = in.readString();
    }

    public static final Parcelable.Creator<CouponBean> CREATOR = new Parcelable.Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    /**
     * Maps scope, ignoring case, to a display label, checked in the order course, meeting, ebook,
     * listen book. A scope of "ebook" gives the ebook label, and an unknown or null scope gives
     * "".
     */
    public String getScope() {
        String scope = "";
        if (isCourseCoupon()) {
            scope = "限课程";
        } else if (isMeetingCoupon()) {
            scope = "限会议";
        } else if (isEBook()) {
            scope = "限电子书";
        } else if (isLsbook()) {
            scope = "限听书";
        }
        return scope;
    }

    public boolean isCourseCoupon() {
        return "COURSE".equalsIgnoreCase(scope);
    }

    public boolean isMeetingCoupon() {
        return "MEETING".equalsIgnoreCase(scope);
    }

    public boolean isEBook() {
        return "EBOOK".equalsIgnoreCase(scope);
    }

    public boolean isLsbook() {
        return "LSBOOK".equalsIgnoreCase(scope);
    }

    /**
     * MONEY and COUNT both map to the spend-threshold label and DISCOUNT maps to the discount
     * label; any other or null type gives "". These type checks are case-sensitive, unlike the
     * scope checks.
     */
    public String getCouponTypeDesc() {
        String desc = "";
        if (isMoney() || isCount()) {
            desc = "满减券";
        } else if (isDiscount()) {
            desc = "折扣券";
        }
        return desc;
    }

    public boolean isCount() {
        return "COUNT".equals(type);
    }

    /**
     * Tests type, not scope; isCourseCoupon is the scope check.
     */
    public boolean isCourse() {
        return "COURSE".equals(type);
    }

    public boolean isMoney() {
        return "MONEY".equals(type);
    }

    public boolean isDiscount() {
        return "DISCOUNT".equals(type);
    }

    /**
     * Returns a new list and leaves cs unchanged. A coupon is kept only if it is not isUse,
     * q.a(scope, c.scope) holds, and either q.a holds for its own commodityId or both q.a(id,
     * c.commodityId) and q.b(id) hold. A null cs throws NullPointerException, and an empty cs
     * yields an empty list.
     */
    public static ArrayList<CouponBean> filter(ArrayList<CouponBean> cs, String scope, String id) {
        ArrayList<CouponBean> usedCs = new ArrayList<>();
        for (CouponBean c : cs) {
            if (q.a(scope, c.scope) && !c.isUse && (q.a((CharSequence) c.commodityId) || (q.a(id, c.commodityId) && q.b(id)))) {
                usedCs.add(c);
            }
        }
        return usedCs;
    }

    /**
     * Both channel checks compare studyChannel case-sensitively, so a bean with the default ""
     * matches neither.
     */
    public boolean isAllChannel() {
        return "all".equals(studyChannel);
    }

    public boolean isAppChannel() {
        return "app".equals(studyChannel);
    }
}
