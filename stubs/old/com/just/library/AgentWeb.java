package com.just.library;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Stand-in for AgentWeb 1.x/2.x (com.just.library): puts a platform WebView (with an optional
 * progress bar) into the given parent and wraps its loading, back key, file chooser and life cycle.
 */
public class AgentWeb {
    private final WebView webView;
    private final ProgressBar indicator;
    private ValueCallback<android.net.Uri[]> fileCallback;

    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        indicator = b.indicator ? new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal) : null;
        if (indicator != null) {
            if (b.indicatorColor != 0) indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(b.indicatorColor));
            b.parent.addView(indicator, new ViewGroup.LayoutParams(-1, 6));
        }
        b.parent.addView(webView, b.params);
        (b.settings == null ? new WebDefaultSettingsManager() : b.settings).toSetting(webView);
        if (b.client != null) webView.setWebViewClient(b.client);
        final ChromeClientCallbackManager.ReceivedTitleCallback title = b.titleCallback;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (indicator != null) {
                    indicator.setProgress(progress);
                    indicator.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                if (title != null) title.onReceivedTitle(view, t);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<android.net.Uri[]> callback, FileChooserParams params) {
                fileCallback = callback;
                // No file chooser is opened here, while the real AgentWeb starts one itself.
                return false;
            }
        });
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) webView.loadUrl(url);
        return this;
    }

    public Loader getLoader() {
        return new Loader();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public AgentWebSettings getAgentWebSettings() {
        // Each call reapplies the defaults and returns a new manager, not the one given to
        // setWebSettings as the real library does.
        return new WebDefaultSettingsManager().toSetting(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        if (fileCallback == null) return;
        fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        fileCallback = null;
    }

    public class Loader {
        public void loadData(String data, String mimeType, String encoding) {
            webView.loadDataWithBaseURL(null, data, mimeType, encoding, null);
        }
    }

    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams params;
        boolean indicator;
        int indicatorColor;
        WebViewClient client;
        ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        AgentWebSettings settings;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup viewGroup, ViewGroup.LayoutParams lp) {
            parent = viewGroup;
            params = lp;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder closeDefaultIndicator() {
            indicator = false;
            return this;
        }

        public Builder setIndicatorColor(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            client = webViewClient;
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            titleCallback = callback;
            return this;
        }

        public Builder setWebSettings(AgentWebSettings agentWebSettings) {
            settings = agentWebSettings;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
