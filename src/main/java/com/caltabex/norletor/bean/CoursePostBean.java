/*
 * Course discussion post that can be passed in a Parcel and shown as an adapter row. Badges come
 * from substrings of the lable string, and image links come from a comma-separated imgs string.
 * All ten fields go through the Parcel in one fixed order.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class CoursePostBean implements Parcelable, b {
    public int    id;
    public String userName;
    public String title;
    public String createTime;
    public int    starNum;
    public int    commentNum;
    public String content;
    public String headImg;
    public String lable;
    public String imgs;

    /**
     * Instances come only from this Parcel constructor or from code that bypasses constructors.
     * The read order must match writeToParcel field for field.
     */
    protected CoursePostBean(Parcel in) {
        id = in.readInt();
        userName = in.readString();
        title = in.readString();
        createTime = in.readString();
        starNum = in.readInt();
        commentNum = in.readInt();
        content = in.readString();
        headImg = in.readString();
        lable = in.readString();
        imgs = in.readString();
    }

    public static final Creator<CoursePostBean> CREATOR = new Creator<CoursePostBean>() {
        @Override
        public CoursePostBean createFromParcel(Parcel in) {
            return new CoursePostBean(in);
        }

        @Override
        public CoursePostBean[] newArray(int size) {
            return new CoursePostBean[size];
        }
    };

    public boolean hasDing() {
        // contains is a substring test, so lable "TOP,HOT" makes both hasDing and hasHot true. q.b
        // is evaluated first, and contains runs only when it passes.
        return q.b(lable) && lable.contains("TOP");
    }

    public boolean hasTea() {
        return q.b(lable) && lable.contains("TEA");
    }

    public boolean hasHot() {
        return q.b(lable) && lable.contains("HOT");
    }

    public boolean hasJing() {
        return q.b(lable) && lable.contains("ESSENCE");
    }

    /**
     * Splits imgs on commas into a new list on each call. For example, "a.jpg,b.jpg" gives [a.jpg,
     * b.jpg], and "a,,b" keeps an empty middle entry. String.split drops trailing empty pieces.
     * The list stays empty when q.b rejects imgs.
     */
    public ArrayList<String> getImgs() {
        ArrayList<String> result = new ArrayList<>();
        if (q.b(imgs)) {
            String[] split = imgs.split(",");
            if (split != null && split.length > 0) {
                result = new ArrayList<>(split.length);
                for (String splits : split)
                    result.add(splits);
            }
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(title);
        dest.writeString(createTime);
        dest.writeInt(starNum);
        dest.writeInt(commentNum);
        dest.writeString(content);
        dest.writeString(headImg);
        dest.writeString(lable);
        dest.writeString(imgs);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
