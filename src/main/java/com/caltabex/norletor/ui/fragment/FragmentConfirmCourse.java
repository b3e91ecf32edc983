/*
 * Runs the purchase confirmation screen for whichever product kind CourseDataHelper reports: a
 * course, a book, an e-book or the keli kind. On first display it fills the name, price and
 * receipt text, defaults payment to online, and for course, book and e-book it builds a
 * CouponPayHelper with the matching order-pay strategy. Clicks and EventBus events edit the shared
 * mRequest.invoiceVo (pay type, invoice, coupon id). The action button then sends that request to
 * the product's own confirm API and passes the result to the online-pay or transfer screen,
 * according to payType. useCoupon recomputes the coupon label and switches the helper into or out
 * of zero-pay mode.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AboutRequest;
import com.caltabex.norletor.common.request.CourseConfirmRequest;
import com.caltabex.norletor.helper.CouponPayHelper;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.i;
import com.fast.library.utils.m;
import com.fast.library.view.RoundButton;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One CourseConfirmRequest lives as long as the fragment, and every selection made on screen
 * writes into its invoiceVo, so whichever confirm call fires sends the latest choices.
 */
@c(a = R.layout.fragment_confirm_course)
public class FragmentConfirmCourse extends FragmentBind {

    /**
     * The view fields are assigned by FragmentConfirmCourse_ViewBinding and set back to null by
     * its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.ll_coupon)
    LinearLayout       llCoupon;
    @BindView(R.id.tv_coupon)
    TextView           tvCoupon;
    @BindView(R.id.tv_goods_name)
    TextView           tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView           tvGoodsPrice;
    @BindView(R.id.tv_receipt)
    TextView           tvReceipt;
    @BindView(R.id.tv_tips)
    TextView           tvTips;
    @BindView(R.id.iv_payonline_selected)
    ImageView          ivPayonlineSelected;
    @BindView(R.id.iv_payunionpay_selected)
    ImageView          ivPayunionpaySelected;
    @BindView(R.id.rb_action)
    RoundButton        rbAction;
    //是否点击了支付
    private boolean            isToPay      = false;
    /**
     * Created in onFirstUserVisible only for course, book and e-book products; the keli branch of
     * onClick does not use it.
     */
    private CouponPayHelper    mCouponPayHelper;
    //支付类型：1线上支付，2银联转账
    private int                payType      = 1;
    /**
     * Built when the field is initialised, so the receipt content is read from CourseDataHelper
     * when the fragment is constructed, not when it is first shown; later steps edit invoiceVo in
     * place rather than replacing the request.
     */
    private CourseConfirmRequest mRequest       = new CourseConfirmRequest(getHttpTaskKey(),
            CourseDataHelper.getReceiptContent());

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.b(rbAction,true);
        d.a(rbAction, "确定下单");
        d.a(tvGoodsName, CourseDataHelper.getTitle());
        d.a(tvGoodsPrice, R.string.money_format, String.valueOf(CourseDataHelper.getPrice()));
        d.a(tvReceipt, mRequest.invoiceVo.getReceiptStr());
        // Selecting type 1 here keeps the payType field, the two check images and invoiceVo's pay
        // type consistent before the user clicks anything.
        selectedPayType(1);
        // Only these three product kinds get d.b applied to the coupon row and a pay strategy; the
        // strategies are CourseOrderPay, ListenerOrderPay and EBookOrderPay in that order.
        if(CourseDataHelper.isCourse()){
            //课程
            d.b(new View[] { llCoupon});
            mCouponPayHelper = new CouponPayHelper(new CouponPayHelper.CourseOrderPay());
        } else if(CourseDataHelper.isBook()) {
            //图书
            d.b(new View[] { llCoupon});
            mCouponPayHelper = new CouponPayHelper(new CouponPayHelper.ListenerOrderPay());
        } else if (CourseDataHelper.isEBook()) {
            //电子书
            d.b(new View[] { llCoupon});
            mCouponPayHelper = new CouponPayHelper(new CouponPayHelper.EBookOrderPay());
        }
        //温馨提示
        Api.get().aboutUs(new AboutRequest(getHttpTaskKey(),"TICKET"), new f<String>(){
            // Returning false here marks this tips request as not wanting an error toast.
            @Override
            public boolean showToastError() {
                return false;
            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isToPay is set only in the course branch's success callback, just before leaving for a
        // payment screen, so returning from that screen clears the applied coupon once and resets
        // the flag.
        if(isToPay){
            useCoupon(null);
            isToPay = false;
        }
    }

    @Override
    @OnClick({R.id.iv_helper, R.id.ll_receipt,R.id.ll_pay_online,R.id.ll_pay_unionpay,R.id.rb_action,R.id.ll_coupon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_helper:
                //温馨提示
                RouterHelper.startAbout(activity(), "TICKET");
                break;
            case R.id.ll_receipt:
                //发票设置
                RouterHelper.startReceipt(activity(), mRequest.invoiceVo, "OnlineOrder");
                break;
            case R.id.ll_pay_online:
                //在线支付
                selectedPayType(1);
                break;
            case R.id.ll_pay_unionpay:
                //银联转账
                selectedPayType(2);
                break;
            case R.id.ll_coupon:
                //优惠券
                if(CourseDataHelper.isCourse()){
                    RouterHelper.startCoupon(activity(), "COURSE", mRequest.invoiceVo.couponId, CourseDataHelper.getCourse().id+"");
                } else if(CourseDataHelper.isBook()) {
                    RouterHelper.startCoupon(activity(), "LSBOOK", mRequest.invoiceVo.couponId, CourseDataHelper.getBook().id+"");
                } else if (CourseDataHelper.isEBook()) {
                    RouterHelper.startCoupon(activity(), "EBOOK", mRequest.invoiceVo.couponId, CourseDataHelper.getEBookBean().id+"");
                }
                break;
            case R.id.rb_action:
                // For course, book and e-book, toPay is asked first; when it returns true, onClick
                // returns and no confirm request is sent.
                if(CourseDataHelper.isCourse()){
                    //确定
                    if (mCouponPayHelper.toPay(activity(), mRequest)) {
                        //是否免费课程
                        return;
                    }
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
                        public void onError(int errorCode, String msg, String data) {
                            super.onError(errorCode, msg,data);
                            // An error message containing 下架 (taken off sale) is passed only to
                            // e.a().a; any other error opens the order-tip dialog, with i.f(data,
                            // "id") as the order id.
                            if(msg.contains("下架")){
                                e.a().a(msg);
                            } else {
                                showPlaceAnOrderTip(msg,i.f(data,"id"));
                            }
                        }

                        @Override
                        public void onSuccess(String data) {
                            // Only values 1 and 2 route anywhere; the third argument tags the
                            // product kind, and it differs per branch: Course, Book, Union and
                            // EBook.
                            switch (payType){
                                case 1:
                                    //在线支付
                                    isToPay = true;
                                    RouterHelper.startOnlinePay(activity(), data, "Course");
                                    break;
                                case 2:
                                    //银联转账
                                    isToPay = true;
                                    RouterHelper.startPayTransfer(activity(), data, "Course");
                                    break;
                            }
                        }
                    });
                } else if(CourseDataHelper.isBook()) {
                    //听书
                    //确定
                    if (mCouponPayHelper.toPay(activity(), mRequest)) {
                        //是否免费课程
                        return;
                    }
                    Api.get().listenBookConfirm(mRequest, new f<String>() {
                        @Override
                        public void onStart() {
                            showLoading(false);
                        }

                        @Override
                        public void onError(int errorCode, String msg, String data) {
                            super.onError(errorCode, msg,data);
                            if(msg.contains("下架")){
                                e.a().a(msg);
                            } else {
                                showPlaceAnOrderTip(msg,i.f(data,"id"));
                            }
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(String data) {
                            switch (payType){
                                case 1:
                                    //在线支付
                                    RouterHelper.startOnlinePay(activity(), data, "Book");
                                    break;
                                case 2:
                                    //银联转账
                                    RouterHelper.startPayTransfer(activity(), data, "Book");
                                    break;
                            }
                        }
                    });
                } else if (CourseDataHelper.isKeli()) {
                    // 确定下单
                    Api.get().keliConfirm(mRequest, new f<String>() {
                        // The keli branch skips the coupon helper check and always sends
                        // keliConfirm with the current mRequest.
                        @Override
                        public void onStart() {
                            showLoading(false);
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onError(int errorCode, String msg, String data) {
                            super.onError(errorCode, msg,data);
                            if(msg.contains("下架")){
                                e.a().a(msg);
                            } else {
                                showPlaceAnOrderTip(msg,i.f(data,"id"));
                            }
                        }

                        @Override
                        public void onSuccess(String data) {
                            // The keli route passes "Union" as its tag to both payment screens.
                            switch (payType){
                                case 1:
                                    //在线支付
                                    RouterHelper.startOnlinePay(activity(), data, "Union");
                                    break;
                                case 2:
                                    //银联转账
                                    RouterHelper.startPayTransfer(activity(), data, "Union");
                                    break;
                            }
                        }
                    });
                } else if (CourseDataHelper.isEBook()){
                    //电子书
                    //确定下单
                    if (mCouponPayHelper.toPay(activity(), mRequest)) {
                        //是否免费课程
                        return;
                    }
                    // E-book follows the course pattern: toPay check, loading shown around the
                    // call, the same 下架 error split, and the EBook tag on success.
                    Api.get().eBookConfirm(mRequest, new f<String>() {
                        @Override
                        public void onStart() {
                            showLoading(false);
                        }

                        @Override
                        public void onError(int errorCode, String msg, String data) {
                            super.onError(errorCode, msg,data);
                            if(msg.contains("下架")){
                                e.a().a(msg);
                            } else {
                                showPlaceAnOrderTip(msg,i.f(data,"id"));
                            }
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(String data) {
                            switch (payType){
                                case 1:
                                    //在线支付
                                    RouterHelper.startOnlinePay(activity(), data, "EBook");
                                    break;
                                case 2:
                                    //银联转账
                                    RouterHelper.startPayTransfer(activity(), data, "EBook");
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * @desc: 选择支付方式
     * @params: [payType] 支付类型：1线上支付，2银联转账
     * @return: void
     */
    private void selectedPayType(int payType) {
        // Any value other than 1 or 2 falls through both cases and leaves every state unchanged.
        switch (payType){
            case 1:
                this.payType = payType;
                ivPayonlineSelected.setSelected(true);
                ivPayunionpaySelected.setSelected(false);
                mRequest.invoiceVo.setPayType(this.payType);
                break;
            case 2:
                this.payType = payType;
                ivPayonlineSelected.setSelected(false);
                ivPayunionpaySelected.setSelected(true);
                mRequest.invoiceVo.setPayType(this.payType);
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the text and view updates below
     * need.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // When b.a matches the PAY_ORDER_SUCCESS key, the order is finished and the screen closes.
        if (b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        } else if (b.a("RECEIPT_SETTING", event)) {
            //发票设置回调
            mRequest.invoiceVo.setInvoiceVo((CourseConfirmRequest.InvoiceVo) event.a);
            d.a(tvReceipt,mRequest.invoiceVo.getReceiptStr());
        } else if (b.a("SELECTED_COUPON", event)) {
            //选择优惠券回调
            CouponBean bean = event.a!=null?(CouponBean)event.a:null;
            useCoupon(bean);
        }
    }

    /**
     * @desc:使用优惠券
     * @params: [bean] 不为空代表有选中的优惠券，为空代表用户选择后点击取消，需取消使用优惠券
     * @return: void
     */
    private void useCoupon(CouponBean bean){
        // Each coupon kind checks payPrice against satisfiedMoney first; below the threshold, a
        // toast is shown and the method returns with couponId and the label unchanged. A bean that
        // is neither a discount nor a money coupon changes nothing.
        if(bean!=null){
            // payPrice is the price before any coupon, passed through m.b from
            // CourseDataHelper.getPrice().
            double payPrice = m.b(CourseDataHelper.getPrice());//优惠券使用前的价格
            if(bean.isDiscount()){
                //使用折扣券
                if(payPrice<bean.satisfiedMoney){
                    shortToast("不满足使用条件");
                    return;
                }
                // couponId is recorded only after the threshold check passes.
                mRequest.invoiceVo.couponId = bean.id;//优惠券id
                // bd comes from m.b applied to the price, the discount and the factor 0.1, and the
                // code below treats it as the price after the discount.
                double bd = m.b(new double[]{payPrice, bean.discount, 0.1d});
                double cutPrice = 0.0d;
                // A negative result is clamped to 0, so the next check treats zero and negative
                // alike as a free order.
                if(bd<=0){
                    bd = 0.0d;
                }
                // At zero the button shows the pay wording and the helper enters zero-pay mode; at
                // any positive price zero-pay is cancelled, so choosing a smaller coupon later
                // undoes a free order.
                if(bd<=0.0d){
                    //0元购
                    d.a(rbAction, "确定支付");
                    mCouponPayHelper.isZeroPay();
                } else {
                    d.a(rbAction, "确定下单");
                    mCouponPayHelper.cancelZeroPay();
                }
                // cutPrice is computed by m.a from the string forms of the old and new price, and
                // it is shown with a leading minus sign.
                cutPrice = m.a(String.valueOf(payPrice),String.valueOf(bd));
                d.a(tvCoupon, "-" + String.valueOf(cutPrice));
            } else if (bean.isMoney()){
                //使用抵用券
                if(payPrice<bean.satisfiedMoney){
                    shortToast("不满足使用条件");
                    return;
                }
                mRequest.invoiceVo.couponId = bean.id;//优惠券id
                // A voucher subtracts couponMoney directly: price 50 with couponMoney 60 gives
                // -10, which is clamped to 0, so the order becomes zero-pay and the label shows
                // the cut computed from 50 and 0.
                double bs = 1.0 * payPrice - bean.couponMoney;
                if(bs<=0){
                    bs = 0.0d;
                }
                double cutPrice = 0.0d;
                if(bs<=0){
                    //0元购
                    d.a(rbAction, "确定支付");
                    mCouponPayHelper.isZeroPay();
                } else {
                    d.a(rbAction, "确定下单");
                    mCouponPayHelper.cancelZeroPay();
                }
                cutPrice = m.a(String.valueOf(payPrice),String.valueOf(bs));

                d.a(tvCoupon, "-" + cutPrice);
            }
        }else {
            // Clearing a coupon undoes both coupon branches: couponId becomes -1, the label is
            // emptied, zero-pay is turned off and the button goes back to the order wording.
            mRequest.invoiceVo.couponId = -1;//-1标记不使用优惠券
            d.a(tvCoupon, "");
            mCouponPayHelper.cancelZeroPay();
            d.a(rbAction, "确定下单");
        }
    }

    /**
     * Cancel only dismisses the dialog; confirm opens the order list with the OnlineOrder tag and
     * then dismisses.
     */
    public void showPlaceAnOrderTip(String msg,final int oid) {
        //下单提示弹窗
        DialogHelper.Builder builder = new DialogHelper.Builder(activity());
        builder.title = "提示";
        builder.message = msg;
        builder.confirmText = "去支付";
        builder.cancelText = "取消";
        builder.cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RouterHelper.startOrderList(activity(), "OnlineOrder");
                dialog.dismiss();
            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "确定购买";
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
