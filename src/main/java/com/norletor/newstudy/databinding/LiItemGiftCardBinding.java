/*
 * Inflates or wraps the li_item_gift_card layout and keeps typed references to its cover image and
 * its exchange and name text views. Both inflate overloads end in bind, which looks up the three
 * children in that order and throws on the first missing one, so a returned instance has every
 * field set.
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

public final class LiItemGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView name;

  private LiItemGiftCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView exchange, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.exchange = exchange;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but not attached, because an
    // attaching inflate returns the parent instead of the new root; attaching happens afterwards
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.li_item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiItemGiftCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Only the children are checked for presence; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new LiItemGiftCardBinding((ConstraintLayout) rootView, cover, exchange, name);
    }
    // id is the last one tried, so the message names the first missing child, e.g. exchange when
    // cover exists but exchange does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
