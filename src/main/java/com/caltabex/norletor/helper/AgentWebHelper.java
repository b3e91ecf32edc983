/*
 * Wraps an AgentWeb view inside a fragment for showing HTML strings. The constructor builds the
 * view in rootView. The owning fragment must forward its onResume, onPause and onDestroy here so
 * the web view follows the fragment's lifecycle.
 */
package com.caltabex.norletor.helper;

import android.support.v4.app.Fragment;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fast.library.utils.q;
import com.just.library.AgentWeb;

/**
 * 第三方封装，需要在生命周期里面进行回调resume,pause,destory
 */
public class AgentWebHelper {
    private AgentWeb mAgentWeb;

    public AgentWebHelper(Fragment fragment, LinearLayout rootView) {
        mAgentWeb = AgentWeb
                .with(fragment)//传入Fragment
                .setAgentWebParent(rootView, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .closeDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("");
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().get().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            mAgentWeb.getAgentWebSettings()
                    .getWebSettings()
                    .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }
    }

    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    public void setHtml(String html) {
        // HTML that fails q.b is ignored and the current page stays as it is.
        if (q.b(html) && mAgentWeb != null) {
            // Raises the minimum font size to 40 before loading; the charset is given inside the
            // mime type string.
            mAgentWeb.getAgentWebSettings().getWebSettings().setMinimumFontSize(40);
            mAgentWeb.getLoader().loadData(html, "text/html; charset=UTF-8", null);
        }
    }
}
