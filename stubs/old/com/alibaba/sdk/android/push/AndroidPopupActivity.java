package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Aliyun push's AndroidPopupActivity: opened from a push notification, it hands the
 * notification's title, summary and extras (intent extras "title", "summary", the rest) to onSysNoticeOpened.
 */
public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(getIntent());
    }

    private void open(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return;
        Map<String, String> map = new HashMap<>();
        for (String key : extras.keySet()) map.put(key, String.valueOf(extras.get(key)));
        onSysNoticeOpened(map.remove("title"), map.remove("summary"), map);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extras);
}
