package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for PhotoView (com.bm.library): an ImageView whose a() turns zooming on. */
public class PhotoView extends ImageView {
    private boolean zoomable;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** enable(): lets the image be zoomed; here it fits the image in the view. */
    public void a() {
        zoomable = true;
        setScaleType(ScaleType.FIT_CENTER);
    }
}
