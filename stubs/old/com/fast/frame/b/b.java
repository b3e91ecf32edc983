package com.fast.frame.b;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the "fast" frame's page-state helper: loading, empty, error or the content. */
public interface b {
    void init(ViewGroup host);

    void loading();

    void showEmpty(String text, View.OnClickListener retry);

    void showError(String text, View.OnClickListener retry);

    void showSuccess();
}
