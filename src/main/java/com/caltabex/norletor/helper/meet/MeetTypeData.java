/*
 * Defines the contract a meeting booking flow uses to build its registration request. The flow
 * initialises a session or row, slots registrants in with selectUser, reads prices back, and takes
 * the request out last. MeetSessionTypeData implements it for session bookings and leaves initRow
 * and aFreshRow empty.
 */
package com.caltabex.norletor.helper.meet;

import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.MeetingTableVos;

import java.util.ArrayList;

public interface MeetTypeData {

    /**
     * Changes the chosen session on an existing request without rebuilding the registrant list,
     * unlike initSession.
     */
    void aFreshSession(MeetBean.MeetingTimes meetingTimes);

    /**
     * 初始化请求数据类
     */
    void initSession(MeetBean.MeetingTimes meetingBean, int size);

    void initRow(ArrayList<MeetingTableVos> meetingList, int selectRow);

    /**
     * 报名座位总数
     */
    int getTotalSeatNum();

    /**
     * @return 获取选中的注册人
     */
    ArrayList<MeetingApplyDescsBean> getApplyUsers();

    void insertUser(MeetingApplyDescsBean meetingApplyDescsBean);

    /**
     * 更替注册人的具体注册信息
     *
     * @param selectMeetingUser 选中的注册人信息
     * @param j                 选中第几个
     */
    void selectUser(MeetingApplyDescsBean selectMeetingUser, int j);

    /**
     * @return 选择注册人数据后的处理
     */
    ArrayList<MeetingApplyDescsBean> getSelectUsers(ArrayList<MeetingApplyDescsBean> meetingApplyList);

    /**
     * @return 场次号文字
     */
    String getConfirmMeetSeatText();

    /**
     * @return 需要支付的金额
     */
    double getPayMoney();

    String getMinPrice();

    void aFreshRow(MeetingApplyDescsBean meetingApplyDescsBean, MeetingTableVos vos);

    MeetReqeustBean getMeetRequestBean();

    MeetRequest getMeetRequeest();
}
