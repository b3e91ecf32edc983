package com.fast.frame.c;

import android.support.v4.app.FragmentManager;

/** Stand-in for the "fast" frame's loading dialog interface. */
public interface c {
    c showLoadingDialog(FragmentManager fm);

    c setText(String text);

    c setCancel(boolean cancel);

    void dismissLoadingDialog();
}
