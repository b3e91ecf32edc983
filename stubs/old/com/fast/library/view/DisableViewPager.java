package com.fast.library.view;

public class DisableViewPager extends android.support.v4.view.ViewPager {
    public DisableViewPager(android.content.Context c, android.util.AttributeSet a) {
        super(c, a);
    }
}
