/*
 * Chains its constructors down to the three-argument one, so each creation path reaches
 * AppCompatImageView with null attributes and style 0 as defaults; the shown code adds no
 * behaviour of its own.
 */
package com.caltabex.norletor.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image whose state-list drawable follows setSelected (the live room's switches).
 */
public class SelectorImageView extends AppCompatImageView {

    public SelectorImageView(Context context) {
        this(context, null);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
