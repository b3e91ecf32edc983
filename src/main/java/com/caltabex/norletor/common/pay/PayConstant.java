package com.caltabex.norletor.common.pay;

public class PayConstant {
    /** wx app id **/
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Codes passed to PayListener.payResult: success is positive, failure and cancel are negative.
     */
    public interface Result{
        /** 支付成功 */
        int SUCCESS = 1;
        /** 支付失败*/
        int FAIL = -2;
        /** 支付取消 */
        int CANCEL = -1;
    }
}
