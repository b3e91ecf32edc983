/*
 * Shows a three-page guide. onInitStart creates three FragmentGuide pages, each given its index 0,
 * 1 or 2 through FragmentGuide.getBundle, and hands them to the ViewPager. The page-change
 * listener is attached in onResume and removed in onPause, so the indicator only reacts while the
 * activity is in the foreground. Three ImageViews serve as page dots: onPageSelected passes them
 * to d.c on the last page, and on the other pages passes them to d.b and then marks one of them as
 * selected. Back presses are ignored.
 */
package com.caltabex.norletor.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.ActivityCommon;
import com.caltabex.norletor.ui.fragment.FragmentGuide;
import com.fast.library.Adapter.viewpager.ViewPagerAdapter;
import com.fast.library.Adapter.viewpager.a_2;
import com.fast.library.tools.d;
import com.fast.library.ui.c;

import java.util.ArrayList;

@c(a = R.layout.activity_guide)
public class ActivityGuide extends ActivityCommon implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_items)
    ViewPager mViewPager;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;

    @Override
    public void onInitStart() {
        ArrayList<a_2> fragments = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            fragments.add(new a_2(null, FragmentGuide.class, FragmentGuide.getBundle(i)));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), this, fragments);
        // The offscreen limit equals the page count, 3, so once the guide fragments are created
        // none of them is torn down when the user swipes away from it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the last of the three pages. There the dots go to d.c and keep their
        // drawables. For pages 0 and 1 the dots go to d.b, and the dot matching the page gets the
        // selected drawable.
        if (position == 2) {
            d.c(ivOne, ivTwo, ivThree);
        } else {
            d.b(ivOne, ivTwo, ivThree);
            switch (position) {
                case 0:
                    setSelected(ivOne, true);
                    setSelected(ivTwo, false);
                    setSelected(ivThree, false);
                    break;
                case 1:
                    setSelected(ivOne, false);
                    setSelected(ivTwo, true);
                    setSelected(ivThree, false);
                    break;
                case 2:
                    setSelected(ivOne, false);
                    setSelected(ivTwo, false);
                    setSelected(ivThree, true);
                    break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Selection is shown only by swapping the drawable: true sets the selected circle and false
     * sets the normal circle. The view's own selected state is left unchanged.
     */
    private void setSelected(ImageView view, boolean isSelected) {
        view.setImageResource(isSelected ? R.drawable.shape_circle_selected : R.drawable.shape_circle_normal);
    }

    /**
     * The override is empty, so the back key never leaves the guide. Leaving it has to go through
     * some other path.
     */
    @Override
    public void onBackPressed() {

    }

}
