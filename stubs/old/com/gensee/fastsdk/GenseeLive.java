package com.gensee.fastsdk;

import android.content.Context;
import android.widget.Toast;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;

/** Stand-in for the Gensee live SDK: there is no live service here, so joining only says so. */
public class GenseeLive {
    public static void startLive(Context context, GSFastConfig config, InitParam param) {
        Toast.makeText(context, "live service unavailable", Toast.LENGTH_SHORT).show();
    }
}
