/*
 * Shows the result screen after an order is paid, polling the order until the server reports it as
 * paid and then filling in the order fields. loadData picks one of three request paths from the
 * paySource value in the bundle. Each path raises the shared count, and on an error or an unpaid
 * status it reposts the same runnable after spaceTime, so polling re-enters loadData. Once count
 * passes 3, the path renders its cached bean instead. If no bean was ever received, it makes one
 * more request without polling, and that request's error view retries on click. mEmptyHelper must
 * exist before any request starts, and onDestroy drops any poll still queued.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetOrderDetailBean;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseOrderDetailRequest;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.activity.ActivityMain;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;
import com.gyf.barlibrary.ImmersionBar;

@c(a = R.layout.fragment_order_success)
public class FragmentOrderSuccess extends FragmentBind {

    @BindView(R.id.rb_action)
    RoundButton rbAction;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.view_line_8)
    View viewLine8;
    @BindView(R.id.ll_seat_info)
    LinearLayout llSeatInfo;
    @BindView(R.id.tv_seat_name)
    TextView tvSeatName;
    @BindView(R.id.tv_success_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_goods)
    TextView tvOrderGoods;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * Created in onFirstUserVisible before the first request, because every request callback calls
     * into it and would hit a null field otherwise.
     */
    private b mEmptyHelper;

    /**
     * Delay in milliseconds between a failed or unpaid response and the next poll.
     */
    private long spaceTime = 1000;
    /**
     * Poll counter shared by all three request paths. Starting at -1, requests go out at count 0,
     * 1, 2 and 3, four in all. The fifth entry takes the else branch and renders the cached bean.
     */
    private int count = -1;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, so the
     * posted runnable runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Re-enters loadData rather than one request method, so every retry chooses its path from
     * paySource again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };
    /**
     * Holds the last response even when its status is not yet 1, so the fallback after the poll
     * limit still has something to render.
     */
    private MeetOrderDetailBean mMeetOrderDetailBean;
    private OrderDetailBean mOrderDetailBean;
    private String orderId;
    private String paySource;
    private ImmersionBar mImmersionBar;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Both keys may be absent, which leaves the field null; loadData then matches no branch.
        orderId = bundle.getString("Item");
        paySource = bundle.getString("Source");
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The helper is created before loadData because the onStart callback of the first request
        // calls mEmptyHelper.loading().
        mEmptyHelper = createEmptyHelper();
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        loadData();
    }

    /**
     * The loading, error and empty states each make the same two d.a calls on rlTwo and rbAction.
     * Success makes a d.b call on rlTwo only and leaves rbAction to setOrderSource or
     * initMeetInfo.
     */
    public b createEmptyHelper() {
        b helper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(rlTwo);
                d.a(rbAction);
            }

            @Override
            public void showError(String error, View.OnClickListener onClickErrorListener) {
                super.showError(error, onClickErrorListener);
                d.a(rlTwo);
                d.a(rbAction);
            }

            @Override
            public void showEmpty(String msg, View.OnClickListener onClickEmptyListener) {
                super.showEmpty(msg, onClickEmptyListener);
                d.a(rlTwo);
                d.a(rbAction);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(rlTwo);
            }
        };
        // The helper is given llRoot before it is returned, so it is ready by the time loadData
        // runs.
        helper.init(llRoot);
        return helper;
    }

    /**
     * A null or unrecognised paySource matches no branch, so no request is sent and mEmptyHelper
     * is never called. Course, Book, Union and EBook share one request, which carries paySource in
     * CourseOrderDetailRequest.
     */
    private void loadData() {
        if (q.a((CharSequence) paySource, (CharSequence) "RealOrder")) {
            realOrderDetail();
        } else if (q.a((CharSequence) paySource, (CharSequence) "Course") || q.a((CharSequence) paySource, (CharSequence) "Book") || q.a((CharSequence) paySource, (CharSequence) "Union") | q.a((CharSequence) paySource, (CharSequence) "EBook")) {
            courseOrderDetail();
        } else if (q.a((CharSequence) paySource, (CharSequence) "Meeting")) {
            meetOrderDetail();
        }
    }

    private void meetOrderDetail() {
        // Incremented before the check, so every retry, whether from an error or an unpaid status,
        // uses up one of the four attempts.
        count++;
        if (count <= 3) {//轮旬不超过三次
            Api.get().meetOrderDetail(orderId, new f<MeetOrderDetailBean>() {

                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int status, String msg) {
                    // An error is treated like an unpaid status: it is retried after spaceTime
                    // until count passes 3.
                    mHandler.postDelayed(runnable, spaceTime);
                }

                @Override
                public void onSuccess(MeetOrderDetailBean data) {
                    mMeetOrderDetailBean = data;
                    // The bean is cached before this check, so an unpaid response still replaces
                    // the previous one.
                    if (data.status == 1) {//接口数据轮询，直到order状态变为已支付
                        initMeetInfo(data);
                        mEmptyHelper.showSuccess();
                    } else {
                        mHandler.postDelayed(runnable, spaceTime);
                    }
                }
            });
        } else {
            // The cached bean is null if all four requests failed, and initMeetInfo then fetches
            // once more itself. If it is non-null but still unpaid, it is shown as it is.
            initMeetInfo(mMeetOrderDetailBean);
        }
    }

    private void courseOrderDetail() {
        count++;
        if (count <= 3) {//轮旬不超过三次
            // Same flow as meetOrderDetail, but the response goes to initCourseInfo and the
            // request also carries paySource.
            Api.get().courseOrderDetail(new CourseOrderDetailRequest(getHttpTaskKey(), orderId, paySource), new f<OrderDetailBean>() {

                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int status, String msg) {
                    mHandler.postDelayed(runnable, spaceTime);
                }

                @Override
                public void onSuccess(OrderDetailBean data) {
                    mOrderDetailBean = data;//缓存数据
                    if (data.status == 1) {//接口数据轮询，直到order状态变为已支付
                        initCourseInfo(data);
                        mEmptyHelper.showSuccess();
                    } else {
                        mHandler.postDelayed(runnable, spaceTime);
                    }
                }
            });
        } else {
            // Same fallback: a null cache triggers one unpolled request inside initCourseInfo.
            initCourseInfo(mOrderDetailBean);
        }
    }

    private void realOrderDetail() {
        count++;
        if (count <= 3) {//轮旬不超过三次
            // Same flow as courseOrderDetail, using getOrderInfo and initGoodsInfo instead.
            Api.get().getOrderInfo(orderId, new f<OrderDetailBean>() {
                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int status, String msg) {
                    mHandler.postDelayed(runnable, spaceTime);
                }

                @Override
                public void onSuccess(OrderDetailBean data) {
                    mOrderDetailBean = data;//缓存数据
                    if (data.status == 1) {//接口数据轮询，直到order状态变为已支付
                        initGoodsInfo(data);
                        mEmptyHelper.showSuccess();
                    } else {
                        mHandler.postDelayed(runnable, spaceTime);
                    }
                }
            });
        } else {
            initGoodsInfo(mOrderDetailBean);
        }
    }

    /**
     * Only initCourseInfo and initGoodsInfo call this, so the meeting path never gives rbAction a
     * click listener.
     */
    private void setOrderSource() {
        if (q.b(paySource)) {
            d.b(rbAction, true);
            d.b(rbAction);
            //订单来源（Book：听书，Union：课例，Course：课程，EBook：电子书，RealOrder：实物）
            switch (paySource) {
                case "RealOrder":
                    d.a(rbAction, "查看我的订单");
                    rbAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.startOrder(activity());
                        }
                    });
                    break;
                // Course, Book, Union and EBook all call ActivityMain.goHome(activity(), 2). They
                // differ only in the key string passed to com.fast.frame.a.b.a before the jump.
                case "Course":
                    d.a(rbAction, "进入我的学习");
                    rbAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.fast.frame.a.b.a("JUMP_INDEX_STUDY_COURSE");//跳转首页，刷新课程信息
                            ActivityMain.goHome(activity(), 2);
                        }
                    });
                    break;
                case "Book":
                    d.a(rbAction, "进入我的学习");
                    rbAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.fast.frame.a.b.a("JUMP_INDEX_STUDY_LISTEN");//跳转首页，刷新听书信息
                            ActivityMain.goHome(activity(), 2);
                        }
                    });
                    break;
                case "Union":
                    d.a(rbAction, "进入我的学习");
                    rbAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.fast.frame.a.b.a("JUMP_INDEX_STUDY_KELI");//跳转首页，刷新课例信息
                            ActivityMain.goHome(activity(), 2);
                        }
                    });
                    break;
                case "EBook":
                    d.a(rbAction, "进入我的学习");
                    rbAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.fast.frame.a.b.a("JUMP_INDEX_STUDY_EBOOK");//跳转首页，刷新电子书信息
                            ActivityMain.goHome(activity(), 2);
                        }
                    });
                    break;
                // Reached by Meeting or any other value. In practice no Meeting order gets here,
                // because that path does not call this method.
                default:
                    d.a(rbAction);
                    break;
            }
        } else {
            d.a(rbAction);
        }
    }

    /**
     * A non-null bean is rendered at once, paid or not. A null bean starts a fresh request whose
     * success calls back into this method with the data.
     */
    private void initMeetInfo(MeetOrderDetailBean data) {
        if (data != null) {
            setTitleBarText("报名结果");
            d.b(viewLine8,llSeatInfo);
            // If seatType is not 3 and meetingApplyDescs is null or empty, tvSeatName is not set
            // here at all. Only the first entry's tableName is ever used.
            if (data.seatType == 3) {//座位
                d.a(tvSeatName, data.timeName);
            } else if (data.meetingApplyDescs != null && !data.meetingApplyDescs.isEmpty()) {//桌位
                d.a(tvSeatName, data.meetingApplyDescs.get(0).tableName);
            }
            d.a(tvGoodsName, "会议名称");
            d.a(tvPageTitle, "报名成功");
            d.a(tvOrderId, data.code);
            // realMoney is turned into a String first, so money_format must use a specifier that
            // takes a String, such as %s. A %d there would throw IllegalFormatConversionException.
            d.a(tvOrderMoney, String.format(s.b(R.string.money_format), String.valueOf(data.realMoney)));
            d.a(tvOrderTime, data.createTime);
            d.a(tvPayTime, data.payTime);
            d.a(tvOrderGoods, data.tradeName);
            d.a(rbAction);
            mEmptyHelper.showSuccess();
        } else {
            Api.get().meetOrderDetail(orderId, new f<MeetOrderDetailBean>() {
                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int status, String msg) {
                    mEmptyHelper.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initMeetInfo(null);
                        }
                    });
                }

                @Override
                public void onSuccess(MeetOrderDetailBean data) {
                    mMeetOrderDetailBean = data;
                    initMeetInfo(data);
                }
            });
        }
    }

    /**
     * Matches initGoodsInfo except that the goods text comes from getNewTradeName and the fallback
     * request is courseOrderDetail.
     */
    private void initCourseInfo(OrderDetailBean data) {
        if (data != null) {
            d.a(tvOrderId, data.code);
            d.a(tvOrderMoney, String.format(s.b(R.string.money_format), String.valueOf(data.realMoney)));
            d.a(tvOrderTime, data.createTime);
            d.a(tvPayTime, data.payTime);
            d.a(tvOrderGoods, data.getNewTradeName());
            // Runs after the fields are filled and before showSuccess, so the label and listener
            // of rbAction match paySource.
            setOrderSource();
            mEmptyHelper.showSuccess();
        } else {
            Api.get().courseOrderDetail(new CourseOrderDetailRequest(getHttpTaskKey(), orderId, paySource), new f<OrderDetailBean>() {
                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int status, String msg) {
                    mEmptyHelper.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initCourseInfo(null);
                        }
                    });
                }

                @Override
                public void onSuccess(OrderDetailBean data) {
                    mOrderDetailBean = data;
                    initCourseInfo(data);
                }
            });
        }
    }

    /**
     * Used for RealOrder. The goods text comes from getGoodsName, and the fallback request is
     * getOrderInfo.
     */
    private void initGoodsInfo(OrderDetailBean data) {
        if (data != null) {
            d.a(tvOrderId, data.code);
            d.a(tvOrderMoney, String.format(s.b(R.string.money_format), String.valueOf(data.realMoney)));
            d.a(tvOrderTime, data.createTime);
            d.a(tvPayTime, data.payTime);
            d.a(tvOrderGoods, data.getGoodsName());
            setOrderSource();
            mEmptyHelper.showSuccess();
        } else {
            Api.get().getOrderInfo(orderId, new f<OrderDetailBean>() {
                @Override
                public void onStart() {
                    mEmptyHelper.loading();
                }

                @Override
                public void onError(int status, String msg) {
                    mEmptyHelper.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initGoodsInfo(null);
                        }
                    });
                }

                @Override
                public void onSuccess(OrderDetailBean data) {
                    mOrderDetailBean = data;
                    initGoodsInfo(data);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Without this, a poll still queued would call loadData after the fragment is destroyed.
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * The generated binding wires rb_go_home to this method through a debouncing listener, so the
     * button finishes the screen on one click.
     */
    @Override
    @OnClick({R.id.rb_go_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_go_home:
                finish();
                break;
        }
    }
}
