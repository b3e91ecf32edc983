package com.fast.library.view;

public class RCRelativeLayout extends android.widget.RelativeLayout {
    public RCRelativeLayout(android.content.Context c, android.util.AttributeSet a) {
        super(c, a);
    }
}
