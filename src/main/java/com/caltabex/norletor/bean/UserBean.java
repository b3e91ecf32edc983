/*
 * Holds a user's profile and adds formatted views of the phone number, name and sex for display.
 */
package com.caltabex.norletor.bean;

import com.fast.library.a.a_2;
import com.fast.library.utils.q;

public class UserBean extends a_2 {

    public int id;

    private String name;
    public String headImg; //大头像
    public String nickName;
    public String jobName;
    public int jobId;
    public String identity; //用户身份
    public String sex;
    public String score;    //积分
    public String email;
    public String wxAccount, qqAccount;
    public String telphone;
    public String address;

    public int companyId;
    public String companyName;

    public boolean bindQq;
    public boolean bindSina;
    public boolean bindWx;

    /**
     * For an 11-character telphone matching the regex, masks the middle four digits, so
     * 12345678901 becomes 123****8901. Values q.a flags, or of another length, are returned as
     * they are.
     */
    public String getMobileFuzzy() {
        if (q.a((CharSequence) telphone) || telphone.length() != 11) return telphone;
        return telphone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

    }

    /**
     * Prefers nickName, falls back to the private name when q.a flags nickName, and maps a
     * q.a-flagged result to "".
     */
    public String getName() {
        String name = nickName;
        if (q.a((CharSequence) nickName)) {
            name = getRealName();
        }
        return q.a((CharSequence) name) ? "" : name;
    }

    public String getRealName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Only the exact codes M and F map to 男 and 女; anything else yields 未知.
     */
    public String getSex() {
        if (q.a("M", sex)) return "男";
        else if (q.a("F", sex)) return "女";
        return "未知";
    }

    /**
     * Uses the same guard as getMobileFuzzy; indices 7 to 11 are the last four of 11 characters,
     * so 12345678901 gives 8901.
     */
    public String getPhoneEndFour() {
        if (q.a((CharSequence) telphone) || telphone.length() != 11) return telphone;
        return telphone.substring(7, 11);
    }
}
