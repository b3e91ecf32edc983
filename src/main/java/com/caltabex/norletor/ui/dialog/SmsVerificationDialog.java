/*
 * Dialog fragment that shows the local slider page in an smtt WebView. The page calls
 * jsBridge.getData with a result string. The randstr and ticket values are read from it with i.e
 * and sent, together with the stored phone number, through Api checkLogin. On success the dialog
 * closes and posts the stored type through b.a. setTelphone must be called before the dialog is
 * shown.
 */
package com.caltabex.norletor.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.http.m;
import com.fast.library.utils.i;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("ValidFragment")
public class SmsVerificationDialog extends DialogFragment {

    Context context;
    WebView webView;
    private WebSettings webSettings;
    private String telphone;
    private String type;

    /**
     * Both values are read later in getData and in its success callback.
     */
    public void setTelphone(String telphone, String type) {
        this.type = type;
        this.telphone = telphone;
    }

    public SmsVerificationDialog() {
    }

    public SmsVerificationDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the fragment manager gets back the number and type it was shown
        // with, so a success still posts the type its screen waits for.
        if (savedInstanceState != null) {
            telphone = savedInstanceState.getString("telphone");
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("telphone", telphone);
        outState.putString("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sms_verification, container, false);
        webView = (WebView) view.findViewById(R.id.wb);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Skips the cache so the page is loaded fresh each time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning true after loadUrl keeps every navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bridge is added before the page loads so its scripts can find jsBridge. Because this
        // runs on every resume, the page reloads each time the fragment comes back.
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webView.loadUrl("file:///android_asset/slider.html");
    }

    @Override
    public void onDestroy() {
        // The close event is posted whenever the dialog is destroyed, whether or not verification
        // succeeded.
        b.a("CLOSE_SLIDER_WB");
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public class JsBridge {
        /**
         * Bridge method the page calls with its result. Each call sends one checkLogin request
         * built from the page's data and the stored phone number.
         */
        @JavascriptInterface
        public void getData(final String data) {
            Api.get().checkLogin(new BaseRequest() {
                @Override
                public void add(m params) {
                    // The page's randstr and ticket values go out alongside the phone number
                    // stored by setTelphone.
                    addParams("randstr", i.e(data, "randstr"));
                    addParams("telphone", telphone);
                    addParams("ticket", i.e(data, "ticket"));
                }
            }, new f<String>() {
                @Override
                public void onSuccess(String o) {
                    // Closes the dialog and then posts the stored type, so the waiting screen
                    // learns that verification passed.
                    dismiss();
                    b.a(type);
                }


            });

        }

        @JavascriptInterface
        public void
        close() {
            // Lets the page close the dialog without sending any request or posting the type.
            dismiss();
        }
    }
}
