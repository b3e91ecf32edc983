package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;

/**
 * Stand-in for Youzan's shop browser: a WebView that sets the shop session cookie on sync and
 * asks the subscribed auth event for a sign-in when no session was synced yet.
 */
public class YouzanBrowser extends WebView {
    private AbsAuthEvent authEvent;
    private boolean synced;

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void sync(YouzanToken token) {
        if (token == null) return;
        if (token.getCookieKey() != null) CookieManager.getInstance().setCookie(".youzan.com", token.getCookieKey() + "=" + token.getCookieValue());
        synced = token.getAccessToken() != null;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (!synced && authEvent != null) authEvent.call(getContext(), true);
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }
}
