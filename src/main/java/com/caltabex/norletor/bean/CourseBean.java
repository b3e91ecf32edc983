/*
 * Models a course, which type can also mark as a package or an online meeting, and carries it
 * between components as a Parcelable. The price helpers choose between price and discountPrice,
 * and getBannerDatas turns the comma-joined detailCover into image URLs. classify and status drive
 * the PT, KJK and live checks, and the chainable setters let a caller retag a bean before passing
 * it on.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class CourseBean implements Parcelable, b {

    /**
     * id : 1
     * studyNum : 0
     * totalItem : 1
     * coverImg : group1/M00/00/02/rBAAOFpeXUaAXLUXAAASa9Qmwbg96.png
     * title : 课程1
     * label : asd
     * sellNum : 0
     * price : 0.0
     * status : 0
     * discountPrice : 0.0
     * summary :
     * hasBuy : false
     * hasCollect : false
     * hasReview : false
     * themeVos : [{"name":"主题一","id":2,"isShow":false,"summary":""},{"name":"资源","id":1,"isShow":true,"summary":""}]
     */

    public int id;
    public int studyNum;
    public int totalItem;
    public String coverImg;
    public String detailCover;
    public String title;
    public String label;
    public String labelTow;
    public int sellNum;
    public double price;
    public int status;
    public double discountPrice;
    public String summary;
    public boolean hasBuy;
    public boolean hasCollect;
    public boolean hasReview;
    public ArrayList<CoursePlateBean> themeVos;
    private String yzLink = "";
    private String xmlyLink = "";
    public String classify = "";
    public String type = "";  // PACKAGE OnlineMeeting
    public int isMeeting; // 是否是会议 1 是 0 否
    public boolean shut; // 是否被删除


    public CourseBean() {

    }

    /**
     * True only when price is exactly zero (0.0 or -0.0). discountPrice is not consulted, so a
     * course with a positive price is never free here, even if it is discounted.
     */
    public boolean isFree() {
        return price - 0 == 0;
    }

    public String getYzLink() {
        return q.a((CharSequence) yzLink) ? "" : yzLink;
    }

    public String getXmlyLink() {
        return q.a((CharSequence) xmlyLink) ? "" : xmlyLink;
    }

    /**
     * Always returns a new list, which is empty when q.b rejects detailCover. For "a.png,b.png"
     * the split gives two pieces, and each is added only if q.b accepts it. String.split drops
     * trailing empty pieces, so "a.png," yields one piece.
     */
    public ArrayList<String> getBannerDatas() {
        ArrayList<String> imgUrls = new ArrayList<>();
        if (q.b(detailCover)) {
            // comma-separated image URLs
            String[] urls = detailCover.split(",");
            if (urls != null) {
                for (String url : urls) {
                    if (q.b(url)) {
                        imgUrls.add(url);
                    }
                }
            }
        }
        return imgUrls;
    }

    /**
     * Any positive status counts as live; 0 and negatives do not.
     */
    public boolean isLive() {
        return status > 0;
    }

    /**
     * Same rule as BookBean: a positive discountPrice wins. String.valueOf turns the double into
     * text, so price 0.0 gives "0.0".
     */
    public String getPrice() {
        if (discountPrice > 0) {
            return String.valueOf(discountPrice);
        }

        return String.valueOf(price);
    }

    /**
     * classify is compared case-sensitively and defaults to "", so a bean without it is neither PT
     * nor KJK.
     */
    public boolean isPtCourse() {
        return "PT".equals(classify);
    }

    public boolean isKjkCourse() {
        return "KJK".equals(classify);
    }

    /**
     * Overwrites type and returns this so the call can be chained; after it, isPackage returns
     * true and isOnlineMeeting returns false.
     */
    public CourseBean setPackageType() {
        type = "PACKAGE";
        return this;
    }

    /**
     * Replaces any package tag and returns this for chaining; it does not touch isMeeting, which
     * is a separate int.
     */
    public CourseBean setOnlineMeeting() {
        type = "OnlineMeeting";
        return this;
    }

    public boolean isPackage() {
        return "PACKAGE".equals(type);
    }

    public boolean isOnlineMeeting() {
        return "OnlineMeeting".equals(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-three fields in the exact order the Parcel constructor reads them.
     * Booleans go as one byte each, and themeVos goes as a typed list, which writeTypedList can
     * also record as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.studyNum);
        dest.writeInt(this.totalItem);
        dest.writeString(this.coverImg);
        dest.writeString(this.detailCover);
        dest.writeString(this.title);
        dest.writeString(this.label);
        dest.writeString(this.labelTow);
        dest.writeInt(this.sellNum);
        dest.writeDouble(this.price);
        dest.writeInt(this.status);
        dest.writeDouble(this.discountPrice);
        dest.writeString(this.summary);
        dest.writeByte(this.hasBuy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasCollect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasReview ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.themeVos);
        dest.writeString(this.yzLink);
        dest.writeString(this.xmlyLink);
        dest.writeString(this.classify);
        dest.writeString(this.type);
        dest.writeInt(this.isMeeting);
        dest.writeByte(this.shut ? (byte) 1 : (byte) 0);
    }

    protected CourseBean(Parcel in) {
        this.id = in.readInt();
        this.studyNum = in.readInt();
        this.totalItem = in.readInt();
        this.coverImg = in.readString();
        this.detailCover = in.readString();
        this.title = in.readString();
        this.label = in.readString();
        this.labelTow = in.readString();
        this.sellNum = in.readInt();
        this.price = in.readDouble();
        this.status = in.readInt();
        this.discountPrice = in.readDouble();
        this.summary = in.readString();
        this.hasBuy = in.readByte() != 0;
        this.hasCollect = in.readByte() != 0;
        this.hasReview = in.readByte() != 0;
        // Rebuilt through CoursePlateBean.CREATOR; it comes back null if a null list was written.
        this.themeVos = in.createTypedArrayList(CoursePlateBean.CREATOR);
        // These reads replace the "" field defaults, so links written as null come back as null
        // before the getters pass them to q.a.
        this.yzLink = in.readString();
        this.xmlyLink = in.readString();
        this.classify = in.readString();
        this.type = in.readString();
        this.isMeeting = in.readInt();
        this.shut = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CourseBean> CREATOR = new Parcelable.Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new CourseBean(source);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };
}
