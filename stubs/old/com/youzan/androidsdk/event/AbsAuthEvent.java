package com.youzan.androidsdk.event;

import android.content.Context;

/** Stand-in for Youzan's auth event: the shop page asks for a signed-in user. */
public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean needLogin);
}
