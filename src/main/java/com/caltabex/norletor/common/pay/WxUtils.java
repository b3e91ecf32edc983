/*
 * Sends a WeChat Pay request through the Tencent SDK, using the request's own appId to create the
 * API handle. It returns without sending when the request or handle is null, when WeChat is not
 * installed, or when the installed version lacks payment support.
 */
package com.caltabex.norletor.common.pay;

import android.content.Context;

import com.fast.library.ui.e;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxUtils {
    public static void pay(Context context,PayReq req){
        if(req == null)return;

        IWXAPI api = WXAPIFactory.createWXAPI(context,req.appId);

        if(api == null)return;

        if(!api.isWXAppInstalled()){
            e.a().a("您还未安装微信！");
            return;
        }
        //判断当前版本微信是否支持支付功能
        if(!api.isWXAppSupportAPI()){
            e.a().a("当前版本微信暂不支持支付！");
            return;
        }

        api.sendReq(req);
    }
}
