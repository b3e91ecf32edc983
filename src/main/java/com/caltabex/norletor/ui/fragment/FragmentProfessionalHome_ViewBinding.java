/*
 * Binds the professional home fragment's views and click handlers to its fields, then releases
 * them. The constructor looks up each required view by id under `source` and assigns it to a field
 * of `target`. It also attaches a debounced click listener to six container views, and every
 * listener forwards to the same `target.onClick`. Those six views are kept in private fields so
 * that `unbind` can detach their listeners. `unbind` nulls every field it set and may run only
 * once per binding.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.caltabex.norletor.view.DelayViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentProfessionalHome_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; null afterwards, which is how a second `unbind`
   * call is detected.
   */
  private FragmentProfessionalHome target;

  /**
   * Each of these six fields holds a clickable view so its listener can be removed in `unbind`;
   * the field names do not say which layout id they came from, so the constructor's assignments
   * are the only mapping.
   */
  private View view27f3;

  private View view27f5;

  private View view27f4;

  private View view27f7;

  private View view27f6;

  private View view27f1;

  /**
   * `source` must contain every id looked up here; `findRequiredViewAsType` throws
   * `IllegalStateException` naming the field if a view is absent or of the wrong class, so a
   * layout change that drops or retypes a view fails here.
   */
  public FragmentProfessionalHome_ViewBinding(final FragmentProfessionalHome target, View source) {
    this.target = target;

    View view;
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvZans = Utils.findRequiredViewAsType(source, R.id.tv_zans, "field 'tvZans'", TextView.class);
    target.tvMotto = Utils.findRequiredViewAsType(source, R.id.tv_motto, "field 'tvMotto'", TextView.class);
    target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
    target.tvBookNumber = Utils.findRequiredViewAsType(source, R.id.tv_book_number, "field 'tvBookNumber'", TextView.class);
    target.tvMeetNumber = Utils.findRequiredViewAsType(source, R.id.tv_meet_number, "field 'tvMeetNumber'", TextView.class);
    target.tvZhuanlanNumber = Utils.findRequiredViewAsType(source, R.id.tv_zhuanlan_number, "field 'tvZhuanlanNumber'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", DelayViewPager.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CoordinatorLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // `bottomLine` is bound as a plain `View`, so no type check is made for it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    // The description text is only used in the exception message when `ll_my_course` is missing.
    view = Utils.findRequiredView(source, R.id.ll_my_course, "method 'onClick'");
    view27f3 = view;
    // The debouncing listener drops a repeat click that arrives before the re-enable step, posted
    // to the main thread by the previous click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so `onClick` must tell the sources apart by the
        // id of `p0`.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    view27f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
    view27f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_book, "method 'onClick'");
    view27f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_meet, "method 'onClick'");
    view27f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_zhuanlan, "method 'onClick'");
    view27f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentProfessionalHome target = this.target;
    // A second `unbind` on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first; the local copy is used for the nulling below.
    this.target = null;

    target.civHeader = null;
    target.ratingBar = null;
    target.tvUserName = null;
    target.tvFans = null;
    target.tvZans = null;
    target.tvMotto = null;
    target.tvCourseNumber = null;
    target.tvBookNumber = null;
    target.tvMeetNumber = null;
    target.tvZhuanlanNumber = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.clRoot = null;
    target.llRoot = null;
    target.llBottom = null;
    target.bottomLine = null;
    target.ivFollow = null;
    target.ivPraise = null;
    target.tvFollow = null;
    target.tvPraise = null;

    // Removing each listener drops the anonymous class's hold on `target`, so the views no longer
    // keep the fragment reachable after unbinding.
    view27f3.setOnClickListener(null);
    view27f3 = null;
    view27f5.setOnClickListener(null);
    view27f5 = null;
    view27f4.setOnClickListener(null);
    view27f4 = null;
    view27f7.setOnClickListener(null);
    view27f7 = null;
    view27f6.setOnClickListener(null);
    view27f6 = null;
    view27f1.setOnClickListener(null);
    view27f1 = null;
  }
}
