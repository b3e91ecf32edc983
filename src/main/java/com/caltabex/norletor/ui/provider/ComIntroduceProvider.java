/*
 * Shows an introduction text in a WebView row. create wraps the text in a one-item NormalItem
 * list, convert loads it through a new WebViewHelper, and destroy, called by the owner, releases
 * the helper made by the last convert.
 */
package com.caltabex.norletor.ui.provider;

import android.webkit.WebView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.WebViewHelper;
import com.caltabex.norletor.ui.item.NormalItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

import java.util.ArrayList;

public class ComIntroduceProvider extends c<NormalItem> {

    /**
     * Only the helper from the most recent convert is kept, so destroy reaches that one alone.
     */
    private WebViewHelper mWebViewHelper;


    public static ArrayList<com.fast.library.Adapter.multi.b> create(String jianjie) {
        ArrayList<com.fast.library.Adapter.multi.b> items = new ArrayList<>(1);
        items.add(getItem(jianjie));
        return items;
    }

    public static NormalItem getItem(String jianjie) {
        NormalItem item = new NormalItem();
        // The text is carried in title, which convert later loads.
        item.title = jianjie;
        return item;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_common_jianjie;
    }

    @Override
    protected void convert(e helper, NormalItem item, int position) {
        WebView webView = (WebView) helper.a(R.id.webview);

        mWebViewHelper = new WebViewHelper(webView);
        webView.setScrollContainer(false);
        mWebViewHelper.load(item.title);
        mWebViewHelper.setUserVisibleHint(true);
    }


    public void destroy() {
        if (mWebViewHelper != null) {
            mWebViewHelper.setUserVisibleHint(false);
            mWebViewHelper.destroy();
        }
    }
}
