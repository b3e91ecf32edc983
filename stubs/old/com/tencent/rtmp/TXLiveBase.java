package com.tencent.rtmp;

/** Stand-in for Tencent LiteAV's TXLiveBase: keeps the licence app id. */
public class TXLiveBase {
    private static String appId;

    public static void setAppID(String id) {
        appId = id;
    }
}
