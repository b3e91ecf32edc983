package com.just.library;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Stand-in for AgentWeb's settings hook: applies settings to the WebView and hands them back. */
public interface AgentWebSettings {
    AgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
