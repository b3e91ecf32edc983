/*
 * Connects FragmentCourseDetail to its layout. The constructor looks up each required view in
 * source, assigns it to the matching target field, and wires the four clickable views to
 * target.onClickView through DebouncingOnClickListener. Those four views are also kept here so
 * that unbind can remove their listeners. unbind nulls every field that was set and may run only
 * once; a second call throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentCourseDetail_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FragmentCourseDetail target;

    /**
     * These four fields hold the clickable views only so that unbind can clear their listeners.
     */
    private View view2131297566;
    private View view2131297587;
    private View view2131297559;
    private View view2131297085;

    public FragmentCourseDetail_ViewBinding(final FragmentCourseDetail target, View source) {
        this.target = target;

        View view;
        // The quoted field description is used in the error when the id is missing from source or
        // the view has the wrong type.
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // For clickable views the lookup and the cast are done separately, so the raw view can be
        // stored and given a listener. The description names both the field and onClickView for
        // error messages.
        view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbBuyCourse' and method 'onClickView'");
        target.rbBuyCourse = Utils.castView(view, R.id.rb_action, "field 'rbBuyCourse'", RoundButton.class);
        view2131297566 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CoordinatorLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.rbShopCarNumber = Utils.findRequiredViewAsType(source, R.id.rbShopCarNumber, "field 'rbShopCarNumber'", RoundButton.class);
        view = Utils.findRequiredView(source, R.id.rb_in_car, "field 'rb_in_car' and method 'onClickView'");
        target.rb_in_car = Utils.castView(view, R.id.rb_in_car, "field 'rb_in_car'", RoundButton.class);
        view2131297587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbMianFei, "field 'rbMianFei' and method 'onClickView'");
        target.rbMianFei = Utils.castView(view, R.id.rbMianFei, "field 'rbMianFei'", RoundButton.class);
        view2131297559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'iv_shop_car' and method 'onClickView'");
        target.iv_shop_car = Utils.castView(view, R.id.iv_shop_car, "field 'iv_shop_car'", ImageView.class);
        view2131297085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentCourseDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second call fail at the check above.
        this.target = null;

        target.tvCourseName = null;
        target.tvCoursePrice = null;
        target.banner = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.rbBuyCourse = null;
        target.clRoot = null;
        target.llRoot = null;
        target.rl_bottom = null;
        target.rbShopCarNumber = null;
        target.rb_in_car = null;
        target.rbMianFei = null;
        target.iv_shop_car = null;

        // Removing the listeners drops their references to the fragment held through the final
        // target parameter.
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131297587.setOnClickListener(null);
        view2131297587 = null;
        view2131297559.setOnClickListener(null);
        view2131297559 = null;
        view2131297085.setOnClickListener(null);
        view2131297085 = null;
    }
}
