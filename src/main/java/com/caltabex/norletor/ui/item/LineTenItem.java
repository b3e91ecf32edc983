/*
 * Describes a divider line by height, color and left and right margins, all held as pixel values.
 */
package com.caltabex.norletor.ui.item;

import android.graphics.Color;

import com.caltabex.norletor.R;
import com.fast.library.Adapter.multi.b;
import com.fast.library.a_2;
import com.fast.library.utils.s;

public class LineTenItem implements b {

    /**
     * The no-argument defaults are a height of 1 pixel, gray color and zero margins.
     */
    public int height = 1;
    public int color = Color.GRAY;
    public int marginLeft;
    public int marginRight;

    public LineTenItem() {
    }

    /**
     * All four arguments are resource ids, not sizes. Each dimension id becomes pixels through
     * getDimensionPixelSize, and the color id goes through s.c.
     */
    public LineTenItem(int height, int bgColorRes, int marginLeftRes, int marginRightRes) {
        this.height = a_2.a().getResources().getDimensionPixelSize(height);
        this.color = s.c(bgColorRes);
        this.marginLeft = a_2.a().getResources().getDimensionPixelSize(marginLeftRes);
        this.marginRight = a_2.a().getResources().getDimensionPixelSize(marginRightRes);
    }

    /**
     * Builds a band of dp_10 height in the bg color with dp_0 margins on both sides.
     */
    public static LineTenItem tenBg() {
        return new LineTenItem(R.dimen.dp_10, R.color.bg, R.dimen.dp_0, R.dimen.dp_0);
    }
}
