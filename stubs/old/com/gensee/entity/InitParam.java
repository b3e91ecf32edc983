package com.gensee.entity;

import com.gensee.common.ServiceType;

/** Stand-in for Gensee's InitParam: where and as whom to join a live room. */
public class InitParam {
    String domain, number, loginAccount, loginPwd, nickName, joinPwd, k;
    ServiceType serviceType;

    public void setDomain(String v) { domain = v; }
    public void setNumber(String v) { number = v; }
    public void setLoginAccount(String v) { loginAccount = v; }
    public void setLoginPwd(String v) { loginPwd = v; }
    public void setNickName(String v) { nickName = v; }
    public void setJoinPwd(String v) { joinPwd = v; }
    public void setK(String v) { k = v; }
    public void setServiceType(ServiceType v) { serviceType = v; }
}
