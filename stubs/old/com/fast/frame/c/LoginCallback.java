package com.fast.frame.c;

/** Stand-in for the "fast" frame's sign-in callback. */
public interface LoginCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(int code, String msg);
}
