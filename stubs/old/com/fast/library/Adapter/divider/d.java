package com.fast.library.Adapter.divider;

import android.content.Context;

/** Stand-in for the "fast" framework's vertical list divider; a_2 is its builder. */
public class d extends FlexibleDividerDecoration {
    d() {
        super(true);
    }

    public static class a_2 extends FlexibleDividerDecoration.Builder<a_2, d> {
        public a_2(Context context) {
            super(context, new d());
        }
    }
}
