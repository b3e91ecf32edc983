package com.fast.library.Adapter.divider;

import android.content.Context;

/** Stand-in for the "fast" framework's horizontal divider builder (second copy). */
public class j extends FlexibleDividerDecoration.Builder<j, FlexibleDividerDecoration> {
    public j(Context context) {
        super(context, new FlexibleDividerDecoration(false));
    }
}
