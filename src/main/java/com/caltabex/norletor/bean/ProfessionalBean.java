/*
 * Carries one expert's profile and counters, and moves it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * reading is purely positional.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;

/**
 * 专家
 */
public class ProfessionalBean implements Parcelable, b {

    public int id;
    public String name, summary;
    public String headimg;
    public int star;
    public int follow;
    public String label;
    public int starLevel;   //星星数
    public int courseNum;
    public int meetingNum;
    public int bookNum;
    public String saying;
    public boolean hasFollow;  //是否关注了
    public boolean hasStar;    //是否点赞了
    public int dailyNewNum;

    public ProfessionalBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding a field means adding it
     * at the same position in both places, or every later value lands in the wrong field.
     */
    protected ProfessionalBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        summary = in.readString();
        headimg = in.readString();
        star = in.readInt();
        follow = in.readInt();
        label = in.readString();
        starLevel = in.readInt();
        courseNum = in.readInt();
        meetingNum = in.readInt();
        bookNum = in.readInt();
        saying = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        hasFollow = in.readByte() != 0;
        hasStar = in.readByte() != 0;
        dailyNewNum = in.readInt();
    }

    /**
     * Used by the Parcelable machinery to rebuild instances and arrays; newArray only allocates,
     * leaving each slot null.
     */
    public static final Creator<ProfessionalBean> CREATOR = new Creator<ProfessionalBean>() {
        @Override
        public ProfessionalBean createFromParcel(Parcel in) {
            return new ProfessionalBean(in);
        }

        @Override
        public ProfessionalBean[] newArray(int size) {
            return new ProfessionalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(summary);
        dest.writeString(headimg);
        dest.writeInt(star);
        dest.writeInt(follow);
        dest.writeString(label);
        dest.writeInt(starLevel);
        dest.writeInt(courseNum);
        dest.writeInt(meetingNum);
        dest.writeInt(bookNum);
        dest.writeString(saying);
        // Writes 1 for true and 0 for false, matching the != 0 test in the reading constructor.
        dest.writeByte((byte) (hasFollow ? 1 : 0));
        dest.writeByte((byte) (hasStar ? 1 : 0));
        dest.writeInt(dailyNewNum);
    }
}
