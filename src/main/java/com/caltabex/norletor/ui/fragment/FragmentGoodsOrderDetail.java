/*
 * Shows one goods order's details and the buttons that act on it. On first visibility it builds
 * the empty-state helper and loads the order whose id came from the bundle's "Item" int. A
 * successful response is stored in mOrder, the list rows are rebuilt and the bottom buttons are
 * set by order status. While mOrder is still null, load and error states take over the screen;
 * once an order is shown, a reload only shows the progress dialog. Confirming receipt reloads the
 * order, and handleEvent reacts to payment and after-sales keys passed in from elsewhere.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.GoodsDeliveryInfoItem;
import com.caltabex.norletor.ui.item.GoodsDetailInfoItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.provider.GoodsDeliveryProvider;
import com.caltabex.norletor.ui.provider.GoodsDetailInfoProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_goods_order_detail)
public class FragmentGoodsOrderDetail extends FragmentBind {

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.tv_action_left)
    TextView     tvActionLeft;
    @BindView(R.id.tv_action_right)
    TextView     tvActionRight;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Read from the bundle; turned into a String for getOrderInfo and the pay routes, but passed
     * as an int to storeOrder.
     */
    private int orderId;//订单ID
    /**
     * Null until the first successful load; loadData's callbacks use that null check to decide
     * whether the empty helper takes over the screen.
     */
    private OrderDetailBean mOrder;
    /**
     * Built lazily on the first initOrderInfo and reused afterwards, so the RecyclerView gets its
     * layout manager and adapter only once.
     */
    private g mAdapter;
    /**
     * Created in onFirstUserVisible before loadData runs, because loadData's callbacks call it
     * without a null check.
     */
    private b mEmptyHelper;

    /**
     * Loading, error and empty states each pass both llAction and rvItems to d.a after the default
     * behaviour, while success passes only rvItems to d.b. The action bar is left to
     * setOrderAction, which onSuccess runs before showSuccess. The helper is attached to rlRoot
     * through init.
     */
    public b createEmptyHelper() {
        b helper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(llAction);
                d.a(rvItems);
            }

            @Override
            public void showError(String info, View.OnClickListener click) {
                super.showError(info, click);
                d.a(llAction);
                d.a(rvItems);
            }

            @Override
            public void showEmpty(String info, View.OnClickListener click) {
                super.showEmpty(info, click);
                d.a(llAction);
                d.a(rvItems);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(rvItems);
            }
        };
        helper.init(rlRoot);
        return helper;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a missing "Item" gives order id 0.
        orderId = bundle.getInt("Item");
    }

    /**
     * Each start shows the progress dialog, and onFinish dismisses it. A failure before any order
     * has loaded shows the error state with a click that calls loadData again; a failure after an
     * order is shown changes nothing on screen.
     */
    private void loadData() {
        Api.get().getOrderInfo(String.valueOf(orderId), new f<OrderDetailBean>() {
            @Override
            public void onStart() {
                showLoading();
                if (mOrder == null) {
                    mEmptyHelper.loading();
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                if (mOrder == null) {
                    mEmptyHelper.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(OrderDetailBean order) {
                // Must be stored before initOrderInfo, because both setOrderAction and the list
                // items read mOrder.
                mOrder = order;
                initOrderInfo();
                mEmptyHelper.showSuccess();
            }
        });
    }

    /**
     * Builds the rows in order: a tenBg row, the order detail row, then a tenBg row plus a
     * delivery row for each child order with traces, and a closing tenBg row. For example, two
     * child orders where only the second has traces give five rows: tenBg, detail, tenBg, delivery
     * for the second, tenBg.
     */
    private void initOrderInfo() {
        setOrderAction();
        if (mAdapter == null) {
            mAdapter = new g(new Items());
            mAdapter.register(GoodsDetailInfoItem.class, new GoodsDetailInfoProvider());
            mAdapter.register(LineTenItem.class, new LineTenProvider());
            mAdapter.register(GoodsDeliveryInfoItem.class, new GoodsDeliveryProvider());

            rvItems.setLayoutManager(new LinearLayoutManager(activity()));
            rvItems.setAdapter(mAdapter);


        }
        // A fresh list is built on every call and handed to refresh, so a reload replaces the rows
        // instead of adding to them.
        ArrayList data = new ArrayList();
        data.add(LineTenItem.tenBg());
        data.add(new GoodsDetailInfoItem(mOrder));
        //是否有物流信息
        if (mOrder.childOrdersVos != null && !mOrder.childOrdersVos.isEmpty()) {
            for (OrderDetailBean.ChildOrdersVosBean childVo : mOrder.childOrdersVos) {
                // A child order with null or empty traces is skipped together with its leading
                // tenBg row.
                if (childVo.traces != null && !childVo.traces.isEmpty()) {
                    data.add(LineTenItem.tenBg());
                    data.add(new GoodsDeliveryInfoItem(childVo));
                }
            }
        }
        data.add(LineTenItem.tenBg());
        mAdapter.refresh(data);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Must come before loadData, since loadData's callbacks use mEmptyHelper.
        mEmptyHelper = createEmptyHelper();
        loadData();
    }

    /**
     * 根据订单状态设置底部操作按钮
     */
    public void setOrderAction() {
        // Status 0 offers payment. Statuses -1 and 4 show a disabled-colour right button with a
        // fixed text and no new listener. Statuses 1 and 2 offer after-sales and receipt. Status 3
        // only passes llAction to d.a. Any other value leaves the buttons as they were.
        switch (mOrder.status) {
            case 0://待付款
                d.b(llAction);
                d.a(tvActionLeft);
                tvActionRight.setBackgroundColor(s.c(R.color.app));
                d.a(tvActionRight, "继续支付");
                d.b(tvActionRight);
                tvActionRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The route depends on the order's payment kind; both routes get the order
                        // id as a String and the "RealOrder" tag.
                        if (mOrder.isPayOnline()) {
                            RouterHelper.startOnlinePay(activity(), String.valueOf(orderId), "RealOrder");
                        } else {
                            RouterHelper.startPayTransfer(activity(), String.valueOf(orderId), "RealOrder");
                        }
                    }
                });
                break;
            case -1://支付超时
                d.b(llAction);
                d.a(tvActionLeft);
                tvActionRight.setBackgroundColor(s.c(R.color.button_disable));
                d.a(tvActionRight, "支付超时");
                d.b(tvActionRight, false);
                d.b(tvActionRight);
                break;
            case 1:
            case 2:
                d.b(llAction);
                // hasDoReturn picks the disabled colour, the grey text and the "已申请售后处理" text, and
                // also passes false to d.b for the left button. Otherwise the left button gets
                // co_color and "申请售后".
                if (mOrder.hasDoReturn) {//已申请售后
                    tvActionLeft.setBackgroundColor(s.c(R.color.button_disable));
                    tvActionRight.setBackgroundColor(s.c(R.color.app));

                    tvActionLeft.setTextColor(s.c(R.color.c_959596));
                    d.a(tvActionLeft, "已申请售后处理");
                    d.a(tvActionRight, "确认收货");

                    d.b(tvActionRight);
                    d.b(tvActionLeft);
                    d.b(tvActionLeft, false);
                } else {
                    tvActionLeft.setBackgroundColor(s.c(R.color.co_color));
                    tvActionRight.setBackgroundColor(s.c(R.color.app));

                    d.a(tvActionLeft, "申请售后");
                    d.a(tvActionRight, "确认收货");

                    d.b(tvActionRight);
                    d.b(tvActionLeft);
                }
                // Set in both branches, so the left click still routes to the after-sales screen
                // with the whole order when hasDoReturn is true.
                tvActionLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.startGoodsService(activity(), mOrder);
                    }
                });
                tvActionRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmGetGoods();
                    }
                });
                break;
            case 3:
                d.a(llAction);
                break;
            case 4://已退款
                d.b(llAction);
                d.a(tvActionLeft);
                tvActionRight.setBackgroundColor(s.c(R.color.button_disable));
                d.a(tvActionRight, "已退款");
                d.b(tvActionRight, false);
                d.b(tvActionRight);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        } else if (com.fast.frame.a.b.a("RETURN_GOODS", event)) {//申请售后
            // Repeats the hasDoReturn branch of setOrderAction, so the button matches what a
            // reload would show.
            tvActionLeft.setBackgroundColor(s.c(R.color.button_disable));
            tvActionLeft.setTextColor(s.c(R.color.c_959596));
            d.a(tvActionLeft, "已申请售后处理");
            d.b(tvActionLeft);
            d.b(tvActionLeft, false);
        }
    }

    /**
     * 确认收货
     */
    private void confirmGetGoods() {
        // The dialog is dismissed by hand in both branches, since no onFinish is overridden here.
        // On success the "CONFIRM_GOODS" key is passed on and the order is reloaded. Because
        // mOrder is already set, that reload only shows the dialog, and setOrderAction runs again
        // with the new status.
        Api.get().storeOrder(orderId, new f<String>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                shortToast(msg);
            }

            @Override
            public void onSuccess(String msg) {
                //发送确认收货事件
                com.fast.frame.a.b.a("CONFIRM_GOODS");

                dismissLoading();
                shortToast(msg);
                loadData();
            }
        });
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
    public String bindTitleBarText() {
        // Title shown on the title bar, which isShowTitleBar above turns on.
        return "订单详情";
    }

    @Override
    public boolean isRegisterEventBus() {
        // handleEvent depends on this returning true.
        return true;
    }

}
