/*
 * Wraps the home_item_header layout in a typed holder. inflate builds the view tree and passes it
 * to bind, which looks up the three required children by id and either stores them with the root
 * or throws. The references are final and set once, so callers read the public fields instead of
 * repeating lookups.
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
 * Views of home_item_header: a ConstraintLayout root; btnBuy, btnMsg, btnSearch.
 */
public final class HomeItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBuy;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final TextView btnSearch;

  private HomeItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBuy,
      @NonNull ImageView btnMsg, @NonNull TextView btnSearch) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnMsg = btnMsg;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; attaching happens
    // by hand below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing view;
    // e.g. with btn_msg absent, the message names btn_msg and btn_search is never searched.
    missingId: {
      id = R.id.btn_buy;
      ImageView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      ImageView btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new HomeItemHeaderBinding((ConstraintLayout) rootView, btnBuy, btnMsg, btnSearch);
    }
    // Turns the numeric id into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
