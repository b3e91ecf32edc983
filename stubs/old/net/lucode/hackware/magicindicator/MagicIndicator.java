package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a_2;

/** Stand-in for MagicIndicator: hosts a navigator (tab strip) and passes it the selected page. */
public class MagicIndicator extends FrameLayout {
    private a_2 navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(a_2 navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // MagicIndicator's own setNavigator selects no page; this stub selects page 0 at once.
        navigator.onPageSelected(0);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }
}
