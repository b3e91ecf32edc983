/*
 * Wraps home_item_launch_course, whose only required child is a RecyclerView under a FrameLayout
 * root. inflate creates the tree and calls bind, which resolves that one child or throws. Callers
 * reach the list through the launchRv field to attach an adapter or layout manager.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

/**
 * Views of home_item_launch_course: a FrameLayout root; launchRv.
 */
public final class HomeItemLaunchCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView launchRv;

  private HomeItemLaunchCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView launchRv) {
    this.rootView = rootView;
    this.launchRv = launchRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLaunchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLaunchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout params; attaching is done
    // explicitly, and a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.home_item_launch_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLaunchCourseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible failure message names launch_rv.
    missingId: {
      id = R.id.launch_rv;
      RecyclerView launchRv = ViewBindings.findChildViewById(rootView, id);
      if (launchRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the one child was found above.
      return new HomeItemLaunchCourseBinding((FrameLayout) rootView, launchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
