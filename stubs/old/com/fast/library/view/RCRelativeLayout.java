package com.fast.library.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/** Stand-in for the "fast" framework's round-cornered RelativeLayout: children are clipped to 8 dp corners. */
public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context c, AttributeSet a) {
        super(c, a);
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
