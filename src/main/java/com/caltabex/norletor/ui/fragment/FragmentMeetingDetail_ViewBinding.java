/*
 * Butter Knife binding for FragmentMeetingDetail. The constructor finds each required view in
 * source by id, casts it to the field's type and assigns it into the target, then wires rb_action
 * to onClickView through a DebouncingOnClickListener. unbind reverses all of this. ivCollect and
 * ivShare are not bound here.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentMeetingDetail_ViewBinding implements Unbinder {
    private FragmentMeetingDetail target;

    /**
     * Kept separately so unbind can remove the click listener after target.rbBuyCourse has been
     * nulled.
     */
    private View rbBuyCourseView;

    public FragmentMeetingDetail_ViewBinding(final FragmentMeetingDetail target, View source) {
        this.target = target;

        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivBg'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // Looked up uncast first because the same view serves both the field and the click
        // listener; the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbBuyCourse' and method 'onClickView'");
        target.rbBuyCourse = Utils.castView(view, R.id.rb_action, "field 'rbBuyCourse'", RoundButton.class);
        rbBuyCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CoordinatorLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentMeetingDetail target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPerson = null;
        target.tvCourseName = null;
        target.tvCoursePrice = null;
        target.ivBg = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.rbBuyCourse = null;
        target.clRoot = null;
        target.llRoot = null;

        // Clearing the listener drops the view's reference to the fragment through the anonymous
        // DebouncingOnClickListener.
        rbBuyCourseView.setOnClickListener(null);
        rbBuyCourseView = null;
    }
}
