/*
 * Handles the WeChat login callback. onCreate builds an SDK API object, registers the app id and
 * passes the launching intent to the SDK, which calls back onResp on this activity. A successful
 * response publishes its auth code on the FlowBus "wx_login" channel, a user cancel shows a toast,
 * and the activity then closes.
 */
package com.caltabex.norletor.wxapi

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus
import timber.log.Timber

class WXEntryActivity  : Activity(), IWXAPIEventHandler
{
	override fun onCreate(savedInstanceState : Bundle?)
	{
		super.onCreate(savedInstanceState)
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).apply {
			registerApp("YOUR_WECHAT_APP_ID")
			handleIntent(intent, this@WXEntryActivity)
		}
	}

	override fun onReq(resp : BaseReq)
	{
	}

	override fun onResp(resp : BaseResp)
	{
		Timber.d("微信登录:${resp.errCode}")
		when (resp.errCode)
		{
			BaseResp.ErrCode.ERR_OK ->
			{
				// The cast treats any successful response here as a SendAuth response, and the
				// `!!` throws if its code is null.
				val code = (resp as SendAuth.Resp).code // 即为所需的code
				Timber.d("微信登录 code:$code")
				FlowBus.with<String>("wx_login")
					.tryEmit(code!!) // event wx_login
			}
			BaseResp.ErrCode.ERR_USER_CANCEL ->
			{
				val toast = Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT)
				// Gravity.CENTER with a 128 dp y offset places the toast below the middle of the
				// screen.
				toast.setGravity(Gravity.CENTER, 0, dip(128))
				toast.show()
			}
		}
		// This runs for every error code, so codes other than OK and cancel close the screen
		// silently.
		finish()
	}

}
