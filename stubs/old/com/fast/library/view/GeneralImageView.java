package com.fast.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the "fast" framework's GeneralImageView: an ImageView whose selected state picks its drawable state. */
public class GeneralImageView extends ImageView {
    public GeneralImageView(Context c, AttributeSet a) {
        super(c, a);
    }
}
