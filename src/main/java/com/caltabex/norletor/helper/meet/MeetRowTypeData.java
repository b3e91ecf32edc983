/*
 * Row-type meeting logic behind MeetTypeData. initRow turns the chosen tables into one applicant
 * entry per seat inside a fresh MeetReqeustBean. aFreshRow moves entries to a replacement table,
 * selectUser fills a seat's applicant and chooses its price by company type, and getPayMoney and
 * getMinPrice read the entry prices. The two request getters stamp meetingId and the invoice
 * payMoney before handing the bean on. initRow must run first, since the other methods, apart from
 * getMeetRequestBean, use the bean and table list without null checks. The session methods do
 * nothing.
 */
package com.caltabex.norletor.helper.meet;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.MeetingTableVos;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.utils.m;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class MeetRowTypeData implements MeetTypeData {
    private MeetReqeustBean mMeetReqeustBean;
    private int totalSeatNum;
    /**
     * A new list holding the same table objects the caller passed, so aFreshRow's setters change
     * the caller's objects too.
     */
    private ArrayList<MeetingTableVos> mMeetingTableVos;
    /**
     * Applicant profiles saved by insertUser, created on first insert. getSelectUsers lists them
     * ahead of the current selection.
     */
    private ArrayList<MeetingApplyDescsBean> tempUsers;

    @Override
    public void aFreshRow(MeetingApplyDescsBean meetingApplyDescsBean, MeetingTableVos data) {
        // The old id is read once up front, because the first loop overwrites tableId on matching
        // entries and the second loop still needs the old id. For example, two seats at table 5
        // replaced by table 9 both end up with tableId 9 and table 9's prices and showSeat.
        int tableId = meetingApplyDescsBean.tableId;

        for (MeetingApplyDescsBean applyDescs : mMeetReqeustBean.meetingApplyDescs) {
            if (tableId == applyDescs.tableId) {
                applyDescs.tableId = data.getId();
                applyDescs.price = data.getPrice();
                applyDescs.glPrice = data.getGlPrice();
                applyDescs.slPrice = data.getSlPrice();
                applyDescs.jyPrice = data.getJyPrice();
                applyDescs.qyPrice = data.getQyPrice();
                applyDescs.showSeat = data.getShowSeat();
                applyDescs.seat = data.getShowSeat();
            }
        }

        for (int i = 0; i < mMeetingTableVos.size(); i++) {
            if (tableId == mMeetingTableVos.get(i).getId()) {

                mMeetingTableVos.get(i).setId(data.getId());
                mMeetingTableVos.get(i).setSeatNum(data.getSeatNum());
                mMeetingTableVos.get(i).setUseSeatNum(data.getUseSeatNum());
                mMeetingTableVos.get(i).setLine(data.getId());
                mMeetingTableVos.get(i).setLineName(data.getLineName());
                mMeetingTableVos.get(i).setStartTime(data.getStartTime());
                mMeetingTableVos.get(i).setEndTime(data.getEndTime());
                // The table object stores the price converted by m.b, while applicant entries keep
                // the raw value from data.getPrice().
                mMeetingTableVos.get(i).setPrice(m.b(data.getPrice()));
                mMeetingTableVos.get(i).setTableName(data.getTableName());
                mMeetingTableVos.get(i).setGlPrice(data.getGlPrice());
                mMeetingTableVos.get(i).setSlPrice(data.getSlPrice());
                mMeetingTableVos.get(i).setJyPrice(data.getJyPrice());
                mMeetingTableVos.get(i).setQyPrice(data.getQyPrice());
            }
        }


    }

    @Override
    public void initRow(ArrayList<MeetingTableVos> meetingTableVosArrayList, int totalSeat) {
        // Every call discards earlier entries and the table list. seatApplyNum comes from
        // totalSeat, not from the number of entries built.
        totalSeatNum = totalSeat;

        mMeetReqeustBean = new MeetReqeustBean();
        mMeetReqeustBean.invoice.content = "";
        mMeetReqeustBean.seatApplyNum = totalSeatNum;
        mMeetReqeustBean.meetingApplyDescs = new ArrayList<>();
        mMeetingTableVos = new ArrayList<>();

        for (MeetingTableVos meetingTableVos : meetingTableVosArrayList) {
            mMeetingTableVos.add(meetingTableVos);
            // For example, table A with chooseSeatNum 2 and table B with 1 produce three entries
            // in the order A, A, B, each carrying its table's id and price tiers.
            for (int i = 0; i < meetingTableVos.getChooseSeatNum(); i++) {
                MeetingApplyDescsBean applyDescsBean = new MeetingApplyDescsBean(meetingTableVos.getShowSeat(), meetingTableVos.getShowSeat());
                applyDescsBean.price = meetingTableVos.getPrice();
                applyDescsBean.glPrice = meetingTableVos.getGlPrice();
                applyDescsBean.slPrice = meetingTableVos.getSlPrice();
                applyDescsBean.jyPrice = meetingTableVos.getJyPrice();
                applyDescsBean.qyPrice = meetingTableVos.getQyPrice();
                applyDescsBean.tableId = meetingTableVos.getId();
                mMeetReqeustBean.meetingApplyDescs.add(applyDescsBean);
            }
        }
    }

    public ArrayList<MeetingTableVos> getMeetingTableVos() {
        return mMeetingTableVos;
    }

    @Override
    public int getTotalSeatNum() {
        return totalSeatNum;
    }

    @Override
    public ArrayList<MeetingApplyDescsBean> getApplyUsers() {
        return mMeetReqeustBean.meetingApplyDescs;
    }

    @Override
    public void insertUser(MeetingApplyDescsBean meetingApplyDescsBean) {
        // Profiles for which q.b(commonUserId) is true are not saved.
        if (q.b(meetingApplyDescsBean.commonUserId)) {
            return;
        }

        if (tempUsers == null) {
            tempUsers = new ArrayList<>();
        }

        boolean isContains = false;
        for (MeetingApplyDescsBean save : tempUsers) {
            // Duplicates are found by comparing getUserInfo() with q.a, so a matching profile is
            // stored only once.
            if (q.a(meetingApplyDescsBean.getUserInfo(), save.getUserInfo())) {
                isContains = true;
            }
        }

        if (!isContains) {
            // This clears id and commonUserId on the caller's object before a copy of it is saved.
            meetingApplyDescsBean.id = 0;
            meetingApplyDescsBean.commonUserId = "";
            tempUsers.add(meetingApplyDescsBean.copy());
        }
    }


    @Override
    public void selectUser(MeetingApplyDescsBean meetingApplyDescsBean, int position) {

        if (q.b(meetingApplyDescsBean.commonUserId)) {
            getApplyUsers().get(position).commonUserId = meetingApplyDescsBean.commonUserId;
        } else {
            getApplyUsers().get(position).commonUserId = "";
        }

        getApplyUsers().get(position).signin = meetingApplyDescsBean.signin;
        getApplyUsers().get(position).tableName = meetingApplyDescsBean.tableName;
        getApplyUsers().get(position).lineName = meetingApplyDescsBean.lineName;
        getApplyUsers().get(position).seat = meetingApplyDescsBean.seat;
        getApplyUsers().get(position).name = meetingApplyDescsBean.name;
        getApplyUsers().get(position).sex = meetingApplyDescsBean.sex;
        getApplyUsers().get(position).telphone = meetingApplyDescsBean.telphone;
        getApplyUsers().get(position).company = meetingApplyDescsBean.company;
        getApplyUsers().get(position).job = meetingApplyDescsBean.job;
        getApplyUsers().get(position).area = meetingApplyDescsBean.area;
        getApplyUsers().get(position).address = meetingApplyDescsBean.address;
        getApplyUsers().get(position).commonUserId = q.b(meetingApplyDescsBean.commonUserId) ? meetingApplyDescsBean.commonUserId : "";
        getApplyUsers().get(position).wxNumber = meetingApplyDescsBean.wxNumber;
        getApplyUsers().get(position).officePhone = meetingApplyDescsBean.officePhone;
        getApplyUsers().get(position).email = meetingApplyDescsBean.email;
        getApplyUsers().get(position).provinceId = meetingApplyDescsBean.provinceId;
        getApplyUsers().get(position).cityName = meetingApplyDescsBean.cityName;
        getApplyUsers().get(position).cityId = meetingApplyDescsBean.cityId;
        getApplyUsers().get(position).provinceName = meetingApplyDescsBean.provinceName;
        getApplyUsers().get(position).companyType = meetingApplyDescsBean.companyType;
        getApplyUsers().get(position).identityNum = meetingApplyDescsBean.identityNum;
        getApplyUsers().get(position).childName = meetingApplyDescsBean.childName;
        getApplyUsers().get(position).childNum = meetingApplyDescsBean.childNum;


        // Price tiers come from the first entry sharing the seat's tableId, which may be the seat
        // itself. The companyType mapping is PUBLIC to glPrice, PRIVATE to slPrice, JYXZ to
        // jyPrice and QY to qyPrice; for example PRIVATE with slPrice "80" gives price "80". Any
        // other type keeps the existing price.
        for (MeetingApplyDescsBean applyDescs : mMeetReqeustBean.meetingApplyDescs) {
            if (getApplyUsers().get(position).tableId == applyDescs.tableId) {
                getApplyUsers().get(position).glPrice = applyDescs.glPrice;
                getApplyUsers().get(position).slPrice = applyDescs.slPrice;
                getApplyUsers().get(position).jyPrice = applyDescs.jyPrice;
                getApplyUsers().get(position).qyPrice = applyDescs.qyPrice;

                if ("PUBLIC".equals(getApplyUsers().get(position).companyType)) {
                    getApplyUsers().get(position).price = applyDescs.glPrice;
                } else if ("PRIVATE".equals(getApplyUsers().get(position).companyType)) {
                    getApplyUsers().get(position).price = applyDescs.slPrice;
                } else if ("JYXZ".equals(getApplyUsers().get(position).companyType)) {
                    getApplyUsers().get(position).price = applyDescs.jyPrice;
                } else if ("QY".equals(getApplyUsers().get(position).companyType)) {
                    getApplyUsers().get(position).price = applyDescs.qyPrice;
                }

                break;
            }
        }
    }

    @Override
    public ArrayList<MeetingApplyDescsBean> getSelectUsers(ArrayList<MeetingApplyDescsBean> selectUsers) {

        // Returns a new list each call: saved profiles first, then selectUsers, without removing
        // duplicates between the two.
        ArrayList<MeetingApplyDescsBean> result = new ArrayList<>();
        if (tempUsers != null) {
            for (MeetingApplyDescsBean save : tempUsers) {
                result.add(save);
            }
        }
        for (MeetingApplyDescsBean select : selectUsers) {
            result.add(select);
        }
        return result;
    }

    @Override
    public String getConfirmMeetSeatText() {
        // For example showSeat values "A1" and "A2" give "座位/场次号：A1  A2  ", with trailing spaces.
        StringBuilder text = new StringBuilder("座位/场次号：");
        for (MeetingApplyDescsBean meetingApplyDescs : mMeetReqeustBean.meetingApplyDescs) {
            text.append(meetingApplyDescs.showSeat);
            text.append("  ");
        }
        return text.toString();
    }

    /**
     * @return 支付总金额
     */
    @Override
    public double getPayMoney() {
        // Each entry's price string is passed to m.a together with the running total as a string.
        // An empty list gives 0.
        double payMoney = 0;
        for (MeetingApplyDescsBean applyDescs : mMeetReqeustBean.meetingApplyDescs) {
            payMoney = m.a(new String[]{applyDescs.price, String.valueOf(payMoney)});
        }
        return payMoney;
    }

    /**
     * 返回最小单价
     */
    @Override
    public String getMinPrice() {
        // 0 doubles as "not yet set", so a zero price is replaced by the next one; for example
        // prices 0, 50, 30 give 30. An empty or all-zero list returns m.a(0).
        double minPrice = 0;
        for (MeetingApplyDescsBean applyDescs : mMeetReqeustBean.meetingApplyDescs) {

            double price = m.b(applyDescs.price);
            if (minPrice == 0) {
                minPrice = price;
            }

            if (price < minPrice) {
                minPrice = price;
            }
        }
        return m.a(minPrice);
    }


    @Override
    public MeetReqeustBean getMeetRequestBean() {
        // Null-safe: the bean is stamped only if initRow created it. meetingId is 0 when
        // MeetDataHelper holds no meeting, and payMoney is the getPayMoney total formatted with
        // the money_format resource.
        if (mMeetReqeustBean != null) {
            mMeetReqeustBean.meetingId = MeetDataHelper.getId();
            mMeetReqeustBean.invoice.payMoney = XUtils.stringFormat(R.string.money_format, getPayMoney() + "");
        }
        return mMeetReqeustBean;
    }

    @Override
    public MeetRequest getMeetRequeest() {
        // Same stamping as getMeetRequestBean but with no null check, so initRow must have run.
        MeetRequest request = new MeetRequest();
        mMeetReqeustBean.meetingId = MeetDataHelper.getId();
        mMeetReqeustBean.invoice.payMoney = XUtils.stringFormat(R.string.money_format, getPayMoney() + "");
        request.setMeetReqeustBean(mMeetReqeustBean);
        return request;
    }


    /**
     * Row meetings ignore both session calls; the two methods are no-ops.
     */
    @Override
    public void aFreshSession(MeetBean.MeetingTimes meetingTimes) {

    }

    @Override
    public void initSession(MeetBean.MeetingTimes meetingTimes, int position) {

    }

}
