/*
 * Binds tab_live_item, a ConstraintLayout with two TextViews, to public final fields. inflate
 * builds the view and passes it to bind. bind looks up live_holder and then tv_title, and builds
 * the holder only if both are present. Otherwise it throws with the id that failed.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class TabLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveHolder;

  @NonNull
  public final TextView tvTitle;

  private TabLiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView liveHolder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.liveHolder = liveHolder;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned root is the layout's ConstraintLayout. A caller
    // asking for attachment must supply a non-null parent.
    View root = inflater.inflate(R.layout.tab_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // live_holder is checked first, so if both views are missing, the message names live_holder.
    missingId: {
      id = R.id.live_holder;
      TextView liveHolder = ViewBindings.findChildViewById(rootView, id);
      if (liveHolder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TabLiveItemBinding((ConstraintLayout) rootView, liveHolder, tvTitle);
    }
    // The id here is the one that was current when the block was left, so the message identifies
    // exactly the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
