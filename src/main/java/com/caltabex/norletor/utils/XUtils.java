/*
 * Collects static helpers for screens: a delayed soft-input call, string-resource formatting,
 * passing image views to a_2, URL building, share info setup, time text and a record-count check.
 * getImg and getFileUrl prefix relative paths with the resources base from Api. The image helpers,
 * getPPTUrl and getShareInfo all reuse them.
 */
package com.caltabex.norletor.utils;

import android.view.View;
import android.widget.ImageView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.sharesdk.ShareHelper;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.fast.frame.ActivityFrame;
import com.fast.library.b.a_2;
import com.fast.library.tools.c;
import com.fast.library.utils.j;
import com.fast.library.utils.q;
import com.fast.library.utils.r;
import com.fast.library.utils.s;

import java.io.File;
import java.util.Locale;
import java.util.TimerTask;

public class XUtils {

    /**
     * 显示键盘
     */
    public static void showSoftInput(final ActivityFrame activityFrame, final View view) {
        // A TimerTask runs on a timer thread, so the view call is posted back with runOnUiThread,
        // after r.a(activityFrame) gates it.
        c.a().a(new TimerTask() {
            @Override
            public void run() {
                if (r.a(activityFrame)) {
                    activityFrame.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            j.a(view);
                        }
                    });
                }
            }
        }, 300);
    }

    /**
     * strings.xml 占位参数
     */
    public static String stringFormat(int resId, Object... params) {
        return String.format(s.b(resId), params);
    }

    /**
     * 设置头像
     */
    public static void setHeadImg(ImageView img, String path) {
        a_2.a(img, getImg(path), R.drawable.def_img_header, R.drawable.def_img_header);

    }

    /**
     * 预览图片
     */
    public static void showNetworkImage(ImageView img, String path) {
        a_2.a(img, path, R.drawable.image_holder, R.drawable.image_holder, true);
    }

    /**
     * 加载一般图片
     */
    public static void setNormalImg(ImageView img, String path) {
        a_2.a(img, getImg(path), R.drawable.image_holder, R.drawable.image_holder);
    }

    /**
     * 默认使用资源域名+相对路径加载图片
     */
    public static String getImg(String path) {

        String resourcesApi = Api.get().getResourcesApi();
        String mUrl = "";
        // A path starting with http, which also covers https, is kept as given; otherwise it is
        // appended to the resources base. When q.b is false the initial mUrl is returned, not the
        // base.
        if (q.b(path)) {
            if (path.startsWith("http")) {
                mUrl = path;
            } else {
                mUrl = resourcesApi + path;
            }
        }
        return mUrl;
    }

    /**
     * 默认使用资源域名+相对路径加载文件
     */
    public static String getFileUrl(String path) {

        String resourcesApi = Api.get().getResourcesApi();
        // Differs from getImg: when q.b rejects the path, the bare resources base is returned.
        String mUrl = resourcesApi;
        if (q.b(path)) {
            if (path.startsWith("http")) {
                mUrl = path;
            } else {
                mUrl = resourcesApi + path;
            }
        }
        return mUrl;
    }

    /**
     * 默认使用微软的预览地址预览文件
     *
     * @param path 文件地址
     */
    public static String getPPTUrl(String path) {
        String mUrl =  "https://view.officeapps.live.com/op/view.aspx?src=";
        // The file URL is appended as is, without URL encoding. When q.b is false only the viewer
        // prefix is returned.
        if (q.b(path)) {
            mUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + getFileUrl(path);
        }
        return mUrl;
    }


    /**
     * 转换时间
     */
    public static String formatTime(String unit, long time) {
        // Time is in milliseconds: 125000 gives 2 minutes and 5 seconds, which replace the mm and
        // ss markers in unit.
        return unit.replace("mm", String.format(Locale.getDefault(), "", (int) (time / 1000 / 60)))
                .replace("ss", String.format(Locale.getDefault(), "", (int) (time / 1000 % 60)));
    }

    /**
     * Computed once when XUtils is first loaded, so later changes in BannerProvider.height() are
     * not seen.
     */
    public static final int BANNER_HEIGHT = BannerProvider.height();

    /**
     * 分享内容
     */
    public static ShareHelper.ShareInfo getShareInfo(String shareText, String shareImg, String shareUrl) {
        ShareHelper.ShareInfo shareInfo = ShareHelper.ShareInfo.shareWebpage();
        shareInfo.shareTitle = "";
        shareInfo.shareText = shareText;
        // The image goes through getImg so relative paths become full URLs, and the share URL
        // doubles as the title link.
        shareInfo.shareImage = getImg(shareImg);
        shareInfo.shareUrl = shareUrl;
        shareInfo.titleUrl = shareUrl;
        return shareInfo;
    }

    /**
     * 分享勋章
     */
    public static ShareHelper.ShareInfo getShareMedalInfo(File file) {
        ShareHelper.ShareInfo shareInfo = ShareHelper.ShareInfo.shareImage();
        shareInfo.shareImagePath = file.getAbsolutePath();
        return shareInfo;
    }

    /**
     * 天时分秒
     */
    public static String getFormatTime(int type, long time) {
        // Time is treated as seconds and cast to int. For 90061, days is 1, hours (90061 - 86400)
        // / 3600 = 1, minute (90061 - 90000) / 60 = 1 and second 1. The largest non-zero unit
        // picks the format, and all zeros keep the initial text.
        int allTime = (int) time;
        int days = allTime / (60 * 60 * 24);
        int hours = (allTime - days * (60 * 60 * 24)) / 3600;
        int minute = (allTime - (hours + days * 24) * 60 * 60) / 60;
        int second = allTime - (hours + days * 24) * 60 * 60 - minute * 60;
        String formatTime = "";
        if (days > 0) {
            formatTime = String.format("", days, hours, minute, second);
        } else if (hours > 0) {
            formatTime = String.format("", hours, minute, second);
        } else if (minute > 0) {
            formatTime = String.format("", minute, second);
        } else if (second > 0) {
            formatTime = String.format("", second);
        }
        return formatTime;
    }

    /**
     * 标签
     */
    public static String getSrcLabel(String src) {
        String cate = "";
        // Only STUDENT and LANDLORD map to a label; any other code keeps the initial cate.
        if (q.b(src)) {
            switch (src) {
                case "STUDENT":
                    cate = "";
                    break;
                case "LANDLORD":
                    cate = "";
                    break;
                default:
                    break;
            }
        }
        return cate;
    }

    public static boolean hasMoreData(int records) {
        // True for 10 or more records, so 10 gives true and 9 gives false.
        return records >= 10;
    }

}
