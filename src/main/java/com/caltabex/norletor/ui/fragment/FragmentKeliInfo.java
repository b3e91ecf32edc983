/*
 * Shows a KeliBean's summary in a WebView. The bean arrives as the "Item" parcelable argument, and
 * a WebViewHelper loads the summary the first time the fragment becomes visible. The helper then
 * receives visibility hints on resume and pause and is destroyed with the fragment. Each lifecycle
 * method null-checks the helper because it only exists after the first visibility.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.KeliBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.WebViewHelper;
import com.fast.library.ui.c;

@c(a = R.layout.fragment_keli_info)
public class FragmentKeliInfo extends FragmentBind {
    @BindView(R.id.webview)
    WebView webview;
    private KeliBean mKeliBean;
    private WebViewHelper mWebViewHelper;

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        // Must be present: onFirstUserVisible reads summary from it without a null check.
        mKeliBean = (KeliBean) arguments.getParcelable("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mWebViewHelper = new WebViewHelper(webview);
        mWebViewHelper.load(mKeliBean.summary);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the first visibility, when the helper is still null.
        if (mWebViewHelper != null) {
            mWebViewHelper.setUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebViewHelper != null) {
            mWebViewHelper.setUserVisibleHint(false);
        }
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView through the helper, but only if one was ever created.
        if (mWebViewHelper != null) {
            mWebViewHelper.destroy();
        }
    }
}
