package com.youzan.androidsdk;

/** Stand-in for Youzan's YouzanToken: the shop session (access token and cookie). */
public class YouzanToken {
    private String accessToken, cookieKey, cookieValue;

    public void setAccessToken(String v) { accessToken = v; }
    public void setCookieKey(String v) { cookieKey = v; }
    public void setCookieValue(String v) { cookieValue = v; }
    public String getAccessToken() { return accessToken; }
    public String getCookieKey() { return cookieKey; }
    public String getCookieValue() { return cookieValue; }
}
