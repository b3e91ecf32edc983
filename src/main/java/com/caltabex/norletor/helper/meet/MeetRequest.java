/*
 * Sends a MeetReqeustBean as one "meetingApplyVo" parameter, serialized by i.a with an exclusion
 * strategy. Fixed internal fields are always dropped. The invoice, timeId and myCouponId are
 * dropped when they are unused. setMeetReqeustBean must be called before add, which dereferences
 * the bean without a check.
 */
package com.caltabex.norletor.helper.meet;

import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.common.request.CourseConfirmRequest;
import com.caltabex.norletor.gson.DefExclusionStrategy;
import com.fast.library.http.m;
import com.fast.library.utils.i;

public class MeetRequest extends BaseRequest {

    private MeetReqeustBean mMeetReqeustBean;
    private boolean filterInvoiceVo = false;

    public void setMeetReqeustBean(MeetReqeustBean meetReqeustBean) {
        mMeetReqeustBean = meetReqeustBean;
    }

    public void filterInvoiceVo(boolean filterInvoiceVo) {
        this.filterInvoiceVo = filterInvoiceVo;
    }

    @Override
    public void add(m params) {
        DefExclusionStrategy exclusionStrategy = new DefExclusionStrategy();
        exclusionStrategy.addFiled("payMoney", "couponId", "showSeat", "cardNo", "price", "seat", "id");
        // invoice.einvoiceType must be non-null here or equals throws. "NONE" or the filter flag
        // removes the whole InvoiceVo class from the output.
        if (mMeetReqeustBean.invoice.einvoiceType.equals("NONE") || filterInvoiceVo) {
            exclusionStrategy.addClass(CourseConfirmRequest.InvoiceVo.class);//发票
        }
        // 排除时间
        if (mMeetReqeustBean.timeId == 0) {
            exclusionStrategy.addFiled("timeId");
        }

        // Matches the bean's -1 default for no coupon, so only a positive coupon id is sent.
        if (mMeetReqeustBean.myCouponId <= 0) {
            exclusionStrategy.addFiled("myCouponId");
        }

        addParams("meetingApplyVo", i.a(mMeetReqeustBean, exclusionStrategy));
    }

}
