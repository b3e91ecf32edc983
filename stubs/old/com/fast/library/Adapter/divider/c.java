package com.fast.library.Adapter.divider;

import android.content.Context;

/** Stand-in for the "fast" framework's horizontal list divider; a and a_2 are its builders. */
public class c extends FlexibleDividerDecoration {
    c() {
        super(false);
    }

    public static class a extends FlexibleDividerDecoration.Builder<a> {
        public a(Context context) {
            super(context, false);
        }
    }

    public static class a_2 extends FlexibleDividerDecoration.Builder<a_2> {
        public a_2(Context context) {
            super(context, false);
        }
    }
}
