package com.fast.frame.dialog;

import android.view.View;
import android.widget.TextView;

/** Stand-in for the view holder of a NiceDialog (with a(id, text)). */
public class a_2 extends a {
    a_2(View root) {
        super(root);
    }

    public void a(int id, String text) {
        TextView v = a(id);
        v.setText(text);
    }
}
