/*
 * Community entry (id, name, last active time, post count) that can be put in an Intent or Bundle
 * as a Parcelable and shown in lists typed by b.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;

public class CommunityBean implements Parcelable, b {
    public int id;
    public String name;
    public String lastActiveTime;
    public int postNum;

    public CommunityBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (int id, name, lastActiveTime,
     * int postNum); adding or reordering a field means changing both methods together or the
     * values shift.
     */
    protected CommunityBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lastActiveTime = in.readString();
        postNum = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor when Android unparcels them.
     */
    public static final Creator<CommunityBean> CREATOR = new Creator<CommunityBean>() {
        @Override
        public CommunityBean createFromParcel(Parcel in) {
            return new CommunityBean(in);
        }

        @Override
        public CommunityBean[] newArray(int size) {
            return new CommunityBean[size];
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
        dest.writeString(lastActiveTime);
        dest.writeInt(postNum);
    }
}
