package com.fast.library.view;

public class GeneralImageView extends android.widget.ImageView {
    public GeneralImageView(android.content.Context c, android.util.AttributeSet a) {
        super(c, a);
    }
}
