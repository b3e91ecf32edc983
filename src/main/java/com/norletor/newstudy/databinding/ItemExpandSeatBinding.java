/*
 * Holds the six child views of the item_expand_seat layout under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind resolves the views in a fixed order and builds the holder
 * only after all six are found. Any earlier absence stops the search and raises a
 * NullPointerException naming that ID. Callers reach the views through the public final fields and
 * the root through getRoot.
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
 * Views of item_expand_seat: a ConstraintLayout root; ivAdd, ivSub, tvCount, tvLeft, tvPrice, tvSeatPos.
 */
public final class ItemExpandSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeatPos;

  private ItemExpandSeatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSub, @NonNull TextView tvCount, @NonNull TextView tvLeft,
      @NonNull TextView tvPrice, @NonNull TextView tvSeatPos) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvCount = tvCount;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvSeatPos = tvSeatPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root afterwards and therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_expand_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandSeatBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so after a break it names the view that was
    // missing. For example, if iv_add and iv_sub are present but tv_count is not, the loop stops
    // at tv_count and tv_left is never searched.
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

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_seat_pos;
      TextView tvSeatPos = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPos == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast fails with ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemExpandSeatBinding((ConstraintLayout) rootView, ivAdd, ivSub, tvCount, tvLeft,
          tvPrice, tvSeatPos);
    }
    // getResourceName turns the numeric ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
