/*
 * Builds the list of meeting information entries shown for a MeetBean, and keeps its own fields
 * parcelable. getItems walks nine MeetBean text fields in a fixed order and passes each one to
 * addItem, which adds a MineItem only when q.b holds for the content.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.MineItem;
import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class MeetInfoBean implements Parcelable, b {

    public int id;
    public String name;
    public String content;
    public boolean show;
    public int icon;

    /**
     * Reads id, name, content, show and icon in the same order writeToParcel writes them.
     */
    protected MeetInfoBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        content = in.readString();
        show = in.readByte() != 0;
        icon = in.readInt();
    }

    public static final Creator<MeetInfoBean> CREATOR = new Creator<MeetInfoBean>() {
        @Override
        public MeetInfoBean createFromParcel(Parcel in) {
            return new MeetInfoBean(in);
        }

        @Override
        public MeetInfoBean[] newArray(int size) {
            return new MeetInfoBean[size];
        }
    };

    public MeetInfoBean(){
    }

    /**
     * 获取会议信息列表，内容为空的项不加入
     */
    public static ArrayList<b> getItems(MeetBean meetBean) {
        // The capacity of 9 matches the nine addItem calls. Output order follows call order, and
        // skipped entries leave no gap: if only summary and contact pass, the list holds two
        // items, summary then contact.
        ArrayList<b> list = new ArrayList<>(9);
        addItem(list, "会议简介",R.drawable.mine_meet_introduce, meetBean.summary);
        addItem(list, "会议议程",R.drawable.mine_meet_time, meetBean.schedule);
        addItem(list, "参会指南",R.drawable.mine_meet_guide, meetBean.guide);
        addItem(list, "嘉宾检索",R.drawable.mine_meet_search, meetBean.retrieval);
        addItem(list, "关于蒲公英",R.drawable.find_icon_pgy, meetBean.aboutpgy);
        addItem(list, "会议资料",R.drawable.find_icon_ting, meetBean.information);
        addItem(list, "分论坛报名",R.drawable.mine_meet_share, meetBean.interaction);
        addItem(list, "会场布局",R.drawable.mine_meet_layout, meetBean.layout);
        addItem(list, "联系我们",R.drawable.mine_meet_msg, meetBean.contact);
        return list;
    }

    private static void addItem(ArrayList<b> list, String name,int icon,String content) {
        if (q.b(content)) {
            // The MineItem carries the label and icon, and its data field holds the text content
            // itself.
            MineItem item = new MineItem(0, icon,name, false);
            item.data = content;
            list.add(item);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeInt(icon);
    }
}
