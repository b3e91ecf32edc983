/*
 * Wraps the item_live_course_inner layout, whose FrameLayout root has no bound children. inflate
 * passes the root to bind, and the holder exposes only getRoot.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;

/**
 * Views of item_live_course_inner: a FrameLayout root; no child views.
 */
public final class ItemLiveCourseInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLiveCourseInnerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_course_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseInnerBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, the only check is that a root was given. A null root throws at
    // once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails here with ClassCastException.
    return new ItemLiveCourseInnerBinding((FrameLayout) rootView);
  }
}
