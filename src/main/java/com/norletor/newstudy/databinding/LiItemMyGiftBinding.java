/*
 * Inflates or wraps the li_item_my_gift layout and keeps references to its seven required
 * children: two plain views and five text views. It holds the same fields as the gift item binding
 * except the selection image, and it looks them up in the same order. Both inflate overloads end
 * in bind, which throws on the first missing child, so a returned instance has every field set.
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

public final class LiItemMyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgUnavailable;

  @NonNull
  public final View holderLine;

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

  private LiItemMyGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View bgUnavailable,
      @NonNull View holderLine, @NonNull TextView tvCondition, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvOverdue, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bgUnavailable = bgUnavailable;
    this.holderLine = holderLine;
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
  public static LiItemMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root fitting layout params, and false keeps the inflated
    // view as the return value; an attaching inflate would return parent instead. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.li_item_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiItemMyGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break jumps past the return to the exception code, keeping in id the lookup that failed.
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

      // Reached only when all seven lookups returned non-null views.
      return new LiItemMyGiftBinding((ConstraintLayout) rootView, bgUnavailable, holderLine,
          tvCondition, tvDescription, tvName, tvOverdue, tvPrice);
    }
    // Example: if tv_name is the first absent child, id equals R.id.tv_name and the message ends
    // with a name of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
