/*
 * Shows one order's details, loaded by the orderId and source read from the arguments. loadData
 * runs on every onResume; on success it fills the text fields, picks the action button's label,
 * color and listener from mOrder.status through setOrderAction, and starts a payment countdown
 * only for status 0. mEmptyHelper is created in onFirstUserVisible and is used by loadData's error
 * and success callbacks, so it has to exist before a response arrives. The screen closes itself
 * when a PAY_ORDER_SUCCESS event reaches handleEvent on the main thread, and onDestroy cancels any
 * running countdown.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.InvoiceVoDetail;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseOrderDetailRequest;
import com.caltabex.norletor.common.sms.OnSmsCodeCallBack;
import com.caltabex.norletor.common.sms.SmsCodeHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_online_order_detail)
public class FragmentOnlineOrderDetail extends FragmentBind {

    @BindView(R.id.time_left)
    TextView timeLeft;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.ll_order_root)
    LinearLayout llOrderRoot;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * The running countdown is kept so setOrderInfo and onDestroy can cancel it before it is
     * replaced or the fragment goes away.
     */
    private SmsCodeHelper mSmsHelper;
    private int orderId;
    /**
     * Read from the "Source" argument and passed unchanged to the order request, the payment
     * screens and the invoice screen.
     */
    private String source;
    /**
     * Stays null until the first successful load. onError uses this to decide whether to replace
     * the content with an error view, so a failed reload after a success leaves the loaded order
     * on screen.
     */
    OrderDetailBean mOrder;
    b mEmptyHelper;

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        // Bundle.getInt returns 0 when "Item" is missing, so the request would then ask for order
        // "0".
        orderId = arguments.getInt("Item");
        source = arguments.getString("Source");
    }

    /**
     * Every state other than success passes llOrderRoot to d.a, and showSuccess passes it to d.b.
     * This keeps the order content's handling in step with the helper's state.
     */
    public b createEmptyHelper() {
        b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(llOrderRoot);
            }

            @Override
            public void showError(String msg, View.OnClickListener clickViewListener) {
                super.showError(msg, clickViewListener);
                d.a(llOrderRoot);
            }

            @Override
            public void showEmpty(String msg, View.OnClickListener clickViewListener) {
                super.showEmpty(msg, clickViewListener);
                d.a(llOrderRoot);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(llOrderRoot);
            }
        };

        // rlRoot must already be bound when this runs, since the helper is built on that view.
        emptyHelper.init(rlRoot);
        return emptyHelper;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mEmptyHelper = createEmptyHelper();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after the user returns from a payment or
        // invoice screen.
        loadData();
    }

    final void loadData() {

        Api.get().courseOrderDetail(new CourseOrderDetailRequest(getHttpTaskKey(), String.valueOf(orderId), source),
                new f<OrderDetailBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (mOrder == null) {
                            // The retry lambda calls loadData again with the same orderId and
                            // source.
                            mEmptyHelper.showError(message, view -> {
                                loadData();
                            });
                        }
                    }

                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        mOrder = data;
                        initOrderInfo();
                        mEmptyHelper.showSuccess();
                        // Only unpaid orders (status 0) get a countdown. residueTimeNum is in
                        // seconds; for example, 900 becomes 900000 ms in setOrderInfo.
                        if (data.status == 0) {
                            setOrderInfo(data.residueTimeNum);
                        }
                    }
                });

    }

    final void initOrderInfo() {
        // The action button is set up first; then code, trade name, formatted realMoney and create
        // time are filled in.
        setOrderAction();
        d.a(tvCode, mOrder.code);
        d.a(tvName, mOrder.getNewTradeName());
        d.a(tvPrice, XUtils.stringFormat(R.string.money_format, String.valueOf(mOrder.realMoney)));

        d.a(tvCreateTime, mOrder.createTime);
        // tvPayTime is given the pay time only when q.b accepts it; otherwise no call touches that
        // view.
        if (q.b(mOrder.payTime)) {
            d.a(tvPayTime, mOrder.payTime);
        }
    }

    @OnClick(R.id.tv_name)
    @Override
    public void onClick(View v) {
        // Relies on mOrder being loaded and having at least one orderDescVos entry; the first
        // entry's courseId is used.
        RouterHelper.startCourseDetail(activity(), mOrder.orderDescVos.get(0).courseId);
    }

    public void setOrderAction() {
        // Status -1, 4 and 5 use the gray color with a fixed label and pass false to d.b. Status 0
        // uses the app color and opens payment. Status 1–3 choose an invoice action. Any other
        // value goes to d.a(tvAction).
        switch (mOrder.status) {
            case -1:
                //支付超时
                tvAction.setBackgroundColor(s.c(R.color.c_959596));
                d.a(tvAction, "支付超时");
                d.b(tvAction, false);
                d.b(tvAction);
                break;
            case 0:
                //待支付
                tvAction.setBackgroundColor(s.c(R.color.app));
                d.a(tvAction, "继续支付");
                d.b(tvAction, true);
                d.b(tvAction);
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isPayOnline decides between the online payment screen and the transfer
                        // screen; both receive the orderId as a string plus source.
                        if (mOrder.isPayOnline()) {
                            RouterHelper.startOnlinePay(FragmentOnlineOrderDetail.this.activity(), String.valueOf(FragmentOnlineOrderDetail.this.orderId), FragmentOnlineOrderDetail.this.source);
                        } else {
                            RouterHelper.startPayTransfer(FragmentOnlineOrderDetail.this.activity(), String.valueOf(FragmentOnlineOrderDetail.this.orderId), FragmentOnlineOrderDetail.this.source);
                        }
                    }
                });
                break;
            case 1:
            case 2:
            case 3:
                d.b(tvAction);
                d.b(tvAction, true);
                // An existing invoice (invoiceId accepted by q.b) comes first. Otherwise a
                // realMoney above 0 offers to issue one. A zero-money order with no invoice gets
                // the same d.a(tvAction) call as the default case.
                if (q.b(mOrder.invoiceId)) {
                    d.a(tvAction, "查看发票信息");
                    tvAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The invoice detail is fetched again on every tap. The receipt screen
                            // gets 0 when the order code contains "KC" (for example "KC123") and 1
                            // otherwise.
                            Api.get().invokeDetail(mOrder.invoiceId, new f<InvoiceVoDetail>(){

                                @Override
                                public void onStart() {
                                    showLoading();
                                }

                                @Override
                                public void onFinish() {
                                    dismissLoading();
                                }

                                @Override
                                public void onSuccess(InvoiceVoDetail data) {
                                 RouterHelper.startReceiptDetail(activity(),data,mOrder.code.contains("KC") ?0:1);

                                }
                            });
                        }
                    });
                } else if (mOrder.realMoney > 0) {
                    d.b(tvAction);
                    d.a(tvAction, "开具发票");
                    tvAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The order id is passed as a string built by concatenation, and the
                            // amount goes through m.a.
                            RouterHelper.startKaiReceipt(activity(), source, mOrder.id + "", m.a(mOrder.realMoney));
                        }
                    });
                } else {
                    d.a(tvAction);
                }

                break;
            case 4:
                //已退款
                tvAction.setBackgroundColor(s.c(R.color.c_959596));
                d.a(tvAction, "已退款");
                d.b(tvAction, false);
                d.b(tvAction);
                break;
            case 5:
                //已置换
                tvAction.setBackgroundColor(s.c(R.color.c_959596));
                d.a(tvAction, "已置换");
                d.b(tvAction, false);
                d.b(tvAction);
                break;
            default:
                d.a(tvAction);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // Only the PAY_ORDER_SUCCESS event is acted on; any other event is ignored.
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }


    /**
     * Any running countdown is cancelled first, because each resume that loads an unpaid order
     * calls this again; without the cancel, two countdowns would write to timeLeft.
     */
    final void setOrderInfo(long residueTimeNum) {
        if (mSmsHelper != null) {
            mSmsHelper.cancel();
        }
        // The countdown runs for residueTimeNum * 1000 ms on timeLeft, with the callbacks below
        // handling ticks and expiry.
        mSmsHelper = SmsCodeHelper.getConfig().setView(timeLeft).setMillisInFuture(residueTimeNum * 1000)
                .setCallBack(new OnSmsCodeCallBack() {
                    @Override
                    public void onFinish(TextView tv) {
                        super.onFinish(tv);
                        // On expiry the tick view gets a zero time, and then timeLeft is given the
                        // timeout text.
                        d.a(tv, XUtils.getFormatTime(2, 0L));
                        d.a(timeLeft, "订单支付超时");


                    }

                    @Override
                    public void onTick(TextView tv, long millisUntilFinished) {
                        super.onTick(tv, millisUntilFinished);
                        // Each tick writes the remaining milliseconds, formatted by
                        // XUtils.getFormatTime in mode 2, after the remaining-time label.
                        d.a(tv, "剩余支付时间" + XUtils.getFormatTime(2, millisUntilFinished));
                    }
                }).create();
        mSmsHelper.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from touching timeLeft after the fragment is destroyed.
        if (mSmsHelper != null) {
            mSmsHelper.cancel();
        }

    }


    @Override
    public String bindTitleBarText() {
        return "订单详情";
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returns true so handleEvent receives PAY_ORDER_SUCCESS.
        return true;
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
