/*
 * Handles orders whose coupon brings the price to zero, so the normal payment step is skipped. A
 * screen holds a CouponPayHelper with one OrderPay for its order type and sets or clears the
 * zero-price flag with isZeroPay and cancelZeroPay. It then calls toPay, and the OrderPay submits
 * the order to its endpoint. On success the returned order ID goes to zeroPay, which pays with the
 * coupon, opens the pay-success screen, posts "PAY_ORDER_SUCCESS" and closes the activity.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.common.request.PayRequest;
import com.caltabex.norletor.helper.meet.MeetRequest;
import com.fast.frame.ActivityFrame;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.ui.e;

/**
 * 优惠卷抵扣后价格为0，需要掉接口并关闭界面
 */
public class CouponPayHelper {
    public void isZeroPay() {
        // The flag stays set until cancelZeroPay is called.
        this.zeroPay = true;
    }

    private OrderPay mOrderPay;
    private boolean zeroPay = false;

    public void cancelZeroPay() {
        zeroPay = false;
    }

    public CouponPayHelper(OrderPay orderPay) {
        this.mOrderPay = orderPay;
    }

    /**
     * Returns true whenever the flag is set, even with no OrderPay, so the caller should skip its
     * normal payment. False means the caller pays the usual way.
     */
    public boolean toPay(ActivityFrame activityFrame, BaseRequest request) {
        if (this.zeroPay) {
            if (this.mOrderPay != null) {
                this.mOrderPay.toPay(activityFrame, request);
            }
            return true;
        }
        return false;
    }

    public interface OrderPay {
        void toPay(ActivityFrame activityFrame, BaseRequest request);
    }

    /**
     * 课程订单提交
     */
    public static class CourseOrderPay implements OrderPay {
        @Override
        public void toPay(ActivityFrame activityFrame, BaseRequest request) {
            Api.get().courseConfirmOrder(request, new f<String>() {
                @Override
                public void onStart() {
                    activityFrame.showLoading(false);
                }

                @Override
                public void onError(int code, String msg) {
                    activityFrame.dismissLoading();
                }

                @Override
                public void onSuccess(String orderId) {
                    // The loading view is hidden here and shown again by zeroPay's own request in
                    // its onStart.
                    activityFrame.dismissLoading();
                    // Continues with the coupon payment. The source tag "Course" goes to
                    // PayRequest.useCoupon and to the pay-success screen.
                    zeroPay(activityFrame, orderId, "Course");
                }

                // Every submission callback overrides showToastError to return true, while
                // zeroPay's callback keeps the inherited behaviour.
                @Override
                public boolean showToastError() {
                    return true;
                }
            });
        }
    }

    /**
     * 课程车订单提交
     */
    public static class CourseCarOrderPay implements OrderPay {
        @Override
        public void toPay(ActivityFrame activityFrame, BaseRequest request) {
            // Uses the same endpoint and the same "Course" source tag as CourseOrderPay, so both
            // order types follow one path.
            Api.get().courseConfirmOrder(request, new f<String>() {
                @Override
                public void onStart() {
                    activityFrame.showLoading(false);
                }

                @Override
                public void onError(int code, String msg) {
                    activityFrame.dismissLoading();
                }

                @Override
                public void onSuccess(String orderId) {
                    activityFrame.dismissLoading();
                    zeroPay(activityFrame, orderId, "Course");
                }

                @Override
                public boolean showToastError() {
                    return true;
                }
            });
        }
    }

    /**
     * 听书订单提交
     */
    public static class ListenerOrderPay implements OrderPay {
        @Override
        public void toPay(ActivityFrame activityFrame, BaseRequest request) {
            Api.get().listenBookConfirm(request, new f<String>() {
                @Override
                public void onStart() {
                    activityFrame.showLoading(false);
                }

                @Override
                public void onError(int code, String msg) {
                    activityFrame.dismissLoading();
                }

                @Override
                public void onSuccess(String orderId) {
                    activityFrame.dismissLoading();
                    // "Book" marks listen-book orders for the coupon payment and the success
                    // screen.
                    zeroPay(activityFrame, orderId, "Book");
                }

                @Override
                public boolean showToastError() {
                    return true;
                }
            });
        }
    }

    /**
     * 会议订单提交
     */
    public static class MeetingOrderPay implements OrderPay {

        @Override
        public void toPay(ActivityFrame activityFrame, BaseRequest request) {
            // A request of any other type does nothing: no loading view and no server call.
            if (request instanceof MeetRequest) {
                ((MeetRequest) request).filterInvoiceVo(true);
                Api.get().meetOrder(request, new f<String>() {
                    @Override
                    public void onStart() {
                        activityFrame.showLoading(false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        activityFrame.dismissLoading();
                    }

                    @Override
                    public void onSuccess(String orderId) {
                        activityFrame.dismissLoading();
                        // "Meeting" marks meeting orders.
                        zeroPay(activityFrame, orderId, "Meeting");
                    }

                    @Override
                    public boolean showToastError() {
                        return true;
                    }
                });
            }
        }
    }


    /**
     * 电子书订单提交
     */
    public static class EBookOrderPay implements OrderPay {
        @Override
        public void toPay(final ActivityFrame activityFrame, BaseRequest request) {
            Api.get().eBookConfirm(request, new f<String>() {
                @Override
                public void onStart() {
                    activityFrame.showLoading(false);
                }

                @Override
                public void onError(int code, String msg) {
                    activityFrame.dismissLoading();
                }

                @Override
                public void onSuccess(final String orderId) {
                    activityFrame.dismissLoading();
                    // "EBook" marks e-book orders.
                    zeroPay(activityFrame, orderId, "EBook");
                }

                @Override
                public boolean showToastError() {
                    return true;
                }
            });
        }
    }

    /**
     * Shared by every OrderPay. The order already exists on the server by now, and this settles it
     * through PayRequest.useCoupon and Api.toPay.
     */
    public static void zeroPay(final ActivityFrame activityFrame, final String orderId, final String paySource) {
        // The request also carries the activity's HTTP task key. When useCoupon returns null, no
        // payment is made and no loading view appears.
        PayRequest request = PayRequest.useCoupon(activityFrame.getHttpTaskKey(), orderId, paySource);
        if (request != null) {
            Api.get().toPay(request, new f<String>() {
                @Override
                public void onStart() {
                    activityFrame.showLoading(false);
                }

                @Override
                public void onError(int code, String msg) {
                    activityFrame.dismissLoading();
                }

                @Override
                public void onSuccess(String msg) {
                    activityFrame.dismissLoading();
                    // Order matters: the message, then the pay-success screen, then the event, and
                    // only then does this activity finish.
                    e.a().a(msg);
                    RouterHelper.startPaySuccess(activityFrame, orderId, paySource);
                    b.a("PAY_ORDER_SUCCESS");
                    activityFrame.finish();
                }
            });
        }
    }

}
