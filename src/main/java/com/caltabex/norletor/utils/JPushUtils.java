/*
 * Static access point for the push client ID; it keeps no state.
 */
package com.caltabex.norletor.utils;

/**
 * 极光推送
 */

public class JPushUtils {

    /*推送客户端ID，当前固定返回空串*/
    public static String getClientId() {
        return "";
    }
}
