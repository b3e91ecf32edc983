package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

/** Stand-in for CommonNavigatorAdapter: the count of tabs, a title view per tab and the indicator. */
public abstract class a_2 {
    public abstract int getCount();

    public abstract d getTitleView(Context context, int index);

    public abstract c getIndicator(Context context);
}
