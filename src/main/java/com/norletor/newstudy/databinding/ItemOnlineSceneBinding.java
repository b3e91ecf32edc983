/*
 * Binds the item_online_scene layout, exposing add and subtract image views and count, date, price
 * and scene text views within a ConstraintLayout root. Both inflate overloads build the view and
 * hand it to bind, which resolves the six IDs in declaration order and constructs the binding only
 * if every lookup succeeds. On the first missing ID, bind stops and throws a NullPointerException
 * carrying that ID's resource name. The class sets no listeners or text; it only hands out the
 * views for callers to fill.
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

public final class ItemOnlineSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAdd and ivSub are separate views, and the binding attaches no click handling to them.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScene;

  private ItemOnlineSceneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSub, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvPrice, @NonNull TextView tvScene) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false lets the inflater apply the parent's layout
    // params while returning the item root itself.
    View root = inflater.inflate(R.layout.item_online_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated root, so a layout edit that drops one of the six IDs
    // shows up here as an exception.
    return bind(root);
  }

  @NonNull
  public static ItemOnlineSceneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      // Several parameters share the TextView type, so the argument order must track the
      // constructor's parameter list exactly; a mismatch still compiles.
      return new ItemOnlineSceneBinding((ConstraintLayout) rootView, ivAdd, ivSub, tvCount, tvDate,
          tvPrice, tvScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
