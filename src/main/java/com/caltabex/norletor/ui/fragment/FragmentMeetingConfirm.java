/*
 * Confirms a meeting sign-up and places the order, reading the chosen meeting, seats and request
 * body from the shared MeetDataHelper state. The confirm button first re-fetches the meeting to
 * check seat stock. It then offers the payment to CouponPayHelper and sends meetOrder only when
 * toPay returns false, routing the returned order to online or transfer payment by payType.
 * Coupon, invoice and pay-success results arrive as event-bus messages and are written back into
 * the same request bean, so pay type and coupon changes mutate state that the order request reads.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.MeetingTableVos;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AboutRequest;
import com.caltabex.norletor.common.request.CourseConfirmRequest;
import com.caltabex.norletor.helper.CouponPayHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.helper.meet.MeetRowTypeData;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.i;
import com.fast.library.utils.m;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import org.greenrobot.eventbus.ThreadMode;

@c(a = R.layout.fragment_meeting_confirm)
public class FragmentMeetingConfirm extends FragmentBind {
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.tv_meet_name) TextView tvMeetName;
    @BindView(R.id.tv_meet_seat) TextView tvMeetSeat;
    @BindView(R.id.tv_coupon) TextView tvCoupon;
    @BindView(R.id.tv_receipt) TextView tvReceipt;
    @BindView(R.id.iv_payonline_selected) ImageView ivPayonlineSelected;
    @BindView(R.id.iv_payunionpay_selected) ImageView ivPayunionpaySelected;
    @BindView(R.id.rb_action) RoundButton rbAction;
    @BindView(R.id.tv_tips) TextView tvTips;
    /**
     * Null until onFirstUserVisible has run; useCoupon and the confirm click both call into it.
     */
    private CouponPayHelper mCouponPayHelper;

    @Override public boolean isRegisterEventBus() {
        return true;
    }

    @Override protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.b(rbAction, true);
        d.a(rbAction, "确认报名");
        // 会议名
        d.a(tvMeetName, String.format("会议名称：%s", MeetDataHelper.getTitle()));
        // 席位
        d.a(tvMeetSeat, MeetDataHelper.getMeetTypeData().getConfirmMeetSeatText());
        // 单价
        com.fast.library.d.d.a(tvMoney,
                new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F),
                new com.fast.library.d.c().a(MeetDataHelper.getMeetTypeData().getPayMoney() + "").a(20.0F));
        // 默认支付方式
        selectedPayType(1);
        // 下单须知
        Api.get().aboutUs(new AboutRequest(getHttpTaskKey(), "TICKET"), new f<String>() {
            @Override public void onSuccess(String bean) {
                d.a(tvTips, "下单后无法修改支付方式和取消订单,请先确定支付方式在确认下单\n"
                        + "购买后可在\"我的-订单-在线订单-会议\"中查看订单信息");
            }

            @Override public boolean showToastError() {
                return false;
            }
        });
        // 优惠券设置
        mCouponPayHelper = new CouponPayHelper(new CouponPayHelper.MeetingOrderPay());
    }

    /**
     * Clicks reach this method through the generated binding; any id not listed falls to default
     * and does nothing.
     */
    @Override @OnClick({R.id.rb_action, R.id.ll_coupon, R.id.iv_helper, R.id.ll_receipt, R.id.ll_pay_online, R.id.ll_pay_unionpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_action:
                // Seat stock is checked against fresh server data first; the callback below runs
                // only when every chosen seat is still available.
                checkTicket(new f() {
                    @Override public void onSuccess(Object bean) {
                        // When toPay returns true, no meetOrder request is sent from here.
                        if (!mCouponPayHelper.toPay(activity(), MeetDataHelper.getMeetTypeData().getMeetRequeest())) {
                            Api.get().meetOrder(MeetDataHelper.getMeetTypeData().getMeetRequeest(), new f<String>() {
                                @Override public void onStart() {
                                    showLoading(false);
                                }

                                @Override public void onFinish() {
                                    dismissLoading();
                                }

                                @Override public void onError(int code, String msg, String data) {
                                    super.onError(code, msg, data);
                                    // Messages containing these words are only shown as a message;
                                    // any other error opens a dialog offering the existing order,
                                    // whose id is read from the error data.
                                    if (msg.contains("下架") || msg.contains("不能申请")) {
                                        e.a().a(msg);
                                    } else {
                                        showPlaceAnOrderTip(msg, i.f(data, "id"));
                                    }
                                }

                                @Override public void onSuccess(String bean) {
                                    // bean is the order response, handed on to the payment screen;
                                    // isToPay makes onResume clear the coupon once the user comes
                                    // back. Only pay types 1 and 2 lead anywhere.
                                    switch (payType) {
                                        case 1:
                                            isToPay = true;
                                            RouterHelper.startOnlinePay(activity(), bean, "Meeting");
                                            break;
                                        case 2:
                                            isToPay = true;
                                            RouterHelper.startPayTransfer(activity(), bean, "Meeting");
                                            break;
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.iv_helper:
                RouterHelper.startAbout(activity(), "TICKET");
                break;
            case R.id.ll_coupon:
                // Passes the current coupon id and the meeting id to the coupon list; a
                // SELECTED_COUPON event is handled in handleEvent.
                RouterHelper.startCoupon(activity(), "MEETING", MeetDataHelper.getMeetTypeData().getMeetRequestBean().myCouponId, MeetDataHelper.getMeet().id + "");
                break;
            case R.id.ll_receipt:
                // The current invoice is handed over; a RECEIPT_SETTING event updates the request
                // bean and the label in handleEvent.
                RouterHelper.startReceipt(activity(), MeetDataHelper.getMeetTypeData().getMeetRequestBean().invoice, "Meeting");
                break;
            case R.id.ll_pay_online:
                selectedPayType(1);
                break;
            case R.id.ll_pay_unionpay:
                selectedPayType(2);
                break;
            default:
                break;
        }
    }

    // 跳转到网上支付或转账支付界面
    private boolean isToPay;

    @Override public void onResume() {
        super.onResume();
        if (isToPay) {
            // Passing null sets myCouponId to -1 and empties the coupon label.
            useCoupon(null);
            isToPay = false;
        }
    }

    /**
     * 1 is online payment and 2 is transfer; selectedPayType keeps this field and the request
     * bean's pay type equal.
     */
    private int payType = 1;

    /**
     * Values other than 1 and 2 change nothing, leaving the field, icons and request bean as they
     * were.
     */
    private void selectedPayType(int payType) {
        switch (payType) {
            case 1:
                this.payType = payType;
                ivPayonlineSelected.setSelected(true);
                ivPayunionpaySelected.setSelected(false);
                MeetDataHelper.getMeetTypeData().getMeetRequestBean().setPayType(this.payType);
                break;
            case 2:
                this.payType = payType;
                ivPayonlineSelected.setSelected(false);
                ivPayunionpaySelected.setSelected(true);
                MeetDataHelper.getMeetTypeData().getMeetRequestBean().setPayType(this.payType);
                break;
            default:
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 busEvent) {
        if (b.a("PAY_ORDER_SUCCESS", busEvent)) {
            finish();
        } else if (b.a("RECEIPT_SETTING", busEvent)) {
            // busEvent.a is cast directly, so this event must carry an InvoiceVo.
            MeetDataHelper.getMeetTypeData().getMeetRequestBean().setInvoiceVo((CourseConfirmRequest.InvoiceVo) busEvent.a);
            d.a(tvReceipt, MeetDataHelper.getMeetTypeData().getMeetRequestBean().invoice.getReceiptStr());
        } else if (b.a("SELECTED_COUPON", busEvent)) {
            CouponBean bean = null;
            // A null payload clears the coupon, the same as useCoupon(null).
            if (busEvent.a != null) bean = (CouponBean) busEvent.a;
            useCoupon(bean);
        } else if (b.a("PAY_ORDER_SUCCESS", busEvent)) {
            finish();
        }
    }

    /**
     * A coupon that misses its threshold only shows a toast and leaves the previous coupon id in
     * place. Otherwise the coupon id is stored, CouponPayHelper is switched into or out of
     * zero-pay depending on whether the amount due reaches zero, and the saving is shown. Only
     * count, money and discount coupons are handled; any other kind changes nothing.
     */
    private void useCoupon(CouponBean couponBean) {
        if (couponBean != null) {
            double totalMoney = MeetDataHelper.getMeetTypeData().getPayMoney();
            if (couponBean.isCount()) {// 满次满座
                // Count coupons need at least satisfiedNum entries in meetingApplyDescs.
                if (MeetDataHelper.getMeetTypeData().getMeetRequestBean().meetingApplyDescs.size() < couponBean.satisfiedNum) {
                    shortToast("不满足使用条件");
                } else {
                    MeetDataHelper.getMeetTypeData().getMeetRequestBean().myCouponId = couponBean.id;
                    // Seats still paid for after the free ones. E.g. 3 seats with couponNum 1
                    // leave 2, so the saving is 1 seat at the min-price figure. couponNum 5 gives
                    // −2, which is clamped to 0, so all 3 seats count as saved and zero-pay is
                    // set.
                    double memberPrice = MeetDataHelper.getMeetTypeData().getMeetRequestBean().seatApplyNum - couponBean.couponNum;
                    if (memberPrice <= 0) {
                        memberPrice = 0;
                        mCouponPayHelper.isZeroPay();
                    } else {
                        mCouponPayHelper.cancelZeroPay();
                    }
                    double preferentialMoney = m.b(MeetDataHelper.getMeetTypeData().getMinPrice()) * (MeetDataHelper.getMeetTypeData().getMeetRequestBean().seatApplyNum - memberPrice);
                    d.a(tvCoupon, "-" + preferentialMoney);
                }
            } else if (couponBean.isMoney()) {// 抵金额
                // Money coupons compare the full total with satisfiedMoney before deducting.
                if (totalMoney < couponBean.satisfiedMoney) {
                    shortToast("不满足使用条件");
                } else {
                    MeetDataHelper.getMeetTypeData().getMeetRequestBean().myCouponId = couponBean.id;
                    // E.g. a total of 100 and couponMoney 30 leave 70 to pay and a saving of 30.
                    // couponMoney 120 gives −20, which is clamped to 0, so the saving is the whole
                    // 100.
                    double payMoney = totalMoney * 1 - couponBean.couponMoney;
                    if (payMoney <= 0) {
                        payMoney = 0;
                        mCouponPayHelper.isZeroPay();
                    } else {
                        mCouponPayHelper.cancelZeroPay();
                    }
                    double preferentialMoney = totalMoney - payMoney;
                    d.a(tvCoupon, "-" + preferentialMoney);
                }
            } else if (couponBean.isDiscount()) {// 打折
                if (totalMoney < couponBean.satisfiedMoney) {
                    shortToast("不满足使用条件");
                } else {
                    MeetDataHelper.getMeetTypeData().getMeetRequestBean().myCouponId = couponBean.id;
                    // The discount field is passed with a 1/10 factor; the result is clamped at 0
                    // like the other coupon kinds.
                    double payMoney = m.b(totalMoney, couponBean.discount, 1d / 10d);
                    if (payMoney <= 0) {
                        payMoney = 0;
                        mCouponPayHelper.isZeroPay();
                    } else {
                        mCouponPayHelper.cancelZeroPay();
                    }
                    double preferentialMoney = totalMoney - payMoney;
                    d.a(tvCoupon, "-" + preferentialMoney + "");
                }
            }
        } else {
            // -1 marks "no coupon" in the request bean.
            MeetDataHelper.getMeetTypeData().getMeetRequestBean().myCouponId = -1;
            d.a(tvCoupon, "");
        }
    }

    // 检查选中的班次的自己还有票，满足才能正常的提交
    private void checkTicket(final f listener) {
        try {
            // Replaces the stored meeting with the fetched one before comparing. Row type checks
            // each chosen table by id; session type checks the chosen time slot.
            Api.get().meetingDetail(MeetDataHelper.getId(), new f<MeetBean>() {
                @Override public boolean showToastError() {
                    return false;
                }

                @Override public void onStart() {
                    showLoading();
                }

                @Override public void onError(int code, String msg) {
                    // A failed fetch only hides the loading view; no order is placed.
                    dismissLoading();
                }

                @Override public void onSuccess(MeetBean bean) {
                    dismissLoading();
                    //更新保存的bean数据
                    MeetDataHelper.setMeet(bean);
                    if (MeetDataHelper.isRowType()) {
                        boolean isFailure = false;
                        StringBuilder sb = new StringBuilder();
                        for (MeetingTableVos tmp :
                                ((MeetRowTypeData) MeetDataHelper.getMeetTypeData()).getMeetingTableVos()) {
                            for (MeetingTableVos ser :
                                    bean.meetingTableVos) {
                                if (tmp.getId() == ser.getId()) {
                                    // Tables with no chosen seats are skipped. E.g. 3 chosen
                                    // against 2 remaining fails, and that table's seat label is
                                    // appended. The break only ends the inner search, so every
                                    // short table gets listed.
                                    if (tmp.getChooseSeatNum() != 0 && tmp.getChooseSeatNum() > ser.getResidueSeatNum()) {
                                        isFailure = true;
                                        sb.append(ser.getShowSeat()).append(",");
                                        break;
                                    }
                                }
                            }
                        }
                        if (isFailure) {
                            // All short tables go into one dialog message; the joined string keeps
                            // a trailing comma.
                            selectTicketFailure(sb.toString());
                        } else {
                            listener.onSuccess(null);
                        }
                    } else if (MeetDataHelper.isSessionType()) {
                        for (MeetBean.MeetingTimes ser1 :
                                bean.getMeetingTimes()) {
                            if (MeetDataHelper.getMeetTypeData().getMeetRequestBean().timeId == ser1.id) {
                                // Passes when the remaining seats are at least seatApplyNum, e.g.
                                // 5 left for 5 requested succeeds.
                                if (ser1.seatRestNum >= MeetDataHelper.getMeetTypeData().getMeetRequestBean().seatApplyNum) {
                                    listener.onSuccess(null);
                                } else {
                                    selectTicketFailure(ser1.getShowSeat());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here; failures reported later
            // go through onError.
            e.printStackTrace();
            shortToast("网络开小差");
        }
    }

    /**
     * Confirming dismisses the dialog, closes this screen and passes REFRESH_MEET_SEAT to b.a.
     */
    private void selectTicketFailure(String str) {
        DialogHelper.Builder builder = new DialogHelper.Builder(activity());
        builder.title = "选座失败";
        builder.message = "您当前的" + str + "余票不足,请确定后重新选座";
        builder.confirmText = "确定";
        builder.confirmListener = new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                b.a("REFRESH_MEET_SEAT");
            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    /**
     * Used for order errors outside the listed ones; confirming opens the order detail for id, and
     * cancelling only dismisses.
     */
    public void showPlaceAnOrderTip(String msg, final int id) {
        DialogHelper.Builder builder = new DialogHelper.Builder(activity());
        builder.title = "提示";
        builder.message = msg;
        builder.confirmText = "去支付";
        builder.cancelText = "取消";
        builder.cancelListener = new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.confirmListener = new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                RouterHelper.startMeetingOrderDetail(activity(), id);
                dialog.dismiss();
            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public String bindTitleBarText() {
        return "确认报名";
    }

    @Override public boolean isShowTitleBar() {
        return true;
    }

    @Override public boolean isShowTitleBarBack() {
        return true;
    }
}
