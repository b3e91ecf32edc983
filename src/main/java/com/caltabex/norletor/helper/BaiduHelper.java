/*
 * Forwards app start-up and page-visit events to the Baidu statistics library, identifying the app
 * by APP_KEY and the channel from getChannel. init belongs in Application start-up. onPageStart
 * and onPageEnd go in pairs with the same page name, usually one of PageName.
 */
package com.caltabex.norletor.helper;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.baidu.mobstat.ae;
import com.fast.library.utils.a_2;
import com.fast.library.utils.q;

/**
 * 百度统计
 */
public class BaiduHelper {
    private static final String APP_KEY = "YOUR_BAIDU_APP_KEY";
    private static final String CHANNEL_VALUE = "pugongying";
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    public static void init(Application application) {
        ae.a(APP_KEY);
        ae.a(application, getChannel(), true);
        ae.a(false);
        // Logs the value ae.b returns for the application under the tag "baiduid".
        Log.e("baiduid", ae.b(application));
    }

    public static void start(Context context) {
        ae.a(context);
    }

    private static String getChannel() {
        // Passes CHANNEL_KEY and CHANNEL_VALUE to a_2.a and uses its result as the channel.
        return a_2.a(CHANNEL_KEY, CHANNEL_VALUE);
    }

    public static void onPageStart(Context context, String pageName) {
        // Page names that fail q.b are not forwarded; onPageEnd applies the same check.
        if (q.b(pageName))
            ae.a(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        if (q.b(pageName))
            ae.b(context, pageName);
    }

    /**
     * Chinese labels for the app's sections, passed as page names.
     */
    public interface PageName {
        String Shop = "商城";
        String DailyNews = "每日新知";
        String PgyUniversity = "蒲公英大学";
        String Meetting = "会议";
        String ListenBook = "听书";
        String KjK = "课间课";
    }
}
