/*
 * Starts a payment through WeChat or Alipay and stores one listener for the result. Alipay's
 * blocking call runs on a new thread, and its mapped result code is posted back to the main
 * thread. onDestory drops the listener and any posted result.
 */
package com.caltabex.norletor.common.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Starts a WeChat or Alipay payment. Alipay's answer is handed to the listener as a
 * PayConstant.Result code; WeChat answers its own entry activity.
 */
public class PayHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single slot: each new wxPay or aliPay call replaces it, so a result still pending from an
     * earlier Alipay call goes to the newest listener.
     */
    private PayListener listener;

    public void wxPay(Activity activity, WxResponseBean bean, PayListener listener) {
        this.listener = listener;
        WxUtils.pay(activity, bean.toPayReq());
    }

    public void aliPay(Activity activity, String payInfo, PayListener listener) {
        this.listener = listener;
        // PayTask.payV2 blocks until the user finishes, so it runs off the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            // A status of "9000" maps to SUCCESS and "6001" to CANCEL; any other value, including
            // a null result map, becomes FAIL.
            int code = TextUtils.equals(status, "9000") ? PayConstant.Result.SUCCESS
                    : TextUtils.equals(status, "6001") ? PayConstant.Result.CANCEL : PayConstant.Result.FAIL;
            handler.post(() -> {
                // The field is read when the posted Runnable runs, not when it was posted, so a
                // listener cleared by onDestory is not called.
                if (this.listener != null) {
                    this.listener.payResult(code);
                }
            });
        }).start();
    }

    public void onDestory() {
        listener = null;
        // Removes results already posted but not yet run, so nothing reaches the UI after
        // teardown.
        handler.removeCallbacksAndMessages(null);
    }
}
