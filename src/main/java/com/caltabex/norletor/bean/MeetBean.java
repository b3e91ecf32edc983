/*
 * Holds one meeting's details for display and carries them between Android components through
 * Parcel. Derived getters turn raw fields into display values: the price to show, the headcount
 * text, the seat mode taken from seatType, and whether identity input applies. getMeetingRowsItems
 * sorts the row-seat entries and interleaves NormalItem headers to build one flat list for a
 * multi-type list, while getMeetingTimes exposes the session list. The nested MeetingTimes
 * describes one session and can be copied and parcelled on its own.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.utils.Optional;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;
import java.util.Collections;

public class MeetBean implements Parcelable, b {

    public int id; //ID
    public double entryFee; //会议费用
    public double discountPrice; //优惠后价钱
    public String coverImg; //封面图片地址
    public boolean hasCollect = false; //用户是否收藏
    public String title; //标题
    public String startTime; //开始时间
    public String endTime; //结束时间
    public int cusNum; // 报名人数

    // 座位相关属性
    public int seatType; // 1、2:按排选座, 3:按场次
    public int status;
    public String showNumType;//人数显示类型
    public String seatExt;
    public int seatUnit;
    public int unitNum;
    public boolean isSign; //是否报名
    public String address; //地址
    public String seatImg; //座位图片地址
    private String yzLink;

    // 会议资料
    public String summary; //会议简介
    public String schedule; //会议议程
    public String guide; //参会指南
    public String retrieval; //嘉宾检索
    public String aboutpgy; //关于蒲公英
    public String interaction; //分论坛报名
    public String layout; //会场布局
    public String information;
    public String contact; //联系我们

    public boolean hasU;
    public boolean hasVideo;
    public String way; //线下、线上方式
    public boolean isEnroll; //true:可以报名  false:不可以报名
    public boolean isShowSeat;  //是否展示座位排
    private ArrayList<MeetingTimes> meetingTimesList; //会议场次信息
    public ArrayList<MeetingTableVos> meetingTableVos; //会议列表信息
    public boolean needIdentityNum;//true需要上传身份证， false不需要上传

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and booleans come back from
     * single bytes where any nonzero value means true. Adding or moving a field means changing
     * both methods together, or every later field is read from the wrong position.
     */
    protected MeetBean(Parcel in) {
        id = in.readInt();
        entryFee = in.readDouble();
        discountPrice = in.readDouble();
        coverImg = in.readString();
        seatImg = in.readString();
        cusNum = in.readInt();
        title = in.readString();
        seatType = in.readInt();
        status = in.readInt();
        showNumType = in.readString();
        hasCollect = in.readByte() != 0;
        seatExt = in.readString();
        seatUnit = in.readInt();
        unitNum = in.readInt();
        isSign = in.readByte() != 0;
        address = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        hasU = in.readByte() != 0;
        hasVideo = in.readByte() != 0;
        summary = in.readString();
        schedule = in.readString();
        guide = in.readString();
        retrieval = in.readString();
        aboutpgy = in.readString();
        information = in.readString();
        interaction = in.readString();
        layout = in.readString();
        contact = in.readString();
        isShowSeat = in.readByte() != 0;
        // Nested lists are rebuilt through each element type's CREATOR, matching the
        // writeTypedList calls in writeToParcel.
        meetingTimesList = in.createTypedArrayList(MeetingTimes.CREATOR);
        yzLink = in.readString();
        way = in.readString();
        needIdentityNum = in.readByte() != 0;
        meetingTableVos = in.createTypedArrayList(MeetingTableVos.CREATOR);
        isEnroll = in.readByte() != 0;
    }

    /**
     * Used by the Parcelable framework to rebuild MeetBean instances and arrays from a Parcel.
     */
    public static final Creator<MeetBean> CREATOR = new Creator<MeetBean>() {
        @Override
        public MeetBean createFromParcel(Parcel in) {
            return new MeetBean(in);
        }

        @Override
        public MeetBean[] newArray(int size) {
            return new MeetBean[size];
        }
    };

    /**
     * Leaves every field at its default value; hasCollect is false either way.
     */
    public MeetBean(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them back, with each boolean
     * stored as a 1 or 0 byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(entryFee);
        dest.writeDouble(discountPrice);
        dest.writeString(coverImg);
        dest.writeString(seatImg);
        dest.writeInt(cusNum);
        dest.writeString(title);
        dest.writeInt(seatType);
        dest.writeInt(status);
        dest.writeString(showNumType);
        dest.writeByte((byte) (hasCollect ? 1 : 0));
        dest.writeString(seatExt);
        dest.writeInt(seatUnit);
        dest.writeInt(unitNum);
        dest.writeByte((byte) (isSign ? 1 : 0));
        dest.writeString(address);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeByte((byte) (hasU ? 1 : 0));
        dest.writeByte((byte) (hasVideo ? 1 : 0));
        dest.writeString(summary);
        dest.writeString(schedule);
        dest.writeString(guide);
        dest.writeString(retrieval);
        dest.writeString(aboutpgy);
        dest.writeString(information);
        dest.writeString(interaction);
        dest.writeString(layout);
        dest.writeString(contact);
        dest.writeByte((byte) (isShowSeat ? 1 : 0));
        dest.writeTypedList(meetingTimesList);
        dest.writeString(yzLink);
        dest.writeString(way);
        dest.writeByte((byte) (needIdentityNum ? 1 : 0));
        dest.writeTypedList(meetingTableVos);
        dest.writeByte((byte) (isEnroll ? 1 : 0));
    }

    /**
     * Picks the headcount text from showNumType. "FILLED" formats cusNum with
     * baoming_person_number_sheng, "YET_FILLED" formats it with baoming_person_number, and any
     * other value, including null, gives an empty string. For example, "FILLED" with cusNum 12
     * gives the first resource formatted with 12.
     */
    public String getNumOfMeetStr() {
        String str = "";
        if ("FILLED".equals(showNumType)) {
            str = XUtils.stringFormat(R.string.baoming_person_number_sheng, cusNum);
        } else if ("YET_FILLED".equals(showNumType)) {
            str = XUtils.stringFormat(R.string.baoming_person_number, cusNum);
        }
        return str;
    }

    /**
     * 会议列，按排分组，每排前插入排名标题
     */
    public ArrayList<b> getMeetingRowsItems() {
        // Returns an empty list when meetingTableVos is null or empty.
        ArrayList<b> items = new ArrayList<>();
        if (meetingTableVos != null && !meetingTableVos.isEmpty()) {
            // Sorts the field's own list in place by line, then by id, so entries of one line sit
            // together and each header is followed by that line's entries. Without the sort, a
            // line split across the list would get more than one header. The sort also changes the
            // order that later readers of meetingTableVos see.
            Collections.sort(meetingTableVos);
            // old holds the lineName of the last header added; because it starts as null, the
            // first entry is checked against null.
            String old = null;
            for (MeetingTableVos vos : meetingTableVos) {
                // When q.a does not hold for old and this lineName, a NormalItem header titled
                // with the lineName is added before the entry.
                if (!q.a((CharSequence) old, (CharSequence) vos.getLineName())) {
                    old = vos.getLineName();
                    NormalItem head = new NormalItem();
                    head.title = old;
                    items.add(head);
                }
                items.add(vos);
            }
        }
        return items;
    }

    /**
     * Uses discountPrice only when it is positive, otherwise entryFee: a discount of 80 with a fee
     * of 100 gives 80, and a discount of 0 gives 100.
     */
    public double getPrice() {
        return discountPrice > 0 ? discountPrice : entryFee;
    }

    /**
     * Returns "" when q.a holds for yzLink, otherwise the stored link.
     */
    public String getYzLink() {
        return q.a((CharSequence) yzLink) ? "" : yzLink;
    }

    /**
     * Passes the raw seatImg through XUtils.getImg rather than returning it directly.
     */
    public String getSeatImg() {
        return XUtils.getImg(seatImg);
    }

    /**
     * Compares way with "online" through q.a; isNotShowIdentity builds on this check.
     */
    public boolean isOnlineWay() {
        return q.a(way, "online");
    }

    /**
     * True when identity numbers are not required or the meeting is online, so needIdentityNum set
     * to true with an online way still gives true.
     */
    public boolean isNotShowIdentity() {
        return !needIdentityNum || isOnlineWay();
    }

    /**
     * seatType 3 marks session seating and values 1 and 2 mark row seating; any other value makes
     * both isSessionMeet and isRowMeet false.
     */
    public boolean isSessionMeet() {
        return seatType == 3;
    }

    public boolean isRowMeet() {
        return seatType == 1 || seatType == 2;
    }

    /**
     * Falls back to a new empty list through the app's Optional. That fallback is never stored in
     * meetingTimesList, so items added to it do not reach the bean.
     */
    public ArrayList<MeetingTimes> getMeetingTimes() {
        return Optional.of(meetingTimesList).orElse(new ArrayList<>());
    }

    /**
     * One session of the meeting, with seat counts and several prices; it is parcelled on its own
     * and held in meetingTimesList.
     */
    public static class MeetingTimes implements Parcelable, b {
        public int id; //team id
        public String startTime;
        public String endTime;
        public int seatNum;
        public int seatRestNum;
        public int seq; //排序
        public String name;
        public String joinNum;
        public double price;
        public double glPrice;
        public double slPrice;
        public double jyPrice;
        public double qyPrice;

        /**
         * Builds a new MeetingTimes with every field assigned from this one; strings are shared
         * references, since Java strings cannot change.
         */
        public MeetingTimes copy() {
            MeetingTimes times = new MeetingTimes();
            times.id = id;
            times.startTime = startTime;
            times.endTime = endTime;
            times.seatNum = seatNum;
            times.seatRestNum = seatRestNum;
            times.seq = seq;
            times.name = name;
            times.joinNum = joinNum;
            times.price = price;
            times.glPrice = glPrice;
            times.slPrice = slPrice;
            times.jyPrice = jyPrice;
            times.qyPrice = qyPrice;
            return times;
        }

        /**
         * A session counts as normal only while seatRestNum is above zero, so 0 or a negative
         * count gives false.
         */
        public boolean isNormal() {
            return seatRestNum > 0;
        }

        /**
         * Reads in the same order as writeToParcel below, so both must change together.
         */
        protected MeetingTimes(Parcel in) {
            id = in.readInt();
            startTime = in.readString();
            endTime = in.readString();
            seatNum = in.readInt();
            seatRestNum = in.readInt();
            seq = in.readInt();
            name = in.readString();
            joinNum = in.readString();
            price = in.readDouble();
            glPrice = in.readDouble();
            slPrice = in.readDouble();
            jyPrice = in.readDouble();
            qyPrice = in.readDouble();
        }

        public static final Creator<MeetingTimes> CREATOR = new Creator<MeetingTimes>() {
            @Override
            public MeetingTimes createFromParcel(Parcel in) {
                return new MeetingTimes(in);
            }

            @Override
            public MeetingTimes[] newArray(int size) {
                return new MeetingTimes[size];
            }
        };

        public MeetingTimes() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeInt(seatNum);
            dest.writeInt(seatRestNum);
            dest.writeInt(seq);
            dest.writeString(name);
            dest.writeString(joinNum);
            dest.writeDouble(price);
            dest.writeDouble(glPrice);
            dest.writeDouble(slPrice);
            dest.writeDouble(jyPrice);
            dest.writeDouble(qyPrice);
        }

        /**
         * Returns name, or "" when q.a holds for it.
         */
        public String getShowSeat() {
            return q.a((CharSequence) name) ? "" : name;
        }
    }
}
