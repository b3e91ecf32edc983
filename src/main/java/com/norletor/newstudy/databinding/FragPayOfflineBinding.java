/*
 * Exposes 7 views from the tree inflated from R.layout.frag_pay_offline as public final fields.
 * inflate creates the tree and passes its root to bind. bind resolves every id in order and throws
 * a NullPointerException naming the first one missing.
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

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * Instances exist only after bind has found all 7 views, since the constructor is private.
 */
public final class FragPayOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BLTextView btnSend;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  /**
   * The argument order must match the fields; the four TextView arguments could be swapped without
   * a compile error.
   */
  private FragPayOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull BLTextView btnSend, @NonNull FontTextView headerTitle, @NonNull TextView tvInfo,
      @NonNull TextView tvLimit, @NonNull TextView tvPhone, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.back = back;
    this.btnSend = btnSend;
    this.headerTitle = headerTitle;
    this.tvInfo = tvInfo;
    this.tvLimit = tvLimit;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no layout params for the root and no attachment.
   */
  @NonNull
  public static FragPayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself for bind, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.frag_pay_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any ConstraintLayout root with all 7 ids at the expected classes can be bound.
   */
  @NonNull
  public static FragPayOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With back and tv_phone both absent, back is checked first and is the id reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_send;
      // The generic lookup casts at this assignment, so a non-matching view class throws
      // ClassCastException.
      BLTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragPayOfflineBinding((ConstraintLayout) rootView, back, btnSend, headerTitle,
          tvInfo, tvLimit, tvPhone, tvPrice);
    }
    // Gives the failing id as a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
