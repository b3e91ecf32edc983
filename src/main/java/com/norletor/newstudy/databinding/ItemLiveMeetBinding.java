/*
 * Holds the item_live_meet layout: a FrameLayout root and a RecyclerView, liveRv, exposed for
 * callers to attach an adapter. inflate builds the layout and hands the root to bind. bind
 * requires live_rv and otherwise throws with that ID's name.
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
 * Views of item_live_meet: a FrameLayout root; liveRv.
 */
public final class ItemLiveMeetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView liveRv;

  private ItemLiveMeetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView liveRv) {
    this.rootView = rootView;
    this.liveRv = liveRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMeetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required view, so a failed bind always reports live_rv.
      id = R.id.live_rv;
      RecyclerView liveRv = ViewBindings.findChildViewById(rootView, id);
      if (liveRv == null) {
        break missingId;
      }

      // The cast throws if the root is not a FrameLayout.
      return new ItemLiveMeetBinding((FrameLayout) rootView, liveRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
