/*
 * Holds typed references to the views of one inflated layout so callers need no repeated id
 * lookups. Instances come only from inflate, which builds the view tree and passes it to bind, or
 * from bind on an existing tree. bind resolves each required id in turn, wraps the included layout
 * in its own RefreshLayoutBinding and then calls the private constructor. All fields are final, so
 * a new tree needs a new inflate or bind.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * {@link ViewBinding} implementation for {@code frag_my_order.xml}.
 */
public final class FragMyOrderBinding implements ViewBinding {
  /**
   * The same object bind received, typed as ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View courseLine;

  @NonNull
  public final FontTextView headerTitle;

  /**
   * Holds the binding built from the included layout's root rather than the raw View, so its inner
   * views are reached through this field.
   */
  @NonNull
  public final RefreshLayoutBinding includeRv;

  @NonNull
  public final View meetLine;

  @NonNull
  public final FontTextView tabCourse;

  @NonNull
  public final FontTextView tabMeet;

  @NonNull
  public final View vHeader;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private FragMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View courseLine, @NonNull FontTextView headerTitle,
      @NonNull RefreshLayoutBinding includeRv, @NonNull View meetLine,
      @NonNull FontTextView tabCourse, @NonNull FontTextView tabMeet, @NonNull View vHeader) {
    this.rootView = rootView;
    this.back = back;
    this.courseLine = courseLine;
    this.headerTitle = headerTitle;
    this.includeRv = includeRv;
    this.meetLine = meetLine;
    this.tabCourse = tabCourse;
    this.tabMeet = tabMeet;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout's own root, and
    // attaches by hand afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if back resolves but course_line does not, the break leaves id as R.id.course_line,
    // and the message names course_line.
    missingId: {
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

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.include_rv;
      View includeRv = ViewBindings.findChildViewById(rootView, id);
      if (includeRv == null) {
        break missingId;
      }
      // Runs only after the null check, so RefreshLayoutBinding.bind always gets an existing view.
      RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

      id = R.id.meet_line;
      View meetLine = ViewBindings.findChildViewById(rootView, id);
      if (meetLine == null) {
        break missingId;
      }

      id = R.id.tab_course;
      FontTextView tabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabCourse == null) {
        break missingId;
      }

      id = R.id.tab_meet;
      FontTextView tabMeet = ViewBindings.findChildViewById(rootView, id);
      if (tabMeet == null) {
        break missingId;
      }

      id = R.id.v_header;
      View vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragMyOrderBinding((ConstraintLayout) rootView, back, courseLine, headerTitle,
          binding_includeRv, meetLine, tabCourse, tabMeet, vHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
