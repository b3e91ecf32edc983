/*
 * Exposes 10 views, one of them a constraint Barrier, from the tree inflated from
 * R.layout.frag_pay_callback as public final fields. The inflate overloads inflate the layout and
 * hand the root to bind. bind checks every id in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * The private constructor means instances come only from bind, after all lookups succeed.
 */
public final class FragPayCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The Barrier is found by id like the other views and is just as required: its absence fails the
   * bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnToLearn;

  @NonNull
  public final TextView btnToOrder;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView holderBgText;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvMeetType;

  @NonNull
  public final TextView tvTotalInfo;

  /**
   * Arguments must follow the field order; several share the TextView type, so a swap would still
   * compile.
   */
  private FragPayCallbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Barrier barrier, @NonNull TextView btnToLearn, @NonNull TextView btnToOrder,
      @NonNull FontTextView headerTitle, @NonNull TextView holderBgText,
      @NonNull TextView holderName, @NonNull TextView productName, @NonNull TextView tvMeetType,
      @NonNull TextView tvTotalInfo) {
    this.rootView = rootView;
    this.back = back;
    this.barrier = barrier;
    this.btnToLearn = btnToLearn;
    this.btnToOrder = btnToOrder;
    this.headerTitle = headerTitle;
    this.holderBgText = holderBgText;
    this.holderName = holderName;
    this.productName = productName;
    this.tvMeetType = tvMeetType;
    this.tvTotalInfo = tvTotalInfo;
  }

  /**
   * Narrowed to ConstraintLayout, so no cast is needed on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPayCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPayCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent only supplies layout params.
    View root = inflater.inflate(R.layout.frag_pay_callback, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any ConstraintLayout root containing all 10 ids with matching view classes.
   */
  @NonNull
  public static FragPayCallbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Success returns inside the block; a break lands on the throw below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Lookups run alphabetically, so with barrier and header_title both missing, barrier is the
      // id reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_to_learn;
      TextView btnToLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnToLearn == null) {
        break missingId;
      }

      id = R.id.btn_to_order;
      TextView btnToOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnToOrder == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.holder_bg_text;
      TextView holderBgText = ViewBindings.findChildViewById(rootView, id);
      if (holderBgText == null) {
        break missingId;
      }

      id = R.id.holder_name;
      TextView holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_meet_type;
      TextView tvMeetType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetType == null) {
        break missingId;
      }

      id = R.id.tv_total_info;
      TextView tvTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragPayCallbackBinding((ConstraintLayout) rootView, back, barrier, btnToLearn,
          btnToOrder, headerTitle, holderBgText, holderName, productName, tvMeetType, tvTotalInfo);
    }
    // Turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
