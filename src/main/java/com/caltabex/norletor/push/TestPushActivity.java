/*
 * Popup activity that receives opened system notifications from the push SDK it extends and routes
 * them into ActivityMain. onSysNoticeOpened copies title and summary into a Bundle, starts
 * ActivityMain only when the extras' type is news, and finishes itself whatever the type.
 */
package com.caltabex.norletor.push;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.activity.ActivityMain;
import com.fast.library.utils.k;

import java.util.Map;

public class TestPushActivity extends AndroidPopupActivity  {

    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_push);
        mHandler = new Handler(getMainLooper());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(mHandler == null) {
            mHandler = new Handler(getMainLooper());
        }
    }

    /**
     * 系统通知被打开时的回调，根据type打开对应页面
     */
    @Override
    protected void onSysNoticeOpened(String s, String s1, Map<String, String> extras) {
        k.d("收到深度推送消息");
        String type = extras.get("type");
        Bundle bundle = new Bundle();
        bundle.putString("title", s);
        bundle.putString("summary", s1);
        // A missing type becomes an empty string, because switching on a null String throws
        // NullPointerException; unknown types open nothing and go straight to finish.
        switch (type == null ? "" : type) {
            case "news":
                bundle.putString("type", "news");
                ActivityMain.start(this, bundle, 1);
                break;
        }
        finish();
    }

}
