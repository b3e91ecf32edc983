/*
 * Mutable payload of a meeting application: seat count, invoice details, coupon, payment type,
 * meeting and time ids, and one applicant entry per seat. MeetRowTypeData fills it, and
 * MeetRequest serializes it with some fields excluded.
 */
package com.caltabex.norletor.helper.meet;

import com.caltabex.norletor.common.request.CourseConfirmRequest;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class MeetReqeustBean {

    public int seatApplyNum;
    public CourseConfirmRequest.InvoiceVo invoice = new CourseConfirmRequest.InvoiceVo();
    /**
     * -1 means no coupon. MeetRequest omits this field whenever it is zero or less.
     */
    public int myCouponId = -1;
    public String payType;
    public int meetingId;

    public int timeId;
    /**
     * Stays null until a caller such as MeetRowTypeData.initRow assigns a list.
     */
    public ArrayList<MeetingApplyDescsBean> meetingApplyDescs = null;

    // 复制在线支付的字段
    public MeetReqeustBean onlineWayCopy() {
        // The copy is shallow: invoice is the same object as the original's. Only the first
        // applicant entry is carried over, as the same instance; for example three entries give a
        // copy whose list holds only the original first one. With a null or empty list the copy
        // keeps null.
        MeetReqeustBean bean = new MeetReqeustBean();
        bean.seatApplyNum = seatApplyNum;
        bean.invoice = invoice;
        bean.myCouponId = myCouponId;
        bean.payType = payType;
        bean.meetingId = meetingId;
        bean.timeId = timeId;
        if (meetingApplyDescs != null && !meetingApplyDescs.isEmpty()) {
            bean.meetingApplyDescs = new ArrayList<>(1);
            bean.meetingApplyDescs.add(meetingApplyDescs.get(0));
        }
        return bean;
    }

    /**
     * 1 maps to "ONLINE" and 2 to "OFFLINE". Any other value leaves payType as it was.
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
     * Merges rather than replaces: each field overwrites the current invoice only when q.b accepts
     * the incoming value, otherwise the existing value stays. A null argument changes nothing.
     */
    public void setInvoiceVo(CourseConfirmRequest.InvoiceVo invoiceVo) {
        if (invoiceVo != null) {
            if (q.b(invoiceVo.einvoiceType)) invoice.einvoiceType = invoiceVo.einvoiceType;
            if (q.b(invoiceVo.content)) invoice.content = invoiceVo.content;
            if (q.b(invoiceVo.hearType)) invoice.hearType = invoiceVo.hearType;
            if (q.b(invoiceVo.taxNum)) invoice.taxNum = invoiceVo.taxNum;
            if (q.b(invoiceVo.company)) invoice.company = invoiceVo.company;
            if (q.b(invoiceVo.receiveAddress)) invoice.receiveAddress = invoiceVo.receiveAddress;
            if (q.b(invoiceVo.receiveEmail)) invoice.receiveEmail = invoiceVo.receiveEmail;
            if (q.b(invoiceVo.receiveUser)) invoice.receiveUser = invoiceVo.receiveUser;
            if (q.b(invoiceVo.receiveTelphone))
                invoice.receiveTelphone = invoiceVo.receiveTelphone;
            if (q.b(invoiceVo.remarks)) invoice.remarks = invoiceVo.remarks;
            if (q.b(invoiceVo.addressTel)) invoice.addressTel = invoiceVo.addressTel;
            if (q.b(invoiceVo.bankAccount)) invoice.bankAccount = invoiceVo.bankAccount;
            if (q.b(invoiceVo.payMoney)) invoice.payMoney = invoiceVo.payMoney;
        }

    }

}
