/*
 * Shows the order-confirmation screen for goods passed in as a serialized "Item" string. The
 * parsed list feeds the total-price text, the goods list adapter and a ConfirmOrderRequest, which
 * collects the receiver, invoice and payment choices. Setup runs once, on first visibility. The
 * request must be built before the price and receiver views, because both write into it or read
 * from it. Event-bus events from the receiver and invoice screens update the request and its
 * views, and a successful submit routes to online or transfer payment by the selected type.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.ConfirmOrderRequest;
import com.caltabex.norletor.common.request.CourseConfirmRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.provider.CarGoodsProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.f;
import com.fast.library.utils.m;
import com.fast.library.utils.s;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/*确认订单*/
@c(a = R.layout.fragment_confirm_order)
public class FragmentConfirmOrder extends FragmentBind {

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;//商品金额
    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.tv_consignee_user)
    TextView tvConsigneeUser;//配送信息
    @BindView(R.id.tv_consignee_location)
    TextView tvConsigneeLocation;//配送信息
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;//发票信息

    @BindView(R.id.iv_payonline_selected)
    ImageView ivPayonlineSelected;//在线支付
    @BindView(R.id.iv_payunionpay_selected)
    ImageView ivPayUnionSelected;//银联支付
    /**
     * Only selectedPayType changes it, to 1 (online) or 2 (transfer); onSuccess reads it to pick
     * the next screen after submitting.
     */
    private int payType = 1;
    private ConfirmOrderRequest mRequest;
    private g mAdapter;
    /**
     * Filled once in getBundleData and then shared by the request, the adapter and the price
     * total, so all three work on the same items.
     */
    private ArrayList<CarGoodsBean> mGoodsBean=new ArrayList<>();

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        // The goods arrive as one string under "Item"; the parsed items are appended to mGoodsBean
        // rather than replacing it.
        ArrayList<CarGoodsBean> list = new CarGoodsBean().toList(arguments.getString("Item"));
        mGoodsBean.addAll(list);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initView();
    }

    private void initView() {
        // The request must exist first: initGoodsInfo writes the total into its invoice and reads
        // its mUserInfo, and selectedPayType writes into its orderBean.
        mRequest = new ConfirmOrderRequest(getHttpTaskKey(),mGoodsBean);
        initGoodsInfo();
        // Online payment (1) is preselected each time the view is set up.
        selectedPayType(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {

        // Another screen reporting a paid order closes this one as well.
        if (b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        } else if (b.a("RECEIPT_SETTING", event)) {//发票设置
            // The payload is taken as the chosen invoice; the receipt text is then re-read from
            // the request, so it shows what was actually stored.
            mRequest.setInvoiceVo((CourseConfirmRequest.InvoiceVo) event.a);
            d.a(tvReceipt, mRequest.orderBean.invoice.getReceiptStr());
        } else if (b.a("SELECTED_RECEIVER_INFO", event)) {//选择收货地址
            ConfirmOrderRequest.ReceiveUserInfo userInfo = (ConfirmOrderRequest.ReceiveUserInfo) event.a;
            setUserInfo(userInfo);
            // The receiver is kept on the request both through setUserInfo and on mUserInfo, which
            // the rl_consignee click passes on to the receiver screen.
            mRequest.mUserInfo = userInfo;
        }
    }

    private void initGoodsInfo() {
        setPayMoney();

        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        mAdapter = new g(mGoodsBean);
        mAdapter.register(CarGoodsBean.class, new CarGoodsProvider());
        rvItems.setAdapter(mAdapter);

        // Shows whatever receiver the new request already holds.
        setUserInfo(mRequest.mUserInfo);
    }

    private void setUserInfo(ConfirmOrderRequest.ReceiveUserInfo user) {
        // Name and phone share one line, joined by a full-width comma.
        d.a(tvConsigneeUser, String.format("%s，%s", user.receiveUser, user.receiveTelphone));
        d.a(tvConsigneeLocation, user.receiveAddress);
        mRequest.setUserInfo(user);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the receipt text on every resume, so returning from the invoice screen shows
        // the invoice now held by the request.
        d.a(tvReceipt, mRequest.orderBean.invoice.getReceiptStr());
    }

    private void setPayMoney() {
        double v = 0.00;
        // Each item's price times num is passed with the running value through m.a; for an item of
        // price 5.5 and num 2 the product passed in is 11.0.
        for (CarGoodsBean item : mGoodsBean) {
            v=m.a(v,item.getPrice()*item.num);
        }
        com.fast.library.d.c symbol = new com.fast.library.d.c().a(s.b(R.string.money)).a((float) 12);
        // The amount text has two decimals; the symbol span above already carries the currency
        // sign, so money_format (which adds it again) is not used here.
        com.fast.library.d.c amount = new com.fast.library.d.c().a(m.a(v)).a((float) 18);
        com.fast.library.d.d.a(tvGoodsPrice, symbol, amount);
        // The invoice keeps the same total as a money_format string, and it travels with the
        // invoice to the receipt screen opened from ll_receipt.
        mRequest.orderBean.invoice.payMoney = XUtils.stringFormat(R.string.money_format, v);
    }

    @Override
    @OnClick({R.id.rl_consignee, R.id.iv_helper, R.id.ll_receipt, R.id.ll_pay_online,
            R.id.rb_confirm, R.id.ll_pay_unionpay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_helper://帮助
                RouterHelper.startAbout(activity(), "TICKET");
                break;
            case R.id.rl_consignee://配送信息设置
                // Passes the current receiver so that screen can start from it; the chosen
                // receiver comes back as a SELECTED_RECEIVER_INFO event.
                RouterHelper.startReciverInfo(activity(), mRequest.mUserInfo);
                break;
            case R.id.ll_receipt://发票信息设置
                // The invoice goes out with the "RealOrder" tag; the edited one returns as a
                // RECEIPT_SETTING event.
                RouterHelper.startReceipt(activity(), mRequest.orderBean.invoice, "RealOrder");
                break;
            case R.id.ll_pay_online://在线支付方式选择
                selectedPayType(1);
                break;
            case R.id.ll_pay_unionpay://银联方式选择
                selectedPayType(2);
                break;
            case R.id.rb_confirm://确认下单
                // The order is submitted only when f.a() returns false.
                if (!f.a()) {
                    Api.get().confirmOrder(mRequest, new com.fast.frame.c.f<String>() {
                        @Override
                        public void onStart() {
                            // The loading indicator shown here is dismissed in onFinish.
                            showLoading(false);
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(String orderid) {
                            // The server's order id goes to the payment screen chosen by payType;
                            // for example, payType 2 opens the transfer screen with that id and
                            // "RealOrder". Any other value opens nothing.
                            switch (payType) {
                                case 1://在线支付
                                    RouterHelper.startOnlinePay(activity(),orderid,"RealOrder");
                                    break;
                                case 2://转账付款
                                    RouterHelper.startPayTransfer(activity(),orderid,"RealOrder");
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /*选择付款方式*/
    private void selectedPayType(int type) {
        // The two icons' selected flags are kept opposite, and payType and the request's pay type
        // are set together, so the submitted order and the later routing agree. Values other than
        // 1 and 2 change nothing.
        switch (type) {
            case 1:
                payType = type;
                ivPayonlineSelected.setSelected(true);
                ivPayUnionSelected.setSelected(false);
                mRequest.orderBean.setPayType(payType);
                break;
            case 2:
                payType = type;
                ivPayonlineSelected.setSelected(false);
                ivPayUnionSelected.setSelected(true);
                mRequest.orderBean.setPayType(payType);
                break;
        }
    }

    @Override
    public String bindTitleBarText() {
        return "确认购买";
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
    public boolean isRegisterEventBus() {
        return true;
    }
}
