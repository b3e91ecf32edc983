package com.fast.frame.dialog;

import android.util.SparseArray;
import android.view.View;

/** Stand-in for the view holder of a NiceDialog: a(id) finds a view, a(id, listener) sets its click. */
public class a {
    private final SparseArray<View> views = new SparseArray<>();
    private final View root;

    a(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        View v = views.get(id);
        if (v == null) {
            v = root.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public void a(int id, View.OnClickListener listener) {
        a(id).setOnClickListener(listener);
    }
}
