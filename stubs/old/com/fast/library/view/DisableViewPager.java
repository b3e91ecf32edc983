package com.fast.library.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** Stand-in for the "fast" framework's ViewPager that does not page by swiping (only setCurrentItem moves it). */
public class DisableViewPager extends ViewPager {
    public DisableViewPager(Context c, AttributeSet a) {
        super(c, a);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
