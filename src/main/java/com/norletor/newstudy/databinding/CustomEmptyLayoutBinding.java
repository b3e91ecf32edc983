/*
 * Binds the custom_empty_layout layout, which exposes no child views: the binding holds only its
 * FrameLayout root. Both inflate overloads inflate without attaching, optionally add the view to
 * the given parent, and pass it to bind.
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

public final class CustomEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomEmptyLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmptyLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no ids to look up, the only checks are the null test above and this cast, which needs
    // the root to be a FrameLayout.
    return new CustomEmptyLayoutBinding((FrameLayout) rootView);
  }
}
