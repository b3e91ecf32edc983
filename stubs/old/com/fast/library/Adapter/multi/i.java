package com.fast.library.Adapter.multi;

import android.view.View;

/** Stand-in for the view holder of the second multi adapter (k); same as e. */
public class i extends e {
    public i(View itemView) {
        super(itemView);
    }
}
