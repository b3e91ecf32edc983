/*
 * Binds home_item_manger_item to four typed fields under a ConstraintLayout root. inflate builds
 * the tree and always finishes in bind, which searches for each required child in a fixed order
 * and either builds the holder or throws naming the first child not found. Fields are final, so a
 * binding stays tied to the one view tree it was made from.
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
 * Views of home_item_manger_item: a ConstraintLayout root; count, cover, statistics, title.
 */
public final class HomeItemMangerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView statistics;

  @NonNull
  public final TextView title;

  private HomeItemMangerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView cover, @NonNull TextView statistics, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.statistics = statistics;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMangerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMangerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so parent only supplies layout params; the manual addView below
    // attaches and will fail if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.home_item_manger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMangerItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is count, cover, statistics, title; id is updated first each time, so e.g. a missing
    // statistics view breaks out with id naming statistics and title is never checked.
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

      id = R.id.statistics;
      TextView statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when all four children exist; a root of any type other than ConstraintLayout
      // fails at the cast.
      return new HomeItemMangerItemBinding((ConstraintLayout) rootView, count, cover, statistics,
          title);
    }
    // The exception text holds the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
