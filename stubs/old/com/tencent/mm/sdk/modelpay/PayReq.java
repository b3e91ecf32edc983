package com.tencent.mm.sdk.modelpay;

/** Stand-in for the old WeChat SDK's PayReq: the signed order handed to WeChat. */
public class PayReq {
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}
