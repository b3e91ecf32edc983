/*
 * Inflates or wraps the popup_gift_card_layout layout, whose root is a RecyclerView that is also
 * the one bound view. bind checks for null and casts, and both fields then point at the same list
 * view.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;

public final class PopupGiftCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; adapters and layout managers set through either name affect the one
   * view.
   */
  @NonNull
  public final RecyclerView giftRv;

  private PopupGiftCardLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView giftRv) {
    this.rootView = rootView;
    this.giftRv = giftRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, since an attaching inflate
    // returns parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_gift_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftCardLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception named rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView giftRv = (RecyclerView) rootView;

    return new PopupGiftCardLayoutBinding((RecyclerView) rootView, giftRv);
  }
}
