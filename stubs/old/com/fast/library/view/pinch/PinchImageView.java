package com.fast.library.view.pinch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the "fast" framework's PinchImageView: an ImageView showing the whole picture (no pinch zoom). */
public class PinchImageView extends ImageView {
    public PinchImageView(Context c, AttributeSet a) {
        super(c, a);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
