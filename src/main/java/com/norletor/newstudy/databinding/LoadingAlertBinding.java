/*
 * Inflates or wraps the loading_alert layout, whose only binding is its FrameLayout root; no child
 * views are looked up or kept. getRoot is the single way to reach the layout.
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

public final class LoadingAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingAlertBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, because an attaching inflate
    // would return parent; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAlertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root type is enforced: a non-FrameLayout root throws ClassCastException, and no
    // child ids are checked.
    return new LoadingAlertBinding((FrameLayout) rootView);
  }
}
