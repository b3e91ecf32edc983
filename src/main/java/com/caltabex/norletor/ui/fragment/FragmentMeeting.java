/*
 * Shows the meeting listing as tabs: a MagicIndicator strip and a ViewPager filled with the child
 * fragments from SlidingTagHelper.meeting(). A title-bar image sends logged-in users to identity
 * switching. The starting tab comes from the "index" bundle value, which is read before the page
 * is first shown; the title and pager are built in onFirstUserVisible. On each resume, meeting
 * data held in MeetDataHelper is cleared when isMeet() reports it. Resume and pause report page
 * start and end to BaiduHelper under the same label.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.BaiduHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.library.ui.c;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;

@c(a = R.layout.fragment_tablayout)
public class FragmentMeeting extends FragmentBind {
    @BindView(R.id.tab_layout) MagicIndicator tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;
    private SlidingTagHelper slidingTagHelper;
    private TitleImageHelper mTitleImageHelper;
    /**
     * Tab to open first; stays 0 when the bundle lacks an "index" key, so the pager opens on its
     * first page.
     */
    private int index = 0;

    @Override protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        if (bundle.containsKey("index")) {
            index = bundle.getInt("index");
        }
    }

    @Override public boolean isRegisterEventBus() {
        return true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 busEvent) {
        // Receiving this depends on isRegisterEventBus() returning true; a successful paid order
        // closes this screen.
        if (b.a("PAY_ORDER_SUCCESS", busEvent)) {
            finish();
        }
    }

    @Override public void onCustomTitleBar(View view) {
        super.onCustomTitleBar(view);
    }

    @Override protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initTitle();
        // Runs after initTitle(); setCurrentItem inside it needs setFragments to have filled the
        // pager first.
        initViewPager();
    }

    private void initViewPager() {
        slidingTagHelper = new SlidingTagHelper(tabLayout, viewPager);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        slidingTagHelper.setFragments(getChildFragmentManager(), activity(), SlidingTagHelper.meeting());
        viewPager.setCurrentItem(index);
    }

    private void initTitle() {
        mTitleImageHelper = new TitleImageHelper(activity());
        mTitleImageHelper.getImageView().setImageResource(R.drawable.title_bar_switch_identity_gray);
        mTitleImageHelper.setOnclickListener(v -> {
            // Users who fail the login check are not routed to identity switching.
            if (UserHelper.checkLogin(activity())) {
                RouterHelper.startSwitchUserIdentity(activity());
            }
        });
    }

    @Override public boolean isShowTitleBar() {
        return true;
    }

    @Override public boolean isShowTitleBarBack() {
        return true;
    }

    @Override public String bindTitleBarText() {
        return "线下会议";
    }

    @Override public void onResume() {
        super.onResume();
        // Each return to this screen drops the meeting data held in MeetDataHelper when isMeet()
        // is true.
        if (MeetDataHelper.isMeet()) MeetDataHelper.clear();
        BaiduHelper.onPageStart(activity(), "会议");
    }

    @Override public void onPause() {
        super.onPause();
        BaiduHelper.onPageEnd(activity(), "会议");
    }
}
