package com.caltabex.norletor.common.pay;

/**
 * Callback that takes one of the PayConstant.Result codes as the payment outcome.
 */
public interface PayListener {
    /**
     * 支付结果
     * @param result {@link PayConstant.Result#SUCCESS} {@link PayConstant.Result#FAIL} {@link PayConstant.Result#CANCEL}
     */
    void payResult(int result);
}
