/*
 * Turns a third-party login's user info into request parameters: the union id as openId, a
 * platform type code, a fixed source, the nickname, and a push device id when one is known.
 * Nothing is added if userInfo is null.
 */
package com.caltabex.norletor.common.request;

import android.text.TextUtils;

import com.caltabex.norletor.PgyStudyApp;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.sharesdk.PlatformUserInfo;
import com.caltabex.norletor.sharesdk.UserPlatformHelper;
import com.fast.library.http.m;
import com.fast.library.utils.q;

public class ThirdAuthRequest extends BaseRequest {

    public PlatformUserInfo userInfo;

    public ThirdAuthRequest(String url, PlatformUserInfo userInfo) {
        super(url);
        this.userInfo = userInfo;

    }

    @Override
    public void add(m params) {
        if (userInfo != null) {
            addParams("openId", userInfo.getUnionid());
            // The platform name is checked against three constants in turn. A name matching none
            // of them sends no type parameter, though the other parameters are still added.
            if (q.a((CharSequence) UserPlatformHelper.PLATFORM_QQ, (CharSequence) userInfo.getPlatformName())) {
                addParams("type", "QQ");
            } else if (q.a((CharSequence) UserPlatformHelper.PLATFORM_SINA, (CharSequence) userInfo.getPlatformName())) {
                addParams("type", "SINA");
            } else if (q.a((CharSequence) UserPlatformHelper.PLATFORM_WECHAT, (CharSequence) userInfo.getPlatformName())) {
                addParams("type", "WX");
            }
            addParams("source", "ANDROID");
            addParams("nickName", userInfo.getNickName());
            // Read from the application instance each time add runs. A null or empty id skips the
            // alipushDeviceId parameter.
            String aregisterId = PgyStudyApp.getInstance().aliDeviceID;
            if (!TextUtils.isEmpty(aregisterId)) {
                addParams("alipushDeviceId", aregisterId);
            }
        }
    }
}
