/*
 * Shows the user's collections as tabs over a ViewPager. On first visibility a SlidingTagHelper
 * links the MagicIndicator with the pager and fills them with the fragments from
 * SlidingTagHelper.myCollect(). A key press goes first to the page currently shown and falls back
 * to the default handling.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.fast.library.ui.c;

import net.lucode.hackware.magicindicator.MagicIndicator;

@c(a = R.layout.fragment_tablayout)
public class FragmentCollect extends FragmentBind {


    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Created in initViewPager on first visibility, so it is null until then.
     */
    private SlidingTagHelper slidingTagHelper;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        initViewPager();
    }

    private void initViewPager() {
        slidingTagHelper = new SlidingTagHelper(tabLayout, viewPager);
        slidingTagHelper.setFragments(getChildFragmentManager(), activity(),
                SlidingTagHelper.myCollect(), false);

    }

    @Override
    public String bindTitleBarText() {
        return "我的收藏";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Asks the pager's adapter for the item at the current position, so the key event can be
        // passed to the page the user is looking at.
        Object item = viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        if (item instanceof FragmentCommon) {
            // If the page consumes the key, handling stops here; otherwise the default handling
            // runs, the same as for a page that is not a FragmentCommon.
            if (((FragmentCommon) item).onKeyDown(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
