package com.fast.library.view;

public class RoundButton extends android.widget.TextView {
    public RoundButton(android.content.Context c, android.util.AttributeSet a) {
        super(c, a);
    }
}
