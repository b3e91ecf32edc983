/*
 * Base item with a numeric id and a title, plus the ItemId constants that identify each entry.
 */
package com.caltabex.norletor.ui.item;

import com.fast.library.Adapter.multi.b;

public class NormalItem implements b {
    public int id;
    public String title;

    public NormalItem() {
    }

    public NormalItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * The title-only form leaves id at 0, a value that no ItemId constant uses.
     */
    public NormalItem(String title) {
        this.title = title;
    }

    /**
     * Constants are grouped by screen rather than numeric order. Every value is distinct, and 12
     * and 41 are unused, so a new id must avoid all values listed here.
     */
    public interface ItemId {
        //账号个人信息
        int USER_HEADER = 16;
        int USER_NAME = 17;
        int USER_NICK = 18;
        int USER_CARD_ID = 19;
        int USER_MOBILE = 20;
        int USER_QQ = 21;
        int USER_WECHAT = 22;
        int USER_EMAIL = 23;
        int USER_SEX = 24;
        int USER_COMPANY = 25;
        int USER_JOB = 26;
        int USER_ADDRESS = 27;
        int USER_ACCOUNT = 28;
        //安全
        int USER_SAFE = 29;

        //主页
        int Order = 1;
        int ShopCar = 2;
        int Share = 3;

        //卡券中心
        int CARD_CENTER = 39;

        int Download = 4;
        int Collect = 5;
        int Message = 6;
        int About = 7;
        int Help = 8;
        int Setting = 9;
        //订单
        int ONLINE_ORDER = 10;
        int OBJECT_ORDER = 11;
        //实体订单
        int REAL_SHOP_ORDER = -11;

        /**
         * 设置
         */
        int PUSH_SETTING = 30;      //推送消息设置
        int VIDEO_SETTING = 42;     //播放设置
        int DOWNLOAD_SETTING = 31;  //下载设置
        int CLEAR_CACHE = 32;       //清理缓存
        int APP_VERSION = 33;       //版本升级

        int PUSH_SETTING_AUDO = 34;

        //联系我们
        int COMPANY_INFO = 13;//公司介绍
        int QUALIFICATION_CERTIFICATE = 43;//资质证照
        int CALL_ME = 14;//联系我们
        int MORE_ASK = 15;//更多咨询
        int PUSH_BUSINESS_MSG = 35;  //通知栏与锁屏通知
        int PUSH_DONG_MSG = 36;  //声音与震动
        int PUSH_LEAVE_MSG = 37;  //通知栏已清除
        int PUSH_ZAN_MSG = 38;  //可用行为通知赞
        int PUSH_SWITCH = 40;  //推送消息总开关 通知数字

    }
}
