package com.just.library;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Stand-in for AgentWeb's default settings: JavaScript and DOM storage on. */
public class WebDefaultSettingsManager implements AgentWebSettings {
    private WebSettings settings;

    @Override
    public AgentWebSettings toSetting(WebView webView) {
        // Only these two are set; the real defaults set many more.
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return settings;
    }
}
