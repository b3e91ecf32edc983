package com.fast.library.Adapter.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/** Stand-in for the "fast" framework's pager page: title a, the fragment class and its arguments. */
public class a_2 {
    public final String a;
    final Class<? extends Fragment> fragment;
    final Bundle args;

    public a_2(String title, Class<? extends Fragment> fragment, Bundle args) {
        a = title;
        this.fragment = fragment;
        this.args = args;
    }
}
