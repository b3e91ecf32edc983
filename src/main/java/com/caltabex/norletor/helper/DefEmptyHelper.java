/*
 * Styles the loading and status views inherited from a_2. It tints the progress indicator with
 * R.color.app and sets the state text to size 14 (sp) with the color from R.color.c_959596.
 */
package com.caltabex.norletor.helper;

import android.content.res.ColorStateList;
import android.os.Build;

import com.caltabex.norletor.R;
import com.fast.frame.b.a_2;
import com.fast.library.utils.s;

public class DefEmptyHelper extends a_2 {
    @Override
    public void onCustomUI() {
        // setIndeterminateTintList exists only from API 21, so older devices keep the default
        // tint.
        if (Build.VERSION.SDK_INT >= 21) {
            avLoading.setIndeterminateTintList(getColor(R.color.app));
        }
        tvState.setTextSize(14);
        tvState.setTextColor(s.c(R.color.c_959596));
    }

    private ColorStateList getColor(int colorId) {
        // A single empty state set matches every view state, so the one color applies at all
        // times.
        int[][] states = new int[][]{new int[0]};
        int[] colors = new int[]{
                s.c(colorId)
        };
        return new ColorStateList(states, colors);
    }
}
