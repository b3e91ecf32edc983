package com.just.library;

import android.webkit.WebView;

/** Stand-in for AgentWeb's ChromeClientCallbackManager: the page-title callback. */
public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
