/*
 * Builds the meeting booking request that is posted under the key meetingApplyVo. The constructor
 * takes meetingId and the invoice content from CourseDataHelper. Then either setSessionNum or
 * setSeatNum fills the attendee list: setSessionNum makes copies that share the session's seat
 * text and price, and setSeatNum makes one entry per chosen SeatItem. add passes bean and an
 * exclusion strategy to j.a and adds the result. getPayMoney and getShowSeats read the attendee
 * list. getShowSeats reads CourseDataHelper.mMeetReqeust rather than this instance.
 */
package com.caltabex.norletor.common.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.gson.DefExclusionStrategy;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.ui.item.SeatItem;
import com.fast.library.Adapter.multi.b;
import com.fast.library.http.m;
import com.fast.library.utils.j;
import com.fast.library.utils.t;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发布会信息
 *
 */

public class MeetConfirmRequest extends BaseRequest {

    public MeetReqeustBean bean = new MeetReqeustBean();

    public MeetConfirmRequest() {
        bean = new MeetReqeustBean();
        // CourseDataHelper.getMeet() must return a meeting before this request is created, or this
        // line throws NullPointerException.
        bean.meetingId = CourseDataHelper.getMeet().id;
        bean.invoice.content = CourseDataHelper.getReceiptContent();
    }

    /**
     * The exclusion list built in add refers to fields of this body by name, so renaming a field
     * here changes what add leaves out.
     */
    public static class MeetReqeustBean {

        /**
         * meetingId :
         * payType : ONLINE
         * seatApplyNum :
         * timeId :
         */

        public int meetingId;
        /**
         * Set through setPayType, so it holds "ONLINE", "OFFLINE" or stays null.
         */
        public String payType;
        public int seatApplyNum;
        public int timeId;

        public CourseConfirmRequest.InvoiceVo invoice = new CourseConfirmRequest.InvoiceVo();;

        // 优惠卷ID
        public int myCouponId = -1;

        /**
         *  单独预定该发布会的预定列表
          */
        public List<MeetingApplyDescsBean> meetingApplyDescs = null;

        /**
         * Code 1 gives ONLINE and code 2 gives OFFLINE; any other code has no case and leaves the
         * previous value unchanged.
         */
        public void setPayType(int payType) {
            switch (payType) {
                case 1:
                    this.payType = "ONLINE";
                    break;
                case 2:
                    this.payType = "OFFLINE";
                    break;
            }
        }

        /**
         * Merges rather than replaces: each field of vo is copied only when t.b accepts it, so
         * rejected fields keep their current values, such as the content set by the constructor. A
         * null vo changes nothing.
         */
        public void setInvoiceVo(CourseConfirmRequest.InvoiceVo vo) {
            if (vo != null) {
                if (t.b(vo.einvoiceType)) {
                    this.invoice.einvoiceType = vo.einvoiceType;
                }
                if (t.b(vo.content)) {
                    this.invoice.content = vo.content;
                }
                if (t.b(vo.hearType)) {
                    this.invoice.hearType = vo.hearType;
                }
                if (t.b(vo.taxNum)) {
                    this.invoice.taxNum = vo.taxNum;
                }
                if (t.b(vo.company)) {
                    this.invoice.company = vo.company;
                }
                if (t.b(vo.receiveAddress)) {
                    this.invoice.receiveAddress = vo.receiveAddress;
                }
                if (t.b(vo.receiveEmail)) {
                    this.invoice.receiveEmail = vo.receiveEmail;
                }
                if (t.b(vo.receiveUser)) {
                    this.invoice.receiveUser = vo.receiveUser;
                }
                if (t.b(vo.receiveTelphone)) {
                    this.invoice.receiveTelphone = vo.receiveTelphone;
                }
                if (t.b(vo.remarks)) {
                    this.invoice.remarks = vo.remarks;
                }
                if (t.b(vo.payMoney)) {
                    this.invoice.payMoney = vo.payMoney;
                }
            }
        }


    }

    /**
     * One attendee and seat entry in meetingApplyDescs. It is Parcelable so the list can be
     * carried in a Parcel.
     */
    public static class MeetingApplyDescsBean implements Parcelable, b {

        public MeetingApplyDescsBean() {
        }

        /**
         * Both setters use this constructor. setSessionNum passes the session seat text twice, and
         * setSeatNum passes the SeatItem's seat and show seat.
         */
        public MeetingApplyDescsBean(String seat, String showSeat) {
            this.seat = seat;
            this.showSeat = showSeat;
        }

        /**
         * id :
         * seat :
         * name :
         * sex : M
         * telphone :
         * company :
         * job :
         * area :
         * address :
         * showSeat :
         * cardNo :
         * price :
         * commonUserId :
         */

        public int id;
        public String seat;
        public String name;
        /**
         * Defaults to "M". getUserInfo shows 男 when t.a matches the value with "M" and 女
         * otherwise.
         */
        public String sex = "M";
        public String telphone;
        public String company;
        public String job;
        public String area;
        public String address;
        public String showSeat;
        public String cardNo;
        public String price;
        public String commonUserId;

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so a new field must go
         * in the same position in both methods.
         */
        protected MeetingApplyDescsBean(Parcel in) {
            this.id = in.readInt();
            this.seat = in.readString();
            this.name = in.readString();
            this.sex = in.readString();
            this.telphone = in.readString();
            this.company = in.readString();
            this.job = in.readString();
            this.area = in.readString();
            this.address = in.readString();
            this.showSeat = in.readString();
            this.cardNo = in.readString();
            this.price = in.readString();
            this.commonUserId = in.readString();
        }

        public String getUserInfo() {
            // Null fields appear as the text "null" because of string concatenation.
            return name + "," + (t.a("M",sex) ? "男" : "女") + "," + telphone + "," + job;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.id);
            parcel.writeString(this.seat);
            parcel.writeString(this.name);
            parcel.writeString(this.sex);

            parcel.writeString(this.telphone);
            parcel.writeString(this.company);
            parcel.writeString(this.job);
            parcel.writeString(this.area);

            parcel.writeString(this.address);
            parcel.writeString(this.showSeat);
            parcel.writeString(this.cardNo);
            parcel.writeString(this.price);
            parcel.writeString(this.commonUserId);
        }

        /**
         * Parcelable requires this static field; createFromParcel hands the parcel to the
         * protected constructor.
         */
        public static final Creator<MeetingApplyDescsBean> CREATOR = new Creator<MeetingApplyDescsBean>() {
            @Override
            public MeetingApplyDescsBean createFromParcel(Parcel in) {
                return new MeetingApplyDescsBean(in);
            }

            @Override
            public MeetingApplyDescsBean[] newArray(int size) {
                return new MeetingApplyDescsBean[size];
            }
        };
    }

    @Override
    public void add(m params) {
        DefExclusionStrategy strategy = new DefExclusionStrategy();
        strategy.addFiled("payMoney" ,"couponId","showSeat", "cardNo", "price", "seat", "id");
        // Calling "NONE".equals keeps this check free of exceptions when einvoiceType is null.
        if("NONE".equals(bean.invoice.einvoiceType)) {
            strategy.addClass(CourseConfirmRequest.InvoiceVo.class);
        }
        // Without a coupon (the default -1, or 0), myCouponId is also put on the strategy; after
        // that both branches make the same addParams call.
        if(bean.myCouponId <= 0) {
            strategy.addFiled("myCouponId");
            addParams("meetingApplyVo", j.a(bean, strategy));
        } else {
            addParams("meetingApplyVo", j.a(bean, strategy));
        }
    }

    /**
     * Used when the meeting has no specific seats. For example, num 3 gives seatApplyNum 3 and
     * three entries, each carrying the session's show seat and its price as text. A num of 0 gives
     * an empty list, and a negative num makes the ArrayList constructor throw
     * IllegalArgumentException.
     */
    public void setSessionNum(MeetBean.MeetingTimes session, int num) {
        this.bean.timeId = session.id;
        this.bean.seatApplyNum = num;
        // 没有具体的座位就设置没有的
        this.bean.meetingApplyDescs = new ArrayList<>(num);
        for(int i = 0 ; i < num ; i ++) {
            // The local variable bean hides the field, so the list must be reached through
            // this.bean.
            MeetingApplyDescsBean bean = new MeetingApplyDescsBean(session.getShowSeat(), session.getShowSeat());
            bean.price = String.valueOf(session.price);
            this.bean.meetingApplyDescs.add(bean);
        }
    }

    /**
     * The parameter bean hides the field, hence this.bean. timeId is not touched here, and each
     * entry's price stays null, which getPayMoney then passes to m.b.
     */
    public void setSeatNum(ArrayList<SeatItem> bean) {
        this.bean.seatApplyNum = bean.size();
        this.bean.meetingApplyDescs = new ArrayList<>(bean.size());
        for(int i = 0 ; i < bean.size() ;i ++) {
            SeatItem seatItem = bean.get(i);
            this.bean.meetingApplyDescs.add(new MeetingApplyDescsBean(seatItem.getSeat(), seatItem.getShowSeat()));
        }
    }

    /**
     * Total is the first entry's price (through m.b) times the entry count, because setSessionNum
     * gives all entries the same price.
     */
    public String getPayMoney() {
        // Before either setter runs, the list is null and counts as zero entries, so the method
        // returns "0.0".
        int num = bean.meetingApplyDescs != null ? bean.meetingApplyDescs.size() : 0;
        if (num == 0) {
            return String.valueOf(0d);
        }
        // The factor 1d makes the multiplication use doubles. For example, if m.b returns 100 for
        // "100" and there are three entries, the result is "300.0".
        return  String.valueOf(com.fast.library.utils.m.b(bean.meetingApplyDescs.get(0).price) * 1d * num);
    }


    /**
     * Reads the request held in CourseDataHelper.mMeetReqeust, and that request's list must be
     * set, or either branch throws NullPointerException. Each show seat is followed by two spaces,
     * for example "A1  B2  ".
     */
    public String getShowSeats() {
        StringBuilder show = new StringBuilder();
        if (CourseDataHelper.getMeet().isSessionMeet()) {
            Iterator<MeetingApplyDescsBean> iterator = CourseDataHelper.mMeetReqeust.bean.meetingApplyDescs.iterator();
            // For a session meeting, only the first entry is shown, because setSessionNum gives
            // every entry the same show seat.
            if (iterator.hasNext()) {
                MeetingApplyDescsBean session = iterator.next();
                show.append(session.showSeat).append("  ");
            }
        } else {
            for (MeetingApplyDescsBean session : CourseDataHelper.mMeetReqeust.bean.meetingApplyDescs) {
                show.append(session.showSeat).append("  ");
            }
        }
        return show.toString();
    }
}
