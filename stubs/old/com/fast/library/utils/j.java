package com.fast.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.ExclusionStrategy;

/** Stand-in for the "fast" framework's keyboard/screen helper (and a JSON shortcut). */
public class j {
    /** Shows the keyboard for an EditText. */
    public static void a(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /** Hides the keyboard of a view. */
    public static void b(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Status-bar height in pixels. */
    public static int a(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String a(Object o) {
        return i.a(o);
    }

    public static String a(Object o, ExclusionStrategy strategy) {
        return i.a(o, strategy);
    }
}
