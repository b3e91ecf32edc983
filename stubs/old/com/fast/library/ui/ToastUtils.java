package com.fast.library.ui;

/** Stand-in for the "fast" framework's ToastUtils (a short toast). */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        e.a().a(text);
    }
}
