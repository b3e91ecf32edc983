/*
 * Creates payment requests through two static factories: useCoupon for coupon payment and get for
 * a numeric payment method. Both map the client order type to a server code: RealOrder to SP,
 * Course to COURSE, Book to LB, Union to UNION, Meeting to MEET and EBook to EBOOK. Any other type
 * returns null, so callers must check the result. add sends the id, code and pay type.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;
import com.fast.library.utils.q;

public class PayRequest extends BaseRequest {

    private String orderId;
    private String orderType;
    private String payType;

    /**
     * Constructors are private so that order types are translated only through the factories.
     */
    private PayRequest(String url, String orderId, String orderType, String payType) {
        super(url);
        this.orderId = orderId;
        this.orderType = orderType;
        this.payType = payType;
    }

    /**
     * Numeric form: the id is turned into text, payType 1 becomes WX and 2 becomes ALIPAY, and any
     * other number leaves payType null.
     */
    private PayRequest(String url, int orderId, String orderType, int payType) {
        super(url);
        this.orderId = String.valueOf(orderId);
        this.orderType = orderType;
        switch (payType) {
            case 1:
                this.payType = "WX";
                break;
            case 2:
                this.payType = "ALIPAY";
                break;
        }
    }

    /**
     * Tests orderType with q.a against each client name in turn, and the first match wins; the pay
     * type is fixed to COUPON, so Book gives orderType LB and payType COUPON.
     */
    public static PayRequest useCoupon(String url, String orderId, String orderType) {

        if (q.a((CharSequence) orderType, (CharSequence) "RealOrder")) {
            return new PayRequest(url, orderId, "SP", "COUPON");
        } else if (q.a((CharSequence) orderType, (CharSequence) "Course")) {
            return new PayRequest(url, orderId, "COURSE", "COUPON");
        } else if (q.a((CharSequence) orderType, (CharSequence) "Book")) {
            return new PayRequest(url, orderId, "LB", "COUPON");
        } else if (q.a((CharSequence) orderType, (CharSequence) "Union")) {
            return new PayRequest(url, orderId, "UNION", "COUPON");
        } else if (q.a((CharSequence) orderType, (CharSequence) "Meeting")) {
            return new PayRequest(url, orderId, "MEET", "COUPON");
        } else if (q.a((CharSequence) orderType, (CharSequence) "EBook")) {
            return new PayRequest(url, orderId, "EBOOK", "COUPON");
        }
        return null;
    }

    /**
     * Same mapping as useCoupon, but the pay type comes from the number; for example get(url, 12,
     * 2, "Course") yields orderId 12, orderType COURSE and payType ALIPAY.
     */
    public static PayRequest get(String url, int orderId, int payType, String orderType) {
        if (q.a((CharSequence) orderType, (CharSequence) "RealOrder")) {
            return new PayRequest(url, orderId, "SP", payType);
        } else if (q.a((CharSequence) orderType, (CharSequence) "Course")) {
            return new PayRequest(url, orderId, "COURSE", payType);
        } else if (q.a((CharSequence) orderType, (CharSequence) "Book")) {
            return new PayRequest(url, orderId, "LB", payType);
        } else if (q.a((CharSequence) orderType, (CharSequence) "Union")) {
            return new PayRequest(url, orderId, "UNION", payType);
        } else if (q.a((CharSequence) orderType, (CharSequence) "Meeting")) {
            return new PayRequest(url, orderId, "MEET", payType);
        } else if (q.a((CharSequence) orderType, (CharSequence) "EBook")) {
            return new PayRequest(url, orderId, "EBOOK", payType);
        }
        return null;
    }

    @Override
    public void add(m params) {
        addParams("orderId", orderId);
        addParams("orderType", orderType);
        addParams("payType", payType);
    }
}
