package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d;

/**
 * Stand-in for CommonNavigator: a row of the adapter's title views (sharing the width in adjust
 * mode) with the adapter's indicator drawn over it.
 */
public class a_2 extends FrameLayout {
    private boolean adjustMode;
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2 adapter;
    /**
     * A plain row with no scrolling, so tabs wider than the view are cut off; CommonNavigator
     * scrolls them when not in adjust mode.
     */
    private final LinearLayout titles;
    private c indicator;

    public a_2(Context context) {
        super(context);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjust) {
        adjustMode = adjust;
    }

    public void setAdapter(net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2 navigatorAdapter) {
        adapter = navigatorAdapter;
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView((View) adapter.getTitleView(getContext(), i), lp);
        }
        if (indicator != null) removeView((View) indicator);
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) ((d) titles.getChildAt(i)).onSelected(i == position);
        if (indicator != null) indicator.onPageSelected(position, titles.getChildCount());
    }
}
