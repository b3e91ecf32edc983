/*
 * Page of comment floors. It holds a total count, a hasStar flag and the floor entries. Each
 * ListBean entry can be passed in a Parcel and holds its replies as FloorReturnVosBean rows. Only
 * seven of its eight fields go through the Parcel.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;

import java.util.List;

public class FloorBean implements b {

    public int           count;
    public boolean       hasStar;
    public List<ListBean> list;


    public static class ListBean implements Parcelable, b {
        public String            createTime;
        public String            srcLabel;
        public String            headImg;
        public int               id;
        /**
         * floorReturnVos is neither written nor read by the Parcel code, so it is null after a
         * transfer.
         */
        public List<FloorReturnVosBean> floorReturnVos;
        public String            userName;
        public int               starNum;
        public String            content;

        /**
         * Reads id, userName, content, createTime, starNum, srcLabel, headImg, which is the same
         * order writeToParcel writes.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            userName = in.readString();
            content = in.readString();
            createTime = in.readString();
            starNum = in.readInt();
            srcLabel = in.readString();
            headImg = in.readString();
        }

        /**
         * Any new field must be added here and in the Parcel constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(userName);
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeInt(starNum);
            dest.writeString(srcLabel);
            dest.writeString(headImg);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
