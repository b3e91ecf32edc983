/*
 * Keeps a welcome-screen ad image on disk and its description in SpHelper storage. downloadAd asks
 * the server for welcome page data and downloads the last entry's image into the external cache.
 * On success it saves the bean, with its local path, under "welcome_ad_model". getAd reads that
 * entry back and returns it only while the image file still exists, so a removed cache file makes
 * it return null.
 */
package com.caltabex.norletor.helper;

import android.content.Context;

import com.caltabex.norletor.bean.WelcomeImgBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.frame.c.f;
import com.fast.library.b_2;
import com.fast.library.http.a.b;
import com.fast.library.http.m;
import com.fast.library.utils.NetUtils;
import com.fast.library.utils.i;
import com.fast.library.utils.q;

import java.io.File;
import java.util.ArrayList;

/**
 * 广告数据请求
 */
public class AdHelper {
    public static WelcomeImgBean getAd() {
        // No entry under the key means no ad; otherwise the stored string is passed through i.d
        // with the WelcomeImgBean class to get the bean back.
        if (SpHelper.getSp().b("welcome_ad_model")) {
            String str = SpHelper.getSp().c("welcome_ad_model");
            WelcomeImgBean bean = (WelcomeImgBean) i.d(str, WelcomeImgBean.class);
            File file = new File(bean.getLocalPath());
            // Only a file present at the saved path counts, so the caller gets null when the entry
            // is stored but the file is gone.
            if (file.isFile() && file.exists()) {
                return bean;
            }
        }
        return null;
    }

    public static void downloadAd(Context context) {
        // Skips the request entirely when NetUtils.a() returns false.
        if (!NetUtils.a()) return;
        Api.get()
                .welcomePage(new BaseRequest() {
                    @Override
                    public void add(m params) {
                        // Asks for entries of type "QD".
                        params.a("type", "QD");
                    }
                }, new f<ArrayList<WelcomeImgBean>>() {
                    @Override
                    public void onSuccess(ArrayList<WelcomeImgBean> info) {
                        if (info.isEmpty()) return;
                        // When several entries come back, only the last one is used.
                        final WelcomeImgBean bean = info.get(info.size() - 1);
                        if (q.a((CharSequence) bean.getImg())) return;
                        // The file name is fixed, so each download replaces the previous image at
                        // the same path.
                        File file = new File(context.getApplicationContext().getExternalCacheDir(), "welcome_ad.jpg");
                        b_2.a(bean.getImg(), file, new b() {
                            @Override
                            public void onSuccess(File file) {
                                AdHelper.message("下载成功");
                                // The path is set before saving so getAd can find the file, and
                                // the new entry replaces the older one under the same key.
                                bean.setLocalPath(file.getAbsolutePath());
                                SpHelper.getSp().a("welcome_ad_model", i.a(bean));
                            }

                            @Override
                            public void onFailure() {
                                AdHelper.message("下载失败");
                            }
                        });
                        if (info.isEmpty() || !q.b(info.get(0).getImg())) {
                            message("获取失败");
                        } else {
                            message(info.get(0).getImg());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                });
    }

    private static void message(String msg) {
    }
}
