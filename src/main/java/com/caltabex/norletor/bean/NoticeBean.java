/*
 * Holds one notice with its text, type and link; it extends a_2 and is parcelable. The is*
 * predicates compare type with the Type constants through q.a, and getLink returns link or ""
 * depending on q.a.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.a.a_2;
import com.fast.library.utils.q;

public class NoticeBean extends a_2 implements Parcelable {

    public String content;
    public String title;
    public String createTime;

    public String link;
    public String type;

    /**
     * The parcel carries content, title and createTime only, read in the same order writeToParcel
     * writes them.
     */
    protected NoticeBean(Parcel in) {
        content = in.readString();
        title = in.readString();
        createTime = in.readString();
    }

    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    public NoticeBean(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(createTime);
    }

    /**
     * The values that isCommodity, isCourse and isTxt compare type against.
     */
    public interface Type {
        String COMMODITY = "COMMODITY";
        String TXT = "TXT";
        String COURSE = "COURSE";
    }

    public boolean isCommodity() {
        return q.a(type, Type.COMMODITY);
    }

    public boolean isCourse() {
        return q.a(type, Type.COURSE);
    }

    public boolean isTxt() {
        return q.a(type, Type.TXT);
    }

    public String getLink() {
        return q.a((CharSequence) link) ? "" : link;
    }
}
