/*
 * Holder for WeChat pay parameters that the server returns for an order. create() accepts it only
 * when the prepay id passes q.b, and toPayReq() copies each field into a WeChat SDK PayReq.
 */
package com.caltabex.norletor.common.pay;

import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.google.gson.annotations.SerializedName;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * The WeChat pay parameters the server answers an order with.
 */
public class WxResponseBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key is "package", which is a Java keyword, so the field needs a different name.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    /**
     * Null when json is no pay parameters (no prepay id).
     */
    public static WxResponseBean create(String json) {
        WxResponseBean bean = i.d(json, WxResponseBean.class);
        // When i.d yields nothing, or the prepay id is rejected by q.b, the caller gets null and
        // should not start a WeChat payment.
        return bean != null && q.b(bean.prepayid) ? bean : null;
    }

    public PayReq toPayReq() {
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        return req;
    }
}
