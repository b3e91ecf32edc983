package com.yanzhenjie.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for LoadingView (com.yanzhenjie:loading): a spinning progress; a(c1, c2, c3) sets its colours. */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int color1, int color2, int color3) {
        setIndeterminateTintList(ColorStateList.valueOf(color1));
    }
}
