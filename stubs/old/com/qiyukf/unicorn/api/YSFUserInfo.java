package com.qiyukf.unicorn.api;

/** Stand-in for Qiyu's YSFUserInfo: who the customer-service user is. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
