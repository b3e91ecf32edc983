/*
 * Binds the fragment_course_master layout, a single RecyclerView root that bind casts and returns
 * both from getRoot and as courseMasterRv; because no descendants are searched, the only failures
 * are a null view or a root of another type.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;

public final class FragmentCourseMasterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView courseMasterRv;

  private FragmentCourseMasterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView courseMasterRv) {
    this.rootView = rootView;
    this.courseMasterRv = courseMasterRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the view is attached afterward by
    // addView if requested.
    View root = inflater.inflate(R.layout.fragment_course_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseMasterBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the argument, ahead of the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root: setting an adapter or layout manager through courseMasterRv affects
    // the view getRoot returns.
    RecyclerView courseMasterRv = (RecyclerView) rootView;

    return new FragmentCourseMasterBinding((RecyclerView) rootView, courseMasterRv);
  }
}
