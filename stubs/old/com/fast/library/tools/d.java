package com.fast.library.tools;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the "fast" framework's view helper: find, set text, hide (a), show (b), make invisible (c), enable. */
public class d {
    @SuppressWarnings("unchecked")
    public static <T extends View> T a(View root, int id) {
        return (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T a(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** Text from a format string resource and its arguments. */
    public static void a(TextView view, int formatRes, Object... args) {
        if (view != null) view.setText(view.getContext().getString(formatRes, args));
    }

    public static void a(TextView view, CharSequence text) {
        if (view != null) view.setText(text == null ? "" : text);
    }

    /** Hides (GONE). */
    public static void a(View... views) {
        for (View v : views) if (v != null) v.setVisibility(View.GONE);
    }

    /** Shown when show is true, else GONE. */
    public static void a(View view, boolean show) {
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows (VISIBLE); true once they are. */
    public static boolean b(View... views) {
        for (View v : views) if (v != null) v.setVisibility(View.VISIBLE);
        return true;
    }

    public static void b(View view, boolean enabled) {
        if (view != null) view.setEnabled(enabled);
    }

    /** INVISIBLE. */
    public static void c(View... views) {
        for (View v : views) if (v != null) v.setVisibility(View.INVISIBLE);
    }
}
