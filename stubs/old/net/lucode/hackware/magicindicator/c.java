package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/** Stand-in for ViewPagerHelper: a(indicator, pager) keeps the indicator on the pager's page. */
public class c {
    public static void a(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
