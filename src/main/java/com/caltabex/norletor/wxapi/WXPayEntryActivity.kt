/*
 * Handles the WeChat payment callback in the same way as the login entry activity. The SDK
 * receives the launching intent and calls onResp. Success emits true on the FlowBus
 * "wx_pay_success" channel, a user cancel shows a toast, and any other code only closes the
 * screen. The activity finishes after each response, so it never stays visible.
 */
package com.caltabex.norletor.wxapi

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus
import timber.log.Timber

/**
 * 微信支付的回调页面
 */

class WXPayEntryActivity  : Activity(), IWXAPIEventHandler
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).apply {
            registerApp("YOUR_WECHAT_APP_ID")
            handleIntent(intent, this@WXPayEntryActivity)
        }
    }

    override fun onResp(resp: BaseResp)
    {
        Timber.d("微信支付:${resp.errCode}")
        when (resp.errCode)
        {
            BaseResp.ErrCode.ERR_OK ->
            {
                // Listeners receive only true from this channel, because failures emit nothing.
                FlowBus.with<Boolean>("wx_pay_success")
                    .tryEmit(true) // event wx_pay_success
            }
            BaseResp.ErrCode.ERR_USER_CANCEL ->
            {
                val toast = Toast.makeText(this, "用户取消支付", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, dip(128))
                toast.show()
            }
        }
        // The screen closes whether or not an event or toast was produced.
        finish()
    }

    // Incoming requests are ignored; this activity only reacts to responses.
    override fun onReq(resp: BaseReq)
    {
    }
}
