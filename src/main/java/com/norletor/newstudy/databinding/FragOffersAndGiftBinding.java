/*
 * Exposes one layout's header, list and filter controls as typed final fields. inflate builds the
 * view tree and hands it to bind. bind resolves seven ids under the root in order and throws at
 * the first one missing. If all are found, it passes them to the private constructor, and getRoot
 * later returns the root it received.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * {@link ViewBinding} implementation for {@code frag_offers_and_gift.xml}.
 */
public final class FragOffersAndGiftBinding implements ViewBinding {
  /**
   * Private, typed as ConstraintLayout, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final RadioButton filterAll;

  @NonNull
  public final RadioButton filterAvailable;

  /**
   * Looked up by its own id, like each radio button; bind does not check how these views nest.
   */
  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final RadioButton filterUnavailable;

  @NonNull
  public final FontTextView headerTitle;

  /**
   * Reached only from bind, after all seven lookups returned non-null.
   */
  private FragOffersAndGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView couponRv, @NonNull RadioButton filterAll,
      @NonNull RadioButton filterAvailable, @NonNull RadioGroup filterGroup,
      @NonNull RadioButton filterUnavailable, @NonNull FontTextView headerTitle) {
    this.rootView = rootView;
    this.back = back;
    this.couponRv = couponRv;
    this.filterAll = filterAll;
    this.filterAvailable = filterAvailable;
    this.filterGroup = filterGroup;
    this.filterUnavailable = filterUnavailable;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOffersAndGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOffersAndGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned, then adds it to parent when
    // asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.frag_offers_and_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOffersAndGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if filter_group is absent, the three radio button lookups before it still succeed,
    // but the break discards them and leaves id as R.id.filter_group.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coupon_rv;
      RecyclerView couponRv = ViewBindings.findChildViewById(rootView, id);
      if (couponRv == null) {
        break missingId;
      }

      id = R.id.filter_all;
      RadioButton filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_available;
      RadioButton filterAvailable = ViewBindings.findChildViewById(rootView, id);
      if (filterAvailable == null) {
        break missingId;
      }

      id = R.id.filter_group;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_unavailable;
      RadioButton filterUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (filterUnavailable == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragOffersAndGiftBinding((ConstraintLayout) rootView, back, couponRv, filterAll,
          filterAvailable, filterGroup, filterUnavailable, headerTitle);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
