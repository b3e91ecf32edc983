/*
 * Turns a third-party login profile map into one object holding platform name, avatar URL,
 * nickname, unique id and token. create chooses the map keys by platform: WeChat reads headimgurl,
 * nickname and unionid, Weibo reads profile_image_url, name and idstr, and QQ reads figureurl_2,
 * nickname and uid. Any other platform name gives null. For each supported platform the token and
 * unionid hold the same value.
 */
package com.caltabex.norletor.sharesdk;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class PlatformUserInfo {
    //平台类型
    private String platformName;
    //头像路径
    private String headImgUrl;
    //昵称
    private String nickName;
    //唯一性标识
    private String unionid;
    //用户凭证
    private String token;

    /**
     * Callers must handle a null result for unknown platforms; for a supported platform data must
     * be non-null, since every branch calls data.get.
     */
    public static PlatformUserInfo create(String platform, HashMap<String, Object> data) {
        PlatformUserInfo platformUserInfo = new PlatformUserInfo();
        if (Wechat.NAME.equals(platform)) {
            //微信
            platformUserInfo.setPlatformName(Wechat.NAME);
            // String.valueOf turns a missing key into the text "null", so for supported platforms
            // no field is left as Java null.
            platformUserInfo.setHeadImgUrl(String.valueOf(data.get("headimgurl")));
            platformUserInfo.setNickName(String.valueOf(data.get("nickname")));
            // Token and unionid both come from unionid; Weibo does the same with idstr and QQ with
            // uid.
            platformUserInfo.setToken(String.valueOf(data.get("unionid")));
            platformUserInfo.setUnionid(String.valueOf(data.get("unionid")));
        } else if (SinaWeibo.NAME.equals(platform)) {
            //微博
            platformUserInfo.setPlatformName(SinaWeibo.NAME);
            platformUserInfo.setHeadImgUrl(String.valueOf(data.get("profile_image_url")));
            platformUserInfo.setNickName(String.valueOf(data.get("name")));
            platformUserInfo.setToken(String.valueOf(data.get("idstr")));
            platformUserInfo.setUnionid(String.valueOf(data.get("idstr")));
        } else if (QQ.NAME.equals(platform)) {
            //QQ
            platformUserInfo.setPlatformName(QQ.NAME);
            platformUserInfo.setHeadImgUrl(String.valueOf(data.get("figureurl_2")));
            platformUserInfo.setNickName(String.valueOf(data.get("nickname")));
            platformUserInfo.setToken(String.valueOf(data.get("uid")));
            platformUserInfo.setUnionid(String.valueOf(data.get("uid")));
        } else {
            platformUserInfo = null;
        }
        return platformUserInfo;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        // Omits unionid and token, so printing this object shows neither the id nor the
        // credential.
        return "PlatformUserInfo{" +
                "platformName='" + platformName + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
