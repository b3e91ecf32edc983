/*
 * Holds a community's detail, an isOwer flag and a list of CoursePlateBean sections, passed
 * between components as a Parcelable.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommunityDetailBean implements Parcelable {

    /**
     * isOwer : false
     * list : [{"name":"默认","themeVos":[]},{"name":"孕育指导","themeVos":[]},{"name":"宝贝潮流","themeVos":[]},{"name":"妈妈自留地","themeVos":[]}]
     */

    public boolean isOwer;
    public ArrayList<CoursePlateBean> list;

    /**
     * This is the only constructor. Its read order, flag byte then typed list, must match
     * writeToParcel, and the list is rebuilt through CoursePlateBean.CREATOR.
     */
    protected CommunityDetailBean(Parcel in) {
        this.isOwer = in.readByte() != 0;
        this.list = in.createTypedArrayList(CoursePlateBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isOwer ? (byte) 1 : (byte) 0);
        // writeTypedList records a null list, so createTypedArrayList reads it back as null rather
        // than as an empty list.
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommunityDetailBean> CREATOR = new Creator<CommunityDetailBean>() {
        @Override
        public CommunityDetailBean createFromParcel(Parcel source) {
            return new CommunityDetailBean(source);
        }

        @Override
        public CommunityDetailBean[] newArray(int size) {
            return new CommunityDetailBean[size];
        }
    };
}
