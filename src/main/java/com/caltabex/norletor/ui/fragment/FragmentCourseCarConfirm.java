/*
 * Shows a purchase confirmation screen for the course list passed in the fragment arguments: the
 * user picks a pay method, invoice settings and a coupon, then submits the order. getBundleData
 * builds the request from the argument bean. onFirstUserVisible fills the views, selects pay type
 * 1 and fetches usable coupons so the one with the largest saving is applied. Coupon, receipt and
 * pay-success results arrive as bus events in handleEvent, and coupon choices go through
 * useCoupon, which writes couponId into the shared request and switches the helper's zero-pay
 * state. On confirm, toPay runs first and the order is sent through Api only when it returns
 * false.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CarCourseBean;
import com.caltabex.norletor.bean.ConfirmCourseBuyBean;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseCarConfirmRequest;
import com.caltabex.norletor.helper.CouponPayHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.m;
import com.fast.library.utils.r;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_course_confirm)
public class FragmentCourseCarConfirm extends FragmentBind {

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_course_list)
    LinearLayout llCourseList;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_shop_money)
    TextView tvShopMoney;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.iv_payonline_selected)
    ImageView ivPayonlineSelected;
    @BindView(R.id.iv_payunionpay_selected)
    ImageView ivPayunionpaySelected;
    @BindView(R.id.rb_confirm)
    RoundButton rbConfirm;

    /**
     * Argument bean read in getBundleData; its price and course list feed every shown amount and
     * every coupon computation, and later methods use it without a null check.
     */
    private ConfirmCourseBuyBean mConfirmCourseBuyBean;
    /**
     * Sent on confirm; its invoiceVo is changed in place by the pay type, receipt and coupon
     * choices, so every step after getBundleData works on this one object.
     */
    private CourseCarConfirmRequest mRequest;
    /**
     * Created in onFirstUserVisible; useCoupon and the confirm click call it, so they depend on
     * that having run.
     */
    private CouponPayHelper mCouponPayHelper;
    /**
     * Set only when an order succeeds and a pay screen is opened; the next onResume resets the
     * coupon and clears it.
     */
    private boolean isToPay=false;

    /**
     * Read in the order callback to choose which pay screen opens; only the values 1 and 2 lead
     * anywhere.
     */
    private int payType = 1;//1在线支付 2银联转账

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // The key "item" must hold a ConfirmCourseBuyBean, because the request is built from it
        // right away.
        mConfirmCourseBuyBean=bundle.getParcelable("item");
        mRequest= new CourseCarConfirmRequest(getHttpTaskKey(),mConfirmCourseBuyBean);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.b(rbConfirm,true);
        d.a(rbConfirm,"确定下单");
        d.a(tvShopMoney,String.valueOf(mConfirmCourseBuyBean.getPrice()));
        d.a(tvReceipt,mRequest.invoiceVo.getReceiptStr());

        // This also writes pay type 1 into the request, so an order placed without touching the
        // pay rows is sent with type 1.
        selectedPayType(1);
        // A spacer goes before the first course and after each one, so n courses give n + 1
        // spacers; two courses give spacer, course, spacer, course, spacer.
        addCourseLine();
        for (CarCourseBean item:mConfirmCourseBuyBean.getList()) {
            addCourse(item);
            addCourseLine();
        }

        d.b(llCoupon);

        // Must be created before defultSelectMaxCoupe, whose success path reaches useCoupon and
        // its calls on this helper.
        mCouponPayHelper = new CouponPayHelper(new CouponPayHelper.CourseCarOrderPay());

        defultSelectMaxCoupe();

    }

    private void addCourse(CarCourseBean item) {
        View v=s.d(R.layout.item_confirm_course);
        // -1 and -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT, so each row takes the full
        // width at its own height.
        LinearLayout.LayoutParams layoutParmas=new LinearLayout.LayoutParams(-1,-2);
        XUtils.setNormalImg((ImageView) v.findViewById(R.id.iv_goods_pic),item.coverImg);
        d.a((TextView) v.findViewById(R.id.tv_goods_name),item.title);
        // The price is passed as two pieces, the money string resource with 10.0F and the price
        // itself with 14.0F.
        com.fast.library.d.d.a((TextView) v.findViewById(R.id.tv_goods_price),
                new com.fast.library.d.c().a(s.b(R.string.money)).a(10.0F),
                new com.fast.library.d.c().a(String.valueOf(item.getPrice())).a(14.0F));

        llCourseList.addView(v,layoutParmas);
    }

    private void addCourseLine() {
        View v=new View(activity());
        LinearLayout.LayoutParams layoutParmas=new LinearLayout.LayoutParams(-1,s.a(15.0F));
        llCourseList.addView(v,layoutParmas);
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only after a successful order opened a pay screen; on return the coupon is dropped,
        // so the button, zero-pay mode and shown price go back to the undiscounted order.
        if (isToPay) {
            useCoupon(null);//重置优惠券
            isToPay = false;
        }
    }

    @Override
    @OnClick({R.id.iv_helper, R.id.ll_coupon, R.id.ll_pay_online, R.id.ll_pay_unionpay, R.id.ll_receipt, R.id.rb_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                // With exactly one course, the coupon screen gets that courseId; otherwise it gets
                // an empty string. The current couponId, -1 when none is applied, is passed in
                // both cases.
                if (mConfirmCourseBuyBean.getList().size()==1) {
                    RouterHelper.startCoupon(activity(),"COURSE",mRequest.invoiceVo.couponId,mConfirmCourseBuyBean.getList().get(0).courseId+"");

                }else {
                    RouterHelper.startCoupon(activity(),"COURSE",mRequest.invoiceVo.couponId,"");
                }
                break;
            case R.id.ll_pay_online:
                selectedPayType(1);
                break;
            case R.id.ll_pay_unionpay:
                selectedPayType(2);
                break;
            case R.id.ll_receipt:
                RouterHelper.startCourseCarReceipt(activity(), mRequest.invoiceVo, "OnlineOrder");
                break;
            case R.id.rb_confirm:

                // The request already carries pay type, invoice and couponId here, so nothing more
                // is set before it is sent.
                if (!mCouponPayHelper.toPay(activity(), mRequest)) {
                    Api.get().courseConfirmOrder(mRequest, new f<String>() {
                        @Override
                        public void onStart() {
                            showLoading(false);
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onError(int code, String msg, String data) {
                            super.onError(code, msg, data);
                            // Errors containing 下架 (taken off sale) are shown as-is; any other
                            // message opens the dialog that offers the order list.
                            if (msg.contains("下架")) {
                                e.a().a(msg);
                            } else {
                                showPlaceAnOrderTip(msg);
                            }
                        }

                        @Override
                        public void onSuccess(String orderId) {
                            // The server's orderId goes to the pay screen that matches payType;
                            // setting isToPay makes onResume reset the coupon when the user comes
                            // back.
                            switch (payType) {
                                case 1://在线支付
                                    isToPay = true;
                                    RouterHelper.startOnlinePay(activity(), orderId, "Course");
                                    break;
                                case 2://银联转账
                                    isToPay = true;
                                    RouterHelper.startPayTransfer(activity(), orderId, "Course");
                                    break;

                            }
                        }
                    });
                }
                break;

            case R.id.iv_helper:
                RouterHelper.startAbout(activity(), "TICKET");
                break;
        }

    }

    /**
     * An unknown type changes nothing; for 1 or 2 it stores the type, selects exactly one of the
     * two indicator images and writes the type into the request.
     */
    private void selectedPayType(int type) {
        switch (type) {
            case 1://在线支付
                payType = type;
                ivPayonlineSelected.setSelected(true);
                ivPayunionpaySelected.setSelected(false);
                mRequest.invoiceVo.setPayType(payType);
                break;
            case 2://银联转账
                payType = type;
                ivPayonlineSelected.setSelected(false);
                ivPayunionpaySelected.setSelected(true);
                mRequest.invoiceVo.setPayType(payType);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 messageHandle) {
        // PAY_ORDER_SUCCESS closes the screen, RECEIPT_SETTING copies the returned invoice into
        // the request and refreshes its text, and SELECTED_COUPON applies the chosen coupon or,
        // with a null payload, clears it.
        if (b.a("PAY_ORDER_SUCCESS", messageHandle)) {
            finish();

        } else if (b.a("RECEIPT_SETTING", messageHandle)) {
            // The payload must be a CourseCarConfirmRequest.InvoiceVo, or this cast throws
            // ClassCastException.
            mRequest.invoiceVo.setInvoiceVo((CourseCarConfirmRequest.InvoiceVo) messageHandle.a);
            d.a(tvReceipt, mRequest.invoiceVo.getReceiptStr());
            return;
        } else if (b.a("SELECTED_COUPON", messageHandle)) {
            useCoupon(messageHandle.a == null ? null : (CouponBean) messageHandle.a);

        }
    }

    /**
     * 使用优惠券
     */
    private void useCoupon(CouponBean couponBean) {
        // Both coupon kinds follow the same steps: check the price against satisfiedMoney, store
        // couponId, compute payMoney and clamp it at 0, switch the button and zero-pay mode, then
        // show the saving that m.a derives from shopMoney and payMoney.
        if (couponBean != null) {
            double payMoney = 0,
                    shopMoney = m.b(mConfirmCourseBuyBean.getPrice());

            if (couponBean.isDiscount()) {
                // Below the threshold the coupon is not applied: a toast appears, the original
                // price is shown and couponId keeps its previous value.
                if (shopMoney < couponBean.satisfiedMoney) {
                    shortToast("不满足使用条件");
                    d.a(tvShopMoney,mConfirmCourseBuyBean.getPrice());
                } else {
                    mRequest.invoiceVo.couponId = couponBean.id;

                    payMoney = m.b(shopMoney, couponBean.discount, 0.1);
                    // Zero or less means nothing is left to pay, so the button reads 确定支付 (confirm
                    // payment) and zero-pay mode is set; otherwise it reads 确定下单 (confirm order)
                    // and zero-pay is cancelled.
                    if (payMoney <= 0) {
                        payMoney = 0;
                        d.a(rbConfirm,"确定支付");
                        mCouponPayHelper.isZeroPay();
                    } else {
                        d.a(rbConfirm,"确定下单");
                        mCouponPayHelper.cancelZeroPay();
                    }
                    double money = m.a(String.valueOf(shopMoney), String.valueOf(payMoney));
                    d.a(tvCoupon, "-" + m.a(money));
                    d.a(tvShopMoney, m.a(m.a(mConfirmCourseBuyBean.getPrice(), m.a(money))));
                }
            }
            else if (couponBean.isMoney()) {
                if (shopMoney < couponBean.satisfiedMoney) {
                    shortToast("不满足使用条件");
                    d.a(tvShopMoney,mConfirmCourseBuyBean.getPrice());
                } else {
                    mRequest.invoiceVo.couponId = couponBean.id;
                    // Example: price 100 and couponMoney 30 give payMoney 70; couponMoney 120
                    // gives -20, which is clamped to 0 and turns on zero-pay mode.
                    payMoney = 1 * shopMoney - couponBean.couponMoney;
                    if (payMoney <= 0) {
                        payMoney = 0;
                        d.a(rbConfirm,"确定支付");
                        mCouponPayHelper.isZeroPay();
                    } else {
                        d.a(rbConfirm,"确定下单");
                        mCouponPayHelper.cancelZeroPay();
                    }
                    double money = m.a(String.valueOf(shopMoney), String.valueOf(payMoney));
                    d.a(tvCoupon, "-" + m.a(money));
                    d.a(tvShopMoney, m.a(m.a(mConfirmCourseBuyBean.getPrice(), m.a(money))));
                }
            }
        } else {
            // -1 is what this screen stores when no coupon is applied; the coupon text, button,
            // zero-pay mode and price all return to the undiscounted order.
            mRequest.invoiceVo.couponId = -1;
            d.a(tvCoupon, "");
            mCouponPayHelper.cancelZeroPay();
            d.a(rbConfirm,"确定下单");
            d.a(tvShopMoney,mConfirmCourseBuyBean.getPrice());
        }
    }

    /**
     * 选择优惠最大的优惠券
     */
    private void defultSelectMaxCoupe() {
        // Asks for coupons with status 可使用 (usable) and narrows them to COURSE coupons, using the
        // single courseId the same way as the coupon click. It applies whatever selectMaxCoupon
        // returns, and nothing for an empty list.
        Api.get().getCoupon("可使用", new f<ArrayList<CouponBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(ArrayList<CouponBean> arrayList) {
                // When r.a(activity()) is false, the response is dropped without touching any
                // view.
                if (r.a(activity())) {
                    arrayList = CouponBean.filter(arrayList,"COURSE",(mConfirmCourseBuyBean.getList().size()==1? mConfirmCourseBuyBean.getList().get(0).courseId+"":""));
                    if (!arrayList.isEmpty()) {
                        CouponBean couponBean = selectMaxCoupon(arrayList);
                        if (couponBean != null) useCoupon(couponBean);
                    }
                }
            }
        });
    }

    /**
     * 选择优惠最大的一张
     */
    private CouponBean selectMaxCoupon(ArrayList<CouponBean> arrayList) {
        // Starts at 0 and takes a coupon only when its saving is strictly larger, so ties keep the
        // earlier coupon and coupons with saving 0 never win; a list of only such coupons returns
        // null.
        double maxPrivilegeMoney = 0;
        CouponBean maxPrivilegeCoupon = null;
        for (CouponBean coupon : arrayList) {
            double preferentialMoney = preferentialMoney(coupon);
            if (Math.abs(preferentialMoney) > Math.abs(maxPrivilegeMoney)) {
                maxPrivilegeMoney = Math.abs(preferentialMoney);
                maxPrivilegeCoupon = coupon;
            }
        }
        return maxPrivilegeCoupon;
    }

    /**
     * 优惠金额
     */
    private double preferentialMoney(CouponBean couponBean) {
        // Repeats useCoupon's arithmetic without touching views, the request or the helper. It
        // returns 0 for null, for a price below the threshold or for a coupon of neither kind; for
        // price 100 and couponMoney 30, payMoney 70 goes with 100 into m.a.
        double payMoney = 0;
        if (couponBean != null) {
            double shopMoney = m.b(mConfirmCourseBuyBean.getPrice());
            if (couponBean.isDiscount()) {
                if (shopMoney < couponBean.satisfiedMoney) {
                    return 0;
                } else {
                    payMoney = m.b(shopMoney, couponBean.discount, 0.1);
                    if (payMoney <= 0) payMoney = 0;
                    payMoney = m.a(String.valueOf(shopMoney), String.valueOf(payMoney));

                }
            }
            else if (couponBean.isMoney()) {
                if (shopMoney < couponBean.satisfiedMoney) {
                    return 0;
                } else {
                    payMoney = 1 * shopMoney - couponBean.couponMoney;
                    if (payMoney <= 0) payMoney = 0;
                    payMoney = m.a(String.valueOf(shopMoney), String.valueOf(payMoney));

                }
            }
        }
        return payMoney;
    }

    /**
     * Shows the server message with 去支付 (go pay), which opens the online order list, and a cancel
     * button that only closes the dialog.
     */
    public void showPlaceAnOrderTip(String s) {
        DialogHelper.Builder normalDialog = new DialogHelper.Builder(activity());
        normalDialog.title = "提示";
        normalDialog.message = s;
        normalDialog.confirmText = "去支付";
        normalDialog.cancelText = "取消";
        normalDialog.cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        normalDialog.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RouterHelper.startOrderList(activity(), "OnlineOrder");
                dialog.dismiss();
            }
        };
        DialogHelper.showAlertDialog(normalDialog);
    }
    @Override
    public String bindTitleBarText() {
        return "确定购买";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    /**
     * handleEvent relies on this to receive its coupon, receipt and pay-success events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
