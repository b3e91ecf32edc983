/*
 * Holds one meeting order's details, such as amounts, payment, remaining pay time and session, and
 * moves them between Android components by Parcel. The Parcel constructor and writeToParcel handle
 * the fields from code through seq in one matching order. isOnlineWay derives the meeting mode
 * from way. Only the protected Parcel constructor is declared, so there is no public no-argument
 * constructor.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class MeetOrderDetailBean implements Parcelable, b {

    public String code; //订单编号
    public String createTime; //创建时间
    public int id; // 订单id
    public double money; //费用
    public String payTime; //付款时间
    public String payType; //支付类型
    public double realMoney; //实付费用
    public String residueTime; //剩余支付时间
    public long residueTimeNum; //剩余时间 long类型
    public int status; //订单状态
    public int tradeId; //商品id
    public String tradeName; //商品标题
    public String invoiceId; //发票ID

    public String way;  //线下、线上方式
    public String meetingName;  //会议名称
    public String timeName;  //场次名称
    public int meetingId;  //会议id
    public int seatType;  //座位类型
    public int seq;  //场次序号

    public ArrayList<MeetingApplyDescsBean> meetingApplyDescs; //门票信息
    /**
     * The field order here must mirror writeToParcel exactly, and residueTimeNum travels as a
     * long. Changing one method without the other shifts every read that follows.
     */
    protected MeetOrderDetailBean(Parcel in) {
        code = in.readString();
        createTime = in.readString();
        id = in.readInt();
        money = in.readDouble();
        payTime = in.readString();
        payType = in.readString();
        realMoney = in.readDouble();
        residueTime = in.readString();
        residueTimeNum = in.readLong();
        status = in.readInt();
        tradeId = in.readInt();
        tradeName = in.readString();
        invoiceId = in.readString();
        way = in.readString();
        meetingName = in.readString();
        timeName = in.readString();
        meetingId = in.readInt();
        seatType = in.readInt();
        seq = in.readInt();
    }

    /**
     * Rebuilds orders, and arrays of orders, from a Parcel for the Parcelable framework.
     */
    public static final Creator<MeetOrderDetailBean> CREATOR = new Creator<MeetOrderDetailBean>() {
        @Override
        public MeetOrderDetailBean createFromParcel(Parcel in) {
            return new MeetOrderDetailBean(in);
        }

        @Override
        public MeetOrderDetailBean[] newArray(int size) {
            return new MeetOrderDetailBean[size];
        }
    };

    /**
     * Same check as MeetBean.isOnlineWay: compares way with "online" through q.a.
     */
    public boolean isOnlineWay() {
        return q.a(way, "online");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, starting with code and ending
     * with seq.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(createTime);
        dest.writeInt(id);
        dest.writeDouble(money);
        dest.writeString(payTime);
        dest.writeString(payType);
        dest.writeDouble(realMoney);
        dest.writeString(residueTime);
        dest.writeLong(residueTimeNum);
        dest.writeInt(status);
        dest.writeInt(tradeId);
        dest.writeString(tradeName);
        dest.writeString(invoiceId);
        dest.writeString(way);
        dest.writeString(meetingName);
        dest.writeString(timeName);
        dest.writeInt(meetingId);
        dest.writeInt(seatType);
        dest.writeInt(seq);
    }
}
