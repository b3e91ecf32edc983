/*
 * Wraps one WebView for showing HTML strings. The constructor applies initWebView's settings and
 * installs a client that runs imgReset after every page load. setUserVisibleHint pauses or resumes
 * the view with visibility. destroy releases it, after which every instance method does nothing
 * because of its null check.
 */
package com.caltabex.norletor.helper;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewHelper {

    private WebView mWebView;

    public WebViewHelper(WebView webView){
        mWebView = webView;
        initWebView(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset(view);
            }
        });
    }

    public void load(String data) {
        if (mWebView != null) {
            // A null base URL with explicit text/html and UTF-8 loads the string as a page of its
            // own; each load ends in onPageFinished and so in imgReset.
            mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    /**
     * Returns null and changes nothing when webView is null. JavaScript must stay enabled for
     * imgReset's javascript: URL to run.
     */
    public static WebSettings initWebView(WebView webView){
        WebSettings settings = null;
        if (webView != null) {
            settings = webView.getSettings();

            // 支持js
            settings.setJavaScriptEnabled(true);
            //图片无图模式
            settings.setBlockNetworkImage(false);
            //默认缓存模式
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);

            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAppCacheEnabled(true);

            settings.setAllowFileAccess(true);
            settings.setSavePassword(true);

            //设置默认编码
            settings.setDefaultTextEncodingName("UTF-8");

            //设置可以支持缩放
            settings.setSupportZoom(true);

            //设置出现缩放工具
            settings.setBuiltInZoomControls(true);

            //单列布局
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            //不使用宽视口
            settings.setUseWideViewPort(false);
            //不以概览模式加载
            settings.setLoadWithOverviewMode(false);

            webView.setHorizontalScrollbarOverlay(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);

            //不显示webview缩放按钮
            settings.setDisplayZoomControls(false);

            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            //允许混合内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        return settings;
    }

    /**
     * pauseTimers and resumeTimers act on every WebView in the process, not just this one, so
     * hiding this view also stops JavaScript timers in any other WebView.
     */
    public void setUserVisibleHint(boolean visibility){
        if (visibility){
            if (mWebView != null) {
                mWebView.onResume();
                mWebView.resumeTimers(); //恢复所有的JavaScript定时器。
            }
        }else {
            if (mWebView != null) {
                mWebView.onPause();
                mWebView.pauseTimers(); //暂停所有的JavaScript计时器
            }
        }
    }

    public void destroy() {
        if (mWebView != null) {
            // Content is cleared and child views removed before destroy; the field is then nulled
            // so later calls are skipped by their null checks.
            mWebView.loadData(null, "text/html; charset=UTF-8", null);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }


    /**
     * Caps every img element at the view's width with automatic height, so wide images shrink and
     * keep their aspect ratio. view is not checked for null.
     */
    public static void imgReset(WebView view) {

        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "  }" +
                "})()");
    }


}
