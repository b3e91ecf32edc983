/*
 * Hosts a YouzanBrowser page whose title bar, URL and page name come from a YouZanConfig passed in
 * the arguments under "Item". On first visibility it syncs any token stored under "YouZanToken",
 * subscribes authEvent and loads the configured URL. When the page later asks for authorization,
 * authEvent syncs the stored token, opens login, or fetches a token through Api.loginYouZan and
 * syncs that. Resume, pause and destroy are forwarded to the browser, and the back key walks the
 * browser history before leaving.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.YouZanConfig;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.BaiduHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.fast.frame.c.f;
import com.fast.library.ui.c;
import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;

/**
 * 有赞商城
 */
@c(a = R.layout.fragment_youzan)
public class FragmentYouZan extends FragmentBind {

    @BindView(R.id.youzan_browser)
    YouzanBrowser youzanBrowser;

    /**
     * Default config, kept unless getBundleData finds an "Item" parcelable; the title-bar methods,
     * onFirstUserVisible and the resume/pause page calls all read from this field.
     */
    private YouZanConfig mConfig = YouZanConfig.create("");

    /**
     * Called by the browser when the page needs authorization. A stored token takes priority;
     * without one, needLogin true sends the user to login, and false fetches a token from the
     * server and then syncs it into the browser.
     */
    private AbsAuthEvent authEvent = new AbsAuthEvent() {
        @Override
        public void call(Context context, boolean needLogin) {
            Log.d("cxg", "12===" + needLogin);
            if (SpHelper.getSp().b("YouZanToken")) {
                YouzanToken token = i.d(SpHelper.getSp().c("YouZanToken"), YouzanToken.class);
                // Failures of sync here are caught and printed, so a stored token that can't be
                // synced leaves the page unauthorized instead of crashing the callback.
                try {
                    Log.d("cxg", "-------" + needLogin);
                    youzanBrowser.sync(token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (needLogin) {
                    RouterHelper.startLogin(activity());
                } else {
                    Api api = Api.get();
                    // The loading indicator spans the request: it is shown in onStart and hidden
                    // in onFinish. A failure only toasts the server message and leaves the browser
                    // unsynced.
                    api.loginYouZan(new f<YouzanToken>() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(YouzanToken youzanToken) {
                            youzanBrowser.sync(youzanToken);
                        }

                        @Override
                        public void onError(int code, String message) {
                            shortToast(message);
                        }
                    });
                }
            }//end-if
        }//end-m
    };

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        // A present "Item" entry replaces the whole config; when the key is absent the default
        // from create stays in place.
        if (arguments.containsKey("Item")) {
            mConfig = arguments.getParcelable("Item");
        }
    }

    @Override
    public boolean fixStatusBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBar() {
        return mConfig.isShowTitleBar;
    }

    @Override
    public boolean isShowTitleBarBack() {
        // The back arrow needs both flags, so isShowTitleBarBack true with isShowTitleBar false
        // still yields false, because there is no bar to hold it.
        return mConfig.isShowTitleBarBack && mConfig.isShowTitleBar;
    }

    @Override
    public String bindTitleBarText() {
        return mConfig.title;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        setTitleBarText(mConfig.title);

        // Order matters here. A stored token is synced and the auth listener registered before
        // loadUrl, so the first page load already sees the session and its auth requests reach
        // authEvent.
        toAuth();
        youzanBrowser.subscribe(authEvent);
        // initWebView is applied only on API 21 and above; on older devices the browser keeps its
        // default settings.
        if (Build.VERSION.SDK_INT >= 21) {
            initWebView(youzanBrowser);
        }//end-if
        // The URL is loaded only when q.b accepts it; otherwise the browser stays empty.
        if (q.b(mConfig.url)) {
            youzanBrowser.loadUrl(mConfig.url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls that arrive before the view is bound or after unbind has
        // cleared the field.
        if (null != youzanBrowser) {
            youzanBrowser.onResume();
            BaiduHelper.onPageStart(activity(), mConfig.pageName);
        }//end-if
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != youzanBrowser) {
            youzanBrowser.onPause();
            BaiduHelper.onPageEnd(activity(), mConfig.pageName);
        }//end-if
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != youzanBrowser) {
            youzanBrowser.destroy();
        }//end-if
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts from the parent's decision and forces true only when back can move within the
        // browser. For example, on a second shop page, back returns to the first page and is
        // consumed. On the first page, the parent's result is returned unchanged.
        boolean isIntercept = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK && null != youzanBrowser && youzanBrowser.pageCanGoBack()) {
            youzanBrowser.goBack();// 返回前一个页面
            isIntercept = true;
        }//end-if
        return isIntercept;
    }

    /**
     * Reads the same "YouZanToken" entry as authEvent but maps it to YouZanConfig.Token and syncs
     * its getToken() value; nothing happens when SpHelper's b check is false.
     */
    private void toAuth() {
        if (SpHelper.getSp().b("YouZanToken")) {
            YouZanConfig.Token token = i.d(SpHelper.getSp().c("YouZanToken"), YouZanConfig.Token.class);
            youzanBrowser.sync(token.getToken());
        }//end-if
    }

    /**
     * 初始化WebView
     */
    public static WebSettings initWebView(WebView mWebView) {
        // Returns null when mWebView is null. Otherwise it returns the same settings object after
        // enabling JavaScript, DOM storage and caching, turning on zoom without on-screen buttons,
        // choosing a single-column layout and hiding the scrollbars.
        WebSettings ws = null;
        if (null != mWebView) {
            ws = mWebView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setBlockNetworkImage(false);
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
            // File URLs may not read other file URLs, while setAllowFileAccess below still lets
            // the view open local files.
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setDomStorageEnabled(true);
            ws.setDatabaseEnabled(true);
            ws.setAppCacheEnabled(true);
            ws.setAllowFileAccess(true);
            ws.setSavePassword(false);
            ws.setDefaultTextEncodingName("UTF-8");
            ws.setSupportZoom(true);
            ws.setBuiltInZoomControls(true);
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ws.setUseWideViewPort(false);//设置此属性，可任意比例缩放。大视图模式
            ws.setLoadWithOverviewMode(false);//和setUseWideViewPort(true)一起解决网页自适应问题
            mWebView.setHorizontalScrollbarOverlay(false);// 设置滚动条的样式
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false); //不显示垂直滚动条
            ws.setDisplayZoomControls(false);//不显示缩放按钮
            mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // setMixedContentMode exists from API 21, which is exactly what this check admits;
            // compatibility mode lets HTTPS pages load some HTTP content.
            if (android.os.Build.VERSION.SDK_INT > 19) {
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }//end-if
        }//end-if
        return ws;
    }

}
