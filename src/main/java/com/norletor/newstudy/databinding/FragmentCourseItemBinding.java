/*
 * Binds the fragment_course_item layout, whose root is the only bound view: bind casts the root to
 * RecyclerView and exposes it both through getRoot and as courseItemRv, with no descendant
 * lookups.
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

public final class FragmentCourseItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView courseItemRv;

  private FragmentCourseItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView courseItemRv) {
    this.rootView = rootView;
    this.courseItemRv = courseItemRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseItemBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView before any cast; there is no missing-id path
    // because nothing is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so courseItemRv and getRoot always return one RecyclerView; a root
    // of another type throws ClassCastException here.
    RecyclerView courseItemRv = (RecyclerView) rootView;

    return new FragmentCourseItemBinding((RecyclerView) rootView, courseItemRv);
  }
}
