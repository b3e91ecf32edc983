/*
 * Base class for countdown callbacks on a send-code TextView, with empty defaults so subclasses
 * override only what they need.
 */
package com.caltabex.norletor.common.sms;

import android.widget.TextView;

public class OnSmsCodeCallBack<T extends TextView> {
    public void onTick(T tv_sendAuthCode, long millisUntilFinished) {
    }

    public void onStart() {
    }

    public void onFinish(T tv_sendAuthCode) {
    }

    public void onCancel() {
    }
}
