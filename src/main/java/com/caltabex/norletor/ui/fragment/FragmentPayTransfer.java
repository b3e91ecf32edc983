/*
 * Shows the bank-transfer details and the time left to pay for an order, then lets the user send
 * those details by SMS or go home. When the fragment is first visible, loadData fetches the
 * receiving account. Only when that succeeds does getOrderInfo fetch the order, choosing the
 * request by the source passed in the bundle. The order's amount and seconds left go to
 * setOrderInfo, which starts a countdown. mEmptyHelper carries the loading, error and success
 * states across these steps, onClick later reads the stored order bean to build the SMS request,
 * and onDestroy cancels the countdown.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetOrderDetailBean;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseOrderDetailRequest;
import com.caltabex.norletor.common.request.EmptyRequest;
import com.caltabex.norletor.common.request.SendOrderSmsRequest;
import com.caltabex.norletor.common.sms.OnSmsCodeCallBack;
import com.caltabex.norletor.common.sms.SmsCodeHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.activity.ActivityMain;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

@c(a = R.layout.fragment_pay_transfer)
public class FragmentPayTransfer extends FragmentBind {
    @BindView(R.id.tv_account_bank)
    TextView tvAccountBank;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_pay_time_title)
    TextView tvPayTimeTitle;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_code)
    TextView tvAccountCode;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.send_ems)
    RoundButton sendEms;
    /**
     * Created in onFirstUserVisible before loadData runs, because the request callbacks call it.
     */
    public b mEmptyHelper;
    /**
     * Set only on the Meeting path; onClick reads it when paySource is Meeting.
     */
    private MeetOrderDetailBean meetOrderDetailBean;
    /**
     * Set on the RealOrder and course-type paths; onClick reads it for every source other than
     * Meeting.
     */
    private OrderDetailBean orderDetail;
    /**
     * Chooses which order request getOrderInfo makes and how onClick builds the SMS request.
     */
    private String paySource;
    /**
     * Kept so onDestroy can cancel the countdown; it stays null until an order has loaded.
     */
    private SmsCodeHelper mSmsHelper;
    @BindView(R.id.change_info)
    TextView changeInfo;
    private String orderId;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Item carries the order id, and Source carries the order type that getOrderInfo compares
        // against.
        orderId = bundle.getString("Item");
        paySource = bundle.getString("Source");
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

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Must run before loadData, whose onStart callback calls mEmptyHelper.loading().
        mEmptyHelper = createEmptyHelper();
        setChangeInfo();
        loadData();
    }

    private void setChangeInfo() {
        SpannableStringBuilder sb = new SpannableStringBuilder("如需更换支付方式\n请联系客服取消订单后，重新下单");

        //文字变色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(activity(), R.color.app));
        // Indices 10 to 14, end exclusive, select 联系客服: eight characters, the newline at 8 and 请
        // at 9 come first, so changing the text means recounting these indices.
        sb.setSpan(foregroundColorSpan, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RouterHelper.startWeb(activity(), "联系客服", "http://support.example/#/service");
            }
        };
        // Uses the same range as the color span, so the colored words are exactly the ones that
        // open the support page.
        sb.setSpan(clickableSpan, 10, 14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        changeInfo.setMovementMethod(LinkMovementMethod.getInstance());
        changeInfo.setText(sb);

    }

    /**
     * Wraps DefEmptyHelper so that each state also makes a call on llRoot: d.a for loading, error
     * and empty, and d.b for success. init then attaches the helper to flRoot.
     */
    public b createEmptyHelper() {
        b helper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(llRoot);
            }

            @Override
            public void showError(String message, View.OnClickListener retry) {
                super.showError(message, retry);
                d.a(llRoot);
            }

            @Override
            public void showEmpty(String message, View.OnClickListener retry) {
                super.showEmpty(message, retry);
                d.a(llRoot);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(llRoot);
            }
        };
        helper.init(flRoot);
        return helper;
    }

    private void loadData() {
        // Fetches the receiving account first. onStart puts the helper into its loading state, and
        // onError goes through showError, which offers a retry.
        Api.get().earningAccount(EmptyRequest.get(getHttpTaskKey()),
                new f<String>() {
                    @Override
                    public void onStart() {
                        mEmptyHelper.loading();
                    }

                    @Override
                    public void onError(int code, String error) {
                        showError(error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The name, account and bank values read from the response string fill the
                        // three account rows before the order is requested, so order info is never
                        // fetched when this call fails.
                        d.a(tvAccountName, i.e(s, "name"));
                        d.a(tvAccountCode, i.e(s, "account"));
                        d.a(tvAccountBank, i.e(s, "bank"));
                        getOrderInfo();
                    }
                });

    }

    private void getOrderInfo() {
        // RealOrder, the four course-type values and Meeting each use a different endpoint; any
        // other source value sends no order request.
        if (q.a(paySource,
                "RealOrder")) {
            // These order callbacks override only onSuccess, so showSuccess is reached only after
            // an order arrives.
            Api.get().getOrderInfo(orderId, new f<OrderDetailBean>() {
                @Override
                public void onSuccess(OrderDetailBean s) {
                    orderDetail = s;
                    setOrderInfo(s.realMoney, s.residueTimeNum);
                    mEmptyHelper.showSuccess();
                }
            });
        } else if (q.a(paySource,
                "Course")
                | q.a(paySource,
                "Book")
                | (q.a(paySource,
                "Union")
                | q.a(paySource,
                "EBook"))) {
            // The request also carries paySource, so one endpoint serves Course, Book, Union and
            // EBook.
            Api.get().courseOrderDetail(new CourseOrderDetailRequest(getHttpTaskKey(),
                            orderId, paySource),
                    new f<OrderDetailBean>() {
                        @Override
                        public void onSuccess(OrderDetailBean s) {
                            orderDetail = s;
                            setOrderInfo(s.realMoney, s.residueTimeNum);
                            mEmptyHelper.showSuccess();
                        }
                    });
        } else if (q.a(paySource,
                "Meeting")) {
            Api.get().meetOrderDetail(orderId,
                    new f<MeetOrderDetailBean>() {
                        @Override
                        public void onSuccess(MeetOrderDetailBean s) {
                            meetOrderDetailBean = s;
                            setOrderInfo(s.realMoney, s.residueTimeNum);
                            mEmptyHelper.showSuccess();
                            // The tip names the masked phone number from the first apply entry,
                            // the number the details are sent to.
                            d.a(tip, "将以上账号，免费发送到" + s
                                    .meetingApplyDescs
                                    .get(0)
                                    .getMobileFuzzy());
                        }
                    });

        }
    }

    /**
     * Shows the amount and starts a countdown of residueTimeNum seconds. For 900 seconds the
     * helper counts down 900000 ms and updates tvPayTime on each tick.
     */
    private void setOrderInfo(double realMoney, long residueTimeNum) {
        d.a(tvPayMoney, XUtils.stringFormat(R.string.money_format, String.valueOf(realMoney)));
        //支付时间
        mSmsHelper = SmsCodeHelper
                .getConfig()
                .setView(tvPayTime)
                .setMillisInFuture(residueTimeNum * 1000)
                .setCallBack(new OnSmsCodeCallBack() {
                    @Override
                    public void onFinish(TextView textView) {
                        super.onFinish(textView);
                        // When the countdown ends, the time shows the value formatted for 0 and
                        // the title changes to 订单支付超时 (payment timed out).
                        d.a(textView, XUtils.getFormatTime(2, 0));
                        d.a(tvPayTimeTitle, "订单支付超时");
                        d.a(tvPayTime);
                    }

                    @Override
                    public void onTick(TextView textView, long millisUntilFinished) {
                        super.onTick(textView, millisUntilFinished);
                        d.a(textView, XUtils.getFormatTime(2, millisUntilFinished));

                    }
                })
                .create();
        // Each call builds and starts a new helper, and only the latest one is kept in mSmsHelper.
        mSmsHelper.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null when no order ever loaded, so cancel runs only if a countdown was
        // created.
        if (mSmsHelper != null) {
            mSmsHelper.cancel();
        }
    }

    private void showError(String error) {
        // Errors show the empty view with a retry that reruns loadData, repeating both the account
        // request and the order request.
        mEmptyHelper.showEmpty(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    @OnClick({R.id.send_ems, R.id.rb_go_home})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.send_ems) {
            SendOrderSmsRequest request;
            // Meeting orders send the meeting id and map a way of offline to Offline and any other
            // way to Online. Other sources send the first order item's course id and always
            // Online.
            if (q.a(paySource, "Meeting")) {
                request = new SendOrderSmsRequest(meetOrderDetailBean.meetingId,
                        meetOrderDetailBean.realMoney,
                        meetOrderDetailBean.way.equals("offline") ? "Offline" : "Online");
            } else {
                request = new SendOrderSmsRequest(orderDetail.orderDescVos.get(0).courseId,
                        orderDetail.realMoney,
                        "Online");
            }
            Api.get().sendOrderSms(request, new f<String>() {
                @Override
                public void onSuccess(String s) {
                    e.a().a("发送成功");
                    // After a successful send the user goes home, the same as with the rb_go_home
                    // button.
                    ActivityMain.goHome(activity(),0);
                }
            });
        } else if (i == R.id.rb_go_home) {
            ActivityMain.goHome(activity(),0);
        }

    }
}
