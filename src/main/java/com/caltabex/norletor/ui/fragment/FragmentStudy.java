/*
 * Study screen: a tab strip over a ViewPager whose pages are set up once, the first time the
 * fragment becomes visible, and whose current page can be switched from elsewhere through EventBus
 * events. Events are handled on the main thread, so select may touch the ViewPager directly.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.library.ui.c;
import com.gyf.barlibrary.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_study)
public class FragmentStudy extends FragmentCommon {
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private SlidingTagHelper slidingTagHelper;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ImmersionBar.setTitleBar(getActivity(), tabLayout);
        slidingTagHelper = new SlidingTagHelper(tabLayout, viewPager);
        slidingTagHelper.setFragments(getChildFragmentManager(), activity(), SlidingTagHelper.study(), false);
    }

    /**
     * 切换Fragment
     *
     * @param position 选择的position
     */
    private void select(int position) {
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    /**
     * 订阅消息
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // Keys map to pages course 0, listen 1, ebook 2 and keli 3, which is not the order they
        // are checked in; an event that none of the four b.a calls accepts leaves the page
        // unchanged.
        if (b.a("JUMP_INDEX_STUDY_COURSE", event)) select(0);
        else if (b.a("JUMP_INDEX_STUDY_EBOOK", event)) select(2);
        else if (b.a("JUMP_INDEX_STUDY_LISTEN", event)) select(1);
        else if (b.a("JUMP_INDEX_STUDY_KELI", event)) select(3);
    }

}
