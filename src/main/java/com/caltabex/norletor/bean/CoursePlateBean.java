/*
 * Course plate entry holding an id and a name, passed between screens as a Parcelable and listed
 * as a b item.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;

public class CoursePlateBean implements Parcelable, b {
    public int id;
    public String name;

    public CoursePlateBean() {
    }

    /**
     * Must read id then name, matching writeToParcel; any new field has to be added in the same
     * position in both methods.
     */
    protected CoursePlateBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<CoursePlateBean> CREATOR = new Creator<CoursePlateBean>() {
        @Override
        public CoursePlateBean createFromParcel(Parcel in) {
            return new CoursePlateBean(in);
        }

        @Override
        public CoursePlateBean[] newArray(int size) {
            return new CoursePlateBean[size];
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
    }
}
