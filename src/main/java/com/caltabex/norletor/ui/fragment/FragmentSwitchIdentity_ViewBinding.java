/*
 * Binds the views of a FragmentSwitchIdentity and routes its clicks, then undoes both on unbind.
 * The constructor finds nine ImageViews by resource id and stores them in the fragment's fields.
 * It then finds six clickable views, keeps a reference to each, and attaches a debouncing listener
 * that forwards every click to the fragment's single onClick. unbind is meant to run once after
 * construction: it nulls the fragment's fields, detaches each listener and drops the kept views,
 * and a second call throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentSwitchIdentity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null value afterwards is what marks this binding as cleared.
   */
  private FragmentSwitchIdentity target;

  /**
   * Click views are kept here because the fragment has no field for them, yet unbind still has to
   * remove their listeners.
   */
  private View rlPresidentView;

  private View rlTeacherView;

  private View rlPatriarchView;

  private View rlNotAllView;

  private View rbDoneView;

  private View rlEducationView;

  public FragmentSwitchIdentity_ViewBinding(FragmentSwitchIdentity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is not in the inflated layout or the view is not an
    // ImageView; the quoted description names the field in that error.
    target.ivPresident = Utils.findRequiredViewAsType(source, R.id.iv_president, "field 'ivPresident'", ImageView.class);
    target.ivPresidentCheck = Utils.findRequiredViewAsType(source, R.id.iv_president_check, "field 'ivPresidentCheck'", ImageView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.ivTeacherCheck = Utils.findRequiredViewAsType(source, R.id.iv_teacher_check, "field 'ivTeacherCheck'", ImageView.class);
    target.ivPatriarchCheck = Utils.findRequiredViewAsType(source, R.id.iv_patriarch_check, "field 'ivPatriarchCheck'", ImageView.class);
    target.ivPatriarch = Utils.findRequiredViewAsType(source, R.id.iv_patriarch, "field 'ivPatriarch'", ImageView.class);
    target.ivEducationCheck = Utils.findRequiredViewAsType(source, R.id.iv_education_check, "field 'ivEducationCheck'", ImageView.class);
    target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
    target.ivNotAll = Utils.findRequiredViewAsType(source, R.id.iv_not_all, "field 'ivNotAll'", ImageView.class);
    // All six click targets call the same target.onClick, so that method must tell them apart by
    // the clicked view's id; the debouncing listener drops clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.rl_president, "method 'onClick'");
    rlPresidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onClick'");
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patriarch, "method 'onClick'");
    rlPatriarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_not_all, "method 'onClick'");
    rlNotAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_done, "method 'onClick'");
    rbDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'onClick'");
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSwitchIdentity target = this.target;
    // A second unbind, or an unbind after a failed construction that never set target, ends here
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.ivPresident = null;
    target.ivPresidentCheck = null;
    target.ivTeacher = null;
    target.ivTeacherCheck = null;
    target.ivPatriarchCheck = null;
    target.ivPatriarch = null;
    target.ivEducationCheck = null;
    target.ivEducation = null;
    target.ivNotAll = null;

    // Removing each listener stops a view that outlives the fragment from calling onClick on an
    // unbound fragment.
    rlPresidentView.setOnClickListener(null);
    rlPresidentView = null;
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
    rlPatriarchView.setOnClickListener(null);
    rlPatriarchView = null;
    rlNotAllView.setOnClickListener(null);
    rlNotAllView = null;
    rbDoneView.setOnClickListener(null);
    rbDoneView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
  }
}
