/*
 * Binds the course fragment's views by id into its fields and routes clicks on tvAllCourse and
 * tvPaiXu to allCourse() and paixu() through DebouncingOnClickListener. unbind() clears every
 * bound field and both click listeners, then lets the parent binding clean up its own views.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.GeneralImageView;

public class FragmentPgyCourse_ViewBinding extends FragmentBindList_ViewBinding {
  private FragmentPgyCourse target;

  /**
   * Kept so unbind() can remove the click listener from the category label.
   */
  private View viewAllCourse;

  private View viewPaiXu;

  public FragmentPgyCourse_ViewBinding(final FragmentPgyCourse target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvAllCourse, "field 'tvAllCourse' and method 'allCourse'");
    target.tvAllCourse = Utils.castView(view, R.id.tvAllCourse, "field 'tvAllCourse'", TextView.class);
    viewAllCourse = view;
    // The debouncing wrapper filters rapid repeat taps before allCourse() runs its own 500 ms
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allCourse();
      }
    });
    target.ivAllCourse = Utils.findRequiredViewAsType(source, R.id.ivAllCourse, "field 'ivAllCourse'", GeneralImageView.class);
    view = Utils.findRequiredView(source, R.id.tvPaiXu, "field 'tvPaiXu' and method 'paixu'");
    target.tvPaiXu = Utils.castView(view, R.id.tvPaiXu, "field 'tvPaiXu'", TextView.class);
    viewPaiXu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paixu();
      }
    });
    target.ivPaiXu = Utils.findRequiredViewAsType(source, R.id.ivPaiXu, "field 'ivPaiXu'", GeneralImageView.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.flBackground, "field 'flBackground'", FrameLayout.class);
    target.rvAllCourse = Utils.findRequiredViewAsType(source, R.id.rvAllCourse, "field 'rvAllCourse'", RecyclerView.class);
    target.rvPaiXu = Utils.findRequiredViewAsType(source, R.id.rvPaiXu, "field 'rvPaiXu'", RecyclerView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.llSort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPgyCourse target = this.target;
    // A second unbind() throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllCourse = null;
    target.ivAllCourse = null;
    target.tvPaiXu = null;
    target.ivPaiXu = null;
    target.flBackground = null;
    target.rvAllCourse = null;
    target.rvPaiXu = null;
    target.llSort = null;

    viewAllCourse.setOnClickListener(null);
    viewAllCourse = null;
    viewPaiXu.setOnClickListener(null);
    viewPaiXu = null;

    super.unbind();
  }
}
