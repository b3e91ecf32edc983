/*
 * Binds home_item_launch_item to a cover image and two text views. The inflate path builds the
 * tree and hands it to bind, which checks the children in order and stops at the first absent one
 * with an exception that names it. On success the holder keeps fixed references, so repeated
 * updates need no further lookups.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

/**
 * Views of home_item_launch_item: a ConstraintLayout root; cover, master, title.
 */
public final class HomeItemLaunchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView master;

  @NonNull
  public final TextView title;

  private HomeItemLaunchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView master, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.master = master;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLaunchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root free of container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLaunchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching; parent is used only for layout params, and
    // the explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_launch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLaunchItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out reports that view; e.g. if master is
    // missing, the error names master and title is skipped.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.master;
      TextView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when cover, master and title all resolve; the cast requires a
      // ConstraintLayout root.
      return new HomeItemLaunchItemBinding((ConstraintLayout) rootView, cover, master, title);
    }
    // Converts the failing id into a resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
