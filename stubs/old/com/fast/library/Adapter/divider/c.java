package com.fast.library.Adapter.divider;

import android.content.Context;

/** Stand-in for the "fast" framework's horizontal list divider; a and a_2 are its builders. */
public class c extends FlexibleDividerDecoration {
    c() {
        super(false);
    }

    public static class a extends FlexibleDividerDecoration.Builder<a, c> {
        public a(Context context) {
            super(context, new c());
        }
    }

    public static class a_2 extends FlexibleDividerDecoration.Builder<a_2, c> {
        public a_2(Context context) {
            super(context, new c());
        }
    }
}
