package com.fast.library.ui;

import android.widget.Toast;

/** Stand-in for the "fast" framework's toast: a() the shared one; a(text|res) short, b(text) long. */
public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public void a(String text) {
        Toast.makeText(com.fast.library.a_2.a(), text, Toast.LENGTH_SHORT).show();
    }

    public void a(int resId) {
        a(com.fast.library.a_2.a().getString(resId));
    }

    public void b(String text) {
        Toast.makeText(com.fast.library.a_2.a(), text, Toast.LENGTH_LONG).show();
    }
}
