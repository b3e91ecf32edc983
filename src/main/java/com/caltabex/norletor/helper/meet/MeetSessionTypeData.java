/*
 * Builds and holds the registration request for a meeting booked by session. initSession creates
 * one MeetingApplyDescsBean per seat, each carrying the session's seat label and five price
 * values, and aFreshSession later rewrites those same entries when another session is picked.
 * selectUser copies a chosen registrant into slot j and reprices it by companyType, while
 * getPayMoney and getMinPrice fold over the entries. getMeetRequestBean and getMeetRequeest stamp
 * the meeting id from MeetDataHelper and the formatted pay amount before handing the request out.
 * initSession must run first, because the methods that read mMeetReqeustBean assume it exists,
 * except for getMeetRequestBean's null check.
 */
package com.caltabex.norletor.helper.meet;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.MeetingTableVos;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.utils.m;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class MeetSessionTypeData implements MeetTypeData {

    /**
     * Created only by initSession and replaced whole on each call to it. Every accessor below
     * reads this one instance.
     */
    private MeetReqeustBean           mMeetReqeustBean;
    /**
     * Seat count from the last initSession; aFreshSession does not change it.
     */
    private int                       totalSeatNum;
    /**
     * Created lazily by the first insertUser that gets past its early return. It holds copies, so
     * later edits to the caller's beans do not reach the stored entries.
     */
    private ArrayList<MeetingApplyDescsBean> tempUsers;


    /**
     * Switches session but keeps the existing entries and any registrant data in them. Only the
     * session id, the five prices and both seat fields are overwritten, and the list keeps the
     * length set by initSession.
     */
    @Override
    public void aFreshSession(MeetBean.MeetingTimes meetingTimes) {
        mMeetReqeustBean.timeId = meetingTimes.id;
        for (MeetingApplyDescsBean meetingApplyDescs : mMeetReqeustBean.meetingApplyDescs) {
            meetingApplyDescs.price = m.a(meetingTimes.price);
            meetingApplyDescs.glPrice = m.a(meetingTimes.glPrice);
            meetingApplyDescs.slPrice = m.a(meetingTimes.slPrice);
            meetingApplyDescs.jyPrice = m.a(meetingTimes.jyPrice);
            meetingApplyDescs.qyPrice = m.a(meetingTimes.qyPrice);
            // seat and showSeat both take getShowSeat(), as the constructor call in initSession
            // does.
            meetingApplyDescs.seat = meetingTimes.getShowSeat();
            meetingApplyDescs.showSeat = meetingTimes.getShowSeat();
        }
    }

    /**
     * 初始化请求数据类
     *
     * @param meetingTimes 场次信息
     * @param size         报名座位总数
     */
    @Override
    public void initSession(MeetBean.MeetingTimes meetingTimes, int size) {
        // A new request replaces any earlier one, so registrants chosen before are dropped.
        mMeetReqeustBean = new MeetReqeustBean();
        mMeetReqeustBean.invoice.content = "";
        totalSeatNum = size;
        mMeetReqeustBean.timeId = meetingTimes.id;
        mMeetReqeustBean.seatApplyNum = size;
        mMeetReqeustBean.meetingApplyDescs = new ArrayList<>();
        // Creates one placeholder per seat. For example, size 3 gives three entries with identical
        // seat labels and prices and no registrant. With size 0 the list is empty, and
        // getConfirmMeetSeatText then throws on get(0).
        for (int i = 0; i < size; i++) {
            MeetingApplyDescsBean meetingApplyDescsBean = new MeetingApplyDescsBean(meetingTimes.getShowSeat(), meetingTimes.getShowSeat());
            meetingApplyDescsBean.price = m.a(meetingTimes.price);
            meetingApplyDescsBean.glPrice = m.a(meetingTimes.glPrice);
            meetingApplyDescsBean.slPrice = m.a(meetingTimes.slPrice);
            meetingApplyDescsBean.jyPrice = m.a(meetingTimes.jyPrice);
            meetingApplyDescsBean.qyPrice = m.a(meetingTimes.qyPrice);
            mMeetReqeustBean.meetingApplyDescs.add(meetingApplyDescsBean);
        }
    }

    /**
     * Empty in the session flow; this class keeps no row state.
     */
    @Override
    public void initRow(ArrayList<MeetingTableVos> meetingTableVos, int selectRow) {
    }

    @Override
    public int getTotalSeatNum() {
        return totalSeatNum;
    }


    @Override
    public ArrayList<MeetingApplyDescsBean> getApplyUsers() {
        return mMeetReqeustBean.meetingApplyDescs;
    }


    /**
     * 暂存未重复的报名人信息（已有 commonUserId 的不处理）
     *
     * @param meetingApplyDescsBean 报名人信息
     */
    @Override
    public void insertUser(MeetingApplyDescsBean meetingApplyDescsBean) {
        // Beans for which q.b holds on commonUserId return here. The rest are deduplicated against
        // tempUsers by comparing getUserInfo strings with q.a.
        if (q.b(meetingApplyDescsBean.commonUserId))
            return;
        if (tempUsers == null) {
            tempUsers = new ArrayList<>();
        }
        boolean isInsert = false;
        // The loop does not break, but any single match sets isInsert, so one duplicate is enough
        // to skip the add.
        for (MeetingApplyDescsBean bean : tempUsers) {
            if (q.a(meetingApplyDescsBean.getUserInfo(), bean.getUserInfo())) {
                isInsert = true;
            }
        }
        if (!isInsert){
            // id and commonUserId are cleared on the caller's own bean before copying, so the
            // caller sees the change too.
            meetingApplyDescsBean.id = 0;
            meetingApplyDescsBean.commonUserId = "";
            tempUsers.add(meetingApplyDescsBean.copy());
        }
    }

    /**
     * j must be a valid index into getApplyUsers(), otherwise get(j) throws.
     */
    @Override
    public void selectUser(MeetingApplyDescsBean meetingApplyDescsBean, int j) {

        // 修改注册人信息
        if (q.b(meetingApplyDescsBean.commonUserId)) {
            getApplyUsers().get(j).commonUserId = meetingApplyDescsBean.commonUserId;
        }else {
            getApplyUsers().get(j).commonUserId = "";
        }
        getApplyUsers().get(j).id = meetingApplyDescsBean.id;
        getApplyUsers().get(j).tableId = meetingApplyDescsBean.tableId;
        getApplyUsers().get(j).signin = meetingApplyDescsBean.signin;
        getApplyUsers().get(j).tableName = meetingApplyDescsBean.tableName;
        getApplyUsers().get(j).lineName = meetingApplyDescsBean.lineName;
        getApplyUsers().get(j).seat = meetingApplyDescsBean.seat;
        getApplyUsers().get(j).name = meetingApplyDescsBean.name;
        getApplyUsers().get(j).sex = meetingApplyDescsBean.sex;
        getApplyUsers().get(j).telphone = meetingApplyDescsBean.telphone;
        getApplyUsers().get(j).company = meetingApplyDescsBean.company;
        getApplyUsers().get(j).job = meetingApplyDescsBean.job;
        getApplyUsers().get(j).area = meetingApplyDescsBean.area;
        getApplyUsers().get(j).address = meetingApplyDescsBean.address;
        getApplyUsers().get(j).commonUserId = q.b(meetingApplyDescsBean.commonUserId) ? meetingApplyDescsBean.commonUserId : "";
        getApplyUsers().get(j).wxNumber = meetingApplyDescsBean.wxNumber;
        getApplyUsers().get(j).officePhone = meetingApplyDescsBean.officePhone;
        getApplyUsers().get(j).email = meetingApplyDescsBean.email;
        getApplyUsers().get(j).provinceId = meetingApplyDescsBean.provinceId;
        getApplyUsers().get(j).cityName = meetingApplyDescsBean.cityName;
        getApplyUsers().get(j).cityId = meetingApplyDescsBean.cityId;
        getApplyUsers().get(j).provinceName = meetingApplyDescsBean.provinceName;
        getApplyUsers().get(j).companyType = meetingApplyDescsBean.companyType;
        getApplyUsers().get(j).identityNum = meetingApplyDescsBean.identityNum;
        getApplyUsers().get(j).childName = meetingApplyDescsBean.childName;
        getApplyUsers().get(j).childNum = meetingApplyDescsBean.childNum;
        // Finds the first entry whose tableId equals the new tableId. Slot j is itself in the
        // list, so a match always exists, though an earlier entry can win.
        for (MeetingApplyDescsBean applyDescsBean : mMeetReqeustBean.meetingApplyDescs) {
            if (getApplyUsers().get(j).tableId == applyDescsBean.tableId) {
                getApplyUsers().get(j).glPrice = applyDescsBean.glPrice;
                getApplyUsers().get(j).slPrice = applyDescsBean.slPrice;
                getApplyUsers().get(j).jyPrice = applyDescsBean.jyPrice;
                getApplyUsers().get(j).qyPrice = applyDescsBean.qyPrice;
                // Sets price by companyType: PUBLIC takes glPrice, PRIVATE takes slPrice, JYXZ
                // takes jyPrice and QY takes qyPrice. Any other or null type leaves price as it
                // was.
                if ("PUBLIC".equals(getApplyUsers().get(j).companyType)) {
                    getApplyUsers().get(j).price = applyDescsBean.glPrice;
                } else if ("PRIVATE".equals(getApplyUsers().get(j).companyType)) {
                    getApplyUsers().get(j).price = applyDescsBean.slPrice;
                } else if ("JYXZ".equals(getApplyUsers().get(j).companyType)) {
                    getApplyUsers().get(j).price = applyDescsBean.jyPrice;
                } else if ("QY".equals(getApplyUsers().get(j).companyType)) {
                    getApplyUsers().get(j).price = applyDescsBean.qyPrice;
                }
                // Stops at the first matching table, so later entries cannot override it.
                break;
            }
        }
    }

    /**
     * Returns a new list holding the same bean references in order. Edits to the beans show
     * through, but adding to or removing from either list does not affect the other.
     */
    @Override
    public ArrayList<MeetingApplyDescsBean> getSelectUsers(ArrayList<MeetingApplyDescsBean> meetingApplyList) {
        ArrayList<MeetingApplyDescsBean> applyList = new ArrayList<>();
        for (MeetingApplyDescsBean bean  : meetingApplyList){
            applyList.add(bean);
        }
        return applyList;
    }

    @Override
    public String getConfirmMeetSeatText() {
        // Reads only the first entry, because initSession and aFreshSession give every entry the
        // same showSeat. An empty list throws here.
        return "场次号：" + mMeetReqeustBean.meetingApplyDescs.get(0).showSeat + "  ";
    }

    @Override
    public double getPayMoney() {
        // Both branches fold the same way: m.a gets each entry's price and the running total as a
        // string, and its result becomes the new total.
        double money = 0;
        if (MeetDataHelper.getMeet().isOnlineWay()) {
            for (MeetingApplyDescsBean meetingApplyDescsBean : mMeetReqeustBean.meetingApplyDescs) {
                money = m.a(meetingApplyDescsBean.price,money+"");
            }
        } else {
            for (MeetingApplyDescsBean meetingApplyDescsBean : mMeetReqeustBean.meetingApplyDescs) {
                money = m.a(meetingApplyDescsBean.price,money+"");
            }
        }
        return  money;
    }

    @Override
    public String getMinPrice() {
        // Holds the running minimum in a one-element array. A zero minimum counts as unset and is
        // replaced by the next price, so prices 0, 50, 30 give 30, not 0. If every price is zero,
        // the result is zero.
        final double[] minprice = {0};
        for (MeetingApplyDescsBean meetingApplyDescsBean : mMeetReqeustBean.meetingApplyDescs) {
            double price = m.b(meetingApplyDescsBean.price);
            if (minprice[0] == 0) {
                minprice[0] = price;
            }
            if (price < minprice[0]) {
                minprice[0] = price;
            }
        }
        return m.a(minprice[0]);
    }

    @Override
    public void aFreshRow(MeetingApplyDescsBean meetingApplyDescsBean, MeetingTableVos vos) {

    }

    @Override
    public MeetReqeustBean getMeetRequestBean() {
        // Refreshes meetingId and the formatted payMoney on each call so they match the current
        // entries. Returns null if initSession never ran.
        if (mMeetReqeustBean != null) {
            mMeetReqeustBean.meetingId = MeetDataHelper.getId();
            mMeetReqeustBean.invoice.payMoney = XUtils.stringFormat(R.string.money_format, getPayMoney() + "");
        }
        return mMeetReqeustBean;
    }

    @Override
    public MeetRequest getMeetRequeest() {
        // For online payment, the id and amount go onto a copy from onlineWayCopy, and the held
        // request is left untouched. Otherwise the held request itself is stamped and wrapped, so
        // later edits to it reach the returned MeetRequest.
        if (MeetDataHelper.getMeet().isOnlineWay()) {
            MeetRequest meetRequest = new MeetRequest();
            MeetReqeustBean copy = mMeetReqeustBean.onlineWayCopy();
            copy.meetingId = MeetDataHelper.getId();
            copy.invoice.payMoney = XUtils.stringFormat(R.string.money_format, getPayMoney() + "");
            meetRequest.setMeetReqeustBean(copy);
            return meetRequest;
        }else {
            MeetRequest meetRequest = new MeetRequest();
            mMeetReqeustBean.meetingId = MeetDataHelper.getId();
            mMeetReqeustBean.invoice.payMoney = XUtils.stringFormat(R.string.money_format, getPayMoney() + "");
            meetRequest.setMeetReqeustBean(mMeetReqeustBean);
            return meetRequest;
        }
    }


}
