package com.fast.library.http.a;

/** Stand-in for the "fast" framework's raw string HTTP callback. */
public abstract class e {
    public void onStart() {
    }

    public abstract void onSuccess(String body);

    public abstract void onFailure(int code, String msg);

    public void onFinish() {
    }
}
