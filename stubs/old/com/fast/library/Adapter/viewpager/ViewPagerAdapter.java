package com.fast.library.Adapter.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Stand-in for the "fast" framework's fragment pager adapter: one fragment per page, titled. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<a_2> pages;

    public ViewPagerAdapter(FragmentManager fm, Context context, List<a_2> pages) {
        super(fm);
        this.context = context;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        a_2 page = pages.get(position);
        return Fragment.instantiate(context, page.fragment.getName(), page.args);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).a;
    }
}
