/*
 * Shows a web page or inline HTML described by a CommonRouter.WebConfig taken from the launching
 * intent. getIntentData reads the config first; onInitStart then builds an AgentWeb inside llWeb,
 * loads the URL and, when q.b accepts it, the inline content, and records the starting
 * orientation. Lifecycle, key and activity-result callbacks are forwarded to AgentWeb.
 * currentOrientation, set at start and on each configuration change, decides whether pause and
 * resume reach the web view and whether the status bar fits system windows.
 */
package com.caltabex.norletor.common;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentConfig;
import com.caltabex.norletor.helper.WebViewHelper;
import com.caltabex.norletor.ui.ActivityCommon;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.just.library.AgentWeb;
import com.just.library.AgentWebSettings;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.WebDefaultSettingsManager;

@c(a = R.layout.activity_web)
public class ActivityWeb extends ActivityCommon implements ChromeClientCallbackManager.ReceivedTitleCallback {
    @BindView(R.id.ll_web)
    LinearLayout llWeb;

    private AgentWeb mAgentWeb;

    private CommonRouter.WebConfig mWebConfig;

    private View mTitleView;

    /**
     * Stays at its previous value, 0 at first, when the configuration reports neither portrait nor
     * landscape.
     */
    private int currentOrientation;    //屏幕方向：0 竖屏，1 横屏

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets the initial status bar style; changeOrientation later re-inits it with
        // fitsSystemWindows tied to the orientation.
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // A missing extra, for example when startWeb was given a null bundle, falls back to a
        // blank config with empty title and URL.
        mWebConfig = intent.getParcelableExtra(FragmentConfig.WEB_CONFIG);
        if (mWebConfig == null)
            mWebConfig = CommonRouter.WebConfig.getConfig();
        // Forced on for every launch, overriding the parcelled value, so onConfigurationChanged
        // always updates currentOrientation and the title view here.
        mWebConfig.rotateAutoHideTitle(true);
    }

    @Override
    public void onInitStart() {
        llWeb = (LinearLayout) d.a(this, R.id.ll_web);
        // Stored so onConfigurationChanged can pass it to d.a or d.b on rotation.
        mTitleView = mToolbarHelper.d();
        setTitleBarText(mWebConfig.getTitle());

        // -1 for both sizes is MATCH_PARENT, so the web view fills llWeb; go() starts loading the
        // config URL at once, which is the empty string in a default config.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(s.c(R.color.app))
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every navigation is consumed: http and https links, matched
                        // case-insensitively, reload in this same view, and a null URL or any
                        // other scheme is neither loaded nor passed on.
                        if (url != null && (url.toLowerCase().startsWith("https://") || url.toLowerCase().startsWith("http://"))) {
                            view.loadUrl(url);
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Runs after each finished page, including the inline data load.
                        WebViewHelper.imgReset(view);
                    }
                })
                .setReceivedTitleCallback(this)
                .setWebSettings(new WebSettingsManager())
                .createAgentWeb()
                .ready()
                .go(mWebConfig.getUrl());
        // The content is loaded as data with miniType as MIME type and a null encoding, after the
        // URL load has already begun.
        if (q.b(mWebConfig.getWebContent()))
            mAgentWeb.getLoader().loadData(mWebConfig.getWebContent(), mWebConfig.miniType, null);
        // Seeds currentOrientation from the current configuration so onPause and onResume can act
        // correctly even if no configuration change ever arrives.
        getCurrentOrientation();
    }

    /**
     * Replaces AgentWeb's default settings with those WebViewHelper.initWebView applies to the
     * view; getWebSettings returns null until toSetting has run.
     */
    private class WebSettingsManager extends WebDefaultSettingsManager {
        private WebSettings webSettings;

        @Override
        public AgentWebSettings toSetting(WebView webView) {
            webSettings = WebViewHelper.initWebView(webView);
            return this;
        }

        @Override
        public WebSettings getWebSettings() {
            return webSettings;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to AgentWeb so a file chooser it opened can deliver its pick.
        mAgentWeb.uploadFileResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees each key first; only keys it does not consume reach the default handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The web lifecycle is torn down before the activity's own destroy runs.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // In landscape neither pause nor resume reaches the web view, and keep-screen-on is left
        // as it was.
        if (currentOrientation == 0) {
            mAgentWeb.getWebLifeCycle().onPause();
            llWeb.setKeepScreenOn(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (currentOrientation == 0) {
            mAgentWeb.getWebLifeCycle().onResume();
            // Keeps the screen on only when the config asked for it through setScreenLight.
            llWeb.setKeepScreenOn(mWebConfig.isScreenLight());
        }
        super.onResume();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Page titles replace the bar text only when the config allows; the startWeb title and URL
        // overloads turn this off.
        if (mWebConfig.isUseReceivedTitle())
            setTitleBarText(title);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLog("进行了横竖屏切换：" + newConfig.orientation);
        // The title view goes to d.b in portrait and to d.a in landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mWebConfig.isRotateAutoHideTitle()) {
                currentOrientation = 0;
                d.b(mTitleView);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mWebConfig.isRotateAutoHideTitle()) {
                currentOrientation = 1;
                d.a(mTitleView);
            }
        }
        // Re-inits the status bar after every change, including orientations that are neither
        // portrait nor landscape, which keep the previous currentOrientation.
        changeOrientation();
    }

    /**
     * 获取当前的屏幕方向
     */
    private void getCurrentOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currentOrientation = 1;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentOrientation = 0;
        }
        changeOrientation();
    }

    /**
     * @des 改变切换
     */
    private void changeOrientation() {
        // Called at start and after each configuration change, so fitsSystemWindows always follows
        // currentOrientation, true only for 0.
        mImmersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(currentOrientation == 0)
                .init();
    }

    public void setLog(String log) {
        Log.d("web_test", log);
    }
}
