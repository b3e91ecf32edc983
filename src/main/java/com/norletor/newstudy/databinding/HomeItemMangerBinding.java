/*
 * Wraps home_item_manger, a FrameLayout root holding one RecyclerView. Both inflate overloads feed
 * bind, which resolves that RecyclerView or throws naming its id. The resulting holder exposes
 * managerRv so callers can set up the list without searching the tree.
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
 * Views of home_item_manger: a FrameLayout root; managerRv.
 */
public final class HomeItemMangerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView managerRv;

  private HomeItemMangerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView managerRv) {
    this.rootView = rootView;
    this.managerRv = managerRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent gives layout params only, and attaching happens
    // below, which fails if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.home_item_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMangerBinding bind(@NonNull View rootView) {
    int id;
    // One required child, so any failure reports manager_rv.
    missingId: {
      id = R.id.manager_rv;
      RecyclerView managerRv = ViewBindings.findChildViewById(rootView, id);
      if (managerRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new HomeItemMangerBinding((FrameLayout) rootView, managerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
