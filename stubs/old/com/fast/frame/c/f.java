package com.fast.frame.c;

import com.fast.library.ui.e;

/**
 * Stand-in for the "fast" frame's request callback: onStart, onSuccess or onError, then onFinish.
 * An error is shown as a toast unless showToastError() says no.
 */
public abstract class f<T> implements LoginCallback<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onError(int code, String msg) {
        if (showToastError() && msg != null && !msg.isEmpty()) e.a().a(msg);
    }

    public void onError(int code, String msg, String data) {
        onError(code, msg);
    }

    public void onFinish() {
    }

    public boolean showToastError() {
        return true;
    }
}
