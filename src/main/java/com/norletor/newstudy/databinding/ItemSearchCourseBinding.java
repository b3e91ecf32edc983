/*
 * Binds the five required children of the item_search_course layout under a ConstraintLayout root:
 * a Barrier, a plain View, an ImageView and two TextViews. The inflate overloads and bind form one
 * chain: inflate creates the view tree, optionally attaches it, and hands the root to bind. bind
 * looks up each child by ID and builds the binding only when all five are found. Otherwise it
 * throws before any instance exists, so callers can use every field without null checks.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class ItemSearchCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bgBarrier;

  @NonNull
  public final View bgCourse;

  @NonNull
  public final ImageView courseCover;

  @NonNull
  public final TextView courseSubtitle;

  @NonNull
  public final TextView courseTitle;

  /**
   * Private, so the only way to get an instance is through bind after all five lookups succeed.
   */
  private ItemSearchCourseBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bgBarrier,
      @NonNull View bgCourse, @NonNull ImageView courseCover, @NonNull TextView courseSubtitle,
      @NonNull TextView courseTitle) {
    this.rootView = rootView;
    this.bgBarrier = bgBarrier;
    this.bgCourse = bgCourse;
    this.courseCover = courseCover;
    this.courseSubtitle = courseSubtitle;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the XML root's layout params are not applied and
    // the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose. The parent only provides layout params, and attaching
    // happens in the next step, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.bg_barrier;
      Barrier bgBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bgBarrier == null) {
        break missingId;
      }

      id = R.id.bg_course;
      View bgCourse = ViewBindings.findChildViewById(rootView, id);
      if (bgCourse == null) {
        break missingId;
      }

      id = R.id.course_cover;
      ImageView courseCover = ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.course_subtitle;
      TextView courseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (courseSubtitle == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if the inflated layout's root is a ConstraintLayout;
      // otherwise a ClassCastException is thrown.
      return new ItemSearchCourseBinding((ConstraintLayout) rootView, bgBarrier, bgCourse,
          courseCover, courseSubtitle, courseTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
