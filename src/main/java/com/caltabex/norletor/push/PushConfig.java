/*
 * Static app id and key strings for two push channels; PushInit hands the first pair to
 * MiPushClient.registerPush.
 */
package com.caltabex.norletor.push;

public class PushConfig {



    public static String push_xiaomi_appId = "YOUR_XIAOMI_APP_ID";
    public static String push_xiaomi_key = "YOUR_XIAOMI_APP_KEY";

    public static String push_meizu_appId = "YOUR_MEIZU_APP_ID";
    public static String push_meizu_key = "YOUR_MEIZU_APP_KEY";

}
