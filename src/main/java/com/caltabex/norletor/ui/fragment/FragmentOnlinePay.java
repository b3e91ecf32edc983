/*
 * Loads one unpaid order, shows its amount and a countdown to its payment deadline, and on the pay
 * button either takes a zero-amount path or starts WeChat Pay or Alipay. The bundle supplies
 * orderId and paySource. paySource decides which endpoint loads the order and which of the two
 * bean fields is filled, and that bean then supplies the order id sent with the payment request.
 * The empty-state helper wraps flRoot and must exist before loadData, because every request
 * callback calls it. A payment result comes back through mPayListener; on success it opens the
 * pay-success screen, passes the key "PAY_ORDER_SUCCESS" to com.fast.frame.a.b.a and finishes.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetOrderDetailBean;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.pay.PayHandler;
import com.caltabex.norletor.common.pay.PayListener;
import com.caltabex.norletor.common.pay.WxResponseBean;
import com.caltabex.norletor.common.request.CourseOrderDetailRequest;
import com.caltabex.norletor.common.request.PayRequest;
import com.caltabex.norletor.common.sms.OnSmsCodeCallBack;
import com.caltabex.norletor.common.sms.SmsCodeHelper;
import com.caltabex.norletor.helper.CouponPayHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

@c(a = R.layout.fragment_onlinepay)
public class FragmentOnlinePay extends FragmentBind {

    @BindView(R.id.tv_pay_time_title)
    TextView tvPayTimeTitle;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.rb_pay)
    RoundButton rbPay;

    /**
     * Created in onFirstUserVisible just before the first loadData, whose loading, empty and
     * success states all go through it.
     */
    public b mEmptyHelper;

    /**
     * 1 means WeChat Pay and 2 means Alipay; selectedPayType stores only these two values, and
     * onClick dispatches on them.
     */
    public int payType = 1;

    /**
     * Read from the bundle keys "Item" and "Source"; Bundle.getString gives null when a key is
     * absent.
     */
    private String orderId;
    private String paySource;
    /**
     * Only one of these beans is ever set, because paySource fixes the branch loadData takes; the
     * pay code tests the order bean first.
     */
    private MeetOrderDetailBean mMeetOrderDetailBean;
    private OrderDetailBean mOrderDetailBean;

    /**
     * Created only after a successful load, so it stays null if every load fails; onDestroy checks
     * for this.
     */
    private SmsCodeHelper mSmsHelper;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        orderId = bundle.getString("Item");
        paySource = bundle.getString("Source");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The helper must be built before loadData, whose onStart callbacks call
        // mEmptyHelper.loading().
        mEmptyHelper = createEmptyHelper();
        // Marks the WeChat icon as selected so the screen matches the default payType of 1.
        selectedPayType(1);
        loadData();
    }

    /**
     * Each override first runs the DefEmptyHelper behaviour, then passes llRoot to d.a in the
     * loading, error and empty states, and to d.b only on success.
     */
    public b createEmptyHelper() {
        b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(llRoot);
            }

            @Override
            public void showError(String message, View.OnClickListener listener) {
                super.showError(message, listener);
                d.a(llRoot);
            }

            @Override
            public void showEmpty(String message, View.OnClickListener listener) {
                super.showEmpty(message, listener);
                d.a(llRoot);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(llRoot);
            }
        };
        // Attaches the helper to flRoot before returning it to be kept in mEmptyHelper.
        emptyHelper.init(flRoot);
        return emptyHelper;
    }

    /**
     * Picks one of three requests by passing paySource and a source name to q.a: getOrderInfo for
     * "RealOrder", courseOrderDetail shared by "Course", "Book", "Union" and "EBook", and
     * meetOrderDetail for "Meeting". If no branch is taken, no request is sent and no helper state
     * is set.
     */
    private void loadData() {
        if (q.a(paySource, "RealOrder")) {
            Api.get().getOrderInfo(orderId, new f<OrderDetailBean>() {
                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int code, String message) {
                    // Errors use the empty state, not showError. Its click listener reruns
                    // loadData, so a retry takes the same branch because paySource never changes.
                    mEmptyHelper.showEmpty(message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }

                @Override
                public void onSuccess(OrderDetailBean data) {
                    // The bean is stored before setOrderInfo reads it, and the helper moves to
                    // success only after the amount and countdown are set.
                    mOrderDetailBean = data;
                    setOrderInfo();
                    mEmptyHelper.showSuccess();
                }
            });
        } else if (q.a(paySource, "Course") || q.a(paySource, "Book") || q.a(paySource, "Union")
                || q.a(paySource, "EBook")){
            // Unlike the other two requests, this one wraps getHttpTaskKey() and paySource in a
            // CourseOrderDetailRequest, so one endpoint serves four sources.
            Api.get().courseOrderDetail(new CourseOrderDetailRequest(getHttpTaskKey(), orderId, paySource),
                    new f<OrderDetailBean>() {
                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int code, String message) {
                    mEmptyHelper.showEmpty(message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }

                @Override
                public void onSuccess(OrderDetailBean data) {
                    mOrderDetailBean = data;
                    setOrderInfo();
                    mEmptyHelper.showSuccess();
                }
            });
        } else if (q.a(paySource, "Meeting")) {
            // Fills mMeetOrderDetailBean instead, so setMeetOrderInfo does the display.
            Api.get().meetOrderDetail(orderId, new f<MeetOrderDetailBean>() {
                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int code, String message) {
                    mEmptyHelper.showEmpty(message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }

                @Override
                public void onSuccess(MeetOrderDetailBean data) {
                    mMeetOrderDetailBean = data;
                    setMeetOrderInfo();
                    mEmptyHelper.showSuccess();
                }
            });
        }
    }

    /**
     * Formats realMoney with money_format and starts a countdown on tvPayTime. residueTimeNum is
     * scaled to milliseconds, so 900 becomes 900 * 1000L = 900000; the long literal keeps the
     * product in long arithmetic.
     */
    private void setOrderInfo() {
        d.a(tvPayMoney, XUtils.stringFormat(R.string.money_format, String.valueOf(mOrderDetailBean.realMoney)));
        mSmsHelper = SmsCodeHelper.getConfig()
                .setView(tvPayTime)
                .setMillisInFuture(mOrderDetailBean.residueTimeNum * 1000L)
                .setCallBack(new OnSmsCodeCallBack() {
                    @Override
                    public void onFinish(TextView tv) {
                        super.onFinish(tv);
                        d.a(tv, XUtils.getFormatTime(1, 0L));
                        d.a(tvPayTimeTitle, "订单支付超时");
                        d.a(tvPayTime);
                        d.a(rbPay);
                    }

                    @Override
                    public void onTick(TextView tv, long millisUntilFinished) {
                        // Each tick uses the same XUtils.getFormatTime(1, …) format that onFinish
                        // uses with 0L.
                        super.onTick(tv, millisUntilFinished);
                        d.a(tv, XUtils.getFormatTime(1, millisUntilFinished));
                    }
                })
                .create();
        mSmsHelper.start();
    }

    /**
     * Does the same as setOrderInfo but reads the meeting bean, and on expiry it leaves
     * tvPayTimeTitle and tvPayTime unchanged.
     */
    private void setMeetOrderInfo() {
        d.a(tvPayMoney, XUtils.stringFormat(R.string.money_format, String.valueOf(mMeetOrderDetailBean.realMoney)));
        mSmsHelper = SmsCodeHelper.getConfig()
                .setView(tvPayTime)
                .setMillisInFuture(mMeetOrderDetailBean.residueTimeNum * 1000L)
                .setCallBack(new OnSmsCodeCallBack() {
                    @Override
                    public void onFinish(TextView tv) {
                        super.onFinish(tv);
                        d.a(tv, XUtils.getFormatTime(1, 0L));
                        shortToast("订单支付超时");
                        d.a(rbPay);
                    }

                    @Override
                    public void onTick(TextView tv, long millisUntilFinished) {
                        super.onTick(tv, millisUntilFinished);
                        d.a(tv, XUtils.getFormatTime(1, millisUntilFinished));
                    }
                })
                .create();
        mSmsHelper.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mSmsHelper is null when no load succeeded. mPayHandler is created with the fragment and
        // needs no check.
        if (mSmsHelper != null)
            mSmsHelper.onDestory();
        mPayHandler.onDestory();
    }

    /**
     * Updates both icons and the field together. Any other value falls through the switch and
     * changes nothing, so selectedPayType(3) keeps the previous payType.
     */
    private void selectedPayType(int payType) {
        switch (payType) {
            case 1:
                ivWechatPay.setSelected(true);
                ivAlipay.setSelected(false);
                this.payType = payType;
                break;
            case 2:
                ivWechatPay.setSelected(false);
                ivAlipay.setSelected(true);
                this.payType = payType;
                break;
        }
    }

    /**
     * Bound by the ViewBinding class to rb_pay, ll_wechat_pay and ll_alipay. The two rows only
     * change the selected method; only rb_pay starts a payment.
     */
    @OnClick({R.id.rb_pay, R.id.ll_wechat_pay, R.id.ll_alipay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_pay:
                // Payment goes ahead only when com.fast.library.utils.f.a() returns false.
                if (!com.fast.library.utils.f.a()) {
                    // An amount of exactly 0 skips both payment SDKs and goes through
                    // CouponPayHelper.zeroPay with the loaded bean's id; the real-order bean is
                    // checked before the meeting bean.
                    if (mOrderDetailBean != null && mOrderDetailBean.realMoney == 0) {
                        CouponPayHelper.zeroPay(activity(), String.valueOf(mOrderDetailBean.id), paySource);
                    } else if (mMeetOrderDetailBean != null && mMeetOrderDetailBean.realMoney == 0) {
                        CouponPayHelper.zeroPay(activity(), String.valueOf(mMeetOrderDetailBean.id), paySource);
                    } else {
                        // payType 1 calls wxpay and 2 calls alipay.
                        switch (payType) {
                            case 1:
                                wxpay();
                                break;
                            case 2:
                                alipay();
                                break;
                        }
                    }
                }
                break;
            case R.id.ll_wechat_pay:
                selectedPayType(1);
                break;
            case R.id.ll_alipay:
                selectedPayType(2);
                break;
        }
    }

    /**
     * Shared by both pay methods and released in onDestroy.
     */
    private PayHandler mPayHandler = new PayHandler();

    private void wxpay() {
        // The id comes from whichever bean was loaded, real order first, and falls back to 0 when
        // neither is loaded.
        int id = mOrderDetailBean != null ? mOrderDetailBean.id : mMeetOrderDetailBean != null ? mMeetOrderDetailBean.id : 0;
        PayRequest mRequest = PayRequest.get(getHttpTaskKey(), id, payType, paySource);
        // PayRequest.get may return null; then nothing is sent and no loading dialog is shown.
        if (mRequest != null) {
            Api.get().toPay(mRequest, new f<String>() {
                @Override
                public void onStart() {
                    // The dialog opened here is closed in onFinish.
                    showLoading(false);
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }

                @Override
                public void onSuccess(String data) {
                    // The response text is parsed as a WeChat payload. If WxResponseBean.create
                    // returns null, the raw text is shown as a toast instead.
                    if (WxResponseBean.create(data) != null) {
                        mPayHandler.wxPay(activity(), WxResponseBean.create(data), mPayListener);
                    } else {
                        shortToast(data);
                    }
                }
            });
        }
    }

    /**
     * Sends the same request as wxpay, but the response string goes straight to PayHandler.aliPay
     * without parsing.
     */
    private void alipay() {
        int id = mOrderDetailBean != null ? mOrderDetailBean.id : mMeetOrderDetailBean != null ? mMeetOrderDetailBean.id : 0;
        PayRequest mRequest = PayRequest.get(getHttpTaskKey(), id, payType, paySource);
        if (mRequest != null) {
            Api.get().toPay(mRequest, new f<String>() {
                @Override
                public void onStart() {
                    showLoading(false);
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }

                @Override
                public void onSuccess(String data) {
                    mPayHandler.aliPay(activity(), data, mPayListener);
                }
            });
        }
    }

    private PayListener mPayListener = new PayListener() {
        @Override
        public void payResult(int result) {
            // 1 is success. -1 and -2 both count as failure: rbPay is passed to d.b with true and
            // a toast is shown. Any other code is ignored.
            switch (result) {
                case 1:
                    paySuccess();
                    break;
                case -2:
                case -1:
                    d.b(rbPay, true);
                    shortToast("支付失败");
                    break;
            }

        }
    };

    /**
     * FragmentOrder and FragmentOrderList check the same "PAY_ORDER_SUCCESS" key in handleEvent
     * and finish on it; this fragment finishes after passing it on.
     */
    private void paySuccess() {
        RouterHelper.startPaySuccess(activity(), orderId, paySource);
        com.fast.frame.a.b.a("PAY_ORDER_SUCCESS");
        finish();
    }

    @Override
    public String bindTitleBarText() {
        return "开始支付";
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
