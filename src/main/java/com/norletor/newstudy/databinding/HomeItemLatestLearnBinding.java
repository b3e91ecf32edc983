/*
 * Holds the views of home_item_latest_learn, including a ProgressBar, behind final fields. inflate
 * produces the tree and delegates to bind, which checks each required child in a set order and
 * either builds the holder or throws naming the first gap. Callers read the fields rather than
 * searching the tree again.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

/**
 * Views of home_item_latest_learn: a ConstraintLayout root; count, cover, progress, title.
 */
public final class HomeItemLatestLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private HomeItemLatestLearnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView cover, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLatestLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLatestLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when present, only shapes layout params, and the
    // addView below does the attaching, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.home_item_latest_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLatestLearnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run count, cover, progress, title; id tracks the current one so the break exit knows
    // what failed, e.g. a missing progress stops the search before title and reports progress.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when every lookup is non-null; the root must be a ConstraintLayout for this cast
      // to pass.
      return new HomeItemLatestLearnBinding((ConstraintLayout) rootView, count, cover, progress,
          title);
    }
    // getResourceName expands the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
