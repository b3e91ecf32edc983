/*
 * Gathers the many children of the fragment_master_details layout into typed, non-null fields over
 * a ConstraintLayout root, including a nested RefreshLayoutBinding for the included list. inflate
 * inflates the layout, attaches it only on request, and defers to bind. bind resolves fourteen ids
 * in the order written and calls the private constructor only after every one is found. The first
 * absent id breaks out and is rethrown as a NullPointerException carrying that id's resource name.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentMasterDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  /**
   * courseLine, holderView and meetLine are typed as plain View, so any view class at those ids is
   * accepted. The ImageView and TextView fields fail with ClassCastException on a mismatched
   * class.
   */
  @NonNull
  public final View courseLine;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final View holderView;

  /**
   * A nested binding, not a View. It wraps the view found at include_rv through
   * RefreshLayoutBinding.bind.
   */
  @NonNull
  public final RefreshLayoutBinding includeRv;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final FontTextView masterCourse;

  @NonNull
  public final TextView masterInfo;

  @NonNull
  public final FontTextView masterMeet;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final View meetLine;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private, so instances come only from bind and every field is filled from a lookup that
   * succeeded.
   */
  private FragmentMasterDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView back, @NonNull View courseLine,
      @NonNull TextView followCount, @NonNull FontTextView headerTitle, @NonNull View holderView,
      @NonNull RefreshLayoutBinding includeRv, @NonNull ImageView ivFollow,
      @NonNull FontTextView masterCourse, @NonNull TextView masterInfo,
      @NonNull FontTextView masterMeet, @NonNull TextView masterName, @NonNull View meetLine,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.courseLine = courseLine;
    this.followCount = followCount;
    this.headerTitle = headerTitle;
    this.holderView = holderView;
    this.includeRv = includeRv;
    this.ivFollow = ivFollow;
    this.masterCourse = masterCourse;
    this.masterInfo = masterInfo;
    this.masterMeet = masterMeet;
    this.masterName = masterName;
    this.meetLine = meetLine;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_master_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically from avatar to tv_info, and id is reassigned before each one. If
    // avatar through master_info are found but master_meet is not, the block exits holding
    // R.id.master_meet, and only that id is reported even when later ones are missing too.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.course_line;
      View courseLine = ViewBindings.findChildViewById(rootView, id);
      if (courseLine == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.holder_view;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.include_rv;
      View includeRv = ViewBindings.findChildViewById(rootView, id);
      if (includeRv == null) {
        break missingId;
      }
      // The include is bound in the middle of the sequence. Whatever RefreshLayoutBinding.bind
      // does with it therefore happens before iv_follow and the later ids are checked, and
      // anything it throws propagates directly.
      RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.master_course;
      FontTextView masterCourse = ViewBindings.findChildViewById(rootView, id);
      if (masterCourse == null) {
        break missingId;
      }

      id = R.id.master_info;
      TextView masterInfo = ViewBindings.findChildViewById(rootView, id);
      if (masterInfo == null) {
        break missingId;
      }

      id = R.id.master_meet;
      FontTextView masterMeet = ViewBindings.findChildViewById(rootView, id);
      if (masterMeet == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.meet_line;
      View meetLine = ViewBindings.findChildViewById(rootView, id);
      if (meetLine == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // class fails here with ClassCastException, not through the missing-id path.
      return new FragmentMasterDetailsBinding((ConstraintLayout) rootView, avatar, back, courseLine,
          followCount, headerTitle, holderView, binding_includeRv, ivFollow, masterCourse,
          masterInfo, masterMeet, masterName, meetLine, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
