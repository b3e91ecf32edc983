/*
 * Inflates or wraps the li_item_gift layout and keeps direct references to its eight required
 * child views, so callers can fill text, images and visibility without repeated lookups. Both
 * inflate overloads end in bind, which finds every child under the root and only then calls the
 * private constructor, so any instance it returns has all fields set. getRoot gives back the
 * ConstraintLayout to hand to a container or adapter.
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

public final class LiItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgUnavailable;

  @NonNull
  public final View holderLine;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvPrice;

  private LiItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View bgUnavailable,
      @NonNull View holderLine, @NonNull ImageView ivSelection, @NonNull TextView tvCondition,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvOverdue,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bgUnavailable = bgUnavailable;
    this.holderLine = holderLine;
    this.ivSelection = ivSelection;
    this.tvCondition = tvCondition;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOverdue = tvOverdue;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container, while false
    // keeps the result as the inflated view itself; with true LayoutInflater would return parent,
    // and bind would search the wrong view. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.li_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiItemGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break skips the return and lands on the exception code below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.bg_unavailable;
      View bgUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (bgUnavailable == null) {
        break missingId;
      }

      id = R.id.holder_line;
      View holderLine = ViewBindings.findChildViewById(rootView, id);
      if (holderLine == null) {
        break missingId;
      }

      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new LiItemGiftBinding((ConstraintLayout) rootView, bgUnavailable, holderLine,
          ivSelection, tvCondition, tvDescription, tvName, tvOverdue, tvPrice);
    }
    // Example: if bg_unavailable, holder_line and iv_selection are found but tv_condition is not,
    // id equals R.id.tv_condition and the message ends with a resource name of the form
    // package:id/tv_condition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
