/*
 * Wraps the simple_item_course_type layout, whose whole tree is a single TextView, so the binding
 * exposes only its root. inflate builds the view and passes it to bind, which checks it for null
 * and casts it.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;

public final class SimpleItemCourseTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleItemCourseTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the TextView itself. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_item_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemCourseTypeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and a cast of null succeeds. Without this check,
    // getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleItemCourseTypeBinding((TextView) rootView);
  }
}
