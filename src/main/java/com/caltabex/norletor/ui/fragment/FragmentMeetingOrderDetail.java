/*
 * Shows one meeting order's details. On every resume it loads the order by the ID from the
 * arguments, fills the header texts and an attendee list, then loads the related meeting to toggle
 * lineDuiHuanma and llDuiHuanMa, start a payment countdown for unpaid orders and seed
 * MeetDataHelper. The loaded bean in meetOrderDetailBean is the shared state that setPayAction,
 * the click handler and each MeetProvider row read to pick labels, actions and allowed edits. The
 * countdown helper is replaced on each load and torn down in onDestroy.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.InvoiceVoDetail;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.MeetOrderDetailBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.sms.OnSmsCodeCallBack;
import com.caltabex.norletor.common.sms.SmsCodeHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

@com.fast.library.ui.c(a = R.layout.fragment_meeting_order_detail)
public class FragmentMeetingOrderDetail extends FragmentBind {
    @BindView(R.id.rb_action)
    RoundButton rbAction;
    /**
     * Order ID read from the arguments; it is sent to meetOrderDetail as a string.
     */
    private int meetID;
    private SmsCodeHelper mSmsHelper;
    /**
     * Null until the first load succeeds, which is why the click handlers check it before routing.
     */
    private MeetOrderDetailBean meetOrderDetailBean;
    /**
     * Kept so the previous divider can be removed before a new one is added on reload.
     */
    private RecyclerView.ItemDecoration mDivider;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_meet_name)
    TextView tvMeetName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.viewDuiHuanMa)
    View lineDuiHuanma;
    @BindView(R.id.llDuiHuanMa)
    LinearLayout llDuiHuanMa;
    @BindView(R.id.time_left)
    TextView timeLeft;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Bundle.getInt yields 0 when "Item" is missing, so the request then goes out with "0".
        meetID = bundle.getInt("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from the pay, invoice or
        // attendee screens reloads the order and rebuilds the list and countdown.
        Api.get().meetOrderDetail(String.valueOf(meetID), new f<MeetOrderDetailBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(MeetOrderDetailBean item) {
                meetOrderDetailBean = item;
                d.a(tvOrderCode, item.code);
                // payTime is only written when q.b accepts it; otherwise tvPayTime keeps what it
                // showed before.
                if (q.b(item.payTime)) {
                    d.a(tvPayTime, item.payTime);
                }
                d.a(tvCreateTime, item.createTime);
                d.a(tvMeetName, item.meetingName);
                // The total is shown as "共" (total) followed by realMoney formatted with
                // money_format.
                d.a(tvMoney, "共" + XUtils.stringFormat(R.string.money_format, item.realMoney));
                // When meetingApplyDescs is null the list is left as it was.
                if (item.meetingApplyDescs != null) {
                    g adapter = new g(item.meetingApplyDescs);
                    adapter.register(MeetingApplyDescsBean.class, new MeetProvider());
                    rvItems.setLayoutManager(new LinearLayoutManager(activity()));
                    // Without removing the old decoration, each resume would stack another divider
                    // on the list.
                    if (mDivider != null) {
                        rvItems.removeItemDecoration(mDivider);
                    }
                    mDivider = new com.fast.library.Adapter.divider.c.a_2(activity())
                            .b(R.dimen.dp_15, R.dimen.dp_0).b(R.color.line).a().c();
                    rvItems.addItemDecoration(mDivider);
                    rvItems.setAdapter(adapter);
                }
                // This request needs meetingId from the order, so it starts only after the order
                // loads; its callback still reads item from the outer response.
                Api.get().meetingDetail(meetOrderDetailBean.meetingId, new f<MeetBean>() {
                    @Override
                    public void onSuccess(MeetBean bean) {
                        // Only unpaid orders (status 0) get a countdown, seeded with
                        // residueTimeNum seconds.
                        if (item.status == 0) {
                            setOrderInfo(item.residueTimeNum);
                        }
                        if (bean.isOnlineWay()) {
                            d.b(lineDuiHuanma, llDuiHuanMa);
                        } else {
                            d.a(lineDuiHuanma, llDuiHuanMa);
                        }
                        // MeetDataHelper is filled only once; if it already holds a meeting, this
                        // response does not replace it.
                        if (!MeetDataHelper.isMeet()) {
                            MeetDataHelper.setMeet(bean);
                            // With no sessions every table is preset to one chosen seat and rows
                            // are built from the tables; otherwise seq is used as a 1-based index,
                            // so seq 1 picks session 0.
                            if (bean.getMeetingTimes().size() == 0) {
                                for (int i = 0; i < bean.meetingTableVos.size(); i++) {
                                    bean.meetingTableVos.get(i).setChooseSeatNum(1);
                                }
                                MeetDataHelper.getMeetTypeData().initRow(bean.meetingTableVos, 1);
                            } else {
                                MeetDataHelper.getMeetTypeData().initSession(bean.getMeetingTimes().get(item.seq - 1), 1);
                            }
                        }
                    }

                    @Override
                    public boolean showToastError() {
                        return false;
                    }
                });
                // Called right after the meeting request is issued, so the button is set from the
                // loaded order alone and does not depend on the meeting lookup.
                setPayAction();
            }
        });

    }

    /**
     * Chooses the action button from meetOrderDetailBean.status: 5, -1 and 4 get a c_959596
     * background and fixed labels (replaced, payment timed out, refunded); 0 offers continued
     * payment; 1 and 3 offer viewing or issuing an invoice; any other status, or no order, ends
     * with d.a(rbAction).
     */
    private void setPayAction() {
        if (meetOrderDetailBean != null) {
            if (meetOrderDetailBean.status == 5) {
                rbAction.setBackgroundColor(s.c(R.color.c_959596));
                d.a(timeLeft);
                d.a(rbAction, "已置换");
                d.b(rbAction, false);
                d.b(rbAction);
            } else if (meetOrderDetailBean.status == -1) {
                //过期
                rbAction.setBackgroundColor(s.c(R.color.c_959596));
                d.a(timeLeft);
                d.a(rbAction, "支付超时");
                d.b(rbAction, false);
                d.b(rbAction);
            } else if (meetOrderDetailBean.status == 4) {
                //已退款
                rbAction.setBackgroundColor(s.c(R.color.c_959596));
                d.a(timeLeft);
                d.a(rbAction, "已退款");
                d.b(rbAction, false);
                d.b(rbAction);
            } else if (meetOrderDetailBean.status == 0) {
                d.b(rbAction);
                d.b(rbAction, true);
                d.a(rbAction, "继续支付");
                rbAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Offline orders go to the transfer screen and any other payType to online
                        // pay; both pass the order ID and the "Meeting" type.
                        if ("OFFLINE".equals(meetOrderDetailBean.payType)) {
                            RouterHelper.startPayTransfer(activity(), String.valueOf(meetOrderDetailBean.id), "Meeting");
                        } else {
                            RouterHelper.startOnlinePay(activity(), String.valueOf(meetOrderDetailBean.id), "Meeting");
                        }
                    }
                });
            } else if (meetOrderDetailBean.status == 1 || meetOrderDetailBean.status == 3) {
                d.b(rbAction);
                d.a(timeLeft);

                d.b(rbAction, true);
                // With an invoiceId the button fetches that invoice's detail before opening it;
                // without one it offers issuing a new invoice.
                if (q.b(meetOrderDetailBean.invoiceId)) {
                    d.a(rbAction, "查看发票信息");
                    rbAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Api.get().invokeDetail(meetOrderDetailBean.invoiceId, new f<InvoiceVoDetail>() {
                                @Override
                                public void onStart() {
                                    showLoading();
                                }

                                @Override
                                public void onFinish() {
                                    dismissLoading();
                                }

                                @Override
                                public void onSuccess(InvoiceVoDetail detail) {
                                    // The last argument is 0 when the order code contains "KC" and
                                    // 1 otherwise.
                                    RouterHelper.startReceiptDetail(activity(), detail, !meetOrderDetailBean.code.contains("KC") ? 1 : 0);
                                }
                            });
                        }
                    });
                } else {
                    // Issuing an invoice is offered only for a positive realMoney; orders with
                    // zero real money end with d.a(rbAction).
                    if (meetOrderDetailBean.realMoney > 0) {
                        d.b(rbAction);
                        d.a(timeLeft);
                        d.a(rbAction, "开具发票");
                        rbAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The order ID is passed as a string and the amount after
                                // conversion by m.a.
                                RouterHelper.startKaiReceipt(activity(), "Meeting", meetOrderDetailBean.id + "", m.a(meetOrderDetailBean.realMoney));
                            }
                        });
                    } else {
                        d.a(rbAction);
                    }
                }
            } else {
                d.a(rbAction);
            }
        } else {
            d.a(rbAction);
        }
    }

    @Override
    @OnClick({R.id.ll_meet_name, R.id.rbSee})
    public void onClick(View v) {
        // Both targets need the loaded order, so taps before the first successful load do nothing.
        switch (v.getId()) {
            case R.id.ll_meet_name:
                if (meetOrderDetailBean != null)
                    RouterHelper.startMeetingDetail(activity(), meetOrderDetailBean.meetingId);
                break;
            case R.id.rbSee:
                if (meetOrderDetailBean != null)
                    RouterHelper.duihuanma(activity(), meetOrderDetailBean.id + "");
                break;
        }
    }

    /**
     * Replaces any running countdown so reloads on resume never leave two timers writing to
     * timeLeft; the duration is seconds times 1000, e.g. residueTimeNum 90 gives 90000 ms.
     */
    private void setOrderInfo(long residueTimeNum) {
        if (mSmsHelper != null) {
            mSmsHelper.onDestory();
        }
        mSmsHelper = SmsCodeHelper.getConfig().setView(timeLeft).setMillisInFuture(residueTimeNum * 1000).setCallBack(new OnSmsCodeCallBack() {
            @Override
            public void onFinish(TextView textView) {
                super.onFinish(textView);
                // When time runs out, textView gets the formatted zero time and timeLeft then gets
                // "订单支付超时" (order payment timed out).
                d.a(textView, XUtils.getFormatTime(2, 0));
                d.a(timeLeft, "订单支付超时");
            }

            @Override
            public void onTick(TextView textView, long l) {
                super.onTick(textView, l);
                // Each tick shows "剩余支付时间" (remaining payment time) followed by l formatted by
                // getFormatTime.
                d.a(textView, "剩余支付时间" + XUtils.getFormatTime(2, l));
            }
        }).create();
        mSmsHelper.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the fragment is gone.
        if (mSmsHelper != null) {
            mSmsHelper.onDestory();
        }
    }

    /**
     * Binds one attendee row, reading the fragment's current order for seat type and status, so
     * each row reflects the order loaded when it was bound.
     */
    private class MeetProvider extends c<MeetingApplyDescsBean> {
        @Override
        protected void convert(e helper, MeetingApplyDescsBean bean, int position) {
            TextView tvCardNo = (TextView) helper.a(R.id.tv_card_no);
            // Seat type 3 shows the session name in place of the ticket label, coloured
            // R.color.app, with child info only when both child fields are set; other types show
            // "票号：" (ticket no.) and the seat as lineName followed by tableName, e.g. "A" and "12"
            // give "A12".
            if (meetOrderDetailBean.seatType == 3) {
                helper.a(R.id.tv_card_no, meetOrderDetailBean.timeName);
                helper.a(R.id.tv_user, bean.getUserInfo());
                tvCardNo.setTextColor(ContextCompat.getColor(activity(), R.color.app));
                if (bean.childName != null && bean.childNum != null) {
                    helper.a(R.id.child_info, bean.childName + " , " + bean.childNum);
                } else {
                    helper.e(R.id.child_info_layout);
                }
                helper.a(R.id.tv_address, bean.address);
                helper.e(R.id.admission_info);
            } else {
                tvCardNo.setTextColor(ContextCompat.getColor(activity(), R.color.c_333333));
                helper.e(R.id.child_info_layout);
                helper.a(R.id.tv_card_no, "票号：");
                helper.a(R.id.tv_user, bean.getUserInfo());
                helper.a(R.id.tv_address, bean.address);
                helper.d(R.id.tv_seat);
                helper.a(R.id.tv_seat, String.format("%1$s%2$s", bean.lineName, bean.tableName));
            }
            // The edit mark gets helper.d for unsigned rows of unpaid orders and for every row of
            // status 1 orders, helper.e for the rest; the tap check below is separate, so a
            // signed-in row of a status 1 order still gets helper.d but is refused on tap.
            if ((!bean.signin && meetOrderDetailBean.status == 0) || meetOrderDetailBean.status == 1) {
                helper.d(R.id.edit);

            } else {
                helper.e(R.id.edit);
            }
            // A tap is refused with a toast for signed-in attendees and for expired (-1), replaced
            // (5) or refunded (4) orders; otherwise the attendee is selected in MeetDataHelper and
            // the edit screen opens for bean.id.
            helper.a(R.id.ll, view -> {
                if (bean.signin) {
                    com.fast.library.ui.e.a().a("已签到，不能修改参会人信息");
                } else if (outer().meetOrderDetailBean.status == -1) {
                    com.fast.library.ui.e.a().a("已过期，不能修改参会人信息");
                } else if (outer().meetOrderDetailBean.status == 5) {
                    com.fast.library.ui.e.a().a("已置换，不能修改参会人信息");
                } else if (outer().meetOrderDetailBean.status == 4) {
                    com.fast.library.ui.e.a().a("已退款，不能修改参会人信息");
                } else {
                    MeetDataHelper.getMeetTypeData().selectUser(bean, 0);
                    RouterHelper.startWriteMeetingUserInfo(outer().activity(), true, bean.id);
                }
            });
        }

        private FragmentMeetingOrderDetail outer() {
            return FragmentMeetingOrderDetail.this;
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_meet_order_detail_user_info;
        }
    }

    @Override
    public String bindTitleBarText() {
        return "订单详情";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

}
