package com.fast.library.view.pinch;

public class PinchImageView extends android.widget.ImageView {
    public PinchImageView(android.content.Context c, android.util.AttributeSet a) {
        super(c, a);
    }
}
