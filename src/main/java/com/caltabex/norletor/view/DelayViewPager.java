/*
 * ViewPager that replaces a NaN scroll offset with 0 before normal page-scroll handling, so the
 * superclass never receives NaN.
 */
package com.caltabex.norletor.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * @describe 滑动偏移为NaN时按0处理的ViewPager
 */

public class DelayViewPager extends ViewPager {

    public DelayViewPager(Context context) {
        super(context);
    }

    public DelayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        // position and offsetPixels pass through unchanged.
        super.onPageScrolled(position, Float.isNaN(offset)?0f:offset, offsetPixels);
    }
}
