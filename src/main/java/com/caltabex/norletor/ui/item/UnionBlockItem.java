/*
 * Holds the industry-college blocks as a list of Block records that can be carried in an Android
 * Parcel. Block writes and reads its fields through writeToParcel and the Parcel constructor, and
 * CREATOR rebuilds instances from a Parcel. filter produces a new list keeping only the blocks
 * marked for display.
 */
package com.caltabex.norletor.ui.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

/**
 * 行业学院板块列表
 */
public class UnionBlockItem implements b {

    /**
     * Starts as an empty list, so it is not null unless reassigned.
     */
    public ArrayList<Block> item = new ArrayList<>();

    public static class Block implements Parcelable, b {

        /**
         * id	Int	否	模块的id
         * name	String	否	模块名
         * img	String	否	首页图标
         * seq	Int	否	排序
         * createTime	String	否	创建时间
         * display	Boolean	否	显示
         * imgDynamic	String	否	动态图标
         * imgNews	String	否	资讯图标
         * imgExample	String	否	典型案例图标
         */

        public int id;
        public String name;
        public String img;
        public int seq;
        public String createTime;
        public boolean display;
        public String imgDynamic;
        public String imgNews;
        public String imgExample;

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering or adding a
         * field in one method without the other would misread every field after it.
         */
        protected Block(Parcel in) {
            id = in.readInt();
            name = in.readString();
            img = in.readString();
            seq = in.readInt();
            createTime = in.readString();
            // The boolean travels as one byte: 1 for true, 0 for false, and any non-zero byte
            // reads back as true.
            display = in.readByte() != 0;
            imgDynamic = in.readString();
            imgNews = in.readString();
            imgExample = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(img);
            dest.writeInt(seq);
            dest.writeString(createTime);
            dest.writeByte((byte) (display ? 1 : 0));
            dest.writeString(imgDynamic);
            dest.writeString(imgNews);
            dest.writeString(imgExample);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no special contents such as file descriptors.
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild a Block from a Parcel and to allocate typed
         * arrays of it.
         */
        public static final Creator<Block> CREATOR = new Creator<Block>() {
            @Override
            public Block createFromParcel(Parcel in) {
                return new Block(in);
            }

            @Override
            public Block[] newArray(int size) {
                return new Block[size];
            }
        };
    }

    /**
     * 移除不显示的（Display 不为 true 的）
     */
    public static ArrayList<Block> filter(ArrayList<Block> blocks) {
        // Returns a new list in the input order and leaves the input untouched. Null entries are
        // dropped along with hidden ones. A null blocks argument throws when the loop starts.
        ArrayList<Block> beans = new ArrayList<>();
        for (Block bean : blocks) {
            if (bean != null && bean.display) {
                beans.add(bean);
            }
        }
        return beans;
    }
}
