package com.fast.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the "fast" framework's RoundButton: a TextView used as a button (its rounded look comes from the layout). */
public class RoundButton extends TextView {
    public RoundButton(Context c, AttributeSet a) {
        super(c, a);
    }
}
