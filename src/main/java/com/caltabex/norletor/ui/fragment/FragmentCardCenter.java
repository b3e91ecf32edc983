/*
 * On first visibility, the two round buttons get their labels and the tab indicator and pager are
 * handed to SlidingTagHelper with the cardCenter page set. Both buttons share one click handler
 * that opens the startAddCardNo or startAddCardCourse route by view id.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.view.RoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

@c(a = R.layout.fragment_card_center)
public class FragmentCardCenter extends FragmentBind {


    @BindView(R.id.rb_action)
    RoundButton rbAction;
    @BindView(R.id.rb_course)
    RoundButton rbCourse;
    @BindView(R.id.tab_layout)
    MagicIndicator mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private SlidingTagHelper slidingTagHelper;

    @Override
    public String bindTitleBarText() {
        return "卡券中心";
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
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.b(rbAction,true);
        d.a(rbAction, "兑换卡券");
        d.b(rbCourse,true);
        d.a(rbCourse, "兑换课程");
        slidingTagHelper = new SlidingTagHelper(mTabLayout, mViewPager);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        slidingTagHelper.setFragments(getChildFragmentManager(), activity(), SlidingTagHelper.cardCenter(), true);
    }

    @OnClick({R.id.rb_action, R.id.rb_course})
    public void onViewClick(View view) {
        // Only the two bound ids reach this switch; any other id would fall through with no
        // action.
        switch (view.getId()) {
            case R.id.rb_action:
                RouterHelper.startAddCardNo(activity());
                break;
            case R.id.rb_course:
                RouterHelper.startAddCardCourse(activity());
                break;
        }
    }

}
